/*
 * Shows a free-delivery button row whose label gives the minimum basket amount for free shipping.
 * Button clicks go to a listener supplied at construction.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.BasketCasinoDeliveryPrice;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColorizedRoundedButton;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class BasketCasinoDeliveryPriceRenderer extends Renderer<BasketCasinoDeliveryPrice> {

	/**
	 * Called on each button click, so it must be non-null whenever the button can be clicked.
	 */
	OnClickListener listener;

	public BasketCasinoDeliveryPriceRenderer(OnClickListener listener) {
		this.listener = listener;
	}

	@BindView(R.id.fragment_free_delivery_btn)
	ColorizedRoundedButton mFreeDeliveryBtn;

	@Override
	protected View inflate(LayoutInflater inflater, ViewGroup parent) {
		View rootView = inflater.inflate(R.layout.fragment_free_delivery_btn, parent, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void render(List<Object> list) {
		BasketCasinoDeliveryPrice price = this.getContent();
		// If the content or its minimum amount is null, the label is left unchanged.
		if(price != null && price.getFreeShippingMinAmount() != null){
			this.showFreeShippingMinAmount(price.getFreeShippingMinAmount());
		}
	}

	/**
	 * Example: an amount of 7.5 is formatted as "7.50", and 25 as "25.00". The pattern always
	 * prints two decimals and at least one integer digit, and the decimal separator follows the
	 * default locale.
	 */
	public void showFreeShippingMinAmount(double freeShippingMinAmount) {
		NumberFormat formatter = new DecimalFormat("#0.00");
		// The formatted amount is inserted as the format argument of the string resource.
		String freeDelivery = this.getContext().getString(R.string.home_delivery_button_free_delivery_min_price, formatter.format(freeShippingMinAmount));
		this.mFreeDeliveryBtn.setText(freeDelivery);
	}

	@OnClick(R.id.fragment_free_delivery_btn)
	public void onFreeDeliveryButtonClick() {
		this.listener.onFreeDeliveryClicked();
	}

	public interface OnClickListener{
		void onFreeDeliveryClicked();
	}
}
