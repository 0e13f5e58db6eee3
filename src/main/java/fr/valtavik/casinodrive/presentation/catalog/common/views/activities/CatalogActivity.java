/*
 * Hosts the catalog screens and picks the first fragment from the launching intent. A category id
 * opens that category's product list, a category URL opens the home fragment aimed at the category
 * found in the current catalog, and anything else opens the plain catalog home. This choice is
 * made only when there is no saved state, so re-creation adds no fragment.
 */
package fr.valtavik.casinodrive.presentation.catalog.common.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import fr.valtavik.casinodrive.domain.product.models.Catalog;
import fr.valtavik.casinodrive.presentation.catalog.home.views.fragments.CatalogHomeFragment;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.fragments.ProductListFragment;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;

/**
 * Activité hébergeant les fragments du catalogue.
 */
public class CatalogActivity extends NavigationBarsBaseActivity {

    /**
     * Crée un intent pour la classe.
     *
     * @param context Contexte.
     * @return Intent correctement initialisé pour la classe.
     */
    public static Intent createIntent(Context context) {
        // Carries no extras, so onCreate falls through to the plain catalog home.
        return new Intent(context, CatalogActivity.class);
    }

    public static Intent createIntentForUrl(Context context, String url) {
        Intent intent = new Intent(context, CatalogActivity.class);
        // Stored under the same key that onCreate reads, which sends this intent down the URL
        // branch unless a category id is also present.
        intent.putExtra("ArgsCatalogCategoryUrl", url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent extras are only read on first creation. A category id opens its product list;
        // failing that, a URL opens the matching catalog category.
        if(savedInstanceState == null && getIntent() != null && getIntent().getExtras() != null ) {
            // When both extras are present, the id wins and the URL is only forwarded to the
            // product list as its third argument.
            String productsCategoryId = getIntent().getStringExtra("ArgsCategoryId");
            String catalogCategoryUrl = getIntent().getStringExtra("ArgsCatalogCategoryUrl");
            if(productsCategoryId != null) {
                // The second argument is always null on this path.
                ProductListFragment fragment = ProductListFragment.newCategoryInstance(productsCategoryId, null, catalogCategoryUrl);
                replaceFragmentWithBackStack(fragment, ProductListFragment.TAG);
                return;
            } else if(catalogCategoryUrl != null){
                // The category can only be resolved when a current catalog is already held in
                // Statics.
                Catalog catalog = Statics.getCurrentCatalog();
                if(catalog != null) {
                    // Whatever findCategoryByUrl returns is passed to the fragment unchanged.
                    CatalogHomeFragment fragment = CatalogHomeFragment.newInstanceFromDeeplink(catalog.findCategoryByUrl(catalogCategoryUrl));
                    replaceFragmentWithBackStack(fragment, CatalogHomeFragment.TAG);
                }
                // Returns even when no catalog is available, so in that case no fragment is added
                // at all, not even the default home.
                return;
            }
        }
        // Reached when there are no extras, or when the extras hold neither key. On re-creation
        // the block is skipped, so no second home fragment is added.
        if (savedInstanceState == null) {
            CatalogHomeFragment fragment = CatalogHomeFragment.newInstance();
            replaceFragmentWithBackStack(fragment, CatalogHomeFragment.TAG);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only calls super, so a new intent to a running instance changes no fragment, and
        // getIntent() still returns the original intent.
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so the bottom bar shows item 1 with state false each time the
        // activity comes back to the front.
        setBottombarItemState(1, false);
    }

    /**
     * Nothing to set up here; fragments are chosen in onCreate.
     */
    @Override
    public void initComponents() {

    }
}
