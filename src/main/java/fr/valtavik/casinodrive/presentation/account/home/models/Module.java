/*
 * Models one tile on the account home screen by its Type and maps that type to a label string, an
 * icon drawable and a text-size dimension resource. Builder collects types in order and turns them
 * into a list of modules, one per type. Instances cross process boundaries as a Parcelable that
 * stores only the type's ordinal.
 */
package fr.valtavik.casinodrive.presentation.account.home.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import fr.valtavik.casinodrive.R;

import java.util.ArrayList;
import java.util.List;

public class Module implements Parcelable {

  private Type type;

  public enum Type {
    loyalty,
    addLoyalty,
    shop,
    list,
    shipments,
    promo,
    profile,
    notConnected
  }

  /**
   * shop has no case here, so a shop tile gets an empty label; a null type makes the switch throw.
   */
  public String getLabel(Context context) {
    String label = "";
    switch (type) {
      case loyalty:
        label = context.getString(R.string.account_home_my_card_module);
        break;
      case addLoyalty:
        label = context.getString(R.string.account_home_add_card_module);
        break;
      case list:
        label = context.getString(R.string.account_home_my_lists_module);
        break;
      case shipments:
        label = context.getString(R.string.account_home_my_shipments_module);
        break;
      case promo:
        label = context.getString(R.string.account_home_my_promo_module);
        break;
      case profile:
        label = context.getString(R.string.account_home_my_profile_module);
        break;
      case notConnected:
        label = context.getString(R.string.account_home_not_connected_module);
        break;
    }
    return label;
  }

  /**
   * notConnected has no icon and yields 0, which callers must treat as no drawable.
   */
  public int getIconResId() {
    int icon = 0;
    switch (type) {
      case loyalty:
        icon = R.drawable.ma_carte;
        break;
      case addLoyalty:
        icon = R.drawable.plus;
        break;
      case list:
        icon = R.drawable.ic_listes_courses_big;
        break;
      case shipments:
        icon = R.drawable.ic_account_commandes;
        break;
      case promo:
        icon = R.drawable.ic_account_coupon;
        break;
      case profile:
        icon = R.drawable.ic_account_profile;
        break;
      case shop:
        icon = R.drawable.drive;
        break;
    }
    return icon;
  }

  /**
   * Returns a dimension resource id, not a pixel size: notConnected gets font_15, every other type
   * font_13.
   */
  public int getTextSize() {
    int size = 0;
    switch (type) {
      case notConnected:
        size = R.dimen.font_15;
        break;
      default:
        size = R.dimen.font_13;
        break;
    }
    return size;
  }

  public Type getType() {
    return type;
  }

  public void setType(Type type) {
    this.type = type;
  }

  public static class Builder {

    /**
     * Insertion order is kept, and duplicates are allowed and give duplicate modules.
     */
    List<Type> types = new ArrayList<>();

    public Builder() {}

    public void addType(Type type) {
      types.add(type);
    }

    /**
     * Each call makes fresh Module objects from the current types, so building twice gives two
     * independent lists.
     */
    public List<Module> build() {
      List<Module> modules = new ArrayList<>();
      for (Type type : types) {
        Module module = new Module();
        module.setType(type);
        modules.add(module);
      }

      return modules;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null type is written as -1 so the reading constructor can restore null instead of indexing
    // values().
    dest.writeInt(this.type == null ? -1 : this.type.ordinal());
  }

  /**
   * Private so modules come only from Builder or from a parcel.
   */
  private Module() {}

  protected Module(Parcel in) {
    int tmpType = in.readInt();
    // Relies on the enum order staying the same between writing and reading; reordering Type would
    // map stored ordinals to other types.
    this.type = tmpType == -1 ? null : Type.values()[tmpType];
  }

  public static final Parcelable.Creator<Module> CREATOR = new Parcelable.Creator<Module>() {
    @Override
    public Module createFromParcel(Parcel source) {
      return new Module(source);
    }

    @Override
    public Module[] newArray(int size) {
      return new Module[size];
    }
  };
}
