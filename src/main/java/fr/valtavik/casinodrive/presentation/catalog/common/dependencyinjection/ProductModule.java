/*
 * Maps each catalog presenter interface to its concrete class: every method receives the concrete
 * presenter and returns that same object typed as the interface, so code asking for the interface
 * gets the concrete instance. The methods hold no logic and no state. The matching
 * ProductModule_*Factory classes call them through a ProductModule instance and reject a null
 * result. Each method carries @PerActivity.
 */
package fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection;

import fr.valtavik.casinodrive.presentation.catalog.express.presenters.ExpressPresenter;
import fr.valtavik.casinodrive.presentation.catalog.express.presenters.IExpressPresenter;
import fr.valtavik.casinodrive.presentation.catalog.home.presenters.CatalogHomePresenter;
import fr.valtavik.casinodrive.presentation.catalog.home.presenters.CategoriesPresenter;
import fr.valtavik.casinodrive.presentation.catalog.home.presenters.ICatalogHomePresenter;
import fr.valtavik.casinodrive.presentation.catalog.home.presenters.ICategoriesPresenter;
import fr.valtavik.casinodrive.presentation.catalog.mix.presenters.IMixPresenter;
import fr.valtavik.casinodrive.presentation.catalog.mix.presenters.MixPresenter;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.presenters.IProductPresenter;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.presenters.ProductPresenter;
import fr.valtavik.casinodrive.presentation.catalog.productlist.presenters.IProductListPresenter;
import fr.valtavik.casinodrive.presentation.catalog.productlist.presenters.ProductListPresenter;
import fr.valtavik.casinodrive.presentation.catalog.search.presenters.ISearchProductPresenter;
import fr.valtavik.casinodrive.presentation.catalog.search.presenters.SearchProductPresenter;
import fr.valtavik.casinodrive.presentation.catalog.sellerdetails.presenters.ISellerDetailPresenter;
import fr.valtavik.casinodrive.presentation.catalog.sellerdetails.presenters.SellerDetailPresenter;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.PerActivity;

/**
 * Stateless, so any instance behaves the same when handed to the factories; the bind methods are
 * package-private, and the factories can call them because they share this package.
 */
public class ProductModule {
    @PerActivity
    IExpressPresenter bindExpressPresenter(ExpressPresenter expressPresenter) {
        return expressPresenter;
    }

    @PerActivity
    IMixPresenter bindMixPresenter(MixPresenter mixPresenter) {
        return mixPresenter;
    }

    @PerActivity
    ISearchProductPresenter bindSearchProductPresenter(SearchProductPresenter searchProductPresenter) {
        return searchProductPresenter;
    }

    @PerActivity
    ISellerDetailPresenter bindSellerDetailPresenter(SellerDetailPresenter sellerDetailPresenter) {
        return sellerDetailPresenter;
    }

    @PerActivity
    ICatalogHomePresenter bindCatalogHomePresenter(CatalogHomePresenter catalogHomePresenter) {
        return catalogHomePresenter;
    }

    @PerActivity
    ICategoriesPresenter bindCategoriesPresenter(CategoriesPresenter categoriesPresenter) {
        return categoriesPresenter;
    }

    @PerActivity
    IProductListPresenter bindProductListPresenter(ProductListPresenter productListPresenter) {
        return productListPresenter;
    }

    /**
     * Because the parameter is returned unchanged, the object seen through IProductPresenter and
     * the ProductPresenter passed in are one and the same instance.
     */
    @PerActivity
    IProductPresenter bindProductPresenter(ProductPresenter productPresenter) {
        return productPresenter;
    }
}
