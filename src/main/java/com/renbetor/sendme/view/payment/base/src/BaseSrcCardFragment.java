/*
 * Runs the card-entry step of a payment: the user types or scans a PAN, expiry, CVC and an
 * optional cardholder name, and the data goes to the presenter. Text-change handlers clear errors
 * and move focus forward once a field is complete and valid. Focus-loss handlers and the Next
 * button run the presenter's validators. The presenter is bound from onViewCreated to
 * onDestroyView and drives the view back through the IBaseSrcCardView callbacks. After setCard
 * sets initWithCardId, the form switches to a saved card: PAN and expiry are locked and Next sends
 * setSrcCardId instead of the full card.
 */
package com.renbetor.sendme.view.payment.base.src;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.renbetor.openapi.dto.CardBasicDTO;
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO;
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.utils.CardsUtils;
import com.renbetor.sendme.view.cards.scan.CardScanDialogFragment;
import com.renbetor.sendme.view.cards.scan.NfcScanDialogFragment;
import com.renbetor.sendme.view.customview.EditTextFormatted;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;
import com.renbetor.sendme.view.masterpass.MasterpassAuthBannerFragment;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Acts as the listener for the scan-type chooser, which routes the user's pick to startCameraScan
 * or startNfcScan.
 */
public class BaseSrcCardFragment extends BasePaymentChildFragment implements IBaseSrcCardView, CardScanDialogFragment.OnChooseScanTypeListener {

    /**
     * Argument key read in onViewCreated; when the argument is absent, paymentDirection stays
     * null.
     */
    public static final String PAYMENT_DIRECTION = "PAYMENT_DIRECTION";

    /**
     * The two request codes must differ, because onRequestPermissionsResult and onActivityResult
     * tell the camera permission flow and the card.io result apart only by these values.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 12312;
    private static final int REQUEST_SCAN_CARD_CODE = 12313;

    @Inject
    protected StartPaymentRtDTO startPaymentRtDTO;

    @BindView(R.id.pan_edit_text)
    protected EditTextFormatted panEditTextFormatted;

    @BindView(R.id.expiry_edit_text)
    protected EditTextFormatted expiryEditTextFormatted;

    @BindView(R.id.cvc_edit_text)
    protected EditTextFormatted cvcEditTextFormatted;

    @BindView(R.id.cardholder_edit_text)
    protected EditText cardholderEditText;

    @BindView(R.id.pan_input_layout)
    protected TextInputLayout panInputLayout;

    @BindView(R.id.expiry_input_layout)
    protected TextInputLayout expiryInputLayout;

    @BindView(R.id.cvc_input_layout)
    protected TextInputLayout cvcInputLayout;

    @BindView(R.id.cardholder_input_layout)
    protected TextInputLayout cardholderInputLayout;

    @BindView(R.id.brand_image_view)
    protected ImageView brandImageView;

    @BindView(R.id.bank_logo_image_view)
    protected ImageView bankLogoImageView;

    @BindView(R.id.info_3ds_text_view)
    protected TextView info3dsTextView;

    @BindView(R.id.scan_card_button)
    protected ImageButton scanCardImageButton;

    @BindView(R.id.next_button)
    protected Button nextButton;

    /**
     * Injected in onCreate, so it exists before onViewCreated binds it to this view.
     */
    @Inject
    protected BaseSrcCardPresenter presenter;

    /**
     * Null until initMasterpass runs, which is why show/hide of the banner check for null first.
     */
    MasterpassAuthBannerFragment masterpassAuthBannerFragment;
    String paymentDirection;

    /**
     * Set to true only by setCard and never set back here; while true, PAN text changes and PAN
     * focus loss are ignored, and onNextClicked uses setSrcCardId.
     */
    protected boolean initWithCardId = false;

