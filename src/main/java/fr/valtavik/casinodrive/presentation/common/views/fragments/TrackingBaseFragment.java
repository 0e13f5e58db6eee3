/*
 * Tracks screens: each resume logs the screen name to Crashlytics and reports an open to
 * ZentaTixUtils, and each pause reports a close, both for the screen the subclass returns from
 * getScreen.
 */
package fr.valtavik.casinodrive.presentation.common.views.fragments;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

public abstract class TrackingBaseFragment extends BaseFragment
{
    //    ========================= Instance variables ========================

    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    // OVERRIDE
    // =========================== Fragment lifecycle ===========================

    public abstract ZentaTixScreen getScreen();

    @Override
    public void onPause()
    {
        super.onPause();

        ZentaTixUtils.trackCloseScreen(getScreen());
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // getScreen must not return null here, since getName is called on it.
        crashlytics.log("Open Screen : " + getScreen().getName());
        ZentaTixUtils.trackOpenScreen(getScreen());
    }

}
