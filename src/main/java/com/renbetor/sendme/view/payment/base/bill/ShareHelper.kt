/*
 * Shares a payment bill as an image and handles a denied storage permission. sharePayment builds
 * the bill view through BillHelper and lays it out off-screen at a fixed width. It renders the
 * view into a bitmap, saves the bitmap to the media store and hands the returned content URI to a
 * share chooser. isStoragePermissionsDenied reports whether external-storage write access is
 * denied. showPermissionsErrorDialog explains the denial and offers a button that opens this app's
 * system settings page.
 */
package com.renbetor.sendme.view.payment.base.bill

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View

import com.renbetor.openapi.dto.payment.PaymentStateDTO
import com.renbetor.sendme.R
import com.renbetor.sendme.view.customview.dialog.DialogWrapper
import com.renbetor.sendme.view.customview.dialog.DismissInterface
import com.renbetor.sendme.view.customview.dialog.InfoDialogBuilder

object ShareHelper {

    @JvmStatic
    fun isStoragePermissionsDenied(context: Context): Boolean {
        // Returns true only for an explicit PERMISSION_DENIED result; a granted permission gives
        // false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_DENIED
    }

    @JvmStatic
    fun showPermissionsErrorDialog(fragment: Fragment) {
        // Builds the dialog from the fragment's fragmentManager, so the fragment must be attached
        // when this is called; the left button only dismisses.
        InfoDialogBuilder(fragment.fragmentManager)
                .setMessage(fragment.getString(R.string.permission_write_external_storage_no))
                .setLeftButtonCaption(fragment.getString(android.R.string.ok))
                .setLeftButtonAction(object : DismissInterface.OnClickListener {
                    override fun click(dismissInterface: DismissInterface) {
                        dismissInterface._dismiss()
                    }
                })
                .setRightButtonCaption("Настройки")
                .setRightButtonAction(object : DismissInterface.OnClickListener {
                    override fun click(dismissInterface: DismissInterface) {
                        dismissInterface._dismiss()
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The package-scheme URI makes the details settings screen open for this
                        // app; context!! throws if the fragment is detached by the time the button
                        // is tapped.
                        val uri = Uri.fromParts("package", fragment.context!!.packageName, null)
                        intent.data = uri
                        fragment.startActivity(intent)
                    }
                })
                .show()
    }

    @JvmStatic
    fun sharePayment(context: Context, payment: PaymentStateDTO) {
        val view = BillHelper.createView(context, payment)
        // Create bitmap screenshot
        view.measure(
                View.MeasureSpec.makeMeasureSpec(
                        (360 * Resources.getSystem().displayMetrics.density).toInt(),
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        // Layout is needed because the view is never attached to a window, and without it the view
        // would have zero size when drawn.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // ARGB_8888 takes 4 bytes per pixel, so a 1080 × 3000 px bill needs about 13 MB.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        // Saves the image to the shared gallery with the payment token as its title. insertImage
        // returns null on failure, and nothing is shared then.
        val path = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, payment.token, null)
        val uri = Uri.parse(path ?: return)

        try {
            // The wildcard image type lets any app that accepts images appear in the chooser.
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "image/*"
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri)

            val shareIntent = Intent.createChooser(sendIntent, context.getString(R.string.app_name))
            context.startActivity(shareIntent)

        } catch (ex: ActivityNotFoundException) {
            // Shown when no activity can take the chooser intent; any other exception is caught
            // with no message, and the saved image stays in the gallery.
            DialogWrapper(context, null,
                    context.getString(R.string.fr_payment_result_share_noactivity),
                    context.getString(R.string.button_ok),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            dialog.dismiss()
                        }
                    }).show()
        } catch (ignored: Exception) {
        }
    }
}
