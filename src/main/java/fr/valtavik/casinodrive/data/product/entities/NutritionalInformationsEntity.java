/*
 * Holds a product's nutrition values, each kept as the raw string from the JSON and never parsed
 * into a number. The JSON keys are French while the getters use English names; for example Energie
 * maps to getEnergy and Sel to getSalt, so searching for a field name will not find its key.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NutritionalInformationsEntity {
	
	private String energy;
	private String energyValueAverage;
	/**
	 * Fat and glucide each come as two keys, Graisses1 and Graisses2, Glucides1 and Glucides2,
	 * held as separate strings with no link kept between them.
	 */
	private String fat1;
	private String fat2;
	private String glucide1;
	private String glucide2;
	private String proteins;
	private String salt;
	
	@JsonProperty("Energie")
	public String getEnergy() {
		return energy;
	}
	
	@JsonProperty("ValEnergyNutMoy")
	public String getEnergyValueAverage() {
		return energyValueAverage;
	}
	
	@JsonProperty("Graisses1")
	public String getFat1() {
		return fat1;
	}
	
	@JsonProperty("Graisses2")
	public String getFat2() {
		return fat2;
	}
	
	@JsonProperty("Glucides1")
	public String getGlucide1() {
		return glucide1;
	}
	
	@JsonProperty("Glucides2")
	public String getGlucide2() {
		return glucide2;
	}
	
	@JsonProperty("Proteines")
	public String getProteins() {
		return proteins;
	}
	
	@JsonProperty("Sel")
	public String getSalt() {
		return salt;
	}
	
	public void setEnergy(String energy) {
		this.energy = energy;
	}
	
	public void setEnergyValueAverage(String energyValueAverage) {
		this.energyValueAverage = energyValueAverage;
	}
	
	public void setFat1(String fat1) {
		this.fat1 = fat1;
	}
	
	public void setFat2(String fat2) {
		this.fat2 = fat2;
	}
	
	public void setGlucide1(String glucide1) {
		this.glucide1 = glucide1;
	}
	
	public void setGlucide2(String glucide2) {
		this.glucide2 = glucide2;
	}
	
	public void setProteins(String proteins) {
		this.proteins = proteins;
	}
	
	public void setSalt(String salt) {
		this.salt = salt;
	}
}
