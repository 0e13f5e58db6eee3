/*
 * Runs an update check against the contributions service and offers a store update through a
 * dialog. A static first-init flag in Statics lets one check through after each presenter is
 * constructed, because every constructor sets the flag on. A stored last-check date limits
 * unforced checks to one per calendar day. The contributions subscriber reads a DisplayParams
 * entry and compares its versions with the installed one. It then shows a forced or optional
 * update dialog or records the date. Subclasses supply onCheckFinished, and setView must be called
 * before a check runs, since the subscriber uses the view.
 */
package fr.valtavik.casinodrive.presentation.common.presenters;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.common.network.ErrorManager;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.models.DisplayParams;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.utils.json.JsonUtils;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

public abstract class DefaultPresenter {

    protected IBaseView view;
    protected GetContributionsInteractor contributionsInteractor;

    public DefaultPresenter(GetContributionsInteractor contributionsInteractor) {
        this.contributionsInteractor = contributionsInteractor;
        // Sets the shared flag on again, so each new presenter allows one more check.
        Statics.setmIsFirstInit(true);
    }

    /**
     * Compares dotted numeric versions part by part with the installed versionName and returns
     * true only when the given one is higher. E.g. installed 2.3 against 2.3.1: both parts match
     * and the installed list is shorter, so true. Installed 2.10 against 2.9 stops at 10 > 9 and
     * gives false. Equal versions and a missing package also give false.
     */
    private boolean isVersionNewer(String versionToCompareWith) {
        boolean reset = false;

        try {
            PackageInfo pInfo = ITApplication.getApplication().getPackageManager().getPackageInfo(ITApplication.getApplication().getPackageName(), 0);
            String[] currVersionString = pInfo.versionName.split("\\.");
            String[] newVersionString = versionToCompareWith.split("\\.");

            int i = 0;
            while (i < currVersionString.length && i < newVersionString.length) {
                int currVersionPart = currVersionString[i] == null ? 0 : Integer.parseInt(currVersionString[i]);
                int newVersionPart = newVersionString[i] == null ? 0 : Integer.parseInt(newVersionString[i]);

                if (currVersionPart < newVersionPart) {
                    return true;
                }

                if (currVersionPart > newVersionPart) {
                    break;
                }

                // On the last part of either list, with every part equal so far, the longer list
                // counts as newer.
                if (i == currVersionString.length - 1 || i == newVersionString.length - 1) {
                    if (currVersionString.length < newVersionString.length) {
                        return true;
                    }

                    if (currVersionString.length > newVersionString.length) {
                        break;
                    }
                }

                i++;
            }
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            ITApplication.logException(localNameNotFoundException);
            localNameNotFoundException.printStackTrace();
        }

        return reset;
    }

    public void destroy() {
        if(this.contributionsInteractor != null) {
            this.contributionsInteractor.unsubscribe();
        }
    }

    public boolean checkVersionIfNeeded() {
        return checkVersion(false);
    }

    /**
     * Returns true only when a request was started. force skips the once-per-day rule but not the
     * first-init flag. The flag is used up here even when the date rule then skips the request.
     */
    public boolean checkVersion(boolean force) {
        if (this.contributionsInteractor == null) return false;

        if (!Statics.getIsFirstInit()) return false;
        Statics.setmIsFirstInit(false);

        if (!force) {
            Date previousCheckDate = PreferencesHelper.getLastVersionCheck();
            if (previousCheckDate != null) {
                Calendar currentCal = Calendar.getInstance();
                Calendar calLastVersionCheck = Calendar.getInstance();
                calLastVersionCheck.setTime(previousCheckDate);
                // Same day means day of year and year both match, so the same date in different
                // years counts as different days.
                if (currentCal.get(Calendar.DAY_OF_YEAR) == calLastVersionCheck.get(Calendar.DAY_OF_YEAR) &&
                        currentCal.get(Calendar.YEAR) == calLastVersionCheck.get(Calendar.YEAR)) {
                    return false;
                }
            }
        }

        this.contributionsInteractor.setRequestParams(Statics.mcomSource, Statics.mcomSource, null, Statics.interstitialSource);
        this.contributionsInteractor.execute(new ContributionsSubscriber());
        return true;
    }

    public boolean shouldCheckVersionDefault() {
        return shouldCheckVersion(false);
    }

    /**
     * Applies the flag and date rules of checkVersion without starting a request. It also uses up
     * the flag, so calling it before checkVersion makes checkVersion return false.
     */
    public boolean shouldCheckVersion(boolean force) {
        if (Statics.getIsFirstInit())
            Statics.setmIsFirstInit(false);
        else if (!Statics.getIsFirstInit())
            return false;

        if (!force) {
            Date previousCheckDate = PreferencesHelper.getLastVersionCheck();
            if (previousCheckDate != null) {
                Calendar currentCal = Calendar.getInstance();
                Calendar calLastVersionCheck = Calendar.getInstance();
                calLastVersionCheck.setTime(previousCheckDate);
                if (currentCal.get(Calendar.DAY_OF_YEAR) == calLastVersionCheck.get(Calendar.DAY_OF_YEAR) &&
                        currentCal.get(Calendar.YEAR) == calLastVersionCheck.get(Calendar.YEAR)) {
                    return false;
                }
            }
        }

        return true;
    }

