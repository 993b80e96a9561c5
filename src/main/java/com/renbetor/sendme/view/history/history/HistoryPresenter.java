/*
 * Loads a page of payment history for the attached view and answers icon and background lookups
 * for each row. loadHistory gives the view the repository's total count first, then drops payments
 * whose direction type resolves to null and hands the rest to onHistoryLoaded. The lookups read
 * view.context(), so they need an attached view. Mobile-provider icons come from an
 * alias-to-menu-item map that is built once from card-to-mobile menu items and then reused.
 */
package com.renbetor.sendme.view.history.history;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.renbetor.bankres.dto.BankInfoDTO;
import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.data.HistoryRepository;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.base.BasePresenter;
import com.renbetor.sendme.view.utils.ResourceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class HistoryPresenter
        extends BasePresenter<IHistoryView>
        implements IHistoryPresenter {

    protected HistoryRepository historyRepository;
    IBankResLogic bankResLogic;
    PaymentDirectionLogic paymentDirectionLogic;
    /**
     * Built lazily by initPaymentMenuByPaymentId and keyed by payment alias. It stays null while
     * the menu logic returns no list, so the next lookup tries to build it again.
     */
    HashMap<String, PaymentMenuItemDTO> paymentMenuItems;

    @Inject
    public HistoryPresenter(
            Authenticator authenticator,
            HistoryRepository historyRepository,
            IBankResLogic bankResLogic,
            PaymentDirectionLogic paymentDirectionLogic
    ) {
        super(authenticator);
        this.historyRepository = historyRepository;
        this.bankResLogic = bankResLogic;
        this.paymentDirectionLogic = paymentDirectionLogic;
    }

    @Override
    public void loadHistory(Map<String, String> params) {
        // The count is read before filtering, so it is the repository's total, not the number of
        // rows shown. For example, if 20 payments are fetched and 3 have no direction, the view
        // gets the repository total and 17 rows.
        compositeSubscription.add(historyRepository.fetch(params)
                .doOnNext(p -> view.setTotalItemCount(p.getTotalCount()))
                .map(p -> p.getPayments())
                .flatMap(list -> Observable.from(list)
                        .filter(payment -> paymentDirectionLogic.getDirectionTypeByPaymentIdWithoutMenu(payment) != null)
                        .toList())
                .compose(setDefaultSettingsWithProgress())
                .subscribe(
                        view::onHistoryLoaded,
                        throwable -> handleError(throwable)));
    }

    public Observable<Bitmap> getBankIconResource(String bankBin) {
        // onExceptionResumeNext turns an Exception into a single null item, and onErrorReturn
        // covers any other throwable, so callers get null instead of an error.
        return bankResLogic.getBankIcon(bankBin).onExceptionResumeNext(Observable.just(null)).onErrorReturn(throwable -> null);
    }

    public Drawable getBankBgResource(String bankBin) {
        final BankInfoDTO bankInfo = bankResLogic.getBankInfo(bankBin);
        return bankInfo != null ?
                ResourceUtils.getDrawableWithChangesBg(view.context(), R.drawable.card_bank_for_history, bankInfo.getBackgroudColor())
                : null;
    }

    public int getMobileProviderIcon(String paymentId, BinDTO bin) {
        // The BIN only matters on the first call that builds the map; later calls reuse that map
        // whatever BIN they pass.
        if (paymentMenuItems == null) {
            initPaymentMenuByPaymentId(bin);
        }

        // An unknown paymentId or a map that was never built gives an empty resource name.
        String iconResName = paymentMenuItems != null && paymentMenuItems.get(paymentId) != null
                ? paymentMenuItems.get(paymentId).getIcon() : "";

        return ResourceUtils.getMobileProviderIconId(view.context(), iconResName, false);
    }

    public int getWalletIcon(String paymentId) {
        PaymentMenuItemDTO paymentMenuItem = paymentDirectionLogic.getPaymentMenuByPaymentId(paymentId);
        return ResourceUtils.getWalletIconId(view.context(), paymentMenuItem == null ? null : paymentMenuItem.getIcon(), false);
    }

    private void initPaymentMenuByPaymentId(BinDTO bin) {
        if (paymentMenuItems == null) {
            final List<PaymentMenuItemDTO> items = paymentDirectionLogic.getPaymentsSupportedForSource(
                    PaymentDirectionLogic.Direction.CARD_TO_MOBILE,
                    bin
            );
            if (items != null) {
                paymentMenuItems = new HashMap<>();

                for (PaymentMenuItemDTO item : items) {
                    // Items that share an alias overwrite each other, so the last one in the list
                    // wins.
                    paymentMenuItems.put(item.getPayment().getAlias(), item);
                }
            }
        }
    }
}
