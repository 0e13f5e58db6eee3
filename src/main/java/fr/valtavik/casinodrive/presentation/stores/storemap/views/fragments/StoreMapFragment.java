/*
 * Shows stores as clustered markers on a Google Map, lets the user open one in a details panel and
 * choose it, and sends searches and selection to an injected presenter that reports back through
 * showStores and displayStore. onCreateView runs initMap, which picks a start location and adds a
 * SupportMapFragment; onMapReady then wires the ClusterManager and camera listener. onViewCreated
 * injects and binds the presenter and may ask for location permission. Each camera change goes
 * through onCameraIdle, which loads the first stores or searches the visible area. Selection,
 * filters, search text and several flags are shared through static Statics fields. The details
 * panel slides up when the layout has a SlidingUpPanelLayout and otherwise sits beside a map whose
 * width is resized.
 */
package fr.valtavik.casinodrive.presentation.stores.storemap.views.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomSearchView;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.stores.common.StoreFilter;
import fr.valtavik.casinodrive.presentation.stores.common.dependencyinjection.DaggerStoreComponent;
import fr.valtavik.casinodrive.presentation.stores.common.dependencyinjection.StoreComponent;
import fr.valtavik.casinodrive.presentation.stores.common.views.ISelectStoreView;
import fr.valtavik.casinodrive.presentation.stores.common.views.activity.StoreSelectionActivity;
import fr.valtavik.casinodrive.presentation.stores.common.views.widgets.FiltersView;
import fr.valtavik.casinodrive.presentation.stores.common.views.widgets.StoreDetailsView;
import fr.valtavik.casinodrive.presentation.stores.storemap.models.CasinoClusterItem;
import fr.valtavik.casinodrive.presentation.stores.storemap.models.CasinoClusterRenderer;
import fr.valtavik.casinodrive.presentation.stores.storemap.presenters.IStoreMapPresenter;
import fr.valtavik.casinodrive.presentation.stores.storemap.views.IStoreMapView;
import fr.valtavik.casinodrive.presentation.utils.animations.ResizeHeightAnimation;
import fr.valtavik.casinodrive.presentation.utils.animations.ResizeWidthAnimation;
import fr.valtavik.casinodrive.presentation.utils.config.ConfigHelper;
import fr.valtavik.casinodrive.presentation.utils.configdepartments.DepartmentsHelper;
import fr.valtavik.casinodrive.presentation.utils.location.LocationHelper;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.List;

/**
 * Acts as its own map-ready, panel-slide, filter-change and back-press listener, so the map, panel
 * and filter widgets all call back into this one instance.
 */
public class StoreMapFragment extends TrackingBaseFragment implements IStoreMapView, ISelectStoreView, OnMapReadyCallback, HandleBackPressed, SlidingUpPanelLayout.PanelSlideListener, FiltersView.OnFiltersChangedListener {

	public static final String TAG = StoreMapFragment.class.getSimpleName();

	@BindView(R.id.fragment_store_map_store_details_view) StoreDetailsView mStoreDetailsView;
	/**
	 * May be absent from the inflated layout; every use checks for null, and null switches the
	 * fragment to the side-by-side mode that resizes mTabletMapLayout.
	 */
	@BindView(R.id.fragment_map_sliding_view) SlidingUpPanelLayout mSlideLayout;
	@BindView(R.id.top_bar_btn_back) ImageView mBackTopBarButton;
	@BindView(R.id.top_bar_btn_right) ImageView mShowListViewTopBarButton;
	@BindView(R.id.fragment_store_map_layout) View mTabletMapLayout;
	@BindView(R.id.top_bar_title) TextView mTitleTopBarTextView;
	@BindView(R.id.fragment_store_map_search_view) CustomSearchView mSearchView;
	@BindView(R.id.fragment_store_map_dark_layer) View mDarkLayer;
	@BindView(R.id.fragment_store_map_rl_top_bar) View mTopBarView;
	@BindView(R.id.fragment_store_map_store_filterView) FiltersView mFiltersView;
	@BindView(R.id.fragment_store_map_store_btn_filters) ImageView mButtonFilter;
	@BindView(R.id.fragment_store_map_store_filters_container) View mFilterContainer;
	@BindView(R.id.fragment_store_map_store_layout_filters) View mFilterLayout;

