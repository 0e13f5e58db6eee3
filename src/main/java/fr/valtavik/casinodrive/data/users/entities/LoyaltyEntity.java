/*
 * Holds a customer's loyalty card data, read from and written to JSON by Jackson and passed
 * between Android components as a Parcelable. The getters carry the JSON property names. getFormat
 * works out a card kind from the prefix of the loyalty number and is kept out of JSON.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and the card
 * status travels as its enum ordinal.
 */
package fr.valtavik.casinodrive.data.users.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class LoyaltyEntity implements Parcelable
{
    /**
     * Prefixes that getFormat compares against the start of loyaltyNumber.
     */
    private static final String CARD_NUMBER = "306005";
    private static final String EMPLOYEE_NUMBER = "636451";

    public enum CardFormat {creditCard, fidelityCard, employeeCard}

    private LoyaltyCardStatus cardStatus;
    private String loyaltyNumber;
    private String triCardNumber;
    private String birthDate;
    private float accountAmount;
    private String cardType;

    public LoyaltyEntity()
    {
        // Constructeur vide
    }

    @JsonProperty("AccountAmount")
    public float getAccountAmount()
    {
        // A negative amount reads as zero, and so does NaN, since NaN >= 0 is false; the raw
        // stored value is still what gets parceled.
        return accountAmount >= 0 ? accountAmount : 0;
    }

    @JsonProperty("BirthDate")
    public String getBirthDate()
    {
        return birthDate;
    }

    @JsonProperty("CardStatus")
    public LoyaltyCardStatus getCardStatus()
    {
        return cardStatus;
    }

    @JsonProperty("CardType")
    public String getCardType()
    {
        return cardType;
    }

    @JsonIgnore
    public CardFormat getFormat()
    {
        // A null number falls through to fidelityCard. The employee prefix is tested first, so a
        // number starting with EMPLOYEE_NUMBER never reaches the CARD_NUMBER test; for example, a
        // number beginning 306005 gives creditCard and any other prefix gives fidelityCard.
        if (this.loyaltyNumber != null)
        {
            if (loyaltyNumber.startsWith(EMPLOYEE_NUMBER))
            {
                return CardFormat.employeeCard;
            }
            else if (loyaltyNumber.startsWith(CARD_NUMBER))
            {
                return CardFormat.creditCard;
            }

        }
        return CardFormat.fidelityCard;
    }

    /**
     * Récupère le numéro de la carte
     *
     * @return Numéro de la carte
     */
    @JsonProperty("LoyaltyNumber")
    public String getLoyaltyNumber()
    {
        return this.loyaltyNumber;
    }

    /**
     * Récupère le numéro TriCard
     *
     * @return Numéro TriCard
     */
    @JsonProperty("TriCardNumber")
    public String getTriCardNumber()
    {
        return this.triCardNumber;
    }

    public void setAccountAmount(float amount)
    {
        this.accountAmount = amount;
    }

    public void setBirthDate(String birthDate)
    {
        this.birthDate = birthDate;
    }

    public void setCardStatus(LoyaltyCardStatus cardStatus)
    {
        this.cardStatus = cardStatus;
    }

    public void setCardType(String cardType)
    {
        this.cardType = cardType;
    }

    public void setLoyaltyNumber(String loyaltyNumber)
    {
        this.loyaltyNumber = loyaltyNumber;
    }

    public void setTriCardNumber(String number)
    {
        this.triCardNumber = number;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // A null status is written as -1 so the reader can tell it apart from ordinal 0;
        // reordering the LoyaltyCardStatus constants changes which status a stored ordinal maps
        // to.
        dest.writeInt(this.cardStatus == null ? -1 : this.cardStatus.ordinal());
        dest.writeString(this.loyaltyNumber);
        dest.writeString(this.triCardNumber);
        dest.writeString(this.birthDate);
        dest.writeFloat(this.accountAmount);
        dest.writeString(this.cardType);
    }

    protected LoyaltyEntity(Parcel in)
    {
        // Reads in exactly the order writeToParcel writes; any mismatch shifts every later field.
        int tmpCardStatus = in.readInt();
        this.cardStatus = tmpCardStatus == -1 ? null : LoyaltyCardStatus.values()[tmpCardStatus];
        this.loyaltyNumber = in.readString();
        this.triCardNumber = in.readString();
        this.birthDate = in.readString();
        this.accountAmount = in.readFloat();
        this.cardType = in.readString();
    }

    public static final Parcelable.Creator<LoyaltyEntity> CREATOR = new Parcelable.Creator<LoyaltyEntity>()
    {
        @Override
        public LoyaltyEntity createFromParcel(Parcel source)
        {
            return new LoyaltyEntity(source);
        }

        @Override
        public LoyaltyEntity[] newArray(int size)
        {
            return new LoyaltyEntity[size];
        }
    };
}
