/*
 * Drives the account address list for the signed-in user, who is read from PreferencesHelper on
 * each call. A load, an update or a delete each goes through its own interactor with its own
 * subscriber. Each subscriber shows progress on start, hides it on a result or an error, and
 * reports failure through a string resource. A successful update or delete triggers getAddresses
 * again, so the list always comes from a fresh load. The only state shared between calls is
 * selectedAddress. It is set by the view, cleared by deleteAddress, and applied and then cleared
 * by the next non-empty list.
 */
package fr.valtavik.casinodrive.presentation.account.address.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.DeleteAddressesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetAddressesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.UpdateAddressesInteractor;
import fr.valtavik.casinodrive.presentation.account.address.models.PrimaryAddressUserEntity;
import fr.valtavik.casinodrive.presentation.account.address.models.SecondaryAddressUserEntity;
import fr.valtavik.casinodrive.presentation.account.address.views.IAccountAddressView;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.List;

import retrofit2.Response;

public class AccountAddressPresenter extends DefaultPresenter implements IAccountAddressPresenter {

    private GetAddressesInteractor getAddressesInteractor;
    private UpdateAddressesInteractor updateAddressesInteractor;
    private DeleteAddressesInteractor deleteAddressesInteractor;
    
    private IAccountAddressView view;

    /**
     * Stays set until a non-empty list arrives, where it marks the entry with the same id as
     * selected. An empty or null list leaves it in place.
     */
    private AddressUserEntity selectedAddress;

    public AccountAddressPresenter(GetAddressesInteractor getAddressesInteractor,
            UpdateAddressesInteractor updateAddressesInteractor,
            DeleteAddressesInteractor deleteAddressesInteractor,
            GetContributionsInteractor getContributionsInteractor) {
        super(getContributionsInteractor);
        this.getAddressesInteractor = getAddressesInteractor;
        this.updateAddressesInteractor = updateAddressesInteractor;
        this.deleteAddressesInteractor = deleteAddressesInteractor;
    }
    
    @Override
    public void setView(IAccountAddressView view) {
        // The typed view is kept for the subscribers, which call it without a null check, so
        // setView must run before any load, update or delete.
        super.setView(view);
        this.view = view;
    }
    
    @Override
    public void destroy() {
        super.destroy();
        // Each interactor is unsubscribed so its current subscriber stops getting results once the
        // presenter is destroyed.
        if (getAddressesInteractor != null) {
            getAddressesInteractor.unsubscribe();
        }
        if (updateAddressesInteractor != null) {
            updateAddressesInteractor.unsubscribe();
        }
        if (deleteAddressesInteractor != null) {
            deleteAddressesInteractor.unsubscribe();
        }
    }

    @Override
    public void onCheckFinished() {
        // The addresses load only when checkVersionIfNeeded returns false.
        if (!checkVersionIfNeeded()) {
            getAddresses();
        }
    }

    @Override
    public void getAddresses() {
        UserEntity user = PreferencesHelper.getUser();
        if (user != null) {
            // The store id is passed as null, so the request is not limited to one store.
            getAddressesInteractor.setAddressParameters(user.getUserid(), null);
            getAddressesInteractor.execute(new AddressListSubscriber());
        } else {
            this.view.showError(R.string.account_address_error_unknown_get);
        }
    }

    @Override
    public void setSelectedAddress(AddressUserEntity addressUserEntity) {
        this.selectedAddress = addressUserEntity;
    }

    /**
     * Delete an address
     */
    @Override
    public void deleteAddress(String addressId) {
        // Clears the selection before deleting, so the reload after a successful delete leaves the
        // selected flags as the server sends them.
        this.selectedAddress = null;
        UserEntity user = PreferencesHelper.getUser();
        if (user != null) {
            deleteAddressesInteractor.setParameters(user.getUserid(), addressId);
            deleteAddressesInteractor.execute(new DeleteAddressSubscriber());
        } else {
            this.view.showError(R.string.account_address_delete_error);
        }
    }