    private class ContributionsSubscriber extends DefaultSubscriber<List<Contribution>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();

            // Clearing the date keeps the same-day rule from skipping the next attempt after a
            // failure.
            PreferencesHelper.setLastVersionCheck(null);

            onCheckFinished();

            if ((e instanceof HttpException) && ((HttpException) e).code() == 403) {
                ErrorManager.getInstance().addError403("ContribWs");
            }
        }

        @Override
        public void onNext(List<Contribution> contributionDTOs) {
            super.onNext(contributionDTOs);
            view.hideProgress();

            // Only contributions named DisplayParams count, and the first action's HTML content is
            // read as JSON. A parse failure is logged and the loop goes on.
            if (contributionDTOs != null) {
                for (Contribution contr : contributionDTOs) {
                    if (StringUtils.areEqual(contr.getName(), "DisplayParams")) {
                        String data = contr.getActions() == null || contr.getActions().isEmpty() ? "" : contr.getActions().get(0).getHtmlContent();
                        if (StringUtils.isNotEmpty(data)) {
                            try {
                                DisplayParams displayParams = JsonUtils.fromString(data, DisplayParams.class);
                                if (displayParams != null) {
                                    // A forced update takes priority over an optional one. Showing
                                    // either dialog returns before the date is saved and before
                                    // onCheckFinished.
                                    if (StringUtils.isNotEmpty(displayParams.getAppAndroidVersionForceUpdate())
                                            && isVersionNewer(displayParams.getAppAndroidVersionForceUpdate())) {
                                        showUpdateDialog(true, displayParams.getForceUpdateMessage(), displayParams.getAppAndroidVersionForceUpdate());
                                        return;
                                    }

                                    // The optional update is skipped when its version equals the
                                    // one last ignored.
                                    if (StringUtils.isNotEmpty(displayParams.getAppAndroidVersion())
                                            && isVersionNewer(displayParams.getAppAndroidVersion())
                                            && StringUtils.areDifferent(displayParams.getAppAndroidVersion(), PreferencesHelper.getLastVersionIgnored())) {
                                        showUpdateDialog(false, displayParams.getStandardMessage(), displayParams.getAppAndroidVersion());
                                        return;
                                    }
                                }
                            } catch (IOException e) {
                                ITApplication.logException(e);
                            }
                        }
                    }
                }
            }

            // Reached when no dialog was shown: saving today stops further unforced checks that
            // day, and recorded 403 errors are cleared.
            PreferencesHelper.setLastVersionCheck(Calendar.getInstance().getTime());
            ErrorManager.getInstance().resetError403();

            onCheckFinished();
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * Without a view, or when the context is not a BaseActivity, the check ends at once with no
     * dialog; otherwise the dialog is built on the UI thread.
     */
    public void showUpdateDialog(final boolean force, final String message, final String newVersion) {
        if (view == null) {
            onCheckFinished();
            return;
        }

        if (view.getViewContext() instanceof BaseActivity) {
            ((BaseActivity) view.getViewContext()).runOnUiThread(new Runnable() {
                private void openStore(final DialogInterface dialog, final int id) {
                    final String appPackageName = view.getViewContext().getPackageName();
                    try {
                        // Tries the store app link first and falls back to the web page when no
                        // activity handles it.
                        view.getViewContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException ex) {
                        ITApplication.logException(ex);
                        view.getViewContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }

                // Saving the date and the ignored version stops another offer today and keeps this
                // version from being offered again as optional; this is the only dialog path that
                // calls onCheckFinished.
                private void ignoreUpdate(String version, final DialogInterface dialog, final int id) {
                    PreferencesHelper.setLastVersionCheck(Calendar.getInstance().getTime());
                    PreferencesHelper.setLastVersionIgnored(version);
                    dialog.dismiss();
                    onCheckFinished();
                }

                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getViewContext());
                    builder.setMessage(message);
                    // Cannot be cancelled; a forced update has no later button, so its only button
                    // leads to the store.
                    builder.setCancelable(false);
                    builder.setPositiveButton(R.string.update_button, (dialog, id) -> openStore(dialog, id));
                    if (!force) {
                        builder.setNegativeButton(R.string.update_later_button, (dialog, id) -> ignoreUpdate(newVersion, dialog, id));
                    }
                    builder.create().show();
                }
            });
        } else {
            onCheckFinished();
        }
    }

    public void setView(IBaseView view) {
        this.view = view;
    }

    public abstract void onCheckFinished();
}
