/*
 * Base screen for the debug tool: it inflates an overridable layout, binds its views, and when
 * NetworkLogger is enabled shows a floating button that opens the request log screen. Fragments
 * are swapped into one container through addFragment, with replaceFragment and pushFragment as
 * shortcuts that commit allowing state loss. A progress dialog, if present and showing, is
 * dismissed when the activity pauses.
 */
package com.dalvalix.android.itdebug.views.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvalix.android.itdebug.R;
import com.dalvalix.android.itdebug.network.logger.NetworkLogger;
import com.dalvalix.android.itdebug.views.RequestLogsActivity;

public class BaseActivity extends AppCompatActivity {

    //--- ATTRIBUTES

    // UI
    @BindView(R.id.activity_progressbar) View mProgressBar;
    @BindView(R.id.activity_button_moving_view) protected View mLogButton;

    private ProgressDialog progressDialog;
    private boolean progressShowing;

    //--- PUBLIC METHODS

    public void addFragment(Fragment fragment, String fragmentTag, boolean addToBackStack, boolean commit) {
        if (!isFinishing()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // An empty or null tag means the fragment is added untagged and its back stack entry
            // gets no name.
            if (!TextUtils.isEmpty(fragmentTag)) {
                transaction.replace(R.id.activity_container, fragment, fragmentTag);
            } else {
                transaction.replace(R.id.activity_container, fragment);
            }
            if (addToBackStack) {
                transaction.addToBackStack(TextUtils.isEmpty(fragmentTag) ? null : fragmentTag);
            }
            // A true commit flag uses the plain commit; false commits even after state has been
            // saved, where the change can be lost on restore.
            if (commit) {
                transaction.commit();
            } else {
                transaction.commitAllowingStateLoss();
            }
        }
    }

    //--- PROTECTED METHODS

    protected int getLayoutResId() {
        return R.layout.activity_base_request;
    }

    //--- PUBLIC METHODS

    public void dismissProgress() {
        // Acts only while progressShowing is set, so repeated calls do nothing.
        if (!progressShowing) {
            return;
        }
        progressShowing = false;
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void pushFragment(Fragment fragment, String fragmentTag) {
        // The new fragment goes on the back stack only when the container already holds one, so
        // back returns to it; the first fragment is not stacked.
        replaceFragment(fragment, fragmentTag, getSupportFragmentManager().findFragmentById(R.id.activity_container) != null);
    }

    public void replaceFragment(Fragment fragment, String fragmentTag, boolean addToBackStack) {
        addFragment(fragment, fragmentTag, addToBackStack, false);
    }

    //--- Life

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses choose the layout by overriding getLayoutResId; it must contain the ids bound
        // below and the fragment container.
        setContentView(this.getLayoutResId());
        ButterKnife.bind(this, this);
        if (NetworkLogger.isEnabled()) {
            this.mLogButton.setVisibility(View.VISIBLE);
            this.mLogButton.bringToFront();
            // Log button
            this.mLogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = RequestLogsActivity.newIntent(BaseActivity.this);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onPause() {
        if (progressDialog != null && progressDialog.isShowing()) {
            dismissProgress();
        }
        super.onPause();
    }
}
