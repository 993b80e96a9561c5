/*
 * Holds the state of one payment flow and exposes it, together with the presenters and payment
 * logic built on it, to a Dagger graph. A caller creates the module through its Builder, which
 * fills a single StartPaymentRtDTO request, an InvoiceDTO and an optional token; build() then
 * returns the module itself. The request and invoice providers return those same held objects, so
 * every presenter injected with them reads and writes one shared request. Presenter providers are
 * unscoped and build a new presenter per injection, while the payment logic is scoped and created
 * once per scope.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.MenuWorker;
import com.renbetor.openapi.OpenApi;
import com.renbetor.openapi.dto.TemplateDTO;
import com.renbetor.openapi.dto.invoice.InvoiceDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.openapi.dto.request.startpayment.DstCardInfoRtDTO;
import com.renbetor.openapi.dto.request.startpayment.EnumCardType;
import com.renbetor.openapi.dto.request.startpayment.EnumDstFunds;
import com.renbetor.openapi.dto.request.startpayment.SrcCardInfoRtDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.openapi.utils.KConverter;
import com.renbetor.sendme.business.IAddressLogic;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.ICommissionLogic;
import com.renbetor.sendme.business.IInvoiceLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.business.payment.IPaymentLogic;
import com.renbetor.sendme.business.payment.PaymentLogic;
import com.renbetor.sendme.dagger.scope.PaymentScope;
import com.renbetor.sendme.data.sharedprefs.UserSharedPrefs;
import com.renbetor.sendme.view.invoice.carouselchoosecard.IInvoiceCarouselCardPresenter;
import com.renbetor.sendme.view.invoice.carouselchoosecard.InvoiceCarouselCardPresenter;
import com.renbetor.sendme.view.invoice.choosecard.IInvoiceChooseCardPresenter;
import com.renbetor.sendme.view.invoice.choosecard.InvoiceChooseCardPresenter;
import com.renbetor.sendme.view.invoice.create.amount.IInvoiceAmountPresenter;
import com.renbetor.sendme.view.invoice.create.amount.InvoiceAmountPresenter;
import com.renbetor.sendme.view.invoice.create.number.IInvoiceNumberPresenter;
import com.renbetor.sendme.view.invoice.create.number.InvoiceNumberPresenter;
import com.renbetor.sendme.view.payment.card2card.billing.Card2CardBillingAddressPresenter;
import com.renbetor.sendme.view.payment.card2card.billing.ICard2CardBillingAddressPresenter;
import com.renbetor.sendme.view.payment.card2card.dst.Card2CardDstCardPresenter;
import com.renbetor.sendme.view.payment.card2card.dst.ICard2CardDstCardPresenter;
import com.renbetor.sendme.view.payment.card2card.dst.choose.Card2CardChooseDstCardPresenter;
import com.renbetor.sendme.view.payment.card2card.dst.choose.ICard2CardChooseDstCardPresenter;
import com.renbetor.sendme.view.payment.card2card.src.choose.Card2CardChooseSrcCardPresenter;
import com.renbetor.sendme.view.payment.card2card.src.choose.ICard2CardChooseSrcCardPresenter;
import com.renbetor.sendme.view.payment.main.IPaymentMainPresenter;
import com.renbetor.sendme.view.payment.main.PaymentMainPresenter;

import dagger.Module;
import dagger.Provides;

import java.io.Serializable;

/**
 * Implements Serializable so a configured module, with its request, invoice, direction and token,
 * can be serialized as one object.
 */
@Module
public class PaymentModule implements Serializable {

  /**
   * Set only in the constructor, so providerDirection returns this same value even though it is
   * unscoped.
   */
  private PaymentDirectionLogic.Direction direction;
  /**
   * Never null after construction: the constructor and both from* builder steps go through
   * setStartPaymentRtDTO, which replaces the whole object.
   */
  private StartPaymentRtDTO startPaymentRtDTO;
  private InvoiceDTO invoice;

  /**
   * Null means there is no payment to check; when set, providePaymentLogic hands it to the logic
   * and checks the payment state.
   */
  private String token = null;

