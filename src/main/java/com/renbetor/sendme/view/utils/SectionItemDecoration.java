/*
 * Section headers are drawn in two steps. getItemOffsets reserves headerHeight pixels above every
 * item that starts a section. onDrawOver paints each visible section's header into that gap. When
 * sticky, it then paints one more header pinned at the top for the section of the first visible
 * child. Section starts come from the callback through isSection, which always counts position 0.
 * Sizes and colours are fixed when the decoration is built.
 */
package com.renbetor.sendme.view.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.renbetor.sendme.utils.DisplayUtils;

/**
 * Draws a header above the first item of each section. With sticky headers the header of the
 * section at the top stays pinned until the next header pushes it up.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    public interface SectionCallback {
        /**
         * Asked for positions above 0 only; the first item always starts a section.
         */
        boolean isSection(int position);

        /**
         * A null result leaves the reserved gap blank, because drawHeader draws nothing for it.
         */
        @Nullable
        SectionInfo getSectionHeader(int position);
    }

    private final boolean sticky;
    private final SectionCallback callback;
    /**
     * Used both as the item's top offset and as the drawn rectangle's height, so each header
     * exactly fills its gap.
     */
    private final int headerHeight;
    private final int textPadding;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SectionItemDecoration(Context context, boolean sticky, SectionCallback callback) {
        this.sticky = sticky;
        this.callback = callback;
        headerHeight = DisplayUtils.dppx(context, 32);
        textPadding = DisplayUtils.dppx(context, 16);
        backgroundPaint.setColor(Color.parseColor("#F2F2F2"));
        textPaint.setColor(Color.parseColor("#888888"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view with no adapter position, such as one being removed, gets no offset.
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isSection(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && isSection(position)) {
                // child.getTop() minus headerHeight places the header in the gap above the child.
                // For example, a child at top 100 with a 32-pixel header gets a header from 68 to
                // 100.
                drawHeader(canvas, callback.getSectionHeader(position), left, child.getTop() - headerHeight, right);
            }
        }
        // The pinned header is drawn after the inline ones so it covers them.
        if (sticky && parent.getChildCount() > 0) {
            drawStickyHeader(canvas, parent, left, right);
        }
    }

    /**
     * Pins the header of the section the top item belongs to, unless that header is fully in
     * view. The next section's header pushes it up.
     */
    private void drawStickyHeader(Canvas canvas, RecyclerView parent, int left, int right) {
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int sectionStart = position;
        // Walks back from the first visible position to the nearest section start. For example,
        // with sections at 0 and 5 and first visible 7, it checks 7, 6 and 5, then stops. The loop
        // never goes below 0, and isSection(0) is true.
        while (sectionStart > 0 && !isSection(sectionStart)) {
            sectionStart--;
        }
        // If the first child starts its own section and its inline header lies wholly at or below
        // the list top, that header already shows, so no pinned copy is drawn.
        if (sectionStart == position && first.getTop() - headerHeight >= 0) {
            return;
        }
        int top = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition != RecyclerView.NO_POSITION && childPosition > sectionStart && isSection(childPosition)) {
                // The pinned header ends at top + headerHeight and the next inline header starts
                // at child.getTop() - headerHeight, so this makes them touch. For example, with
                // height 32 and the child at 50, top is min(0, -14), so the header is pushed up 14
                // pixels. With the child at 100, top stays 0.
                top = Math.min(0, child.getTop() - 2 * headerHeight);
                break;
            }
        }
        drawHeader(canvas, callback.getSectionHeader(sectionStart), left, top, right);
    }

    private boolean isSection(int position) {
        return position == 0 || callback.isSection(position);
    }

    private void drawHeader(Canvas canvas, @Nullable SectionInfo sectionInfo, int left, int top, int right) {
        if (sectionInfo == null) {
            return;
        }
        canvas.drawRect(left, top, right, top + headerHeight, backgroundPaint);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Font metrics top is negative and bottom positive, so this centres the glyph box in the
        // header. For example, with height 32, top -15 and bottom 4, the baseline is top + 21.5.
        float baseline = top + (headerHeight - fontMetrics.bottom - fontMetrics.top) / 2f;
        canvas.drawText(sectionInfo.getTitle(), left + textPadding, baseline, textPaint);
    }
}
