/*
 * Shows one picking wall: a product list with quantities, an optional recipe header, and a footer
 * with totals and an add-all-to-basket button. onCreateView inflates and binds the views, and then
 * onViewCreated injects the presenter and passes it the wall id that newInstance stored in the
 * arguments. From then on the presenter drives the screen through the IPickingWallView callbacks
 * (setHeader, setProducts, updateFooter, showLoading, the error toasts and the store mismatch).
 * User actions go back to the presenter: row quantity clicks through the adapter listener, the
 * quantity and store dialogs, the add-all button and the share menu item. The presenter is
 * destroyed in onDestroy.
 */
package fr.valtavik.casinodrive.presentation.pickingWall.views.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getkeepsafe.taptargetview.TapTargetView;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.pickingwall.model.PickingWall;
import fr.valtavik.casinodrive.domain.pickingwall.model.Recipe;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.views.activities.ActionBarBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.BaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ChangeStoreAlertDialog;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;
import fr.valtavik.casinodrive.presentation.pickingWall.dependencyinfection.DaggerPickingWallComponent;
import fr.valtavik.casinodrive.presentation.pickingWall.dependencyinfection.PickingWallComponent;
import fr.valtavik.casinodrive.presentation.pickingWall.presenter.IPickingWallPresenter;
import fr.valtavik.casinodrive.presentation.pickingWall.views.IPickingWallView;
import fr.valtavik.casinodrive.presentation.pickingWall.views.adapter.PickingWallListAdapter;
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class PickingWallFragment extends BaseFragment implements IPickingWallView, HandleBackPressed,
        PickingWallListAdapter.Listener {

    /**
     * Filled by component.inject in injectDependencies. It stays null if the host is not a
     * BaseActivity, which is why onDestroy checks it before calling destroy.
     */
    @Inject
    IPickingWallPresenter presenter;

    TapTargetView tapTargetView;

    /**
     * Recreated on every onCreateView, so it belongs to the thread that created the view; onPause
     * removes its pending messages whose what is 0.
     */
    Handler handler;

    /**
     * Built once per fragment instance; the null check in injectDependencies keeps view recreation
     * from building a new component or injecting a second time.
     */
    private PickingWallComponent component;
    @BindView(R.id.fragment_picking_wall_product_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.picking_wall_product_empty)
    TextView mEmptyBasketTextView;
    @BindView(R.id.picking_wall_recipe_tv_total_product)
    TextView mTotalProduct;
    @BindView(R.id.picking_wall_recipe_tv_total_price)
    TextView mTotalPrice;
    @BindView(R.id.picking_wall_recipe_tv_error_loading)
    TextView mTvErrorLoadingProducts;
    @BindView(R.id.picking_wall_recipe_tv_old_price_total)
    TextView mTotalOldPrice;
    @BindView(R.id.picking_wall_recipe_iv_background)
    ImageView mIvRecipeBackground;
    @BindView(R.id.picking_wall_recipe_tv_title)
    TextView mTvRecipeTitle;
    @BindView(R.id.picking_wall_header)
    View header;
    @BindView(R.id.picking_wall_bottom)
    View bottom;
    @BindView(R.id.item_picking_wall_add_to_basket_bt)
    Button validateButton;

    /**
     * Kept across view recreation, so returning to this fragment reuses the same inflated
     * hierarchy instead of inflating a new one.
     */
    private View rootView;
    /**
     * Created with this fragment as listener, so quantity taps in rows reach onQuantityClicked;
     * the same adapter instance is attached in both onCreateView and onResume.
     */
    private PickingWallListAdapter adapter = PickingWallListAdapter.create(this);


    /**
     * Method to inject dependencies from Dagger 2
     */
    private void injectDependencies() {

        // Without a BaseActivity host there is no application component or activity module to
        // build from, so injection is skipped entirely.
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (component == null) {
            component = DaggerPickingWallComponent.builder()
                    .setApplicationComponent(baseActivity.getApplicationComponent())
                    .setActivityModule(baseActivity.getActivityModule())
                    .build();
            component.inject(this);
        }
    }

    private void initPresenter() {
        presenter.setView(this);
        // The id is read with the same "PICKINGWALL_ID" key newInstance writes. With no arguments,
        // the presenter gets the view but no id and onCheckFinished is not called.
        if (this.getArguments() != null) {
            String pickingwallId = getArguments().getString("PICKINGWALL_ID");
            presenter.setPickingwallId(pickingwallId);
            presenter.onCheckFinished();
        }
    }

    private void setupToolbarAndList() {
        if (getActivity() instanceof ActionBarBaseActivity) {
            ActionBarBaseActivity actionBarBaseActivity = (ActionBarBaseActivity) getBaseActivity();
            actionBarBaseActivity.setTitle(getString(R.string.picking_wall_title));
            actionBarBaseActivity.setButtonBackVisibility(true);
        }

        // Attaching the adapter again on each resume is harmless, because it is the same instance
        // set in onCreateView.
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The picker's value is read only when OK is pressed, so scrolling and then dismissing the
     * dialog changes nothing; the value is within the picker's 0–99 range.
     */
    private void onQuantityConfirmed(NumberProduct numberProduct, NumberPicker picker, DialogInterface dialog, int which) {
        presenter.setProductQuantity(numberProduct, picker.getValue());
    }

    private void onChangeStoreConfirmed(DialogInterface dialog, int which) {
        // true tells the presenter the user accepted the store change; the cancel handler below
        // passes false.
        presenter.selectStore(true);
    }

    private void onChangeStoreCancelled(DialogInterface dialog, int which) {
        presenter.selectStore(false);
    }

    /**
     * Stores the id under "PICKINGWALL_ID", the key initPresenter reads back in onViewCreated.
     */
    public static PickingWallFragment newInstance(String pickingwallId) {
        PickingWallFragment pickingwallFragment;

        pickingwallFragment = new fr.valtavik.casinodrive.presentation.pickingWall.views.fragment.PickingWallFragment();

        Bundle args = new Bundle();
        args.putString("PICKINGWALL_ID", pickingwallId);
        pickingwallFragment.setArguments(args);
        return pickingwallFragment;
    }

    @Override
    public void showLoadError() {
        Toast.makeText(getContext(), R.string.error_pickingwall_loading_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStoreSelectionError() {
        Toast.makeText(getContext(), R.string.init_with_link_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onQuantityClicked(NumberProduct numberProduct) {

        NumberPicker picker = new NumberPicker(getContext());
        // 0 is a selectable quantity and 99 is the most a row can be set to from this dialog.
        picker.setMinValue(0);
        picker.setMaxValue(99);
        picker.setValue(numberProduct.getQuantity());
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // value changes only by scrolling and no keyboard opens.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // The picker is built before this check, but the dialog is shown only while the fragment
        // still has a context.
        if (getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setView(picker);
            builder.setTitle(R.string.product_set_quantity);
            builder.setPositiveButton(R.string.product_set_quantity_ok,
                    (dialog, which) -> onQuantityConfirmed(numberProduct, picker, dialog, which));
            builder.create().show();
        }
    }

    @Override
    public void showStoreMismatch() {
        ChangeStoreAlertDialog.showChangeStoreAlert(getContext(),
                (dialog, which) -> onChangeStoreConfirmed(dialog, which),
                (dialog, which) -> onChangeStoreCancelled(dialog, which));
    }

    @Override
    public void onProductsAdded() {
        if (getActivity() != null) {
            // Closes the whole host activity, not just this fragment; 21 is the result code the
            // launching activity receives.
            getActivity().setResult(21);
            getActivity().finish();
        }
    }

    @Override
    public void showLoading(boolean isLoading) {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) {
            if (isLoading) {
                baseActivity.showProgress();
                // While loading, both the empty text and the list are hidden. hideProgress does
                // not show them again; only setProducts makes one of them visible.
                mEmptyBasketTextView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                baseActivity.hideProgress();
            }
        }
    }

    @OnClick(R.id.item_picking_wall_add_to_basket_bt)
    public void onAddAllToBasketClicked() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        // When no user is connected, the click does nothing here and the presenter is not called.
        if (baseActivity != null && baseActivity.isUserConnected()) {
            presenter.addAllToBasket();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.pickingwall_menu, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_picking_wall, container, false);
        }

        // A new Handler bound to the calling thread's looper replaces the previous one each time
        // the view is created.
        handler = new Handler();

        // Binding runs on every call even when rootView is reused, because the previous unbind
        // cleared all view fields in this fragment.
        setUnbinder(ButterKnife.bind(this, rootView));

        // A reused rootView keeps its RecyclerView and its decorations, so without this check each
        // recreation would stack another divider and double the spacing.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
                    if (getContext() != null) {
                        // Adds the divider height above every item, including the first.
                        outRect.top = (int) getContext().getResources().getDimension(R.dimen.product_basket_divider_height);
                    }
                }
            });
        }
        mRecyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // The presenter is null when injection was skipped because the host was not a
        // BaseActivity.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share_pickingwall:
                shareRecipe();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeMessages(0);

        if ((tapTargetView != null) && (tapTargetView.isVisible())) {
            tapTargetView.dismiss(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Setting up the toolbar needs the host activity, so nothing is done when the fragment is
        // not attached.
        if (!isAdded()) {
            return;
        }
        setupToolbarAndList();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        injectDependencies();
        initPresenter();
    }

    @Override
    public boolean onBackPressed() {
        // Back closes the host activity directly, and returning true tells the caller the press is
        // handled.
        if (getActivity() != null) {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public void updateFooter(List<NumberProduct> productList, boolean allLoaded) {
        if (productList != null && !productList.isEmpty()) {
            // totalAmount is what is charged: each product's computed promo price if it has one,
            // otherwise quantity × unit price. totalPromoAmount is always quantity × unit price.
            // Example: A has qty 2, unit 1.50, promo 2.50 and B has qty 1, unit 4.00, no promo;
            // that gives totalItem 3, totalAmount 6.50 and totalPromoAmount 7.00.
            float totalAmount = 0;
            float totalPromoAmount = 0;
            int totalItem = 0;
            validateButton.setEnabled(true);
            bottom.setVisibility(View.VISIBLE);

            for (NumberProduct product : productList) {
                totalItem += product.getQuantity();

                Float caddyPrice = product.getComputedPromoPrice();
                totalAmount += ((caddyPrice != null) ? caddyPrice : (product.getQuantity() * product.getProduct().getUnitPrice()));
                totalPromoAmount += product.getQuantity() * product.getProduct().getUnitPrice();
            }
            mTotalProduct.setText(String.format(getString(R.string.product_total), totalItem));

            // Check if there is a difference
            if (StringUtils.formatPrice(totalPromoAmount).equals(StringUtils.formatPrice(totalAmount))) {
                // There is no difference
                mTotalPrice.setText(StringUtils.formatPrice(totalPromoAmount));
                mTotalOldPrice.setVisibility(View.GONE);
            } else {
                // There is a difference
                mTotalOldPrice.setVisibility(View.VISIBLE);
                mTotalPrice.setText(StringUtils.formatPrice(totalAmount));

                mTotalOldPrice.setText(StringUtils.formatOldPrice(totalPromoAmount));
            }

            // The products can be listed while the error text is shown, when not every product
            // of the wall has loaded.
            if (allLoaded) {
                mTvErrorLoadingProducts.setVisibility(View.GONE);
            } else {
                mTvErrorLoadingProducts.setVisibility(View.VISIBLE);
            }
        } else {
            // For a null or empty list the totals show zero and the button is disabled. The
            // loading-error text is hidden whatever allLoaded is.
            mTvErrorLoadingProducts.setVisibility(View.GONE);
            mTotalProduct.setText(String.format(getString(R.string.product_total), 0));
            mTotalPrice.setText(StringUtils.formatPrice(0));
            mTotalOldPrice.setVisibility(View.GONE);
            validateButton.setEnabled(false);
        }
    }

    @Override
    public void setHeader(PickingWall pickingWall) {

        Recipe recipe = null;
        if (pickingWall != null) {
            recipe = pickingWall.getRecipe();
        }

        // A null wall and a wall without a recipe are treated the same. The header and the options
        // menu, which holds the share item, are shown only when there is a recipe.
        if (recipe == null) {
            header.setVisibility(View.GONE);
            setHasOptionsMenu(false);

        } else {
            header.setVisibility(View.VISIBLE);
            setHasOptionsMenu(true);
            // shareRecipe later reads the bitmap that ends up in this ImageView, so sharing
            // depends on this load having finished.
            ImageUtils.loadImageWithOptions(getContext(), mIvRecipeBackground, recipe.getImageUrl(), false);
            mTvRecipeTitle.setText(recipe.getName());
        }

    }

    @Override
    public void setProducts(List<NumberProduct> numberProducts) {
        // In the empty case the adapter's list is left as it was; only the visibility changes.
        if (numberProducts == null || numberProducts.isEmpty()) {
            mEmptyBasketTextView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyBasketTextView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            adapter.submitList(numberProducts);
        }
    }

    @Override
    public void showNotification(int code, String message, boolean showThumb) {

    }

    /**
     * Share recipe.
     */
    private void shareRecipe() {
        PickingWall pickingWall = presenter.getPickingWall();
        Recipe recipe = (pickingWall != null) ? pickingWall.getRecipe() : null;
        if (recipe != null && getContext() != null) {
            // Sharing needs the header image already loaded as a BitmapDrawable; with no drawable
            // or any other drawable type, nothing is shared.
            if (!(mIvRecipeBackground.getDrawable() instanceof BitmapDrawable)) {
                return;
            }
            Bitmap bitmap = ((BitmapDrawable) mIvRecipeBackground.getDrawable()).getBitmap();

            // Each share writes over the same file in the external cache directory.
            File imagePath = new File(getContext().getExternalCacheDir(), "recipe_image.jpg");
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(imagePath);
                // The image is saved as JPEG at quality 70.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            String imageUrl = recipe.getUrl();
            String title = recipe.getName();
            // The share text is share_recipe_text formatted with the recipe name and then
            // recipe.getUrl().
            String shareMessage = String.format(getString(R.string.share_recipe_text), title, imageUrl);

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // FileProvider.getUriForFile throws IllegalArgumentException unless this authority is
            // configured to serve the external cache path.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), "fr.valtavik.casinodrive.provider", imagePath));

            share.setType("text/*");
            // Lets the receiving app read the content URI for the image.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Wrapping in a chooser means the user picks the target app every time, with no
            // default remembered.
            startActivity(Intent.createChooser(share, getString(R.string.share)));
        }
    }


}
