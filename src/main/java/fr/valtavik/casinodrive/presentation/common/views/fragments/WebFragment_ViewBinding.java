/*
 * Connects WebFragment's three view fields and its close-button click to an inflated layout, and
 * undoes this in unbind. findRequiredView fails when an id is missing from the layout. The close
 * button is kept so unbind can detach its listener.
 */
package fr.valtavik.casinodrive.presentation.common.views.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class WebFragment_ViewBinding implements Unbinder
{
	private WebFragment target;

	private View closeButton;


	public WebFragment_ViewBinding(final WebFragment target, View view)
	{
		this.target = target;

		target.mTobBar = Utils.findRequiredView(view, R.id.fragment_webview_top_bar, "field 'mTobBar'");
		target.mWebView = Utils.findRequiredViewAsType(view, R.id.fragment_web_webview, "field 'mWebView'", WebView.class);
		target.mTitleTextView = Utils
				.findRequiredViewAsType(view, R.id.fragment_webview_creation_tv_title_top_bar, "field 'mTitleTextView'", TextView.class);
		closeButton = Utils.findRequiredView(view, R.id.fragment_webview_btn_close_top_bar, "method 'onCloseButtonClicked'");
		// DebouncingOnClickListener passes clicks on to onCloseButtonClicked.
		closeButton.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onCloseButtonClicked();
			}
		});
	}

	@Override
	public void unbind()
	{
		WebFragment target = this.target;
		// Bindings can be cleared only once; after the first unbind target is null, so a second
		// call throws.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mTobBar = null;
		target.mWebView = null;
		target.mTitleTextView = null;

		// Detaching the listener frees the button's reference to the fragment.
		closeButton.setOnClickListener(null);
		closeButton = null;
	}
}
