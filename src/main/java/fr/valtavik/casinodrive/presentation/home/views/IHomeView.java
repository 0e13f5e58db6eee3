/*
 * Callbacks the home presenter uses to push results to the home screen: the catalog, banners and
 * contributions, the next time slot with its store, the user, orders and loyalty, several kinds of
 * product list, HTML messages and dialogs, deeplink data, and the empty, loading and no-store
 * states.
 */
package fr.valtavik.casinodrive.presentation.home.views;

import fr.valtavik.casinodrive.data.contribution.dto.CustomData;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.contribution.models.ContributionActions;
import fr.valtavik.casinodrive.domain.product.models.Catalog;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.stores.models.InitDeeplinkEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

public interface IHomeView extends IBaseView{

    void showCatalog(Catalog catalog);

    void setBanners(List<ContributionActions> contributions);

    /**
     * Receives the time slot together with the store it belongs to, so the screen does not need to
     * look up the selected store itself.
     */
    void showNextTimeSlot(StoreTimeSlotEntity storeTimeSlotEntity, StoreEntity storeSelected);

    void showContribution(ContributionActions actions);

    void showUser(UserEntity userEntity);

    void showOrders(List<NewOrderEntity> orders);

    void showLoyalty(LoyaltyEntity loyalty);

    void showContributionDetail(ContributionActions action);

    /**
     * Unlike showProductsByCategory, this variant also carries CustomData for tracking alongside
     * the products and title.
     */
    void showProductList(List<Product> suggestions, String title, List<CustomData> trackingData);

    void showProductsByCategory(List<Product> suggestions, String title);

    /**
     * Search results arrive with the keyword that produced them and with data meant for the
     * tracking layer.
     */
    void showSearchResults(List<Product> products, String keyword, List<CustomData> dataForLayer);

    void showProducts(List<Product> products);

    /**
     * Takes the same pair of arguments as showDialog, the HTML first and then the title.
     */
    void showMessage(String html, String title);

    /**
     * Takes both the HTML content and a title.
     */
    void showDialog(String html, String title);
    void refreshProductLists();


    void showEmptyState();

    void showDeeplink(InitDeeplinkEntity initDeeplinkEntity);

    void hideLoading();

    void showNoStore();
}
