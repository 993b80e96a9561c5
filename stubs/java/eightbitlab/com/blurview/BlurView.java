// Stand-in for BlurView (eightbitlab.com.blurview): a frame that shows its children and draws no blur; the real library can't be had here — see README.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A FrameLayout: its children show over whatever is behind it, unblurred. The blur settings are
 * accepted and not used.
 */
public class BlurView extends FrameLayout {

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ControllerSettingsSetter setupWith(ViewGroup rootView) {
        return new ControllerSettingsSetter();
    }

    public static class ControllerSettingsSetter {

        ControllerSettingsSetter() {
        }

        public ControllerSettingsSetter windowBackground(Drawable frameClearDrawable) {
            return this;
        }

        public ControllerSettingsSetter blurAlgorithm(RenderScriptBlur algorithm) {
            return this;
        }

        public ControllerSettingsSetter blurRadius(float radius) {
            return this;
        }

        public ControllerSettingsSetter setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
            return this;
        }
    }
}
