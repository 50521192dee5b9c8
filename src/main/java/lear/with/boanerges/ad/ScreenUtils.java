/*
 * Reads the current display metrics on each call; pxToDp divides by density, so a 1080 px wide
 * screen at density 3 gives 360 dp.
 */
package lear.with.boanerges.ad;

import android.content.Context;

/**
 * Screen size in pixels and dp.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidth(context));
    }

    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
