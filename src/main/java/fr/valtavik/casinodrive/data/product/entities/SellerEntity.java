/*
 * Describes a seller by its id, legal mentions and a list of terms and conditions, all mapped by
 * Jackson from lowercase camel-case JSON keys. The fields are package-private, so code in this
 * package can also set them directly, bypassing the setters.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class SellerEntity {

    String id;
    LegalMentionsEntity legalMentions;
    List<TermsAndConditions> termsAndConditions;

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("legalMentions")
    public LegalMentionsEntity getLegalMentions() {
        return legalMentions;
    }

    @JsonProperty("termsAndConditions")
    public List<TermsAndConditions> getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLegalMentions(LegalMentionsEntity legalMentions) {
        this.legalMentions = legalMentions;
    }

    public void setTermsAndConditions(List<TermsAndConditions> termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }
}
