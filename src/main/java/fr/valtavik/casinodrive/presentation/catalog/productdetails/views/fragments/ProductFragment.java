/*
 * Shows one product's detail screen: name, brand, prices, promotion badges, pictograms,
 * information sections, delivery modes for marketplace items, and a quantity counter that adds to
 * the basket. The product comes from the arguments or is loaded by id through the injected
 * presenter, which answers through showProduct, showPrices and showDeliveryModes. An RxBus
 * subscription redraws the product or fetches it again when catalog, product or basket events
 * arrive. showProduct redraws the whole screen, so it needs the views bound in onCreateView and
 * the adapters created by setupViews. Marketplace items with two or more images get a five-slot
 * thumbnail strip. Its selected index, image count and URL list live in static fields shared
 * across instances; thumbnail taps, swipes on the scroll view and a scan result change them, and
 * onCreate, onDestroy and a scan result reset them.
 */
package fr.valtavik.casinodrive.presentation.catalog.productdetails.views.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;
import com.pedrogomez.renderers.RendererBuilder;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;
import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;
import fr.valtavik.casinodrive.domain.product.models.DynamicsGroup;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.models.ProductImage;
import fr.valtavik.casinodrive.domain.product.models.ProductImageSize;
import fr.valtavik.casinodrive.domain.product.models.ProductLimitation;
import fr.valtavik.casinodrive.presentation.account.favorites.views.fragments.AddToFavoriteFragment;
import fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection.DaggerProductComponent;
import fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection.ProductComponent;
import fr.valtavik.casinodrive.presentation.catalog.common.models.EventCatalog;
import fr.valtavik.casinodrive.presentation.catalog.common.models.EventProduct;
import fr.valtavik.casinodrive.presentation.catalog.mix.views.MixFragment;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.presenters.IProductPresenter;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.IProductView;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.adapters.NutritionalInformationsAdapter;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.adapters.ProductDetailsPictoAdapter;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.renderers.DynamicsGroupRenderer;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.renderers.DynamicsGroupTabletRenderer;
import fr.valtavik.casinodrive.presentation.catalog.sellerdetails.views.SellerDetailFragment;
import fr.valtavik.casinodrive.presentation.checkout.common.models.EventBasketAndCart;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.executors.RxBus;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CounterViewProduct;
import fr.valtavik.casinodrive.presentation.common.views.widgets.DynamicsGroupView;
import fr.valtavik.casinodrive.presentation.common.views.widgets.DynamicsGroupWithIconView;
import fr.valtavik.casinodrive.presentation.common.views.widgets.OriginView;
import fr.valtavik.casinodrive.presentation.scanning.views.activities.ScanActivity;
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils;
import fr.valtavik.casinodrive.presentation.utils.numeric.NumericUtils;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.sync.models.GetItemWithIdTaskParameters;
import fr.valtavik.casinodrive.presentation.utils.sync.models.SYNC_ACTION;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.OptionalInt;
import java.util.stream.IntStream;

import uk.co.senab.photoview.PhotoView;

/**
 * Serves as the view the presenter drives and as the listener the tablet group renderer calls
 * back. showProduct and the other show callbacks write into the bound views below, and
 * onGroupClicked switches the selected information section.
 */
public class ProductFragment extends TrackingBaseFragment implements IProductView, DynamicsGroupTabletRenderer.OnGroupClickedListener, DynamicsGroupWithIconView.OnExpandButtonClicked {

    public static final String tag = ProductFragment.class.getSimpleName();
    /**
     * filterGroupsByTitle compares these with group names, ignoring case, so a group whose name is
     * not in this list never reaches the section list.
     */
    public static final List<String> sectionTitles = Arrays.asList("origine", "mise en garde et mentions légales", "que contient le produit ?", "le + produit", "informations supplémentaires");
    /**
     * Static, so the selected gallery index is shared by every instance of this fragment and
     * outlives a configuration change. onCreate resets it for a new instance, and onDestroy resets
     * it only when the activity is not changing configurations.
     */
    private static int currentImageIndex = 0;
    /**
     * Number of images in the current marketplace gallery, 0 when there is none. Above 5 the strip
     * scrolls, and its first and last slots switch to arrow images.
     */
    private static int imageCount = 0;
    /**
     * Gallery image URLs in product order, indexed by currentImageIndex, which must stay below
     * size(). An empty list means there is no gallery, and onProductImageClicked relies on that to
     * choose between the gallery image and the getSigmaId() zoom image.
     */
    private static ArrayList<String> imageUrls = new ArrayList<>();
    @BindView(R.id.product_details_add_to_favorite)
    ImageView mAddToFavorite;
    @BindView(R.id.product_details_tv_brand)
    TextView mBrandTextView;
    @BindView(R.id.product_details_iv_conditionning)
    ImageView mConditionningImageView;
    @BindView(R.id.product_details_counter_view)
    CounterViewProduct mCounterView;
    @BindView(R.id.product_details_tv_current_dynamics_group)
    TextView mCurrentGroupTextView;
    @BindView(R.id.product_details_marketplace_delivery_dates)
    TextView mDeliveryDates;
    @BindView(R.id.delivery_detail_marketplace_layout)
    LinearLayout mDeliveryMarketplaceLayout;
    @BindView(R.id.product_details_marketplace_delivery_mode)
    TextView mDeliveryMode;
    @BindView(R.id.product_details_marketplace_delivery_price)
    TextView mDeliveryPrice;
    @BindView(R.id.product_details_dgv_description)
    DynamicsGroupView mDescriptionDynamicsGroupView;
    @BindView(R.id.product_details_rv_dynamics_groups)
    RecyclerView mDynamicsGroupRecyclerView;
    @BindView(R.id.product_details_ll_dynamics_groups_layout)
    View mDynamicsGroupsLayout;

    @BindView(R.id.product_details_marketplace_express_delivery_dates)
    TextView mExpressDeliveryDates;
    @BindView(R.id.express_delivery_detail_marketplace_layout)
    LinearLayout mExpressDeliveryMarketplaceLayout;
    @BindView(R.id.product_details_marketplace_express_delivery_mode)
    TextView mExpressDeliveryMode;
    @BindView(R.id.product_details_marketplace_express_delivery_price)
    TextView mExpressDeliveryPrice;
    @BindView(R.id.product_details_iv_institutional)
    ImageView mInstitutionalImageView;
    @BindView(R.id.product_details_dgv_maker)
    DynamicsGroupView mMakerDynamicsGroupView;
    @BindView(R.id.marketPlaceIvPreview1)
    ImageView mMarketPlaceIv1;
    @BindView(R.id.marketPlaceIvPreview2)
    ImageView mMarketPlaceIv2;
    @BindView(R.id.marketPlaceIvPreview3)
    ImageView mMarketPlaceIv3;
    @BindView(R.id.marketPlaceIvPreviewEndExtremity)
    ImageView mMarketPlaceIvEnd;
    @BindView(R.id.marketPlaceIvPreviewStartExtremity)
    ImageView mMarketPlaceIvStart;
    @BindView(R.id.product_details_marketplace_shop)
    LinearLayout mMarketplaceShopLayout;
    @BindView(R.id.product_details_marketplace_shop_name)
    TextView mMarketplaceShopName;
    @BindView(R.id.product_details_tv_name)
    TextView mNameTextView;
    @BindView(R.id.product_details_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.product_details_dgv_nut_infos)
    DynamicsGroupWithIconView mNutInfosGroupView;
    @BindView(R.id.product_details_iv_nutri_score)
    ImageView mNutriScoreImageView;
    @BindView(R.id.product_details_rv_nutritional_informations)
    RecyclerView mNutritionalInformationRecyclerView;
    @BindView(R.id.nutritional_informations_label)
    TextView mNutritionalInformationsLabel;
    @BindView(R.id.product_details_rl_nutritional_informations)
    View mNutritionalInformationsLayout;
    @BindView(R.id.nutritional_informations_title)
    TextView mNutritionalInformationsTitle;
    @BindView(R.id.origin_view)
    OriginView mOriginView;
    @BindView(R.id.product_details_tv_original_price_bottom)
    TextView mOriginalPriceBottomTextView;
    @BindView(R.id.product_details_tv_original_price)
    TextView mOriginalPriceTextView;
    @BindView(R.id.product_details_rv_pictos)
    RecyclerView mPictosRecyclerView;
    @BindView(R.id.product_details_tv_price_bottom)
    TextView mPriceBottomTextView;
    @BindView(R.id.product_details_tv_price)
    TextView mPriceTextView;
    @BindView(R.id.product_details_dgv_product)
    DynamicsGroupView mProductDynamicsGroupView;
    @BindView(R.id.product_details_iv_product)
    ImageView mProductImageView;

