/*
 * Screen for creating or changing the secure code, run as a small state machine over three stages:
 * confirming the old code, entering a new one and repeating it. Each entered code goes to the
 * presenter method for the current stage, and the presenter's correctSecureCode callback moves the
 * stage on, with an animated title swap that also clears the input. An optional action string from
 * the arguments sets the starting stage, how back presses behave and where openNextScreenByAction
 * goes once the new code is accepted.
 */
package com.renbetor.sendme.view.securecode.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.MainActivity;
import com.renbetor.sendme.view.customview.ToastBuilder;
import com.renbetor.sendme.view.customview.dialog.DismissInterface;
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder;
import com.renbetor.sendme.view.migration.MigrationDialogFragment;
import com.renbetor.sendme.view.securecode.BaseSecureCodeFragment;
import com.renbetor.sendme.view.utils.SimpleAnimationListener;

import javax.inject.Inject;

public class RegisterSecureCodeFragment extends BaseSecureCodeFragment implements IRegisterSecureCodeView {

    @Inject
    protected IRegisterSecureCodePresenter presenter;

    @BindView(R.id.backButton)
    ImageButton backButton;

    /**
     * Argument key under which newInstance(String) stores the completion action.
     */
    public static final String ACTION = "ACTION";
    /**
     * Changing the code from settings: starts at the old-code stage and closes with a toast when
     * done.
     */
    public static final String ACTION_AFTER_COMPLETE_BACK_IN_SETTINGS = "BACK_IN_SETTINGS";
    /**
     * Migration: hides the back button, shows an info dialog first and opens the main screen when
     * done.
     */
    public static final String ACTION_AFTER_COMPLETE_MIGRATION = "MIGRATION";
    /**
     * Null when the fragment was made without arguments or without the ACTION key; the null case
     * is treated as first-time setup.
     */
    private String mActionAfterComplete;
    /**
     * True only for the settings action; it stops a back press in the repeat stage from returning
     * to the new-code stage.
     */
    private boolean useBack = false;

    public static RegisterSecureCodeFragment newInstance() {
        return new RegisterSecureCodeFragment();
    }

