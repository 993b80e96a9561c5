/*
 * Hosts AuthFragment as the auth screen. It reads the optional "reauthorize" flag from the launch
 * extras and passes the same extras to the fragment as its arguments.
 */
package com.renbetor.sendme.view.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renbetor.sendme.R
import com.renbetor.sendme.view.MainActivity
import com.renbetor.sendme.view.base.NoToolbarActivity

class AuthActivity : NoToolbarActivity() {
    private var reauthorize: Boolean = false

    companion object {
        @JvmStatic
        fun createIntent(context: Context, bundle: Bundle?): Intent {
            return Intent(context, AuthActivity::class.java).apply {
                bundle?.let {
                    putExtras(bundle)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        clearFragmentStack()

        if (intent.extras != null) {
            reauthorize = intent.extras.getBoolean("reauthorize", false)
        }
        val authFragment = AuthFragment()
        authFragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().replace(R.id.container, authFragment).commit()
    }

    /**
     * Back opens MainActivity instead of calling super, so this activity is not finished by the
     * back press.
     */
    override fun onBackPressed() {
        startActivity(MainActivity.createIntent(this))
    }

}
