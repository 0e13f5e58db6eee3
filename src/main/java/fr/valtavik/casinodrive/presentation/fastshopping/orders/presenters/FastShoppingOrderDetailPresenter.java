/*
 * Shows the lines of one past order and lets the user put those products back in the basket.
 * loadOrderDetail fetches the order's items for the stored user. OrderItemsSubscriber turns the
 * items into ids and passes them to loadProducts. ProductsSubscriber hands the fetched products to
 * the view. Progress is shown when the first request starts and hidden by whichever step ends the
 * chain, on success or on error. setView must be called before any load, because the error path
 * and every subscriber call the view field directly.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderItemEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrderDetailInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrderInvoiceInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.common.presenters.AddProductToBasketPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.views.IFastShoppingOrderDetailView;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class FastShoppingOrderDetailPresenter extends AddProductToBasketPresenter implements IFastShoppingOrderDetailPresenter {

    /**
     * Interactors used by this presenter's own request chain; the basket and contribution
     * interactors are also handed to the superclass.
     */
    private GetOrderDetailInteractor orderDetailInteractor;
    private GetProductsByIdsInteractor productsByIdsInteractor;
    private GetOrderInvoiceInteractor orderInvoiceInteractor;
    private SetBasketItemInteractor setBasketItemInteractor;
    /**
     * Null until setView runs; every subscriber and loadOrderDetail's error branch dereference it.
     */
    private IFastShoppingOrderDetailView view;

    public FastShoppingOrderDetailPresenter(GetOrderDetailInteractor orderDetailInteractor,
                                            GetProductsByIdsInteractor productsByIdsInteractor,
                                            SetBasketItemInteractor setBasketItemInteractor,
                                            GetOrderInvoiceInteractor orderInvoiceInteractor,
                                            GetContributionsInteractor getContributionsInteractor,
                                            UpdateLocalBasketInteractor updateLocalBasketInteractor)
    {
        // The basket interactor also goes to the superclass but is kept here too, so destroy can
        // unsubscribe it.
        super(setBasketItemInteractor,getContributionsInteractor,updateLocalBasketInteractor);
        this.orderDetailInteractor = orderDetailInteractor;
        this.productsByIdsInteractor = productsByIdsInteractor;
        this.orderInvoiceInteractor = orderInvoiceInteractor;
        this.setBasketItemInteractor = setBasketItemInteractor;
    }

    @Override
    public void destroy()
    {
        super.destroy();
        // The null checks let destroy run even when a constructor argument was null.
        if(orderDetailInteractor!=null)
            orderDetailInteractor.unsubscribe();
        if(orderInvoiceInteractor!=null)
            orderInvoiceInteractor.unsubscribe();
        if(productsByIdsInteractor!=null)
            productsByIdsInteractor.unsubscribe();
        if(setBasketItemInteractor!=null)
            setBasketItemInteractor.unsubscribe();
    }

    @Override
    public void addProductToBasket(Product product, int quantity, boolean displayNotification)
    {
        // Uses its own subscriber so that a successful add also calls refreshProducts on the view.
        super.addProductWithSubscriber(product,quantity,displayNotification,new BasketItemSubscriber(displayNotification));
    }

    @Override
    public void onCheckFinished()
    {
        // Inherited from the base presenter; the detail screen adds nothing to the check.
        checkVersionIfNeeded();
    }

    @Override
    public void loadOrderDetail(NewOrderEntity order)
    {
        // With no stored user the order cannot be requested, so the error is shown without
        // progress ever appearing.
        UserEntity userEntity=PreferencesHelper.getUser();
        if(userEntity!=null )
        {
            // Parameters must be set before execute, since execute reads them when the request
            // starts.
            orderDetailInteractor.setOrderParams(userEntity.getUserid(),order.getOrderId());
            orderDetailInteractor.execute(new OrderItemsSubscriber());
        }
        else
        {
            view.showError(R.string.account_order_detail_error_unknown_get);
        }
    }

    /**
     * Second step of the chain, reached only from OrderItemsSubscriber.onNext. An empty id list is
     * still sent when no item carries a product.
     */
    private void loadProducts(List<String> ids)
    {
        productsByIdsInteractor.setParameters(ids);
        productsByIdsInteractor.execute(new ProductsSubscriber());
    }

    @Override
    public void addProductsToBasket(List<NumberProduct> numberProducts)
    {
        // Bulk adds always build the subscriber with displayNotification set to true.
        super.addProductsToBasket(numberProducts,new BasketItemSubscriber(true),false);
    }

    @Override
    public void setView(IFastShoppingOrderDetailView view)
    {
        // The superclass gets the view for basket handling, and the typed copy is kept for the
        // calls specific to this screen.
        super.setView(view);
        this.view=view;
    }

    private class OrderItemsSubscriber extends DefaultSubscriber<List<NewOrderItemEntity>>
    {
        @Override
        public void onStart()
        {
            super.onStart();
            // This progress stays visible through the product request and is hidden only by
            // ProductsSubscriber or by an error.
            view.showProgress();
        }

        @Override
        public void onError(Throwable throwable)
        {
            super.onError(throwable);
            view.hideProgress();
            view.showError(R.string.account_order_detail_error_unknown_get);
        }

        @Override
        public void onNext(List<NewOrderItemEntity> orderItemEntities)
        {
            super.onNext(orderItemEntities);
            // A null list ends the chain with an error, while an empty list goes on to request
            // products with no ids.
            if(orderItemEntities!=null)
            {
                // Prefer the offer id over the product id when the item has one
                List<String> ids=new ArrayList<>();
                // Example: items with products {id A, no offer} and {id B, offer X}, plus one item
                // with no product, give the ids [A, X]. The item without a product is skipped.
                for(NewOrderItemEntity orderItemEntity:orderItemEntities)
                {
                    if(orderItemEntity.getProduct()!=null) {
                        if(orderItemEntity.getProduct().getOfferId()==null)
                            ids.add(orderItemEntity.getProduct().getId());
                        else
                            ids.add(orderItemEntity.getProduct().getOfferId());
                    }
                }
                // Progress is not hidden here because the product request continues the same
                // loading phase.
                loadProducts(ids);
            }
            else
            {
                view.hideProgress();
                view.showError(R.string.account_order_detail_error_unknown_get);
            }
        }
    }

    private class ProductsSubscriber extends DefaultSubscriber<List<Product>>
    {
        @Override
        public void onStart()
        {
            // Adds no progress call, since the order step already showed it.
            super.onStart();
        }

        @Override
        public void onError(Throwable throwable)
        {
            super.onError(throwable);
            // A failed product load hides progress and shows the same error as the first step.
            view.hideProgress();
            view.showError(R.string.account_order_detail_error_unknown_get);
        }

        @Override
        public void onNext(List<Product> products)
        {
            super.onNext(products);
            // The product list is passed to the view unchanged, with no check for null.
            view.hideProgress();
            view.showProducts(products);
        }
    }

    /**
     * Keeps the inherited success and error handling and adds a view refresh after a basket update
     * succeeds.
     */
    private class BasketItemSubscriber extends AddProductToBasketPresenter.DefaultSetBasketItemSubscriber
    {
        public BasketItemSubscriber(boolean displayNotification)
        {
            super(displayNotification);
        }

        @Override
        public void onNext(BasketAndCart basketAndCart)
        {
            super.onNext(basketAndCart);
            // Called only after the superclass has handled the new basket; a failed add never
            // reaches this refresh.
            view.refreshProducts();
        }
    }
}
