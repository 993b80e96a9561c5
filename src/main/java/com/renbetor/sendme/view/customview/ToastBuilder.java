/*
 * Builds a Toast with a custom view shown at the top of the screen. Its text and optional error
 * icon come from values set beforehand through chained setters.
 */
package com.renbetor.sendme.view.customview;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renbetor.sendme.R;

public class ToastBuilder {

    private Context context;
    private String message;
    private int duration = Toast.LENGTH_SHORT;
    private boolean error = false;

    public ToastBuilder(Context context) {
        this.context = context;
    }

    public ToastBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Resolves the string resource immediately, so the context must be usable when this is called.
     */
    public ToastBuilder setMessage(@StringRes int message) {
        this.message = context.getString(message);
        return this;
    }

    public ToastBuilder setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public ToastBuilder setErrorStatus() {
        this.error = true;
        return this;
    }

    public Toast build() {
        View placeView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null, false);
        ((TextView) placeView.findViewById(R.id.toast_message)).setText(message);
        // Only the error case changes the icon background; otherwise the layout's own status image
        // is kept.
        if (error) {
            ((ImageView) placeView.findViewById(R.id.toast_message_status)).setBackgroundResource(R.drawable.toast_error_status);
        }

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setDuration(duration);
        toast.setView(placeView);

        return toast;
    }

    /**
     * Each call builds a new Toast from the current settings.
     */
    public void show() {
        build().show();
    }


}
