/*
 * Looks up the payment WebView by id in the fragment's root view and stores it in webView,
 * throwing if it is missing or not a WebView. Unbind nulls that field and throws if called a
 * second time.
 */
package fr.valtavik.casinodrive.presentation.checkout.payment.views.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class WebPaymentFragment_ViewBinding implements Unbinder {
  private WebPaymentFragment target;

  public WebPaymentFragment_ViewBinding(WebPaymentFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.payment_webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
