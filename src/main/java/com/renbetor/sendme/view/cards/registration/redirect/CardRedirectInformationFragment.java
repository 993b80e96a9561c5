/*
 * Shows an explanation screen before the 3DS page and remembers whether to show it again.
 * needShowInformation reads a default shared preference that stays true until the user presses
 * Next with the switch unchecked. onNextClicked stores the switch state and opens
 * CardRedirectFragment. Backing out asks for confirmation through a dialog. The dialog message and
 * the next screen come from protected methods that subclasses may override.
 */
package com.renbetor.sendme.view.cards.registration.redirect;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;

public class CardRedirectInformationFragment extends BaseFragment {

    private static final String PREF_KEY_NEED_SHOW_3DS_INFO = "PREF_KEY_NEED_SHOW_3DS_INFO";

    @BindView(R.id.fr_moneytransfer_3ds_info__need_show)
    protected SwitchCompat needShowSwitch;

    protected boolean allowBackPressed;

    /**
     * Defaults to true, so a user who has never pressed Next sees the information screen.
     */
    public static boolean needShowInformation(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_KEY_NEED_SHOW_3DS_INFO, true);
    }

    public static CardRedirectInformationFragment newInstance() {
        return new CardRedirectInformationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_moneytransfer_3ds_info, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        allowBackPressed = false;
        setActionBarTitle(R.string.toolbar_title__fr_money_transfer_3ds);
    }

    @Override
    public boolean allowBackPressed() {
        // Always returns false; Continue clears the fragment stack and dismisses, while Cancel
        // only dismisses.
        new InfoDialogBuilder(getFragmentManager())
                .setMessage(getString(getMessageResId()))
                .setLeftButtonCaption(getString(R.string.dialog_button_continue))
                .setLeftButtonAction((DismissInterface dialogFragment) -> {
                    clearFragmentStack();
                    dialogFragment._dismiss();
                }).setRightButtonCaption(getString(R.string.dialog_button_cancel))
                .setRightButtonAction(DismissInterface::_dismiss)
                .show();
        return false;
    }

    @OnClick(R.id.fr_moneytransfer_3ds_info__next)
    protected void onNextClicked() {
        // Written with apply(), so the save is asynchronous and the next screen opens without
        // waiting for it.
        PreferenceManager.getDefaultSharedPreferences(getActivity())
                .edit().putBoolean(PREF_KEY_NEED_SHOW_3DS_INFO, needShowSwitch.isChecked()).apply();
        show3dsScreen();
    }

    protected void show3dsScreen() {
        openFragment(CardRedirectFragment.newInstance());
    }

    protected int getMessageResId() {
        return R.string.fr_card_redirect__close_warning_message;
    }
}
