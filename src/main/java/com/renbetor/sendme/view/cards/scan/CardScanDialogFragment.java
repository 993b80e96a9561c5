/*
 * Shows the ways to scan a card as a dialog list and reports the user's choice to a listener.
 * onCreate builds the options: camera scanning always, and NFC scanning only when the device has a
 * default NFC adapter. Tapping a row runs that option's action, which calls the listener if one is
 * set. When only one option exists, onResume runs it at once and dismisses the dialog, so no
 * choice is shown. The listener is passed in directly and, when it is a fragment, is also set as
 * the target fragment so it can be found again after recreation.
 */
package com.renbetor.sendme.view.cards.scan;

import android.app.Dialog;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CardScanDialogFragment extends DialogFragment {

    private CardScanAdapter adapter;
    /**
     * Not saved in the fragment's state. After the system recreates the dialog it is null until
     * onCreate restores it from the target fragment.
     */
    private OnChooseScanTypeListener onChooseScanTypeListener = null;

    public static CardScanDialogFragment newInstance(@NonNull OnChooseScanTypeListener onChooseScanTypeListener) {
        CardScanDialogFragment cardTypeFragment = new CardScanDialogFragment();
        cardTypeFragment.onChooseScanTypeListener = onChooseScanTypeListener;
        // Only a fragment listener can be restored after recreation. Any other kind of listener is
        // null then, and the actions do nothing.
        if (onChooseScanTypeListener instanceof Fragment) {
            cardTypeFragment.setTargetFragment((Fragment) onChooseScanTypeListener, 0);
        }
        return cardTypeFragment;
    }

    /**
     * The tag is the class's simple name, so the dialog can be found in the fragment manager under
     * that name.
     */
    public static void show(@NonNull OnChooseScanTypeListener onChooseScanTypeListener, FragmentManager fragmentManager) {
        newInstance(onChooseScanTypeListener).show(fragmentManager, CardScanDialogFragment.class.getSimpleName());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (onChooseScanTypeListener == null && getTargetFragment() instanceof OnChooseScanTypeListener) {
            // Recreated by the system: the listener is not kept, but the fragment manager restores
            // the target fragment that it was
            onChooseScanTypeListener = (OnChooseScanTypeListener) getTargetFragment();
        }
        List<ScanType> preferences = new ArrayList<>();
        // Each action checks the listener when it runs, because the listener can still be null at
        // that point.
        preferences.add(new ScanType("Сфотографировать карту", o -> {
            if (onChooseScanTypeListener != null) {
                onChooseScanTypeListener.startCameraScan();
            }
        }));
        // getDefaultAdapter returns null on devices without NFC. On those devices the camera
        // option is the only entry, so onResume starts it straight away.
        if (NfcAdapter.getDefaultAdapter(getContext()) != null) {
            preferences.add(new ScanType("Сканировать по NFC", o -> {
                if (onChooseScanTypeListener != null) {
                    onChooseScanTypeListener.startNfcScan();
                }
            }));
        }
        adapter = new CardScanAdapter(getContext(), preferences);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setAdapter(adapter, (dialog, which) -> {
                    adapter.getItem(which).action.call(null);
                })
                .create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A single option needs no choice: run it right away
        if (adapter.getCount() == 1) {
            adapter.getItem(0).action.call(null);
            dismiss();
        }
    }

    /**
     * Shows each option's title in the platform's one-line list item.
     */
    private static class CardScanAdapter extends ArrayAdapter<ScanType> {

        public CardScanAdapter(@NonNull Context context, @NonNull List<ScanType> objects) {
            super(context, android.R.layout.simple_list_item_1, objects);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Reuses a recycled row view when the list passes one in, and inflates a new one only
            // when it does not.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            final TextView item = (TextView) convertView;
            final ScanType type = getItem(position);
            item.setText(type.title);
            return convertView;
        }
    }

    /**
     * One option in the list. action is a raw Action1, and neither action built in onCreate uses
     * its argument.
     */
    static class ScanType {
        final String title;
        final Action1 action;

        ScanType(String title, Action1 action) {
            this.title = title;
            this.action = action;
        }
    }

    /**
     * Implemented by whoever opens the dialog. Each chosen option calls exactly one of these
     * methods.
     */
    public interface OnChooseScanTypeListener {
        void startCameraScan();

        void startNfcScan();
    }
}
