/*
 * Runs a two-step phone sign-in screen: the user picks a country (or a default one is used) and
 * enters a number, then types or receives a four-character SMS code. The fragment keeps the
 * current stage and the selected country, and updateFragmentForCurrentStage redraws the layout
 * from them on each resume and each stage change. User actions go to the injected presenter
 * through authorize, resendOtp and verifyOtp, and the presenter answers through the IAuthView
 * callbacks such as showOtp, showProgress, hideProgress and showNextScreen. The presenter is
 * injected in onCreate, bound at the end of onViewCreated, and unbound in onDestroyView, where the
 * Rx subscriptions are also dropped.
 */
package com.renbetor.sendme.view.auth

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renbetor.openapi.exceptions.OpenApiException
import com.renbetor.sendme.Application
import com.renbetor.sendme.R
import com.renbetor.sendme.model.Country
import com.renbetor.sendme.receiver.OtpBroadcastReceiver
import com.renbetor.sendme.rx.RxEditTextFormatted
import com.renbetor.sendme.utils.DisplayUtils
import com.renbetor.sendme.view.MainActivity
import com.renbetor.sendme.view.base.BaseFragment
import com.renbetor.sendme.view.country.CountryAdapter
import com.renbetor.sendme.view.country.SelectCountryFragment
import com.renbetor.sendme.view.customview.ToastBuilder
import com.renbetor.sendme.view.customview.dialog.DialogWrapper
import com.renbetor.sendme.view.customview.dialog.DismissInterface
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder
import com.renbetor.sendme.view.forms.msisdn.MsisdnFormFragment
import com.renbetor.sendme.view.securecode.register.RegisterSecureCodeActivity
import com.jakewharton.rxbinding.widget.RxTextView

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_auth.*

import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

class AuthFragment : BaseFragment(), IAuthView {

    @Inject
    lateinit var presenter: IAuthPresenter
    private var compositeSubscription: CompositeSubscription? = null
    /**
     * Starts at PHONE; resetScreen and a back press in the OTP stage both return it to PHONE.
     */
    private var currentStage = Stage.PHONE
    /**
     * Null means no country is chosen yet, so getMsisdn yields an empty string and isMsisdnValid
     * is false.
     */
    private var currentCountry: Country? = null
    /**
     * Set by showNextScreen so repeated presenter callbacks start the next activity only once;
     * onResume clears it again.
     */
    private var blockExit: Boolean = false
    private var reauthorize: Boolean = false

    private fun getOtp() = otpEditText.text.toString()

    /**
     * Joins the country prefix with the typed digits stripped of the mask, so prefix P and digits
     * D give P followed by D; with no country it is empty.
     */
    private fun getMsisdn() = if (currentCountry != null) currentCountry!!.prefix + phoneEditText.textWithoutMask else ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated calls presenter.bindView.
        Application.applicationComponent().inject(this)
        // Stays false when there are no arguments or the key is absent.
        arguments?.let { reauthorize = it.getBoolean("reauthorize", false) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        acceptOfferInfoTextView.visibility = View.VISIBLE
        // The two-argument fromHtml exists only from API 24 (N), so older devices use the
        // deprecated one-argument form.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            @Suppress("DEPRECATION")
            acceptOfferInfoTextView.text = Html.fromHtml(getString(R.string
                    .fr_auth__accept_offer))
        } else {
            acceptOfferInfoTextView.text = Html.fromHtml(getString(R.string.fr_auth__accept_offer), Html.FROM_HTML_MODE_LEGACY)
        }

