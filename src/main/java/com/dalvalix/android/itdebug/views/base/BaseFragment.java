/*
 * Base for the screen fragments: it requires a BaseActivity host and releases the view bindings a
 * subclass registers through setUnbinder.
 */
package com.dalvalix.android.itdebug.views.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

/**
 * Base for screen fragment.
 */
public class BaseFragment extends Fragment {

    //---ATTRIBUTES

    Unbinder unbinder;

    //--- PUBLIC METHODS

    public BaseActivity getBaseActivity() {
        if (getActivity() != null) {
            return (BaseActivity) getActivity();
        } else {
            return null;
        }
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    //--- STATE

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to any other host fails, so the cast in getBaseActivity holds while attached.
        if (!(context instanceof BaseActivity)) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subclasses must call setUnbinder before the view is destroyed, or this call fails on a
        // null field.
        unbinder.unbind();
    }
}
