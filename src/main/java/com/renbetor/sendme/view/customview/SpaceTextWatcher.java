/*
 * Limits an EditText to a maximum length and, when asked, strips spaces by correcting the text in
 * afterTextChanged and then restoring the cursor. beforeTextChanged saves the text when one more
 * character would overflow, onTextChanged records where the cursor belongs, and afterTextChanged
 * resets the text. The needSetPosition and position fields carry the cursor across calls: when
 * setText re-enters the watcher, beforeTextChanged clears textBefore, so the following
 * onTextChanged moves the cursor.
 */
package com.renbetor.sendme.view.customview;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class SpaceTextWatcher implements TextWatcher {
    private boolean needSetPosition = false;
    private int position;
    private String textOnStart;
    private String textBefore;
    EditText editText;
    boolean spaceForbiden;
    private int maxSize;

    public SpaceTextWatcher(EditText editText, int maxSize, boolean spaceForbiden) {
        // Stored one lower than passed, so passing 11 allows up to 10 characters. -1 means no limit.
        this.maxSize = maxSize == -1 ? Integer.MAX_VALUE : maxSize - 1;
        this.editText = editText;
        this.spaceForbiden = spaceForbiden;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        textBefore = null;
        // This matches only a one-character net insert into text already at the limit: with a
        // limit of 10, typing at offset 4 saves the 10-character text and puts the cursor back at
        // 4.
        if (s.length() == maxSize && after - count == 1) {
            textBefore = new String(s.toString());
            needSetPosition = true;
            position = start + count ;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (needSetPosition && textBefore == null) {
            editText.setSelection(position);
            position = 0;
            needSetPosition = false;
        }
        if (
                count-before == 1
                    &&
                spaceForbiden
                    &&
                start >= 0
                    &&
                s.toString().substring(start, start + 1).equals(" ")
                    &&
                s.length() <= maxSize
                ) {
            // A space typed at offset 2 leaves the cursor at 2 once afterTextChanged removes the
            // space.
            position = start + before;
            needSetPosition = true;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxSize) {
            if (textBefore != null) {
                editText.setText(textBefore);
            } else {
                // Keeps the leading characters: with maxSize 10 an 11-character text becomes 10
                // characters.
                editText.setText(s.toString().substring(0, maxSize));
            }
        } else {
            if (spaceForbiden) {
                String changedText = s.toString().replaceAll(" ", "");
                if (!changedText.equals(s.toString())) {
                    editText.setText(changedText);
                }
            }
        }
    }

}
