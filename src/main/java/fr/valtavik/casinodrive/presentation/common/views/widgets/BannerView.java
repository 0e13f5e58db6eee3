package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.webkit.WebView;

public class BannerView extends WebView
{
    protected BannerView(Context context)
    {
        // Only subclasses can call this constructor, and it hands their Context to WebView.
        super(context);
    }
}
