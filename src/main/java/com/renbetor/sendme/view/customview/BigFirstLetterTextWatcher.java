/*
 * Keeps the first character of an EditText upper case while the user types, and tries to keep the
 * cursor in place. onTextChanged records where the cursor should go. afterTextChanged rewrites the
 * text if the first letter changed case. That setText triggers onTextChanged again, and because
 * resetText is now set, that call applies the saved position.
 */
package com.renbetor.sendme.view.customview;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class BigFirstLetterTextWatcher implements TextWatcher {
    private int position;
    private boolean needSetPosition = false;
    private boolean resetText = false;
    EditText editText;

    public BigFirstLetterTextWatcher(EditText editText) {
        this.editText = editText;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(needSetPosition && resetText){
            // The position is checked against the new length because setSelection beyond the end
            // would throw.
            if(position <= s.length()) editText.setSelection(position);
            position = 0;
            needSetPosition = false;
            resetText = false;
        }

        // A single inserted character puts the cursor after it: typing at start 3 with count 1 and
        // before 0 gives position 4. Any other edit keeps start.
        if(count - before == 1 && start >= 0){
            position = start + count;
            needSetPosition = true;
        }else{
            position = start;
            needSetPosition = true;
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        String newString = "";
        // Only the first character is upper-cased; the rest is kept as typed.
        if(s.length() > 0) newString = s.subSequence(0, 1).toString().toUpperCase();
        if(s.length() > 1) newString += s.toString().substring(1,s.length());

        // The comparison ends the recursion: after the rewrite the text already matches, so the
        // nested afterTextChanged changes nothing.
        if(newString != null && !newString.equals(s.toString())){
            resetText = true;
            editText.setText(newString);
        }
    }
}
