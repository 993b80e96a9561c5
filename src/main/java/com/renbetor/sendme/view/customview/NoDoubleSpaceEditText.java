/*
 * An AppCompatEditText that reads a regex, a keyboard flag and length values from the
 * EditTextFormatted styleable. It also holds static helpers that set up any EditText with input
 * filters and a SpaceTextWatcher. init(EditText, ...) installs the filters, then calls
 * initInputType, then adds the watcher, in that order.
 */
package com.renbetor.sendme.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import com.renbetor.sendme.R;

import java.util.ArrayList;

public class NoDoubleSpaceEditText extends AppCompatEditText {

    private int maxLength, maxLines;
    private String regex;
    private boolean upperKeyboard;

    public NoDoubleSpaceEditText(Context context) {
        super(context);
        init();
    }

    public NoDoubleSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
        init();
    }

    public NoDoubleSpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
        init();
    }

    protected void initAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextFormatted);
        // Attributes are read by styleable index: 2 gives the regex, 3 the keyboard flag, 0 and 1
        // a length.
        if (ta.hasValue(2)) {
            regex = ta.getString(2);
        }
        if (ta.hasValue(3)) {
            upperKeyboard = ta.getBoolean(3, false);
        }
        if (ta.hasValue(0)) {
            // A value at index 0 is stored one higher, e.g. 10 becomes 11, unless it is -1.
            maxLength = ta.getInteger(0, -1);
            if (maxLength != -1) {
                maxLength += 1;
            }
        }
        if (ta.hasValue(1)) {
            // Read after index 0, so when both are set the value at index 1 replaces the earlier
            // one as is.
            maxLength = ta.getInteger(1, -1);
        }
        // The TypedArray is recycled only after the last read.
        ta.recycle();
    }

    private void init() {
    }

    public static void init(EditText editText, int maxLength, boolean allCaps, String regex, boolean hideSpaces){
        initInputFilters(editText, maxLength, allCaps, regex);
        initInputType(editText, allCaps);
        editText.addTextChangedListener(new SpaceTextWatcher(editText, maxLength, hideSpaces));
    }

    public static void initInputFilters(EditText editText, int maxLength, boolean allCaps, String regex){
        ArrayList<InputFilter> filterList = new ArrayList<>();
        // -1 means no length limit; any other value, 0 included, adds a LengthFilter.
        if (maxLength != -1) {
            filterList.add(new InputFilter.LengthFilter(maxLength));
        }

        if (allCaps) {
            filterList.add(new InputFilter.AllCaps());
        }

        if (regex != null && !regex.isEmpty()) {
            final String pattern = regex;
            // Keeps only the inserted characters that each match the pattern on their own; e.g.
            // with "[0-9]", pasting "a1b2" inserts "12", and returning null accepts the input
            // unchanged.
            filterList.add(new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = start; i < end; i++) {
                        char c = source.charAt(i);
                        if (String.valueOf(c).matches(pattern)) {
                            sb.append(c);
                        }
                    }
                    return sb.length() == end - start ? null : sb.toString();
                }
            });
        }
        // setFilters replaces any filters the EditText already had, so a second call keeps only
        // the second set.
        editText.setFilters(filterList.toArray(new InputFilter[filterList.size()]));
    }

    public static void initInputType(EditText editText, boolean upperKeyboard){
    }

}
