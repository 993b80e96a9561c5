/*
 * A card number form that takes the number by typing, by a card.io camera scan, or from a saved
 * card id. Typed text, with its mask removed, goes to the presenter, which answers through
 * IPanCardFormView with a bank or camera icon and, for a saved card, its title. Once a saved
 * card's title is shown, the number field is locked. From then on the visible title row marks the
 * form as holding a card id, and getCardId, initWithCardId and validate all read that flag. The
 * presenter is injected in onCreate and bound in onViewCreated after ButterKnife. Text
 * subscriptions are made there and dropped in onDestroyView.
 */
package com.renbetor.sendme.view.cards.form;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.openapi.dto.SrcDestDTO;
import com.renbetor.openapi.dto.TemplateDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.rx.RxEditTextFormatted;
import com.renbetor.sendme.utils.CardsUtils;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.customview.EditTextFormatted;
import com.renbetor.sendme.view.customview.ToastBuilder;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements IPanCardFormView so the bound presenter can call back into this fragment with card
 * details and icons.
 */
public class CardPanFormFragment extends BaseFragment implements IPanCardFormView {

    @BindView(R.id.fr_cardform__txtinpl_card_title)
    View titleLayout;
    @BindView(R.id.fr_cardform__text_card_title)
    TextView titleTextView;

    @BindView(R.id.fr_cardform__txtinpl_cardnumber)
    TextInputLayout cardNumberLayout;
    @BindView(R.id.fr_cardform__edtxt_cardnumber)
    EditTextFormatted cardNumberEditText;

    @BindView(R.id.fr_cardform__image_camera)
    ImageView cameraImageView;
    @BindView(R.id.fr_cardform__image_bank)
    ImageView bankImageView;

    @Inject
    protected ICardPanFormPresenter presenter;

    /**
     * Replaced in onViewCreated when already unsubscribed, because an unsubscribed RxJava
     * CompositeSubscription unsubscribes anything added to it at once.
     */
    protected CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * onRequestPermissionsResult matches this code and onActivityResult matches
     * REQUEST_CODE_SCAN_CARD, so each callback handles only its own request.
     */
    private final int CAMERA_PERMISSION_REQUEST = 12531;
    private static final int REQUEST_CODE_SCAN_CARD = 1278;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which calls presenter.bindView.
        Application.applicationComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cardform_pan, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Bound before the text subscriptions below, because they call presenter.updatePan and the
        // presenter then calls back into this view.
        presenter.bindView(this);

        final Bundle args = getArguments();
        if (args != null) {
            final TemplateDTO payment = (TemplateDTO) args.getSerializable("PAYMENT");
        }

