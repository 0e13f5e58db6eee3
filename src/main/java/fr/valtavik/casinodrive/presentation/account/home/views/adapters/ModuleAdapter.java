/*
 * Binds the account home modules to RecyclerView rows. Each row's look depends on its Module type
 * and on the orders, coupons and loyalty card held by the adapter, which are pushed in through
 * setters that rebind every row. It also depends on the store and transport zone read from
 * PreferencesHelper at bind time. Because rows are recycled, onBindViewHolder first resets every
 * view it may change and then applies the case for the type. Clicks go to the
 * OnModuleSelectedListener given at construction.
 */
package fr.valtavik.casinodrive.presentation.account.home.views.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.TransportZoneEntity;
import fr.valtavik.casinodrive.data.users.entities.CouponEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyCardStatus;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.presentation.account.home.models.Module;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColoredImageView;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The module list must be set before any layout pass, because getItemCount and onBindViewHolder
 * read it without a null check.
 */
public class ModuleAdapter extends RecyclerView.Adapter<ModuleAdapter.ModuleViewHolder> {

    private Context context;
    /**
     * -1 means no selection until setSelectedIndex stores another value and rebinds all rows.
     */
    private int selectedIndex = -1;

    private List<Module> moduleList;
    /**
     * Orders, coupons and the loyalty card stay null until their setters run. A null or empty list
     * leaves the count badge hidden, and a null loyalty entity shows the add-card variant.
     */
    private List<NewOrderEntity> orderList;
    private List<CouponEntity> couponList;
    private LoyaltyEntity loyaltyEntity;

    private OnModuleSelectedListener listener;

    /**
     * Callbacks receive the bound Module itself rather than a position, so a click reports the
     * module the row showed when it was last bound.
     */
    public interface OnModuleSelectedListener {
        void onModuleClicked(Module module);
        void onChangeStoreClicked();
    }

    public ModuleAdapter(Context context, List<Module> list, OnModuleSelectedListener listener) {
        super();
        this.context = context;
        this.moduleList = list;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, int position) {
        // The resets below are needed because a recycled holder keeps the visibility its previous
        // row left, for example a shop row hidden because no store was selected.
        Module module = moduleList.get(position);

        // * Set visibility
        holder.mLabelTextView.setVisibility(View.VISIBLE);
        holder.itemView.setVisibility(View.VISIBLE);
        holder.mNumberTextView.setVisibility(View.GONE);
        holder.mCardLabelTextView.setVisibility(View.GONE);
        holder.mIconBackground.setVisibility(View.GONE);
        holder.mCardNotValidTextView.setVisibility(View.GONE);
        holder.mCardNotValidRedTextView.setVisibility(View.GONE);
        // The change-store view may be absent from the layout, so every use of it is null-guarded.
        if (holder.mChangeStoreButton != null) holder.mChangeStoreButton.setVisibility(View.GONE);

        holder.mLabelTextView.setText(module.getLabel(context));
        // getDimension already returns pixels, so the size is applied in pixel units to keep it
        // from being scaled again.
        holder.mLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(module.getTextSize()));
        holder.mIcon.setImageResource(module.getIconResId());
        // Both icons get the module icon, and the check just below decides which one is visible.
        holder.mIconCard.setImageResource(module.getIconResId());

        // The card image shows only when loyalty data exists. Without it, the plain icon stays
        // visible and later gets the plus image.
        if (module.getType() == Module.Type.loyalty && loyaltyEntity != null) {
            holder.mIconCard.setVisibility(View.VISIBLE);
            holder.mIcon.setVisibility(View.GONE);
        } else {
            holder.mIconCard.setVisibility(View.GONE);
            holder.mIcon.setVisibility(View.VISIBLE);
        }

        if (holder.mButton != null) {
            // The button appears only for the not-connected module, and its final visibility
            // decides where the click listener goes.
            holder.mButton.setVisibility(module.getType() == Module.Type.notConnected ? View.VISIBLE : View.GONE);
        }

