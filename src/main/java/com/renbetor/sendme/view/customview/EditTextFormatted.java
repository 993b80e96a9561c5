package com.renbetor.sendme.view.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Edit text that keeps its content laid out by a mask. In the mask 'd' stands for a digit, 'a' for
 * any character except a space and 'z' for any character; every other mask character is printed
 * as it is. For example, with the mask "+7 (ddd) ddd-dd-dd" typing "912" shows "+7 (912" and the
 * text without mask is "912". An empty mask leaves the text as typed.
 */
public class EditTextFormatted extends NoDoubleSpaceEditText {

    private static final char MASK_DIGIT = 'd';
    private static final char MASK_NOT_SPACE = 'a';
    private static final char MASK_ANY = 'z';

    private String mask = "";
    private String charToMask = "_";
    private boolean maskVisibility = false;
    private boolean showMaskInSilent = false;
    private boolean maskHintShown = false;
    private CharSequence hintWithoutMask;

    /**
     * Characters typed into the mask slots, kept up to date on every change of the text.
     */
    private String textWithoutMask = "";
    private String formattedText = "";
    private boolean selfChange = false;
    private int cursorRawPosition;

    private final TextWatcher maskTextWatcher = new TextWatcher() {
        private String textBefore;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (!selfChange) {
                textBefore = s.toString();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (selfChange || TextUtils.isEmpty(mask)) {
                return;
            }
            // Computed here, before the watchers added later are told about the change, so their
            // getTextWithoutMask already returns the new value.
            String inserted = s.subSequence(start, start + count).toString();
            int from = countSlots(textBefore, start);
            int to = countSlots(textBefore, start + before);
            String raw = textWithoutMask;
            // A change of the whole text (setText, also one a listener makes while an earlier
            // change is still being handed round) keeps none of the old characters.
            if (start == 0 && before == textBefore.length()) {
                raw = "";
            }
            if (from > raw.length()) from = raw.length();
            if (to > raw.length()) to = raw.length();
            // Deleting only a literal of the mask deletes the slot character before it.
            if (count == 0 && before > 0 && from == to && from > 0) {
                from--;
            }

            String typed;
            if (start == 0 && isTextWithMask(inserted)) {
                typed = takeSlots(inserted);
            } else {
                typed = filterForSlots(inserted, from);
            }

            // The kept characters can land in slots of another kind, so the value is read back
            // from the laid out text.
            formattedText = createTextWithMask(mask, raw.substring(0, from) + typed + raw.substring(to));
            textWithoutMask = takeSlots(formattedText);
            cursorRawPosition = Math.min(from + typed.length(), textWithoutMask.length());
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (selfChange) {
                return;
            }
            if (TextUtils.isEmpty(mask)) {
                textWithoutMask = s.toString();
                return;
            }
            if (!formattedText.equals(s.toString())) {
                selfChange = true;
                // The filters are left out for the mask's own literals: a number input type
                // would drop them.
                InputFilter[] filters = s.getFilters();
                s.setFilters(new InputFilter[0]);
                s.replace(0, s.length(), formattedText);
                s.setFilters(filters);
                selfChange = false;
            }
            setSelection(Math.min(getCursorPosition(cursorRawPosition), s.length()));
        }
    };

    public EditTextFormatted(Context context) {
        super(context);
        init();
    }

