/*
 * Drives the edit-profile screen. When the base presenter's check finishes it requests the stored
 * user with the "Cgvs" relation and the user's opt-ins. Other methods save the profile (optionally
 * followed by CGV validation for the selected store), add or update an address, search cities,
 * load the checkout CGV popup and switch off the SMS opt-in. Each action reads the user id from
 * PreferencesHelper, sets it on an interactor and executes that interactor with an inner
 * subscriber whose callbacks toggle progress and update the view. Because the subscribers use the
 * view field, setView must run before any action; destroy unsubscribes all nine interactors.
 */
package fr.valtavik.casinodrive.presentation.account.profile.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.data.users.entities.CgvsEntity;
import fr.valtavik.casinodrive.data.users.entities.CityEntity;
import fr.valtavik.casinodrive.data.users.entities.PreferenceEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.ValidateCGVInteractor;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.domain.user.interactors.AddAddressesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetCitiesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetOptinsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SetOptinsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SetUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.UpdateAddressesInteractor;
import fr.valtavik.casinodrive.presentation.account.profile.views.IEditProfileView;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.network.NetworkConnectivity;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class EditProfilePresenter extends DefaultPresenter implements IEditProfilePresenter {

    /**
     * Set by setView and read by every subscriber; null before that.
     */
    private IEditProfileView view;

    private GetUserInteractor getUserInteractor;
    private SetUserInteractor setUserInteractor;
    private GetCitiesInteractor getCitiesInteractor;
    private UpdateAddressesInteractor updateAddressesInteractor;
    private AddAddressesInteractor addAddressesInteractor;
    private GetOptinsInteractor getOptinsInteractor;
    private SetOptinsInteractor setOptinsInteractor;

    private final ValidateCGVInteractor validateCgvInteractor;
    /**
     * The same object passed to super in the constructor; kept here to fetch checkout
     * contributions when none are cached.
     */
    private final GetContributionsInteractor contributionsInteractor;

    public EditProfilePresenter(GetUserInteractor getUserInteractor,
                                SetUserInteractor setUserInteractor,
                                GetCitiesInteractor getCitiesInteractor,
                                ValidateCGVInteractor validateCgvInteractor,
                                GetContributionsInteractor getContributionsInteractor,
                                UpdateAddressesInteractor updateAddressesInteractor,
                                AddAddressesInteractor addAddressesInteractor,
                                GetOptinsInteractor getOptinsInteractor,
                                SetOptinsInteractor setOptinsInteractor) {
        super(getContributionsInteractor);
        this.getUserInteractor = getUserInteractor;
        this.setUserInteractor = setUserInteractor;
        this.getCitiesInteractor = getCitiesInteractor;
        this.updateAddressesInteractor = updateAddressesInteractor;
        this.addAddressesInteractor = addAddressesInteractor;
        this.validateCgvInteractor = validateCgvInteractor;
        this.contributionsInteractor = getContributionsInteractor;
        this.getOptinsInteractor = getOptinsInteractor;
        this.setOptinsInteractor = setOptinsInteractor;
    }

    @Override
    public void destroy() {
        // Unsubscribes each non-null interactor, including the contributions one shared with the
        // base class.
        if (getUserInteractor != null) {
            getUserInteractor.unsubscribe();
        }
        if (setUserInteractor != null) {
            setUserInteractor.unsubscribe();
        }
        if (getCitiesInteractor != null) {
            getCitiesInteractor.unsubscribe();
        }
        if (validateCgvInteractor != null) {
            validateCgvInteractor.unsubscribe();
        }
        if (updateAddressesInteractor != null) {
            updateAddressesInteractor.unsubscribe();
        }
        if (addAddressesInteractor != null) {
            addAddressesInteractor.unsubscribe();
        }
        if (contributionsInteractor != null) {
            contributionsInteractor.unsubscribe();
        }
        if(getOptinsInteractor != null) {
            getOptinsInteractor.unsubscribe();
        }
        if(setOptinsInteractor != null) {
            setOptinsInteractor.unsubscribe();
        }
    }

    @Override
    public void onCheckFinished() {
        if (checkVersionIfNeeded()) return;

        UserEntity userEntity = PreferencesHelper.getUser();
        if (userEntity != null) {
            // The "Cgvs" relation is requested along with the user; the whole entity is then
            // passed to showUserProfile.
            List<String> relation = new ArrayList<String>();
            relation.add("Cgvs");
            getUserInteractor.setUserParameters(userEntity.getUserid(), relation);
            getUserInteractor.execute(new GetUserSubscriber());
            // The opt-in request starts right after the user request without waiting for it, and
            // the code imposes no order on their results.
            getOptinsInteractor.setParameters(userEntity.getUserid());
            getOptinsInteractor.execute(new OptinsSubscriber());
        }
    }

    @Override
    public void setView(IEditProfileView profileView) {
        super.setView(profileView);
        this.view = profileView;
    }

    @Override
    public void addAddress(AddressUserEntity addressUserEntity) {
        UserEntity userEntity = PreferencesHelper.getUser();
        // Without a stored user no request is made and the add-address error is shown at once.
        if (userEntity != null) {
            addAddressesInteractor.setParameters(userEntity.getUserid(), addressUserEntity);
            addAddressesInteractor.execute(new AddAddressSubscriber());
        } else {
            view.showError(R.string.account_add_address_service_error);
        }
    }

    @Override
    public void loadCheckoutCgv() {
        // Contributions cached in Statics are used first. Otherwise they are fetched for the
        // selected store using its id, its father store id, the key of getShipCond() and
        // Statics.checkoutSource. With no store selected nothing happens and the view gets no
        // feedback.
        if (Statics.getCheckoutContributions() != null) {
            showCheckoutCgv(Statics.getCheckoutContributions());
        } else {
            StoreEntity storeEntity = PreferencesHelper.getStoreSelected();
            if (storeEntity != null) {
                contributionsInteractor.setRequestParams(storeEntity.getStoreId(), storeEntity.getFatherStoreId(), storeEntity.getShipCond().getKey(), Statics.checkoutSource);
                contributionsInteractor.execute(new CheckoutCgvSubscriber());
            }
        }
    }

    @Override
    public void getCities(String searchedCity) {
        // Connectivity is checked through the view's context before searching; when offline, the
        // zipcode error is shown and no request starts.
        if (NetworkConnectivity.isConnected(view.getViewContext())) {
            getCitiesInteractor.setParameters(searchedCity);
            getCitiesInteractor.execute(new GetCitiesSubscriber());
        } else {
            view.showError(R.string.account_edit_error_zipcode);
        }
    }

    @Override
    public void disableSmsOptin(UserEntity userEntity) {
        if(userEntity != null) {
            // Only the "OPTIN_SMS_ECO" key is sent, set to false, so other opt-ins are not in the
            // map; a null user sends nothing.
            Map<String, Boolean> preferenceList = new HashMap<>();
            preferenceList.put("OPTIN_SMS_ECO", Boolean.FALSE);
            setOptinsInteractor.setOptinParameters(userEntity.getUserid(), preferenceList);
            setOptinsInteractor.execute(new SmsOptinSubscriber());
        }
    }

    @Override
    public void updateUser(UserEntity userEntity, boolean validateCgvAfterUpdate) {
        // The target id comes from the stored user, and userEntity is only the payload sent with
        // it; the flag is captured by the subscriber for this request.
        UserEntity storedUserEntity = PreferencesHelper.getUser();
        if (storedUserEntity != null) {
            setUserInteractor.setUserParameters(storedUserEntity.getUserid(), userEntity);
            setUserInteractor.execute(new UpdateUserSubscriber(validateCgvAfterUpdate));
        } else {
            view.showError(R.string.account_edit_service_error);
        }
    }

    @Override
    public void updateAddress(AddressUserEntity addressUserEntity) {
        UserEntity userEntity = PreferencesHelper.getUser();
        if (userEntity != null) {
            // Same pattern as addAddress, but with the update interactor and its own error string.
            updateAddressesInteractor.setParameters(userEntity.getUserid(), addressUserEntity);
            updateAddressesInteractor.execute(new UpdateAddressSubscriber());
        } else {
            view.showError(R.string.account_update_address_service_error);
        }
    }

    /**
     * Shows the first action of the first contribution named "Mob_PopupCGV" that has at least one
     * action, then returns. For [X with 2 actions, Mob_PopupCGV with actions a1 and a2] it shows
     * a1; a null list, an empty list or no match shows cgv_loading_failed.
     */
    private void showCheckoutCgv(List<Contribution> contributionEntities) {
        if (contributionEntities != null) {
            for (Contribution contribution : contributionEntities) {
                if (contribution.getActions() != null && contribution.getActions().size() > 0 && StringUtils.areEqual(contribution.getName(), "Mob_PopupCGV")) {
                    view.showContributions(contribution.getActions().get(0));
                    return;
                }
            }
        }
        view.showError(R.string.cgv_loading_failed);
    }

    /**
     * Success texts go through showError just as errors do, followed by showProfileSaved; the two
     * address helpers below follow the same pattern.
     */
    private void onProfileUpdated() {
        view.showError(R.string.account_edit_service_success);
        view.showProfileSaved();
    }

    private void onAddressUpdated() {
        view.showError(R.string.account_edit_update_address_service_success);
        view.showProfileSaved();
    }

    private void onAddressAdded() {
        view.showError(R.string.account_edit_add_address_service_success);
        view.showProfileSaved();
    }

    /**
     * Both a null list and an error end in showCities(null), so the view gets the same value in
     * both cases.
     */
    private class GetCitiesSubscriber extends DefaultSubscriber<List<CityEntity>> {

        @Override
        public void onNext(List<CityEntity> cityEntities) {
            super.onNext(cityEntities);

            view.hideProgress();
            if (cityEntities != null) {
                view.showCities(cityEntities);
            } else {
                view.showCities(null);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            view.hideProgress();
            view.showCities(null);
        }

        @Override
        public void onStart() {
            super.onStart();

            // Progress is shown on start and hidden in both onNext and onError, so every path
            // clears it.
            view.showProgress();
        }

    }

    /**
     * A null user or an error shows the load error and closes the screen.
     */
    private class GetUserSubscriber extends DefaultSubscriber<UserEntity> {

        @Override
        public void onNext(UserEntity userEntity) {
            super.onNext(userEntity);

            view.hideProgress();
            if (userEntity != null) {
                view.showUserProfile(userEntity);
            } else {
                view.showError(R.string.account_edit_get_service_error);
                view.close();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            view.hideProgress();
            view.showError(R.string.account_edit_get_service_error);
            view.close();
        }

        @Override
        public void onStart() {
            super.onStart();

            view.showProgress();
        }

    }

    private class UpdateUserSubscriber extends DefaultSubscriber<UserEntity> {

        /**
         * Captured per request so that each save remembers whether CGV validation must follow.
         */
        private boolean validateCgvAfterUpdate;

        public UpdateUserSubscriber(boolean validateCgvAfterUpdate) {
            this.validateCgvAfterUpdate = validateCgvAfterUpdate;
        }

        @Override
        public void onNext(UserEntity userEntity) {
            super.onNext(userEntity);

            view.hideProgress();
            if (userEntity != null) {
                // Only the first name, last name, title and address from the response are copied
                // into the stored user before it is saved back; every other stored field, the id
                // included, stays as it was.
                UserEntity loggedUserEntity = PreferencesHelper.getUser();
                if (loggedUserEntity != null) {
                    loggedUserEntity.setFirstname(userEntity.getFirstname());
                    loggedUserEntity.setLastname(userEntity.getLastname());
                    loggedUserEntity.setTitle(userEntity.getTitle());
                    loggedUserEntity.setAddress(userEntity.getAddress());
                    PreferencesHelper.setUser(loggedUserEntity);
                }
                // With the flag set, the success message waits for ValidateCgvSubscriber; if no
                // store is selected, neither validation nor a success message follows, although
                // the profile was saved.
                if (validateCgvAfterUpdate) {
                    StoreEntity store = PreferencesHelper.getStoreSelected();
                    if (store != null) {
                        // Validation uses the key of the selected store's getSaleCond().
                        validateCgvInteractor.setParams(store.getSaleCond().getKey());
                        validateCgvInteractor.execute(new ValidateCgvSubscriber());
                    }
                } else {
                    onProfileUpdated();
                }
            } else {
                // A null entity from the server is treated as a failed save, and the stored user
                // is left unchanged.
                view.showError(R.string.account_edit_service_error);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            view.hideProgress();
            // On error the stored user is not touched and no CGV validation starts.
            view.showError(R.string.account_edit_service_error);
        }

        @Override
        public void onStart() {
            super.onStart();

            view.showProgress();
        }

    }

    /**
     * Any result counts as success, a null or empty list included; only onError shows
     * cgv_dialog_error, and by then the profile update has already been applied.
     */
    private class ValidateCgvSubscriber extends DefaultSubscriber<List<CgvsEntity>> {

        @Override
        public void onNext(List<CgvsEntity> cgvsEntityList) {
            super.onNext(cgvsEntityList);

            view.hideProgress();
            onProfileUpdated();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            view.hideProgress();
            view.showError(R.string.cgv_dialog_error);
        }

        @Override
        public void onStart() {
            super.onStart();

            view.showProgress();
        }

    }

    private class UpdateAddressSubscriber extends DefaultSubscriber<Response<Void>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            view.hideProgress();
            view.showError(R.string.account_update_address_service_error);
        }

        @Override
        public void onStart() {
            super.onStart();

            view.showProgress();
        }

        @Override
        public void onNext(Response<Void> response) {
            super.onNext(response);

            view.hideProgress();
            // isSuccessful accepts any 2xx status; any other status shows the same error as a
            // failed call.
            if (response.isSuccessful()) {
                onAddressUpdated();
            } else {
                view.showError(R.string.account_update_address_service_error);
            }
        }

    }

    private class CheckoutCgvSubscriber extends DefaultSubscriber<List<Contribution>> {

        @Override
        public void onNext(List<Contribution> contributions) {
            super.onNext(contributions);

            view.hideProgress();
            // The fetched list is only displayed, not stored in Statics here, so the next call
            // fetches again unless something else caches it.
            showCheckoutCgv(contributions);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            view.hideProgress();
            // An error is turned into a null list, so showCheckoutCgv shows cgv_loading_failed.
            showCheckoutCgv(null);
        }

        @Override
        public void onStart() {
            super.onStart();

            view.showProgress();
        }

    }

    private class AddAddressSubscriber extends DefaultSubscriber<Response<Void>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            view.hideProgress();
            view.showError(R.string.account_add_address_service_error);
        }

        @Override
        public void onStart() {
            super.onStart();

            view.showProgress();
        }

        @Override
        public void onNext(Response<Void> response) {
            super.onNext(response);

            view.hideProgress();
            // Same 2xx rule as the update subscriber, with the add-address success and error
            // strings.
            if (response.isSuccessful()) {
                onAddressAdded();
            } else {
                view.showError(R.string.account_add_address_service_error);
            }
        }

    }

    /**
     * Shows no progress and ignores errors, so a failed opt-in load leaves the SMS switch
     * untouched.
     */
    private class OptinsSubscriber extends DefaultSubscriber<List<PreferenceEntity>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(List<PreferenceEntity> preferences) {
            super.onNext(preferences);

            if(preferences != null) {
                for(PreferenceEntity preference : preferences) {
                    // Each entry named "OPTIN_SMS_ECO" updates the switch, so with duplicates the
                    // last one wins; entries with other names are skipped.
                    if(StringUtils.areEqual(preference.getName(), "OPTIN_SMS_ECO")) {
                        view.setSmsOptinEnabled(preference.isEnabled());
                    }
                }
            }
        }
    }

    private class SmsOptinSubscriber extends DefaultSubscriber<List<PreferenceEntity>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // The request only ever disables the SMS opt-in, so on failure the switch is set back
            // to enabled before the error is shown.
            view.setSmsOptinEnabled(true);
            view.showError(R.string.account_edit_service_error);
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(List<PreferenceEntity> preferences) {
            super.onNext(preferences);

            // On success the switch follows what the server returns for "OPTIN_SMS_ECO", not the
            // value that was sent.
            if(preferences != null) {
                for(PreferenceEntity preference : preferences) {
                    if(StringUtils.areEqual(preference.getName(), "OPTIN_SMS_ECO")) {
                        view.setSmsOptinEnabled(preference.isEnabled());
                    }
                }
            }
        }
    }
}
