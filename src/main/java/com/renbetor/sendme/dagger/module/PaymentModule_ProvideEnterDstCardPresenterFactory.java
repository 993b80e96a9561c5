/*
 * Builds the destination-card presenter on demand from eight provided dependencies and
 * PaymentModule.provideEnterDstCardPresenter. The constructor only stores the module and
 * providers, and nothing is resolved until get(). That method fetches every dependency, passes
 * them in the module method's parameter order and rejects a null result.
 * proxyProvideEnterDstCardPresenter makes the same call without providers or the null check, for
 * callers that already hold the dependencies.
 */
package com.renbetor.sendme.dagger.module;

import com.renbetor.openapi.Authenticator;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.business.IAddressLogic;
import com.renbetor.sendme.business.IBankResLogic;
import com.renbetor.sendme.business.ICardsLogic;
import com.renbetor.sendme.business.ICommissionLogic;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.data.sharedprefs.UserSharedPrefs;
import com.renbetor.sendme.view.payment.card2card.dst.ICard2CardDstCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideEnterDstCardPresenterFactory implements Factory<ICard2CardDstCardPresenter> {
  private final PaymentModule module;
  /**
   * One provider per parameter of provideEnterDstCardPresenter, kept in that parameter order.
   */
  private final Provider<Authenticator> authenticatorProvider;
  private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;
  private final Provider<ICardsLogic> cardsLogicProvider;
  private final Provider<ICommissionLogic> commissionLogicProvider;
  private final Provider<PaymentDirectionLogic> paymentDirectionLogicProvider;
  private final Provider<IBankResLogic> bankResLogicProvider;
  private final Provider<IAddressLogic> addressLogicProvider;
  private final Provider<UserSharedPrefs> userPrefsProvider;
  
  public PaymentModule_ProvideEnterDstCardPresenterFactory(PaymentModule module, Provider<Authenticator> authenticatorProvider, Provider<StartPaymentRtDTO> startPaymentRtDTOProvider, Provider<ICardsLogic> cardsLogicProvider, Provider<ICommissionLogic> commissionLogicProvider, Provider<PaymentDirectionLogic> paymentDirectionLogicProvider, Provider<IBankResLogic> bankResLogicProvider, Provider<IAddressLogic> addressLogicProvider, Provider<UserSharedPrefs> userPrefsProvider) {  
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
    this.cardsLogicProvider = cardsLogicProvider;
    this.commissionLogicProvider = commissionLogicProvider;
    this.paymentDirectionLogicProvider = paymentDirectionLogicProvider;
    this.bankResLogicProvider = bankResLogicProvider;
    this.addressLogicProvider = addressLogicProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  /**
   * Calls get() on all eight providers, left to right, on every invocation before the module runs.
   * The module method always constructs a new Card2CardDstCardPresenter, so two calls return two
   * presenters, though they may share dependencies such as a scoped request. A null result throws
   * NullPointerException.
   */
  @Override
  public ICard2CardDstCardPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideEnterDstCardPresenter(authenticatorProvider.get(), startPaymentRtDTOProvider.get(), cardsLogicProvider.get(), commissionLogicProvider.get(), paymentDirectionLogicProvider.get(), bankResLogicProvider.get(), addressLogicProvider.get(), userPrefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order.
   */
  public static Factory<ICard2CardDstCardPresenter> create(PaymentModule module, Provider<Authenticator> authenticatorProvider, Provider<StartPaymentRtDTO> startPaymentRtDTOProvider, Provider<ICardsLogic> cardsLogicProvider, Provider<ICommissionLogic> commissionLogicProvider, Provider<PaymentDirectionLogic> paymentDirectionLogicProvider, Provider<IBankResLogic> bankResLogicProvider, Provider<IAddressLogic> addressLogicProvider, Provider<UserSharedPrefs> userPrefsProvider) {  
    return new PaymentModule_ProvideEnterDstCardPresenterFactory(module, authenticatorProvider, startPaymentRtDTOProvider, cardsLogicProvider, commissionLogicProvider, paymentDirectionLogicProvider, bankResLogicProvider, addressLogicProvider, userPrefsProvider);
  }

  /**
   * Skips the null check that get() applies and returns whatever the module method returns.
   */
  public static ICard2CardDstCardPresenter proxyProvideEnterDstCardPresenter(PaymentModule instance, Authenticator autorizer, StartPaymentRtDTO request, ICardsLogic cardsLogic, ICommissionLogic commissionLogic, PaymentDirectionLogic directionLogic, IBankResLogic bankResLogic, IAddressLogic addressLogic, UserSharedPrefs userSharedPrefs) {  
    return instance.provideEnterDstCardPresenter(autorizer, request, cardsLogic, commissionLogic, directionLogic, bankResLogic, addressLogic, userSharedPrefs);
  }
}
