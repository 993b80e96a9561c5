/*
 * A Drawable that paints a single string with one Paint. setText and setTextSize change what the
 * intrinsic width and height report, then call invalidateSelf so the host redraws. draw puts the
 * text at the left of its bounds, shifted down by the font's top so the glyphs start at the
 * bounds' top edge. Alpha and colour filter go straight to the paint.
 */
package com.renbetor.sendme.view.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * Draws one line of text; its size is the size of the text.
 */
public class TextDrawable extends Drawable {

    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public TextDrawable(Context context) {
        this.context = context;
        paint.setTextAlign(Paint.Align.LEFT);
    }

    public void setText(String text) {
        // Null becomes empty, so measureText and drawText never receive null.
        this.text = text == null ? "" : text;
        invalidateSelf();
    }

    public void setTextSize(int unit, float size) {
        paint.setTextSize(TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics()));
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) Math.ceil(paint.measureText(text));
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // The height spans the font's top (negative) to its bottom, so top -20 and bottom 5 give
        // 25 for any text.
        return fontMetrics.bottom - fontMetrics.top;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawText(text, bounds.left, bounds.top - paint.getFontMetricsInt().top, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
