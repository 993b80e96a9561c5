/*
 * Hosts the Masterpass banner in its own activity: createIntent builds an explicit intent with no
 * extras, and onCreate sets the layout before handing a new MasterpassBigBannerFragment to
 * openFragment.
 */
package com.renbetor.sendme.view.masterpass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseActivity;

public class NoToolbarActivity extends BaseActivity {

    public static Intent createIntent(Context packageContext) {
        Intent intent = new Intent(packageContext, NoToolbarActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_masterpass_notoolbar);
        MasterpassBigBannerFragment fragment = new MasterpassBigBannerFragment();
        openFragment(fragment, false);
    }
}
