/*
 * Yields IProductPresenter instances: get() takes a ProductPresenter from
 * productPresenterProvider, and provideProductPresenter hands it to
 * ProductModule.bindProductPresenter, returning the result once it is known to be non-null.
 */
package fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.catalog.productdetails.presenters.IProductPresenter;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.presenters.ProductPresenter;

import javax.inject.Provider;

public final class ProductModule_ProvideProductPresenterFactory implements Provider<IProductPresenter> {
    private final ProductModule module;

    /**
     * Kept as a Provider so each get() asks for a presenter at that moment; whether that object is
     * fresh or shared is up to the provider passed in.
     */
    private final Provider<ProductPresenter> productPresenterProvider;

    public ProductModule_ProvideProductPresenterFactory(
            ProductModule module, Provider<ProductPresenter> productPresenterProvider) {
        this.module = module;
        this.productPresenterProvider = productPresenterProvider;
    }

    @Override
    public IProductPresenter get() {
        return provideProductPresenter(module, productPresenterProvider.get());
    }

    public static ProductModule_ProvideProductPresenterFactory create(
            ProductModule module, Provider<ProductPresenter> productPresenterProvider) {
        return new ProductModule_ProvideProductPresenterFactory(module, productPresenterProvider);
    }

    public static IProductPresenter provideProductPresenter(
            ProductModule module, ProductPresenter productPresenter) {
        // Throws NullPointerException with this message when bindProductPresenter returns null;
        // with the module shown, that happens only if a null presenter was passed in.
        return Preconditions.checkNotNull(
                module.bindProductPresenter(productPresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
