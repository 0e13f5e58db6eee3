/*
 * Groups the basket control blocks: an overall state flag, a product limitation block, a list of
 * overcrowding blocks, a total quantity block and a total amount block, each mapped from JSON
 * through the getter annotations. Helper methods reduce these to simple values callers can check:
 * a combined overcrowding state, the maximum total quantity and the minimum total amount. Each
 * helper falls back to a default, true or 0, when data is absent. The nested blocks are Parcelable
 * themselves, so writeToParcel delegates to them and the Parcel constructor rebuilds them in the
 * same order.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.data.common.entities.BaseEntity;

import java.util.List;

public class ControlsBaketEntity extends BaseEntity implements Parcelable {

    private boolean                                 state;
    private BasketProductLimitationEntity           basketProductLimitationEntity;
    private List<BasketOvercrowdingEntity>          basketOvercrowdingEntities;
    private BasketTotalQuantityEntity               basketTotalQuantityEntity;
    private BasketTotalAfterDiscountAmoutEntity     basketTotalAfterDiscountAmoutEntity;

    public ControlsBaketEntity() {
    }

    @JsonIgnore
    public boolean basketOvercrowdingState(){

        // When there is no overcrowding list at all, the result is true.
        if(basketOvercrowdingEntities == null)
            return true;

        boolean basketOvercrowdingState = true;

        // ANDs the state of every block, so a single false block makes the whole result false,
        // while an empty list leaves it true. Example: states [true, false, true] give true &
        // false & true = false.
        for(BasketOvercrowdingEntity item : basketOvercrowdingEntities){
            basketOvercrowdingState &= item.isState();
        }
        return basketOvercrowdingState;
    }

    @JsonProperty("BasketOvercrowding")
    public List<BasketOvercrowdingEntity> getBasketOvercrowdingEntities() {
        return basketOvercrowdingEntities;
    }

    @JsonProperty("ProductLimitation")
    public BasketProductLimitationEntity getBasketProductLimitationEntity() {
        return basketProductLimitationEntity;
    }

    @JsonProperty("BasketTotalAfterDiscountAmount")
    public BasketTotalAfterDiscountAmoutEntity getBasketTotalAfterDiscountAmoutEntity() {
        return basketTotalAfterDiscountAmoutEntity;
    }

    @JsonProperty("BasketTotalQuantity")
    public BasketTotalQuantityEntity getBasketTotalQuantityEntity() {
        return basketTotalQuantityEntity;
    }

    /**
     * Returns the maximum total quantity, or 0 when the quantity block or its maximum is absent,
     * so 0 stands for both a zero limit and no data.
     */
    public int getMaxUvc() {
        // Both null checks are needed before returning, because unboxing a null Integer would
        // throw.
        if (basketTotalQuantityEntity != null && basketTotalQuantityEntity.getMaximumTotQuantity() != null) {
            return basketTotalQuantityEntity.getMaximumTotQuantity();
        }
        return 0;
    }

    /**
     * Returns the minimum total amount, or 0 when the amount block or its minimum is null; the
     * checks guard the Float unboxing.
     */
    public float getMinAmount() {
        if (basketTotalAfterDiscountAmoutEntity != null && basketTotalAfterDiscountAmoutEntity.getMinimumTotAmount() != null) {
            return basketTotalAfterDiscountAmoutEntity.getMinimumTotAmount();
        }
        return 0;
    }

    @JsonProperty("State")
    public boolean isState() {
        return state;
    }


    public void setBasketOvercrowdingEntities(List<BasketOvercrowdingEntity> basketOvercrowdingEntities) {
        this.basketOvercrowdingEntities = basketOvercrowdingEntities;
    }

    public void setBasketProductLimitationEntity(BasketProductLimitationEntity basketProductLimitationEntity) {
        this.basketProductLimitationEntity = basketProductLimitationEntity;
    }

    public void setBasketTotalAfterDiscountAmoutEntity(BasketTotalAfterDiscountAmoutEntity basketTotalAfterDiscountAmoutEntity) {
        this.basketTotalAfterDiscountAmoutEntity = basketTotalAfterDiscountAmoutEntity;
    }

    public void setBasketTotalQuantityEntity(BasketTotalQuantityEntity basketTotalQuantityEntity) {
        this.basketTotalQuantityEntity = basketTotalQuantityEntity;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    // PARCELABLE

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is state, product limitation, overcrowding list, quantity, amount; the
        // constructor must read in the same sequence.
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
        // writeParcelable records the class name so the reader can recreate the object, and it
        // also handles a null nested block.
        dest.writeParcelable(this.basketProductLimitationEntity, flags);
        dest.writeTypedList(this.basketOvercrowdingEntities);
        dest.writeParcelable(this.basketTotalQuantityEntity, flags);
        dest.writeParcelable(this.basketTotalAfterDiscountAmoutEntity, flags);
    }

    protected ControlsBaketEntity(Parcel in) {
        this.state = in.readByte() != 0;
        this.basketProductLimitationEntity = in.readParcelable(BasketProductLimitationEntity.class.getClassLoader());
        // The overcrowding list is written with writeTypedList, so it is rebuilt with the element
        // CREATOR instead of readParcelable.
        this.basketOvercrowdingEntities = in.createTypedArrayList(BasketOvercrowdingEntity.CREATOR);
        this.basketTotalQuantityEntity = in.readParcelable(BasketTotalQuantityEntity.class.getClassLoader());
        this.basketTotalAfterDiscountAmoutEntity = in.readParcelable(BasketTotalAfterDiscountAmoutEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<ControlsBaketEntity> CREATOR = new Parcelable.Creator<ControlsBaketEntity>() {
        @Override
        public ControlsBaketEntity createFromParcel(Parcel source) {
            return new ControlsBaketEntity(source);
        }

        @Override
        public ControlsBaketEntity[] newArray(int size) {
            return new ControlsBaketEntity[size];
        }
    };
}
