// Stand-in for BlurView (eightbitlab.com.blurview): a frame that shows its children and draws no blur; the real library can't be had here — see README.
package eightbitlab.com.blurview;

import android.content.Context;

/**
 * Names the blur BlurView would use. BlurView draws no blur, so this holds nothing.
 */
public class RenderScriptBlur {

    public RenderScriptBlur(Context context) {
    }
}
