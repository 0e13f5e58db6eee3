/*
 * Map step for slider contributions: casts the emitted value to List, hands it to the interactor
 * for caching and returns the same list unchanged.
 */
package fr.valtavik.casinodrive.domain.contribution.interactors;

import java.util.List;

import rx.functions.Func1;

public final class GetContributionsSlidersMapper implements Func1 {
  public final GetContributionsSlidersInteractor interactor;

  public GetContributionsSlidersMapper(GetContributionsSlidersInteractor interactor) {
    this.interactor = interactor;
  }

  @Override
  public final Object call(Object contributions) {
    List savedContributionsList = (List)contributions;
    this.interactor.processContributions(savedContributionsList);
    return savedContributionsList;
  }
}
