/*
 * A composite input field: it inflates a title label, a hint line, an error line and a frame that
 * holds a postfix label over a formatted edit text, and then passes most calls on to that edit
 * text. Inflation binds the child views and records the edit text's background, and XML attributes
 * are applied after that. Error and hint display share the flags isErrorEnabled and isHintEnabled:
 * an error hides the hint and tints the title and background, and the next text change clears the
 * error again. onLayout keeps the typed text clear of the title on the left and the postfix on the
 * right. SavedState keeps the unmasked text and the postfix across state restoration.
 */
package com.renbetor.sendme.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatTextView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renbetor.sendme.R;
import com.renbetor.sendme.utils.DisplayUtils;
import com.renbetor.sendme.view.utils.TextDrawable;

import java.util.Arrays;

public class EditTextFieldView extends RelativeLayout {

    @ColorInt
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#FF000000");
    @ColorInt
    private static final int DEFAULT_TITLE_TEXT_COLOR = Color.parseColor("#FF888888");
    @ColorInt
    private static final int DEFAULT_HINT_TEXT_COLOR = Color.parseColor("#FF888888");
    @ColorInt
    private static final int DEFAULT_ERROR_HINT_COLOR = Color.parseColor("#FFEE4040");

    @ColorInt
    private int textColor = DEFAULT_TEXT_COLOR;
    @ColorInt
    private int titleTextColor = DEFAULT_TITLE_TEXT_COLOR;
    @ColorInt
    private int hintTextColor = DEFAULT_HINT_TEXT_COLOR;
    @ColorInt
    private int errorTextColor = DEFAULT_ERROR_HINT_COLOR;

    /**
     * isHintEnabled remembers the last requested hint state so that clearing an error can show the
     * hint again. The hint is visible only when it was requested, no error is shown and the hint
     * text is non-empty.
     */
    private boolean isErrorEnabled = false;
    private boolean isHintEnabled = false;

    @BindView(R.id.hint_text_view)
    protected AppCompatTextView hintTextView;

    @BindView(R.id.error_text_view)
    protected AppCompatTextView errorTextView;

    @BindView(R.id.title_text_view)
    protected AppCompatTextView titleTextView;

    @BindView(R.id.frame_layout)
    protected FrameLayout frameLayout;

    /**
     * These two views are not bound by id. inflateView takes them from frameLayout by child
     * position.
     */
    protected TextView postfixTextView;

    protected EditTextFormatted editText;

    private String postfix = null;
    /**
     * paddingRight caches the edit text's base right padding, falling back to dppx(4) when it is
     * 0. postfixPaddingRight is that base plus the postfix width. textGravityPaddingLeft is the
     * extra left inset that is used only for START gravity.
     */
    private int postfixPaddingRight = 0;
    private int paddingRight = 0;
    private int textGravityPaddingLeft = 0;

    /**
     * Restored when an error clears, and used as the source for the tinted error copy. While it is
     * null, enabling an error leaves the background as it is.
     */
    private Drawable normalEditTextBackground = null;

    /**
     * Kept here because focus events come from the inner edit text. setOnFocusChangeListener is
     * overridden to store the listener here rather than on this layout.
     */
    private OnFocusChangeListener onFocusChangeListener;

    public EditTextFieldView(Context context) {
        super(context);
        inflateView();
    }

