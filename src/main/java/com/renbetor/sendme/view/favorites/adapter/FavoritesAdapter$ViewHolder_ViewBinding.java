/*
 * Finds the holder's title text, icon image and options button in the given row view and stores
 * them in the holder's fields; unbind clears those fields again.
 */
package com.renbetor.sendme.view.favorites.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;

public final class FavoritesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoritesAdapter.ViewHolder target;

  @UiThread
  public FavoritesAdapter$ViewHolder_ViewBinding(FavoritesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
    // The options button is looked up as optional, so a row layout without it leaves the field
    // null instead of failing.
    target.optionsButton = Utils.findOptionalViewAsType(source, R.id.options_button, "field 'optionsButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    FavoritesAdapter.ViewHolder target = this.target;
    // Only the first unbind is allowed; a second call throws because the target was already
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.iconImageView = null;
    target.optionsButton = null;
  }
}
