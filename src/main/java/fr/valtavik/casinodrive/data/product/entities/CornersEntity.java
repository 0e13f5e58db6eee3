/*
 * Extends BaseEntity with one list of BrandAutoCompleteEntity entries, read from and written to
 * the Marque key through the annotated getter.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.data.common.entities.BaseEntity;

import java.util.List;

public class CornersEntity extends BaseEntity {

	private List<BrandAutoCompleteEntity> marque;

	@JsonProperty("Marque")
	public List<BrandAutoCompleteEntity> getMarque() {
		return marque;
	}

	public void setMarque(List<BrandAutoCompleteEntity> marque) {
		this.marque = marque;
	}
}
