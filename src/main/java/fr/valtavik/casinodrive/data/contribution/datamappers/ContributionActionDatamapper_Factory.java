/*
 * Provider that builds a ContributionActionDatamapper on each get call, taking a ProductDataMapper
 * from the wrapped provider at that moment. The static create method builds the factory from a
 * provider, and newInstance builds the mapper directly.
 */
package fr.valtavik.casinodrive.data.contribution.datamappers;

import fr.valtavik.casinodrive.data.product.datamappers.ProductDataMapper;

import javax.inject.Provider;

public final class ContributionActionDatamapper_Factory implements Provider<ContributionActionDatamapper> {
    private final Provider<ProductDataMapper> productDataMapperProvider;

    public ContributionActionDatamapper_Factory(Provider<ProductDataMapper> productDataMapperProvider) {
        this.productDataMapperProvider = productDataMapperProvider;
    }

    @Override
    public ContributionActionDatamapper get() {
        // This builds a new mapper on every call, and no instance is cached here.
        return newInstance(productDataMapperProvider.get());
    }

    public static ContributionActionDatamapper_Factory create(Provider<ProductDataMapper> productDataMapperProvider) {
        return new ContributionActionDatamapper_Factory(productDataMapperProvider);
    }

    public static ContributionActionDatamapper newInstance(ProductDataMapper productDataMapper) {
        return new ContributionActionDatamapper(productDataMapper);
    }
}