    public EditTextFieldView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflation must run first, because initAttributes writes to the views that inflation
        // binds.
        inflateView();
        initAttributes(attrs);
    }

    public EditTextFieldView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
        initAttributes(attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The title's measured width is only known after the children are laid out, so the
        // paddings are set here.
        super.onLayout(changed, l, t, r, b);

        // Without a postfix, the base right padding is re-read from the edit text on each pass.
        // With a postfix, the cached base is kept, so the postfix padding already applied is not
        // taken as the base.
        if (TextUtils.isEmpty(postfix) || paddingRight == 0) {
            paddingRight = editText.getPaddingRight();
        }

        if (paddingRight == 0) {
            paddingRight = DisplayUtils.dppx(getContext(), 4);
        }

        // The left padding puts typing after the title. For example, a title 80 px wide plus 16 px
        // of own left padding and no gravity inset gives 96 px.
        editText.setPadding(
                titleTextView.getMeasuredWidth() + getPaddingLeft() + textGravityPaddingLeft,
                editText.getPaddingTop(),
                TextUtils.isEmpty(postfix) ? paddingRight : postfixPaddingRight,
                editText.getPaddingBottom()
        );
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Saves the edit text's getTextWithoutMask value rather than its displayed text, together
        // with the postfix.
        return new SavedState(superState, editText.getTextWithoutMask(), postfix);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        editText.setText(savedState.editTextValue);
        // A null saved postfix leaves the current one in place. Otherwise setPostfix recomputes
        // the postfix padding.
        if (savedState.postfix != null) {
            setPostfix(savedState.postfix);
        }
    }

    public EditTextFormatted getEditText() {
        return editText;
    }

    @Override
    public boolean isFocused() {
        // Focus queries and requests go to the inner edit text, so this wrapper reports and takes
        // focus through it.
        return editText.isFocused();
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return editText.requestFocus(direction, previouslyFocusedRect);
    }

    /**
     * Called from the edit text's focus listener that inflateView installs. It shows the hint
     * while the field is focused, then notifies the outer listener with this view as the source.
     */
    protected void onFocusChanged(boolean gainFocus) {
        setHintEnabled(gainFocus);

        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(this, gainFocus);
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        this.onFocusChangeListener = l;
    }

    public void setCompoundDrawablesWithIntrinsicBounds(@DrawableRes int left, @DrawableRes int top,
                                                        @DrawableRes int right, @DrawableRes int bottom) {
        editText.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top,
                                                        Drawable right, Drawable bottom) {
        editText.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setTitle(CharSequence text) {
        titleTextView.setText(text);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * Visibility is updated on every call. The right padding is recomputed only when the value
     * actually changes.
     */
    public void setPostfix(String postfix) {
        if (TextUtils.isEmpty(postfix)) {
            postfixTextView.setVisibility(GONE);
        } else {
            postfixTextView.setVisibility(VISIBLE);
        }

        if (!TextUtils.equals(this.postfix, postfix)) {
            if (paddingRight == 0) {
                paddingRight = editText.getPaddingRight();
            }

            if (paddingRight == 0) {
                paddingRight = DisplayUtils.dppx(getContext(), 4);
            }

            // Measures the postfix with a TextDrawable at the edit text's current text size. For
            // example, a base of 12 px, a postfix 40 px wide and dppx(4) of 12 px give
            // postfixPaddingRight = 64.
            TextDrawable textDrawable = new TextDrawable(getContext());
            textDrawable.setText(postfix);
            textDrawable.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.getTextSize());
            postfixPaddingRight = paddingRight + textDrawable.getIntrinsicWidth()
                    + DisplayUtils.dppx(getContext(), 4);
        }

        // The visible label uses the same pixel text size, so it matches the width that was
        // measured.
        postfixTextView.setText(postfix);
        postfixTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.getTextSize());

        this.postfix = postfix;
    }

    public String getTextWithoutMask() {
        return editText.getTextWithoutMask();
    }

    public void setHint(String hint) {
        hintTextView.setText(hint);
    }

    /**
     * The hint shows only while it is enabled, no error is active and the hint has text. The
     * request is stored even when the hint stays hidden.
     */
    public void setHintEnabled(boolean enabled) {
        hintTextView.setVisibility(enabled
                && !this.isErrorEnabled
                && hintTextView.getText().length() != 0 ? VISIBLE : GONE);
        this.isHintEnabled = enabled;
    }

    public void setError(CharSequence text) {
        // Error mode is switched on before the message is set, which also hides the hint.
        setErrorEnabled(true);
        errorTextView.setText(text);
    }

    public void setError(@StringRes int resId) {
        setErrorEnabled(true);
        errorTextView.setText(resId);
    }

    /**
     * Turning an error on tints the title with errorTextColor and, when a base background exists,
     * sets a new drawable built from its constant state with an SRC_IN color filter. Turning it
     * off restores the title color and the base background. The method ends by reapplying the
     * remembered hint request.
     */
    public void setErrorEnabled(boolean enabled) {
        if (enabled) {
            errorTextView.setVisibility(VISIBLE);
            titleTextView.setTextColor(errorTextColor);
            hintTextView.setVisibility(GONE);

            if (normalEditTextBackground != null) {
                Drawable errorBackground = normalEditTextBackground.getConstantState().newDrawable();
                errorBackground.setColorFilter(new PorterDuffColorFilter(errorTextColor, PorterDuff.Mode.SRC_IN));
                editText.setBackground(errorBackground);
            }
        } else {
            errorTextView.setVisibility(GONE);
            titleTextView.setTextColor(titleTextColor);
            editText.setBackground(normalEditTextBackground);
        }

        this.isErrorEnabled = enabled;
        setHintEnabled(isHintEnabled);
    }

    /**
     * Appends the filter after any existing ones and ignores null. For example, [LengthFilter]
     * becomes [LengthFilter, AllCaps].
     */
    public void addInputFilter(@Nullable InputFilter inputFilter) {
        if (inputFilter == null) {
            return;
        }
        InputFilter[] inputFilters = editText.getFilters();
        if (inputFilters == null) {
            inputFilters = new InputFilter[]{inputFilter};
        } else {
            inputFilters = Arrays.copyOf(inputFilters, inputFilters.length + 1);
            inputFilters[inputFilters.length - 1] = inputFilter;
        }
        editText.setFilters(inputFilters);
    }

    public void setEditTextListener() {
    }

    /**
     * Requests focus at once, then posts the soft-input request to run 200 ms later.
     */
    public void showKeyboard() {
        editText.requestFocus();

        final InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            postDelayed(() -> inputMethodManager.showSoftInput(editText, 0), 200);
        }
    }

    /**
     * Reads the EditTextFieldView styleable by raw index, where -1 means the edit text's own
     * setting is left unchanged. maxLength is read before the pattern watcher is created, because
     * the watcher receives it, or -1 when it is unset.
     */
    private void initAttributes(@Nullable AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        final TypedArray attrsArray = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextFieldView);
        String title = attrsArray.getString(6);
        String permanentHint = attrsArray.getString(2);

        titleTextView.setText(title);
        hintTextView.setText(permanentHint);

        titleTextColor = attrsArray.getColor(13, DEFAULT_TITLE_TEXT_COLOR);
        titleTextView.setTextColor(titleTextColor);

        int inputType = attrsArray.getInt(7, -1);
        if (inputType != -1) {
            editText.setInputType(inputType);
        }

        int maxLines = attrsArray.getInt(3, -1);
        if (maxLines != -1) {
            editText.setMaxLines(maxLines);
        }

        int maxLength = attrsArray.getInt(4, -1);
        if (maxLength != -1) {
            // Length and caps limits are added through addInputFilter, so filters that already
            // exist are kept.
            addInputFilter(new InputFilter.LengthFilter(maxLength));
        }

        boolean allCaps = attrsArray.getBoolean(9, false);
        if (allCaps) {
            addInputFilter(new InputFilter.AllCaps());
        }

        int imeOptions = attrsArray.getInt(8, -1);
        if (imeOptions != -1) {
            editText.setImeOptions(imeOptions);
        }

        String pattern = attrsArray.getString(11);
        boolean permanentErase = attrsArray.getBoolean(10, false);
        if (!TextUtils.isEmpty(pattern)) {
            editText.addTextChangedListener(new PatternTextWatcher(this.editText, pattern, maxLength, permanentErase));
        }

        if (attrsArray.hasValue(5)) {
            // The attribute drawable is placed only on the right side.
            setCompoundDrawablesWithIntrinsicBounds(null, null,
                    attrsArray.getDrawable(5), null);
        }

        if (attrsArray.hasValue(12)) {
            setPostfix(attrsArray.getString(12));
        }

        // This drawable replaces the one captured during inflation, so error states tint and
        // restore it.
        if (attrsArray.hasValue(1)) {
            Drawable drawable = attrsArray.getDrawable(1);
            editText.setBackgroundDrawable(drawable);
            normalEditTextBackground = drawable;
        }

        boolean enabled = attrsArray.getBoolean(0, true);
        editText.setEnabled(enabled);

        // The array is recycled before the edit text reads the same attribute set for its own
        // settings.
        attrsArray.recycle();

        this.editText.initAttributes(attrs);
    }

    private void inflateView() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflates directly into this layout, then binds the annotated fields to the inflated
        // children.
        inflater.inflate(R.layout.view_text_input, this, true);

        ButterKnife.bind(this);

        // Relies on the layout order: the postfix label at index 0 and the edit text at index 1.
        postfixTextView = (TextView) frameLayout.getChildAt(0);
        editText = (EditTextFormatted) frameLayout.getChildAt(1);

        // Grab the old background for later use.
        normalEditTextBackground = editText.getBackground();

        postfixTextView.setVisibility(GONE);

        editText.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(hasFocus));
        // Every text change clears an active error, including changes made by setText.
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reset error state when edit text changed.
                if (isErrorEnabled) {
                    setErrorEnabled(false);
                }
            }
        });
    }

    public void setCharToMask(String charToMask) {
        editText.setCharToMask(charToMask);
    }

    public void setMaskVisibility(Boolean maskVisibility) {
        editText.setMaskVisibility(maskVisibility);

        // Showing the mask also makes the edit text show its hint text.
        if (maskVisibility) {
            editText.showHintText();
        }
    }

    /**
     * Only a gravity exactly equal to Gravity.START gets the inset. It is stored for onLayout and
     * also added to the current left padding right away. Any other value resets it to 0 for the
     * next layout pass.
     */
    public void setTextGravity(int gravity) {
        editText.setGravity(gravity);

        textGravityPaddingLeft = 0;
        if (gravity == Gravity.START) {
            textGravityPaddingLeft = DisplayUtils.dppx(getContext(), 4);
            editText.setPadding(editText.getPaddingLeft() + DisplayUtils.dppx(getContext(), 4),
                    editText.getPaddingTop(),
                    editText.getPaddingRight(),
                    editText.getPaddingBottom());
        }
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setMask(String mask) {
        editText.setMask(mask);
    }

    public void setShowMaskInSilent(boolean maskInSilent) {
        editText.setShowMaskInSilent(maskInSilent);
    }

    /**
     * Holds the unmasked text and the postfix after the superclass state. The Parcel constructor
     * reads them in the same order that writeToParcel writes them.
     */
    protected static class SavedState extends BaseSavedState {
        private final String editTextValue;
        private final String postfix;

        SavedState(Parcelable superState, String editTextValue, String postfix) {
            super(superState);
            this.editTextValue = editTextValue;
            this.postfix = postfix;
        }

        SavedState(Parcel in) {
            super(in);
            this.editTextValue = in.readString();
            this.postfix = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(editTextValue);
            out.writeString(postfix);
        }

        /**
         * Parcelable requires this CREATOR so the state can be rebuilt from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
