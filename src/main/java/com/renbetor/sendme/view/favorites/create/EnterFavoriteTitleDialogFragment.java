/*
 * Shows a dialog with one text field for a template name and checks the trimmed text on save
 * before handing it to a listener. The factory methods set the mode, the initial title, the
 * listener and a no-title style before the view exists. onCreateView picks the layout by the mode
 * flag, and onViewCreated binds the views and copies the stored title into the field. Save, cancel
 * and text-change events arrive through the binding class. The listener receives the dialog
 * itself, so the listener decides when the dialog closes.
 */
package com.renbetor.sendme.view.favorites.create;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.renbetor.sendme.R;

//Диалог для ввода названия шаблона при его создании или редактировании
public class EnterFavoriteTitleDialogFragment extends DialogFragment {

    @BindView(R.id.favorite_title_input_layout)
    protected TextInputLayout favoriteTitleInputLayout;

    @BindView(R.id.favorite_title_edit_text)
    protected EditText favoriteTitleEditText;

    private Unbinder unbinder = null;
    private OnFavoriteTitleListener onFavoriteTitleListener = null;

    /**
     * Kept in a field so that a title set before the view exists can be copied into the text field
     * in onViewCreated.
     */
    private String title = null;

    /**
     * Must be set before onCreateView runs, because that is the only place that reads it.
     */
    private boolean isEditMode = false;

    public interface OnFavoriteTitleListener {
        void favoriteTitleEntered(DialogInterface dismissInterface, String title);
    }

    public static EnterFavoriteTitleDialogFragment newInstance(OnFavoriteTitleListener listener) {
        EnterFavoriteTitleDialogFragment dialog = new EnterFavoriteTitleDialogFragment();
        dialog.setOnFavoriteTitleListener(listener);
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        return dialog;
    }

    /**
     * Edit variant: the given title fills the field in advance, and the edit layout is used
     * instead of the create layout.
     */
    public static EnterFavoriteTitleDialogFragment newInstance(String title, OnFavoriteTitleListener listener) {
        EnterFavoriteTitleDialogFragment dialog = new EnterFavoriteTitleDialogFragment();
        dialog.setEditMode();
        dialog.setTitleValue(title);
        dialog.setOnFavoriteTitleListener(listener);
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(isEditMode ? R.layout.dialog_favorite_edit :
                R.layout.dialog_favorite_create, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        favoriteTitleEditText.setText(title);

        // Posted so that the cursor move and the keyboard request run after the view is attached.
        // Selecting at length() puts the cursor after any prefilled text.
        favoriteTitleEditText.post(() -> {
            favoriteTitleEditText.setSelection(favoriteTitleEditText.length());
            showKeyboard(favoriteTitleEditText);
        });

    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    public void setEditMode() {
        isEditMode = true;
    }

    public void setTitleValue(String title) {
        this.title = title;

        // The field is null until binding has run and null again after onDestroyView, so in those
        // states only the stored title changes.
        if (favoriteTitleEditText != null) {
            favoriteTitleEditText.setText(title);
        }
    }

    @OnTextChanged(R.id.favorite_title_edit_text)
    protected void onFavoriteTitleTextChanged() {
        // Clears any validation error as soon as the user edits, so a message from a failed save
        // does not stay on screen.
        favoriteTitleInputLayout.setErrorEnabled(false);
    }

    @OnClick(R.id.cancel_button)
    protected void onCancelClicked() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @OnClick(R.id.save_button)
    protected void onSaveClicked() {
        // The text is trimmed first, so "  a " counts as one character and fails the length check.
        String text = favoriteTitleEditText.getText().toString().trim();

        if (text.length() == 0) {
            setError("Введите имя шаблона");
            return;
        }

        // Example: "ab" passes, while "a" or a 17-character name gets the range message.
        if (text.length() < 2 || text.length() > 16) {
            setError("От 2 до 16 символов");
            return;
        }

        // The dialog stays open on success, and closing it is left to the listener through the
        // DialogInterface it receives. Without a listener, saving just closes the dialog.
        if (onFavoriteTitleListener != null) {
            onFavoriteTitleListener.favoriteTitleEntered(getDialog(), text);
        } else {
            onCancelClicked();
        }
    }

    public void setOnFavoriteTitleListener(OnFavoriteTitleListener onFavoriteTitleListener) {
        this.onFavoriteTitleListener = onFavoriteTitleListener;
    }

    public void setError(CharSequence error) {
        favoriteTitleInputLayout.setError(error);
    }

    protected void showKeyboard(View view) {
        if (view == null) {
            return;
        }

        view.requestFocus();

        // Focus is requested at once, but the keyboard is shown only after 200 ms. The keyboard
        // request is skipped if the fragment no longer has an activity by then.
        view.postDelayed(() -> {
            if (getActivity() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
            }

        }, 200);
    }
}
