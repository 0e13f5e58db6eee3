/*
 * setRequestParams stores four query values, and createObservable passes them to the contribution
 * repository when the use case is executed. Each emitted list goes through GetContributionsMapper,
 * which calls processContributions. That call caches the list in Statics according to the type
 * value and picks out the salutation label. The list is then passed on unchanged.
 */
package fr.valtavik.casinodrive.domain.contribution.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.domain.contribution.repositories.IContributionRepository;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.List;

import rx.Observable;

/**
 * Fetches contributions for one store, father store, shipping condition and type, and caches the
 * list in Statics under the matching source.
 */
public class GetContributionsInteractor extends UseCase {

    private String type;
    private String fatherStoreId;
    private String storeId;
    private String shipCond;
    IContributionRepository contributionRepository;

    public GetContributionsInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IContributionRepository contributionRepository) {
        super(threadExecutor, postExecutionThread);
        this.contributionRepository = contributionRepository;
    }

    @Override
    protected Observable createObservable() {
        // The fields are read here, when getObservable runs, so setRequestParams must be called
        // before execute; later changes affect only the next execution.
        return contributionRepository.getContribution(storeId, fatherStoreId, shipCond, type).map(new GetContributionsMapper(this));
    }

    public void setRequestParams(String storeId, String fatherStoreId, String shipCond, String type) {
        this.type = type;
        this.shipCond = shipCond;
        this.storeId = storeId;
        this.fatherStoreId = fatherStoreId;
    }

    /**
     * Returns the same list object it received, after caching.
     */
    public List processContributions(List savedContributionsList) {
        storeContributions(savedContributionsList);
        return savedContributionsList;
    }

    private List storeContributions(List savedContributionsList) {
        // Only these four type values cache the list; any other type skips caching, but the
        // salutation scan below still runs.
        if (StringUtils.areEqual(type, Statics.onboardingSource)) {
            Statics.setOnBoardingContributions(savedContributionsList);
        } else if (StringUtils.areEqual(type, Statics.homeSource)) {
            Statics.setHomeContributions(savedContributionsList);
        } else if (StringUtils.areEqual(type, Statics.customerSource)) {
            Statics.setCustomerContributions(savedContributionsList);
        } else if (StringUtils.areEqual(type, Statics.checkoutSource)) {
            Statics.setCheckoutContributions(savedContributionsList);
        }

        // Each element is cast to Contribution, and every entry named Mob_LabelSalutation,
        // ignoring case, is stored, so with duplicates the last one wins; an entry whose getName
        // returns null throws here.
        for (int i = 0; i < savedContributionsList.size(); i++) {
            if (((Contribution) savedContributionsList.get(i)).getName().equalsIgnoreCase("Mob_LabelSalutation")) {
                Statics.setLabelSalutation((Contribution) savedContributionsList.get(i));
            }
        }
        return savedContributionsList;
    }
}
