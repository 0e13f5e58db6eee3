/*
 * Binds the fragment's version TextView from the inflated view and clears it on unbind. A missing
 * or wrongly typed view fails at bind time. A second unbind throws IllegalStateException because
 * target is nulled the first time.
 */
package fr.valtavik.casinodrive.presentation.launch.views.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class SplashScreenFragment_ViewBinding implements Unbinder {
    private SplashScreenFragment target;

    public SplashScreenFragment_ViewBinding(SplashScreenFragment target, View source) {
        this.target = target;

        target.mTvNumVersion = Utils.findRequiredViewAsType(source, R.id.spash_screen_version_name_tv, "field 'mTvNumVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        SplashScreenFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNumVersion = null;
    }
}
