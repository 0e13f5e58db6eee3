/*
 * Carries six strings, mapped to capitalized JSON property names by Jackson annotations on the
 * getters: Android and iOS app versions, separate force-update versions for each platform, and a
 * force-update message and a standard message. The class only stores values and does no
 * comparison, parsing or validation, so versions stay raw strings and any field that is never set
 * reads as null. Callers or Jackson fill the fields through the setters.
 */
package fr.valtavik.casinodrive.presentation.common.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DisplayParams {

    /**
     * Every field starts as null and stays null if the matching JSON property is absent.
     */
    private String appAndroidVersionForceUpdate;
    private String appIosVersionForceUpdate;
    private String appAndroidVersion;
    private String appIosVersion;
    private String forceUpdateMessage;
    private String standardMessage;


    /**
     * Jackson pairs each getter with the setter of the same logical property, so the capitalized
     * name given here also governs reading JSON through setAppAndroidVersion; the same holds for
     * the other five pairs.
     */
    @JsonProperty("AppAndroidVersion")
    public String getAppAndroidVersion() {
        return appAndroidVersion;
    }

    @JsonProperty("AppAndroidVersionForceUpdate")
    public String getAppAndroidVersionForceUpdate() {
        return appAndroidVersionForceUpdate;
    }

    @JsonProperty("AppIosVersion")
    public String getAppIosVersion() {
        return appIosVersion;
    }

    @JsonProperty("AppIosVersionForceUpdate")
    public String getAppIosVersionForceUpdate() {
        return appIosVersionForceUpdate;
    }

    @JsonProperty("ForceUpdateMessage")
    public String getForceUpdateMessage() {
        return forceUpdateMessage;
    }

    @JsonProperty("StandardMessage")
    public String getStandardMessage() {
        return standardMessage;
    }

    public void setAppAndroidVersion(String appAndroidVersion) {
        this.appAndroidVersion = appAndroidVersion;
    }

    public void setAppAndroidVersionForceUpdate(String appAndroidVersionForceUpdate) {
        this.appAndroidVersionForceUpdate = appAndroidVersionForceUpdate;
    }

    public void setAppIosVersion(String appIosVersion) {
        this.appIosVersion = appIosVersion;
    }

    public void setAppIosVersionForceUpdate(String appIosVersionForceUpdate) {
        this.appIosVersionForceUpdate = appIosVersionForceUpdate;
    }

    public void setForceUpdateMessage(String forceUpdateMessage) {
        this.forceUpdateMessage = forceUpdateMessage;
    }

    public void setStandardMessage(String standardMessage) {
        this.standardMessage = standardMessage;
    }



}
