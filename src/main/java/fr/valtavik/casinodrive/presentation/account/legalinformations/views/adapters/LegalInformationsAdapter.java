/*
 * Shows legal information actions in a RecyclerView, one row per action with its label, and
 * reports taps to a listener. The adapter keeps the list reference it was given, so the row count
 * and bound labels follow that list. Changes to the list reach the screen only after a notify
 * call. Each holder binds its label through ButterKnife when it is created, and each bind attaches
 * a click handler for the action at that position.
 */
package fr.valtavik.casinodrive.presentation.account.legalinformations.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.contribution.models.ContributionActions;

import java.util.List;

public class LegalInformationsAdapter extends RecyclerView.Adapter<LegalInformationsAdapter.ModuleViewHolder> {

    private Context context;
    private List<ContributionActions> actions;
    private OnLegalInformationsClickListener clickListener;


    public LegalInformationsAdapter(Context context, List<ContributionActions> actions, OnLegalInformationsClickListener clickListener) {
        this.context = context;
        this.actions = actions;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, int position) {
        ContributionActions contributionActions = this.actions.get(position);
        holder.mLabelTextView.setText(contributionActions.getLabel());
        // The listener is replaced on every bind because holders are recycled. The lambda captures
        // this position's action, so a tap reports the action currently shown.
        holder.itemView.setOnClickListener(v -> onActionClicked(contributionActions, v));
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so its layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_legal_informations, parent, false);
        return new ModuleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }


    public class ModuleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_legal_informations_label_tv)
        TextView mLabelTextView;

        public ModuleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Passes only the action to the listener. The listener given to the constructor is called
     * without a null check, so it must be non-null.
     */
    private void onActionClicked(ContributionActions action, View view) {
        clickListener.onLegalActionClick(action);
    }

    public interface OnLegalInformationsClickListener {
        void onLegalActionClick(ContributionActions action);
    }
}
