/*
 * Wraps a single SigmaId value, which Jackson writes under the key "SigmaId" when a recommendation
 * request is serialized.
 */
package fr.valtavik.casinodrive.data.product.entities;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RecommendationRequestEntity {

    private String sigmaID;

    public RecommendationRequestEntity() {
    }

    @JsonProperty("SigmaId")
    public String getSigmaID() {
        return sigmaID;
    }

    public void setSigmaID(String sigmaID) {
        this.sigmaID = sigmaID;
    }

    public RecommendationRequestEntity(String sigmaID) {
        this.sigmaID = sigmaID;
    }

    /**
     * Reads sigmaID as the first string in the given Parcel.
     */
    protected RecommendationRequestEntity(Parcel in) {
        this.sigmaID = in.readString();
    }
}
