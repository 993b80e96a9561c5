/*
 * Dialog that shows a push notification's title and message, taken either from the arguments given
 * to newInstance(title, message) or, when it is created with no arguments, from
 * StoredPushNotification. The choice rests on whether getArguments() is null, both when the texts
 * are set and when close is pressed, so only the no-argument form deletes the stored push. Views
 * are bound with ButterKnife in onViewCreated and unbound in onDestroyView.
 */
package com.renbetor.sendme.view.pushnotifications;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renbetor.sendme.R;
import com.renbetor.sendme.data.StoredPushNotification;

/**
 * Shows a push notification. Without arguments it shows the stored push and forgets it on close.
 */
public class PushNotificationDialogFragment extends DialogFragment {

    /**
     * Bundle keys shared by newInstance and onViewCreated; both sides must use the same key or the
     * text is lost.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    @BindView(R.id.dialog_title)
    TextView title;

    @BindView(R.id.dialog_message)
    TextView message;

    private Unbinder unbinder;

    public static PushNotificationDialogFragment newInstance() {
        return new PushNotificationDialogFragment();
    }

    public static PushNotificationDialogFragment newInstance(String title, String message) {
        PushNotificationDialogFragment fragment = new PushNotificationDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must come before the dialog's content is set, so the window title is
        // turned off here; the layout carries its own title view.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_push_notification, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // title and message are null until this call.
        unbinder = ButterKnife.bind(this, view);

        // The two-argument newInstance always sets arguments, even for null strings, so such a
        // dialog shows empty text rather than the stored push.
        if (getArguments() != null) {
            title.setText(getArguments().getString(ARG_TITLE));
            message.setText(getArguments().getString(ARG_MESSAGE));
        } else {
            StoredPushNotification storedPushNotification = new StoredPushNotification(getContext());
            title.setText(storedPushNotification.getTitleOfStoredPush());
            message.setText(storedPushNotification.getMessageOfStoredPush());
        }
    }

    @Override
    public void onDestroyView() {
        // unbinder is null if onViewCreated never bound the views.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.close_button)
    protected void onCloseClicked() {
        // The stored push has been seen, so it is not shown again.
        if (getArguments() == null) {
            new StoredPushNotification(getContext()).deleteStoredPush();
        }
        dismiss();
    }
}
