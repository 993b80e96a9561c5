/*
 * Fills the title and icon fields of a directions list row holder from its row view, and clears
 * them again. The constructor looks up each view by id in the row and fails if it is missing or
 * has the wrong type. unbind nulls both fields and works only once.
 */
package com.renbetor.sendme.view.directions.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.directions.adapter.DirectionsAdapter.ViewHolder;

public final class DirectionsAdapter$ViewHolder_ViewBinding implements Unbinder {

	private ViewHolder target;

	@UiThread
	public DirectionsAdapter$ViewHolder_ViewBinding(ViewHolder target, View source) {
		this.target = target;

		target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
		target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
	}

	@Override
	public void unbind() {
		ViewHolder target = this.target;
		// A second unbind finds target already null and throws, so each binding must be unbound
		// exactly once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleTextView = null;
		target.iconImageView = null;
	}
}
