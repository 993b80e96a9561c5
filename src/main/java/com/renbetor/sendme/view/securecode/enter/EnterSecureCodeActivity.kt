/*
 * Launches a full-screen activity for entering the secure code. The intent factory opens it, and
 * onCreate sets the window flags, then places a new EnterSecureCodeFragment in the container.
 */
package com.renbetor.sendme.view.securecode.enter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import com.renbetor.sendme.R
import com.renbetor.sendme.view.base.NoToolbarActivity

/**
 * Экран ввода защитного кода
 */

class EnterSecureCodeActivity : NoToolbarActivity() {

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, EnterSecureCodeActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // FLAG_LAYOUT_NO_LIMITS lets the window draw past the screen bounds, so content can
            // extend behind the system bars.
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        supportFragmentManager.beginTransaction().replace(R.id.container, EnterSecureCodeFragment.newInstance()).commit()
    }
}
