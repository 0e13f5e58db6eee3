/*
 * Declares what the basket screen's presenter offers its IBasketView. This covers loading and
 * refreshing the basket, changing quantities, removing items, emptying and validating the basket,
 * and the CGV popup and acceptance, plus contributions and recommendations. Current state is
 * exposed through getters: the BasketAndCart, the eco entries and the banner HTML. The online-load
 * status is exposed as LiveData that views can observe.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.presenters;

import androidx.lifecycle.LiveData;

import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.product.models.EcoCasino;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.IBasketView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;

import java.util.List;

public interface IBasketPresenter extends IBasePresenter<IBasketView> {
    void loadBasket();
    LiveData<Boolean> getIsOnlineLoaded();
    BasketAndCart getBasketAndCart();
    void resetCartModifications();
    void setBasket(BasketAndCart basketAndCart);
    void emptyBasket();
    void loadContributions();
    void validateBasket();
    void acceptCgv();
    void onItemsRemoved(List<LineItem> deletedItems);
    void loadRecommendations();
    void loadCgvPopup();
    void refreshBasket();
    void updateProductQuantity(NumberProduct product, int quantity, boolean checkProduct);
    void updateActions(boolean showProgress, boolean validateAfterLoad);
    List<EcoCasino> getEcoCasinos();
    String getContributionBannerHtml();
}
