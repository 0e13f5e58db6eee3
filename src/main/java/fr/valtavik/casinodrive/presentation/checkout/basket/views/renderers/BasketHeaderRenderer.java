package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.BasketHeader;

import java.util.List;

public class BasketHeaderRenderer extends Renderer<BasketHeader> {
	@BindView(R.id.renderer_basket_header_title)
	TextView title;
	@BindView(R.id.renderer_basket_header_price)
	TextView price;
	@BindView(R.id.casino_header_ly)
	View casinoHeader;

	@Override
	protected View inflate(LayoutInflater inflater, ViewGroup parent) {
		View rootView = inflater.inflate(R.layout.renderer_basket_header, parent, false);
		ButterKnife.bind(this, rootView);
		// Hidden until render() fills title and price, so a newly created row never shows an empty
		// header.
		casinoHeader.setVisibility(View.GONE);
		return rootView;
	}

	@Override
	public void render(List<Object> payloads) {
		BasketHeader basketHeader = this.getContent();
		this.title.setText(basketHeader.getTitle());
		this.price.setText(basketHeader.getPrice());
		// Shown on every bind, since inflate() hid it at creation.
		this.casinoHeader.setVisibility(View.VISIBLE);
	}
}
