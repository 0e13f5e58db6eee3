/*
 * Binds the substitution-preferences switch to its fragment. The constructor finds the switch in
 * the root view and stores it on the fragment. It also forwards every checked-state change to the
 * fragment's handler. unbind undoes both steps and may run only once.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views.fragment;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class SubstitutionPreferencesFragment_ViewBinding implements Unbinder {
    private SubstitutionPreferencesFragment fragment;
    private View switchView;

    public SubstitutionPreferencesFragment_ViewBinding(final SubstitutionPreferencesFragment fragment, View root) {
        this.fragment = fragment;

        // The description string appears in Butterknife's error if the id is missing from root.
        View mSwitchView = Utils.findRequiredView(root, R.id.fragment_substitution_preferences_switch, "field 'mSwitch' and method 'onSwitchCheckedChanged'");
        fragment.mSwitch = Utils.castView(mSwitchView, R.id.fragment_substitution_preferences_switch, "field 'mSwitch'", SwitchCompat.class);
        // The switch is kept here so that unbind can remove the listener from the same view.
        switchView = mSwitchView;
        ((CompoundButton) mSwitchView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                fragment.onSwitchCheckedChanged(checked);
            }
        });

    }

    @Override
    public void unbind() {
        SubstitutionPreferencesFragment target = fragment;
        // A null fragment means unbind already ran, so a second call fails.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        fragment = null;

        target.mSwitch = null;

        ((CompoundButton) switchView).setOnCheckedChangeListener(null);

        switchView = null;


    }
}
