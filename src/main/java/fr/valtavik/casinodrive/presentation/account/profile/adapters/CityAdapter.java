/*
 * Backs a spinner of cities from its own list rather than ArrayAdapter's storage, inflating the
 * country spinner row layout for both the closed view and each dropdown row. setCities replaces
 * the list, while showError and hideError flip a flag that recolors the divider; each of these
 * calls notifyDataSetChanged so the spinner redraws.
 */
package fr.valtavik.casinodrive.presentation.account.profile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.CityEntity;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends ArrayAdapter<CityEntity> {

    /**
     * Holds the items; getCount and getItem both read from here, so the superclass list stays
     * empty.
     */
    private final List<CityEntity> cities = new ArrayList<>();
    private boolean hasError = false;

    public CityAdapter(Context context, int resource) {
        super(context, resource);
        // Starts empty: a null list only clears and notifies.
        setCities(null);
    }

    public void bindView(CountryViewHolder holder, int position, boolean isDropdown) {
        CityEntity entity = cities.get(position);

        // A null entry leaves the text as the inflated layout has it.
        if(entity != null) {
            holder.mTextView.setText(entity.getCity());
        }

        if(isDropdown) {
            int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.spinner_drop_down_padding);
            holder.mTextView.setPadding(padding, padding, padding, padding);
        }

        // Dropdown rows hide the divider and arrow, and the closed view shows both.
        holder.mDivider.setVisibility(isDropdown ? View.GONE : View.VISIBLE);
        holder.mArrowImageView.setVisibility(isDropdown ? View.GONE : View.VISIBLE);

        // The divider takes the error color while hasError is true and the normal divider color
        // otherwise.
        holder.mDivider.setBackgroundColor(getContext().getResources().getColor(hasError ? R.color.custom_edit_text_dividers_color_error : R.color.divider_casino));
    }

    public void hideError() {
        hasError = false;
        notifyDataSetChanged();
    }

    @Nullable
    @Override
    public CityEntity getItem(int position) {
        return cities.get(position);
    }

    public void showError() {
        hasError = true;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @NonNull
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_country_spinner, parent, false);
        // Binds with isDropdown true, so the row gets the dropdown padding and no divider or
        // arrow.
        bindView(new CountryViewHolder(view), position, true);

        return view;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_country_spinner, parent, false);
        bindView(new CountryViewHolder(view), position, false);

        return view;
    }

    public void setCities(List<CityEntity> newCities) {
        // Clears before copying, so no old city survives. The caller's entries are copied in, so
        // later changes to the caller's list are not seen until setCities runs again.
        cities.clear();

        if(newCities != null) {
            cities.addAll(newCities);
        }

        notifyDataSetChanged();
    }

    class CountryViewHolder {

        @BindView(R.id.item_country_spinner_text_view) TextView mTextView;
        @BindView(R.id.item_country_spinner_divider) View mDivider;
        @BindView(R.id.item_country_spinner_arrow_iv) View mArrowImageView;

        public CountryViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
