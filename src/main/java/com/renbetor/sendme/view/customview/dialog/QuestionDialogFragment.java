/*
 * Shows a two-button dialog built from the arguments Bundle of newInstance: a title, a message,
 * two captions and one repeat-on-dismiss flag per button. The lifecycle callbacks run in order:
 * onCreateDialog removes the window title bar, onCreateView inflates the layout, onViewCreated
 * binds the views and applies the arguments, and onStart sizes the window to its content. button1
 * is the left button and button2 the right. A click goes to that side's listener, which receives
 * this fragment as a DismissInterface, or dismisses the dialog when no listener is set. The repeat
 * flags change onDismiss so that closing the dialog reruns a button's listener.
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

import com.renbetor.sendme.R;

public class QuestionDialogFragment extends DialogFragment implements DismissInterface {

    @BindView(R.id.infoalert)
    ImageView infoAlert;
    @BindView(R.id.dialog_title)
    TextView title;
    @BindView(R.id.dialog_message)
    TextView message;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.button2)
    Button button2;

    /**
     * Kept only in these fields, not in the arguments, so they are null again in an instance the
     * framework recreates.
     */
    DismissInterface.OnClickListener leftListener;
    DismissInterface.OnClickListener rightListener;

    boolean repeatLeftActionOnDismiss = false;
    boolean repeatRightActionOnDismiss = false;

    public void setOnLeftButtonListener(DismissInterface.OnClickListener listener) {
        this.leftListener = listener;
    }

    public void setOnRightButtonListener(DismissInterface.OnClickListener listener) {
        this.rightListener = listener;
    }

    /**
     * btn1 becomes the left caption and btn2 the right; null strings are stored too, so their keys
     * still exist.
     */
    public static QuestionDialogFragment newInstance(String title, String msg, String btn1, String btn2, boolean repeatLeftActionOnDismiss, boolean repeatRightActionOnDismiss) {
        QuestionDialogFragment f = new QuestionDialogFragment();
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("message", msg);
        b.putString("button1", btn1);
        b.putString("button2", btn2);
        b.putBoolean("repeatLeftActionOnDismiss", repeatLeftActionOnDismiss);
        b.putBoolean("repeatRightActionOnDismiss", repeatRightActionOnDismiss);
        f.setArguments(b);
        return f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must run before the window gets content, which is why it is here and not in
        // onViewCreated.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.dialog_question, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        if(getArguments() != null) {
            // Unlike the one-button dialog, an empty or null title is not hidden here; the title
            // view keeps whatever visibility the layout gives it.
            if (getArguments().containsKey("title") && !TextUtils.isEmpty(getArguments().getString("title"))) {
                title.setText(getArguments().getString("title"));
                title.setVisibility(View.VISIBLE);
            }
            if (getArguments().containsKey("message"))
                message.setText(getArguments().getString("message"));
            if (getArguments().containsKey("button1"))
                button1.setText(getArguments().getString("button1"));
            if (getArguments().containsKey("button2"))
                button2.setText(getArguments().getString("button2"));

            if (getArguments().containsKey("repeatLeftActionOnDismiss") && getArguments().getBoolean("repeatLeftActionOnDismiss"))
                repeatLeftActionOnDismiss = true;

            if (getArguments().containsKey("repeatRightActionOnDismiss") && getArguments().getBoolean("repeatRightActionOnDismiss"))
                repeatRightActionOnDismiss = true;

        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {

            // Sized in onStart, once getDialog() returns the created dialog; WRAP_CONTENT in both
            // directions makes the window fit the layout.
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @OnClick(R.id.button1)
    protected void onLeftClicked() {
        // A listener replaces the default dismiss, so it must call _dismiss itself if the dialog
        // should close.
        if(leftListener!=null) {
            leftListener.click(this);
        } else {
            dismiss();
        }
    }

    @OnClick(R.id.button2)
    protected void onRightClicked() {
        if(rightListener!=null) {
            rightListener.click(this);
        } else {
            dismiss();
        }
    }


    /**
     * If either repeat flag is set, the listener for that side runs on every dismiss and
     * super.onDismiss is skipped. Left wins when both flags are set. If the listener for the flagged
     * side is null, or the fragment is no longer added, as after a configuration change, the
     * dialog is dismissed normally.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Example: repeatLeft true with leftListener null, and repeatRight true with rightListener
        // set, fails both tests, because the right-side test needs repeatLeft to be false; the
        // dialog then dismisses normally and neither listener runs.
        if(isAdded() && ((repeatLeftActionOnDismiss && leftListener != null) || (!repeatLeftActionOnDismiss && repeatRightActionOnDismiss && rightListener != null))) {
            if (repeatLeftActionOnDismiss)
                leftListener.click(this);
            else
            if (repeatRightActionOnDismiss)
                rightListener.click(this);
        } else
            super.onDismiss(dialog);
    }

    @Override
    public void _dismiss() {
        // Gives listeners, which hold only a DismissInterface, a way to close this fragment.
        dismiss();
    }

}