        acceptOfferInfoTextView.setOnClickListener {
            try {
                Application.applicationComponent().analytics().logClickEvent("auth_offer")
                val url = getString(R.string.url_offer)
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        close_button.setOnClickListener {
            startActivity(MainActivity.createIntent(activity))
        }

        initCurrentCountry()

        // The same resource flag drives initCurrentCountry: when it is false, the picker is hidden
        // and the default country from resources is used.
        if (resources.getBoolean(R.bool.auth_choose_country)) {
            chooseCountryButton.setOnClickListener {
                // here we need to show choose country dialog
                showChooseCountryDialog()
            }
        } else {
            chooseCountryLayout.visibility = View.GONE
        }

        phoneEditText.setOnClickListener {
            // Without a country there is no mask or length to check against, so a hint dialog is
            // shown and the keyboard hidden instead of allowing input.
            if (currentCountry == null) {
                InfoDialogBuilder(fragmentManager)
                        .setMessage(getString(R.string.fr_auth__choose_country_hint))
                        .setLeftButtonCaption(getString(R.string.button_ok))
                        .setLeftButtonAction(DismissInterface.OnClickListener { it!!._dismiss() })
                        .show()
                hideKeyboard()
            } else {
                phoneEditText.isFocusable = true
                showKeyboard(phoneEditText)
            }
        }

        // OR-ing keeps the paint's existing flags and only adds the underline.
        sendOtpAgainButton.paint.flags = sendOtpAgainButton.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        sendOtpAgainButton.setOnClickListener {
            Application.applicationComponent().analytics().logClickEvent("auth_send_otp_again")
            presenter.resendOtp(getMsisdn())
        }

        nextButton.setOnClickListener {
            userLogic.logout(context)

            when (currentStage) {
                Stage.PHONE -> {
                    Application.applicationComponent().analytics().logClickEvent("auth_get_otp")
                    // In the PHONE stage the button is enabled only when isMsisdnValid passes,
                    // which needs a non-null country, so the country string passed here is a real
                    // value.
                    presenter.authorize(getMsisdn(), currentCountry.toString(), false)
                }
                Stage.OTP -> presenter.verifyOtp(getOtp())
            }
        }

        // The phone stream only toggles nextButton; its filter and empty subscriber mean a valid
        // number triggers nothing further. The OTP stream submits automatically: once the field
        // holds exactly four characters, resend and back are locked and verifyOtp is called
        // without a tap on nextButton.
        compositeSubscription = CompositeSubscription(
                RxEditTextFormatted.textWithoutMaskChanges(phoneEditText)
                        .doOnNext {
                            nextButton.isEnabled = isMsisdnValid(getMsisdn())
                        }
                        .filter {
                            isMsisdnValid(getMsisdn())
                        }.subscribe {
                },

                RxTextView.afterTextChangeEvents(otpEditText)
                        .doOnNext {
                            nextButton.isEnabled = getOtp().length == 4
                            if (nextButton.isEnabled) {
                                // These locks stay until hideProgress makes both views clickable
                                // again.
                                lockResendButton()
                                lockBackButton()
                            }
                        }.filter {
                    getOtp().length == 4
                }.subscribe {
                    presenter.verifyOtp(getOtp())
                }

        )

        presenter.bindView(this)

        checkAndRequestPermissions()
    }

    fun lockResendButton() {
        sendOtpAgainButton.isClickable = false
    }

    fun lockBackButton() {
        back_button.isClickable = false
    }

    enum class Stage {
        PHONE, OTP
    }

    /**
     * Fills the code field only in the OTP stage; setting the text fires the OTP text-change
     * stream, so a four-character code is verified at once.
     */
    private val otpBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.hasExtra(OtpBroadcastReceiver.EXTRA_OTP)) {
                val otp = intent.getStringExtra(OtpBroadcastReceiver.EXTRA_OTP)
                if (currentStage == Stage.OTP) {
                    otpEditText.setText(otp)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        blockExit = false
        updateFragmentForCurrentStage()

        // Registered here and unregistered in onPause, so codes arriving while the fragment is not
        // resumed are ignored.
        LocalBroadcastManager.getInstance(context!!).registerReceiver(otpBroadcastReceiver, IntentFilter(OtpBroadcastReceiver.ACTION_OTP))
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(otpBroadcastReceiver)

        super.onPause()
    }

    override fun showErrorDialog(exception: OpenApiException?, onCloseAction: Action1<*>?) {
        // Errors appear only as a toast; the close action is not invoked here.
        ToastBuilder(context).setMessage(exception?.getErrorText(context)).setErrorStatus().show()
    }

    override fun onDestroyView() {
        presenter.unbindView()
        // The guard avoids unsubscribing a composite that is already unsubscribed.
        compositeSubscription?.apply { if (!isUnsubscribed) unsubscribe() }
        super.onDestroyView()
    }

    /**
     * Returning true lets normal back handling run from the phone stage; in the OTP stage the
     * press is consumed and the screen goes back to phone entry.
     */
    override fun allowBackPressed(): Boolean {
        when (currentStage) {
            Stage.PHONE -> return true
            Stage.OTP -> {
                Application.applicationComponent().analytics().logClickEvent("auth_back_from_passcode")
                setStage(Stage.PHONE)
            }
        }
        return false
    }

    override fun showOtp() {
        setStage(Stage.OTP)
    }

    override fun onOtpAgainSent() {
        // Clearing the field also fires the OTP text stream, which disables nextButton until four
        // characters are entered again.
        otpEditText.setText(null)
        ToastBuilder(context).setMessage(R.string.fr_auth__sms_sent_again_toast_msg).show()
    }

    override fun clearOtp() {
        otpEditText.setText(null)
    }

    override fun showProgress() {
        nextButton.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        nextButton.visibility = View.VISIBLE
        progressBar.visibility = View.GONE

        // Undoes lockResendButton and lockBackButton, which the automatic OTP submit applied.
        sendOtpAgainButton.isClickable = true
        back_button.isClickable = true
    }

    private fun showChooseCountryInfoDialog() {
        DialogWrapper(context, getString(R.string.fr_auth__choose_country_info_message), getString(R.string.dialog_button_ok)).show()
    }

    /**
     * Opens the country picker; a selection stores the country, shows its title, applies its mask
     * and enables the phone field. Both the title and mask resources are force-unwrapped, so a
     * country lacking either throws here.
     */
    private fun showChooseCountryDialog() {
        val dialogFragment = SelectCountryFragment.newInstance()
        dialogFragment.setOnCountrySelectListener(object : CountryAdapter.OnCountrySelectListener {
            override fun onCountrySelected(clickedCountry: Country) {
                currentCountry = clickedCountry

                chooseCountryEditText.setText(clickedCountry.titleResource!!)
                phoneEditText.isActivated = true
                phoneEditText.isEnabled = true
                phoneEditText.setMask(getString(clickedCountry.maskResource!!))
                phoneEditText.isFocusable = true
                showKeyboard(phoneEditText)
                dialogFragment.dismiss()

            }
        })

        dialogFragment.show(fragmentManager, null)
    }

    private fun setStage(stage: Stage) {
        currentStage = stage
        updateFragmentForCurrentStage()
    }

    private fun updateFragmentForCurrentStage() {
        when (currentStage) {
            Stage.PHONE -> updateFragmentForPhoneStage()
            Stage.OTP -> updateFragmentForOtpStage()
        }
    }

    private fun updateFragmentForPhoneStage() {
        back_button.visibility = View.GONE
        // Posted so auth_view has been laid out and its height is known. With a visible height of
        // 1000 px, the description is hidden when view height plus action bar exceeds 630 px, or
        // 500 px if the device has a digital nav bar.
        auth_view.post {
            if (auth_view.height + resources.getDimensionPixelSize(R.dimen.actionbar_height) > DisplayUtils.getVisibleViewHeight(activity as Activity) * 0.63f ||
                    auth_view.height + resources.getDimensionPixelSize(R.dimen.actionbar_height) > DisplayUtils.getVisibleViewHeight(activity as Activity) * 0.5f
                    && DisplayUtils.hasDigitalNavBar(context)) {
                authDescriptionTextView.visibility = View.GONE
            }
        }
        authDescriptionTextView.text = getString(R.string.fr_auth__description_stage_phone)
        authStagePhoneLayout.visibility = View.VISIBLE
        acceptOfferInfoTextView.visibility = View.VISIBLE


        // The field can be edited only once a country exists; with no country, an empty mask is
        // set and the keyboard hidden.
        phoneEditText.isEnabled = currentCountry != null
        if (currentCountry != null) {
            phoneEditText.isActivated = true
            phoneEditText.isEnabled = true
            phoneEditText.setMask(getString(currentCountry?.maskResource!!))
            phoneEditText.isFocusable = true
            showKeyboard(phoneEditText)
        } else {
            phoneEditText.setMask("")
            hideKeyboard()
        }

        // Posted so the cursor moves to the end after the mask and text have been applied.
        phoneEditText.post {
            phoneEditText?.setSelection(phoneEditText.length())
        }


        authStageOtpLayout.visibility = View.GONE
        // Re-evaluated here because returning from the OTP stage keeps the earlier number in the
        // field.
        nextButton.isEnabled = isMsisdnValid(getMsisdn())
        nextButton.text = getString(R.string.fr_auth__next_button_receive_otp)
    }

    private fun updateFragmentForOtpStage() {
        back_button.visibility = View.VISIBLE

        authDescriptionTextView.setText(R.string.fr_auth__description_stage_phone)

        // The description embeds the formatted number the code was sent to.
        authDescriptionTextView.text = getString(R.string.fr_auth__description_stage_otp, MsisdnFormFragment.formatMsisdn(context, currentCountry, getMsisdn()))
        authStagePhoneLayout.visibility = View.GONE
        acceptOfferInfoTextView.visibility = View.GONE

        // Each entry into the OTP stage starts with an empty code and a disabled button.
        otpEditText.setText(null)
        authStageOtpLayout.visibility = View.VISIBLE
        nextButton.isEnabled = false
        nextButton.text = getString(R.string.fr_auth__next_button_continue)

        showKeyboard(otpEditText)
    }


    /**
     * Valid only if the string is non-empty, a country is set and the full string length equals
     * the country's length; with a country length of 11, a 10-character number is rejected.
     */
    private fun isMsisdnValid(msisdn: String?): Boolean {
        return (!TextUtils.isEmpty(msisdn)) && currentCountry != null && msisdn!!.length == currentCountry!!.length
    }

    override fun showNextScreen() {
        // Ignores the callback when the fragment is hidden or an exit has already started.
        if (isVisible && !blockExit) {
            blockExit = true
            startActivity(RegisterSecureCodeActivity.createIntent(context!!))
            // Only state is reset here; the layout is redrawn for the phone stage by onResume when
            // the user comes back.
            resetScreen()
        }
    }

    private fun resetScreen() {
        currentStage = Stage.PHONE
        otpEditText.setText("")
        // The cast selects the CharSequence overload of setText.
        phoneEditText.setText(null as CharSequence?)
        // Re-reads the country so choose-country mode starts again with no country selected.
        initCurrentCountry()
    }

    override fun setMsisdn(msisdn: String?) {
    }

    /**
     * Requests only the SMS permissions not yet granted, and makes no request when both are held;
     * the number passed is the request code returned to the result callback.
     */
    protected fun checkAndRequestPermissions() {

        val permissionsToGrant = mutableListOf<String>()
        if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            permissionsToGrant.add(Manifest.permission.RECEIVE_SMS)
        }
        if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            permissionsToGrant.add(Manifest.permission.READ_SMS)
        }

        if (permissionsToGrant.isNotEmpty()) {
            requestPermissions(permissionsToGrant.toTypedArray(), 12324)
        }
    }

    /**
     * The default country is found by passing the resource string to Country.valueOf.
     */
    private fun initCurrentCountry() {
        if (resources.getBoolean(R.bool.auth_choose_country)) {
            currentCountry = null
        } else {
            currentCountry = Country.valueOf(getString(R.string.auth_default_country))
        }

    }
}
