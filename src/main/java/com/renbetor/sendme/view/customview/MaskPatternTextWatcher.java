/*
 * Keeps an EditText within a maximum length and a regular expression by watching each edit and,
 * when the result is too long or the whole text no longer matches the pattern, putting back the
 * text captured just before the edit. beforeTextChanged takes a snapshot, onTextChanged records
 * where the cursor should land, and afterTextChanged decides whether to replace the text. The
 * replacement goes through setText, which runs this same watcher again synchronously. The shared
 * flags let that nested onTextChanged restore the cursor and stop the nested afterTextChanged from
 * reverting again.
 */
package com.renbetor.sendme.view.customview;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

public class MaskPatternTextWatcher implements TextWatcher {

    EditText editText;
    private String pattern;
    private int maxSize;
    /**
     * textBefore is the full text as it was just before the current edit and is what
     * afterTextChanged restores; every edit overwrites it, including the nested one caused by
     * setText.
     */
    private String textOnStart, textBefore, beforeString;
    private int position;
    /**
     * position and needSetPosition carry the cursor target between callbacks, resetText marks that
     * the next onTextChanged comes from this watcher's own setText, and reverting is true only
     * while that setText runs.
     */
    private boolean needSetPosition = false, resetText = false, reverting = false;
    boolean setFirstLetterUpperCase = false;

    public MaskPatternTextWatcher(EditText editText, String pattern, int maxSize, boolean setFirstLetterUpperCase) {
        this.editText = editText;
        this.maxSize = maxSize;
        this.pattern = pattern;
        this.setFirstLetterUpperCase = setFirstLetterUpperCase;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.i("TextWatcher", "s=" + s + " start=" + start + " count=" + count + " after=" + after);

        textBefore = s.toString();
        // When the text is already at maxSize and the edit adds exactly one character net, a
        // cursor target is prepared, capped at after.
        if (s.length() == maxSize && after - count == 1) {
            textBefore = new String(s.toString());
            needSetPosition = true;
            position = start + count;
            if (position > after) {
                position = after;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        Log.i("TextWatcher", "s=" + s + " start=" + start + " before=" + before + " count=" + count);

        // Reached in the nested callback run by setText in afterTextChanged: the cursor returns to
        // the recorded position, only if it fits the new length, and the flags are cleared.
        if (needSetPosition && resetText) {
            if (position <= s.length()) {
                editText.setSelection(position);
            }
            position = 0;
            needSetPosition = false;
            resetText = false;
        }

        // E.g. typing "1" at index 2 of "ab" under pattern "[a-z]*" fails the whole-text match, so
        // position is 2, where the cursor goes after the revert to "ab".
        if (count - before == 1
                && start >= 0
                && (s.toString().matches(pattern)) && s.length() <= maxSize) {
            position = start + count;
            needSetPosition = true;
        } else {
            position = start;
            needSetPosition = true;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.i("TextWatcher", "s=" + s + " " + s.toString().matches("[a-zA-Z ]+|[а-яА-Я ]+"));
        String text = null;
        if (s.length() > maxSize) {
            if (textBefore != null) {
                text = editText(textBefore);
            } else {
                // With no snapshot, the first character is dropped and at most maxSize - 1 are
                // kept, e.g. maxSize 5 and "abcdef" give "bcde".
                text = editText(s.toString().substring(1, maxSize));
            }
        } else {
            boolean match = s.toString().matches(pattern);
            // An empty text is never reverted here.
            if (!TextUtils.isEmpty(s.toString()) &&
                    !match) {
                text = editText(textBefore);
            }
        }

        if (text != null) {
            // Skipped when the replacement equals the current text or while already inside a
            // revert, so the nested afterTextChanged cannot start another setText.
            if(!text.equals(s.toString()) && !reverting){
                resetText = true;
                reverting = true;
                editText.setText(text);
                reverting = false;
            }
        } else if (setFirstLetterUpperCase && isNeedToSetFirstLetterUpperCase(s.toString())) {
            resetText = true;
            String upperCase = setFirstLetterUpperCase(s.toString());
            // For a one-character text the cursor target becomes 1, after that letter.
            if(upperCase.length() == 1){
                position = 1;
            }
            editText.setText(upperCase);
        }

    }

    private String editText(String text) {
        if (setFirstLetterUpperCase)
            return setFirstLetterUpperCase(text);
        return text;
    }

    /**
     * Upper-cases only the first character and returns the original string when nothing changes,
     * e.g. "hello" becomes "Hello" and "" stays "".
     */
    private String setFirstLetterUpperCase(String text) {
        String newText = "";
        if (text.length() > 0) {
            newText = text.subSequence(0, 1).toString().toUpperCase();
        }
        if (text.length() > 1) {
            newText += text.toString().substring(1, text.length());
        }
        if (newText != null && !newText.equals(text.toString())) {
            return newText;
        } else {
            return text;
        }

    }

    /**
     * Same transformation as setFirstLetterUpperCase, but it only reports whether the text would
     * change.
     */
    private boolean isNeedToSetFirstLetterUpperCase(String text) {
        String newText = "";
        if (text.length() > 0) {
            newText = text.subSequence(0, 1).toString().toUpperCase();
        }
        if (text.length() > 1) {
            newText += text.toString().substring(1, text.length());
        }
        return newText != null && !newText.equals(text.toString());

    }

}