	/**
	 * Set by Dagger in injectDependencies and unset until it runs; it stays unset when the host
	 * activity is not a BaseActivity.
	 */
	IStoreMapPresenter presenter;

	private SupportMapFragment mapFragment;
	private ClusterManager<CasinoClusterItem> clusterManager;
	private GoogleMap googleMap;
	private StoreComponent storeComponent;

	/**
	 * Zoom recorded by onCameraIdle; 0 means not yet known, and initMap then starts at zoom 10.
	 * Because the fragment instance outlives its view, a rebuilt map keeps the previous zoom.
	 */
	private float zoomLevel;
	/**
	 * False until the first camera change that onCameraIdle handles after onMapReady; that first
	 * change loads stores around lastLocation, and later changes search the visible bounds.
	 */
	private boolean cameraInitialized = false;
	/**
	 * Set by showStores just before it moves the camera to fit results, so the camera change
	 * caused by that move is skipped instead of starting another bounds search.
	 */
	private boolean boundsAnimationPending = false;

	/**
	 * Center for the starting camera and for nearby searches; setLastLocation ignores null, so
	 * once initMap sets it, it is never null again.
	 */
	private Location lastLocation;
	private Location capitalLocation;

	/**
	 * Kept across view recreation so the layout is inflated only once per fragment instance.
	 */
	private View rootView;

	public static StoreMapFragment newInstance() {
		StoreMapFragment fragment = new StoreMapFragment();
		fragment.setArguments(new Bundle());
		return fragment;
	}

	/**
	 * Sets isLockerActive before asking, so onViewCreated does not ask again while the flag stays
	 * true. Both handlers act only when the host is a StoreSelectionActivity; a failure is logged
	 * and recorded in isDeliveryActive, which onResume reads.
	 */
	private void requestLocationPermission() {
		Statics.isLockerActive = true;
		getBaseActivity().requestGeolocationPermission(new BaseActivity.OnPermissionListener() {
			@Override
			public void onPermissionNeverAskAgain() {
				if (getBaseActivity() instanceof StoreSelectionActivity) {
					((StoreSelectionActivity) getBaseActivity()).showStoreList();
				}
			}

			@Override
			public void onPermissionGranted() {
				try {
					Statics.isClickAndCollectActive = false;
					LocationHelper.requestLastKnownLocation(getContext());
					if (getBaseActivity() instanceof StoreSelectionActivity) {
						// lastLocation is already non-null here because onCreateView runs initMap
						// before onViewCreated asks for permission; a null fix leaves the previous
						// value.
						setLastLocation(LocationHelper.getLocationAndNotifyDenied(StoreMapFragment.this, true));
						Statics.isWalkerActive = true;
						presenter.searchNearby(lastLocation.getLatitude(), lastLocation.getLongitude(), false, false);
					}
				} catch (Exception e) {
					ITApplication.logException(e);
					Statics.isDeliveryActive = false;
				}
			}

			@Override
			public void onPermissionDenied() {
				try {
					Statics.isClickAndCollectActive = true;
					if (getBaseActivity() instanceof StoreSelectionActivity) {
						((StoreSelectionActivity) getBaseActivity()).showStoreList();
					}
				} catch (Exception e) {
					ITApplication.logException(e);
					// A true isDeliveryActive makes the next onResume switch to the store list.
					Statics.isDeliveryActive = true;
				}
			}
		});
	}

