/*
 * Hosts the onboarding flow, which always opens on LoginFragment. The three static factories build
 * the same intent and differ only in one boolean extra. "ArgsIsModalLogin" is passed to
 * LoginFragment when the activity first starts. "ArgsIsSessionExpired" makes onResume show a
 * one-time session-expired error on that fragment. The window background is picked from
 * UiUtils.isTablet on every creation.
 */
package fr.valtavik.casinodrive.presentation.onboarding.common.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.onboarding.login.views.fragments.LoginFragment;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

public class OnBoardingActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, OnBoardingActivity.class);
    }

    public static Intent newModalLoginIntent(Context context) {
        Intent intent = new Intent(context, OnBoardingActivity.class);
        intent.putExtra("ArgsIsModalLogin", true);
        return intent;
    }

    public static Intent newSessionExpiredIntent(Context context){
        Intent intent = new Intent(context, OnBoardingActivity.class);
        intent.putExtra("ArgsIsSessionExpired", true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start, so after recreation the restored fragment
        // is kept and no second LoginFragment is stacked on it.
        if (savedInstanceState == null) {
            replaceFragment(LoginFragment.newInstance(getIntent().getBooleanExtra("ArgsIsModalLogin", false)), LoginFragment.TAG, false);
        }
        if(UiUtils.isTablet(this)) {
            getWindow().setBackgroundDrawableResource(R.drawable.background_tablet);
        } else {
            getWindow().setBackgroundDrawableResource(R.drawable.background_phone);
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        if(getIntent() != null && getIntent().getBooleanExtra("ArgsIsSessionExpired", false)){
            Fragment fragment = getCurrentFragment();
            if(fragment instanceof LoginFragment){
                // Resetting the extra on the stored intent stops later resumes from showing the
                // error again. If the current fragment is not a LoginFragment, the flag stays set
                // until a resume where it is.
                getIntent().putExtra("ArgsIsSessionExpired", false);
                ((LoginFragment) fragment).showError(R.string.login_from_session_expired);
            }
        }
    }
}
