/*
 * Listens for the SMS Retriever broadcast. When its status is success, it pulls a four-digit code
 * out of the message text and sends that code on through LocalBroadcastManager, as ACTION_OTP with
 * the code in EXTRA_OTP, so it stays inside this app's process.
 */
package com.renbetor.sendme.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class OtpBroadcastReceiver : BroadcastReceiver() {

    companion object {
        @JvmStatic
        val ACTION_OTP = "ACTION_OTP"
        @JvmStatic
        val EXTRA_OTP = "EXTRA_OTP"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent?.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
            val errorCode: Int? = status?.getStatusCode()
            // A missing status or any code other than SUCCESS is dropped silently, so no local
            // broadcast is sent.
            if (errorCode != null && CommonStatusCodes.SUCCESS == errorCode) {
                val otp = parseOtp(extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?)

                if (otp != null && context != null) {
                    val otpIntent = Intent(ACTION_OTP)
                    otpIntent.setPackage(context.packageName)
                    otpIntent.putExtra(EXTRA_OTP, otp)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(otpIntent)
                }
            }
        }
    }

    // Keeps the first four digits of the message; null if there are fewer
    internal fun parseOtp(message: String?): String? {
        try {
            // Non-digits are stripped first: "Code: 12-34-5" becomes "12345", then "1234"; with
            // under four digits, substring throws and the catch gives null.
            return message?.replace(Regex("[^0-9]+"), "")?.substring(0, 4)
        } catch (t: Throwable) {
            return null
        }
    }

}
