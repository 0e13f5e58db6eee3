/*
 * Holds a list of product lines with quantities for a basket update, carried through Android
 * Parcels and Jackson JSON. When two such parameter sets merge, the incoming lines are folded into
 * this one by product id: matching lines take the new quantity and new products are appended, so
 * the latest quantity for each product wins.
 */
package fr.valtavik.casinodrive.presentation.utils.sync.models;

import android.os.Parcel;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.List;

public class SetBasketItemQuantityTaskParameters extends RequestTaskParameters {
	public static final Creator<SetBasketItemQuantityTaskParameters> CREATOR = new Creator<SetBasketItemQuantityTaskParameters>() {
		@Override
		public SetBasketItemQuantityTaskParameters createFromParcel(Parcel in) {
			return new SetBasketItemQuantityTaskParameters(in);
		}

		@Override
		public SetBasketItemQuantityTaskParameters[] newArray(int size) {
			return new SetBasketItemQuantityTaskParameters[size];
		}
	};
	private List<NumberProduct> lineItems;

	public SetBasketItemQuantityTaskParameters() {
	}

	/**
	 * True for any SetBasketItemQuantityTaskParameters, whether or not its list is null.
	 */
	@Override
	public boolean canMerge(RequestTaskParameters parameters) {
		return parameters instanceof SetBasketItemQuantityTaskParameters;
	}

	/**
	 * Folds lines in by product id, e.g. old [A:2, B:1] merged with new [B:3, C:1] gives [A:2,
	 * B:3, C:1]; a parameters object of any other type is ignored.
	 */
	@Override
	public void merge(RequestTaskParameters parameters) {
		if (parameters instanceof SetBasketItemQuantityTaskParameters) {
			Log.i("SetBasketItemQuantity", "---START MERGE---");
			SetBasketItemQuantityTaskParameters newTask = (SetBasketItemQuantityTaskParameters) parameters;
			// A null incoming list leaves this one untouched; otherwise this list is read and
			// appended to with no null check, so it must be non-null and modifiable.
			if (newTask.getLineItemList() != null) {
				for (NumberProduct newProduct : newTask.lineItems) {
					boolean productAlreadyExists = false;
					// The loop does not stop at the first match, so every existing line with that
					// product id takes the new quantity.
					for (NumberProduct oldProduct : this.lineItems) {
						if (StringUtils.areEqual(newProduct.getProduct().getProductId(), oldProduct.getProduct().getProductId())) {
							Log.i("SetBasketItemQuantity", "--MERGE + " + oldProduct.getProduct().getProductId() + " - OLD_QTY: " + oldProduct.getQuantity() + " - NEW QTY: " + newProduct.getQuantity() + "--");
							oldProduct.setQuantity(newProduct.getQuantity());
							productAlreadyExists = true;
						}
					}
					if (!productAlreadyExists) {
						// Appends the incoming NumberProduct object itself, so both parameter sets
						// now hold that same instance.
						this.lineItems.add(newProduct);
					}
				}
			}
			Log.i("SetBasketItemQuantity", "---END MERGE---");
		}
	}

	/**
	 * Serialized under the name "mLineItemList", which differs from the field name.
	 */
	@JsonProperty("mLineItemList")
	public List<NumberProduct> getLineItemList() {
		return lineItems;
	}

	public void setLineItemList(List<NumberProduct> lineItemList) {
		this.lineItems = lineItemList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeTypedList here pairs with createTypedArrayList and NumberProduct.CREATOR in the
		// Parcel constructor.
		dest.writeTypedList(this.lineItems);
	}

	public SetBasketItemQuantityTaskParameters(List<NumberProduct> lineItems) {
		this.lineItems = lineItems;
	}

	protected SetBasketItemQuantityTaskParameters(Parcel in) {
		this.lineItems = in.createTypedArrayList(NumberProduct.CREATOR);
	}
}