    @BindView(R.id.item_product_marketplace_promo_label)
    TextView mProductMarketPlacePromoLabel;
    @BindView(R.id.item_product_marketplace_promo)
    View mProductMarketPlacePromoLayout;
    @BindView(R.id.product_details_tv_product_not_available)
    TextView mProductNotAvailableTextView;
    @BindView(R.id.product_details_iv_promo)
    ImageView mPromoImageView;
    @BindView(R.id.item_product_tv_promo_number)
    TextView mPromoNumber;
    @BindView(R.id.item_product_tv_promo_price)
    TextView mPromoPrice;
    @BindView(R.id.item_product_rl_promo)
    RelativeLayout mPromoRelativeLayout;
    /**
     * Shown by updateCounterAvailability once the counter reaches a real maximum, meaning any
     * maximum other than -1.
     */
    @BindView(R.id.product_details_quantity_max_layer) View mQuantityMaxLayer;
    @BindView(R.id.product_quantity_max_layer_label_tv) TextView mQuantityMaxLayerLabel;
    @BindView(R.id.product_details_tv_quantity_price_bottom)
    TextView mQuantityPriceBottomTextView;
    @BindView(R.id.product_details_tv_quantity_price)
    TextView mQuantityPriceTextView;
    @BindView(R.id.seller_detail_navigation_iv)
    ImageView mSellerDetailNavigationIv;
    @BindView(R.id.product_details_marketplace_shop_layout)
    View mSellerDetailNavigationLayout;
    @BindView(R.id.product_details_tv_title)
    TextView mTitleTextView;
    @BindView(R.id.product_details_rl_zoom_view)
    View mZoomLayoutView;
    @BindView(R.id.product_details_iv_zoom_image)
    PhotoView mZoomPhotoView;
    /**
     * Holds the information-section groups. setupViews builds it with the tablet or phone
     * renderer, and each showProduct that passes its isAdded check clears and refills it.
     */
    private com.pedrogomez.renderers.RendererAdapter dynamicsGroupAdapter;
    /**
     * Read from ARGS_BOOLEAN. When true, onDestroy shows the toolbar and bottom bar again, which
     * setupViews hid.
     */
    private boolean showBarsOnDestroy;
    /**
     * Product on screen. It stays null until the arguments or the presenter supply one.
     * showProduct replaces it, and handleEvent, openMix and onGroupClicked read it.
     */
    private Product product;
    private ProductComponent productComponent;
    private ProductDetailsPictoAdapter pictoAdapter;
    /**
     * Set by injectProductFragment in injectDependencies. loadProduct and showProduct call it with
     * no null check, so injection has to run first.
     */
    IProductPresenter presenter;
    private String productId;
    private Boolean isEanId;
    private String title;
    private StoreEntity store;
    /**
     * Cap passed to newInstanceWithQuantity. getInt returns 0 when the key is absent, and
     * updateCounterAvailability treats 0 as no cap.
     */
    private Integer maxQuantity;
    View rootView;
    /**
     * Bus subscription made in onViewCreated and ended in onDestroy, so it outlives a recreated
     * view.
     */
    private rx.Subscription subscription;
    /**
     * Created by setupMarketplaceImages and reused by later redraws. onNestedTouch feeds the
     * scroll view's touches to its gesture detector.
     */
    private OnSwipeTouchListenerBis swipeListener;

    /**
     * A catalog event queues a re-fetch of the current product on the sync worker. A product event
     * redraws with the new product, or leaves the screen when that product is null. A basket event
     * copies the basket's loading flag onto the current product before redrawing; it waits for a
     * product (one opened by id is still loading) and for a basket (the bus replays the null one a
     * sign-in posts).
     */
    private void handleEvent(Object object) {
        if (object instanceof EventCatalog) {
            if (product != null) {
                ITApplication.getApplication().getSyncWorker().addTask(SYNC_ACTION.GET_PRODUCT, new GetItemWithIdTaskParameters(product.getProductId()));
                // addTask only queues the request; startProcessing makes the worker run it.
                ITApplication.getApplication().getSyncWorker().startProcessing();
            }
        } else if (object instanceof EventProduct) {
            Product eventProduct = ((EventProduct)object).getProduct();
            if (eventProduct == null) {
                this.close();
            } else {
                showProduct(eventProduct);
                presenter.loadProductDetails(eventProduct);
            }
        } else if (object instanceof EventBasketAndCart && product != null && ((EventBasketAndCart) object).getBasketAndCart() != null) {
            Product basketProduct = ((EventBasketAndCart)object).getBasketAndCart().findProductById(product.getProductId());
            if (basketProduct != null) {
                product.setLoading(basketProduct.getLoading());
            }
            // Redraws even when the basket does not contain the product, so the counter is reset
            // from Statics.getProductQuantity.
            showProduct(product);
        }
    }

    /**
     * Opens the seller page through the base activity's replaceFragment, with the seller
     * fragment's simple class name as tag and true as the last argument.
     */
    private void openSellerDetails(String sellerId, String sellerTitle, View view) {
        getBaseActivity().replaceFragment(SellerDetailFragment.newInstance(sellerId, sellerTitle), SellerDetailFragment.class.getSimpleName(), true);
    }

