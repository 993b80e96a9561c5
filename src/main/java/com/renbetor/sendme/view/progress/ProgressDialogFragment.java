/*
 * Shows a progress dialog that cannot be cancelled, using the dialog_progress layout with no title
 * and a transparent window background. The static show method creates a fresh instance, adds it to
 * the given FragmentManager under the class's simple name as tag, and returns it so the caller can
 * dismiss it later.
 */
package com.renbetor.sendme.view.progress;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.renbetor.sendme.R;

public class ProgressDialogFragment extends DialogFragment {

    public static ProgressDialogFragment newInstance() {

        return new ProgressDialogFragment();
    }

    /**
     * Показать диалог
     *
     * @param fragmentManager {@link FragmentManager}
     * @return {@link ProgressDialogFragment}
     */
    public static ProgressDialogFragment show(FragmentManager fragmentManager) {

        ProgressDialogFragment fragment = ProgressDialogFragment.newInstance();
        // The tag is the simple class name, so a shown dialog can be looked up by that tag.
        fragment.show(fragmentManager, ProgressDialogFragment.class.getSimpleName());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_progress, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // setCancelable(false) on a DialogFragment also applies to its dialog, so neither back
        // presses nor outside taps close it and only a dismiss call removes it.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to be called before the window gets its content, which is why it
        // happens here, while the dialog is being created, rather than after the view exists.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // set the background fully transparent
        if (dialog.getWindow() != null) {

            // A transparent window background means only what the layout itself draws is visible,
            // without the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }
}
