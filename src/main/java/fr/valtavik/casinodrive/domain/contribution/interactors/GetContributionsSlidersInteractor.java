/*
 * Fetches slider contributions for a store and type from the contribution repository and runs each
 * emitted list through GetContributionsSlidersMapper. The mapper calls processContributions, which
 * caches the list in Statics only when type equals Statics.homeMobSource and picks out the
 * salutation label. The list is then passed on unchanged.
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

public class GetContributionsSlidersInteractor extends UseCase {

    private String type;
    private String storeId;
    IContributionRepository contributionRepository;

    public GetContributionsSlidersInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IContributionRepository contributionRepository) {
        super(threadExecutor, postExecutionThread);
        this.contributionRepository = contributionRepository;
    }

    @Override
    protected Observable createObservable() {
        // storeId and type are read here, when getObservable runs, so setRequestParams must come
        // before execute.
        return contributionRepository.getContributionSliders(storeId, type).map(new GetContributionsSlidersMapper(this));
    }

    public void setRequestParams(String storeId, String type) {
        this.type = type;
        this.storeId = storeId;
    }

    public List processContributions(List savedContributionsList) {
        storeSliderContributions(savedContributionsList);
        return savedContributionsList;
    }

    private List storeSliderContributions(List savedContributionsList) {
        // Any other type skips caching, yet the salutation scan below still runs.
        if (StringUtils.areEqual(type, Statics.homeMobSource)) {
            Statics.setHomeMobContributions(savedContributionsList);
        }

        // Matches ignore case, a later match overwrites an earlier one, and an entry with a null
        // name throws.
        for (int i = 0; i < savedContributionsList.size(); i++) {
            if (((Contribution) savedContributionsList.get(i)).getName().equalsIgnoreCase("Mob_LabelSalutation")) {
                Statics.setLabelSalutation((Contribution) savedContributionsList.get(i));
            }
        }
        return savedContributionsList;
    }
}
