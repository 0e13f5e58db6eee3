/*
 * Holds a seller's legal details as strings: company name, registration number, share capital,
 * legal form and VAT number. Each one is read from a lowercase JSON key that matches its field
 * name.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LegalMentionsEntity {

	/**
	 * These fields are package-private, not private, so other classes in this package can read and
	 * write them directly without the setters.
	 */
	String companyName;
	String registrationNum;
	String shareCapital;
	String statusAndLegalForm;
	String vatNumber;

	@JsonProperty("companyName")
	public String getCompanyName() {
		return companyName;
	}

	@JsonProperty("registrationNum")
	public String getRegistrationNum() {
		return registrationNum;
	}

	@JsonProperty("shareCapital")
	public String getShareCapital() {
		return shareCapital;
	}

	@JsonProperty("statusAndLegalForm")
	public String getStatusAndLegalForm() {
		return statusAndLegalForm;
	}

	@JsonProperty("vatNumber")
	public String getVatNumber() {
		return vatNumber;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setRegistrationNum(String registrationNum) {
		this.registrationNum = registrationNum;
	}

	public void setShareCapital(String shareCapital) {
		this.shareCapital = shareCapital;
	}

	public void setStatusAndLegalForm(String statusAndLegalForm) {
		this.statusAndLegalForm = statusAndLegalForm;
	}

	public void setVatNumber(String vatNumber) {
		this.vatNumber = vatNumber;
	}
}
