/*
 * Keeps an EditText within a maximum length and a regular expression, reverting to the text
 * captured before an edit when the result is too long or no longer matches. The pattern is checked
 * twice: against the single inserted character in onTextChanged to pick the cursor target, and
 * against the whole text in afterTextChanged to decide on a revert. A revert calls setText, which
 * runs this same watcher synchronously, and the nested onTextChanged restores the cursor.
 * Optionally the first letter is upper-cased.
 */
package com.renbetor.sendme.view.customview;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

public class PatternTextWatcher implements TextWatcher {

    EditText editText;
    private String pattern;
    private int maxSize;
    private String textOnStart, textBefore, beforeString;
    private int position;
    /**
     * needSetPosition and position carry the cursor target between callbacks; resetText marks that
     * the next onTextChanged should apply it.
     */
    private boolean needSetPosition = false, resetText = false;
    boolean setFirstLetterUpperCase = false;

    public PatternTextWatcher(EditText editText, String pattern, int maxSize, boolean setFirstLetterUpperCase) {
        this.editText = editText;
        this.maxSize = maxSize;
        this.pattern = pattern;
        this.setFirstLetterUpperCase = setFirstLetterUpperCase;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.i("TextWatcher", "s=" + s + " start=" + start + " count=" + count + " after=" + after);

        textBefore = s.toString();
        // At maxSize, a net one-character insert prepares a cursor target, capped at after.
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

        // Runs in the nested callback caused by setText: it moves the cursor only if the position
        // fits the new text, then clears the flags.
        if (needSetPosition && resetText) {
            if (position <= s.length()) {
                editText.setSelection(position);
            }
            position = 0;
            needSetPosition = false;
            resetText = false;
        }

        // only the newly typed character is checked against the pattern
        if (count - before == 1
                && start >= 0
                && (s.toString().substring(start, start + 1).matches(pattern)) && s.length() <= maxSize) {
            // E.g. typing at index 3 with nothing replaced gives start 3 and before 0, so position
            // is 3; any other edit targets start.
            position = start + before;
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
            // Here the whole text is tested, not only the new character; an empty text is never
            // reverted.
            boolean match = s.toString().matches(pattern);
            if (!TextUtils.isEmpty(s.toString()) &&
                    !match) {
                text = editText(textBefore);
            }
        }

        if (text != null) {
            // Set whenever a replacement was computed, even one equal to the current text, so the
            // next onTextChanged moves the cursor to the saved position.
            resetText = true;
            if(!text.equals(s.toString())){
                // setText runs this watcher again synchronously; no guard flag is used here, so
                // the nested afterTextChanged applies the same checks to the restored text.
                editText.setText(text);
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
