/*
 * Contract for the home screen presenter bound to an IHomeView: load requests for catalog, basket,
 * next time slot, orders, bought products, loyalty, contributions, consent content and deeplink
 * data, plus actions that add a product to the basket, record consent and notification choices,
 * open a contribution and select a store.
 */
package fr.valtavik.casinodrive.presentation.home.presenters;

import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.stores.models.InitDeeplinkEntity;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;
import fr.valtavik.casinodrive.presentation.home.views.IHomeView;

public interface IHomePresenter extends IBasePresenter<IHomeView> {

    void addProductToBasket(Product product, int quantity, boolean disableLimit);

    void setRgpd(boolean isAccepted);

    void setNotifications(boolean isAccepted);

    void loadBoughtProducts();

    void loadBasket();

    void loadNextTimeSlot();

    void loadOrders(int tab);

    void loadInitDeeplink();

    void loadCatalog();

    void loadRgpdContent();

    void loadHomeContributions();

    void openContribution(String url, String contributionName, boolean isMcom, String label);

    void loadLoyalty();

    void setStore(InitDeeplinkEntity initDeeplinkEntity);
}
