/*
 * Base type for all request task parameters, shared by Android Parcel transport and Jackson JSON.
 * Subclasses may override canMerge and merge to fold one request's parameters into another's.
 */
package fr.valtavik.casinodrive.presentation.utils.sync.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Jackson writes a name property to pick the subtype, and unknown JSON properties are skipped;
 * only the two subtypes listed here can be rebuilt from JSON by name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
		@JsonSubTypes.Type(value = SetBasketItemQuantityTaskParameters.class, name = "SetBasketItemQuantityTaskParameters"),
		@JsonSubTypes.Type(value = CheckCatalogUpdatesTaskParameters.class, name = "CheckCatalogUpdatesTaskParameters")
})
public abstract class RequestTaskParameters implements Parcelable {
	// By default no parameters can merge, and merge below changes nothing.
	public boolean canMerge(RequestTaskParameters parameters) {
		return false;
	}

	public void merge(RequestTaskParameters parameters) {

	}
}
