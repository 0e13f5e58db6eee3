/*
 * Builds the rows of a nutritional table from a product's map of values and shows them in a
 * RecyclerView. The constructor walks the nutrients configured in NutritionalInformationsHelper,
 * keeps each one the product has a plain or "Aqr" value for, formats numeric values and records
 * whether any AQR value exists. onBindViewHolder then fills the label, value and AQR text of a
 * row, showing the AQR column on every row or on none, according to that flag.
 */
package fr.valtavik.casinodrive.presentation.catalog.productdetails.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.NutritionalInformation;
import fr.valtavik.casinodrive.presentation.utils.confignutritionalinformations.NutritionalInformationsHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapter use to show nutritionl information for a product
 */
public class NutritionalInformationsAdapter extends RecyclerView.Adapter<NutritionalInformationsAdapter.NutritionalInformationsViewHolder> {

    private Context context;
    private List<NutritionalInformation> informations;
    /**
     * Set once in the constructor; true when at least one kept nutrient has a non-empty "Aqr"
     * value.
     */
    boolean hasAqrValues;

    /**
     * Default constructor: initialize list of information depending on products infos
     * @param context
     * @param productNutritionalInformations
     */
    public NutritionalInformationsAdapter(Context context, Map<String, String> productNutritionalInformations) {
        this.context = context;
        hasAqrValues = false;
        informations = new ArrayList<>();
        Map<String, String> nutritionalInformations = NutritionalInformationsHelper.getNutritionalInformations();
        // Rows follow the key order of the configuration map, and each key's configured value
        // becomes the row label.
        for (String infoKey : nutritionalInformations.keySet()) {
            //Nutritional Informations of the product contains valueKey ?
            if (productNutritionalInformations.containsKey(infoKey) || productNutritionalInformations.containsKey(infoKey + "Aqr")) {
                NutritionalInformation nutritionalInformation = new NutritionalInformation(nutritionalInformations.get(infoKey));

                DecimalFormat decimalFormat = new DecimalFormat("#0.00");

                String result = null;
                // Values matching an optional sign, optional digits, an optional dot and at least
                // one digit are reformatted to two decimals in the default locale: "3.5" gives
                // "3.50", ".5" gives "0.50" and "12" gives "12.00"; any other text is kept as it
                // is.
                if (productNutritionalInformations.get(infoKey) != null)
                    result = productNutritionalInformations.get(infoKey).matches("[-+]?[0-9]*\\.?[0-9]+") ? decimalFormat.format(Float.parseFloat(productNutritionalInformations.get(infoKey))) : productNutritionalInformations.get(infoKey);

                nutritionalInformation.setValue(result);
                nutritionalInformation.setValueAqr(productNutritionalInformations.get(infoKey + "Aqr"));
                informations.add(nutritionalInformation);

                if (StringUtils.isNotEmpty(productNutritionalInformations.get(infoKey + "Aqr")))
                    hasAqrValues = true;
            }
        }

        // A table with exactly one row is emptied, so getItemCount returns 0 and nothing is shown;
        // tables with no rows or with two or more rows are kept.
        if (informations.size() == 1)
            informations.clear();
    }

    @Override
    public NutritionalInformationsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_nutritional_informations, parent, false);
        return new NutritionalInformationsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return informations != null ? informations.size() : 0;
    }

    @Override
    public void onBindViewHolder(NutritionalInformationsViewHolder holder, int position) {
        NutritionalInformation nutritionalInformation = informations.get(position);

        holder.mLabelTextView.setText(nutritionalInformation.getLabel());
        holder.mValueTextView.setText(nutritionalInformation.getValue());
        holder.mValueAqrTextView.setText(nutritionalInformation.getValueAqr());

        // Visibility is set in both branches, so a recycled holder never keeps the state it had
        // for another row.
        if(!hasAqrValues)
            holder.mValueAqrTextView.setVisibility(View.GONE);
        else
            holder.mValueAqrTextView.setVisibility(View.VISIBLE);
    }

    /**
     * View Holder for nutritional information line
     */
    class NutritionalInformationsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nutritional_informations_divider)
        View mDivider;
        @BindView(R.id.item_nuttritional_informations_tv_label)
        TextView mLabelTextView;
        @BindView(R.id.item_nuttritional_informations_tv_value)
        TextView mValueTextView;
        @BindView(R.id.item_nuttritional_informations_tv_aqr)
        TextView mValueAqrTextView;

        public NutritionalInformationsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
