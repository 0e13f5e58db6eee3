/*
 * Supplies SubjectEntity rows to a spinner from its own list, so getItem and getCount read that
 * list and not the ArrayAdapter's storage. Every row, closed or drop-down, is inflated fresh from
 * the same layout. bindView then styles it, using a flag to tell the two cases apart. setSubject
 * replaces the list and clearError resets the divider's error colour. Both notify the spinner so
 * it redraws.
 */
package fr.valtavik.casinodrive.presentation.account.help.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.SubjectEntity;

import java.util.ArrayList;
import java.util.List;

public class SubjectAdapter extends ArrayAdapter<SubjectEntity>
{

    /**
     * These are the rows the spinner shows. The superclass is built without objects, so its own
     * storage stays empty.
     */
    private final List<SubjectEntity> items = new ArrayList<>();

    private boolean hasError = false;

    public SubjectAdapter(Context context, int resource)
    {
        super(context, resource);
        // Starts with an empty list, because setSubject treats null as no items.
        setSubject(null);
    }

    @Override
    public SubjectEntity getItem(int position)
    {
        // Throws IndexOutOfBoundsException for any position outside the list.
        return items.get(position);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        // convertView is not reused, so every call inflates a new row.
        View rowView = LayoutInflater.from(getContext()).inflate(R.layout.item_country_spinner, parent, false);
        bindView(new CountryViewHolder(rowView), position, true);
        return rowView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View rowView = LayoutInflater.from(getContext()).inflate(R.layout.item_country_spinner, parent, false);
        bindView(new CountryViewHolder(rowView), position, false);
        return rowView;
    }

    public void bindView(CountryViewHolder holder, int position, boolean dropDown)
    {
        SubjectEntity itemData = items.get(position);
        // A null entry leaves the row text as it was inflated.
        if(itemData!=null) {
            holder.mTextView.setText(itemData.getSubjectName());
        }
        if (dropDown)
        {
            // Drop-down rows get the same padding on all four sides, taken from the dimension
            // resource.
            int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.spinner_drop_down_padding);
            holder.mTextView.setPadding(padding, padding, padding, padding);
        }
        // The closed spinner shows the divider and the arrow. Drop-down rows hide both.
        holder.mDivider.setVisibility(dropDown ? View.GONE : View.VISIBLE);
        holder.mArrowImageView.setVisibility(!dropDown ? View.VISIBLE : View.GONE);
        // The divider takes the error colour while hasError is true, and the normal colour
        // otherwise.
        holder.mDivider.setBackgroundColor(getContext().getResources().getColor(hasError?R.color.custom_edit_text_dividers_color_error:R.color.divider_casino));
    }

    public void clearError() {
        hasError = false;
        notifyDataSetChanged();
    }

    public void setSubject(List<SubjectEntity> subject)
    {
        // The entries are copied into this list, so later changes to the caller's list do not
        // change the rows.
        items.clear();
        if (subject != null)
        {
            items.addAll(subject);
        }
        notifyDataSetChanged();
    }

    class CountryViewHolder
    {

        @BindView(R.id.item_country_spinner_text_view)
        TextView mTextView;

        @BindView(R.id.item_country_spinner_divider)
        View mDivider;

        @BindView(R.id.item_country_spinner_arrow_iv)
        View mArrowImageView;

        public CountryViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
