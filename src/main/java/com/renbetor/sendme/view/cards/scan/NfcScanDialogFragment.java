/*
 * Shows a full-screen, transparent dialog that reads a contactless EMV payment card over NFC and
 * passes its number, expiry and holder name to a listener. Each time the fragment resumes it
 * checks whether NFC is on: if it is off, the scan layout is hidden and an info dialog offers the
 * system settings; if it is on, reader mode is enabled, and it is disabled again in onPause. The
 * reader callback does not run on the UI thread, so each tag is read there through IsoDep and
 * EmvParser, and results or error toasts are posted back through safeRunOnUiThread.
 */
package com.renbetor.sendme.view.cards.scan;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.devnied.emvnfccard.exception.CommunicationException;
import com.github.devnied.emvnfccard.model.EmvCard;
import com.github.devnied.emvnfccard.parser.EmvParser;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.customview.ToastBuilder;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class NfcScanDialogFragment extends DialogFragment {

	@BindView(R.id.nfc_layout)
	View nfcLayout;

	private NfcAdapter nfcAdapter;
	/**
	 * Set only by newIntance; if it is null, a successful scan still closes the dialog but its
	 * data goes nowhere.
	 */
	private OnCardScanListener onCardScanListener = null;

	public static NfcScanDialogFragment newIntance(OnCardScanListener listener) {
		NfcScanDialogFragment dialogFragment = new NfcScanDialogFragment();
		dialogFragment.onCardScanListener = listener;
		return dialogFragment;
	}

	/**
	 * The simple class name is used as the fragment tag.
	 */
	public static void show(FragmentManager manager, OnCardScanListener listener) {
		NfcScanDialogFragment dialogFragment = newIntance(listener);
		dialogFragment.show(manager, NfcScanDialogFragment.class.getSimpleName());
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nfcAdapter = NfcAdapter.getDefaultAdapter(getContext());
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_nfc, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);
	}

	@Override
	public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		if (dialog.getWindow() != null) {
			// Removing the title must happen before content is attached, which is why it is done
			// here rather than in onCreateView.
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		return dialog;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null && dialog.getWindow() != null) {
			// Done in onStart because the window gets its size only once the dialog is shown; this
			// makes it fill the screen.
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Coming back from the settings screen resumes the fragment again, so NFC state is checked
		// afresh on each return.
		if (!nfcAdapter.isEnabled()) {
			nfcLayout.setVisibility(View.GONE);
			showEnabledNfcDialog();
		} else {
			nfcLayout.setVisibility(View.VISIBLE);
			// Reader mode needs API 19; on older devices the layout is shown but nothing listens
			// for cards.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				startNfc();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			stopNfc();
		}
	}

	@OnClick(com.renbetor.kgz.p2p.R.id.close_button)
	protected void onCloseClicked() {
		dismiss();
	}

	/**
	 * The left button opens settings and leaves both dialogs open; the right button closes the
	 * info dialog and then this fragment.
	 */
	protected void showEnabledNfcDialog() {
		new InfoDialogBuilder(getFragmentManager())
				.setMessage("NFC Disabled")
				.setLeftButtonCaption("Настройки")
				.setLeftButtonAction((DismissInterface dialog) -> openSettings())
				.setRightButtonCaption("Отмена")
				.setRightButtonAction((DismissInterface dialog) -> {
					dialog._dismiss();
					dismiss();
				}).repeatRightActionOnClose()
				.show();
	}

	protected void openSettings() {
		try {
			// The NFC-specific settings screen exists from API 16; older versions fall back to
			// wireless settings. If no activity handles the intent, the error is only logged.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				startActivity(new Intent(android.provider.Settings.ACTION_NFC_SETTINGS));
			} else {
				startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
			}
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	protected void startNfc() {
		// Only NFC-A tags are polled, and the NDEF check is skipped so the tag is handed over
		// without being probed for NDEF first.
		int readerFlag = NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK;

		Bundle bundle = new Bundle();
		// The system checks that the card is still present at this interval, in milliseconds.
		bundle.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 5000);

		nfcAdapter.enableReaderMode(getActivity(), tag -> {
			try {
				EmvCard emvCard = parseCard(tag);
				// A card without an expiry date counts as a failed read and goes to the same error
				// toast as I/O errors.
				if (emvCard == null || emvCard.getExpireDate() == null) {
					throw new IOException("Card data is incomplete");
				}
				safeRunOnUiThread(() -> {
					String cardNumber = emvCard.getCardNumber();
					// Month and two-digit year, four digits with no separator; Locale.US keeps the
					// digits ASCII.
					String expDate = new SimpleDateFormat("MMyy", Locale.US).format(emvCard.getExpireDate());
					// First and last name are joined with one space only when both are present; if
					// only one is present it is used alone, and if neither is, the result is an
					// empty string.
					StringBuilder holderNameBuilder = new StringBuilder();
					if (!TextUtils.isEmpty(emvCard.getHolderFirstname())) {
						holderNameBuilder.append(emvCard.getHolderFirstname());
					}
					if (!TextUtils.isEmpty(emvCard.getHolderLastname())) {
						if (holderNameBuilder.length() > 0) {
							holderNameBuilder.append(" ");
						}
						holderNameBuilder.append(emvCard.getHolderLastname());
					}
					String holderName = holderNameBuilder.toString();

					if (onCardScanListener != null) {
						onCardScanListener.onCardScanned(cardNumber, expDate, holderName);
					}
					// Runs after the listener, so the dialog closes even when there is no
					// listener.
					dismiss();
				});
			} catch (IOException e) {
				safeRunOnUiThread(() -> new ToastBuilder(getContext())
						.setMessage("Не удалось распознать карту.\nПопробуйте ещё раз.")
						.setErrorStatus()
						.setDuration(Toast.LENGTH_LONG)
						.show());
				e.printStackTrace();
			}
		}, readerFlag, bundle);
	}

	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	protected void stopNfc() {
		nfcAdapter.disableReaderMode(getActivity());
	}

	/**
	 * The connection is opened before the parser is built, and finally closes it even when
	 * readEmvCard throws.
	 */
	private EmvCard parseCard(Tag tag) throws IOException {

		IsoDep isoDep = IsoDep.get(tag);
		isoDep.connect();

		// Each command APDU from the parser is sent through the open IsoDep link, and an
		// IOException becomes the parser's CommunicationException.
		final EmvParser parser = new EmvParser(cApdu -> {
			try {
				return isoDep.transceive(cApdu);
			} catch (IOException e) {
				throw new CommunicationException(e.getMessage());
			}
		}, true);
		try {
			return parser.readEmvCard();
		} finally {
			try {
				isoDep.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Does nothing once the fragment has no activity, such as after it has been detached.
	 */
	private void safeRunOnUiThread(Runnable runnable) {
		Activity activity = getActivity();
		if (activity != null) {
			activity.runOnUiThread(runnable);
		}
	}

	public interface OnCardScanListener {
		/**
		 * expDate is in MMyy form, and holderName may be empty.
		 */
		void onCardScanned(String number, String expDate, String holderName);
	}
}
