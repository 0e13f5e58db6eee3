/*
 * Shows the payment methods offered at checkout as a list of rows. Each row has either a logo or a
 * grid of card images, plus a title, an optional info line and a radio-style marker. The adapter
 * keeps its own copy of the methods, which setData refills. A row click passes the whole method to
 * the OnPaymentMethodSelected listener. A tap in a nested card grid comes back through
 * onCardSelected and is passed on as a single payment mode. Selection is read from the
 * PaymentMethod and PaymentModeEntity objects on every bind; the adapter never changes it itself.
 */
package fr.valtavik.casinodrive.presentation.checkout.payment.views.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.PaymentMethod;
import fr.valtavik.casinodrive.data.orders.entities.PaymentModeEntity;
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CardImageAdapter.OnCreditCardSelected {
    private final List<PaymentMethod> paymentMethods;
    private final OnPaymentMethodSelected listener;
    /**
     * Points to the card-grid adapter created most recently in onBindViewHolder. It is null until
     * a credit-card row with other than one mode is bound, so setCardData does nothing before
     * then.
     */
    private CardImageAdapter cardImageAdapter;
    private Context context;

    public PaymentMethodAdapter(Context context, List<PaymentMethod> paymentMethods, OnPaymentMethodSelected listener) {
        // The given list is copied, so later changes to the caller's list do not reach the rows
        // until setData is called; a null list would make addAll throw.
        this.paymentMethods = new ArrayList<>();
        this.context = context;
        this.listener = listener;
        this.paymentMethods.addAll(paymentMethods);

    }

    /**
     * The clicked view is ignored; only the method is forwarded.
     */
    private void onItemClicked(PaymentMethod paymentMethod, View view) {
        listener.onPaymentMethodSelected(paymentMethod);
    }

    public void setCardData(List<PaymentModeEntity> mCardList) {
        if (cardImageAdapter != null) {
            cardImageAdapter.setData(mCardList);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, and onCreateViewHolder ignores the value.
        return -1;
    }

    @Override
    public int getItemCount() {
        return paymentMethods != null ? paymentMethods.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A null entry returns early, so the holder keeps whatever its previous binding drew.
        PaymentMethod paymentMethod = paymentMethods.get(position);

        if (paymentMethod == null) {
            return;
        }

        if (viewHolder instanceof PaymentMethodViewHolder) {
            PaymentMethodViewHolder holder = (PaymentMethodViewHolder) viewHolder;

            // Exactly one mode gives a logo row. Any other count, including zero, goes to the else
            // branch, which fills the row only for credit-card methods.
            if (paymentMethod.getPaymentModeEntity().size() == 1) {
                PaymentModeEntity paymentModeEntity = paymentMethods.get(position).getPaymentModeEntity().get(0);
                holder.mCardList.setVisibility(View.GONE);
                holder.mLogoImageView.setVisibility(View.VISIBLE);
                if (paymentModeEntity.getDisplay() != null && paymentModeEntity.getDisplay().getLogo() != null) {
                    // The logo value is put into the checkout_payment_method_logo string resource
                    // to build the image URL, and the application context is passed to the loader.
                    String logoUrl = context.getString(R.string.checkout_payment_method_logo, paymentModeEntity.getDisplay().getLogo());
                    ImageUtils.loadImage(context.getApplicationContext(), holder.mLogoImageView, logoUrl);
                } else {
                    // With no display logo, an on-site mode (matched case-insensitively) gets the
                    // store icon and any other mode gets the default logo; getLocalization must
                    // not be null here.
                    if (paymentModeEntity.getLocalization().equalsIgnoreCase("Onsite"))
                        holder.mLogoImageView.setImageResource(R.drawable.ic_store);
                    else
                        holder.mLogoImageView.setImageResource(R.drawable.logo_casino_supermarches);
                }

                // Only on-site modes show the info line, which carries the on-site payment label.
                if (paymentModeEntity.getLocalization().equalsIgnoreCase("Onsite")) {
                    holder.mItemInfo.setVisibility(View.VISIBLE);
                    holder.mItemInfo.setText(R.string.checkout_onsite_payment_label);
                } else {
                    holder.mItemInfo.setVisibility(View.GONE);
                }
                holder.mItemTitle.setText(paymentModeEntity.getDisplay() != null ? paymentModeEntity.getDisplay().getLibelle() : null);
                // The mode id becomes the row's content description.
                holder.mItemContainer.setContentDescription(paymentModeEntity.getId());
            } else {
                if (paymentMethod.isCreditCard()) {
                    holder.mCardList.setVisibility(View.VISIBLE);
                    holder.mLogoImageView.setVisibility(View.GONE);
                    holder.mItemTitle.setText(context.getString(R.string.checkout_credit_card));

                    // The grid adapter and layout manager are set once per holder, so a recycled
                    // holder that already has an adapter keeps its card list as it was.
                    // cardImageAdapter is replaced with each new grid, so setCardData reaches only
                    // the latest one.
                    if (holder.mCardList.getAdapter() == null) {
                        cardImageAdapter = new CardImageAdapter(paymentMethod.getPaymentModeEntity(), this);
                        int nrColumns = calculateColumnCount(holder.mCardList);
                        GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, nrColumns);
                        holder.mCardList.setLayoutManager(mGridLayoutManager);
                        holder.mCardList.setAdapter(cardImageAdapter);
                    }
                }
            }

            // The listener is set again on every bind, so a recycled row reports the method it
            // shows now.
            holder.mItemContainer.setOnClickListener(v -> onItemClicked(paymentMethod, v));

            // For a selected credit-card method, the info line asks the user to pick a card until
            // one of its modes is selected; this overrides the info state set earlier in the same
            // bind.
            if (paymentMethod.isSelected()) {
                if (paymentMethod.isCreditCard()) {
                    if (paymentMethod.getPaymentModeEntity().stream().noneMatch(PaymentModeEntity::isSelected)) {
                        holder.mItemInfo.setVisibility(View.VISIBLE);
                        holder.mItemInfo.setText(context.getString(R.string.checkout_select_credit_card));
                    } else {
                        holder.mItemInfo.setVisibility(View.GONE);
                    }
                }
                holder.mRadioButtonImageView.setImageResource(R.drawable.radio_selector_payment_method_on);
                holder.mItemContainer.setBackground(ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.checkout_selected_background));
            } else {
                // Unselected card rows hide the info line; for other methods it stays as the
                // one-mode branch set it.
                if (paymentMethod.isCreditCard()) {
                    holder.mItemInfo.setVisibility(View.GONE);
                }
                holder.mRadioButtonImageView.setImageResource(R.drawable.radio_selector_payment_method_off);
                holder.mItemContainer.setBackground(ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.checkout_edittext_background));
            }
        }
    }

    @Override
    public void onCardSelected(PaymentModeEntity paymentModeEntity) {
        listener.onPaymentModeSelected(paymentModeEntity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_method, parent, false);

        return new PaymentMethodViewHolder(view);
    }

    /**
     * Replaces all rows and redraws the whole list; holders that already have a card-grid adapter
     * are not rebuilt.
     */
    public void setData(List<PaymentMethod> toAddPayments) {
        paymentMethods.clear();
        paymentMethods.addAll(toAddPayments);
        notifyDataSetChanged();
    }

    /**
     * minSize is UiUtils.dpToPx of 92 (a 90 cell plus a 2 gap). The display width, halved on
     * tablets, is divided by it, rounded down and kept between 2 and 6. Example: if minSize is 276
     * px, a 1080 px phone gives floor(3.91) = 3 columns; a 400 px width would give 1, which is
     * raised to 2.
     */
    public int calculateColumnCount(RecyclerView recyclerView) {
        float cel = 90;
        float sep = 2;
        float minSize = UiUtils.dpToPx(cel + sep, context);
        // Uses the full display width from the resources, not the list's measured width.
        DisplayMetrics metrics = recyclerView.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        if (UiUtils.isTablet(context)) {
            width /= 2;
        }
        int nrColumns = (int) Math.floor(width / minSize);
        if (nrColumns < 2) {
            nrColumns = 2;
        } else if (nrColumns > 6) {
            nrColumns = 6;
        }
        return nrColumns;
    }

    /**
     * Gets a whole method when its row is tapped, and a single mode when a card in a grid is
     * tapped.
     */
    public interface OnPaymentMethodSelected {
        void onPaymentMethodSelected(PaymentMethod paymentMethod);

        void onPaymentModeSelected(PaymentModeEntity paymentModeEntity);
    }

    class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_payment_method_iv)
        ImageView mLogoImageView;
        @BindView(R.id.item_payment_method_iv_radio)
        ImageView mRadioButtonImageView;
        @BindView(R.id.item_payment_method)
        View mItemContainer;
        @BindView(R.id.item_payment_title)
        TextView mItemTitle;
        @BindView(R.id.item_payment_info)
        TextView mItemInfo;
        @BindView(R.id.item_payment_cards)
        RecyclerView mCardList;

        public PaymentMethodViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
