/*
 * A named favorites list with its product ids, mapped to JSON and passed through Parcels. contains
 * checks membership by comparing product id strings, not object identity. The selection flag is
 * UI-only: it is excluded from JSON but written into the parcel after the list. ListId, ListName
 * and Products are left out of the JSON when null, so a list built only from a name serializes
 * just "ListName".
 */
package fr.valtavik.casinodrive.data.users.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.List;

public class FavoriteEntity implements Parcelable {

	public static final Parcelable.Creator<FavoriteEntity> CREATOR = new Parcelable.Creator<FavoriteEntity>() {
		@Override
		public FavoriteEntity createFromParcel(Parcel source) {
			return new FavoriteEntity(source);
		}

		@Override
		public FavoriteEntity[] newArray(int size) {
			return new FavoriteEntity[size];
		}
	};
	private String listId;
	private String listName;
	private List<ProductIdEntity> products;
	private boolean isSelected;

	public FavoriteEntity() {
	}

	/**
	 * Read order listId, listName, products, isSelected must match writeToParcel.
	 */
	protected FavoriteEntity(Parcel in) {
		this.listId = in.readString();
		this.listName = in.readString();
		this.products = in.createTypedArrayList(ProductIdEntity.CREATOR);
		this.isSelected = in.readByte() != 0;
	}

	/**
	 * Leaves listId and products null, so JSON built from this object carries only "ListName".
	 */
	public FavoriteEntity(String listName) {
		this.listName = listName;
	}

	@JsonIgnore
	public boolean contains(ProductIdEntity productId) {
		if (products != null) {
			for (ProductIdEntity productIdEntity : products) {
				// Matching is by id string, so two different ProductIdEntity objects with the same
				// id count as equal.
				if (StringUtils.areEqual(productIdEntity.getProductId(), productId.getProductId())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * When listId is null, "ListId" is omitted from the JSON.
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonProperty("ListId")
	public String getListId() {
		return listId;
	}

	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonProperty("ListName")
	public String getListName() {
		return listName;
	}

	/**
	 * A null list is omitted from the JSON, while an empty list is still written as [].
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonProperty("Products")
	public List<ProductIdEntity> getProducts() {
		return products;
	}

	@JsonIgnore
	public boolean isSelected() {
		return isSelected;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public void setListName(String listName) {
		this.listName = listName;
	}

	public void setProducts(List<ProductIdEntity> products) {
		this.products = products;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.listId);
		dest.writeString(this.listName);
		// Writes the list through each ProductIdEntity's own writeToParcel; createTypedArrayList
		// reads it back with ProductIdEntity.CREATOR.
		dest.writeTypedList(this.products);
		// The flag is written last as 1/0, matching the final readByte in the Parcel constructor.
		dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
	}
}
