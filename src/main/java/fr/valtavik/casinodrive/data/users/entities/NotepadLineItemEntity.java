/*
 * Represents one line of a notepad, as a JSON object with Content and ItemId and as a Parcelable
 * that also carries a selection flag. The flag is UI state: Jackson ignores its getter, but it
 * survives parceling as a byte.
 */
package fr.valtavik.casinodrive.data.users.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class NotepadLineItemEntity implements Parcelable
{
    private String itemId;
    private String content;

    /**
     * Starts false for items made by either public constructor.
     */
    private boolean isSelected = false;

    public NotepadLineItemEntity()
    {
        // Constructeur vide
    }

    /**
     * Leaves itemId null, so ItemId is left out of the JSON until setItemId is called.
     */
    public NotepadLineItemEntity(String content)
    {
        this.content = content;
    }

    @JsonProperty("Content")
    public String getContent()
    {
        return this.content;
    }

    @JsonProperty("ItemId")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String getItemId()
    {
        return this.itemId;
    }

    @JsonIgnore
    public boolean isSelected()
    {
        return this.isSelected;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setItemId(String itemId)
    {
        this.itemId = itemId;
    }

    public void setSelected(boolean selected)
    {
        this.isSelected = selected;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.itemId);
        dest.writeString(this.content);
        // The boolean is stored as 1 or 0; the Parcel constructor treats any non-zero byte as true
        // and must read the fields in this same order.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected NotepadLineItemEntity(Parcel in)
    {
        this.itemId = in.readString();
        this.content = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NotepadLineItemEntity> CREATOR = new Parcelable.Creator<NotepadLineItemEntity>()
    {
        @Override
        public NotepadLineItemEntity createFromParcel(Parcel source)
        {
            return new NotepadLineItemEntity(source);
        }

        @Override
        public NotepadLineItemEntity[] newArray(int size)
        {
            return new NotepadLineItemEntity[size];
        }
    };
}
