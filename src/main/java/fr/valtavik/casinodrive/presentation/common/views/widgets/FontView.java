/*
 * Maps the customFont attribute of a view's XML to a font file and loads it from the app's assets.
 * Loaded typefaces are shared between views through a static cache of weak references keyed by
 * file name.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Common resources for Font text view
 */
public class FontView {
    /**
     * Weak values let an unused typeface be collected; getTypeface then finds an empty reference
     * and loads the file again.
     */
    private static HashMap<String, WeakReference<Typeface>> typefaceCache = new HashMap<>();

    private static String resolveFontName(Context context, AttributeSet attrs){
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomFonts, 0, 0);
        // Reads the customFont attribute. It defaults to -1 when absent, so no font name is
        // resolved.
        int fontCode = attributes.getInt(R.styleable.CustomFonts_customFont, -1);
        String fontName = null;

        // Only codes 0, 1 and 2 give a file name; every other code leaves fontName null.
        switch (fontCode) {
            case 0: fontName = "Lato_Regular.ttf"; break;
            case 1: fontName = "Lato_Bold.ttf"; break;
            case 2: fontName = "Lato_Italic.ttf"; break;
            default: break;
        }

        attributes.recycle();

        return fontName;
    }

    public static Typeface getTypeface(Context context, AttributeSet attrs){
        String fontName = resolveFontName(context, attrs);

        if(StringUtils.isEmpty(fontName))
            return null;

        WeakReference<Typeface> ref = typefaceCache.get(fontName);
        if( ref != null && ref.get() != null ) {
            return ref.get();
        } else {
            if (ref != null) {
                typefaceCache.remove(fontName);
            }
            // For code 1 the path is "fonts/" followed by the second file name above, relative to
            // the assets folder.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            typefaceCache.put(fontName, new WeakReference<>(typeface));
            return typeface;
        }
    }
}