        if (compositeSubscription.isUnsubscribed()) {
            compositeSubscription = new CompositeSubscription();
        }
        // The first stream clears any shown error before each edit. The second sends the unmasked
        // number to the presenter and colours the text normal or red depending on
        // CardsUtils.isPanValid.
        compositeSubscription.addAll(
                beforPanChanges()
                        .subscribe(pan -> hideCardNumberError()),
                panChanges()
                        .doOnNext(presenter::updatePan)
                        .map(CardsUtils::isPanValid)
                        .subscribe(cardValid -> setValidTextColor(cardNumberEditText, cardValid))

        );
    }

    @Override
    public void onDestroyView() {
        // Stops the text streams before the views are released, then detaches the presenter so it
        // stops calling into this fragment.
        if (!compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
            compositeSubscription.clear();
        }
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes go to the superclass. A scan result is used only when the returned
        // intent carries EXTRA_SCAN_RESULT, so a cancelled scan with no data changes nothing.
        if (requestCode != REQUEST_CODE_SCAN_CARD) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                onCardScanned((CreditCard) data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT));
            }
        }
    }

    protected void onCardScanned(CreditCard scanResult) {
        if (scanResult != null) {
            cardNumberEditText.setText(scanResult.cardNumber);
        }
    }

    @OnClick(R.id.fr_cardform__image_camera)
    public void onCameraClicked() {
        Application.applicationComponent().analytics().logClickEvent("scan_card");
        // Without camera permission the scan is deferred: onRequestPermissionsResult opens the
        // scanner only if the user grants it.
        if (isCameraPermissionDenied()) {
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        } else {
            openCardIOActivity();
        }
    }

    protected boolean isCameraPermissionDenied() {
        return ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSION_REQUEST:
                // An empty grantResults array, as from an interrupted request, counts as a denial
                // and shows the error toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCardIOActivity();
                } else {
                    new ToastBuilder(getActivity()).setMessage(R.string.fr_cardform__camera_disabled_error_toast_msg).setErrorStatus().show();
                }
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Opens card.io with its logo, manual entry and confirmation screen turned off and the app
     * theme kept. The result comes back to onActivityResult under REQUEST_CODE_SCAN_CARD.
     */
    protected void openCardIOActivity() {
        Intent intent = new Intent(getActivity(), CardIOActivity.class);
        intent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);
        intent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);
        intent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);
        intent.putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true);
        startActivityForResult(intent, REQUEST_CODE_SCAN_CARD);
    }

    @OnClick(R.id.fr_cardform__button_title_clear)
    protected void onClearTitleClicked() {
        titleTextView.setText(null);
        titleLayout.setVisibility(View.INVISIBLE);

        cardNumberEditText.setText(null);
        cardNumberEditText.setEnabled(true);
        cardNumberLayout.setFocusable(true);
        cardNumberEditText.requestFocus();
        presenter.updatePan(null);
    }

    /**
     * A null template does nothing. CARD_ID loads the saved card when an id is present. CARD types
     * the pan, but a pan such as "4111xxxxxxxx1111" contains "x", so the card id is loaded
     * instead. Other types and empty values are ignored.
     */
    public void initFromTemplate(SrcDestDTO template) {
        if (template != null) {
            switch (template.getType()) {
                case CARD_ID:
                    if (!TextUtils.isEmpty(template.getCardId())) {
                        setCardId(template.getCardId());
                    }
                    break;
                case CARD:
                    // a masked PAN cannot be typed in, so fall back to the saved card id
                    if (!TextUtils.isEmpty(template.getPan()) && !template.getPan().contains("x")) {
                        cardNumberEditText.setText(template.getPan());
                    } else {
                        if (!TextUtils.isEmpty(template.getCardId())) {
                            setCardId(template.getCardId());
                        }
                    }
                    break;
            }
        }
    }

    public boolean isFocused() {
        return cardNumberEditText.isFocused();
    }

    @Override
    public void showCardDetails(String title, String expiry) {
        titleTextView.setText(title);
        titleLayout.setVisibility(View.VISIBLE);

        // Locks the number field, so a saved card cannot be edited until onClearTitleClicked
        // unlocks it.
        cardNumberLayout.setFocusable(false);
        cardNumberEditText.setEnabled(false);
    }

    @Override
    public void showCameraIcon() {
        cameraImageView.setVisibility(View.VISIBLE);
        bankImageView.setVisibility(View.GONE);
    }

    @Override
    public void showBankIcon(@DrawableRes int cardIconRes) {
        // The camera icon is made INVISIBLE, not GONE, so it keeps its space while the bank icon
        // shows.
        cameraImageView.setVisibility(View.INVISIBLE);
        bankImageView.setVisibility(View.VISIBLE);
        bankImageView.setImageResource(cardIconRes);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * A BehaviorSubject keeps the last id, so getCardId can read it and new subscribers to
     * cardIdChanges get the current id at once.
     */
    BehaviorSubject<String> cardIdBehaviorSubject = BehaviorSubject.create();

    public void setCardId(String cardId) {
        // loadCard finishes later. The title appears only when the details arrive, so getCardId
        // returns null until then, even though the id is already stored.
        presenter.loadCard(cardId);
        cardIdBehaviorSubject.onNext(cardId);
    }

    public Observable<String> cardIdChanges() {
        return cardIdBehaviorSubject;
    }

    public String getCardId() {
        // After the title is cleared the subject still holds the old id. The hidden title makes
        // this return null instead.
        if (titleLayout.getVisibility() == View.VISIBLE) {
            return cardIdBehaviorSubject.getValue();
        }
        return null;
    }

    public String getPan() {
        return cardNumberEditText.getTextWithoutMask();
    }

    public Observable<String> panChanges() {
        return RxEditTextFormatted.textWithoutMaskChanges(cardNumberEditText);
    }

    public Observable<String> beforPanChanges() {
        return RxEditTextFormatted.textWithoutMaskChangesBeforeChange(cardNumberEditText);
    }

    protected void setValidTextColor(EditText editText, boolean isValid) {
        // The normal edit text colour when valid, the error colour otherwise.
        editText.setTextColor(getResources().getColor(isValid ? R.color.text_edittext_text_color : R.color.error_color));
    }

    /**
     * True only when the number passes validateCardNumber. A failure also shows the error under
     * the field.
     */
    public boolean validate() {
        boolean cardValid = validateCardNumber();
        return cardValid;
    }

    public boolean initWithCardId() {
        return titleLayout.getVisibility() == View.VISIBLE;
    }

    protected boolean isCardSupported = true;

    /**
     * Clears any earlier error first, so passing true removes the unsupported message and passing
     * false shows it again.
     */
    public void setIsCardSupported(boolean isCardSupported) {
        this.isCardSupported = isCardSupported;
        cardNumberLayout.setErrorEnabled(false);
        checkCardIsSupported();
    }

    private boolean checkCardIsSupported() {
        if (!isCardSupported) {
            cardNumberLayout.setError(getString(R.string.fr_cardform__cardform_cardnumber_unsupported_error__bottom_hint));
            return false;
        }
        return true;
    }

    private boolean validateCardNumber() {
        // In card-id mode the PAN check is skipped and only support is checked. A typed number
        // that passes isPanValid is then checked for support. Anything else gets the format error
        // and the keyboard is raised.
        if (initWithCardId() || CardsUtils.isPanValid(cardNumberEditText.getTextWithoutMask().toString())) {
            return checkCardIsSupported();
        }

        showCardNumberError(getString(R.string.fr_cardform__cardform_cardnumber_error__bottom_hint));
        return false;
    }

    private void showCardNumberError(String errorText) {
        cardNumberLayout.setError(errorText);
        showKeyboard(cardNumberEditText);
    }

    private void hideCardNumberError() {
        // Turning the error off only when it is on keeps each keystroke from changing the layout
        // for nothing.
        if (cardNumberLayout.isErrorEnabled()) {
            cardNumberLayout.setErrorEnabled(false);
        }
    }

}