    public static RegisterSecureCodeFragment newInstance(String action) {
        Bundle bundle = new Bundle();
        bundle.putString(ACTION, action);

        RegisterSecureCodeFragment fragment = new RegisterSecureCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    protected MigrationDialogFragment migrationDialogFragment = null;

    /**
     * Stages in order of use: ENTER_OLD (settings only), then NEW, then REPEAT.
     */
    protected enum Stage {
        NEW, REPEAT, ENTER_OLD
    }

    /**
     * Starts at NEW; initActionStatus may switch it to ENTER_OLD before any input.
     */
    private Stage currentStage = Stage.NEW;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Application.applicationComponent()
                .inject(this);

        if (getArguments() != null) {
            // A null default leaves the action null when the key is missing.
            mActionAfterComplete = getArguments().getString(ACTION, null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_securecode_register, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.bindView(this);

        // Runs after binding, so the back button exists and the presenter is attached when the
        // action sets the stage or shows the dialog.
        initActionStatus();
    }

    @Override
    public void onDestroyView() {
        presenter.unbindView();
        super.onDestroyView();
    }

    @Override
    public boolean allowBackPressed() {
        // Worked case with no action: back in REPEAT returns to NEW and consumes the press; back
        // again in NEW logs the user out and lets the base decide. For the settings action useBack
        // is true, so REPEAT skips this branch.
        if(currentStage == Stage.REPEAT && !useBack) {
            changeStage(Stage.NEW);
            if(ACTION_AFTER_COMPLETE_MIGRATION.equals(mActionAfterComplete)) {
                // During migration the back button is hidden again on NEW, as it was when the
                // screen opened.
                backButton.setVisibility(View.GONE);
            }
            return false;
        } else if( currentStage == Stage.NEW && mActionAfterComplete == null){
            // Leaving first-time setup from the new-code stage ends the user's session.
            userLogic.logout(getContext());
        }
        return super.allowBackPressed();
    }

    @OnClick(R.id.backButton)
    protected void onBackPressed() {
        getActivity().onBackPressed();
    }

    @Override
    public void correctSecureCode() {
        super.correctSecureCode();
        // A correct entry moves ENTER_OLD to NEW and NEW to REPEAT, the latter showing the back
        // button so the user can go back; in REPEAT the stage stays as it is.
        if (currentStage == Stage.ENTER_OLD) {
            changeStage(Stage.NEW);
        } else if (currentStage == Stage.NEW) {
            changeStage(Stage.REPEAT);
            backButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void resetTitle() {
        // The title follows the stage; changeStage calls this after its out-animation ends.
        switch (currentStage) {
            case NEW:
                setTitle(R.string.fr_securecode__create_securecode);
                break;
            case REPEAT:
                setTitle(R.string.fr_securecode__repeate_securecode);
                break;
            case ENTER_OLD:
                setTitle(R.string.fr_securecode__enter_old_securecode);
                break;
        }
    }

    @Override
    protected void onSecureCodeEntered(String secureCode) {
        switch (currentStage) {
            case NEW:
                presenter.firstSecureCode(secureCode);
                break;
            case REPEAT:
                presenter.repeatSecureCode(getContext(), secureCode, mActionAfterComplete);
                break;
            case ENTER_OLD:
                presenter.enterOldSecureCode(getContext(), secureCode);
                break;
        }
    }

    @Override
    public void openNextScreenByAction() {
        // With no action nothing happens here; openMainScreen comes from the base fragment.
        if (mActionAfterComplete != null) {
            switch (mActionAfterComplete) {
                case ACTION_AFTER_COMPLETE_MIGRATION:
                    openMainScreen();
                    break;
                case ACTION_AFTER_COMPLETE_BACK_IN_SETTINGS:
                    new ToastBuilder(getActivity())
                            .setMessage(getString(R.string.fr_securecode__securecode_changed_toast_msg))
                            .show();
                    closeFragment();
                    break;
            }
        }
    }

    /**
     * Sets the stage at once but clears the input and changes the title only when the
     * out-animation ends, then plays the in-animation. Moves to NEW or REPEAT slide left; only a
     * move to ENTER_OLD uses the right-hand pair.
     */
    protected void changeStage(Stage newStage) {
        this.currentStage = newStage;

        // Example: going from NEW to REPEAT loads trans_left_out here and trans_left_in below.
        Animation out = AnimationUtils.loadAnimation(getContext(),
                newStage == Stage.REPEAT || newStage == Stage.NEW ? R.anim.trans_left_out : R.anim.trans_right_out);
        final Animation in = AnimationUtils.loadAnimation(getContext(),
                newStage == Stage.REPEAT || newStage == Stage.NEW ? R.anim.trans_left_in : R.anim.trans_right_in);

        out.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                clearSecureCode();
                resetTitle();
                // in is final so the listener can start it once the out-animation is done.
                titleTextView.startAnimation(in);
            }
        });

        titleTextView.startAnimation(out);
    }

    private void initActionStatus() {
        if (mActionAfterComplete != null) {
            switch (mActionAfterComplete) {
                case ACTION_AFTER_COMPLETE_MIGRATION:
                    // The dialog's left button only dismisses it; the right one logs out and opens
                    // the main activity.
                    backButton.setVisibility(View.GONE);
                    new InfoDialogBuilder(getFragmentManager())
                            .setMessage(getString(R.string.fr_mirgration_dialog_message))
                            .setLeftButtonCaption(getString(R.string.fr_mirgration_dialog_btn_continue))
                            .setLeftButtonAction(DismissInterface::_dismiss)
                            .setRightButtonCaption(getString(R.string.fr_mirgration_dialog_btn_exit))
                            .setRightButtonAction((DismissInterface dismissInterface) -> {
                                userLogic.logout(getContext());
                                startActivity(MainActivity.createIntent(getContext()));
                            }).show();
                    break;
                case ACTION_AFTER_COMPLETE_BACK_IN_SETTINGS:
                    // The old code must be confirmed first, so the stage is set directly without
                    // animation and the title updated at once.
                    useBack = true;
                    currentStage = Stage.ENTER_OLD;
                    resetTitle();
                    break;
            }
        }
    }

}
