/*
 * Dialog with texts set in code and two bound buttons whose clicks go to onLeftClicked and
 * onRightClicked. The store page is addressed by the running package name, so the link follows
 * whatever application id the app is installed under. Views are bound with ButterKnife in
 * onViewCreated and released in onDestroyView.
 */
package com.renbetor.sendme.view.rating;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renbetor.sendme.R;

/**
 * Shown after a high rating: asks the user to rate the app in the store. The left button closes
 * the dialog, the right one opens the app's store page.
 */
public class SendRatingDialogFragment extends DialogFragment {

    @BindView(R.id.dialog_title)
    TextView title;

    @BindView(R.id.dialog_message)
    TextView message;

    @BindView(R.id.button_left)
    Button buttonLeft;

    @BindView(R.id.button_right)
    Button buttonRight;

    private Unbinder unbinder;

    public static SendRatingDialogFragment newInstance() {
        return new SendRatingDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window title is turned off; the layout's title view shows the text set in
        // onViewCreated.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_send_rating, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // Set after ButterKnife.bind, since title and message are null before it.
        title.setText("Спасибо за оценку!");
        message.setText("Поставьте оценку приложению в магазине приложений");
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.button_left)
    protected void onLeftClicked() {
        dismiss();
    }

    @OnClick(R.id.button_right)
    protected void onRightClicked() {
        String packageName = getContext().getPackageName();
        // The store app is preferred; without it the store page opens in the browser.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        // Dismissed once the store page has been launched.
        dismiss();
    }
}
