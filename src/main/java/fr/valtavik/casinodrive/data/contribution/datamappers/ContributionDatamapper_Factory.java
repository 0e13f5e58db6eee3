/*
 * Provider for ContributionDatamapper that, on every get, asks its wrapped provider for a
 * ContributionActionDatamapper and passes it to a new mapper. As a result, that action mapper's
 * own provider decides whether the dependency is shared or freshly built.
 */
package fr.valtavik.casinodrive.data.contribution.datamappers;

import javax.inject.Provider;

public final class ContributionDatamapper_Factory implements Provider<ContributionDatamapper> {
    private final Provider<ContributionActionDatamapper> contributionActionDatamapperProvider;

    public ContributionDatamapper_Factory(
            Provider<ContributionActionDatamapper> contributionActionDatamapperProvider) {
        this.contributionActionDatamapperProvider = contributionActionDatamapperProvider;
    }

    @Override
    public ContributionDatamapper get() {
        // The dependency is resolved here at call time, not when the factory is constructed.
        return newInstance(
                contributionActionDatamapperProvider.get());
    }

    public static ContributionDatamapper_Factory create(
            Provider<ContributionActionDatamapper> contributionActionDatamapperProvider) {
        return new ContributionDatamapper_Factory(contributionActionDatamapperProvider);
    }

    public static ContributionDatamapper newInstance(
            ContributionActionDatamapper contributionActionDatamapper) {
        return new ContributionDatamapper(contributionActionDatamapper);
    }
}
