/*
 * Hosts the secure code registration fragment. The caller's bundle travels as intent extras and is
 * handed to the fragment as its arguments. The fragment is added only on a fresh start, so after
 * recreation the fragment manager's restored instance stays in place.
 */
package com.renbetor.sendme.view.securecode.register

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import com.renbetor.sendme.R
import com.renbetor.sendme.view.base.NoToolbarActivity

/**
 * Экран регистрации защитного кода
 */

class RegisterSecureCodeActivity : NoToolbarActivity() {

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, RegisterSecureCodeActivity::class.java)
        }

        @JvmStatic
        fun createIntent(context: Context, bundle: Bundle?): Intent {
            val intent = Intent(context, RegisterSecureCodeActivity::class.java)
            // A null bundle leaves the intent without extras, so the fragment later receives null
            // arguments.
            if (bundle != null) intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        // A new fragment is built on every creation but is only committed when there is no saved
        // state.
        val registerSecureCodeFragment = RegisterSecureCodeFragment()
        registerSecureCodeFragment.arguments = intent.extras
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(R.id.container, registerSecureCodeFragment).commit()
    }
}
