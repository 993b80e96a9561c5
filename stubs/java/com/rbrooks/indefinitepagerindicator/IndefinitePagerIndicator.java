// Stand-in for IndefinitePagerIndicator (com.rbrooks.indefinitepagerindicator): a row of dots following a RecyclerView; the real library can't be had here — see README.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per item of the attached RecyclerView's adapter, in a row; the dot of the current item
 * is bigger and darker. The current item is the first completely visible one, or else the first
 * visible one, of a LinearLayoutManager, read again after each scroll.
 */
public class IndefinitePagerIndicator extends View {

    private static final int DOT_COLOR = 0x66000000;
    private static final int SELECTED_DOT_COLOR = 0xCC000000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float selectedDotRadius;
    private final float dotSpacing;

    private RecyclerView recyclerView;
    private int selectedPosition;
    private int itemCount;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            update();
        }
    };

    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 3 * density;
        selectedDotRadius = 4 * density;
        dotSpacing = 12 * density;
    }

    /**
     * Follows this RecyclerView from now on, in place of any attached before.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        update();
    }

    private void update() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (position == RecyclerView.NO_POSITION) {
                position = layoutManager.findFirstVisibleItemPosition();
            }
            if (position != RecyclerView.NO_POSITION) {
                selectedPosition = position;
            }
        }
        if (count != itemCount) {
            itemCount = count;
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.round(itemCount * dotSpacing) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(2 * selectedDotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float rowWidth = itemCount * dotSpacing;
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        for (int i = 0; i < itemCount; i++) {
            boolean selected = i == selectedPosition;
            paint.setColor(selected ? SELECTED_DOT_COLOR : DOT_COLOR);
            canvas.drawCircle(startX + (i + 0.5f) * dotSpacing, centerY, selected ? selectedDotRadius : dotRadius, paint);
        }
    }
}
