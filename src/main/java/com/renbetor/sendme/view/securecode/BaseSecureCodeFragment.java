/*
 * A numeric code keypad whose digit taps append to a private buffer, with the four dot images
 * showing how many digits are held. Once the buffer reaches the length read from the integer
 * resource, the code goes to the subclass through onSecureCodeEntered. The result comes back
 * through the ISecureCodeView calls. The incorrect path shakes the dots, tints them with the error
 * color and vibrates, then clears the buffer shortly after the animation ends. Every change to the
 * buffer redraws the dots, calls resetTitle and enables the delete button again.
 */
package com.renbetor.sendme.view.securecode;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.view.base.BaseFragment;
import com.renbetor.sendme.view.utils.DrawableExtensionKt;
import com.renbetor.sendme.view.utils.SimpleAnimationListener;

import java.util.List;

/**
 * Subclasses supply the default heading through resetTitle and receive the finished code through
 * onSecureCodeEntered.
 */
public abstract class BaseSecureCodeFragment extends BaseFragment implements ISecureCodeView {

    @BindView(R.id.fr_securecode__dots_layout)
    protected LinearLayout dotsLayout;

    @BindView(R.id.fr_securecode__button_delete)
    protected ImageButton deleteButton;

    @BindView(R.id.fr_securecode__title)
    protected TextView titleTextView;

    @BindViews({R.id.fr_securecode__dot_1,
                R.id.fr_securecode__dot_2,
                R.id.fr_securecode__dot_3,
                R.id.fr_securecode__dot_4})
    protected List<ImageView> dotImageViews;

    /**
     * Holds the digits typed so far; it never grows past secure_code_length because
     * clickOnKeyboard refuses input once it is full.
     */
    private StringBuilder secureCodeBuilder = new StringBuilder();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the fragment's injected members from the application-wide component before any
        // view is inflated.
        Application.applicationComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_securecode, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the subclass heading once the view exists, after the superclass has finished its
        // own setup.
        resetTitle();
    }

    @SuppressWarnings("WeakerAccess")
    @OnClick({R.id.fr_securecode__button_1,
              R.id.fr_securecode__button_2,
              R.id.fr_securecode__button_3,
              R.id.fr_securecode__button_4,
              R.id.fr_securecode__button_5,
              R.id.fr_securecode__button_6,
              R.id.fr_securecode__button_7,
              R.id.fr_securecode__button_8,
              R.id.fr_securecode__button_9,
              R.id.fr_securecode__button_0})
    public void clickOnKeyboard(View keyboardButton) {
        // The length is read on every tap. With a length of 4, the fourth tap fills the buffer and
        // fires onSecureCodeEntered, and a fifth tap returns here without changing anything.
        int secureCodeLength = getResources().getInteger(R.integer.secure_code_length);
        if (secureCodeBuilder.length() >= secureCodeLength) return;

        // each keyboard button carries its digit in the view tag
        String buttonText = (String) keyboardButton.getTag();
        secureCodeBuilder.append(buttonText);
        updateDotImageViews();

        // Equality rather than greater-or-equal makes the callback fire once per fill, because
        // later taps stop at the early return.
        if (secureCodeBuilder.length() == secureCodeLength) {
            onSecureCodeEntered(secureCodeBuilder.toString());
        }
    }

    @SuppressWarnings("WeakerAccess")
    @OnClick(R.id.fr_securecode__button_delete)
    public void clickOnClearButton() {
        // On an empty buffer nothing happens, so the dots, title and delete button are left as
        // they are.
        if (secureCodeBuilder.length() > 0) {
            secureCodeBuilder.deleteCharAt(secureCodeBuilder.length() - 1);
            updateDotImageViews();
        }
    }

    /**
     * Receives the full code as soon as the last digit is typed; the buffer stays full, so further
     * taps are ignored until a delete or clearSecureCode.
     */
    protected abstract void onSecureCodeEntered(String securecode);

    /**
     * Restores the default heading; it runs on view creation and after every buffer change, so a
     * title from setTitle lasts only until the next keystroke.
     */
    protected abstract void resetTitle();

    @Override
    public void setTitle(int titleId) {
        titleTextView.setText(titleId);
    }

    @Override
    public void correctSecureCode() {
        // All four dots are painted filled and white whatever the buffer holds, and delete is
        // enabled again.
        deleteButton.setEnabled(true);
        successDotImageViews();
    }

    @Override
    public void incorrectSecureCode() {
        // At the start of the shake the dots turn the error color, delete is disabled so the
        // buffer can't be edited mid-shake, and the device vibrates. At the end the buffer is
        // cleared after a further 200 ms.
        Animation shakeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        shakeAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                errorDotImageViews();
                deleteButton.setEnabled(false);
                callVibrate();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dotsLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // clearSecureCode also redraws empty dots and enables delete again, which
                        // undoes the disable from the animation start.
                        clearSecureCode();
                    }
                }, 200);
            }
        });
        dotsLayout.startAnimation(shakeAnim);
    }

    @Override
    public void clearSecureCode() {
        // Replaces the builder instead of emptying it; both leave a zero-length buffer for the
        // next tap.
        secureCodeBuilder = new StringBuilder();
        updateDotImageViews();
    }

    protected void updateDotImageViews() {
        for (int i = 0; i < dotImageViews.size(); i++) {
            // Dot i is filled when the buffer holds more than i digits; for example, with 2
            // digits, dots 0 and 1 are filled and dots 2 and 3 are empty.
            int resId = i < secureCodeBuilder.length() ?
                        R.drawable.securecode_dot_entered : R.drawable.securecode_dot_empty;
            dotImageViews.get(i).setImageResource(resId);
        }
        resetTitle();
        deleteButton.setEnabled(true);
    }


    protected void errorDotImageViews() {
        @ColorInt int errorColor = ContextCompat.getColor(getContext(), R.color.error_color);
        for (ImageView imageView : dotImageViews) {
            // The filled image is set first so the tint is applied to that drawable, and the
            // result of setTintColor is then shown.
            imageView.setImageResource(R.drawable.securecode_dot_entered);
            imageView.setImageDrawable(DrawableExtensionKt.setTintColor(imageView.getDrawable(), errorColor));
        }
    }

    protected void successDotImageViews() {
        @ColorInt int successColor = Color.parseColor("#FFFFFF");
        for (ImageView imageView : dotImageViews) {
            imageView.setImageResource(R.drawable.securecode_dot_entered);
            imageView.setImageDrawable(DrawableExtensionKt.setTintColor(imageView.getDrawable(), successColor));
        }
    }

    final void callVibrate() {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Vibrates for 500 ms, and only when the system returns a vibrator service.
            vibrator.vibrate(500);
        }
    }
}
