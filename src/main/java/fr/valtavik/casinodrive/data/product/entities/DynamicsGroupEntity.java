/*
 * A named group of characteristics with a picto string, filled by Jackson from the
 * Characteristics, Name and Picto keys through the annotated getters. A missing key leaves its
 * field null.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class DynamicsGroupEntity {
	
	private List<CharacteristicEntity> characteristics;
	private String name;
	private String picto;
	
	@JsonProperty("Characteristics")
	public List<CharacteristicEntity> getCharacteristics() {
		return characteristics;
	}
	
	@JsonProperty("Name")
	public String getName() {
		return name;
	}
	
	@JsonProperty("Picto")
	public String getPicto() {
		return picto;
	}
	
	public void setCharacteristics(List<CharacteristicEntity> characteristics) {
		this.characteristics = characteristics;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setPicto(String picto) {
		this.picto = picto;
	}
}
