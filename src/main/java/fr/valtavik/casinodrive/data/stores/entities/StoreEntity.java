/*
 * Models a store as read from and written to JSON, and carries it between Android components as a
 * Parcelable; @JsonInclude leaves out null properties when the store is written. The store names
 * one selected ShipCondEntity and also holds a list of ShipCondDetailsEntity entries.
 * getShipCondDetailsEntity finds the entry matching the selected condition, and
 * getDeliveryMethodEntity reads the delivery method from it. Distances, solution and the URL list
 * are marked @JsonIgnore, so they live only in memory and in parcels. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order, since a parcel carries no field
 * names.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.data.common.entities.ShipCondContainerEntity;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class StoreEntity extends ShipCondContainerEntity implements Parcelable, Cloneable {
    public static final String BRAND_GEANT = "GEANT";
    public static final String BRAND_SUPER = "SUPER";

    private String storeId;
    private String fatherStoreId;
    private String name;
    private String brand;
    private String brandTitle;
    /**
     * The selected shipping condition; it is the key used to pick an entry from shipConds.
     */
    private ShipCondEntity shipCond;
    private SaleCondEntity saleCond;
    private String webshopId;
    private StoreLoyaltyEntity loyalty;
    private StoreAddressEntity address;
    private StoreOpeningEntity opening;
    private StoreServiceEntity services;
    /**
     * Boxed so JSON can leave it out; isPrivate() reports a missing value as false.
     */
    private Boolean isPrivate;
    /**
     * One details entry per shipping condition the store offers; stays null when JSON has no
     * ShipConds.
     */
    private List<ShipCondDetailsEntity> shipConds;
    private String storeCode;
    private float distanceWithUser;
    private float distanceWithCurrentLocation;
    private String solution;
    private List<WoosmapUrlsEntity> urlsList;

    @JsonProperty("StoreId")
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @JsonProperty("FatherStoreId")
    public String getFatherStoreId() {
        return fatherStoreId;
    }

    public void setFatherStoreId(String fatherStoreId) {
        this.fatherStoreId = fatherStoreId;
    }

    @JsonProperty("Name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("Brand")
    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    @JsonProperty("BrandTitle")
    public String getBrandTitle() {
        return brandTitle;
    }

    public void setBrandTitle(String brandTitle) {
        this.brandTitle = brandTitle;
    }

    @Override
    @JsonProperty("ShipCond")
    public ShipCondEntity getShipCond() {
        return shipCond;
    }

    public void setShipCond(ShipCondEntity shipCond) {
        this.shipCond = shipCond;
    }

    @JsonProperty("SaleCond")
    public SaleCondEntity getSaleCond() {
        return saleCond;
    }

    public void setSaleCond(SaleCondEntity saleCond) {
        this.saleCond = saleCond;
    }

    @JsonProperty("WebshopId")
    public String getWebshopId() {
        return webshopId;
    }

    public void setWebshopId(String webshopId) {
        this.webshopId = webshopId;
    }

    @JsonProperty("Loyalty")
    public StoreLoyaltyEntity getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(StoreLoyaltyEntity loyalty) {
        this.loyalty = loyalty;
    }

    @JsonProperty("Address")
    public StoreAddressEntity getAddress() {
        return address;
    }

    public void setAddress(StoreAddressEntity address) {
        this.address = address;
    }

    @JsonProperty("Opening")
    public StoreOpeningEntity getOpening() {
        return opening;
    }

    public void setOpening(StoreOpeningEntity opening) {
        this.opening = opening;
    }

    @JsonProperty("Services")
    public StoreServiceEntity getServices() {
        return services;
    }

    public void setServices(StoreServiceEntity services) {
        this.services = services;
    }

    /**
     * Unboxes with null mapped to false, so callers always get a non-null Boolean: null gives
     * false, TRUE gives true.
     */
    @JsonProperty("IsPrivate")
    public Boolean isPrivate() {
        return isPrivate == null ? false : isPrivate;
    }

    public void setPrivate(Boolean aPrivate) {
        isPrivate = aPrivate;
    }

    @JsonProperty("ShipConds")
    public List<ShipCondDetailsEntity> getShipConds() {
        return shipConds;
    }

    public void setShipConds(List<ShipCondDetailsEntity> shipConds) {
        this.shipConds = shipConds;
    }

    @JsonProperty("StoreCode")
    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }


    /**
     * Returns the delivery method of the details entry matching shipCond, or null when there is no
     * list, no match, or the entry has no delivery method.
     */
    @Override
    public DeliveryMethodEntity getDeliveryMethodEntity() {
        if (getShipCondDetailsEntity() != null) {
            return getShipCondDetailsEntity().getDeliveryMethod();
        }
        return null;
    }

    /**
     * Scans shipConds in order and returns the first entry whose condition is the same constant as
     * shipCond, compared with == since both are enum values. With shipCond DriveOnly and entries
     * [Lad, DriveOnly], the second entry is returned. A null list or no match gives null, and a
     * null shipCond matches an entry whose condition is also null.
     */
    public ShipCondDetailsEntity getShipCondDetailsEntity() {
        if (shipConds != null)
            for (ShipCondDetailsEntity sc : shipConds) {
                if (shipCond == sc.getShipCondEntity()) {
                    return sc;
                }
            }
        return null;
    }

    @JsonIgnore
    public float getDistanceWithUser() {
        return distanceWithUser;
    }

    public void setDistanceWithUser(float distanceWithUser) {
        this.distanceWithUser = distanceWithUser;
    }

    @JsonIgnore
    public float getDistanceWithCurrentLocation() {
        return distanceWithCurrentLocation;
    }

    public void setDistanceWithCurrentLocation(float distanceWithCurrentLocation) {
        this.distanceWithCurrentLocation = distanceWithCurrentLocation;
    }

    @JsonIgnore
    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    @JsonIgnore
    public List<WoosmapUrlsEntity> getUrlsList() {
        return urlsList;
    }

    public void setUrlsList(List<WoosmapUrlsEntity> urlsList) {
        this.urlsList = urlsList;
    }

    /**
     * Prefixes the name with the brand title and a space when the title is not empty: title
     * "Hyper" and name "Centre" give "Hyper Centre", while an empty title gives "Centre".
     */
    @JsonIgnore
    public String getUsableName() {
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotEmpty(getBrandTitle())) {
            sb.append(getBrandTitle());
            sb.append(" ");
        }
        sb.append(getName());
        return sb.toString();
    }

    /**
     * Same as getUsableName but splits title and name with a line break, as in "Hyper\nCentre".
     */
    @JsonIgnore
    public String getUsableNameWithBreak() {
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotEmpty(getBrandTitle())) {
            sb.append(getBrandTitle());
            sb.append("\n");
        }
        sb.append(getName());
        return sb.toString();
    }

    public StoreEntity() {
    }

    /**
     * Calls through to the superclass clone; the class declares Cloneable, which Object.clone
     * requires.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: every write below is matched by a read at the same
        // position in the Parcel constructor, so add or move fields in both places together.
        dest.writeString(this.storeId);
        dest.writeString(this.fatherStoreId);
        dest.writeString(this.name);
        dest.writeString(this.brand);
        dest.writeString(this.brandTitle);
        // Enums go as ordinals, -1 for null; the reader indexes values(), so constant order must
        // not differ between writer and reader.
        dest.writeInt(this.shipCond == null ? -1 : this.shipCond.ordinal());
        dest.writeInt(this.saleCond == null ? -1 : this.saleCond.ordinal());
        dest.writeString(this.webshopId);
        // Nested entities are written with their class name; a null one comes back as null.
        dest.writeParcelable(this.loyalty, flags);
        dest.writeParcelable(this.address, flags);
        dest.writeParcelable(this.opening, flags);
        dest.writeParcelable(this.services, flags);
        // A single byte carries the flag, and null is written as 0, the same as false.
        if (this.isPrivate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte(this.isPrivate ? (byte) 1 : (byte) 0);
        }
        // writeTypedList records a null list, so createTypedArrayList gives null back rather than
        // an empty list.
        dest.writeTypedList(this.shipConds);
        dest.writeString(this.storeCode);
        dest.writeFloat(this.distanceWithUser);
        dest.writeFloat(this.distanceWithCurrentLocation);
        dest.writeString(this.solution);
        dest.writeTypedList(this.urlsList);
    }

    protected StoreEntity(Parcel in) {
        this.storeId = in.readString();
        this.fatherStoreId = in.readString();
        this.name = in.readString();
        this.brand = in.readString();
        this.brandTitle = in.readString();
        int tmpShipCond = in.readInt();
        this.shipCond = tmpShipCond == -1 ? null : ShipCondEntity.values()[tmpShipCond];
        int tmpSaleCond = in.readInt();
        this.saleCond = tmpSaleCond == -1 ? null : SaleCondEntity.values()[tmpSaleCond];
        this.webshopId = in.readString();
        this.loyalty = in.readParcelable(StoreLoyaltyEntity.class.getClassLoader());
        this.address = in.readParcelable(StoreAddressEntity.class.getClassLoader());
        this.opening = in.readParcelable(StoreOpeningEntity.class.getClassLoader());
        this.services = in.readParcelable(StoreServiceEntity.class.getClassLoader());
        // Any nonzero byte is true; since null was written as 0, a parceled copy holds false where
        // the original held null.
        this.isPrivate = in.readByte() != 0;
        // Uses the element CREATORs directly, so the lists must hold exactly these entity types.
        this.shipConds = in.createTypedArrayList(ShipCondDetailsEntity.CREATOR);
        this.storeCode = in.readString();
        this.distanceWithUser = in.readFloat();
        this.distanceWithCurrentLocation = in.readFloat();
        this.solution = in.readString();
        this.urlsList = in.createTypedArrayList(WoosmapUrlsEntity.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild StoreEntity instances from a parcel.
     */
    public static final Parcelable.Creator<StoreEntity> CREATOR = new Parcelable.Creator<StoreEntity>() {
        @Override
        public StoreEntity createFromParcel(Parcel source) {
            return new StoreEntity(source);
        }

        @Override
        public StoreEntity[] newArray(int size) {
            return new StoreEntity[size];
        }
    };
}