    /**
     * Puts the direction into the arguments so it survives fragment recreation and is read back in
     * onViewCreated.
     */
    public static BaseSrcCardFragment newInstance(String paymentDirection) {
        BaseSrcCardFragment fragment = new BaseSrcCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PAYMENT_DIRECTION, paymentDirection);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets no arguments, so getPaymentDirection returns null for instances made this way.
     */
    public static BaseSrcCardFragment newInstance() {
        return new BaseSrcCardFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onViewCreated, which calls presenter.bindView.
        getPaymentComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_payment_source_card, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a non-null argument overwrites the field, so a missing key keeps the default null.
        if (getArguments() != null && getArguments().getString(PAYMENT_DIRECTION) != null)
            paymentDirection = getArguments().getString(PAYMENT_DIRECTION);

        // Uppercases cardholder input as it is typed and caps its length at the resource value.
        cardholderEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(getResources().getInteger(R.integer.cardholder__max_length))});

        // The two-argument Html.fromHtml exists only from API 24 (N), so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            info3dsTextView.setText(Html.fromHtml(getString(R.string.fr_payment_3ds_info)));
        } else {
            info3dsTextView.setText(Html.fromHtml(getString(R.string.fr_payment_3ds_info), Html.FROM_HTML_MODE_LEGACY));
        }

        // Bound after the fields and filters are set up, so presenter callbacks find the views
        // ready.
        presenter.bindView(this);

        // The PAN field is disabled once a saved card is set, so the keyboard opens only for an
        // editable PAN and when the subclass hook allows it.
        if (needShowKeyboard() && panEditTextFormatted.isEnabled()) {
            showKeyboard(panEditTextFormatted);
        }
    }

    @Override
    public void initMasterpass() {
        // The first call finds the child banner fragment in the layout; later calls keep the same
        // instance and only recreate its view.
        if (masterpassAuthBannerFragment == null)
            masterpassAuthBannerFragment = (MasterpassAuthBannerFragment) getChildFragmentManager().findFragmentById(R.id.fragment_masterpass_auth_banner);
        else
            masterpassAuthBannerFragment.recreateView();
        masterpassAuthBannerFragment.setShowMasterpassLogo();
        // Forwards each switch toggle to the presenter as the add-card-to-profile flag.
        masterpassAuthBannerFragment.setOnSwithChangedCallback(value -> presenter.updateSourceCardAddInProfile((Boolean) value));
        // Starts hidden; showMasterpassCardAddInfo makes it visible.
        masterpassAuthBannerFragment.setVisibility(View.GONE);
    }

    @Override
    public void hideMasterpassCardAddInfo() {
        if (masterpassAuthBannerFragment != null)
            masterpassAuthBannerFragment.setVisibility(View.GONE);
    }

    @Override
    public String getPaymentDirection() {
        return paymentDirection;
    }

    @Override
    public void showMasterpassCardAddInfo() {
        if (masterpassAuthBannerFragment != null)
            masterpassAuthBannerFragment.setVisibility(View.VISIBLE);
    }

    public void setAddCardInProfileValue(boolean value) {
        presenter.updateSourceCardAddInProfile(value);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the CVC on every resume, so it must be entered again after the user leaves and
        // returns.
        cvcEditTextFormatted.getText().clear();

        // focusedView comes from the base class; focus is restored to the field that had it
        // before.
        if (focusedView != null) {
            requestFocus(focusedView);
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds before super tears down the views, so the presenter stops calling into this view
        // first.
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a card.io result that carries the scan extra; resultCode is not checked.
        // Any other result goes to super.
        if (requestCode == REQUEST_SCAN_CARD_CODE && data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
            if (scanResult != null) {
                // setText fires the @OnTextChanged handlers, so the scanned number is validated
                // and can move focus as if it were typed.
                panEditTextFormatted.setText(scanResult.cardNumber);
                // Example: month 3, year 2027 gives "0327". An invalid expiry clears the field so
                // no earlier value stays.
                if (scanResult.isExpiryValid()) {
                    // expiry field expects MMYY
                    expiryEditTextFormatted.setText(String.format(Locale.US, "%02d%02d", scanResult.expiryMonth, scanResult.expiryYear % 100));
                } else {
                    expiryEditTextFormatted.getText().clear();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnTextChanged(R.id.pan_edit_text)
    protected void onPanTextChanged() {
        // Any keystroke hides the current PAN error until the next validation.
        panInputLayout.setErrorEnabled(false);

        // In saved-card mode the PAN field shows the card name, not digits, so it is neither
        // reported nor validated.
        if (!initWithCardId) {
            String pan = panEditTextFormatted.getTextWithoutMask();
            presenter.onPanChanged(pan);

            // Checks only from 16 digits on. It passes false here, while focus loss and Next pass
            // true; a valid PAN moves focus to expiry with the caret at the end.
            if (pan.length() >= 16) {
                if (presenter.validatePan(pan, false)) {
                    expiryEditTextFormatted.requestFocus();
                    expiryEditTextFormatted.setSelection(expiryEditTextFormatted.getText().length());
                }
            }
        }
    }

    @OnFocusChange(R.id.pan_edit_text)
    protected void onPanFocusChanged(boolean hasFocus) {
        // Validates the PAN with the flag true when the user leaves the field, unless a saved card
        // is shown.
        if (!hasFocus && !initWithCardId) {
            String pan = panEditTextFormatted.getTextWithoutMask();
            presenter.validatePan(pan, true);
        }
    }

    @OnTextChanged(R.id.expiry_edit_text)
    protected void onExpiryTextChanged() {
        expiryInputLayout.setErrorEnabled(false);

        String expiry = expiryEditTextFormatted.getTextWithoutMask();
        // Expiry is four digits without the mask (MMYY, e.g. "0327"); only a complete, valid value
        // moves focus to CVC.
        if (expiry.length() == 4 && presenter.validateExpiry(expiry)) {
            cvcEditTextFormatted.requestFocus();
            cvcEditTextFormatted.setSelection(cvcEditTextFormatted.getText().length());
        }
    }

    @OnFocusChange(R.id.expiry_edit_text)
    protected void onExpiryFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            String expiry = expiryEditTextFormatted.getTextWithoutMask();
            presenter.validateExpiry(expiry);
        }
    }

    @OnTextChanged(R.id.cvc_edit_text)
    protected void onCvcTextChanged() {
        cvcInputLayout.setErrorEnabled(false);

        String cvc = cvcEditTextFormatted.getTextWithoutMask();
        // Advances after three digits only if the cardholder field is shown; when it is hidden,
        // focus stays on CVC.
        if (cvc.length() == 3 && presenter.validateCvc(cvc)) {
            if (cardholderInputLayout.getVisibility() == View.VISIBLE) {
                cardholderEditText.requestFocus();
                cardholderEditText.setSelection(cardholderEditText.getText().length());
            }
        }
    }

    @OnFocusChange(R.id.cvc_edit_text)
    protected void onCvcFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            String cvc = cvcEditTextFormatted.getTextWithoutMask();
            presenter.validateCvc(cvc);
        } else {
            showKeyboard(cvcEditTextFormatted);
        }
    }

    @OnTextChanged(R.id.cardholder_edit_text)
    protected void onCardholderTextChanged() {
        cardholderInputLayout.setErrorEnabled(false);
    }

    @OnFocusChange(R.id.cardholder_edit_text)
    protected void onCardholderFocusChanged(boolean hasFocus) {
        // Only trimmed here; onNextClicked also collapses inner spaces before validating.
        String cardholder = cardholderEditText.getText().toString().trim();
        if (!hasFocus) {
            presenter.validateCardholder(cardholder);
        }
    }

    @OnClick(R.id.scan_card_button)
    protected void onScanCardClicked() {
        // Shows the scan-type chooser with this fragment as its listener.
        CardScanDialogFragment.show(this, getFragmentManager());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                // An empty result array, which comes from a cancelled request, counts as a denial
                // and shows the explanation dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCardScanner();
                } else {
                    new InfoDialogBuilder(getFragmentManager())
                            .setMessage(getString(R.string.permission_camera_no))
                            .setLeftButtonCaption(getString(android.R.string.ok))
                            .setLeftButtonAction(DismissInterface::_dismiss)
                            .setRightButtonCaption("Настройки")
                            .setRightButtonAction((DismissInterface di) -> {
                                // Opens this app's system details screen so the user can grant
                                // camera access by hand.
                                Intent i = new Intent();
                                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                i.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                                getContext().startActivity(i);
                            })
                            .show();
                }
                break;
            default:
                // Other request codes go to the base class unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void startCardScanner() {
        // Logs the click, then starts card.io without its logo, manual entry or confirmation
        // screen and in the app theme. The result comes back in onActivityResult under
        // REQUEST_SCAN_CARD_CODE.
        Application.applicationComponent().analytics().logClickEvent("scan_card");
        Intent scanIntent = new Intent(getActivity(), CardIOActivity.class);
        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true);
        startActivityForResult(scanIntent, REQUEST_SCAN_CARD_CODE);
    }

    protected boolean isCameraPermissionDenied() {
        // Only an explicit DENIED status triggers the runtime request in startCameraScan.
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED;
    }

    @OnClick(R.id.cvc_info_btn)
    protected void onCvcInfoClicked() {
        Application.applicationComponent().analytics().logClickEvent("cvv_info_btn");

        new InfoDialogBuilder(getFragmentManager())
                .setTitle(getString(R.string.fr_payment_cvc_title))
                .setMessage(getString(R.string.fr_payment_cvc_info))
                .setLeftButtonCaption(getString(android.R.string.ok))
                .setLeftButtonAction(DismissInterface::_dismiss)
                .show();
    }

    @OnClick(R.id.info_3ds_text_view)
    protected void onInfo3dsClicked() {
        // Records the keyboard state before the dialog opens, so dismissing it reopens the
        // keyboard on focusedView only if it was open.
        final boolean willShowKeyboard = isKeyboardOpen();

        new InfoDialogBuilder(getChildFragmentManager())
                .setTitle(getString(R.string.fr_cardform_3dsecure_dialog_title))
                .setMessage(getString(R.string.fr_cardform_3dsecure_dialog_message))
                .setButtonCaption(getString(android.R.string.ok))
                .setButtonAction((DismissInterface dialog) -> {
                    dialog._dismiss();
                    if (willShowKeyboard) {
                        showKeyboard(focusedView);
                    }
                })
                .repeatActionOnClose()
                .show();
    }

    /**
     * Switches the form to a saved card. The flag is set before the PAN text is written, so
     * onPanTextChanged ignores the card name. The mask is swapped before setText so the name is
     * not forced into the digit format.
     */
    @Override
    public void setCard(CardBasicDTO cardBasicDTO) {
        scanCardImageButton.setVisibility(View.GONE);
        initWithCardId = true;
        panEditTextFormatted.setMask("zzzzzzzzzzzzzzzzzzzzzzzzz");
        panEditTextFormatted.setText(CardsUtils.getCardName(cardBasicDTO.getTitle(), cardBasicDTO.getPan(), 15));
        panEditTextFormatted.setEnabled(false);
        expiryEditTextFormatted.setText(cardBasicDTO.getExpiry());
        // PAN and expiry are locked, but the cardholder stays editable and the CVC must still be
        // typed.
        expiryEditTextFormatted.setEnabled(false);
        cardholderEditText.setText(cardBasicDTO.getCardholder());

        // Posted so the keyboard opens after the view is laid out, not during this call.
        cvcEditTextFormatted.post(() -> showKeyboard(cvcEditTextFormatted));
    }

    @OnClick(R.id.next_button)
    protected void onNextClicked() {
        // Validates PAN, expiry, CVC and cardholder in that order; the first failure focuses its
        // field and stops, so later fields are not checked.
        String pan = panEditTextFormatted.getTextWithoutMask();

        if (!presenter.validatePan(pan, true)) {
            // A disabled saved-card PAN cannot be edited, so focus is not moved to it.
            if (!initWithCardId) {
                requestFocus(panEditTextFormatted);
            }
            return;
        }

        String expiry = expiryEditTextFormatted.getTextWithoutMask();
        if (!presenter.validateExpiry(expiry)) {
            requestFocus(expiryEditTextFormatted);
            return;
        }

        String cvc = cvcEditTextFormatted.getTextWithoutMask();
        if (!presenter.validateCvc(cvc)) {
            requestFocus(cvcEditTextFormatted);
            return;
        }

        String cardholder = cardholderEditText.getText().toString().trim();
        // Collapses runs of spaces, so "A   B" becomes "A B" before validation and submission.
        cardholder = cardholder.replaceAll("( )+", " ");
        if (!presenter.validateCardholder(cardholder)) {
            requestFocus(cardholderEditText);
            return;
        }

        // A typed card sends the PAN; a saved card sends only the editable values.
        if (!initWithCardId) {
            presenter.setSrcCard(pan, expiry, cvc, cardholder);
        } else {
            presenter.setSrcCardId(expiry, cvc, cardholder);
        }
    }

    @Override
    public void showCardScanIcon() {
        // The scan button and bank logo share one spot, so showing one hides the other.
        scanCardImageButton.setVisibility(View.VISIBLE);
        bankLogoImageView.setVisibility(View.GONE);
    }

    @Override
    public void showBrandIcon(@DrawableRes int resourceId) {
        brandImageView.setImageResource(resourceId);
    }

    @Override
    public void showBankLogo(@DrawableRes int resourceId) {
        // Sets the drawable and shows the logo in place of the scan button.
        scanCardImageButton.setVisibility(View.GONE);
        bankLogoImageView.setImageResource(resourceId);
        bankLogoImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBankLogo() {
        // Shows the logo with whatever image it already holds.
        scanCardImageButton.setVisibility(View.GONE);
        bankLogoImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBankLogoImage(Bitmap image) {
        // A non-null image is shown, the presenter is told a logo exists, and the keyboard reopens
        // on an editable PAN. Null leaves the logo INVISIBLE, so it keeps its space.
        if (image != null) {
            bankLogoImageView.setImageBitmap(image);
            bankLogoImageView.setVisibility(View.VISIBLE);
            presenter.setCardLogoExist(true);
            if (panEditTextFormatted.isEnabled())
                showKeyboard(panEditTextFormatted);
        } else {
            bankLogoImageView.setVisibility(View.INVISIBLE);
            bankLogoImageView.setImageBitmap(null);
        }
    }

    @Override
    public void showCardholderField() {
        cardholderInputLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCardholderField() {
        // Clears the text when hidden, so Next validates and submits an empty cardholder, not a
        // leftover value.
        cardholderInputLayout.setVisibility(View.GONE);
        cardholderEditText.getText().clear();
    }

    @Override
    public void showPanError(@StringRes int errorResource) {
        showFieldError(panInputLayout, errorResource);
    }

    @Override
    public void showExpiryError(@StringRes int errorResource) {
        showFieldError(expiryInputLayout, errorResource);
    }

    @Override
    public void showCvcError(@StringRes int errorResource) {
        showFieldError(cvcInputLayout, errorResource);
    }

    @Override
    public void showCardholderError(@StringRes int errorResource) {
        showFieldError(cardholderInputLayout, errorResource);
    }

    /**
     * Shared by the four error callbacks; each field's text-change handler later turns the error
     * off.
     */
    protected void showFieldError(TextInputLayout inputLayout, @StringRes int errorRes) {
        inputLayout.setError(getString(errorRes));
    }

    @Override
    public void startCameraScan() {
        // Asks for the camera permission first when it is denied; onRequestPermissionsResult
        // starts the scanner if it is granted.
        if (isCameraPermissionDenied()) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } else {
            startCardScanner();
        }
    }

    @Override
    public void startNfcScan() {
        // Fills the fields from the NFC read; each setText fires the text-change handlers, so
        // validation and focus moves run as if the data were typed.
        NfcScanDialogFragment.show(getFragmentManager(), (pan, expiry, cardholder) -> {
            panEditTextFormatted.setText(pan);
            expiryEditTextFormatted.setText(expiry);
            cardholderEditText.setText(cardholder);
        });
    }

    /**
     * Hook for subclasses; returning false stops onViewCreated from opening the keyboard on the
     * PAN.
     */
    protected boolean needShowKeyboard() {
        return true;
    }
}
