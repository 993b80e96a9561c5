/*
 * Shows a non-cancelable alert that makes the user choose to continue or exit. Continue goes
 * through onClick and only dismisses the dialog. Exit logs the user out through the injected user
 * logic and starts MainActivity from the intent that MainActivity builds. userLogic is injected in
 * onCreate, which runs before onCreateDialog, so the exit handler can rely on it. The static show
 * helper creates the fragment and shows it tagged with the class's simple name.
 */
package com.renbetor.sendme.view.migration;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.business.IUserLogic;
import com.renbetor.sendme.view.MainActivity;

import javax.inject.Inject;

public class MigrationDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    @Inject
    IUserLogic userLogic;

    public static MigrationDialogFragment newInstance(){
        return new MigrationDialogFragment();
    }

    public static MigrationDialogFragment show(FragmentManager fm){
        MigrationDialogFragment fragment = newInstance();
        fragment.show(fm,  MigrationDialogFragment.class.getSimpleName());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.applicationComponent().inject(this);
        // The user must pick one of the two buttons; back presses and outside touches do nothing.
        this.setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The AlertDialog built in onCreateDialog supplies its own content.
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.fr_mirgration_dialog_message)
                .setPositiveButton(R.string.fr_mirgration_dialog_btn_continue, this)
                .setNegativeButton(R.string.fr_mirgration_dialog_btn_exit, (dialog, which) -> {
                    // Logout runs first and MainActivity is launched after it; unlike the continue
                    // button, this handler does not call dismiss.
                    userLogic.logout(getContext());
                    startActivity(MainActivity.createIntent(getContext()));
                })
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Receives only the positive button, because the negative button has its own listener;
        // which is not checked.
        dismiss();
    }

}
