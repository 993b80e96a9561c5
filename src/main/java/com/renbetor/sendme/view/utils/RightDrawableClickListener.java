/*
 * Detects a finger lift inside the right-hand compound drawable of an EditText and passes the
 * event to the subclass's onRightDrawableClicked. A hit is consumed, and any other touch returns
 * false so the EditText handles it normally.
 */
package com.renbetor.sendme.view.utils;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Reports taps that land on the right compound drawable of an EditText.
 */
public abstract class RightDrawableClickListener implements View.OnTouchListener {
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Only the lift counts, so a press that starts elsewhere but ends over the icon still fires.
    if (event.getAction() != MotionEvent.ACTION_UP) return false;
      if (v instanceof EditText) {
          EditText editText = (EditText) v;
          // Compound drawables are ordered left, top, right, bottom, so index 2 is the right one.
          Drawable right = editText.getCompoundDrawables()[2];
          if (right == null) return false;
          int x = (int) event.getX();
          int y = (int) event.getY();
          Rect bounds = right.getBounds();
          // The hit area is the drawable's width measured in from the right padding edge, spanning
          // the padded height. For a width of 300, right padding of 16 and drawable width of 24, x
          // must be from 260 to 284.
          if (x >= editText.getWidth() - editText.getPaddingRight() - bounds.width()
                  && x <= editText.getWidth() - editText.getPaddingRight()
                  && y >= editText.getPaddingTop()
                  && y <= editText.getHeight() - editText.getPaddingBottom()) {
              onRightDrawableClicked(event);
              // The event is rewritten as a cancel and reported as handled, so the EditText does
              // not treat this lift as a tap on its text.
              event.setAction(MotionEvent.ACTION_CANCEL);
              return true;
          }
      }
    return false;
  }

  public abstract void onRightDrawableClicked(MotionEvent event);
}
