/*
 * Binds the fragment's recycler view on top of the base fragment's bindings and releases both. The
 * constructor lets the base bind first, then looks up recycler_view and fails if it is absent or
 * not a RecyclerView. unbind clears this class's field before delegating to the base.
 */
package com.renbetor.sendme.view.directions.list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment_ViewBinding;

public class DirectionsListFragment_ViewBinding extends BaseFragment_ViewBinding {

	private DirectionsListFragment target;

	@UiThread
	public DirectionsListFragment_ViewBinding(DirectionsListFragment target, View source) {
		super(target, source);
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		DirectionsListFragment target = this.target;
		// Throws on a second unbind before the base is touched.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;

		super.unbind();
	}
}