        // * Custom items
        switch (module.getType()) {
            case shop:
                // The store and zone are read from preferences on each bind instead of being held
                // by the adapter, so a changed store appears only after the next rebind.
                StoreEntity store = PreferencesHelper.getStoreSelected();
                if (store != null) {
                    holder.mIconBackground.setVisibility(View.VISIBLE);
                    holder.mIcon.setImageResource(store.getShipCondIconResId());

                    TransportZoneEntity transportZone = PreferencesHelper.getTransportZoneSelected();
                    if (transportZone != null) {
                        String zipCode = transportZone.getZipCode();
                        String city = transportZone.getCity();
                        holder.mLabelTextView.setMaxLines(2);
                        // This gives a two-line label: zip code 75001 and city Paris show "75001 -
                        // " on the first line and "Paris" on the second.
                        holder.mLabelTextView.setText(zipCode + " - \n" + city);

                        if (holder.mChangeStoreButton != null) {
                            holder.mChangeStoreButton.setVisibility(View.VISIBLE);

                            holder.mChangeStoreButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    listener.onChangeStoreClicked();
                                }
                            });

                        }
                    } else {
                        // Without a transport zone, the store's own name is shown, with its line
                        // break.
                        holder.mLabelTextView.setText(store.getUsableNameWithBreak());
                    }
                    break;
                } else {
                    // With no selected store, the whole row is hidden, and the reset at the top
                    // makes it visible again on the next bind.
                    holder.itemView.setVisibility(View.GONE);
                    break;
                }
            case loyalty:
                if (loyaltyEntity != null) {
                    // Any card status other than FID_INVALIDE is treated as active here.
                    if (loyaltyEntity.getCardStatus() != LoyaltyCardStatus.FID_INVALIDE) {
                        if (loyaltyEntity.getFormat() == LoyaltyEntity.CardFormat.employeeCard) {
                            holder.mIconCard.setImageResource(R.drawable.ma_carte_salarie);
                        } else if (loyaltyEntity.getFormat() == LoyaltyEntity.CardFormat.creditCard) {
                            holder.mIconCard.setImageResource(R.drawable.ma_carte_bancaire);
                        } else {
                            holder.mIconCard.setImageResource(R.drawable.ma_carte);
                        }

                        // The amount shows only when it is strictly positive; zero or a negative
                        // value falls back to the plain title. The number pattern comes from a
                        // string resource.
                        if (loyaltyEntity.getAccountAmount() > 0) {
                            DecimalFormat priceFormat = new DecimalFormat(context.getString(R.string.general_price_precision));
                            // On a tablet the amount goes only into the card label, while a phone
                            // also replaces the main label with a fixed text.
                            if (UiUtils.isTablet(context)) {
                                holder.mCardLabelTextView.setText(context.getString(R.string.account_home_loyalty_tablet, priceFormat.format(loyaltyEntity.getAccountAmount())));
                            } else {
                                holder.mCardLabelTextView.setText(context.getString(R.string.account_home_loyalty_phone_total, priceFormat.format(loyaltyEntity.getAccountAmount())));
                                holder.mLabelTextView.setText(R.string.account_home_loyalty_phone_label);
                            }
                            holder.mCardLabelTextView.setVisibility(View.VISIBLE);
                        } else {
                            holder.mLabelTextView.setText(R.string.account_fidelity_title);
                        }
                    } else {
                        // An invalid card hides the main label, shows both not-valid labels, and
                        // uses the inactive image for the card's format.
                        holder.mLabelTextView.setVisibility(View.GONE);
                        holder.mCardNotValidTextView.setVisibility(View.VISIBLE);
                        holder.mCardNotValidRedTextView.setVisibility(View.VISIBLE);

                        if (loyaltyEntity.getFormat() == LoyaltyEntity.CardFormat.employeeCard) {
                            holder.mIconCard.setImageResource(R.drawable.ma_carte_salarie_inactive);
                        } else if (loyaltyEntity.getFormat() == LoyaltyEntity.CardFormat.creditCard) {
                            holder.mIconCard.setImageResource(R.drawable.ma_carte_bancaire_inactive);
                        } else {
                            holder.mIconCard.setImageResource(R.drawable.ma_carte_inactive);
                        }
                    }
                } else {
                    // Here the entity is null, so mIcon is the visible icon and takes the plus
                    // image.
                    holder.mIcon.setImageResource(R.drawable.plus);
                    holder.mLabelTextView.setText(context.getString(R.string.account_home_loyalty_add));
                }
                break;
            case list:
                // The shopping-list icon depends on screen size and overrides the module icon set
                // above.
                if (UiUtils.isSmallScreen(context)) {
                    holder.mIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_listes_courses_small));
                } else {
                    holder.mIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_listes_courses_big));
                }
                break;
            case shipments:
                if (orderList != null && !orderList.isEmpty()) {
                    // The badge shows the list size, so three orders show "3".
                    holder.mNumberTextView.setText(String.valueOf(orderList.size()));
                    holder.mNumberTextView.setVisibility(View.VISIBLE);
                }
                break;
            case promo:
                if (couponList != null && !couponList.isEmpty()) {
                    holder.mNumberTextView.setText(String.valueOf(couponList.size()));
                    holder.mNumberTextView.setVisibility(View.VISIBLE);
                }
                break;
            case notConnected:
                if (holder.mButton != null) {
                    holder.mButton.setText(R.string.login_button_connection);
                }
                break;
            default:
                break;
        }

        // * Bind listeners
        if (holder.mButton != null && holder.mButton.getVisibility() == View.VISIBLE) {
            holder.itemView.setOnClickListener(null);
            holder.mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onModuleClicked(module);
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onModuleClicked(module);
                }
            });
        }
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent to get its layout params but is not attached,
        // because RecyclerView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_module, parent, false);
        return new ModuleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return moduleList.size();
    }

    public LoyaltyEntity getLoyaltyEntity() {
        return loyaltyEntity;
    }

    public List<Module> getModuleList() {
        return moduleList;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Each data setter replaces the reference and rebinds every row, so count badges and card
     * state refresh from the new value.
     */
    public void setCouponListEntity(List<CouponEntity> couponList) {
        this.couponList = couponList;
        notifyDataSetChanged();
    }

    public void setLoyaltyEntity(LoyaltyEntity loyaltyEntity) {
        this.loyaltyEntity = loyaltyEntity;
        notifyDataSetChanged();
    }

    /**
     * Unlike the other setters, this one does not notify, so the caller must trigger a refresh
     * after replacing the list.
     */
    public void setModuleList(List<Module> moduleList) {
        this.moduleList = moduleList;
    }

    public void setOrderListEntity(List<NewOrderEntity> orderList) {
        this.orderList = orderList;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_module_icon_iv)
        ImageView mIcon;
        @BindView(R.id.item_module_icon_iv_card)
        ImageView mIconCard;
        @BindView(R.id.item_module_icon_background_iv)
        ColoredImageView mIconBackground;
        @BindView(R.id.item_module_label_tv)
        TextView mLabelTextView;
        @BindView(R.id.item_module_number_tv)
        TextView mNumberTextView;
        @BindView(R.id.item_module_card_label_tv)
        TextView mCardLabelTextView;
        @BindView(R.id.item_module_card_not_valid_label_tv)
        TextView mCardNotValidTextView;
        @BindView(R.id.item_module_card_not_valid_label_red_tv)
        TextView mCardNotValidRedTextView;
        @Nullable
        @BindView(R.id.item_module_button)
        TextView mButton;
        @Nullable
        @BindView(R.id.item_module_change_store_iv)
        View mChangeStoreButton;

        public ModuleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
