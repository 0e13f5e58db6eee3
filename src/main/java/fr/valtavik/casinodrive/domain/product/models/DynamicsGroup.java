/*
 * Parcelable group of characteristics with a name, a picto string and a selected flag.
 * getUsabelString turns the characteristics into one styled text block. Each label appears in bold
 * at 1.2 times size, above its value parsed as HTML.
 */
package fr.valtavik.casinodrive.domain.product.models;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.List;

public class DynamicsGroup implements Parcelable {

    private String name;
    private String picto;
    private List<Characteristic> characteristics;
    /**
     * Not written to the Parcel, so a restored group always starts with selected false.
     */
    private boolean selected;

    public DynamicsGroup(String name, String picto, List<Characteristic> characteristics) {
        this.name = name;
        this.picto = picto;
        this.characteristics = characteristics;
    }

    public List<Characteristic> getCharacteristics() {
        return characteristics;
    }

    public String getName() {
        return name;
    }

    public String getPicto() {
        return picto;
    }

    /**
     * Characteristics whose value is empty are skipped entirely, label included. With
     * [("Origin","France"),("Weight","")], the result is "Origin" in bold, two newlines, then
     * "France" and two HTML line breaks. A null list gives an empty builder.
     */
    public SpannableStringBuilder getUsabelString() {

        SpannableStringBuilder usableText = new SpannableStringBuilder();

        if (this.characteristics != null) {

            for (Characteristic c : this.characteristics) {
                if (StringUtils.isNotEmpty(c.getValue())) {
                    // The separator goes only before the second and later kept entries, because
                    // the builder is still empty for the first.
                    if (usableText.toString().length() > 0) {
                        usableText.append(Html.fromHtml("<br/>"));
                    }

                    SpannableString label = new SpannableString(c.getLabel());
                    label.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length(), 0);
                    // Both spans cover the whole label; the value text gets neither.
                    label.setSpan(new RelativeSizeSpan(1.2f), 0, label.length(), 0);

                    usableText.append(label);

                    usableText.append("\n\n");

                    // Html.fromHtml turns markup inside the value into styled text, and the two
                    // trailing breaks space it from the next entry.
                    usableText.append(Html.fromHtml(c.getValue() + "<br/><br/>"));
                }
            }
        }
        return usableText;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCharacteristics(List<Characteristic> characteristics) {
        this.characteristics = characteristics;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicto(String picto) {
        this.picto = picto;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.picto);
        dest.writeTypedList(this.characteristics);
    }

    protected DynamicsGroup(Parcel in) {
        this.name = in.readString();
        this.picto = in.readString();
        // Matches writeTypedList above, rebuilding each element through Characteristic.CREATOR.
        this.characteristics = in.createTypedArrayList(Characteristic.CREATOR);
    }

    public static final Parcelable.Creator<DynamicsGroup> CREATOR = new Parcelable.Creator<DynamicsGroup>() {
        @Override
        public DynamicsGroup createFromParcel(Parcel source) {
            return new DynamicsGroup(source);
        }

        @Override
        public DynamicsGroup[] newArray(int size) {
            return new DynamicsGroup[size];
        }
    };
}
