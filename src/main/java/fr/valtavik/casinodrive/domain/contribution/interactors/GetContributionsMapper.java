package fr.valtavik.casinodrive.domain.contribution.interactors;

import java.util.List;

import rx.functions.Func1;

public final class GetContributionsMapper implements Func1 {
  public final GetContributionsInteractor interactor;

  public GetContributionsMapper(GetContributionsInteractor interactor) {
    this.interactor = interactor;
  }

  /**
   * Runs the interactor's caching for its side effect and passes the same list on unchanged;
   * contributions must be a List.
   */
  @Override
  public final Object call(Object contributions) {
    List savedContributionsList = (List)contributions;
    this.interactor.processContributions(savedContributionsList);
    return savedContributionsList;
  }
}
