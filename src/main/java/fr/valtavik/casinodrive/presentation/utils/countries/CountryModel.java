/*
 * Jackson bean for one country's configuration: coordinates, names, currency, and the nested
 * server, tracking, map, price and pickingwall settings. Several JSON keys differ from the field
 * names, for example "capitalLatitude" and "pickingwallUrls". The convenience getters return a
 * single string by following a nested object, looking up a fixed key such as "Base" or "Id", and
 * calling getValue on the result. They dereference the nested object directly, so calling one
 * before that section has been set throws NullPointerException.
 */
package fr.valtavik.casinodrive.presentation.utils.countries;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.presentation.utils.config.data.PickingwallConfigModel;
import fr.valtavik.casinodrive.presentation.utils.config.data.ServerUrls;
import fr.valtavik.casinodrive.presentation.utils.config.data.WoosmapConfigModel;

import java.util.List;
import java.util.Map;

public class CountryModel {
    private List<String> availableLanguages;
    /**
     * Bound from "capitalLatitude", and capitalLng from "capitalLongitude". As primitives, both
     * stay 0.0 when the key is absent.
     */
    private double capitalLat;
    private double capitalLng;
    private String countryCode;
    /**
     * A map of name strings, taken exactly as the configuration keys them.
     */
    private Map<String, String> countryName;
    private String currencyCode;
    private ServerUrls serverUrls;
    private ZentaTixModel zentaTix;
    private WoosmapConfigModel woosmap;
    private PriceParamsModel priceParams;
    private PickingwallConfigModel pickingwallConfig;

    @JsonProperty("availableLanguages")
    public List<String> getAvailableLanguages() {
        return availableLanguages;
    }

    @JsonProperty("capitalLatitude")
    public double getCapitalLat() {
        return capitalLat;
    }

    @JsonProperty("capitalLongitude")
    public double getCapitalLng() {
        return capitalLng;
    }

    @JsonProperty("countryCode")
    public String getCountryCode() {
        return countryCode;
    }

    @JsonProperty("countryName")
    public Map<String, String> getCountryName() {
        return countryName;
    }

    @JsonProperty("currencyCode")
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * get host for the server
     *
     * @return String
     */
    public String getServerHost() {
        // Reads the "Base" entry of the server hosts. It throws NullPointerException if serverUrls
        // was never set.
        return serverUrls.getHosts().get("Base").getValue();
    }

    /**
     * get path for the server
     *
     * @return String
     */
    public String getServerPath() {
        // Same chain as getServerHost, but it reads the paths rather than the hosts.
        return serverUrls.getPaths().get("Base").getValue();
    }

    /**
     * get specific path for the server
     *
     * @return String
     */
    public String getServerSpecificPath() {
        // Uses the "Specific" entry of the same paths that getServerPath reads under "Base".
        return serverUrls.getPaths().get("Specific").getValue();
    }

    @JsonProperty("zentaTix")
    public ZentaTixModel getZentaTix() {
        return zentaTix;
    }

    @JsonProperty("woosmap")
    public WoosmapConfigModel getWoosmap() {
        return woosmap;
    }

    @JsonProperty("priceParams")
    public PriceParamsModel getPriceParamsModel(){
        // The getter name differs from the JSON key "priceParams", so the annotation is what binds
        // them.
        return priceParams;
    }

    /**
     * The JSON key "pickingwallUrls" is bound here to the pickingwallConfig field.
     */
    @JsonProperty("pickingwallUrls")
    public PickingwallConfigModel getPickingwallConfigModel(){
        return pickingwallConfig;
    }

    public void setAvailableLanguages(List<String> availableLanguages) {
        this.availableLanguages = availableLanguages;
    }

    public void setCapitalLat(double capitalLat) {
        this.capitalLat = capitalLat;
    }

    public void setCapitalLng(double capitalLng) {
        this.capitalLng = capitalLng;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(Map<String, String> countryName) {
        this.countryName = countryName;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setServerUrls(ServerUrls serverUrls) {
        this.serverUrls = serverUrls;
    }

    public void setZentaTix(ZentaTixModel zentaTix) {
        this.zentaTix = zentaTix;
    }

    public void setWoosmap(WoosmapConfigModel woosmap) {
        this.woosmap = woosmap;
    }

    public void setPriceParamsModel(PriceParamsModel priceParams){
        this.priceParams = priceParams;
    }

    public void setPickingwallConfigModel(PickingwallConfigModel pickingwallConfig){
        this.pickingwallConfig = pickingwallConfig;
    }

    /**
     * The "serverUrls" binding for the object that getServerHost, getServerPath and
     * getServerSpecificPath read from.
     */
    @JsonProperty("serverUrls")
    public ServerUrls getServerUrls() {
        return serverUrls;
    }

    /**
     * get base host for woosmap
     *
     * @return String
     */
    public String getWoosmapBase() {
        // Follows woosmap's hosts under "Base". It throws NullPointerException when woosmap is
        // unset.
        return woosmap.getHosts().get("Base").getValue();
    }

    /**
     * get cities key for woosmap
     *
     * @return String
     */
    public String getWoosmapCitiesKey() {
        // Cities and stores each hold two entries: "Id" is read here and "PId" by the private-key
        // getter.
        return woosmap.getCities().get("Id").getValue();
    }

    /**
     * get cities private key for woosmap
     *
     * @return String
     */
    public String getWoosmapCitiesPrivateKey() {
        return woosmap.getCities().get("PId").getValue();
    }

    /**
     * get stores key for woosmap
     *
     * @return String
     */
    public String getWoosmapStoresKey() {
        return woosmap.getStores().get("Id").getValue();
    }

    public String getPickingwallBase() {
        // Same "Base" host lookup as getWoosmapBase, but it follows the pickingwall configuration.
        return pickingwallConfig.getHosts().get("Base").getValue();
    }

    /**
     * get stores private key for woosmap
     *
     * @return String
     */
    public String getWoosmapStoresPrivateKey() {
        // Reads the "PId" entry of the stores section, the counterpart of getWoosmapStoresKey's
        // "Id".
        return woosmap.getStores().get("PId").getValue();
    }
}