    /**
     * Update an address
     */
    @Override
    public void updateAddress(AddressUserEntity addressUserEntity) {
        UserEntity user = PreferencesHelper.getUser();
        if (user != null) {
            // The address id used for the request is read from this entity, so it must carry the
            // id of an existing address.
            updateAddressesInteractor.setParameters(user.getUserid(), addressUserEntity);
            updateAddressesInteractor.execute(new UpdateAddressSubscriber());
        } else {
            this.view.showError(R.string.account_address_update_error);
        }
    }

    /**
     * The repository returns a Response, so a non-2xx reply arrives in onNext and not in onError.
     * Both outcomes must therefore be handled.
     */
    private class UpdateAddressSubscriber extends DefaultSubscriber<Response<Void>> {

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.account_address_update_error);
        }

        @Override
        public void onNext(Response<Void> body) {
            super.onNext(body);
            view.hideProgress();
            // With a 2xx status such as 204, the list reloads, and getAddresses shows its own
            // progress. With a status such as 400 or 500, only the update error is shown.
            if (body.isSuccessful()) {
                getAddresses();
            } else {
                view.showError(R.string.account_address_update_error);
            }
        }

    }
    
    /**
     * Follows the same steps as UpdateAddressSubscriber, but uses the delete error message for
     * both failure paths.
     */
    private class DeleteAddressSubscriber extends DefaultSubscriber<Response<Void>> {

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.account_address_delete_error);
        }

        @Override
        public void onNext(Response<Void> body) {
            super.onNext(body);
            view.hideProgress();

            // Only a 2xx status reloads the list; any other status keeps the current list and
            // shows the delete error.
            if (body.isSuccessful()) {
                getAddresses();
            } else {
                view.showError(R.string.account_address_delete_error);
            }
        }

    }

    /**
     * Marks the chosen address, converts each entry to its primary or secondary type, and hands
     * the list to the view.
     */
    private class AddressListSubscriber extends DefaultSubscriber<List<AddressUserEntity>> {

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
        
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.account_address_error_unknown_get);
        }

        @Override
        public void onNext(List<AddressUserEntity> userAddresses) {
            super.onNext(userAddresses);
            view.hideProgress();
            // A null list only hides the progress and the shown list stays as it was. An empty list
            // is shown as is. In both cases selectedAddress is kept for the next load.
            if (userAddresses != null && userAddresses.size() > 0) {
                // Entries are replaced in place with set, so the list received must be modifiable,
                // or set throws UnsupportedOperationException.
                for (int i = 0; i < userAddresses.size(); i++) {
                    
                    // selectionne l'adresse sélectionnée par l'utilisateur
                    if (selectedAddress != null) {
                        // Matches by addressId. For example, with selected id A2 and a list of A1
                        // and A2, A1 gets false and A2 gets true. Without a selection, the flags
                        // from the server are left unchanged.
                        if (userAddresses.get(i).getAddressId().equals(selectedAddress.getAddressId())) {
                            userAddresses.get(i).setSelected(true);
                        } else {
                            userAddresses.get(i).setSelected(false);
                        }
                    }

                    // converti les adresses primaire et secondaire
                    if (userAddresses.get(i).isPrimaryAddress()) {
                        // The wrapper copies isSelected, so the flag set just above carries over
                        // to the new entry.
                        userAddresses.set(i, new PrimaryAddressUserEntity(userAddresses.get(i)));
                    } else {
                        userAddresses.set(i, new SecondaryAddressUserEntity(userAddresses.get(i)));
                    }
                }
                // on réinitialise l'adresse sélectionnée à null une fois qu'on a fait l'affectation
                selectedAddress = null;
                view.showAddresses(userAddresses);
            } else if (userAddresses != null) {
                view.showAddresses(userAddresses);
            }
        }

    }
}
