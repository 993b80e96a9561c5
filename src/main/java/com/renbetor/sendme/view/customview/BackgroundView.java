/*
 * A frame layout that clips everything it draws, background and children alike, to a large circle
 * touching the middle of its bottom edge. Each constructor calls setWillNotDraw(false) so the view
 * is treated as drawing content of its own. draw then builds the circle, clips to it and restores
 * the canvas afterwards.
 */
package com.renbetor.sendme.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BackgroundView extends FrameLayout {

    public BackgroundView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BackgroundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();

        // The radius is twice the height and the centre sits one radius above the bottom. For a
        // 400 by 100 view the centre is (200, -100) with radius 200, so the top edge stays visible
        // from about x 27 to 373 and the bottom corners are cut away.
        float radius = height * 2;

        final Path circlePath = new Path();
        circlePath.addCircle(width / 2, height - radius, radius, Path.Direction.CCW);

        // Saving before the clip and restoring to that count afterwards keeps the clip from
        // affecting whatever the parent draws next.
        final int checkpoint = canvas.save();
        canvas.clipPath(circlePath);

        super.draw(canvas);

        canvas.restoreToCount(checkpoint);
    }
}
