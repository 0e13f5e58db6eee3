/*
 * Hosts one FastShoppingFragment and picks which of its tabs is shown from intent extras. The
 * factory methods put into the intent either a boolean asking for the bought products tab or a tab
 * name: "products", "lists" or "orders". onNewIntent copies these extras onto the activity's
 * current intent, and onResume reads them there. A request arriving while the activity already
 * exists is therefore acted on at the next resume. When the fragment exists, its tab method is
 * called directly; otherwise a new fragment is created and added with the back stack.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.common.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.fastshopping.common.views.fragments.FastShoppingFragment;

public class FastShoppingActivity extends NavigationBarsBaseActivity {

    private static String extraBooleanKey = "extra_boolean";
    private static String extraTabNameKey = "extra_tab_name";
    /**
     * Filled from the boolean extra in onNewIntent and onResume; while true, onResume opens the
     * bought products tab.
     */
    private boolean boughtProductsRequested = false;
    /**
     * Null until onCreate; onResume creates a fragment itself if this is still null.
     */
    private FastShoppingFragment fragment;

    public static Intent createIntent(final Context context) {
        return new Intent(context, FastShoppingActivity.class);
    }

    public static Intent createIntentWithBoughtProducts(final Context context, final boolean openBoughtProducts) {
        Intent intent = new Intent(context, FastShoppingActivity.class);
        intent.putExtra(extraBooleanKey, openBoughtProducts);
        return intent;
    }

    public static Intent createIntentForTab(final Context context, final String tab) {
        Intent intent = new Intent(context, FastShoppingActivity.class);
        intent.putExtra(extraTabNameKey, tab);
        return intent;
    }

    @Override
    public void initComponents() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a first launch builds the fragment. boughtProductsRequested still holds its initial
        // false here, so the bought products tab is opened later by onResume from the intent
        // extra.
        if (savedInstanceState == null) {
            fragment = FastShoppingFragment.newInstance(boughtProductsRequested);
            replaceFragmentWithBackStack(fragment, FastShoppingFragment.TAG);
            boughtProductsRequested = false;
        } else {
            // On recreation the fragment manager has restored the fragment; the field points to it again.
            fragment = (FastShoppingFragment) getSupportFragmentManager().findFragmentByTag(FastShoppingFragment.TAG);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.hasExtra(extraBooleanKey)) {
            boughtProductsRequested = intent.getBooleanExtra(extraBooleanKey, false);
            // A true request is stored on the intent returned by getIntent(), the one onResume
            // reads and then resets; the incoming intent's own copy is set to false.
            if (boughtProductsRequested) {
                intent.putExtra(extraBooleanKey, false);
                getIntent().putExtra(extraBooleanKey, true);
            }
        }
        if (intent != null && intent.hasExtra(extraTabNameKey)) {
            // The tab name is copied the same way. Unlike the boolean it is never removed, so
            // every later resume applies it again.
            getIntent().putExtra(extraTabNameKey, intent.getStringExtra(extraTabNameKey));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setBottombarItemState(3, false);
        if (getIntent() != null && getIntent().hasExtra(extraBooleanKey)) {
            boughtProductsRequested = getIntent().getBooleanExtra(extraBooleanKey, false);
            // Setting the extra back to false consumes the request, so a later resume without a
            // new intent does not reopen the tab.
            getIntent().putExtra(extraBooleanKey, false);
        }
        if (getIntent() != null && getIntent().hasExtra(extraTabNameKey)) {
            String tab = getIntent().getStringExtra(extraTabNameKey);
            // The names map to tab indexes 0, 1 and 2. A new fragment receives the index through
            // preferences; an existing one switches by calling its click handler. Any other name
            // does nothing.
            switch (tab) {
                case "products":
                    if (fragment == null) {
                        fragment = FastShoppingFragment.newInstanceForTab(0);
                        replaceFragmentWithBackStack(fragment, FastShoppingFragment.TAG);
                    } else {
                        fragment.onBoughtProductClicked();
                    }
                    break;
                case "lists":
                    if (fragment == null) {
                        fragment = FastShoppingFragment.newInstanceForTab(1);
                        replaceFragmentWithBackStack(fragment, FastShoppingFragment.TAG);
                    } else {
                        fragment.onMyListsClicked();
                    }
                    break;
                case "orders":
                    if (fragment == null) {
                        fragment = FastShoppingFragment.newInstanceForTab(2);
                        replaceFragmentWithBackStack(fragment, FastShoppingFragment.TAG);
                    } else {
                        fragment.onMyOrdersClicked();
                    }
                    break;
            }
        }
        // open the bought products tab when requested
        if (boughtProductsRequested) {
            // This runs after the tab-name handling, so with an existing fragment a bought
            // products request is the last switch made.
            if (fragment == null) {
                fragment = FastShoppingFragment.newInstance(boughtProductsRequested);
                replaceFragmentWithBackStack(fragment, FastShoppingFragment.TAG);
            } else {
                fragment.onBoughtProductClicked();
            }
        }
    }
}
