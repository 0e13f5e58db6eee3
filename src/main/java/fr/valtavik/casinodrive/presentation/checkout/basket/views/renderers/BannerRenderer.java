/*
 * Shows an HTML string as a banner in a WebView row. inflate() builds and binds the row once.
 * render() reloads the WebView with the current content each time the row is bound.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;

import java.util.List;

public class BannerRenderer extends Renderer<String> {

	@BindView(R.id.fragment_basket_contribution_banner)
	WebView contributionBanner;

	@Override
	protected View inflate(LayoutInflater inflater, ViewGroup parent) {
		View rootView = inflater.inflate(R.layout.renderer_basket_banner, parent, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	/**
	 * The style rule is appended after the content rather than wrapped around it, so the content
	 * string is used unchanged. The payloads list is ignored.
	 */
	@Override
	public void render(List<Object> payloads) {
		// Force images to take the full width of the banner
		String data = this.getContent() +
				"<style>" +
				"img{" +
				"width: 100%;" +
				"}" +
				"</style>";

		String baseUrl = this.contributionBanner.getContext().getString(R.string.casino_base_url);

		// Relative URLs in the HTML resolve against the base URL read from resources. The empty
		// last argument is the history URL.
		this.contributionBanner.loadDataWithBaseURL(baseUrl, data, "text/html", "UTF-8", "");
	}
}
