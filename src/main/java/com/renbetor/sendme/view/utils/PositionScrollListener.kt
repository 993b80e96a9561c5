package com.renbetor.sendme.view.utils

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

/**
 * Reports the item a snapping list has settled on, once per change of position.
 */
abstract class PositionScrollListener : RecyclerView.OnScrollListener() {

    private var lastPosition = RecyclerView.NO_POSITION

    abstract fun onPositionChanged(recyclerView: RecyclerView, position: Int)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        report(recyclerView)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // A new layout or scrollToPosition moves the list without a drag or a fling.
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) report(recyclerView)
    }

    private fun report(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        var position = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) {
            position = layoutManager.findFirstVisibleItemPosition()
        }
        if (position != RecyclerView.NO_POSITION && position != lastPosition) {
            lastPosition = position
            onPositionChanged(recyclerView, position)
        }
    }
}