	/**
	 * Runs on every onResume, so each listener here is registered again each time; onPause removes
	 * the panel slide listener to keep registrations balanced.
	 */
	private void setupViews() {
		mSearchView.setOnCustomSearchViewListener(new CustomSearchView.OnCustomSearchViewListener() {
			@Override
			public void onTextChanged(String searchTerm) {
				if (StringUtils.isNullOrEmpty(searchTerm)) {
					// Clearing the text also clears the stored name that onMapReady writes back
					// into the search view.
					Statics.selectedStoreName = "";
				}
			}

			@Override
			public void onSendButtonClicked(String searchTerm) {
				// The send button ignores the typed term and searches around the current device
				// location instead.
				if (getBaseActivity() instanceof StoreSelectionActivity) {
					setLastLocation(LocationHelper.getLocationAndNotifyDenied(StoreMapFragment.this, true));
					if (lastLocation != null) {
						Statics.isWalkerActive = true;
						presenter.searchNearby(lastLocation.getLatitude(), lastLocation.getLongitude(), false, false);
					}
				}
			}

			@Override
			public void onSearchButtonClicked(String searchTerm) {
				Statics.selectedStoreName = searchTerm;
				hideKeyboard();
				// The raw term is saved for later display, but the presenter receives the
				// department name DepartmentsHelper maps it to.
				String departmentName = DepartmentsHelper.getDepartmentName(searchTerm);
				presenter.searchByStoreCode(departmentName);
			}
		});

		// On phones the details slide up as a panel; only tablets let the details view scroll.
		mStoreDetailsView.setIsSlideUpMode(!UiUtils.isTablet(getViewContext()));
		mStoreDetailsView.setScrollEnabled(UiUtils.isTablet(getViewContext()));

		if (mSlideLayout != null) {
			mSlideLayout.addPanelSlideListener(this);
			// A zero panel height hides the collapsed panel completely, and a zero fade color
			// turns off the library's own dimming, since onPanelSlide dims through mDarkLayer.
			mSlideLayout.setPanelHeight(0);
			mSlideLayout.setCoveredFadeColor(0);
			// Collapses only when nothing is selected, so a store chosen before the view was
			// rebuilt stays open until showStores selects it again.
			if (Statics.selectedStore == null) {
				mSlideLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
			}
			// Applies the offset-0 state at once so the dark layer and top bar are correct before
			// the user first drags the panel.
			onPanelSlide(null, 0);
		} else {
			// Without a slide panel, tapping the details gives the map its full width back.
			mStoreDetailsView.setOnClickListener(this::onStoreDetailsClicked);
		}

		if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
			((NavigationBarsBaseActivity) getBaseActivity()).hideToolbar();
		}

		mShowListViewTopBarButton.setImageResource(R.drawable.vue_liste);