    public EditTextFormatted(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextFormatted(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textWithoutMask = getText() != null ? getText().toString() : "";
        addTextChangedListener(maskTextWatcher);
    }

    /**
     * A new mask clears the text; setting the same mask again keeps it.
     */
    public void setMask(String mask) {
        if (mask == null) {
            mask = "";
        }
        if (mask.equals(this.mask)) {
            return;
        }
        this.mask = mask;
        textWithoutMask = "";
        setText("");
        updateMaskHint();
    }

    public String getMask() {
        return mask;
    }

    /**
     * The character shown in place of each slot while the mask is visible as a hint.
     */
    public void setCharToMask(String charToMask) {
        this.charToMask = charToMask;
        updateMaskHint();
    }

    public void setMaskVisibility(boolean maskVisibility) {
        this.maskVisibility = maskVisibility;
        updateMaskHint();
    }

    /**
     * When set, the mask hint is shown also while the field has no focus.
     */
    public void setShowMaskInSilent(boolean showMaskInSilent) {
        this.showMaskInSilent = showMaskInSilent;
        updateMaskHint();
    }

    /**
     * Shows the mask, with each slot drawn as charToMask, as the hint of the empty field.
     */
    public void showHintText() {
        if (!TextUtils.isEmpty(mask)) {
            // The own hint is kept to be put back when the mask hint goes away.
            if (!maskHintShown) {
                hintWithoutMask = getHint();
                maskHintShown = true;
            }
            setHint(createMaskHint());
        }
    }

    public String getTextWithoutMask() {
        if (TextUtils.isEmpty(mask)) {
            return getText().toString();
        }
        return textWithoutMask;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateMaskHint();
    }

    private void updateMaskHint() {
        // Called from the constructor of the parent too, before the fields are set.
        if (mask == null) {
            return;
        }
        if (maskVisibility && !TextUtils.isEmpty(mask) && (showMaskInSilent || hasFocus())) {
            showHintText();
        } else if (maskHintShown) {
            maskHintShown = false;
            setHint(hintWithoutMask);
        }
    }

    private String createMaskHint() {
        StringBuilder hint = new StringBuilder();
        for (int i = 0; i < mask.length(); i++) {
            char m = mask.charAt(i);
            if (isSlot(m)) {
                hint.append(charToMask);
            } else {
                hint.append(m);
            }
        }
        return hint.toString();
    }

    /**
     * Index in the shown text right after the given number of slot characters. With none, the
     * index of the first slot.
     */
    private int getCursorPosition(int rawPosition) {
        int slots = 0;
        for (int i = 0; i < mask.length(); i++) {
            if (isSlot(mask.charAt(i))) {
                if (slots == rawPosition) {
                    return i;
                }
                slots++;
                if (slots == rawPosition) {
                    return i + 1;
                }
            }
        }
        return mask.length();
    }

    /**
     * Number of slot characters of the mask among the first end characters of text.
     */
    private int countSlots(String text, int end) {
        int slots = 0;
        for (int i = 0; i < end && i < text.length() && i < mask.length(); i++) {
            if (isSlot(mask.charAt(i))) {
                slots++;
            }
        }
        return slots;
    }

    /**
     * True when text is already laid out by the mask: literals in place and slot characters that
     * fit.
     */
    private boolean isTextWithMask(String text) {
        if (text.length() == 0 || text.length() > mask.length()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char m = mask.charAt(i);
            if (isSlot(m) ? !fitsSlot(m, text.charAt(i)) : m != text.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private String takeSlots(String text) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (isSlot(mask.charAt(i))) {
                result.append(text.charAt(i));
            }
        }
        return result.toString();
    }

    /**
     * Keeps the characters that fit the slots they land in, starting at slot number from.
     */
    private String filterForSlots(String text, int from) {
        StringBuilder result = new StringBuilder();
        int slot = from;
        for (int i = 0; i < text.length(); i++) {
            char slotChar = getSlotChar(slot);
            if (slotChar == 0) {
                break;
            }
            if (fitsSlot(slotChar, text.charAt(i))) {
                result.append(text.charAt(i));
                slot++;
            }
        }
        return result.toString();
    }

    private char getSlotChar(int slot) {
        int slots = 0;
        for (int i = 0; i < mask.length(); i++) {
            if (isSlot(mask.charAt(i))) {
                if (slots == slot) {
                    return mask.charAt(i);
                }
                slots++;
            }
        }
        return 0;
    }

    private static boolean isSlot(char maskChar) {
        return maskChar == MASK_DIGIT || maskChar == MASK_NOT_SPACE || maskChar == MASK_ANY;
    }

    private static boolean fitsSlot(char maskChar, char c) {
        switch (maskChar) {
            case MASK_DIGIT:
                return Character.isDigit(c);
            case MASK_NOT_SPACE:
                return !Character.isWhitespace(c);
            default:
                return true;
        }
    }

    /**
     * Lays text out by mask: mask literals are copied and each slot takes the next character of
     * text that fits it. Stops when text runs out, so no literal follows the last character. An
     * empty mask returns text as it is.
     */
    public static String createTextWithMask(String mask, String text) {
        if (text == null) {
            return "";
        }
        if (TextUtils.isEmpty(mask)) {
            return text;
        }
        StringBuilder result = new StringBuilder();
        int textIndex = 0;
        for (int i = 0; i < mask.length() && textIndex < text.length(); i++) {
            char m = mask.charAt(i);
            if (isSlot(m)) {
                while (textIndex < text.length() && !fitsSlot(m, text.charAt(textIndex))) {
                    textIndex++;
                }
                if (textIndex >= text.length()) {
                    break;
                }
                result.append(text.charAt(textIndex++));
            } else {
                result.append(m);
            }
        }
        return result.toString();
    }
}
