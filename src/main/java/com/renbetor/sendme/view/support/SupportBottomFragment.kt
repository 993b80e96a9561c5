/*
 * Shows a bottom sheet of support contact options and sends the user to the chosen channel.
 * newInstance stores the analytics prefix, payment token and support type as arguments, and
 * onCreate reads them back into fields. onViewCreated binds the views and uses the support type to
 * reveal the call block, the write block, or both. Every click handler builds an event name from
 * the prefix, hands it to SupportActions or logs it, and then dismisses the dialog.
 */
package com.renbetor.sendme.view.support

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.design.widget.BottomSheetDialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.renbetor.sendme.Application
import com.renbetor.sendme.R
import com.renbetor.sendme.view.base.BaseActivity
import com.renbetor.sendme.view.commonactions.SupportActions
import com.renbetor.sendme.view.info.SupportChatFragment

class SupportBottomFragment : BottomSheetDialogFragment() {

    companion object {

        /**
         * All three values are stored even when null, so onCreate's containsKey checks always pass
         * for a fragment made here.
         */
        @JvmStatic
        fun newInstance(analyticsPrefix: String = "", paymentToken: String? = null, supportType: String? = null): SupportBottomFragment {

            val fragment = SupportBottomFragment()
            val args = Bundle()

            // The key constants are instance fields, so the companion can only reach them through
            // a fragment instance.
            with(fragment) {
                args.putString(EXTRA_ANALYTICS_PREFIX, analyticsPrefix)
                args.putString(EXTRA_PAYMENT_TOKEN, paymentToken)
                args.putString(EXTRA_SUPPORT_TYPE, supportType)
            }

            fragment.arguments = args

            return fragment
        }
    }

    private val EXTRA_ANALYTICS_PREFIX = "EXTRA_ANALYTICS_PREFIX"
    private val EXTRA_PAYMENT_TOKEN = "EXTRA_PAYMENT_TOKEN"
    private val EXTRA_SUPPORT_TYPE = "EXTRA_SUPPORT_TYPE"

    @BindView(R.id.support_call_block)
    internal lateinit var supportCallBlock: View
    @BindView(R.id.support_write_block)
    internal lateinit var supportWriteBlock: View
    @BindView(R.id.support_call_rus)
    internal lateinit var supportPhoneRus: View
    @BindView(R.id.support_call_kaz)
    internal lateinit var supportPhoneKaz: View
    @BindView(R.id.support_call_blr)
    internal lateinit var supportPhoneBlr: View
    @BindView(R.id.support_call)
    internal lateinit var supportCall: View
    @BindView(R.id.support_call_block_title)
    internal lateinit var callBlockTitle: TextView
    @BindView(R.id.support_write_block_title)
    internal lateinit var writeBlockTitle: TextView

