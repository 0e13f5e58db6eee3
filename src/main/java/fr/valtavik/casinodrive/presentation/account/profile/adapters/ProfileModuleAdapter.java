/*
 * Lists profile modules in a RecyclerView, one row per module with its icon and label, and reports
 * a tap on a row to the listener given at construction. The list is kept by reference, not copied,
 * so changes to it show only after the caller notifies the adapter.
 */
package fr.valtavik.casinodrive.presentation.account.profile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.account.profile.models.ProfileModule;

import java.util.List;

public class ProfileModuleAdapter extends RecyclerView.Adapter<ProfileModuleAdapter.ModuleViewHolder> {

    private OnProfileModuleSelectedListener listener;
    private Context context;
    private List<ProfileModule> modules;

    public interface OnProfileModuleSelectedListener {
        /**
         * Receives the module whose row was tapped.
         */
        void onProfileModuleSelected(ProfileModule m);
    }

    public ProfileModuleAdapter(Context c, List<ProfileModule> modules, OnProfileModuleSelectedListener listener) {
        this.context = c;
        this.modules = modules;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, int position) {
        final ProfileModule module = modules.get(position);

        holder.mIconImageView.setImageResource(module.getIconResId());
        holder.mLabelTextView.setText(module.getLabelResId());

        // A new click listener is set on each bind and captures this position's module, so a
        // recycled row reports the module it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProfileModuleSelected(module);
            }
        });
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with parent for layout params but attachToRoot false, since RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_profile_module, parent, false);

        return new ModuleViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_profile_module_icon_iv) ImageView mIconImageView;
        @BindView(R.id.item_profile_module_label_tv) TextView mLabelTextView;

        public ModuleViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
