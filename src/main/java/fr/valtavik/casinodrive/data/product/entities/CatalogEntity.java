/*
 * Top of the catalog JSON: extends BaseEntity and holds the zones under the Zones key, from which
 * controls, hierarchies and category nodes are reached in turn.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.data.common.entities.BaseEntity;

import java.util.List;

public class CatalogEntity extends BaseEntity {
	
	private List<CatalogZoneEntity> zones;
	
	@JsonProperty("Zones")
	public List<CatalogZoneEntity> getZones() {
		return zones;
	}
	
	public void setZones(List<CatalogZoneEntity> zones) {
		this.zones = zones;
	}
}
