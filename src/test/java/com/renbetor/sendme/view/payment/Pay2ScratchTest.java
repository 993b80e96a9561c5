package com.renbetor.sendme.view.payment;

import com.renbetor.sendme.view.customview.EditTextFormatted;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Pay2ScratchTest {
    @Test
    public void t() {
        android.view.View root = android.view.LayoutInflater.from(new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.renbetor.sendme.R.style.AppTheme)).inflate(com.renbetor.sendme.R.layout.fragment_input_number_form, null);
        EditTextFormatted f = root.findViewById(com.renbetor.sendme.R.id.phone_edit_text);
        f.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) { System.out.println("CHG [" + s + "] " + a + "," + b + "," + c + " raw=" + f.getTextWithoutMask()); }
            public void afterTextChanged(android.text.Editable s) {}
        });
        f.setMask("+d (ddd) ddd-dd-dd");
        f.setCharToMask("X");
        f.setMaskVisibility(true);
        f.setText("+79");
        System.out.println("A [" + f.getText() + "] " + f.getTextWithoutMask());
        f.setText("79");
        System.out.println("B [" + f.getText() + "] " + f.getTextWithoutMask());
        f.requestFocus();
        f.getText().append('1');
        System.out.println("C [" + f.getText() + "] " + f.getTextWithoutMask());
    }
}
