/*
 * Sets the presenter's single injected field, the payment request, from its provider, for use
 * after the presenter has been constructed.
 */
package com.renbetor.sendme.view.payment.card2login.number;

import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Card2LoginNumberPresenter_MembersInjector implements MembersInjector<Card2LoginNumberPresenter> {
  private final Provider<StartPaymentRtDTO> startPaymentRtDTOProvider;

  public Card2LoginNumberPresenter_MembersInjector(Provider<StartPaymentRtDTO> startPaymentRtDTOProvider) {
    this.startPaymentRtDTOProvider = startPaymentRtDTOProvider;
  }

  public static MembersInjector<Card2LoginNumberPresenter> create(Provider<StartPaymentRtDTO> startPaymentRtDTOProvider) {
    return new Card2LoginNumberPresenter_MembersInjector(startPaymentRtDTOProvider);
  }

  @Override
  public void injectMembers(Card2LoginNumberPresenter instance) {
    // Rejects a null presenter before the provider is asked for a request.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter keeps whatever object the provider returns here, and setNumberPhone later
    // writes the destination into it.
    instance.startPaymentRtDTO = startPaymentRtDTOProvider.get();
  }

  /**
   * Static variant that injects just this field into an instance built elsewhere.
   */
  public static void injectStartPaymentRtDTO(Card2LoginNumberPresenter instance, Provider<StartPaymentRtDTO> startPaymentRtDTOProvider) {
    instance.startPaymentRtDTO = startPaymentRtDTOProvider.get();
  }
}
