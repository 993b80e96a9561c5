/*
 * Collects the destination card for a card-to-card payment. The user types or scans a PAN and,
 * when the presenter shows the field, a cardholder name; alternatively the presenter fills in a
 * saved card through setCard. Edits, focus loss and the Next click are forwarded to the injected
 * presenter, which validates them and calls back through the view methods to show errors, brand
 * and bank logos and the cardholder field. The presenter is bound in onViewCreated and unbound in
 * onDestroyView. Scanning starts from a chooser dialog that reaches startCameraScan or
 * startNfcScan; the camera path checks the permission first and receives the number in
 * onActivityResult.
 */
package com.renbetor.sendme.view.payment.card2card.dst;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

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

import javax.inject.Inject;

public class Card2CardDstCardFragment extends BasePaymentChildFragment implements ICard2CardDstCardView,
        CardScanDialogFragment.OnChooseScanTypeListener {

    /**
     * Matched in onRequestPermissionsResult; results with any other request code are handed to the
     * superclass.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 12312;

    /**
     * Matched in onActivityResult to pick out the card scanner's result from other activity
     * results.
     */
    private static final int REQUEST_SCAN_CARD_CODE = 12313;

    @BindView(R.id.scan_card_button)
    protected ImageButton scanCardImageButton;
    @BindView(R.id.bank_logo_image_view)
    protected ImageView bankLogoImageView;
    @BindView(R.id.pan_input_layout)
    protected TextInputLayout panInputLayout;
    @BindView(R.id.pan_edit_text)
    protected EditTextFormatted panEditTextFormatted;
    @BindView(R.id.brand_image_view)
    protected ImageView brandImageView;
    @BindView(R.id.cardholder_input_layout)
    protected TextInputLayout cardholderInputLayout;
    @BindView(R.id.cardholder_edit_text)
    protected EditText cardholderEditText;

    @BindView(R.id.next_button)
    protected Button nextButton;

    @Inject
    protected ICard2CardDstCardPresenter presenter;

    /**
     * Set by setCard and never reset in this class. While true, the PAN field shows a card name
     * rather than a number, so the PAN listeners skip validation and Next submits only the
     * cardholder through setDstCardId.
     */
    protected boolean initWithCardId = false;

    public static Card2CardDstCardFragment newInstance() {
        return new Card2CardDstCardFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before any view exists, so presenter is already set when
        // onViewCreated binds it.
        getPaymentComponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_payment_c2c_dst_card, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Typed cardholder text is upper-cased and cut to the length held in the integer resource.
        InputFilter[] inputFilters = new InputFilter[] {new InputFilter.AllCaps(), new InputFilter.LengthFilter(getResources().getInteger(R.integer.cardholder__max_length))};
        cardholderEditText.setFilters(inputFilters);
        // The presenter is bound only after the views are bound and the filters are set, so its
        // callbacks such as showCardholderField act on live views.
        presenter.bindView(this);
        showKeyboard(panEditTextFormatted);
    }

    @Override
    public void onDestroyView() {
        // The presenter is unbound before the superclass teardown runs, so the presenter stops
        // calling view methods first.
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a scanner result that carries the card.io extra is handled here. A scan that
        // returns no data, or any other request code, goes to the superclass.
        if (requestCode == REQUEST_SCAN_CARD_CODE && data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            CreditCard card = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
            if (card != null) {
                // Setting the text fires onPanTextChanged, so a scanned number takes the same
                // presenter path as typed input.
                panEditTextFormatted.setText(card.cardNumber);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnTextChanged(value = R.id.pan_edit_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void onPanTextChanged() {
        // Any shown PAN error is cleared on every edit; it returns only when a later validation
        // fails.
        panInputLayout.setErrorEnabled(false);

        // In saved-card mode the field holds a display name, so it is neither parsed nor
        // validated.
        if (!initWithCardId) {
            String pan = panEditTextFormatted.getTextWithoutMask();

            presenter.onPanChanged(pan);

            // The cursor auto-advances only when the cardholder field is visible and at least 16
            // characters are entered. For example, at 15 characters nothing happens; at 16 a valid
            // PAN moves focus to the cardholder field with the cursor at the end of any existing
            // text.
            if (cardholderInputLayout.getVisibility() == View.VISIBLE && pan.length() >= 16) {
                if(presenter.validatePan(pan)) {
                    cardholderEditText.requestFocus();
                    cardholderEditText.setSelection(cardholderEditText.getText().length());
                }
            }
        }
    }

    @OnFocusChange(R.id.pan_edit_text)
    protected void onPanFocusChanged(boolean hasFocus) {
        // Validation runs on focus loss so the presenter can report errors. The boolean result is
        // not used here.
        if (!hasFocus && !initWithCardId) {
            String pan = panEditTextFormatted.getTextWithoutMask();
            presenter.validatePan(pan);
        }
    }

    @OnTextChanged(value = R.id.cardholder_edit_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void onCardholderTextChanged() {
        cardholderInputLayout.setErrorEnabled(false);
    }

    @OnFocusChange(R.id.cardholder_edit_text)
    protected void onCardholderFocusChanged(boolean hasFocus) {
        // The name is trimmed before validation, so leading and trailing spaces never reach the
        // presenter.
        String cardholder = cardholderEditText.getText().toString().trim();
        if (!hasFocus) {
            presenter.validateCardholder(cardholder);
        }
    }

    @OnClick(R.id.scan_card_button)
    protected void onScanCardClicked() {
        // The fragment passes itself as the OnChooseScanTypeListener that receives the scan type
        // the user picks.
        CardScanDialogFragment.show(this, getFragmentManager());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults array, which is returned when the request is interrupted, is
            // treated the same as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCardScanner();
            } else {
                // On denial the left button only dismisses the dialog. The right button opens this
                // app's system details screen, where the camera permission can be granted.
                new InfoDialogBuilder(getFragmentManager())
                        .setMessage(getString(R.string.permission_camera_no))
                        .setLeftButtonCaption(getString(android.R.string.ok))
                        .setLeftButtonAction(DismissInterface::_dismiss)
                        .setRightButtonCaption("Настройки")
                        .setRightButtonAction((DismissInterface _dismiss) -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // ACTION_APPLICATION_DETAILS_SETTINGS needs a "package:" URI naming
                            // the app whose details are shown.
                            intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                            getContext().startActivity(intent);
                        }).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void startCardScanner() {
        // The click event is logged before the scanner starts, even if the scanner returns
        // nothing.
        Application.applicationComponent().analytics().logClickEvent("scan_card");

        Intent intent = new Intent(getActivity(), CardIOActivity.class);
        // These extras hide the card.io logo, keep the app theme, remove manual entry and skip the
        // confirmation screen, so a recognised number comes straight back to onActivityResult.
        intent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);
        intent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);
        intent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);
        intent.putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true);
        startActivityForResult(intent, REQUEST_SCAN_CARD_CODE);
    }

    protected boolean isCameraPermissionDenied() {
        // Returns true only when checkSelfPermission reports PERMISSION_DENIED.
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED;
    }

    @OnClick(R.id.next_button)
    protected void onNextClicked() {
        if (!initWithCardId) {
            String pan = panEditTextFormatted.getTextWithoutMask();
            // The PAN is checked before the cardholder. The first field that fails receives focus
            // and the submit stops there.
            if (!presenter.validatePan(pan)) {
                panEditTextFormatted.requestFocus();
                return;
            }

            String cardholder = cardholderEditText.getText().toString().trim();
            if (!presenter.validateCardholder(cardholder)) {
                cardholderEditText.requestFocus();
                return;
            }

            // Both values are sent only after both pass validation.
            presenter.setDstCard(pan, cardholder);
        } else {
            // A saved card needs only the cardholder name; the card itself is not passed from
            // here.
            String cardholder = cardholderEditText.getText().toString().trim();
            if (!presenter.validateCardholder(cardholder)) {
                cardholderEditText.requestFocus();
                return;
            }

            presenter.setDstCardId(cardholder);
        }
    }

    @Override
    public void setCard(CardBasicDTO card) {
        // The scan button is hidden because a saved card's number is not editable.
        scanCardImageButton.setVisibility(View.GONE);

        // The flag is set before setText below, so the onPanTextChanged that setText fires skips
        // PAN handling.
        initWithCardId = true;

        panEditTextFormatted.setEnabled(false);
        // The mask is replaced before the text is set, so the card name is formatted by the new
        // mask rather than the card-number one.
        panEditTextFormatted.setMask("zzzzzzzzzzzzzzzzzzzzzzzzz");
        panEditTextFormatted.setText(CardsUtils.getCardName(card.getTitle(), card.getPan(), 15));

        cardholderEditText.setText(card.getCardholder());
        if (cardholderInputLayout.getVisibility() == View.VISIBLE) {
            // Posted to the view's queue so the keyboard is requested after work already pending
            // on that view, not during this call.
            cardholderEditText.post(() -> showKeyboard(cardholderEditText));
        }
    }

    @Override
    public void showCardScanIcon() {
        // The scan button and the bank logo share the same place, so showing one hides the other;
        // showBankLogo does the reverse.
        scanCardImageButton.setVisibility(View.VISIBLE);
        bankLogoImageView.setVisibility(View.GONE);
    }

    @Override
    public void showBrandIcon(int res) {
        brandImageView.setImageResource(res);
    }

    @Override
    public void showBankLogo(int res) {
        scanCardImageButton.setVisibility(View.GONE);
        bankLogoImageView.setImageResource(res);
        bankLogoImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBankLogo() {
        scanCardImageButton.setVisibility(View.GONE);
        // Shows whatever image the logo view already holds.
        bankLogoImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBankLogoImage(Bitmap logo) {
        // A non-null logo is reported to the presenter. The keyboard is shown again only while the
        // PAN is still editable, which excludes saved-card mode.
        if (logo != null) {
            bankLogoImageView.setImageBitmap(logo);
            bankLogoImageView.setVisibility(View.VISIBLE);

            presenter.setCardLogoExist(true);

            if (panEditTextFormatted.isEnabled()) {
                showKeyboard(panEditTextFormatted);
            }
        } else {
            // INVISIBLE rather than GONE keeps the logo's space in the layout.
            bankLogoImageView.setVisibility(View.INVISIBLE);
            bankLogoImageView.setImageBitmap(null);
        }
    }

    @Override
    public void showCardholderField() {
        // The visibility check skips calls that would change nothing.
        if (cardholderInputLayout.getVisibility() != View.VISIBLE) {
            cardholderInputLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideCardholderField() {
        if (cardholderInputLayout.getVisibility() != View.GONE) {
            cardholderInputLayout.setVisibility(View.GONE);
            // Clearing the text means a hidden field submits "" in onNextClicked, not a name left
            // over from before.
            cardholderEditText.getText().clear();
        }
    }

    @Override
    public void showPanError(int resId) {
        // The error stays until the next edit of the field clears it in onPanTextChanged.
        showFieldError(panInputLayout, resId);
    }

    @Override
    public void showCardholderError(int resId) {
        showFieldError(cardholderInputLayout, resId);
    }

    protected void showFieldError(TextInputLayout textInputLayout, @StringRes int resStringId) {
        textInputLayout.setError(getString(resStringId));
    }

    @Override
    public void startCameraScan() {
        // When the permission is missing, the scanner starts later from
        // onRequestPermissionsResult, and only if the permission is granted.
        if (isCameraPermissionDenied()) {
            requestPermissions(new String[] { Manifest.permission.CAMERA }, REQUEST_CAMERA_PERMISSION);
        } else {
            startCardScanner();
        }
    }

    @Override
    public void startNfcScan() {
        // Setting the PAN fires onPanTextChanged, the same as typing does. The cardholder is
        // filled even if its field is hidden.
        NfcScanDialogFragment.show(getFragmentManager(), (pan, expiryDate, cardholder) -> {
            panEditTextFormatted.setText(pan);
            cardholderEditText.setText(cardholder);
        });
    }
}
