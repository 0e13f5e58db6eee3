/*
 * Searches the activity's view tree depth-first for the first Toolbar, then applies one colour
 * filter to each menu item icon and to the overflow icon. Nothing happens when the activity is
 * null or holds no Toolbar.
 */
package fr.valtavik.casinodrive.presentation.utils.ui;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

/**
 * Tints the icons of the activity's toolbar menu, its overflow button included.
 */
public class MenuTintHelper {

    public static void tintMenu(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Toolbar toolbar = findToolbar(activity.getWindow().getDecorView());
        if (toolbar == null) {
            return;
        }
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                // mutate gives this icon its own state, so the filter does not spread to other
                // drawables loaded from the same resource. SRC_ATOP keeps the icon's shape and
                // alpha and replaces only its colour.
                icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
        Drawable overflow = toolbar.getOverflowIcon();
        if (overflow != null) {
            overflow.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    private static Toolbar findToolbar(View view) {
        // Children are visited in order and the first match returns at once, so when a window
        // holds two toolbars, only the one met first is tinted.
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar toolbar = findToolbar(group.getChildAt(i));
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        return null;
    }
}
