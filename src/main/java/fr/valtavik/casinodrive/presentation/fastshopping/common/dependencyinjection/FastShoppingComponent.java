/*
 * Declares the injector for the fast-shopping screens, carrying the PerActivity scope annotation.
 * It extends ActivityComponent and adds one inject method per fragment type, and each method fills
 * the given fragment in place.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.common.dependencyinjection;

import fr.valtavik.casinodrive.presentation.common.dependencyinjection.PerActivity;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ActivityComponent;
import fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.views.fragments.FastShoppingBoughtProductsFragment;
import fr.valtavik.casinodrive.presentation.fastshopping.common.views.fragments.FastShoppingFragment;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.views.fragments.FastShoppingOrderDetailFragment;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.views.fragments.FastShoppingOrderFragment;

@PerActivity
public interface FastShoppingComponent extends ActivityComponent {
  /**
   * Callers pass a fragment that is already constructed; the component sets its presenter and
   * returns nothing.
   */
  void injectOrderFragment(FastShoppingOrderFragment fragment);

  void injectBoughtProductsFragment(FastShoppingBoughtProductsFragment fragment);

  void injectOrderDetailFragment(FastShoppingOrderDetailFragment fragment);

  void injectFastShoppingFragment(FastShoppingFragment fragment);
}