    /**
     * These defaults remain when the arguments are missing or lack a key.
     */
    private var analyticsPrefix: String = ""
    private var paymentToken: String? = null
    private var supportType: String?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            with(args) {
                if (containsKey(EXTRA_PAYMENT_TOKEN)) {
                    paymentToken = getString(EXTRA_PAYMENT_TOKEN, null)
                }
                if (containsKey(EXTRA_ANALYTICS_PREFIX)) {
                    analyticsPrefix = getString(EXTRA_ANALYTICS_PREFIX)
                }
                if (containsKey(EXTRA_SUPPORT_TYPE)) {
                    supportType = getString(EXTRA_SUPPORT_TYPE)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_support_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding must come before the show calls, since they change the visibility of the bound
        // views.
        ButterKnife.bind(this, view)

        // "PHONE" shows only the call block, without titles. "CHAT" shows only the write block.
        // Any other value, including null, shows both blocks with their titles.
        when (supportType) {
            "PHONE"-> {
                showCallBlock(false)
            }
            "CHAT" -> {
                showWriteBlock()
            }
            else -> {
                showCallBlock(true)
                showWriteBlock()
            }
        }
    }

    /**
     * When the bool resource is true, the multi-country block appears with one phone entry per
     * code in the country array, and codes other than RUS, KAZ and BLR are ignored. Otherwise only
     * the single call entry appears. The block titles are shown only when the write block is shown
     * too.
     */
    fun showCallBlock(isChatExist: Boolean){
        val isShowManyCountry = resources.getBoolean(R.bool.auth_choose_country)
        if (isShowManyCountry) {
            supportCallBlock.visibility = View.VISIBLE
            val supportCountryList = resources.getStringArray(R.array.auth_country_list)
            for (country in supportCountryList) when (country) {
                "RUS" -> supportPhoneRus.visibility = View.VISIBLE
                "KAZ" -> supportPhoneKaz.visibility = View.VISIBLE
                "BLR" -> supportPhoneBlr.visibility = View.VISIBLE
            }
            if (isChatExist ){
                callBlockTitle.visibility = View.VISIBLE
                writeBlockTitle.visibility = View.VISIBLE
            }
        } else {
            if (!isShowManyCountry) supportCall.visibility = View.VISIBLE
        }
    }

    fun showWriteBlock(){
        supportWriteBlock.visibility = View.VISIBLE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Once shown, the sheet's container gets a transparent background so the layout's own
        // background shows. It is also forced to the expanded state instead of stopping at its
        // peek height.
        dialog.setOnShowListener({ dialogInterface ->
            if (dialogInterface is BottomSheetDialog) {
                val backgroundFrameLayout: FrameLayout? = dialogInterface.findViewById(R.id.design_bottom_sheet) as FrameLayout?
                backgroundFrameLayout?.background = ColorDrawable(Color.TRANSPARENT)
                val behavior = BottomSheetBehavior.from(backgroundFrameLayout)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })

        return dialog
    }

    @OnClick(R.id.support_call_rus)
    protected fun onSupportCallRusClicked() {
        val phone: String = getString(R.string.support_phone_rus)
        // The event is the prefix plus a fixed suffix: the prefix "pay" gives
        // "pay_support_phone_ru", and the default empty prefix gives "_support_phone_ru".
        val event = analyticsPrefix + "_support_phone_ru"
        SupportActions.openCallToSupport(context, event, phone)

        dialog.dismiss()
    }

    @OnClick(R.id.support_call_kaz)
    protected fun onSupportCallKazClicked() {
        val phone: String = getString(R.string.support_phone_kaz)
        val event = analyticsPrefix + "_support_phone_kz"
        SupportActions.openCallToSupport(context, event, phone)

        dialog.dismiss()
    }

    @OnClick(R.id.support_call_blr)
    protected fun onSupportCallBlrClicked() {
        val phone: String = getString(R.string.support_phone_blr)
        val event = analyticsPrefix + "_support_phone_by"
        SupportActions.openCallToSupport(context, event, phone)

        dialog.dismiss()
    }

    @OnClick(R.id.support_call)
    protected fun onSupportCallClicked() {
        // The handler is picked by the default country resource. Any other code matches no branch,
        // so nothing happens and the dialog stays open.
        val defaultCountry = resources.getString(R.string.auth_default_country)
        when (defaultCountry) {
            "RUS" -> onSupportCallRusClicked()
            "KAZ" -> onSupportCallKazClicked()
            "BLR" -> onSupportCallBlrClicked()
        }
    }

    @OnClick(R.id.support_chat)
    protected fun onSupportChatClicked() {
        val event = analyticsPrefix + "_support_chat"
        // Unlike the other handlers, this one logs the click event directly rather than passing it
        // to SupportActions.
        val analytics = Application.applicationComponent().analytics()
        analytics.logClickEvent(event)

        val activity = activity
        // The chat opens only when the host is a BaseActivity, and the payment token may be null.
        // The dialog is dismissed either way.
        if (activity is BaseActivity) {
            activity.openFragment(
                    SupportChatFragment.newInstance(paymentToken),
                    true
            )
        }

        dialog.dismiss()
    }

    @OnClick(R.id.support_mail)
    protected fun onSupportMailClicked() {
        // The mail and messenger handlers below each pass their prefixed event to the matching
        // SupportActions call and then close the sheet.
        val event = analyticsPrefix + "_support_email"
        SupportActions.writeToMail(context, event)

        dialog.dismiss()
    }

    @OnClick(R.id.support_viber)
    protected fun onSupportViberClicked() {
        val event = analyticsPrefix + "_support_viber"
        SupportActions.writeToViber(context, event)

        dialog.dismiss()
    }

    @OnClick(R.id.support_telegram)
    protected fun onSupportTelegramClicked() {
        val event = analyticsPrefix + "_support_telegram"
        SupportActions.writeToTelegram(context, event)

        dialog.dismiss()
    }

    @OnClick(R.id.support_vk)
    protected fun onSupportVkClicked() {
        val event = analyticsPrefix + "_support_vk"
        SupportActions.writeToVk(context, event)

        dialog.dismiss()
    }
}