  /**
   * Every step mutates the one module created in the constructor, so fromPayment or fromTemplate
   * must come first: they swap in a new request and drop any source, destination, parameters, bill
   * id or invoice values set on the previous one. The invoice and token fields survive that swap.
   */
  public static class Builder {

    private PaymentModule paymentModule;

    public Builder(PaymentDirectionLogic.Direction direction) {
      paymentModule = new PaymentModule(direction);
    }

    /**
     * Converts a saved payment state into a fresh request; setStartPaymentRtDTO then overwrites
     * its return URL.
     */
    public Builder fromPayment(PaymentStateDTO dto) {
      paymentModule.setStartPaymentRtDTO(KConverter.convertToStartPaymentRequestModel(dto));
      return this;
    }

    public Builder fromTemplate(TemplateDTO dto) {
      paymentModule.setStartPaymentRtDTO(KConverter.convertToStartPaymentRequestModel(dto));
      return this;
    }

    public Builder withPaymentId(String paymentId) {
      paymentModule.startPaymentRtDTO.setPaymentId(paymentId);
      return this;
    }

    /**
     * Same as the two-argument form with a null pan.
     */
    public Builder withSrcCardId(String cardId) {
      return withSrcCardId(cardId, null);
    }

    /**
     * Marks the source as a stored card by id and replaces any earlier source; the pan may be
     * null.
     */
    public Builder withSrcCardId(String cardId, String pan) {
      SrcCardInfoRtDTO card = new SrcCardInfoRtDTO(EnumCardType.card_id);
      card.setCardId(cardId);
      card.setPan(pan);
      paymentModule.startPaymentRtDTO.setSrc(card);
      return this;
    }

    public Builder withDstCardId(String cardId, String pan) {
      DstCardInfoRtDTO card = new DstCardInfoRtDTO(EnumDstFunds.card_id);
      card.setCardId(cardId);
      card.setPan(pan);
      paymentModule.startPaymentRtDTO.setDst(card);
      return this;
    }

    public Builder withParameter(String name, String value) {
      // A null value is skipped rather than stored, so it cannot clear a parameter already present
      // under that name.
      if (value == null) {
        return this;
      }
      paymentModule.startPaymentRtDTO.putParameter(name, value);
      return this;
    }

    public Builder withToken(String token) {
      paymentModule.token = token;
      return this;
    }

    public Builder withBillId(String billId) {
      paymentModule.startPaymentRtDTO.setBillId(billId);
      return this;
    }

    /**
     * Requires a non-null invoice with a non-null amount; either null throws NullPointerException,
     * with the invoice field already replaced.
     */
    public Builder withInvoice(InvoiceDTO invoice) {
      paymentModule.invoice = invoice;
      // Copies id, currency and amount onto the request, overwriting a bill id set earlier by
      // withBillId; a later withBillId overrides the copied id in turn.
      paymentModule.startPaymentRtDTO.setBillId(invoice.getId());
      paymentModule.startPaymentRtDTO.setCurrency(invoice.getCurrency());
      paymentModule.startPaymentRtDTO.setAmount(invoice.getAmount().toString());
      return this;
    }

    /**
     * Returns the builder's module itself, not a copy, so further builder calls keep changing it.
     */
    public PaymentModule build() {
      return paymentModule;
    }
  }

  /**
   * Private so instances come only from Builder.
   */
  private PaymentModule(PaymentDirectionLogic.Direction direction) {
    this.direction = direction;
    // Starts with an empty invoice so provideInvoiceDTO has an object even when withInvoice is
    // never called.
    invoice = new InvoiceDTO();
    setStartPaymentRtDTO(new StartPaymentRtDTO());
  }

  /**
   * Single entry point for replacing the request, so every request the module holds carries the
   * fixed return URL.
   */
  private void setStartPaymentRtDTO(StartPaymentRtDTO dto) {
    startPaymentRtDTO = dto;
    startPaymentRtDTO.setReturnUrl("https://return3ds.example");
  }

