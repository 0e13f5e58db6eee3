package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.webkit.WebView;

public class BannerView extends WebView
{
    protected BannerView()
    {
        // Only subclasses can call this constructor, and it passes no Context to WebView.
        super(null);
    }
}
