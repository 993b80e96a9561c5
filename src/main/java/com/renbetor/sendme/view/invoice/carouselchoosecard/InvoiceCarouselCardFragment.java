/*
 * Screen that hosts a card carousel child fragment and forwards user actions to an injected
 * presenter. On view creation it finds the carousel, binds the presenter, hands over an optional
 * payer number from its arguments and starts loading cards. The presenter then calls back through
 * the view interface to set texts and the title, fill the carousel and read the centre or a given
 * card. Every card-related view method delegates to the carousel child, so it must be found before
 * the presenter is bound.
 */
package com.renbetor.sendme.view.invoice.carouselchoosecard;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.PaymentDirectionLogic;
import com.renbetor.sendme.view.cards.carouselform.CardsCarouselFragment;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;

import java.util.List;

import javax.inject.Inject;

public class InvoiceCarouselCardFragment extends BasePaymentChildFragment
        implements IInvoiceCarouselCardView {

    /**
     * Argument key read by initParamsFromArguments.
     */
    public static final String PAYER_NUMBER = "payerNumber";
    public static final String ACTION = "action";

    /**
     * Filled during onCreate by the payment component, before any view callback uses it.
     */
    @Inject
    protected IInvoiceCarouselCardPresenter presenter;

    @BindView(R.id.actionbar_title)
    TextView actionBarTitle;

    @BindView(R.id.fragment_invoice__choose_card_textview)
    TextView chooseCardTextView;

    @BindView(R.id.next_button)
    Button nextButton;

    @Optional
    @OnClick(R.id.next_button)
    protected void onNextClicked() {
        presenter.clickOnNext();
    }

    /**
     * Looked up once per fragment instance; when the view is recreated the stored reference is
     * reused.
     */
    CardsCarouselFragment cardsCarouselFragment;


    /**
     * Creates the screen without arguments, so the presenter keeps the payer taken from its
     * invoice.
     */
    public static InvoiceCarouselCardFragment newInstance() {
        InvoiceCarouselCardFragment fragment = new InvoiceCarouselCardFragment();
        return fragment;
    }

    public static InvoiceCarouselCardFragment newInstance(String payerNumber) {
        InvoiceCarouselCardFragment fragment = new InvoiceCarouselCardFragment();
        Bundle args = new Bundle();
        args.putString(PAYER_NUMBER, payerNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public InvoiceCarouselCardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here because onViewCreated immediately calls the presenter.
        getPaymentComponent().inject(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_invoice_choose_card, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (cardsCarouselFragment == null) {
            cardsCarouselFragment = (CardsCarouselFragment) getChildFragmentManager()
                    .findFragmentById(R.id.fragment_invoice__carousel_layout);
            // A tap on a carousel card takes the same path as Next, which acts on the centre card
            // position rather than on the tapped card object.
            cardsCarouselFragment.setOnCardClickListener(new CardsCarouselFragment.OnCardClickListener() {

                @Override
                public void onCardClicked(CardBasicDTO card) {
                    onNextClicked();
                }

            });
        }
        // Order matters: bindView makes the presenter call setChooseCardText, listWithNewCard and
        // setActionBarTitle, which need the carousel and bound views. The payer is applied before
        // loadCards so a later selection sees it.
        presenter.bindView(this);
        initParamsFromArguments(getArguments());
        presenter.loadCards();

    }

    @Override
    public void listWithNewCard(boolean withNewCard) {
        cardsCarouselFragment.withNewCard(withNewCard);
    }

    @Override
    public void setChooseCardText(PaymentDirectionLogic.Direction direction) {

        // PAY_INVOICE gets HTML-formatted text plus a click handler, CREATE_INVOICE gets plain
        // text, and any other direction leaves the text unchanged.
        switch (direction) {
            case PAY_INVOICE:
                // On API 24 and above fromHtml needs an explicit mode; legacy mode keeps the older
                // behaviour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    chooseCardTextView.setText(Html.fromHtml(getString(R.string.fr_invoice_choosecard__payinvoice), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    chooseCardTextView.setText(Html.fromHtml(getString(R.string.fr_invoice_choosecard__payinvoice)));
                }
                chooseCardTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Acts on carousel position 0; if no card is there, the presenter opens
                        // the add-card screen.
                        presenter.clickOnCard(0);
                    }
                });
                break;
            case CREATE_INVOICE:
                chooseCardTextView.setText(R.string.fr_invoice_choosecard__sendinvoice);
                break;

        }


    }

    /**
     * Null arguments are ignored. Only the payer number is read here, and the presenter also drops
     * an empty value.
     */
    private void initParamsFromArguments(Bundle arguments) {
        if (arguments == null) {
            return;
        }

        if (arguments.containsKey(PAYER_NUMBER)) {
            String payerNumber = arguments.getString(PAYER_NUMBER);
            presenter.setPayerNumber(payerNumber);
        }

    }

    @Override
    public void onDestroyView() {
        // The presenter is unbound before the view hierarchy is torn down so it stops calling into
        // dead views.
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onCardsLoaded(List<CardBasicDTO> cardBasicDTOs) {
        // Null is ignored here; the presenter intercepts an empty list before it reaches this
        // method.
        if (cardBasicDTOs == null) {
            return;
        }
        cardsCarouselFragment.setCards(cardBasicDTOs);
    }

    @Override
    public CardBasicDTO getCenterCard() {
        return cardsCarouselFragment.getCenterCard();
    }

    @Override
    public int getCenterCardPosition() {
        return cardsCarouselFragment.getCenterCardPosition();
    }

    @Override
    public CardBasicDTO getCardByPosition(int position) {
        return cardsCarouselFragment.getCardByPosition(position);
    }


    @Override
    public void setActionBarTitle(int stringId) {
        actionBarTitle.setText(stringId);
    }


}
