package fr.valtavik.casinodrive.presentation.utils.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.View;

/**
 * Screen-size and orientation checks and dp conversions, read from the context's current
 * configuration.
 */
public class UiUtils {

    /**
     * A tablet is a screen whose smallest side is at least 600dp.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isSmallScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size == Configuration.SCREENLAYOUT_SIZE_SMALL;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Two panes side by side: a tablet held in landscape.
     */
    public static boolean isTwoPaneLayout(Context context) {
        return isTablet(context) && isLandscape(context);
    }

    public static boolean shouldShowDivider(Context context) {
        return isTablet(context);
    }

    public static boolean canShowCardImage(Context context) {
        return !isSmallScreen(context);
    }

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dpToPx(dp, context);
    }

    /**
     * Turns the view to the given angle around a pivot placed pivotXDp and pivotYDp from its
     * top-left corner, over durationMs (0 turns it at once).
     */
    public static void rotateButton(View view, Context context, int pivotXDp, int pivotYDp, float rotation, long durationMs) {
        if (view == null) {
            return;
        }
        view.setPivotX(dpToPx(pivotXDp, context));
        view.setPivotY(dpToPx(pivotYDp, context));
        if (durationMs <= 0) {
            view.animate().cancel();
            view.setRotation(rotation);
        } else {
            view.animate().rotation(rotation).setDuration(durationMs).start();
        }
    }

    public static void animateView(View view, Context context, int pivotXDp, int pivotYDp, float rotation, long durationMs) {
        rotateButton(view, context, pivotXDp, pivotYDp, rotation, durationMs);
    }
}
