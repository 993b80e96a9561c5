/*
 * Binds the three views of a country list row to a CountryViewHolder's fields and releases them
 * again. The constructor looks up the flag, name and prefix views by id and throws if any is
 * missing or has the wrong type. unbind nulls those fields and the stored target, so it can
 * succeed only once.
 */
package com.renbetor.sendme.view.country;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public class CountryAdapter$CountryViewHolder_ViewBinding implements Unbinder {
  private CountryAdapter.CountryViewHolder target;

  @UiThread
  public CountryAdapter$CountryViewHolder_ViewBinding(CountryAdapter.CountryViewHolder target, View source) {
    this.target = target;

    target.flagImageView = Utils.findRequiredViewAsType(source, R.id.country_flag, "field 'flagImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'nameTextView'", TextView.class);
    target.prefixTextView = Utils.findRequiredViewAsType(source, R.id.country_prefix, "field 'prefixTextView'", TextView.class);
  }

  /**
   * The CallSuper mark obliges any subclass that overrides unbind to call this version, so the
   * row's fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CountryAdapter.CountryViewHolder target = this.target;
    // A repeated unbind throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagImageView = null;
    target.nameTextView = null;
    target.prefixTextView = null;
  }
}
