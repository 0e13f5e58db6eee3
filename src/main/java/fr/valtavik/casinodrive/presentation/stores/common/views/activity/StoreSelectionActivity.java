/*
 * Hosts the store selection flow: it opens on StoreChoiceFragment, swaps between a list and a map
 * of stores, and shows dialogs whose buttons lead to a web page. Static factories put boolean
 * extras on the launch Intent, and onCreate and showStoreChoice read them back. An optional error
 * message extra is handled once in onResume. The list and map fragments are created on first use
 * and kept in fields. Dialog buttons relaunch this activity with the back-button flag set, then
 * open their link through openUrl.
 */
package fr.valtavik.casinodrive.presentation.stores.common.views.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.BaseFragment;
import fr.valtavik.casinodrive.presentation.dialog.BaseDialog;
import fr.valtavik.casinodrive.presentation.stores.storelist.views.fragments.StoreListFragment;
import fr.valtavik.casinodrive.presentation.stores.storemap.views.fragments.StoreMapFragment;
import fr.valtavik.casinodrive.presentation.stores.typechoice.views.fragments.StoreChoiceFragment;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public class StoreSelectionActivity extends NavigationBarsBaseActivity {

    //----------------------------------------------
    // + Factory methods
    //----------------------------------------------

    public static Intent createIntent(Context context) {
        // Plain launch: all three flags are false, so onCreate opens the choice screen without
        // account-creation tracking.
        return createIntentWithOptions(context, false, false, false);
    }

    /**
     * Sets the splash-screen flag and adds an error text, which onResume shows once if the current
     * fragment is a BaseFragment.
     */
    public static Intent createErrorIntent(Context context, String errorMessage) {
        Intent intent = createIntentWithOptions(context, false, false, true);
        intent.putExtra("ArgsErrorMessage", errorMessage);

        return intent;
    }

    /**
     * Each flag is read back with a false default, so an Intent built without these extras behaves
     * like createIntent.
     */
    public static Intent createIntentWithOptions(Context context, boolean isStoreChoiceCreation, boolean hasBackButton, boolean fromSplashScreen) {
        Intent intent = new Intent(context, StoreSelectionActivity.class);
        intent.putExtra("ArgsAccountCreation", isStoreChoiceCreation);
        intent.putExtra("ArgsHasBackButton", hasBackButton);
        intent.putExtra("ArgsFromSplashScreen", fromSplashScreen);

        return intent;
    }

    //---------------------------------------------
    // + Fragment Management
    //---------------------------------------------
    private Fragment mapFragment;
    /**
     * Together with mapFragment above, this field is created on first display and then reused.
     * Switching between list and map therefore shows the same Fragment objects with their fields
     * intact.
     */
    private Fragment listFragment;

    /**
     * Unlike the list and map, the choice fragment is built anew on every call from the launch
     * Intent's original extras.
     */
    public void showStoreChoice() {
        boolean isStoreChoiceCreation = getIntent().getBooleanExtra("ArgsAccountCreation", false);
        boolean hasBackButton = getIntent().getBooleanExtra("ArgsHasBackButton", false);
        boolean fromSplashScreen = getIntent().getBooleanExtra("ArgsFromSplashScreen", false);
        replaceFragment(StoreChoiceFragment.newInstance(isStoreChoiceCreation, hasBackButton, fromSplashScreen), StoreChoiceFragment.TAG, false);
    }

    public void showStoreList() {
        if (listFragment == null)
            listFragment = StoreListFragment.newInstance();

        replaceFragment(listFragment, StoreListFragment.TAG, false);
    }

    public void showStoreMap() {
        if (mapFragment == null)
            mapFragment = StoreMapFragment.newInstance();

        replaceFragment(mapFragment, StoreMapFragment.TAG, false);
    }

    //---------------------------------------------
    // + Dialogs
    //---------------------------------------------

    public void showMcpDialog(String url, FragmentManager fragmentManager) {
        // Uses a fixed logo, localized title and description, and a single hard-coded Continuer
        // button. Because no second label is passed, only firstActionListener is assigned.
        DialogFragment newFragment = BaseDialog.newInstanceWithResId(R.drawable.logo_casino_proximites,
                getBaseContext().getString(R.string.store_map_mcp_solution_popUp_title),
                getResources().getString(R.string.store_map_mcp_solution_popUp_description),
                "Continuer", null);
        // The listener sits in a static BaseDialog field. It overwrites whatever an earlier dialog
        // set and keeps a reference to this activity until it is replaced.
        BaseDialog.firstActionListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: this activity is relaunched first with the back-button flag, then
                // the view intent starts on top of it. Backing out of the page therefore returns
                // to the new store selection screen.
                startActivity(StoreSelectionActivity.createIntentWithOptions(StoreSelectionActivity.this, false, true, false));
                openUrl(url);
            }
        };
        // Not cancelable, so a back press or an outside tap cannot dismiss the dialog; the user
        // has to press its button.
        newFragment.setCancelable(false);
        newFragment.show(fragmentManager, "Mcp Dialog");
    }

    public void showOcadoDialog(String jsonPopupInfoData, FragmentManager fragmentManager) {
        // Null or empty input shows nothing and logs nothing.
        if (jsonPopupInfoData != null && !jsonPopupInfoData.equals("")) {
            try {
                // Expected shape: image-url, title, a text object holding its own text field, and
                // a buttons array whose first two entries each hold a title and a link. Any
                // missing key or entry raises a JSONException, and no dialog is shown.
                JSONObject json = new JSONObject(jsonPopupInfoData);
                String image = json.getString("image-url");
                String titreOuverture = json.getString("title");
                JSONObject subText = (JSONObject) json.get("text");
                // Jsoup strips HTML markup and decodes entities, leaving plain text for the
                // description and button labels. The image URL, title and links are used as they
                // are.
                String popUpDescription = Jsoup.parse(subText.getString("text")).text();
                JSONArray buttons = json.getJSONArray("buttons");
                String firstButton = Jsoup.parse(((JSONObject) buttons.get(0)).getString("title")).text();
                String firstLink = ((JSONObject) buttons.get(0)).getString("link");
                String secondButton = Jsoup.parse(((JSONObject) buttons.get(1)).getString("title")).text();
                // Replaces the literal sequence of a backslash followed by &#039 with an
                // apostrophe, and does so in the second label only.
                secondButton = secondButton.replace("\\&#039", "'");
                String secondLink = ((JSONObject) buttons.get(1)).getString("link");
                DialogFragment newFragment;
                if (firstButton != null) {
                    newFragment = BaseDialog.newInstanceWithUrl(image,
                            titreOuverture,
                            popUpDescription,
                            firstButton, secondButton);
                    BaseDialog.firstActionListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(StoreSelectionActivity.createIntentWithOptions(StoreSelectionActivity.this, false, true, false));
                            openUrl(firstLink);
                        }
                    };
                    BaseDialog.secondActionListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(StoreSelectionActivity.createIntentWithOptions(StoreSelectionActivity.this, false, true, false));
                            openUrl(secondLink);
                        }
                    };
                } else {
                    newFragment = BaseDialog.newInstanceWithUrl(image,
                            titreOuverture,
                            popUpDescription,
                            secondButton, null);
                    BaseDialog.firstActionListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(StoreSelectionActivity.createIntentWithOptions(StoreSelectionActivity.this, false, true, false));
                            openUrl(secondLink);
                        }
                    };
                }
                newFragment.setCancelable(false);
                newFragment.show(fragmentManager, "Ocado Dialog");
            } catch (JSONException e) {
                // Parse failures go to ITApplication.logException and a debug log; the user sees
                // no dialog.
                ITApplication.logException(e);
                Log.d("TAG", "bindContribution: JSONException");
            }
        }
    }

    /**
     * Follows the same pattern as showMcpDialog with a different logo and strings: Continuer
     * relaunches this activity, then opens url.
     */
    public void showVtexDialog(String url, FragmentManager fragmentManager) {
        DialogFragment newFragment = BaseDialog.newInstanceWithResId(R.drawable.ic_logo_casino_fr_green,
                getBaseContext().getString(R.string.store_map_vtex_solution_popUp_title),
                getBaseContext().getString(R.string.store_map_vtex_solution_popUp_description),
                "Continuer", null);
        BaseDialog.firstActionListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(StoreSelectionActivity.createIntentWithOptions(StoreSelectionActivity.this, false, true, false));
                openUrl(url);
            }
        };
        newFragment.setCancelable(false);
        newFragment.show(fragmentManager, "Vtex Dialog");
    }

    //---------------------------------------------
    // + Activity & Fragment Life Cycle
    //---------------------------------------------

    @Override
    public void initComponents() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs only on first creation. After recreation, the fragment manager restores the
        // fragments itself, so replacing here again would discard the restored one and repeat the
        // onboarding tracking.
        if (savedInstanceState == null) {
            boolean isStoreChoiceCreation = getIntent().getBooleanExtra("ArgsAccountCreation", false);
            boolean hasBackButton = getIntent().getBooleanExtra("ArgsHasBackButton", false);
            boolean fromSplashScreen = getIntent().getBooleanExtra("ArgsFromSplashScreen", false);

            if (isStoreChoiceCreation)
                ZentaTixUtils.trackOnboarding("Account_Creation_step5", "Successful");

            replaceFragment(StoreChoiceFragment.newInstance(isStoreChoiceCreation, hasBackButton, fromSplashScreen), StoreChoiceFragment.TAG, false);

        }

        // The window background is set on every creation, including recreation, because it is not
        // part of saved state.
        if (UiUtils.isTablet(this)) {
            getWindow().setBackgroundDrawableResource(R.drawable.background_tablet);
        } else {
            getWindow().setBackgroundDrawableResource(R.drawable.background_phone);
        }

        hideBottombar();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (getIntent() != null) {
            // The error extra is consumed once. It is shown only when the current fragment is a
            // BaseFragment and the text is non-empty, then removed regardless, so a later resume
            // never shows it again.
            if (getIntent().hasExtra("ArgsErrorMessage")) {
                if (getCurrentFragment() instanceof BaseFragment) {
                    BaseFragment currentFragment = (BaseFragment) getCurrentFragment();
                    String errorMessage = getIntent().getStringExtra("ArgsErrorMessage");

                    if (StringUtils.isNotEmpty(errorMessage))
                        currentFragment.showMessage(errorMessage);
                }

                getIntent().removeExtra("ArgsErrorMessage");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void openUrl(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;

        // ACTION_VIEW lets the system choose the app that handles the URI; startActivity throws
        // ActivityNotFoundException if no app can.
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
