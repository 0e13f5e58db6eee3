/*
 * Hosts the account home screen and picks how to open it from boolean intent extras: fidelity,
 * deeplink to list, or deeplink to orders. onCreate reads those extras once on a fresh start, then
 * removes them so they are not acted on twice. onNewIntent swaps in the new intent so that
 * onResume can see a fidelity flag that arrives later and rebuild the home fragment.
 */
package fr.valtavik.casinodrive.presentation.account.common.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import fr.valtavik.casinodrive.presentation.account.home.views.fragments.AccountHomeFragment;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;

public class AccountActivity extends NavigationBarsBaseActivity {
    private AccountHomeFragment homeFragment;

    /**
     * Plain entry intent with no extras, so onCreate opens the default home fragment with
     * isFidelity false.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AccountActivity.class);
    }

    public static Intent createDeeplinkListIntent(Context context, boolean forDeeplinkList){
        Intent intent = new Intent(context, AccountActivity.class);
        intent.putExtra("ArgsIsForDeeplinkList", forDeeplinkList);
        return intent;
    }

    public static Intent createDeeplinkOrdersIntent(Context context, boolean forDeeplinkOrders){
        Intent intent = new Intent(context, AccountActivity.class);
        intent.putExtra("ArgsIsForDeeplinkOrders", forDeeplinkOrders);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null savedInstanceState means the activity is being restored, and no new home
        // fragment is pushed then.
        if (savedInstanceState == null) {
            boolean isFidelity = getIntent().getBooleanExtra("ArgsIsFidelity", false);
            boolean isForDeeplinkList = getIntent().getBooleanExtra("ArgsIsForDeeplinkList", false);
            boolean isForDeeplinkOrders = getIntent().getBooleanExtra("ArgsIsForDeeplinkOrders", false);
            // Removing the extras right after reading them is what stops onResume from seeing
            // ArgsIsFidelity true and replacing the fragment a second time just after creation.
            getIntent().removeExtra("ArgsIsFidelity");
            getIntent().removeExtra("ArgsIsForDeeplinkList");
            getIntent().removeExtra("ArgsIsForDeeplinkOrders");
            // When both deeplink flags are true, the list deeplink wins and the orders flag is
            // ignored.
            if (isForDeeplinkList) {
                homeFragment = AccountHomeFragment.newInstanceForDeeplinkList(isFidelity, isForDeeplinkList);
            } else if(isForDeeplinkOrders){
                homeFragment = AccountHomeFragment.newInstanceForDeeplinkOrders(isFidelity, isForDeeplinkOrders);
            } else {
                homeFragment = AccountHomeFragment.newInstance(isFidelity);
            }
            replaceFragmentWithBackStack(homeFragment, AccountHomeFragment.TAG);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() in onResume would keep returning the first intent and
        // miss a newly delivered ArgsIsFidelity.
        setIntent(intent);
    }

    @Override
    public void initComponents() {
        // do nothing
    }


    @Override
    protected void onResume() {
        super.onResume();
        setBottombarItemState(4, false);
        // Example: a new intent with ArgsIsFidelity true arrives via onNewIntent. Here it reads
        // true, the extra is removed, and a fresh home fragment replaces the current one. The next
        // resume then reads false and leaves the screen alone.
        boolean isFidelity = getIntent().getBooleanExtra("ArgsIsFidelity", false);
        if (isFidelity) {
            getIntent().removeExtra("ArgsIsFidelity");
            homeFragment = AccountHomeFragment.newInstance(isFidelity);
            replaceFragmentWithBackStack(homeFragment, AccountHomeFragment.TAG);
        }
    }
}
