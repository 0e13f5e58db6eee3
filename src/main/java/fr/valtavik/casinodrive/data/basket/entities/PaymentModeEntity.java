/*
 * Groups the on-site and online payment options of a payment mode, read from the "OnSite" and
 * "Online" keys; either one stays null when its key is missing.
 */
package fr.valtavik.casinodrive.data.basket.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.data.common.entities.BaseEntity;

public class PaymentModeEntity extends BaseEntity {

    private OnSiteEntity onSite;
    private OnlineEntity online;

    @JsonProperty("OnSite")
    public OnSiteEntity getOnSite() {
        return onSite;
    }

    @JsonProperty("Online")
    public OnlineEntity getOnline() {
        return online;
    }

    public void setOnSite(OnSiteEntity onSite) {
        this.onSite = onSite;
    }

    public void setOnline(OnlineEntity online) {
        this.online = online;
    }
}
