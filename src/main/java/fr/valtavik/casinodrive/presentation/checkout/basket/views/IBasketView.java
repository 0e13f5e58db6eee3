/*
 * Lists what the basket presenter can ask its screen to do. This includes showing the basket or
 * its empty state, a summary, options, recommendations, cart modifications, error banners, and the
 * CGV dialogs or page, and moving on to checkout.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.Option;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

public interface IBasketView extends IBaseView {
    void showErrorBanner();
    void goToCheckout();
    void showBasket(BasketAndCart basketAndCart);
    void showOptions(List<Option> options);
    /**
     * ecologyPrice is a boxed Double, so the type allows null where a primitive double would not.
     */
    void showBasketSummary(BasketAndCart basketAndCart, StoreTimeSlotEntity storeTimeSlotEntity, StoreEntity storeEntity, Double ecologyPrice, List<Product> recommendation);
    void showPendingCgvDialog();
    void hideErrorBanner();
    void clearProductIssues();
    void showEmptyBasketState();
    void showCartModifications(List<LineItem> modifiedItems, List<LineItem> deletedItems);
    void showRecommendations(List<Product> recommendations);
    void showCgvDialog();
    void showCgvPage(String html);
}
