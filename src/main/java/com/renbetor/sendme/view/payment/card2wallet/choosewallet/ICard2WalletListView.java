/*
 * Single callback the wallet list presenter uses to hand over the filtered wallets, or an empty
 * list on error.
 */
package com.renbetor.sendme.view.payment.card2wallet.choosewallet;

import com.renbetor.sendme.view.base.IBaseView;

import java.util.List;

public interface ICard2WalletListView extends IBaseView {
    void setSupportedWallets(List<Wallet> wallets);
}
