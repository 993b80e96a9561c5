/*
 * Declares the Dagger subcomponent for the payment and invoice flows. Each inject method takes one
 * screen fragment and fills its injected members from PaymentModule and from the bindings
 * inherited from the parent component. Objects bound in PaymentScope are shared only among
 * fragments injected through the same component instance, so screens of one flow see the same
 * scoped state only when they inject from that instance. The methods are grouped by flow:
 * source-card and result screens, card to card, mobile, cash, login, wallet, invoice payment and
 * invoice creation.
 */
package com.renbetor.sendme.dagger.component;

import com.renbetor.sendme.dagger.module.PaymentModule;
import com.renbetor.sendme.dagger.scope.PaymentScope;
import com.renbetor.sendme.view.invoice.carouselchoosecard.InvoiceCarouselCardFragment;
import com.renbetor.sendme.view.invoice.choosecard.InvoiceChooseCardFragment;
import com.renbetor.sendme.view.invoice.create.amount.InvoiceAmountFragment;
import com.renbetor.sendme.view.invoice.create.number.InvoiceNumberFragment;
import com.renbetor.sendme.view.invoice.newcard.InvoiceNewCardFragment;
import com.renbetor.sendme.view.invoice.payment.amount.Card2InvoiceAmountFragment;
import com.renbetor.sendme.view.invoice.payment.redirect.Card2InvoiceRedirectFragment;
import com.renbetor.sendme.view.invoice.payment.result.Card2InvoiceResultFragment;
import com.renbetor.sendme.view.payment.base.bill.PaymentBillFragment;
import com.renbetor.sendme.view.payment.base.redirect.BaseRedirectFragment;
import com.renbetor.sendme.view.payment.base.result.v2.PaymentResultFragment;
import com.renbetor.sendme.view.payment.base.src.BaseSrcCardFragment;
import com.renbetor.sendme.view.payment.card2card.amount.Card2CardAmountFragment;
import com.renbetor.sendme.view.payment.card2card.billing.Card2CardBillingAddressFragment;
import com.renbetor.sendme.view.payment.card2card.countrylist.Card2CardCountriesFragment;
import com.renbetor.sendme.view.payment.card2card.dst.Card2CardDstCardFragment;
import com.renbetor.sendme.view.payment.card2card.dst.choose.Card2CardChooseDstCardFragment;
import com.renbetor.sendme.view.payment.card2card.src.choose.Card2CardChooseSrcCardFragment;
import com.renbetor.sendme.view.payment.card2cash.direction.Card2CashDirectionFragment;
import com.renbetor.sendme.view.payment.card2cash.kazpost.amount.Card2CashKazpostAmountFragment;
import com.renbetor.sendme.view.payment.card2cash.kazpost.recipient.Card2CashKazpostRecipientFragment;
import com.renbetor.sendme.view.payment.card2cash.kazpost.sender.Card2CashKazpostSenderFragment;
import com.renbetor.sendme.view.payment.card2login.amount.Card2LoginAmountFragment;
import com.renbetor.sendme.view.payment.card2login.number.Card2LoginNumberFragment;
import com.renbetor.sendme.view.payment.card2mobile.amount.Card2MobileAmountFragment;
import com.renbetor.sendme.view.payment.card2mobile.number.Card2MobileNumberFragment;
import com.renbetor.sendme.view.payment.card2mobile.provider.Card2MobileProvidersFragment;
import com.renbetor.sendme.view.payment.card2wallet.account.Card2WalletAccountFragment;
import com.renbetor.sendme.view.payment.card2wallet.amount.Card2WalletAmountFragment;
import com.renbetor.sendme.view.payment.card2wallet.choosewallet.Card2WalletListFragment;
import com.renbetor.sendme.view.payment.direction.PaymentDirectionFragment;
import com.renbetor.sendme.view.payment.main.PaymentMainFragment;

import dagger.Subcomponent;

/**
 * PaymentScope ties scoped bindings to this component's lifetime, so building a new component
 * instance yields new scoped objects rather than reusing the previous ones.
 */
@PaymentScope
@Subcomponent(modules = { PaymentModule.class })
public interface IPaymentComponent {

    void inject(PaymentMainFragment target);

    // Dagger picks the inject overload from the argument's static type at the call site. A
    // fragment held in a variable of a different declared type may be routed to a different
    // overload, or may not compile against any of them.
    void inject(PaymentDirectionFragment target);

    //region SRC
    void inject(PaymentBillFragment target);

    // Dagger injects only the members declared on the parameter's type and its supertypes. Calling
    // a base-type overload like this one with a subclass instance leaves fields declared only in
    // that subclass unset.
    void inject(BaseSrcCardFragment target);
    //endregion

    //region BASE RESULT
    void inject(BaseRedirectFragment target);

    // Each result or redirect screen that needs its own fields injected requires its own overload
    // here, because members injection does not look past the declared parameter type.
    void inject(PaymentResultFragment target);
    //endregion

    //region CARD 2 CARD
    void inject(Card2CardAmountFragment target);

    void inject(Card2CardBillingAddressFragment target);

    void inject(Card2CardCountriesFragment target);

    void inject(Card2CardDstCardFragment target);

    void inject(Card2CardChooseDstCardFragment target);

    void inject(Card2CardChooseSrcCardFragment target);
    //endregion

    //region CARD 2 MOBILE
    void inject(Card2MobileAmountFragment target);

    void inject(Card2MobileNumberFragment target);

    void inject(Card2MobileProvidersFragment target);
    //endregion

    //region CARD 2 CASH
    void inject(Card2CashDirectionFragment target);

    void inject(Card2CashKazpostAmountFragment target);

    void inject(Card2CashKazpostRecipientFragment target);

    void inject(Card2CashKazpostSenderFragment target);
    //endregion

    //region CARD 2 LOGIN
    void inject(Card2LoginAmountFragment target);

    void inject(Card2LoginNumberFragment target);
    //endregion

    //region CARD 2 WALLET
    void inject(Card2WalletAmountFragment target);

    void inject(Card2WalletAccountFragment target);

    void inject(Card2WalletListFragment target);
    //endregion

    //region CARD 2 INVOICE PAYMENT
    void inject(Card2InvoiceAmountFragment target);

    // Card2InvoiceRedirectFragment has its own overload next to BaseRedirectFragment. Which one
    // runs depends only on the declared type the caller passes, not on the object's runtime class.
    void inject(Card2InvoiceRedirectFragment target);

    void inject(Card2InvoiceResultFragment target);
    //endregion

    //region CARD 2 INVOICE
    void inject(InvoiceNumberFragment target);

    void inject(InvoiceAmountFragment target);

    void inject(InvoiceCarouselCardFragment target);

    void inject(InvoiceNewCardFragment target);

    // Adding a new screen to any of these flows means adding a matching inject overload here,
    // since a fragment type without one cannot be injected by this component.
    void inject(InvoiceChooseCardFragment target);
    //endregion
}
