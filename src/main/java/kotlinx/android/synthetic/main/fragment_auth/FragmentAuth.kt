// Stands in for the accessors the kotlin-android-extensions plugin generated from
// res/layout/fragment_auth.xml (the plugin is gone from Kotlin 1.8 on): one property per view id,
// looked up in the fragment's view.

package kotlinx.android.synthetic.main.fragment_auth

import android.support.v4.app.Fragment
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.renbetor.sendme.view.customview.EditTextFormatted
import com.renbetor.sendme.R

/**
 * Each getter calls findViewById on every read and keeps nothing. view!! throws
 * NullPointerException when the fragment has no view, for example before onCreateView or after the
 * view is destroyed.
 */
val Fragment.auth_view: LinearLayout
    get() = view!!.findViewById(R.id.auth_view)

val Fragment.back_button: ImageButton
    get() = view!!.findViewById(R.id.back_button)

val Fragment.close_button: ImageButton
    get() = view!!.findViewById(R.id.close_button)

/**
 * Every support Fragment gets these properties, not only one inflating the auth layout. On another
 * fragment the lookup may find no view with the id.
 */
val Fragment.authDescriptionTextView: TextView
    get() = view!!.findViewById(R.id.authDescriptionTextView)

val Fragment.authStagePhoneLayout: LinearLayout
    get() = view!!.findViewById(R.id.authStagePhoneLayout)

val Fragment.chooseCountryLayout: LinearLayout
    get() = view!!.findViewById(R.id.chooseCountryLayout)

val Fragment.chooseCountryEditText: EditText
    get() = view!!.findViewById(R.id.chooseCountryEditText)

val Fragment.chooseCountryButton: Button
    get() = view!!.findViewById(R.id.chooseCountryButton)

/**
 * The found view is typed as EditTextFormatted through the generic findViewById. A different view
 * class under this id fails with ClassCastException when read.
 */
val Fragment.phoneEditText: EditTextFormatted
    get() = view!!.findViewById(R.id.phoneEditText)

val Fragment.authStageOtpLayout: LinearLayout
    get() = view!!.findViewById(R.id.authStageOtpLayout)

val Fragment.otpEditText: EditText
    get() = view!!.findViewById(R.id.otpEditText)

val Fragment.sendOtpAgainButton: Button
    get() = view!!.findViewById(R.id.sendOtpAgainButton)

val Fragment.nextButton: Button
    get() = view!!.findViewById(R.id.nextButton)

val Fragment.progressBar: ProgressBar
    get() = view!!.findViewById(R.id.progressBar)

val Fragment.acceptOfferInfoTextView: TextView
    get() = view!!.findViewById(R.id.acceptOfferInfoTextView)
