/*
 * Gives a currency symbol, read through the supplied Context.
 */
package com.renbetor.sendme.model;

import android.content.Context;

public interface ICurrencyType {

    String getSymbol(Context context);
}
