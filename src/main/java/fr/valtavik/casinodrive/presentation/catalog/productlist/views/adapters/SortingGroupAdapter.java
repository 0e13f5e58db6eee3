/*
 * Shows each sorting group as two selectable rows, one for the normal order and one for the
 * reversed order, in a single flat list of label and partial URL pairs. The constructor builds
 * that list and selects the row whose full URL, after URL encoding, matches the current search. A
 * click toggles that row's selection, rebinds the whole list and passes the selected label to the
 * listener, or null after a deselection. Callers read the chosen label or partial URL through the
 * getters, and clearSelection resets the choice without rebinding.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.product.models.SortingGroup;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SortingGroupAdapter extends RecyclerView.Adapter<SortingGroupAdapter.SortingGroupViewHolder> {

    public interface OnSortClickedListener {
        void onSortSelected(String sortLabel);
    }

    private List<Pair<String, String>> sortOptions;
    private Context context;
    private OnSortClickedListener listener;
    /**
     * This is an index into the flattened sortOptions list, and -1 makes both getters return null.
     */
    private int selectedIndex = -1; // Aucun bouton sélectionné par défaut

    /**
     * A null sortingGroups list gives an empty adapter. Each group adds its two entries back to
     * back, so group i owns positions 2i (normal) and 2i+1 (reversed), and the third group, for
     * example, maps to positions 4 and 5.
     */
    public SortingGroupAdapter(Context context, List<SortingGroup> sortingGroups, String currentSearch, OnSortClickedListener listener) {
        this.listener = listener;
        this.context = context;
        sortOptions = new ArrayList<>();

        if (sortingGroups != null) {
            for (SortingGroup sortingGroup : sortingGroups) {
                String sortLabel = this.context.getString(R.string.product_list_filters_sort_order, sortingGroup.getLabel());
                String sortUrl = sortingGroup.getPartialUrl();
                sortOptions.add(new Pair<>(sortLabel, sortUrl));

                String reversedSortLabel = this.context.getString(R.string.product_list_filters_sort_order_reversed, sortingGroup.getLabel());
                String reversedSortUrl = sortingGroup.getReversedPartialUrl();
                sortOptions.add(new Pair<>(reversedSortLabel, reversedSortUrl));

                // Vérifie si l'option courante correspond au bouton non inversé
                try {
                    // Both strings are URL-encoded before comparing. indexOf returns the first
                    // equal group, so equal duplicate groups all point at the first copy's rows.
                    // If several groups match, the last match wins because the loop overwrites
                    // selectedIndex each time.
                    if (StringUtils.areEqual(URLEncoder.encode(currentSearch, "UTF-8"),
                            URLEncoder.encode(sortingGroup.getUrl(), "UTF-8"))) {
                        selectedIndex = sortingGroups.indexOf(sortingGroup) * 2; // Position dans la liste aplatie
                    }
                    // Vérifie si l'option courante correspond au bouton inversé
                    else if (StringUtils.areEqual(URLEncoder.encode(currentSearch, "UTF-8"),
                            URLEncoder.encode(sortingGroup.getReversedUrl(), "UTF-8"))) {
                        selectedIndex = sortingGroups.indexOf(sortingGroup) * 2 + 1; // Position dans la liste aplatie
                    }
                } catch (UnsupportedEncodingException exception) {
                    // The group's two rows were added before the try, so after this logged failure
                    // they still show but cannot start selected.
                    ITApplication.logException(exception);
                }
            }
        }
    }

    /**
     * Tapping the selected row again clears the selection, and tapping another row moves the
     * selection there. For example, with selectedIndex 3, a tap on 3 gives -1 and a tap on 4 gives
     * 4.
     */
    private void selectItem(int position, View view) {
        // Gérer la sélection et la déselection
        if (selectedIndex == position) {
            selectedIndex = -1;  // Déselectionner si déjà sélectionné
        } else {
            selectedIndex = position;  // Sélectionner l'item
        }

        // Every row is rebound here because both the previously selected row and the newly
        // selected row must change style.
        notifyDataSetChanged(); // Mettre à jour toute la liste pour appliquer les nouveaux styles

        // Notifier le listener avec le label sélectionné
        listener.onSortSelected(getSelectedLabel());
    }

    @Override
    public SortingGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sorting_group, parent, false);
        return new SortingGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SortingGroupViewHolder holder, int position) {
        // Colors and background are set on every bind from selectedIndex, so a recycled holder
        // never keeps the previous row's style. The click lambda captures this bind's position,
        // which stays current because each selection change rebinds all rows.
        Pair<String, String> item = sortOptions.get(position);
        holder.mTextView.setText(item.first);

        // Masquer le premier espace
        holder.mFirstSpace.setVisibility(View.GONE);

        // Appliquer la couleur de texte et le fond en fonction de la sélection de cet item
        if (selectedIndex == position) {  // Si l'item est sélectionné
            holder.mTextView.setBackgroundResource(R.drawable.sorting_group_background_selected);
            holder.mTextView.setTextColor(context.getResources().getColor(R.color.green_casino));
        } else {  // Si l'item n'est pas sélectionné
            holder.mTextView.setBackgroundResource(R.drawable.sorting_group_background);
            holder.mTextView.setTextColor(context.getResources().getColor(R.color.brown_dark_casino));
        }

        // Gérer le clic sur l'item (sélectionner/désélectionner)
        holder.itemView.setOnClickListener(v -> selectItem(position, v));
    }



    @Override
    public int getItemCount() {
        return sortOptions.size();
    }

    /**
     * Holds one row's text view and spacer, which ButterKnife fills from the inflated layout in
     * the constructor. The spacer is hidden again on every bind.
     */
    class SortingGroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_sorting_tv)
        TextView mTextView;

        @BindView(R.id.item_sorting_first_space)
        Space mFirstSpace;

        public SortingGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the partial URL of the selected row. It returns null when nothing is selected or the
     * index is outside the list.
     */
    public String getSelectedUrl() {
        return (selectedIndex >= 0 && selectedIndex < sortOptions.size()) ? sortOptions.get(selectedIndex).second : null;
    }

    /**
     * Returns the label shown for the selected row, with the same null cases as getSelectedUrl.
     */
    public String getSelectedLabel() {
        return (selectedIndex >= 0 && selectedIndex < sortOptions.size()) ? sortOptions.get(selectedIndex).first : null;
    }
    /**
     * Only the index is reset. The list is not rebound and the listener is not called, so rows on
     * screen keep their selected style until they are bound again.
     */
    public void clearSelection() {
        selectedIndex = -1; // Réinitialiser l'index sélectionné
    }

}
