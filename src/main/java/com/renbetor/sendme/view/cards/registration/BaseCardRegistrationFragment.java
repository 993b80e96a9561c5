/*
 * Implements the registration view callbacks that the registration presenter calls. It opens the
 * redirect or confirmation screen, shows a success or error toast and ends the flow by clearing
 * the host activity's fragment stack. Concrete screens such as CardConfirmationFragment extend it
 * and add their own layout and presenter binding.
 */
package com.renbetor.sendme.view.cards.registration;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseActivity;
import com.renbetor.sendme.view.base.BaseChildFragment;
import com.renbetor.sendme.view.cards.registration.confirmation.CardConfirmationFragment;
import com.renbetor.sendme.view.cards.registration.redirect.CardRedirectFragment;
import com.renbetor.sendme.view.cards.registration.redirect.CardRedirectInformationFragment;
import com.renbetor.sendme.view.customview.ToastBuilder;

public abstract class BaseCardRegistrationFragment extends BaseChildFragment implements IBaseCardRegistrationView {

    @Override
    public void showRedirectScreen() {
        openFragment(CardRedirectFragment.newInstance());
    }

    @Override
    public void showConfirmationScreen() {
        openFragment(CardConfirmationFragment.newInstance());
    }

    /**
     * Requires the hosting activity to be a BaseActivity, because the cast is unchecked; clearing
     * its stack removes every registration screen at once.
     */
    @Override
    public void closeRegistration() {
        ((BaseActivity) getActivity()).clearFragmentStack();
    }

    /**
     * The decision rests entirely on CardRedirectInformationFragment, checked against the current
     * activity.
     */
    @Override
    public boolean needShow3dsInformation() {
        return CardRedirectInformationFragment.needShowInformation(getActivity());
    }

    /**
     * Marked with the error status, unlike the success toast below.
     */
    @Override
    public void showFailMessage() {
        new ToastBuilder(getActivity())
                .setMessage(getString(R.string.fr_card_confirmation__fail_toast_msg))
                .setErrorStatus()
                .show();
    }

    @Override
    public void showSuccessMessage() {
        new ToastBuilder(getActivity())
                .setMessage(getString(R.string.fr_card_confirmation__success_toast_msg))
                .show();
    }
}