    /**
     * maxQuantity is unboxed into the bundle, so it must not be null. Passing 0 sets no cap. No
     * ARGS_BOOLEAN is stored, so onDestroy does not bring back the bars.
     */
    public static ProductFragment newInstanceWithQuantity(Product product, Integer maxQuantity, String title) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGS_PRODUCT", product);
        bundle.putString("ARGS_TITLE", title);
        bundle.putInt("ARGS_MAX_QUANTITY", maxQuantity);
        ProductFragment productFragment = new ProductFragment();
        productFragment.setArguments(bundle);
        return productFragment;
    }

    /**
     * Product and title only. Nothing sets a cap, and onDestroy does not bring back the bars.
     */
    public static ProductFragment newInstanceWithTitle(Product product, String title) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGS_PRODUCT", product);
        bundle.putString("ARGS_TITLE", title);
        ProductFragment productFragment = new ProductFragment();
        productFragment.setArguments(bundle);
        return productFragment;
    }

    /**
     * Same as newInstanceWithTitle, plus the flag that makes onDestroy show the toolbar and bottom
     * bar again.
     */
    public static ProductFragment newInstanceWithFlag(Product product, String title, boolean showBarsOnDestroy) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGS_PRODUCT", product);
        bundle.putString("ARGS_TITLE", title);
        bundle.putBoolean("ARGS_BOOLEAN", showBarsOnDestroy);
        ProductFragment productFragment = new ProductFragment();
        productFragment.setArguments(bundle);
        return productFragment;
    }

    /**
     * Opens with no product, so loadProduct hands productId and isEanId to the presenter's
     * loadProduct unchanged. isEanId is unboxed into the bundle, so it must not be null. Until
     * showProduct receives a product, the counter stays bound to the null product that setupViews
     * gave it.
     */
    public static ProductFragment newInstanceById(String productId, String title, Boolean isEanId) {
        Bundle bundle = new Bundle();
        bundle.putString("ARGS_PRODUCT_ID", productId);
        bundle.putBoolean("ARGS_IS_EAN_ID", isEanId);
        bundle.putString("ARGS_TITLE", title);
        ProductFragment productFragment = new ProductFragment();
        productFragment.setArguments(bundle);
        return productFragment;
    }

    /**
     * Gives the slot that shows currentImageIndex a green border, after updateMarketplaceSelection
     * has reset the slot backgrounds. With up to 5 images the slots map one to one onto the
     * images. Above 5, Iv1 shows the current index while it is below count - 3; after that the
     * window stops, so Iv2 and Iv3 hold count - 3 and count - 2. Example with 8 images: index 3
     * highlights Iv1, 5 highlights Iv2, 6 highlights Iv3 and 7 highlights the end slot.
     */
    private void updateMarketplaceHighlight(Direction direction) {
        int index = ProductFragment.currentImageIndex;
        if (index == 0) {
            this.mMarketPlaceIvStart.setBackgroundResource(R.drawable.green_thick_border_background);
        } else if (index == ProductFragment.imageCount - 1) {
            this.mMarketPlaceIvEnd.setBackgroundResource(R.drawable.green_thick_border_background);
        } else {
            int count = ProductFragment.imageCount;
            if (count <= 5) {
                if (index == 1) {
                    if (count > 2) {
                        this.mMarketPlaceIv1.setBackgroundResource(R.drawable.green_thick_border_background);
                    }
                } else if (index == 2) {
                    if (count > 3) {
                        this.mMarketPlaceIv2.setBackgroundResource(R.drawable.green_thick_border_background);
                    } else {
                        this.mMarketPlaceIv1.setBackgroundResource(R.drawable.green_thick_border_background);
                    }
                } else if (index == 3) {
                    if (count > 4) {
                        this.mMarketPlaceIv3.setBackgroundResource(R.drawable.green_thick_border_background);
                    } else {
                        this.mMarketPlaceIv2.setBackgroundResource(R.drawable.green_thick_border_background);
                    }
                }
            } else if (index > 0 && count > 5 && index < count - 3) {
                this.mMarketPlaceIv1.setBackgroundResource(R.drawable.green_thick_border_background);
            } else if (index == count - 3) {
                this.mMarketPlaceIv2.setBackgroundResource(R.drawable.green_thick_border_background);
            } else if (index == count - 2) {
                this.mMarketPlaceIv3.setBackgroundResource(R.drawable.green_thick_border_background);
            }
        }
        // Only a scrolling strip, with more than 5 images, needs its thumbnails and arrow images
        // moved.
        if (ProductFragment.imageCount > 5) {
            this.updateMarketplaceImages(direction);
        }
    }

    // Keeps only the groups whose name is a known section title, in the order of sectionTitles
    private ArrayList<DynamicsGroup> filterGroupsByTitle(final List<DynamicsGroup> list) {
        final ArrayList<DynamicsGroup> filteredGroups = new ArrayList<DynamicsGroup>();
        for (final String sectionTitle : ProductFragment.sectionTitles) {
            // findFirst takes the first group whose name matches, so a duplicated name adds just
            // one group. With groups 'Origine', 'Autre', 'ORIGINE' and 'le + produit', the result
            // is the first 'Origine' followed by 'le + produit'.
            final OptionalInt match = IntStream.range(0, list.size()).filter(index -> list.get(index).getName().equalsIgnoreCase(sectionTitle)).findFirst();
            if (match.isPresent()) {
                filteredGroups.add(list.get(match.getAsInt()));
            }
        }
        return filteredGroups;
    }

    /**
     * Moves the scrolling strip. While 0 < index < count - 3, the three middle slots load images
     * index to index + 2. From count - 4 on, the end slot loads the last image in place of its
     * next arrow, and at index 0 the start slot loads the first image. Example with 8 images:
     * index 4 fills the middle slots with 4, 5 and 6 and puts image 7 in the end slot.
     */
    private void updateMarketplaceImages(Direction direction) {
        // left is passed after the index grew, and past index 1 the start slot becomes the
        // previous arrow. right is passed after the index shrank, and while the index is below
        // count - 5 the end slot keeps the next arrow.
        if (direction == Direction.left && ProductFragment.currentImageIndex > 1) {
            this.mMarketPlaceIvStart.setImageResource(R.drawable.previous_marketplace);
        } else if (direction == Direction.right && ProductFragment.currentImageIndex < ProductFragment.imageCount - 5) {
            this.mMarketPlaceIvEnd.setImageResource(R.drawable.next_marketplace);
        }
        if (ProductFragment.currentImageIndex > 0 && ProductFragment.currentImageIndex < ProductFragment.imageCount - 3) {
            ImageUtils.loadImage(this.getContext(), this.mMarketPlaceIv1, imageUrls.get(ProductFragment.currentImageIndex));
            ImageUtils.loadImage(this.getContext(), this.mMarketPlaceIv2, imageUrls.get(ProductFragment.currentImageIndex + 1));
            ImageUtils.loadImage(this.getContext(), this.mMarketPlaceIv3, imageUrls.get(ProductFragment.currentImageIndex + 2));
        }
        if (ProductFragment.currentImageIndex >= ProductFragment.imageCount - 4) {
            ImageUtils.loadImage(this.getContext(), this.mMarketPlaceIvEnd, imageUrls.get(ProductFragment.imageCount - 1));
        } else if (ProductFragment.currentImageIndex == 0) {
            ImageUtils.loadImage(this.getContext(), this.mMarketPlaceIvStart, imageUrls.get(0));
        }
    }

    /**
     * Prepares the parts that do not depend on the product's content. It hides the host's bars,
     * sets the title and creates the picto and group adapters that showProduct fills. The counter
     * listeners get whatever the product field holds when this runs.
     */
    private void setupViews() {
        if (this.getBaseActivity() instanceof NavigationBarsBaseActivity) {
            final NavigationBarsBaseActivity navigationBarsBaseActivity = (NavigationBarsBaseActivity)this.getBaseActivity();
            navigationBarsBaseActivity.hideBottombar();
            navigationBarsBaseActivity.hideToolbar();
        }
        this.mTitleTextView.setText(this.title);
        this.pictoAdapter = new ProductDetailsPictoAdapter(this.getContext(), new ArrayList<>());
        // Tablet shows the groups as a horizontal row, phone as a vertical list.
        this.mPictosRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.mPictosRecyclerView.setAdapter(this.pictoAdapter);
        final Context context = this.getContext();
        // Both renderers receive this fragment; the tablet renderer reports clicks through
        // onGroupClicked.
        if (context != null && UiUtils.isTablet(context)) {
            this.mDynamicsGroupRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
            (this.dynamicsGroupAdapter = RendererBuilder.create().bind(DynamicsGroup.class, new DynamicsGroupTabletRenderer(this)).build()).into(this.mDynamicsGroupRecyclerView);
        }
        else {
            this.mDynamicsGroupRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
            (this.dynamicsGroupAdapter = RendererBuilder.create().bind(DynamicsGroup.class, new DynamicsGroupRenderer(this)).build()).into(this.mDynamicsGroupRecyclerView);
        }
        // The list sits inside the NestedScrollView, so it leaves scrolling to that view.
        this.mDynamicsGroupRecyclerView.setNestedScrollingEnabled(false);
        // product may still be null here; showProduct binds the counter again to the product it
        // shows.
        this.mCounterView.setProductListener(this.product, this::onQuantityChanged);
        this.mCounterView.setProductMixListener(this.product, this::openMix);
        // Favorites need a signed-in user.
        if (PreferencesHelper.getUser() == null) {
            this.mAddToFavorite.setVisibility(View.GONE);
        }
        // Uses the smaller label size unless a context exists and it reports a large screen.
        final Context labelContext = this.getContext();
        if (labelContext == null || !UiUtils.isLargeScreen(labelContext)) {
            this.mQuantityMaxLayerLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
        }
        else {
            this.mQuantityMaxLayerLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        }
    }

    /**
     * Fills the thumbnail strip for a gallery of at least two images and hooks swipes on the
     * scroll view. Each call replaces the static URL list but keeps currentImageIndex, so after a
     * configuration change the same image is selected again. Slots the count does not need are
     * hidden: 2 images use the start and end slots, 3 add Iv1, 4 add Iv2, and 5 or more use all
     * five.
     */
    private void setupMarketplaceImages(final List<ProductImage> list) {
        imageUrls = new ArrayList<String>();
        final Iterator<ProductImage> iterator = list.iterator();
        while (iterator.hasNext()) {
            imageUrls.add(iterator.next().getUrl());
        }
        ProductFragment.imageCount = list.size();
        mMarketPlaceIvStart.setVisibility(View.VISIBLE);
        if (imageCount == 2) {
            ImageUtils.loadImage(getContext(), mMarketPlaceIvStart, imageUrls.get(0));
            ImageUtils.loadImage(getContext(), mMarketPlaceIvEnd, imageUrls.get(1));
            mMarketPlaceIvEnd.setVisibility(View.VISIBLE);
            mMarketPlaceIv1.setVisibility(View.GONE);
            mMarketPlaceIv2.setVisibility(View.GONE);
            mMarketPlaceIv3.setVisibility(View.GONE);
        } else if (imageCount == 3) {
            ImageUtils.loadImage(getContext(), mMarketPlaceIvStart, imageUrls.get(0));
            ImageUtils.loadImage(getContext(), mMarketPlaceIv1, imageUrls.get(1));
            ImageUtils.loadImage(getContext(), mMarketPlaceIvEnd, imageUrls.get(2));
            mMarketPlaceIv1.setVisibility(View.VISIBLE);
            mMarketPlaceIvEnd.setVisibility(View.VISIBLE);
            mMarketPlaceIv2.setVisibility(View.GONE);
            mMarketPlaceIv3.setVisibility(View.GONE);
        } else if (imageCount == 4) {
            ImageUtils.loadImage(getContext(), mMarketPlaceIvStart, imageUrls.get(0));
            ImageUtils.loadImage(getContext(), mMarketPlaceIv1, imageUrls.get(1));
            ImageUtils.loadImage(getContext(), mMarketPlaceIv2, imageUrls.get(2));
            ImageUtils.loadImage(getContext(), mMarketPlaceIvEnd, imageUrls.get(3));
            mMarketPlaceIv3.setVisibility(View.GONE);
            mMarketPlaceIv1.setVisibility(View.VISIBLE);
            mMarketPlaceIv2.setVisibility(View.VISIBLE);
            mMarketPlaceIvEnd.setVisibility(View.VISIBLE);
        } else {
            ImageUtils.loadImage(getContext(), mMarketPlaceIvStart, imageUrls.get(0));
            ImageUtils.loadImage(getContext(), mMarketPlaceIv1, imageUrls.get(1));
            ImageUtils.loadImage(getContext(), mMarketPlaceIv2, imageUrls.get(2));
            ImageUtils.loadImage(getContext(), mMarketPlaceIv3, imageUrls.get(3));
            if (imageCount == 5) {
                ImageUtils.loadImage(getContext(), mMarketPlaceIvEnd, imageUrls.get(4));
            } else {
                mMarketPlaceIvEnd.setImageResource(R.drawable.next_marketplace);
            }
            mMarketPlaceIvEnd.setVisibility(View.VISIBLE);
            mMarketPlaceIv1.setVisibility(View.VISIBLE);
            mMarketPlaceIv2.setVisibility(View.VISIBLE);
            mMarketPlaceIv3.setVisibility(View.VISIBLE);
        }
        // Also loads the main image at currentImageIndex, which replaces the large image
        // showProduct loaded.
        updateMarketplaceSelection(Direction.none);
        // Built once per fragment; the anonymous subclass fills in the two swipe hooks.
        if (swipeListener == null) {
            swipeListener = new OnSwipeTouchListenerBis(getViewContext()) {
                @Override
                public void onSwipeLeft() {
                    if (ProductFragment.currentImageIndex != ProductFragment.imageUrls.size() - 1) {
                        ProductFragment.currentImageIndex++;
                        ImageUtils.loadImage(ProductFragment.this.getViewContext(), mProductImageView, ProductFragment.imageUrls.get(ProductFragment.currentImageIndex));
                        updateMarketplaceSelection(Direction.left);
                    }
                }

                @Override
                public void onSwipeRight() {
                    if (ProductFragment.currentImageIndex != 0) {
                        ProductFragment.currentImageIndex--;
                        ImageUtils.loadImage(ProductFragment.this.getViewContext(), mProductImageView, ProductFragment.imageUrls.get(ProductFragment.currentImageIndex));
                        updateMarketplaceSelection(Direction.right);
                    }
                }
            };
        }
        // The scroll view's touches go to the swipe detector, and the listener returns the
        // detector's result, so a handled touch is consumed there.
        mNestedScrollView.setOnTouchListener((view, motionEvent) -> this.onNestedTouch(view, motionEvent));
    }

    /**
     * Builds the Dagger component once from the host BaseActivity's application component and
     * activity module, then injects this fragment. With any other host, nothing is injected.
     */
    private void injectDependencies() {
        if (this.getActivity() instanceof BaseActivity) {
            final BaseActivity baseActivity = (BaseActivity)this.getActivity();
            if (this.productComponent == null) {
                final DaggerProductComponent.Builder builder = DaggerProductComponent.builder();
                builder.applicationComponent(baseActivity.getApplicationComponent());
                builder.activityModule(baseActivity.getActivityModule());
                (this.productComponent = builder.build()).injectProductFragment(this);
            }
        }
    }

    /**
     * The view is attached before either load so the presenter's results can reach it. A product
     * from the arguments only needs its details loaded; without one, the product is loaded by id.
     */
    private void loadProduct() {
        this.presenter.setView(this);
        this.presenter.onCheckFinished();
        final Product product = this.product;
        if (product != null) {
            this.presenter.loadProductDetails(product);
        }
        else {
            this.presenter.loadProduct(this.productId, this.isEanId);
        }
    }

    /**
     * Records the favorite action, then opens the add-to-favorite dialog for this one product id,
     * tagged with that id. If the fragment has no fragment manager, nothing is shown.
     */
    private void showAddToFavorite(final Product product, final View view) {
        ZentaTixUtils.trackCustomerFavorite(product.getName());
        final List<String> list = new ArrayList<String>();
        list.add(product.getProductId());
        final DialogFragment dialogFragment = AddToFavoriteFragment.newInstanceWithIds(list);
        if (this.getFragmentManager() != null) {
            dialogFragment.show(this.getFragmentManager(), product.getProductId());
        }
    }

    private boolean onNestedTouch(final View view, final MotionEvent motionEvent) {
        return this.swipeListener.getGestureDetector().onTouchEvent(motionEvent);
    }

    /**
     * The counter calls this with its value, named inventoryStock here, and with whether that
     * value is an increase. A signed-out user gets the counter reset to 0 and nothing is sent. On
     * a marketplace increase, the stock comes from the cart entry when the product is already in
     * the cart; otherwise it is set to -1, meaning no known cap. A request above the stock is cut
     * down to the stock and the user is told. Example: stock 3 and a request of 5 send 3 and show
     * the dialog with 3.
     */
    private void onQuantityChanged(final Product product, int inventoryStock, final boolean isAdding) {
        if (this.getBaseActivity().isUserConnected()) {
            if (isAdding) {
                if (product.isMarketplace()) {
                    // The first unit starts the counter's spinner and marks the product as
                    // loading. showProduct hides the spinner once a redraw sees the loading flag
                    // cleared.
                    if (inventoryStock == 1) {
                        product.setLoading(true);
                        this.mCounterView.showProgress();
                    }
                    if (Statics.getProductQuantity(product) != 0) {
                        final CartEntry cartEntry = Statics.findCartEntry(product.getProductId());
                        if (cartEntry != null) {
                            product.setInventoryStock(cartEntry.getInventoryStock());
                        }
                    }
                    else {
                        product.setInventoryStock(-1);
                    }
                    if (product.getInventoryStock() != -1 && inventoryStock > product.getInventoryStock()) {
                        inventoryStock = product.getInventoryStock();
                        this.showInsufficientStockDialog(product, product.getInventoryStock());
                    }
                }
                ZentaTixUtils.trackAddToCart(product.getName());
            }
            // After the basket update, prices are reloaded and the counter limits are checked
            // again for the new quantity.
            this.presenter.addProductToBasket(product, inventoryStock, isAdding);
            this.presenter.loadPrices(product);
            this.updateCounterAvailability(product);
        }
        else {
            this.mCounterView.setNumber(0);
        }
    }

    /**
     * Adds the mix fragment for the current product through the base activity, with
     * MixFragment.TAG and true.
     */
    private void openMix() {
        this.getBaseActivity().addFragment(MixFragment.newInstance(this.product, false), MixFragment.TAG, true);
    }

    @Override
    public void onGroupClicked(final DynamicsGroup currentGroupAndSelected) {
        ZentaTixUtils.trackEvent("Product screen Tabs", currentGroupAndSelected.getName(), this.product.getName());
        final TextView mCurrentGroupTextView = this.mCurrentGroupTextView;
        if (mCurrentGroupTextView != null) {
            mCurrentGroupTextView.setText(currentGroupAndSelected.getUsabelString());
        }
        for (int i = 0; i < this.dynamicsGroupAdapter.getItemCount(); ++i) {
            final DynamicsGroup dynamicsGroup = (DynamicsGroup)this.dynamicsGroupAdapter.getItem(i);
            if (dynamicsGroup != null) {
                dynamicsGroup.setSelected((dynamicsGroup == currentGroupAndSelected));
            }
        }
        this.dynamicsGroupAdapter.notifyDataSetChanged();
        if (this.mNutritionalInformationRecyclerView != null && this.mNutritionalInformationsLayout != null && this.mNutritionalInformationsTitle != null && this.mNutritionalInformationsLabel != null) {
            // getItemCount on the layout manager counts the adapter's rows, so an empty nutrition
            // list keeps the table hidden even when its group is selected.
            if (currentGroupAndSelected == this.product.getNutritionalInformationGroup() && this.mNutritionalInformationRecyclerView.getLayoutManager() != null && this.mNutritionalInformationRecyclerView.getLayoutManager().getItemCount() > 0) {
                this.mNutritionalInformationRecyclerView.setVisibility(View.VISIBLE);
                this.mNutritionalInformationsTitle.setVisibility(View.VISIBLE);
                this.mNutritionalInformationsLabel.setVisibility(View.VISIBLE);
            } else {
                this.mNutritionalInformationRecyclerView.setVisibility(View.GONE);
                this.mNutritionalInformationsTitle.setVisibility(View.GONE);
                this.mNutritionalInformationsLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so only its OK button closes it. The message stacks the
     * stock label, the insufficient-stock message, the product name and the quantity line,
     * separated by line breaks.
     */
    public void showInsufficientStockDialog(Product product, int quantity) {
        // Récupération des chaînes de texte
        String stockAlertLabel = getString(R.string.basket_error_stock_label);
        String message = getResources().getString(R.string.basket_error_stock_insufficient_message);
        String productName = product.getName();
        // quantity is given twice, once to choose the plural form and once as the format argument.
        String quantityMessage = getResources().getQuantityString(R.plurals.basket_error_stock_insufficient_message_replace, quantity, quantity);

        // Création de la boîte de dialogue
        AlertDialog.Builder builder = new AlertDialog.Builder(getViewContext());
        builder.setCancelable(false); // Rendre la boîte de dialogue non annulable
        builder.setTitle(getViewContext().getString(R.string.basket_error_stock_title)); // Titre
        builder.setMessage(stockAlertLabel + "\n\n" + message + "\n" + productName + "\n" + quantityMessage); // Message

        // Ajout du bouton "OK"
        builder.setPositiveButton(R.string.basket_validate_error_ok_btn, (dialog, which) -> dialog.dismiss());

        // Affichage de la boîte de dialogue
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Each call replaces the click listener, so the latest seller id and name apply.
     */
    public void setSellerNavigation(String sellerId, String storeName) {
        mSellerDetailNavigationLayout.setOnClickListener(view -> openSellerDetails(sellerId, storeName, view));
    }

    /**
     * Favorites are hidden for marketplace products and for signed-out users. setupViews has
     * already hidden the button for signed-out users before any product is known.
     */
    public void updateFavoriteVisibility(final Product product) {
        int visibility = product.isMarketplace() || PreferencesHelper.getUser() == null ? View.GONE : View.VISIBLE;
        mAddToFavorite.setVisibility(visibility);
    }

    /**
     * Marketplace products show no brand line.
     */
    public void updateBrandVisibility(final Product product) {
        int visibility = product.isMarketplace() ? View.GONE : View.VISIBLE;
        mBrandTextView.setVisibility(visibility);
    }

    /**
     * Redraws the strip for currentImageIndex: it loads the main image, resets the borders,
     * highlights the current slot and, above 5 images, moves the window. The start and end slots
     * lose their background while they show arrows: the start slot past index 1, the end slot
     * while the index is below count - 4. imageUrls must be non-empty, with currentImageIndex in
     * range.
     */
    public void updateMarketplaceSelection(final Direction direction) {
        ImageUtils.loadImage(getContext(), mProductImageView, imageUrls.get(ProductFragment.currentImageIndex));
        if (ProductFragment.imageCount > 5 && ProductFragment.currentImageIndex > 1) {
            mMarketPlaceIvStart.setBackground(null);
        } else {
            mMarketPlaceIvStart.setBackgroundResource(R.drawable.round_grey_square_background);
        }
        mMarketPlaceIv1.setBackgroundResource(R.drawable.round_grey_square_background);
        mMarketPlaceIv2.setBackgroundResource(R.drawable.round_grey_square_background);
        mMarketPlaceIv3.setBackgroundResource(R.drawable.round_grey_square_background);
        if (ProductFragment.imageCount > 5) {
            if (ProductFragment.currentImageIndex < ProductFragment.imageCount - 4) {
                mMarketPlaceIvEnd.setBackground(null);
            } else {
                mMarketPlaceIvEnd.setBackgroundResource(R.drawable.round_grey_square_background);
            }
        } else {
            mMarketPlaceIvEnd.setBackgroundResource(R.drawable.round_grey_square_background);
        }
        updateMarketplaceHighlight(direction);
        // With 8 images the next arrow is set at index 2 and 3; from index 4 on, the end slot
        // holds the last image instead.
        if (ProductFragment.currentImageIndex > 1 && ProductFragment.imageCount - 4 > 0 && ProductFragment.currentImageIndex < ProductFragment.imageCount - 4) {
            mMarketPlaceIvEnd.setImageResource(R.drawable.next_marketplace);
        }
        // Past index 1 the start slot shows the previous arrow, to go with the background cleared
        // above.
        if (ProductFragment.currentImageIndex > 1 && ProductFragment.imageCount > 5) {
            mMarketPlaceIvStart.setImageResource(R.drawable.previous_marketplace);
        }
    }

    /**
     * Chooses the counter's maximum, where -1 means none. A limitation for the selected store
     * wins; without one, a non-zero maxQuantity argument applies. Example: argument 6 and no
     * limitation give 6, a limitation of 2 gives 2, and a limitation with no quantity gives -1.
     * One of three states is then shown: the soon-available text when the product is out of stock
     * or priced at 0 or less, the not-available text when the maximum is 0, and otherwise a
     * buyable counter.
     */
    public void updateCounterAvailability(final Product product) {
        final ProductLimitation limitationForStore = product.getLimitationForStore(this.store);
        Integer maxValue = -1;
        final Integer maxQuantity = this.maxQuantity;
        if (maxQuantity != null && limitationForStore == null && maxQuantity != 0) {
            maxValue = this.maxQuantity;
        }
        if (limitationForStore != null && limitationForStore.getProductQuantityLimitation() != null) {
            maxValue = limitationForStore.getProductQuantityLimitation();
        }
        this.mCounterView.setMaxValue(maxValue);
        // Both unavailable states dim the whole scroll view to half opacity and hide the prices
        // and the counter; the buyable branch restores full opacity.
        if (!product.isStockAvailability() || product.getUnitPrice() <= 0.0f) {
            this.mCounterView.setVisibility(View.INVISIBLE);
            this.mProductNotAvailableTextView.setVisibility(View.VISIBLE);
            this.mNestedScrollView.setAlpha(0.5f);
            this.mPriceTextView.setVisibility(View.INVISIBLE);
            this.mOriginalPriceTextView.setVisibility(View.INVISIBLE);
            this.mProductNotAvailableTextView.setText(R.string.product_details_soon_available);
            mQuantityMaxLayer.setVisibility(View.GONE);
        }
        else if (maxValue == 0) {
            this.mCounterView.setVisibility(View.INVISIBLE);
            this.mProductNotAvailableTextView.setVisibility(View.VISIBLE);
            this.mNestedScrollView.setAlpha(0.5f);
            this.mPriceTextView.setVisibility(View.INVISIBLE);
            this.mOriginalPriceTextView.setVisibility(View.INVISIBLE);
            this.mProductNotAvailableTextView.setText(R.string.basket_line_item_not_available);
            mQuantityMaxLayer.setVisibility(View.GONE);
        }
        else {
            // The max layer appears once the counter is at or above a real maximum, for example a
            // count of 2 with a maximum of 2.
            if (mCounterView.getNumber() >= mCounterView.getMaxValue() && mCounterView.getMaxValue() != -1) {
                mQuantityMaxLayer.setVisibility(View.VISIBLE);
            } else {
                mQuantityMaxLayer.setVisibility(View.GONE);
            }
            this.mCounterView.setVisibility(View.VISIBLE);
            this.mProductNotAvailableTextView.setVisibility(View.INVISIBLE);
            this.mNestedScrollView.setAlpha(1.0f);
            this.mPriceTextView.setVisibility(View.VISIBLE);
            this.mOriginalPriceTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void showProduct(final Product product) {
        if (!this.isAdded()) {
            return;
        }
        ZentaTixUtils.currentProduct = product;
        this.presenter.loadPrices(product);
        // Writing the product back into the arguments means a recreated fragment reads this
        // product, not the one it was opened with, in onCreateView.
        if (this.getArguments() != null) {
            this.getArguments().putParcelable("ARGS_PRODUCT", product);
        }
        this.product = product;
        this.mNameTextView.setText(product.getName());
        this.mBrandTextView.setText(product.getBrand());
        // A marketplace product whose loading flag has been cleared, for example by a basket
        // event, stops the counter spinner that onQuantityChanged started.
        if (this.product.isMarketplace() && !this.product.getLoading()) {
            this.product.setLoading(false);
            this.mCounterView.hideProgress();
        }
        this.mAddToFavorite.setOnClickListener(view -> this.showAddToFavorite(product, view));
        final String largeImage = product.getLargeImage(this.getContext());
        if (StringUtils.isNotEmpty(largeImage)) {
            this.mProductImageView.setVisibility(View.VISIBLE);
            // An index above 0 kept in the static state after a configuration change shows that
            // gallery image instead of the large image.
            if (currentImageIndex == 0) {
                ImageUtils.loadImage(this.getContext(), this.mProductImageView, largeImage);
            } else {
                ImageUtils.loadImage(this.getContext(), this.mProductImageView, imageUrls.get(currentImageIndex));
            }
        }
        else {
            this.mProductImageView.setVisibility(View.INVISIBLE);
        }
        // The gallery is only set up for marketplace items with at least two images. A product
        // from the server, a scan or an event still has its small and medium entries, which
        // are removed here as in onViewCreated.
        if (product.isMarketplace()) {
            product.getMarketplaceImages().removeIf((image) -> {
                return image.getImageSizes().equals(ProductImageSize.small) || image.getImageSizes().equals(ProductImageSize.medium);
            });
        }
        // Two or more remaining images build the strip; with one or none, the strip is not set up
        // here.
        if (product.isMarketplace() && !product.getMarketplaceImages().isEmpty() && product.getMarketplaceImages().size() > 1) {
            this.setupMarketplaceImages(product.getMarketplaceImages());
        }
        // The discount image name goes into a tablet or phone string resource, and the URL
        // getImageUrlOrDefault returns for the large size and that string is loaded into the
        // badge.
        if (StringUtils.isNotEmpty(product.getDiscountImage())) {
            this.mPromoImageView.setVisibility(View.VISIBLE);
            this.mPromoRelativeLayout.setVisibility(View.VISIBLE);
            final Context context = this.getContext();
            String promoImageName;
            if (context != null && UiUtils.isTablet(context)) {
                promoImageName = this.getString(R.string.catalog_product_details_promo, product.getDiscountImage());
            }
            else {
                promoImageName = this.getString(R.string.catalog_product_promo, product.getDiscountImage());
            }
            final String promoImageUrl = product.getImageUrlOrDefault(ProductImageSize.large, promoImageName);
            ImageUtils.loadImage(this.getContext(), this.mPromoImageView, promoImageUrl);
            // For this one offer code the offer price and threshold are shown; any other offer
            // hides them.
            if (StringUtils.areEqual(product.getDiscountOffer(), "REM-LOTPROMO")) {
                this.mPromoPrice.setVisibility(View.VISIBLE);
                this.mPromoNumber.setVisibility(View.VISIBLE);
                this.mPromoPrice.setText(StringUtils.formatPrice(product.getDiscountOfferPrice()));
                this.mPromoNumber.setText(String.valueOf(product.getDiscountOfferThreshold()));
            }
            else {
                this.mPromoPrice.setVisibility(View.GONE);
                this.mPromoNumber.setVisibility(View.GONE);
            }
        }
        else {
            this.mPromoImageView.setVisibility(View.GONE);
            this.mPromoRelativeLayout.setVisibility(View.GONE);
        }
        // Marketplace items priced below their origin price get a '-N%' badge, with N from
        // NumericUtils percentRemaining on the unit price and the origin price.
        if (product.isMarketplace() && product.getUnitPrice() < product.getOriginPrice()) {
            int percentage = NumericUtils.Companion.percentRemaining(product.getUnitPrice(), product.getOriginPrice());
            this.mProductMarketPlacePromoLayout.setVisibility(View.VISIBLE);
            this.mProductMarketPlacePromoLabel.setText("-" + percentage + "%");
        }
        else {
            this.mProductMarketPlacePromoLayout.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(product.getInstitutionalImage())) {
            this.mInstitutionalImageView.setVisibility(View.VISIBLE);
            final String institutionalImageUrl = product.getImageUrlOrDefault(ProductImageSize.large, this.getString(R.string.catalog_product_institutional, product.getInstitutionalImage()));
            ImageUtils.loadImage(this.getContext(), this.mInstitutionalImageView, institutionalImageUrl);
        }
        else {
            this.mInstitutionalImageView.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(product.getNutriScore())) {
            this.mNutriScoreImageView.setVisibility(View.VISIBLE);
            final String nutriScoreImageUrl = product.getImageUrlOrDefault(ProductImageSize.large, this.getString(R.string.catalog_product_nutri_score, product.getNutriScore()));
            ImageUtils.loadImage(this.getContext(), this.mNutriScoreImageView, nutriScoreImageUrl);
        }
        else {
            this.mNutriScoreImageView.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(product.getConditionningImage())) {
            this.mConditionningImageView.setVisibility(View.VISIBLE);
            final String conditionningImageUrl = product.getImageUrlOrDefault(ProductImageSize.large, this.getString(R.string.catalog_product_nutri_score, product.getConditionningImage()));
            ImageUtils.loadImage(this.getContext(), this.mConditionningImageView, conditionningImageUrl);
        }
        else {
            this.mConditionningImageView.setVisibility(View.GONE);
        }
        // Pictograms list the cool image first, then each non-empty quality image in order.
        final List<String> list = new ArrayList<String>();
        if (StringUtils.isNotEmpty(product.getCoolImage())) {
            list.add(product.getCoolImage());
        }
        if (product.getQualityImage() != null && product.getQualityImage().size() > 0) {
            for (final String qualityImage : product.getQualityImage()) {
                if (StringUtils.isNotEmpty(qualityImage)) {
                    list.add(qualityImage);
                }
            }
        }
        this.pictoAdapter.setUrls(list);
        // Builds the two quantity-price lines. With both a conditionning text and a weight price,
        // the top line joins them: '6 x 1L' and 1.5 per 'L' give '6 x 1L • 1.5€/L' on top and
        // '1.5€/L' below. With only one of the two, both lines show it; with neither, both are
        // empty.
        final StringBuilder sb = new StringBuilder();
        String bottomText = null;
        String conditionningText;
        if (StringUtils.isNotEmpty(product.getProductConditionning())) {
            conditionningText = product.getProductConditionning();
        } else {
            conditionningText = null;
        }
        if (product.getWeightPrice() > 0.0f) {
            bottomText = product.getWeightPrice() + "€/" + product.getWeightUnit();
        }
        if (conditionningText != null && bottomText != null) {
            conditionningText = sb.append(conditionningText).append(" • ").append(bottomText).toString();
        }
        else if (conditionningText == null) {
            if (bottomText != null) {
                conditionningText = bottomText;
            }
            else {
                conditionningText = "";
                bottomText = "";
            }
        }
        else {
            bottomText = conditionningText;
        }
        this.mQuantityPriceTextView.setText(conditionningText);
        this.mQuantityPriceBottomTextView.setText(bottomText);
        // A discount offer price above 0 with a threshold of 1 or less becomes the shown price,
        // and the unit price moves to the old-price line. One named discount image is left out of
        // this.
        if (product.getDiscountOfferPrice() > 0.0f && product.getDiscountOfferThreshold() <= 1 && !"Costco_30_40".equals(product.getDiscountImage())) {
            this.mPriceTextView.setText(StringUtils.formatPrice(product.getDiscountOfferPrice()));
            this.mOriginalPriceTextView.setText(StringUtils.formatOldPrice(product.getUnitPrice()));
        }
        else {
            this.mPriceTextView.setText(StringUtils.formatPrice(product.getUnitPrice()));
            this.mOriginalPriceTextView.setText("");
        }
        // Marketplace items override that. A positive origin price becomes the old price on both
        // lines; otherwise the plain unit price shows with no old price.
        if (product.isMarketplace()) {
            if (product.getOriginPrice() > 0.0f) {
                this.mOriginalPriceTextView.setText(StringUtils.formatOldPrice(product.getOriginPrice()));
                this.mOriginalPriceBottomTextView.setText(StringUtils.formatOldPrice(product.getOriginPrice()));
            }
            else {
                this.mPriceTextView.setText(StringUtils.formatPrice(product.getUnitPrice()));
                this.mOriginalPriceTextView.setText("");
                this.mOriginalPriceBottomTextView.setText("");
            }
        }
        // An origin hides the conditionning image set further up.
        if (StringUtils.isNotEmpty(product.getOrigin())) {
            this.mOriginView.set(product.getOrigin());
            this.mOriginView.setVisibility(View.VISIBLE);
            this.mConditionningImageView.setVisibility(View.GONE);
        }
        else {
            this.mOriginView.setVisibility(View.GONE);
        }
        // Sections are rebuilt from scratch on each redraw. Below, the layout is made visible
        // again only on a tablet with at least one section.
        if (this.mDynamicsGroupsLayout != null) {
            this.mDynamicsGroupsLayout.setVisibility(View.GONE);
        }
        this.dynamicsGroupAdapter.clearAndNotify();
        if (product.getDynamicsGroups() != null) {
            final List<DynamicsGroup> groups = new ArrayList<DynamicsGroup>();
            final DynamicsGroup productGroup = product.getProductGroup();
            // The product group gets its own view unless its text equals 'Oui', ignoring case.
            if (productGroup != null && !productGroup.getUsabelString().toString().equalsIgnoreCase("Oui")) {
                this.mProductDynamicsGroupView.setVisibility(View.VISIBLE);
                this.mProductDynamicsGroupView.setContent(productGroup.getName(), productGroup.getUsabelString().toString());
            }
            if (product.getDescriptionGroup() != null) {
                groups.add(product.getDescriptionGroup());
            }
            if (product.getMakerGroup() != null) {
                groups.add(product.getMakerGroup());
            }
            final DynamicsGroup nutritionalInformationGroup = product.getNutritionalInformationGroup();
            if (nutritionalInformationGroup != null) {
                groups.add(nutritionalInformationGroup);
            }
            // The nutrition table is rebuilt on each redraw; onGroupClicked decides whether it is
            // visible.
            if (this.mNutritionalInformationRecyclerView != null) {
                this.mNutritionalInformationRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
                this.mNutritionalInformationRecyclerView.setAdapter(new NutritionalInformationsAdapter(this.getContext(), product.getNutritionalInformations()));
            }
            // Other groups are added only when they have text, whereas the description, maker and
            // nutrition groups are added whenever present. All of them then pass through
            // filterGroupsByTitle.
            for (final DynamicsGroup dynamicsGroup : product.getOtherGroups()) {
                if (StringUtils.isNotEmpty(dynamicsGroup.getUsabelString().toString())) {
                    groups.add(dynamicsGroup);
                }
            }
            final ArrayList<DynamicsGroup> filteredGroups = this.filterGroupsByTitle(groups);
            this.dynamicsGroupAdapter.addAllAndNotify(filteredGroups);
            // On a tablet the first kept section is selected at once, which also sets the
            // current-group text and the nutrition table's visibility.
            if (UiUtils.isTablet(this.getViewContext()) && filteredGroups.size() > 0) {
                this.onGroupClicked(filteredGroups.get(0));
                this.mDynamicsGroupsLayout.setVisibility(View.VISIBLE);
            }
        }
        // The counter starts from the quantity Statics holds for this product, then its limits and
        // availability are applied.
        final int productQuantity = Statics.getProductQuantity(product);
        // The counter adds the product shown: one opened by id, scanned or refreshed replaces the one it was given.
        this.mCounterView.setProductListener(product, this::onQuantityChanged);
        this.mCounterView.setNumber(productQuantity);
        this.updateCounterAvailability(product);
        this.updateFavoriteVisibility(product);
        this.updateBrandVisibility(product);
        this.setShopName(product);
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.ProductDetails;
    }

    @Override
    public void showPrices(float unitPrice, float priceFinal) {
        // The bottom line shows the final price, plus the unit price as old price only when the
        // two differ. Example: 2.5 and 2.0 show both; 2.0 and 2.0 hide the old price.
        this.mPriceBottomTextView.setText(StringUtils.formatPrice(priceFinal));
        this.mOriginalPriceBottomTextView.setVisibility((unitPrice == priceFinal) ? View.GONE : View.VISIBLE);
        this.mOriginalPriceBottomTextView.setText(StringUtils.formatOldPrice(unitPrice));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 777 is the request code used by onScanClicked. A scanned
        // product replaces the one shown. No product shows an error and keeps the current one.
        if (requestCode == 777) {
            if (resultCode == Activity.RESULT_OK) {
                // The scan screen returns the product as the 'result' parcelable extra.
                final Product product = (Product)intent.getParcelableExtra("result");
                if (product != null) {
                    // The static gallery state is the replaced product's, so it starts again empty.
                    ProductFragment.currentImageIndex = 0;
                    ProductFragment.imageCount = 0;
                    ProductFragment.imageUrls = new ArrayList<String>();
                    this.showProduct(product);
                    this.presenter.loadProductDetails(product);
                    this.mTitleTextView.setText(R.string.product_list_search_title);
                }
                else {
                    this.showError(R.string.product_not_found);
                }
            }
        }
        // Checked for every request code, not only the scan: result code 21 sets the state of
        // bottom-bar item 2 to true on a host with navigation bars.
        if (this.getActivity() instanceof NavigationBarsBaseActivity && resultCode == 21) {
            ((NavigationBarsBaseActivity)this.getActivity()).setBottombarItemState(2, true);
        }
    }

    @OnClick({R.id.product_details_back_image_view})
    public void onBackButtonClicked() {
        // The on-screen back arrow does the same as the host's back press.
        this.getBaseActivity().onBackPressed();
    }

    @OnClick({R.id.product_details_undo_zoom})
    public void onCloseZoomButtonClicked() {
        this.mZoomLayoutView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // A new screen starts with no gallery, even when a product screen below it has one. Only
        // a fragment recreated after a configuration change keeps the static gallery state.
        if (bundle == null) {
            ProductFragment.currentImageIndex = 0;
            ProductFragment.imageCount = 0;
            ProductFragment.imageUrls = new ArrayList<String>();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Each view creation logs a content-view event to Adjust and, when a context exists, to
        // the Facebook app events logger.
        super.onCreateView(layoutInflater, viewGroup, bundle);
        Adjust.trackEvent(new AdjustEvent("whin1m"));
        if (this.getContext() != null) {
            AppEventsLogger.newLogger(this.getContext()).logEvent("fb_mobile_content_view");
        }
        // ButterKnife binds the fields above to the inflated layout, and the unbinder goes to the
        // base fragment through setUnbinder.
        this.setUnbinder(ButterKnife.bind(this, this.rootView = layoutInflater.inflate(R.layout.fragment_product_details, viewGroup, false)));
        // Store selected in preferences; updateCounterAvailability uses it to look up the
        // product's limitation.
        this.store = PreferencesHelper.getStoreSelected();
        this.setupViews();
        // Missing keys come back as a null product, a null id, false, false, an empty title and a
        // maxQuantity of 0.
        if (this.getArguments() != null) {
            this.product = (Product)this.getArguments().getParcelable("ARGS_PRODUCT");
            this.productId = this.getArguments().getString("ARGS_PRODUCT_ID");
            this.isEanId = this.getArguments().getBoolean("ARGS_IS_EAN_ID");
            this.showBarsOnDestroy = this.getArguments().getBoolean("ARGS_BOOLEAN", false);
            this.title = this.getArguments().getString("ARGS_TITLE", "");
            this.maxQuantity = this.getArguments().getInt("ARGS_MAX_QUANTITY");
        }
        // Runs again now that the title and product are read, so the title text and the counter
        // listeners use the arguments' values.
        this.setupViews();
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        // Brings back the bars setupViews hid, but only for screens opened with the flag.
        if (this.showBarsOnDestroy && this.getBaseActivity() instanceof NavigationBarsBaseActivity) {
            final NavigationBarsBaseActivity navigationBarsBaseActivity = (NavigationBarsBaseActivity)this.getBaseActivity();
            navigationBarsBaseActivity.showToolbar();
            navigationBarsBaseActivity.showBottombar();
        }
        // The presenter and the bus subscription end with the fragment, not with its view.
        final IProductPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.destroy();
        }
        final rx.Subscription subscription = this.subscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (this.getActivity() != null && !this.getActivity().isChangingConfigurations()) {
            ProductFragment.currentImageIndex = 0;
            ProductFragment.imageCount = 0;
            ProductFragment.imageUrls = new ArrayList<String>();
            this.swipeListener = null;
        }
        super.onDestroy();
    }

    /**
     * A tap on Iv1 selects the image that slot shows. With 5 or fewer images, or from index 0,
     * that is image 1. Above 5, from the last three images it is count - 4, which Iv1 holds once
     * the window stops; elsewhere Iv1 already shows the current index, so nothing changes. Example
     * with 8 images: index 6 goes to 4.
     */
    @OnClick({R.id.marketPlaceIvPreview1})
    public void onMP1Clicked() {
        if (ProductFragment.currentImageIndex != 0) {
            if (ProductFragment.imageCount > 5 && (ProductFragment.currentImageIndex == ProductFragment.imageCount - 1 || ProductFragment.currentImageIndex == ProductFragment.imageCount - 2 || ProductFragment.currentImageIndex == ProductFragment.imageCount - 3)) {
                ProductFragment.currentImageIndex = ProductFragment.imageCount - 4;
            } else if (ProductFragment.imageCount <= 5) {
                ProductFragment.currentImageIndex = 1;
            }
        } else {
            ProductFragment.currentImageIndex = 1;
        }
        this.updateMarketplaceSelection(Direction.none);
    }

    /**
     * Iv2 holds index + 1 while the window moves, and count - 3 once the index is in the last
     * four; with 5 or fewer images, or from index 0, it holds image 2. Example with 8 images:
     * index 2 goes to 3 and index 4 goes to 5.
     */
    @OnClick({R.id.marketPlaceIvPreview2})
    public void onMP2Clicked() {
        if (ProductFragment.imageCount > 5 && ProductFragment.currentImageIndex != 0) {
            if (ProductFragment.currentImageIndex == ProductFragment.imageCount - 1 || ProductFragment.currentImageIndex == ProductFragment.imageCount - 2 || ProductFragment.currentImageIndex == ProductFragment.imageCount - 3 || ProductFragment.currentImageIndex == ProductFragment.imageCount - 4) {
                ProductFragment.currentImageIndex = ProductFragment.imageCount - 3;
            } else {
                ++ProductFragment.currentImageIndex;
            }
        } else {
            ProductFragment.currentImageIndex = 2;
        }
        this.updateMarketplaceSelection(Direction.none);
    }

    /**
     * Same rule one slot further along: index + 2, count - 2 from the last four, otherwise image
     * 3. Example with 8 images: index 1 goes to 3 and index 5 goes to 6.
     */
    @OnClick({R.id.marketPlaceIvPreview3})
    public void onMP3Clicked() {
        if (ProductFragment.imageCount > 5 && ProductFragment.currentImageIndex != 0) {
            if (ProductFragment.currentImageIndex == ProductFragment.imageCount - 1 || ProductFragment.currentImageIndex == ProductFragment.imageCount - 2 || ProductFragment.currentImageIndex == ProductFragment.imageCount - 3 || ProductFragment.currentImageIndex == ProductFragment.imageCount - 4) {
                ProductFragment.currentImageIndex = ProductFragment.imageCount - 2;
            } else {
                ProductFragment.currentImageIndex += 2;
            }
        } else {
            ProductFragment.currentImageIndex = 3;
        }
        this.updateMarketplaceSelection(Direction.none);
    }

    /**
     * While the next arrow shows, meaning above 5 images with the index below count - 4, a tap
     * steps forward one image. Otherwise the end slot holds the last image, which gets selected.
     * Example with 8 images: index 3 goes to 4 and index 4 goes to 7.
     */
    @OnClick({R.id.marketPlaceIvPreviewEndExtremity})
    public void onMPEndExtremityClicked() {
        if (ProductFragment.imageCount > 5 && ProductFragment.currentImageIndex < ProductFragment.imageCount - 4) {
            ProductFragment.currentImageIndex++;
            ImageUtils.loadImage(getContext(), mProductImageView, imageUrls.get(ProductFragment.currentImageIndex));
            updateMarketplaceSelection(Direction.left);
        } else {
            ProductFragment.currentImageIndex = ProductFragment.imageCount - 1;
            updateMarketplaceSelection(Direction.none);
        }
    }

    /**
     * Above 5 images a tap steps back one image, down to 0 from index 1. With 5 or fewer images,
     * or at index 0, it selects image 0.
     */
    @OnClick({R.id.marketPlaceIvPreviewStartExtremity})
    public void onMPStartExtremityClicked() {
        if (ProductFragment.currentImageIndex >= 1 && ProductFragment.imageCount > 5) {
            ProductFragment.currentImageIndex--;
            ImageUtils.loadImage(getContext(), mProductImageView, imageUrls.get(ProductFragment.currentImageIndex));
            updateMarketplaceSelection(Direction.right);
        } else {
            ProductFragment.currentImageIndex = 0;
            updateMarketplaceSelection(Direction.none);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Opens the zoom overlay. With no gallery and a non-empty getSigmaId(), the zoom URL comes
     * from a string resource given the id's last character and the whole id: id '4521' passes '1'
     * and '4521'. With neither a gallery nor that id, there is nothing to zoom. With a gallery,
     * the current gallery image is zoomed.
     */
    @OnClick({R.id.product_details_iv_product})
    public void onProductImageClicked() {
        if (StringUtils.isNotEmpty(product.getSigmaId()) && ProductFragment.imageUrls.isEmpty()) {
            ZentaTixUtils.trackEvent("Product Images", "Thumbnails", String.valueOf(1));
            mZoomLayoutView.setVisibility(View.VISIBLE);
            String zoomImageUrl = getString(R.string.catalog_product_details_zoom_image,
                    product.getSigmaId().charAt(product.getSigmaId().length() - 1),
                    product.getSigmaId());
            String imageUrlOrDefault = product.getImageUrlOrDefault(ProductImageSize.large, zoomImageUrl);
            ImageUtils.loadImage(getContext(), this.mZoomPhotoView, imageUrlOrDefault);
        } else if (ProductFragment.imageUrls == null || ProductFragment.imageUrls.isEmpty()) {
            mZoomLayoutView.setVisibility(View.GONE);
        } else {
            ZentaTixUtils.trackEvent("Product Images", "Thumbnails", String.valueOf(1));
            mZoomLayoutView.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(getContext(), mZoomPhotoView, ProductFragment.imageUrls.get(ProductFragment.currentImageIndex));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.product_details_scan_barcode})
    public void onScanClicked() {
        // Opens the scanner in product mode; its answer arrives in onActivityResult under request
        // code 777.
        this.startActivityForResult(ScanActivity.createIntent(this.getViewContext(), ScanActivity.ScanType.PRODUCT), 777);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.injectDependencies();
        this.loadProduct();
        if (this.product != null) {
            if (this.product.isMarketplace()) {
                this.product.getMarketplaceImages().removeIf((image) -> {
                    return image.getImageSizes().equals(ProductImageSize.small) || image.getImageSizes().equals(ProductImageSize.medium);
                });
            }
            this.showProduct(this.product);
        }

        // Skipped while a live subscription exists, so a recreated view does not add a second one.
        if (this.subscription == null || this.subscription.isUnsubscribed()) {
            this.subscription = RxBus.getInstance().observe().subscribe((object) -> {
                this.handleEvent(object);
            });
        }
    }

    /**
     * Shows the shop block and the delivery block for marketplace items that have a shop name. A
     * non-empty seller id makes the shop row open the seller page; without one, the navigation
     * arrow is hidden.
     */
    public void setShopName(final Product product) {
        final String shopName = product.getShopName();
        if (shopName != null && product.isMarketplace()) {
            this.mMarketplaceShopLayout.setVisibility(View.VISIBLE);
            this.mMarketplaceShopName.setText(shopName);
            this.mDeliveryMarketplaceLayout.setVisibility(View.VISIBLE);
        }
        else {
            this.mMarketplaceShopLayout.setVisibility(View.GONE);
            this.mMarketplaceShopName.setText("");
        }
        final String sellerId = product.getSellerId();
        if (!TextUtils.isEmpty(sellerId)) {
            this.setSellerNavigation(sellerId, shopName);
        }
        else {
            this.mSellerDetailNavigationIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDeliveryModes(final List<DeliveryMethod> list) {
        // Takes the first STANDARD and the first EXPRESS method, ignoring case, and ignores any
        // other mode. Both delays give a range text, a single delay gives its one-bound text, and
        // no delay leaves the earlier text in place. Costs are formatted with two decimals, so 4.5
        // shows as 4.50, using the default locale's decimal separator.
        final boolean hasStandard = list.stream().anyMatch(deliveryMethod -> deliveryMethod.getMode().equalsIgnoreCase("STANDARD"));
        DeliveryMethod expressMethod = null;
        DeliveryMethod standardMethod;
        if (hasStandard) {
            standardMethod = list.stream().filter(deliveryMethod -> deliveryMethod.getMode().equalsIgnoreCase("STANDARD")).findFirst().get();
        }
        else {
            standardMethod = null;
        }
        final boolean hasExpress = list.stream().anyMatch(deliveryMethod -> deliveryMethod.getMode().equalsIgnoreCase("EXPRESS"));
        if (hasExpress) {
            expressMethod = list.stream().filter(deliveryMethod -> deliveryMethod.getMode().equalsIgnoreCase("EXPRESS")).findFirst().get();
        }
        if (standardMethod != null) {
            if (this.getContext() != null) {
                this.mDeliveryMode.setText(this.getContext().getString(R.string.delivery_dates_mode, standardMethod.getMode()));
            }
            if (standardMethod.getMinDelay() != null && standardMethod.getMaxDelay() != null) {
                this.mDeliveryDates.setText(this.getContext().getString(R.string.delivery_dates_days, standardMethod.getMinDelay(), standardMethod.getMaxDelay()));
            }
            else if (standardMethod.getMinDelay() != null) {
                this.mDeliveryDates.setText(this.getContext().getString(R.string.delivery_dates_days_min_only, standardMethod.getMinDelay()));
            }
            else if (standardMethod.getMaxDelay() != null) {
                this.mDeliveryDates.setText(this.getContext().getString(R.string.delivery_dates_days_max_only, standardMethod.getMaxDelay()));
            }
            this.mDeliveryPrice.setText(this.getContext().getString(R.string.formated_price, new DecimalFormat("#0.00").format(standardMethod.getCost())));
        }
        if (expressMethod != null) {
            this.mExpressDeliveryMarketplaceLayout.setVisibility(View.VISIBLE);
            if (this.getContext() != null) {
                // The express mode text is lowercased, unlike the standard one.
                this.mExpressDeliveryMode.setText(this.getContext().getString(R.string.delivery_dates_mode, expressMethod.getMode().toLowerCase()));
            }
            // Equal delays, for example 2 and 2, use the single-bound text with 2 instead of a
            // range.
            if (expressMethod.getMinDelay() != null && expressMethod.getMaxDelay() != null && !expressMethod.getMinDelay().equals(expressMethod.getMaxDelay())) {
                this.mExpressDeliveryDates.setText(this.getContext().getString(R.string.delivery_dates_days, expressMethod.getMinDelay(), expressMethod.getMaxDelay()));
            }
            else if (expressMethod.getMinDelay() != null && expressMethod.getMaxDelay() != null && expressMethod.getMinDelay().equals(expressMethod.getMaxDelay())) {
                this.mExpressDeliveryDates.setText(this.getContext().getString(R.string.delivery_dates_days_min_only, expressMethod.getMinDelay()));
            }
            else if (expressMethod.getMinDelay() != null) {
                this.mExpressDeliveryDates.setText(this.getContext().getString(R.string.delivery_dates_days_min_only, expressMethod.getMinDelay()));
            }
            else if (expressMethod.getMaxDelay() != null) {
                this.mExpressDeliveryDates.setText(this.getContext().getString(R.string.delivery_dates_days_max_only, expressMethod.getMaxDelay()));
            }
            this.mExpressDeliveryPrice.setText(this.getContext().getString(R.string.formated_price, new DecimalFormat("#0.00").format(expressMethod.getCost())));
        }
    }

    @OnClick({R.id.product_details_undo_zoom_view})
    public void onZoomViewClicked() {
    }

    /**
     * Tells which way the index moved: left after it grew (a leftward swipe or the end arrow),
     * right after it shrank, and none for a direct selection.
     */
    private enum Direction {
        left,
        right,
        none;
    }

    /**
     * Turns horizontal flings into two hooks that do nothing here; setupMarketplaceImages
     * overrides both. In this fragment the detector receives events through onNestedTouch.
     */
    public class OnSwipeTouchListenerBis implements View.OnTouchListener {
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListenerBis(Context context) {
            this.gestureDetector = new GestureDetector(context, new OnSwipeTouchListenerBis.GestureListener());
        }

        public GestureDetector getGestureDetector() {
            return this.gestureDetector;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return this.gestureDetector.onTouchEvent(motionEvent);
        }

        public void onSwipeLeft() {
        }

        public void onSwipeRight() {
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
            private GestureListener() {
            }

            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                // Either event may be null; no swipe is reported then.
                if (start == null || end == null) {
                    return false;
                }

                float deltaX = end.getX() - start.getX();
                float deltaY = end.getY() - start.getY();
                // Horizontal fling only: wider than tall, long enough and fast enough
                if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > 100.0F && Math.abs(velocityX) > 100.0F) {
                    // A positive deltaX means the finger moved right. Example: start x 300, end x
                    // 120, a small vertical change and a velocity of -900 px/s give a left swipe.
                    if (deltaX > 0.0F) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }

                    return true;
                } else {
                    return false;
                }
            }
        }
    }
}
