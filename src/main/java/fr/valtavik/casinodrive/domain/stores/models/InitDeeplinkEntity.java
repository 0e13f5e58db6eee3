/*
 * Mutable holder for four strings (a store id, a delivery type, a city and a zip code), all set
 * together by the constructor and then read or replaced one at a time. IStoresRepository takes and
 * returns one through its deeplink pair.
 */
package fr.valtavik.casinodrive.domain.stores.models;

public class InitDeeplinkEntity {
  private String storeId;
  private String deliveryType;
  private String city;
  private String zipCode;


  /**
   * No argument is checked, so a null passed here comes back unchanged from the matching getter.
   */
  public InitDeeplinkEntity(String storeId, String deliveryType, String city, String zipCode) {
    this.storeId = storeId;
    this.deliveryType = deliveryType;
    this.city = city;
    this.zipCode = zipCode;
  }

  public String getCity() {
    return city;
  }

  public String getDeliveryType() {
    return deliveryType;
  }

  public String getStoreId() {
    return storeId;
  }

  public String getZipCode() {
    return zipCode;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setDeliveryType(String deliveryType) {
    this.deliveryType = deliveryType;
  }

  public void setStoreId(String storeId) {
    this.storeId = storeId;
  }

  public void setZipCode(String zipCode) {
    this.zipCode = zipCode;
  }
}
