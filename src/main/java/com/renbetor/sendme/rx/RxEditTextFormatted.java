package com.renbetor.sendme.rx;

import com.renbetor.sendme.view.customview.EditTextFormatted;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

public class RxEditTextFormatted {

    public RxEditTextFormatted() {
    }

    /**
     * Create an observable of the unmasked text for provided {@code EditTextFormatted} view.
     * @param editText EditTextFormatted view to observe
     * @return Observable of {@code EditTextFormatted} text without mask on each text change
     */
    public static Observable<String> textWithoutMaskChanges(EditTextFormatted editText) {
        // The emitted char sequence is discarded. The value is read from the view when each event
        // arrives, and textChanges also emits once on subscribe.
        return RxTextView.textChanges(editText).map(charSequence -> editText.getTextWithoutMask());
    }

    public static Observable<String> textWithoutMaskChangesBeforeChange(EditTextFormatted editText) {
        // Fires before the edit is applied, so each emission is the unmasked text as it was before
        // that change.
        return RxTextView.beforeTextChangeEvents(editText).map(textViewBeforeTextChangeEvent -> editText.getTextWithoutMask());
    }

}
