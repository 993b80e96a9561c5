package com.renbetor.sendme.view.utils

import android.graphics.drawable.Drawable
import android.support.annotation.ColorInt
import android.support.v4.graphics.drawable.DrawableCompat

/**
 * Returns a tinted copy, so other users of the same drawable keep their color.
 */
fun Drawable.setTintColor(@ColorInt color: Int): Drawable {
    val wrapped = DrawableCompat.wrap(mutate())
    DrawableCompat.setTint(wrapped, color)
    return wrapped
}
