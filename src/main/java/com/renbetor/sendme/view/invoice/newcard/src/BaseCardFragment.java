/*
 * An abstract card-entry screen whose subclass supplies the presenter. Field edits and focus
 * losses are sent to that presenter, which validates them and calls back through the IBaseCardView
 * methods here to show errors, brand icons and bank logos. Card data comes from typing, from a
 * card.io camera scan (after the camera permission is granted), or from an NFC scan dialog.
 * setCard switches the form to existing-card mode through initWithCardId, which locks the PAN and
 * expiry fields and stops PAN updates reaching the presenter. The presenter is bound in
 * onViewCreated and unbound in onDestroyView, so callbacks only reach live views.
 */
package com.renbetor.sendme.view.invoice.newcard.src;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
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
import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.utils.CardsUtils;
import com.renbetor.sendme.view.cards.scan.CardScanDialogFragment;
import com.renbetor.sendme.view.cards.scan.NfcScanDialogFragment;
import com.renbetor.sendme.view.customview.EditTextFormatted;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;
import com.renbetor.sendme.view.payment.base.BasePaymentChildFragment;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.Locale;

// Фрагмент создания/редактирования карты
public abstract class BaseCardFragment extends BasePaymentChildFragment implements IBaseCardView, CardScanDialogFragment.OnChooseScanTypeListener {

    // region Constants

    private static final  int REQUEST_CAMERA_PERMISSION = 12312;
    /**
     * Request code for the card.io activity. onActivityResult matches it to pick out scan results,
     * and it must differ from REQUEST_CAMERA_PERMISSION.
     */
    private static final  int REQUEST_SCAN_CARD_CODE = 12313;

    // endregion

    // region Fields

    @BindView(R.id.scan_card_button)    protected ImageButton       scanCardImageButton;
    @BindView(R.id.bank_logo_image_view)protected ImageView         bankLogoImageView;
    @BindView(R.id.brand_image_view)    protected ImageView         brandImageView;
    @BindView(R.id.cardholder_edit_text)protected EditText          cardholderEditText;
    @BindView(R.id.cardholder_input_layout)protected TextInputLayout cardholderInputLayout;
    @BindView(R.id.cvc_edit_text)       protected EditTextFormatted cvcEditTextFormatted;
    @BindView(R.id.cvc_input_layout)    protected TextInputLayout   cvcInputLayout;
    @BindView(R.id.expiry_edit_text)    protected EditTextFormatted expiryEditTextFormatted;
    @BindView(R.id.expiry_input_layout) protected TextInputLayout   expiryInputLayout;
    @BindView(R.id.info_3ds_text_view)  protected TextView          info3dsTextView;
    @BindView(R.id.next_button)         protected Button            nextButton;
    @BindView(R.id.pan_edit_text)       protected EditTextFormatted panEditTextFormatted;
    @BindView(R.id.pan_input_layout)    protected TextInputLayout   panInputLayout;
    @BindView(R.id.toolbar_title_text_view)protected TextView       actionBarTitle;

    // флаг того что фрагмент был создан с текущими данными карточки, а не для добавления карты
    protected boolean initWithCardId = false;

    // endregion

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_payment_source_card, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Установка фильтров на Имя владельца
        cardholderEditText.setFilters(new InputFilter[] { new InputFilter.AllCaps(), new InputFilter.LengthFilter(getResources().getInteger(R.integer.cardholder__max_length)) });

