/*
 * Shows a list of Locale values in a spinner by their display country names, keeping the items in
 * ArrayAdapter's own storage. getView and getDropDownView each inflate the country spinner row
 * layout and pass it to bindView, and the two cases differ only in dropdown padding and in hiding
 * the divider and arrow for dropdown rows.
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

import java.util.List;
import java.util.Locale;

public class CountryAdapter extends ArrayAdapter<Locale> {

    public CountryAdapter(Context context, int resource, List<Locale> countries) {
        super(context, resource, countries);
    }

    public void bindView(CountryViewHolder holder, int position, boolean isDropdown) {
        Locale locale = getItem(position);

        // getDisplayCountry names the country in the device's default language, so Locale("de",
        // "DE") shows as Allemagne on a French device and as Germany on an English one.
        holder.mTextView.setText(locale.getDisplayCountry());

        if(isDropdown) {
            // Padding is applied to all four sides from one dimension, and only for dropdown rows.
            int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.spinner_drop_down_padding);
            holder.mTextView.setPadding(padding, padding, padding, padding);
        }

        holder.mDivider.setVisibility(isDropdown ? View.GONE : View.VISIBLE);
        holder.mArrowImageView.setVisibility(isDropdown ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_country_spinner, parent, false);
        bindView(new CountryViewHolder(view), position, true);

        return view;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_country_spinner, parent, false);
        // isDropdown false keeps the divider and arrow visible for the closed spinner.
        bindView(new CountryViewHolder(view), position, false);

        return view;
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
