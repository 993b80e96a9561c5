/*
 * Activity base that inflates the toolbar-free base layout after BaseActivity's own setup.
 */
package com.renbetor.sendme.view.base;

import android.os.Bundle;

import com.renbetor.sendme.R;

public abstract class NoToolbarActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_notoolbar);
    }
}