        // The one-argument Html.fromHtml is used below API N, and the two-argument form with
        // legacy mode is used from N on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            info3dsTextView.setText(Html.fromHtml(getString(R.string.fr_payment_3ds_info)));
        } else {
            info3dsTextView.setText(Html.fromHtml(getString(R.string.fr_payment_3ds_info), Html.FROM_HTML_MODE_LEGACY));
        }

        // The presenter gets the view only after the filters and texts are set up, so any callback
        // it makes at bind time finds the views ready.
        getPresenter().bindView(this);

        // A PAN field already disabled (existing card) gets no keyboard. Subclasses can turn the
        // keyboard off through needShowKeyboard.
        if (needShowKeyboard() && panEditTextFormatted.isEnabled()) {
            showKeyboard(panEditTextFormatted);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // очистка при возврате назад
        cvcEditTextFormatted.getText().clear();
    }

    @Override
    public void onDestroyView() {
        // Unbinding comes before super so the presenter stops calling into views that are about to
        // be destroyed.
        getPresenter().unbindView();
        super.onDestroyView();
    }

    // region OnActivityResult

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // результат сканирования карты
        switch (requestCode) {
            case REQUEST_SCAN_CARD_CODE:
                // A cancelled scan or a result without the scan extra falls through to super.
                if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                    CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
                    panEditTextFormatted.setText(scanResult.cardNumber);
                    if (scanResult.isExpiryValid()) {
                        // Month and two-digit year are packed with no separator, for example month
                        // 3 and year 2027 give "03" + (2027 % 100 = 27) = "0327".
                        expiryEditTextFormatted.setText(String.format(Locale.US, "%02d%02d", scanResult.expiryMonth, scanResult.expiryYear % 100));
                    } else {
                        // Cleared so an expiry from an earlier entry is not kept with the newly
                        // scanned number.
                        expiryEditTextFormatted.getText().clear();
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    // endregion

    // region Methods - IBaseCardView

    @Override
    public void setActionBarTitle(@StringRes int title) {
        actionBarTitle.setText(title);
    }

    @Override
    public void setCard(CardBasicDTO card) {
        // In existing-card mode the number is fixed, so scanning is not offered.
        scanCardImageButton.setVisibility(View.GONE);

        // The flag must be set before setText, because setText fires onPanTextChanged, and with
        // the flag set the displayed card name is not sent to the presenter as a PAN.
        initWithCardId = true;
        // The mask is swapped before the text is set, so the text built from the card's title and
        // PAN is formatted by this mask instead of the one the field started with.
        panEditTextFormatted.setMask("zzzzzzzzzzzzzzzzzzzzzzzzz");
        panEditTextFormatted.setText(CardsUtils.getCardName(card.getTitle(), card.getPan(), 17));
        panEditTextFormatted.setEnabled(false);

        expiryEditTextFormatted.setText(card.getExpiry());
        expiryEditTextFormatted.setEnabled(false);

        cardholderEditText.setText(card.getCardholder());

        // Posted so focus and the keyboard are requested after the view has been laid out.
        cvcEditTextFormatted.post(() -> showKeyboard(cvcEditTextFormatted));
    }

    @Override
    public void showCardScanIcon() {
        scanCardImageButton.setVisibility(View.VISIBLE);
        // The scan button and the bank logo are shown as alternatives: showing one hides the
        // other.
        bankLogoImageView.setVisibility(View.GONE);
    }

    @Override
    public void showBrandIcon(int resId) {
        brandImageView.setImageResource(resId);
    }

    @Override
    public void showBankLogo(int resId) {
        scanCardImageButton.setVisibility(View.GONE);
        bankLogoImageView.setImageResource(resId);
        bankLogoImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBankLogo() {
        scanCardImageButton.setVisibility(View.GONE);
        bankLogoImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBankLogoImage(Bitmap image) {
        // A null bitmap leaves the current logo in place.
        if (image != null) {
            bankLogoImageView.setImageBitmap(image);
        }
    }

    @Override
    public void showCardholderField() {
        cardholderInputLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCardholderField() {
        cardholderInputLayout.setVisibility(View.GONE);
        // Cleared so a hidden field carries no old value into onNextClicked.
        cardholderEditText.getText().clear();
    }

    @Override
    public void showPanError(int resId) {
        showFieldError(panInputLayout, resId);
    }

    @Override
    public void showPanError(String error) {
        showFieldError(panInputLayout, error);
    }

    @Override
    public void showExpiryError(int resId) {
        showFieldError(expiryInputLayout, resId);
    }

    @Override
    public void showCvcError(int resId) {
        showFieldError(cvcInputLayout, resId);
    }

    @Override
    public void showCardholderError(int resId) {
        showFieldError(cardholderInputLayout, resId);
    }

    /**
     * Resolves the string resource and uses the String overload, so both paths set the error the
     * same way.
     */
    protected void showFieldError(TextInputLayout parent, @StringRes int message) {
        showFieldError(parent, getString(message));
    }

    protected void showFieldError(TextInputLayout parent, String message) {
        parent.setError(message);
    }

    @Override
    public void startCameraScan() {
        // When permission is missing, the scan starts later from onRequestPermissionsResult, but
        // only if it is granted.
        if (isCameraPermissionDenied()) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } else {
            startCardScanner();
        }
    }

    @Override
    public void startNfcScan() {
        // Filling the PAN here fires onPanTextChanged, so the scanned number reaches the presenter
        // the same way as a typed one.
        NfcScanDialogFragment.show(getFragmentManager(), (pan, validThru, cardholder) -> {
            panEditTextFormatted.setText(pan);
            expiryEditTextFormatted.setText(validThru);
            cardholderEditText.setText(cardholder);
        });
    }

    // endregion

    // region Abstract methods

    @NonNull
    protected abstract IBaseCardPresenter getPresenter();

    /**
     * Subclasses override this to return false when the keyboard should not open on the PAN field
     * at start.
     */
    protected boolean needShowKeyboard() {
        return true;
    }

    // endregion

    // region Binding methods

    @OnTextChanged(R.id.pan_edit_text)
    protected void onPanTextChanged() {
        // убираем ошибку
        panInputLayout.setErrorEnabled(false);
        // In existing-card mode the field holds a display name, not a number, so nothing is
        // forwarded.
        if (!initWithCardId) {
            getPresenter().onPanChanged(panEditTextFormatted.getTextWithoutMask());
        }
    }

    @OnFocusChange(R.id.pan_edit_text)
    protected void onPanFocusChanged(boolean hasFocus) {
        // Validation runs when focus leaves the field, and is skipped in existing-card mode.
        if (!hasFocus && !initWithCardId) {
            getPresenter().validatePan(panEditTextFormatted.getTextWithoutMask());
        }
    }

    @OnTextChanged(R.id.expiry_edit_text)
    protected void onExpiryTextChanged() {
        // убираем ошибку
        expiryInputLayout.setErrorEnabled(false);
        String expiry = expiryEditTextFormatted.getTextWithoutMask();
        // Auto-advance happens only at four digits. For example, "0327", if the presenter accepts
        // it, moves focus to the CVC field with the cursor at its end, while an invalid value
        // keeps focus here.
        if (expiry.length() == 4) {
            if (getPresenter().validateExpiry(expiry)) {
                cvcEditTextFormatted.requestFocus();
                cvcEditTextFormatted.setSelection(cvcEditTextFormatted.getText().length());
            }
        }
    }

    @OnFocusChange(R.id.expiry_edit_text)
    protected void onExpiryFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            getPresenter().validateExpiry(expiryEditTextFormatted.getTextWithoutMask());
        }
    }

    @OnTextChanged(R.id.cvc_edit_text)
    protected void onCvcTextChanged() {
        // убираем ошибку
        cvcInputLayout.setErrorEnabled(false);
        String cvc = cvcEditTextFormatted.getTextWithoutMask();
        // At three digits, a valid CVC moves focus on to the cardholder field, but only if that
        // field is visible.
        if (cvc.length() == 3) {
            if (getPresenter().validateCvc(cvc)) {
                if (cardholderInputLayout.getVisibility() == View.VISIBLE) {
                    cardholderEditText.requestFocus();
                    cardholderEditText.setSelection(cardholderEditText.getText().length());
                }
            }
        }
    }

    @OnFocusChange(R.id.cvc_edit_text)
    protected void onCvcFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            String cvc = cvcEditTextFormatted.getTextWithoutMask();
            getPresenter().validateCvc(cvc);
        }
    }

    @OnTextChanged(R.id.cardholder_edit_text)
    protected void onCardholderTextChanged() {
        // убираем ошибку
        cardholderInputLayout.setErrorEnabled(false);
    }

    @OnFocusChange(R.id.cardholder_edit_text)
    protected void onCardholderFocusChanged(boolean hasFocus) {
        // The name is trimmed before validation, so surrounding spaces never count against it.
        String cardholder = cardholderEditText.getText().toString().trim();
        if (!hasFocus) {
            getPresenter().validateCardholder(cardholder);
        }
    }

    @OnClick(R.id.scan_card_button)
    protected void onScanCardClicked() {
        // This fragment is passed as the OnChooseScanTypeListener that receives the scan type
        // picked in the dialog.
        CardScanDialogFragment.show(this, getFragmentManager());
    }

    // endregion

    // region Permission result

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                // An empty grantResults array, which comes from an interrupted request, is treated
                // the same as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCardScanner();
                } else {
                    // On refusal a dialog offers OK to dismiss, or a button that opens this app's
                    // system settings page so the permission can be granted by hand.
                    new InfoDialogBuilder(getFragmentManager())
                            .setMessage(getString(R.string.permission_camera_no))
                            .setLeftButtonCaption(getString(android.R.string.ok))
                            .setLeftButtonAction(DismissInterface::_dismiss)
                            .setRightButtonCaption("Настройки")
                            .setRightButtonAction((DismissInterface dialog) -> {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The URI takes the form package:<this app's package name>, which
                                // the app details settings screen needs to find the app.
                                Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                                intent.setData(uri);
                                getContext().startActivity(intent);
                            }).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    // endregion

    // region Private methods

    private void startCardScanner() {
        Application.applicationComponent().analytics().logClickEvent("scan_card");
        // запускаем активность сканирования карты
        Intent scanIntent = new Intent(getActivity(), CardIOActivity.class);
        // The extras hide the card.io logo, keep the app theme, and skip both manual entry and the
        // confirmation screen. The result comes back to onActivityResult under
        // REQUEST_SCAN_CARD_CODE.
        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true);
        startActivityForResult(scanIntent, REQUEST_SCAN_CARD_CODE);
    }

    protected boolean isCameraPermissionDenied() {
        // Only an explicit DENIED result from checkSelfPermission triggers a permission request.
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED;
    }

    // endregion

    // region Click handlers


    @OnClick(R.id.cvc_info_image_view)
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
        // Captured before the dialog opens, so that the OK action reopens the keyboard on
        // focusedView only if it was open when the dialog was shown.
        boolean isKeyboardOpen = isKeyboardOpen();
        new InfoDialogBuilder(getChildFragmentManager())
                .setTitle(getString(R.string.fr_cardform_3dsecure_dialog_title))
                .setMessage(getString(R.string.fr_cardform_3dsecure_dialog_message))
                .setButtonCaption(getString(android.R.string.ok))
                .setButtonAction((DismissInterface infoDialog) -> {
                    infoDialog._dismiss();
                    if (isKeyboardOpen) {
                        showKeyboard(focusedView);
                    }
                })
                .repeatActionOnClose()
                .show();
    }

    @OnClick(R.id.next_button)
    protected void onNextClicked() {
        // Fields are checked in form order: PAN, expiry, CVC, then cardholder. The first one that
        // fails gets focus and stops the submit, so only one field's error is acted on at a time.
        String pan = panEditTextFormatted.getTextWithoutMask();
        if (!getPresenter().validatePan(pan)) {
            // In existing-card mode the PAN field is disabled, so focus is not moved to it.
            if(!initWithCardId){
                panEditTextFormatted.requestFocus();
            }
            return;
        }

        String expiry = expiryEditTextFormatted.getTextWithoutMask();
        if (!getPresenter().validateExpiry(expiry)) {
            expiryEditTextFormatted.requestFocus();
            return;
        }

        String cvc = cvcEditTextFormatted.getTextWithoutMask();
        if (!getPresenter().validateCvc(cvc)) {
            cvcEditTextFormatted.requestFocus();
            return;
        }

        String cardholder = cardholderEditText.getText().toString().trim();
        if (!getPresenter().validateCardholder(cardholder)) {
            cardholderEditText.requestFocus();
            return;
        }

        // A new card sends all four values. An existing card omits the PAN and sends only the
        // values the user can change.
        if (!initWithCardId) {
            getPresenter().setSrcCard(pan, expiry, cvc, cardholder);
        } else {
            getPresenter().setSrcCardId(expiry, cvc, cardholder);
        }
    }

    // endregion

}
