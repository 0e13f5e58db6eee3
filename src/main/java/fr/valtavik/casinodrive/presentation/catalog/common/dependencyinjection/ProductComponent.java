/*
 * Declares the injection entry points for the catalog screens: each void method takes one already
 * created fragment and lets the dependency graph fill that fragment's injected members. It extends
 * ActivityComponent, so everything that interface exposes is reachable here too, and it carries
 * @PerActivity, so scoped bindings are kept for the life of one component instance.
 */
package fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection;

import fr.valtavik.casinodrive.presentation.catalog.express.views.fragments.ExpressFragment;
import fr.valtavik.casinodrive.presentation.catalog.home.views.fragments.CatalogHomeFragment;
import fr.valtavik.casinodrive.presentation.catalog.home.views.fragments.CategoriesFragment;
import fr.valtavik.casinodrive.presentation.catalog.mix.views.MixFragment;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.fragments.ProductFragment;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.fragments.ProductListFragment;
import fr.valtavik.casinodrive.presentation.catalog.search.views.fragments.SearchProductFragment;
import fr.valtavik.casinodrive.presentation.catalog.sellerdetails.views.SellerDetailFragment;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.PerActivity;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ActivityComponent;

@PerActivity
public interface ProductComponent extends ActivityComponent {
    /**
     * These methods set members on the fragment passed in and return nothing, so call the matching
     * one before the fragment reads any injected field.
     */
    void injectMixFragment(MixFragment mixFragment);
    void injectExpressFragment(ExpressFragment expressFragment);
    void injectProductListFragment(ProductListFragment productListFragment);
    void injectSellerDetailFragment(SellerDetailFragment sellerDetailFragment);
    void injectCatalogHomeFragment(CatalogHomeFragment catalogHomeFragment);
    void injectSearchProductFragment(SearchProductFragment searchProductFragment);
    void injectCategoriesFragment(CategoriesFragment categoriesFragment);
    void injectProductFragment(ProductFragment productFragment);
}
