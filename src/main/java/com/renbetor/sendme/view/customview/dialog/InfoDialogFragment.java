/*
 * Shows a one-button dialog whose title, message, caption, warning icon and repeat-on-dismiss flag
 * come from the arguments Bundle built by newInstance. onCreateDialog drops the window title bar,
 * onCreateView inflates the layout, onViewCreated binds the views and copies the arguments into
 * them, and onStart sizes the window to its content. A close click goes to the listener set
 * through setOnCloseListener, which receives this fragment as a DismissInterface so it can close
 * it. When no listener is set, the click dismisses the dialog directly.
 */
package com.renbetor.sendme.view.customview.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.kgz.p2p.R;

public class InfoDialogFragment extends DialogFragment implements DismissInterface {

    @BindView(com.renbetor.sendme.R.id.infoalert)ImageView infoAlert;
    @BindView(com.renbetor.sendme.R.id.dialog_title)TextView title;
    @BindView(com.renbetor.sendme.R.id.dialog_message)TextView message;
    @BindView(R.id.close_button)Button button;

    /**
     * Held only in this field, not in the arguments, so an instance the framework creates anew
     * starts with it null.
     */
    DismissInterface.OnClickListener listener;

    boolean repeatActionOnDismiss = false;

    public void setOnCloseListener(DismissInterface.OnClickListener listener)
    {
        this.listener = listener;
    }

    /**
     * Null strings are stored as well, so containsKey is true for every key and a null title or
     * caption is later set as empty text.
     */
    public static InfoDialogFragment newInstance(String title, String msg, String button, boolean warning, boolean repeatLeftActionOnDismiss) {
        InfoDialogFragment f = new InfoDialogFragment();
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("message", msg);
        b.putString("button", button);
        b.putBoolean("warn", warning);
        b.putBoolean("repeatActionOnDismiss", repeatLeftActionOnDismiss);
        f.setArguments(b);
        return f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the window gets content, which is why it is called
        // here, before the view from onCreateView is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(com.renbetor.sendme.R.layout.dialog_info, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        if(getArguments() != null) {
            if (getArguments().containsKey("title"))
                title.setText(getArguments().getString("title"));
            if (getArguments().containsKey("message"))
                message.setText(getArguments().getString("message"));
            if (getArguments().containsKey("button"))
                button.setText(getArguments().getString("button"));
            // The red icon replaces the inflated image only when warn is true; otherwise the
            // layout's icon stays.
            if (getArguments().containsKey("warn") && getArguments().getBoolean("warn"))
                infoAlert.setImageResource(com.renbetor.sendme.R.drawable.icon_alert_red);

            if (getArguments().containsKey("repeatActionOnDismiss") && getArguments().getBoolean("repeatActionOnDismiss"))
                repeatActionOnDismiss = true;

        }

        // Tests the text that was actually set, so a missing, null or empty title all hide the
        // title view.
        if (TextUtils.isEmpty(title.getText()))
        {
            title.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {

            // Done in onStart, once getDialog() returns the created dialog; WRAP_CONTENT in both
            // directions makes the window only as large as the layout.
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @OnClick(R.id.close_button)
    protected void onCloseClicked() {
        // A listener replaces the default dismiss, so it must call _dismiss itself if the dialog
        // should close.
        if(listener!=null) {
            listener.click(this);
        } else {
            dismiss();
        }
    }


    /**
     * With repeat on and a listener set, the listener runs on every dismiss while the fragment is
     * added, including one started by the close button, and super.onDismiss is skipped. The
     * dismiss of a fragment already gone, as after a configuration change, skips the listener.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if(listener!=null && repeatActionOnDismiss && isAdded()) {
            listener.click(this);
        } else
        super.onDismiss(dialog);

    }

    @Override
    public void _dismiss()
    {
        // Lets listeners, which see only a DismissInterface, close this fragment.
        dismiss();
    }

    public interface OnClickListener {
        void click();
    }
}