		// Filters are kept in Statics.storeFilters across screens; onFiltersChanged writes them
		// back.
		mFiltersView.setFilters(Statics.storeFilters);
		mFiltersView.setOnFiltersChangedListener(this);
	}

	/**
	 * Picks the start center in this order: stored user coordinates, then the device location when
	 * geolocation is allowed and the host is a StoreSelectionActivity, then the configured
	 * capital. It then builds a new map fragment with that camera and waits for onMapReady.
	 */
	private void initMap() {
		capitalLocation = new Location("capital");
		capitalLocation.setLatitude(ConfigHelper.getCapitalLatitude());
		capitalLocation.setLongitude(ConfigHelper.getCapitalLongitude());

		if (lastLocation == null) {
			// A coordinate of exactly 0 is treated as unset, so a position on the equator or prime
			// meridian is skipped.
			if (Statics.userLatitude != 0 && Statics.userLongitude != 0) {
				centerMap(Statics.userLatitude, Statics.userLongitude);
			} else if (PreferencesHelper.getAllowsGeolocation() && getBaseActivity() instanceof StoreSelectionActivity) {
				setLastLocation(LocationHelper.getLocationAndNotifyDenied(this, true));
				Statics.isWalkerActive = true;
			}

			// Guarantees a non-null lastLocation before the camera is built and before onMapReady
			// dereferences it.
			if (lastLocation == null) {
				setLastLocation(capitalLocation);
			}
		} else if (Statics.userLatitude != 0 && Statics.userLongitude != 0) {
			centerMap(Statics.userLatitude, Statics.userLongitude);
		}

		CameraPosition.Builder positionBuilder = new CameraPosition.Builder();
		positionBuilder.target(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
		positionBuilder.zoom(zoomLevel == 0 ? 10.f : zoomLevel);

		CameraPosition position = positionBuilder.build();

		GoogleMapOptions options = new GoogleMapOptions();
		options.camera(position);

		mapFragment = SupportMapFragment.newInstance(options);

		// replace drops any map fragment left from an earlier view, so each view gets a fresh map
		// and a fresh onMapReady.
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.fragment_store_map_container, mapFragment);
		fragmentTransaction.commit();
		mapFragment.getMapAsync(this);
	}

	private void injectDependencies() {
		if (!(getActivity() instanceof BaseActivity)) {
			return;
		}
		BaseActivity currentActivity = (BaseActivity) getActivity();
		// The component is built and injected only once per fragment instance, even when the view
		// is recreated.
		if (storeComponent == null) {
			DaggerStoreComponent.Builder builder = DaggerStoreComponent.builder();

			builder.setApplicationComponent(currentActivity.getApplicationComponent());
			builder.setActivityModule(currentActivity.getActivityModule());

			storeComponent = builder.build();
			storeComponent.injectStoreMap(this);
		}
	}

	private void initPresenter() {
		// The view must be attached before onCheckFinished, since the presenter delivers its
		// results through it.
		presenter.setView(this);
		presenter.onCheckFinished();
	}

	/**
	 * Fits the camera to the box around every item in the tapped cluster and returns true so the
	 * click counts as handled.
	 */
	private boolean onClusterClicked(Cluster<CasinoClusterItem> cluster) {
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (CasinoClusterItem item : cluster.getItems()) {
			builder.include(item.getPosition());
		}
		LatLngBounds bounds = builder.build();

		CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 150); // 150px padding (numerical or defined in a resource)

		googleMap.animateCamera(cu);
		return true;
	}

	/**
	 * Returns true even when the item has no store entity, so the marker tap is always treated as
	 * handled.
	 */
	private boolean onClusterItemClicked(CasinoClusterItem clusterItem) {
		if (clusterItem.getStoreEntity() != null) {
			ZentaTixUtils.trackDriveView(true, clusterItem.getStoreEntity().getName());
			selectStore(clusterItem.getStoreEntity(), true);
		}
		return true;
	}

	private void onStoreDetailsClicked(View view) {
		resizeMapLayout(false, true);
	}

	private void onFilterLayoutClicked(View view) {
		onFiltersButtonClicked();
	}

	private void onFilterAnimationUpdated() {
		mFiltersView.refresh();
	}

	/**
	 * Registered as the camera change listener. Distance is measured from lastLocation, which this
	 * method does not update, so once the camera is more than 1 m from it, every later change
	 * searches again. Example first pass: cached filteredStores go to showStores with recentering,
	 * which sets boundsAnimationPending; cameraInitialized then becomes true, and the change
	 * caused by that camera move returns early.
	 */
	private void onCameraIdle(CameraPosition cameraPosition) {
		// The pending flag is only consumed once the camera is initialized; during the first pass
		// it falls through so the initial stores still load.
		if (boundsAnimationPending && cameraInitialized) {
			boundsAnimationPending = false;
			return;
		}
		Location newLocation = new Location("");
		newLocation.setLatitude(googleMap.getCameraPosition().target.latitude);
		newLocation.setLongitude(googleMap.getCameraPosition().target.longitude);

		if ((lastLocation != null && lastLocation.distanceTo(newLocation) > 1) || lastLocation == null || !cameraInitialized) {
			zoomLevel = googleMap.getCameraPosition().zoom;
			if (presenter != null) {
				if (cameraInitialized) {
					presenter.searchInBounds(googleMap.getProjection().getVisibleRegion().latLngBounds);
				} else {
					if (Statics.filteredStores != null) {
						showStores(Statics.filteredStores, true);
					} else {
						presenter.searchNearby(lastLocation.getLatitude(), lastLocation.getLongitude(), false, true);
					}
				}
			}
			cameraInitialized = true;
		}
	}

	private void onSelectButtonClicked(StoreEntity store, View view) {
		ZentaTixUtils.trackEvent("Drive_Map", "Go_Shopping", store.getName());
		presenter.setStore(store);
	}

	private void confirmStoreSelection(StoreEntity storeEntity, DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		presenter.setStore(storeEntity);
	}

	@Override
	public void displayStore(StoreEntity store) {
		mStoreDetailsView.setVisibility(View.VISIBLE);
		mStoreDetailsView.bind(store, StoreDetailsView.StoreDetailFrom.map, null);
		Statics.selectedStore = store;
	}

	/**
	 * Asks the presenter to reload the store with its distances, with the result arriving in
	 * displayStore, and points the select button at this store. Side-by-side layouts animate the
	 * resize only for cluster taps; showStores re-selects without animation.
	 */
	public void selectStore(final StoreEntity store, final boolean fromCluster) {
		presenter.loadStoreWithDistances(store.getStoreId(), store.getDistanceWithUser(), store.getDistanceWithCurrentLocation());
		mStoreDetailsView.setOnSelectButtonClickListener(view -> onSelectButtonClicked(store, view));
		if (mSlideLayout != null) {
			if (getActivity() instanceof NavigationBarsBaseActivity) {
				SlidingUpPanelLayout.LayoutParams detailsLayoutParams = (SlidingUpPanelLayout.LayoutParams) mStoreDetailsView.getLayoutParams();
				// Places the panel top so the drive button straddles the top bar edge; for
				// example, a 56 px bar and a 40 px button give 56 - 20 + 1 = 37 px.
				detailsLayoutParams.topMargin = (int) (mTopBarView.getHeight() - mStoreDetailsView.getButtonDriveHeight() / 2.f + 1);
				mStoreDetailsView.setLayoutParams(detailsLayoutParams);
			}

			// The anchor is the compact details height as a fraction of the panel; for example,
			// 300 / 1200 = 0.25, so the anchored panel shows exactly the compact details.
			mSlideLayout.setAnchorPoint(mStoreDetailsView.getSmallDetailsHeight() / (float) mSlideLayout.getHeight());
			mSlideLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
		} else {
			resizeMapLayout(true, fromCluster);
		}
	}

	@Override
	public void onPanelSlide(View view, float slideOffset) {
		if (mSlideLayout != null) {
			float maxAlpha = 1 - mSlideLayout.getAnchorPoint();
			// Alpha is 0 at the anchor point and rises linearly to 0.75 when fully expanded; for
			// example, anchor 0.4 and offset 0.7 give (0.3 * 0.75) / 0.6 = 0.375.
			float alpha = ((slideOffset - mSlideLayout.getAnchorPoint()) * 0.75f) / maxAlpha;

			if (mDarkLayer != null) {
				mDarkLayer.setAlpha(alpha);
			}

			// Past offset 0.75 the top bar switches to close mode: title and list button hidden
			// and a cancel icon on the back button.
			if (slideOffset > 0.75f) {
				mTitleTopBarTextView.setVisibility(View.GONE);
				mShowListViewTopBarButton.setVisibility(View.GONE);
				mBackTopBarButton.setImageResource(R.drawable.ic_cancel);
			} else {
				mTitleTopBarTextView.setVisibility(View.VISIBLE);
				mShowListViewTopBarButton.setVisibility(View.VISIBLE);
				mBackTopBarButton.setImageResource(R.drawable.ic_back);
			}
		}
	}

	/**
	 * Sets the map width to the display width, minus the details width when the details are shown;
	 * for example, 1280 - 400 = 880 px. The animated path takes 250 ms. It returns early when the
	 * fragment is detached.
	 */
	public void resizeMapLayout(boolean smallDetails, boolean animated) {
		if (getActivity() == null) {
			return;
		}
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int width = size.x;

		if (animated) {
			Animation anim = new ResizeWidthAnimation(mTabletMapLayout, smallDetails ? width - mStoreDetailsView.getWidth() : width);
			anim.setDuration(250);
			mTabletMapLayout.startAnimation(anim);
		} else {
			mTabletMapLayout.getLayoutParams().width = smallDetails ? width - mStoreDetailsView.getWidth() : width;
			mTabletMapLayout.requestLayout();
		}
	}

	@Override
	public void showOcadoSolution(String jsonPopupInfoData) {
		// These solution callbacks expect the host to be a StoreSelectionActivity and do nothing
		// once the fragment is detached.
		if (!isAdded()) {
			return;
		}
		if (getActivity() != null) {
			((StoreSelectionActivity) getActivity()).showOcadoDialog(jsonPopupInfoData, getFragmentManager());
		}
	}

	@Override
	public void searchAroundLastLocation() {
		if (lastLocation != null)
			presenter.searchNearby(lastLocation.getLatitude(), lastLocation.getLongitude(), false, true);
	}

	@Override
	public void showMcpSolution(String url) {
		if (!isAdded()) {
			return;
		}
		if (getActivity() != null) {
			((StoreSelectionActivity) getActivity()).showVtexDialog(url, getParentFragmentManager());
		}
	}

	@Override
	public void goToHome() {
		Statics.clearStoreSelection();
		Intent intent = HomeActivity.createIntent(getViewContext());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getBaseActivity().startActivity(intent);
		getBaseActivity().finish();
	}

	@Override
	public void showVtexSolution(String url) {
		if (!isAdded()) {
			return;
		}
		if (getActivity() != null) {
			((StoreSelectionActivity) getActivity()).showMcpDialog(url, getParentFragmentManager());
		}
	}

	@Override
	public void showStores(List<StoreEntity> stores, boolean needRecenter) {
		// Calls before onMapReady, or without a context for the cluster manager, are dropped.
		if (!isAdded() || googleMap == null || clusterManager == null) {
			return;
		}

		clusterManager.clearItems();

		for (StoreEntity store : stores) {
			// Only stores passing the current filters and not private become markers; recentering
			// below still uses every store in the list.
			if (Statics.matchesStoreFilter(store, mFiltersView.getFilters()) && !store.isPrivate()) {
				CasinoClusterItem clusterItem = new CasinoClusterItem(store, getContext());
				clusterManager.addItem(clusterItem);
			}
		}

		clusterManager.cluster();

		clusterManager.setOnClusterClickListener(cluster -> onClusterClicked(cluster));

		clusterManager.setOnClusterItemClickListener(clusterItem -> onClusterItemClicked(clusterItem));

		if (needRecenter) {
			// Each store is added together with its mirror image through lastLocation, so the box
			// stays centered on the user. For example, user (45.0, 5.0) and store (45.2, 5.1) add
			// (44.8, 4.9), giving 44.8–45.2 by 4.9–5.1, centered on 45.0, 5.0.
			LatLngBounds.Builder boundBuilder = new LatLngBounds.Builder();
			for (StoreEntity store : stores) {
				boundBuilder.include(new LatLng(store.getAddress().getLatitude(), store.getAddress().getLongitude()));
				double latitudeDelta = store.getAddress().getLatitude() - lastLocation.getLatitude();
				double longitudeDelta = store.getAddress().getLongitude() - lastLocation.getLongitude();
				boundBuilder.include(new LatLng(lastLocation.getLatitude() - latitudeDelta, lastLocation.getLongitude() - longitudeDelta));
			}
			boundBuilder.include(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
			LatLngBounds bounds = boundBuilder.build();
			boundsAnimationPending = true;

			CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 50); // 50px padding (numerical or defined in a resource)

			googleMap.moveCamera(cu);
		}

		// A selected store missing from the new results is deselected and its details closed;
		// otherwise it is selected again without animation.
		if (Statics.selectedStore != null) {
			if (!stores.contains(Statics.selectedStore)) {
				if (UiUtils.isTablet(getViewContext())) {
					resizeMapLayout(false, true);
				} else {
					if (mSlideLayout != null) {
						mSlideLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
					}
				}
				Statics.selectedStore = null;
			} else {
				selectStore(Statics.selectedStore, false);
			}
		}
	}

	@Override
	public void onMapReady(GoogleMap googleMapObject) {
		googleMap = googleMapObject;

		googleMap.setMaxZoomPreference(18);

		cameraInitialized = false;

		if (Statics.selectedStoreName != null) {
			mSearchView.setText(Statics.selectedStoreName);
		}

		if (getContext() != null) {
			clusterManager = new ClusterManager<>(getContext(), googleMap);
			clusterManager.setRenderer(new CasinoClusterRenderer(getContext(), googleMap, clusterManager));
			googleMap.setOnCameraIdleListener(clusterManager);
			googleMap.setOnMarkerClickListener(clusterManager);
			googleMap.setOnInfoWindowClickListener(clusterManager);
			googleMap.getUiSettings().setMapToolbarEnabled(false);
			googleMap.setOnCameraChangeListener(this::onCameraIdle);

			// lastLocation is non-null here because initMap always sets it before the map is
			// requested.
			googleMapObject.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude())));
		}
	}

	@Override
	public ZentaTixScreen getScreen() {
		return ZentaTixScreen.Drive;
	}

	@Override
	public void showPrivateStoreDialog(StoreEntity store) {
		new AlertDialog.Builder(getContext())
				.setCancelable(false)
				.setMessage(getString(R.string.store_map_private_store_message, store.getUsableName()))
				.setPositiveButton(R.string.store_map_private_store_yes, (dialog, which) ->
						confirmStoreSelection(store, dialog, which))
				.setNegativeButton(R.string.store_map_private_store_no, (dialog, which) -> dialog.dismiss())
				.create()
				.show();
	}

	@Override
	public void centerMap(double lat, double lng) {
		Location location = new Location("last location");
		location.setLatitude(lat);
		location.setLongitude(lng);
		setLastLocation(location);
	}

	@OnClick(R.id.top_bar_btn_back)
	public void onBackButtonClicked() {
		hideKeyboard();
		getBaseActivity().onBackPressed();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_store_map, container, false);
		}

		setUnbinder(ButterKnife.bind(this, rootView));

		initMap();

		return rootView;
	}

	@Override
	public void onDestroy() {
		// The presenter may be unset when injection was skipped.
		if (presenter != null) {
			presenter.destroy();
		}
		super.onDestroy();
	}

	@OnClick(R.id.fragment_store_map_store_btn_filters)
	public void onFiltersButtonClicked() {
		int newHeight = 0;

		if (mFilterContainer.getHeight() == 0 && getContext() != null) {
			newHeight = (int) UiUtils.convertDpToPixel(UiUtils.isLargeScreen(getContext()) ? 140 : 100, getContext());
			mButtonFilter.setImageDrawable(getContext().getDrawable(R.drawable.ic_cancel));
			mFilterLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black_25));
			mFilterLayout.setOnClickListener(this::onFilterLayoutClicked);
			mFilterLayout.setClickable(true);
		} else {
			if (getContext() != null) {
				mButtonFilter.setImageDrawable(getContext().getDrawable(R.drawable.ic_appsettings));
			}
			mFilterLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
			mFilterLayout.setOnClickListener(null);
			mFilterLayout.setClickable(false);
		}

		ResizeHeightAnimation heightAnim = new ResizeHeightAnimation(mFilterContainer, newHeight);
		heightAnim.setDuration(250);
		// Stops an unfinished resize before starting the new one.
		mFilterContainer.clearAnimation();
		mFilterContainer.startAnimation(heightAnim);

		heightAnim.setOnAnimationUpdatedListener(this::onFilterAnimationUpdated);
	}

	@OnClick(R.id.fragment_store_map_store_filters_container)
	public void onFiltersContainerClicked() {
		// Consumes clicks so they do not reach the layer below the filters.
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mSlideLayout != null)
			mSlideLayout.removePanelSlideListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		setupViews();
		if (Statics.isDeliveryActive) {
			Statics.isDeliveryActive = false;
			if (getBaseActivity() instanceof StoreSelectionActivity) {
				((StoreSelectionActivity) getBaseActivity()).showStoreList();
				return;
			}
		}

		if (presenter.isStoreListNullOrEmpty()) {
			presenter.onCheckFinished();
		}
	}

	@OnClick(R.id.top_bar_btn_right)
	public void onTopBarButtonRightClicked() {
		if (getBaseActivity() instanceof StoreSelectionActivity) {
			((StoreSelectionActivity) getBaseActivity()).showStoreList();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		injectDependencies();
		initPresenter();
		if (!Statics.isLockerActive) {
			requestLocationPermission();
		}
	}

	@Override
	public boolean onBackPressed() {
		if (mSlideLayout != null && mSlideLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
			Statics.selectedStore = null;
			mStoreDetailsView.bind(null, null, null);
			mSlideLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
			return true;
		} else if (getBaseActivity() instanceof StoreSelectionActivity) {
			((StoreSelectionActivity) getBaseActivity()).showStoreChoice();
			return true;
		}
		return false;
	}

	/**
	 * Callers pass LocationHelper results that may be null; null keeps the previous location.
	 */
	public void setLastLocation(Location lastLocation) {
		if (lastLocation != null) {
			this.lastLocation = lastLocation;
		}
	}

	@Override
	public void onFiltersChanged(List<StoreFilter.FilterType> filterTypes) {
		presenter.searchInBounds(googleMap.getProjection().getVisibleRegion().latLngBounds);
		Statics.storeFilters = filterTypes;
	}

	@Override
	public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

		// Collapsing the panel deselects the store; hiding it does not, so onBackPressed clears
		// the selection itself.
		if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
			Statics.selectedStore = null;
		}
	}
}
