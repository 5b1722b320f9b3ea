package tsou.lib.util;

import android.view.View;
import android.view.ViewGroup;

import tsou.lib.activity.AppStart;

/**
 * Sizes views given in design px (480 wide), scaled by AppStart.scaleRate_W.
 */
public class UIResize {
    /** The view must sit in a LinearLayout. */
    public static void setLinearResizeUINew3(View view, int width, int height) {
        resize(view, width, height);
    }

    /** The view must sit in a RelativeLayout. */
    public static void setRelativeResizeUINew3(View view, int width, int height) {
        resize(view, width, height);
    }

    private static void resize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = (int) (width * AppStart.scaleRate_W);
        lp.height = (int) (height * AppStart.scaleRate_W);
        view.setLayoutParams(lp);
    }
}
