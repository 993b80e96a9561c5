/*
 * Loads the Roboto Regular font from the app's assets, for use in text that shows currency
 * amounts.
 */
package com.renbetor.sendme.view.utils;

import android.content.Context;
import android.graphics.Typeface;

public class AppTypeface {

  private static final String RUB_FONT_PATH = "fonts/Roboto-Regular.ttf";

  public static Typeface getCurrencyTypeface(Context context) {
    return Typeface.createFromAsset(context.getAssets(), RUB_FONT_PATH);
  }
}
