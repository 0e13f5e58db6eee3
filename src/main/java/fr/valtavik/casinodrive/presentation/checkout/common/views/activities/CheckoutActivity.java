/*
 * Hosts the checkout flow, starting from a basket fragment, and keeps a pre-order, a list of new
 * orders and the last saved address in static fields shared by every instance and by static
 * callers. The two getters load their value from Statics or PreferencesHelper on first use while
 * it is still null, and the matching setters write to both the field and that store so the two
 * stay in step. onCreate adds the basket fragment only on a fresh start and registers a back stack
 * listener that refreshes a CheckoutFragment whenever it is shown in the container.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.fragments.BasketFragment;
import fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments.CheckoutFragment;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.BaseFragment;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.ArrayList;

public class CheckoutActivity extends NavigationBarsBaseActivity {

    //
    // Statics
    //
    private static OrderEntity preOrder;
    /**
     * Loaded lazily by getNewPreOrder; once it is non-null, later changes made directly in Statics
     * are not seen here unless setNewPreOrder is called.
     */
    private static ArrayList<NewOrderEntity> newPreOrder;
    private static AddressUserEntity addressCreated;


    //
    // Methods
    //
    public static AddressUserEntity getAddressCreated(){
        return addressCreated;
    }
    public static ArrayList<NewOrderEntity> getNewPreOrder(){
        // If Statics also returns null, the field stays null and the load is tried again on the
        // next call.
        if (newPreOrder == null) {
            newPreOrder = Statics.getNewOrderEntityList();
        }
        return newPreOrder;
    }

    public static OrderEntity getPreOrder(){
        if(preOrder == null){
            preOrder = PreferencesHelper.getCurrentPreOrderBasket();
        }
        return preOrder;
    }

    private void refreshCheckoutFragment(){
        // findFragmentById returns null when the container is empty, and null fails the instanceof
        // test, so nothing is refreshed in that case.
        BaseFragment frag = ((BaseFragment)getSupportFragmentManager().findFragmentById(R.id.activity_container));
        if(frag instanceof CheckoutFragment){
            CheckoutFragment fragment = (CheckoutFragment) frag;
            fragment.refreshChildFragment();
        }
    }

    public static Intent createIntent(Context context){
        return new Intent(context, CheckoutActivity.class);
    }

    public static Intent createDeeplinkIntent(Context context, boolean isForDeeplinkEcomCasino){
        Intent i = new Intent(context, CheckoutActivity.class);
        // The extra key must match the one read in onCreate; a mismatch would silently fall back
        // to false.
        i.putExtra("ArgsIsForDeeplinkEcoCasino", isForDeeplinkEcomCasino);
        return i;
    }

    /**
     * The marketplace flag chooses which Statics address slot is written, while addressCreated
     * records the address in both cases.
     */
    public static void saveAddress(AddressUserEntity address, boolean marketplace){
        if(marketplace){
            Statics.setUserMarketPlaceAddress(address);
        } else {
            Statics.setUserCasinoAddress(address);
        }
        addressCreated = address;
    }

    //
    // Variables
    //
    private BasketFragment basketFragment;

    //
    // Setters
    //
    public static void setNewPreOrder(ArrayList<NewOrderEntity> newPreOrder){
        CheckoutActivity.newPreOrder = newPreOrder;
        Statics.setNewOrderEntityList(newPreOrder);
    }

    public static void setPreOrder(OrderEntity preOrder){
        CheckoutActivity.preOrder = preOrder;
        PreferencesHelper.setCurrentPreOrderBasket(preOrder);
    }

    //
    // Activity lifecycle
    //
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Add basketFragment
        if (savedInstanceState == null) {
            boolean isForDeeplinkEcomCasino = getIntent().getBooleanExtra("ArgsIsForDeeplinkEcoCasino", false);
            // Removing the extra means a later read of the same intent gets the default false.
            getIntent().removeExtra("ArgsIsForDeeplinkEcoCasino");

            if (isForDeeplinkEcomCasino) {
                basketFragment = BasketFragment.newDeeplinkInstance(isForDeeplinkEcomCasino);
            } else {
                basketFragment = BasketFragment.newInstance();
            }
            addFragment(basketFragment, "BasketFragment", false);
        }
        // Registered on every creation, including recreation, so a refresh runs after each back
        // stack change.
        getSupportFragmentManager().addOnBackStackChangedListener(this::refreshCheckoutFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the bottom bar state is set again after returning from another
        // screen.
        setBottombarItemState(2, false);
    }

    //
    // Component methods
    //
    @Override
    public void initComponents() {

    }
}