  /**
   * Scoped, and it returns the module's own field, so every injection within a scope sees the same
   * mutable request.
   */
  @PaymentScope
  @Provides
  StartPaymentRtDTO provideStartPaymentRtDTO() {
    return startPaymentRtDTO;
  }

  @PaymentScope
  @Provides
  InvoiceDTO provideInvoiceDTO() {
    return invoice;
  }

  @Provides
  PaymentDirectionLogic.Direction providerDirection() {
    return direction;
  }

  /**
   * Scoped, so there is one PaymentLogic per scope, and at most one state check.
   */
  @PaymentScope
  @Provides
  IPaymentLogic providePaymentLogic(OpenApi openApi) {
    PaymentLogic paymentLogic = new PaymentLogic(openApi);
    // With a token, the logic receives it and checkPaymentState runs before the logic is returned;
    // without one, neither call is made.
    if (token != null) {
      paymentLogic.setToken(token);
      paymentLogic.checkPaymentState();
    }
    return paymentLogic;
  }

  /**
   * Unscoped: each injection builds a new presenter, but the request argument is the shared scoped
   * one.
   */
  @Provides
  ICard2CardDstCardPresenter provideEnterDstCardPresenter(Authenticator autorizer, StartPaymentRtDTO request, ICardsLogic cardsLogic, ICommissionLogic commissionLogic, PaymentDirectionLogic directionLogic, IBankResLogic bankResLogic, IAddressLogic addressLogic, UserSharedPrefs userSharedPrefs) {
    return new Card2CardDstCardPresenter(autorizer, request, cardsLogic, commissionLogic, directionLogic, bankResLogic, addressLogic, userSharedPrefs);
  }

  @Provides
  ICard2CardBillingAddressPresenter providePaymentBillingAddressPresenter(Authenticator autorizer, StartPaymentRtDTO request, IAddressLogic addressLogic) {
    return new Card2CardBillingAddressPresenter(autorizer, request, addressLogic);
  }

  @Provides
  IInvoiceAmountPresenter provideInvoiceAmountPresenter(Authenticator authenticator, IInvoiceLogic invoiceLogic, MenuWorker menuWorker) {
    return new InvoiceAmountPresenter(authenticator, invoiceLogic, menuWorker);
  }

  /**
   * Takes the module's request, invoice and direction through the graph, so it sees the values the
   * Builder set.
   */
  @Provides
  IInvoiceCarouselCardPresenter provideInvoiceCarouselCardPresenter(Authenticator authenticator, ICardsLogic cardsLogic, IBankResLogic bankResLogic, StartPaymentRtDTO request, InvoiceDTO invoice, PaymentDirectionLogic.Direction direction) {
    return new InvoiceCarouselCardPresenter(authenticator, cardsLogic, bankResLogic, request, invoice, direction);
  }

  @Provides
  IInvoiceChooseCardPresenter provideInvoiceChooseCardPresenter(Authenticator authenticator, ICardsLogic cardsLogic, IBankResLogic bankResLogic) {
    return new InvoiceChooseCardPresenter(authenticator, cardsLogic, bankResLogic);
  }

  @Provides
  IInvoiceNumberPresenter provideInvoiceNumberPresenter(Authenticator authenticator, ICardsLogic cardsLogic, IInvoiceLogic invoiceLogic, InvoiceDTO invoice) {
    return new InvoiceNumberPresenter(authenticator, cardsLogic, invoiceLogic, invoice);
  }

  /**
   * Binds the concrete presenter, obtained from the graph, to its interface without wrapping it;
   * the source-chooser and main-presenter methods below follow the same pattern.
   */
  @Provides
  ICard2CardChooseDstCardPresenter provideChooseDstCardPresenter(Card2CardChooseDstCardPresenter presenter) {
    return presenter;
  }

  @Provides
  ICard2CardChooseSrcCardPresenter provideChooseSrcCardPresenter(Card2CardChooseSrcCardPresenter presenter) {
    return presenter;
  }

  @Provides
  IPaymentMainPresenter providePaymentMainPresenter(PaymentMainPresenter presenter) {
    return presenter;
  }
}
