/*
 * Builds SearchProductPresenter instances for a javax.inject Provider graph. It holds one Provider
 * per constructor dependency. Each get() call pulls a value from all four providers and constructs
 * a new presenter. create wraps the providers in a factory, and newInstance performs the plain
 * constructor call. The argument order is autocomplete, set-basket-item, contributions, then
 * update-local-basket throughout.
 */
package fr.valtavik.casinodrive.presentation.catalog.search.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.AutoCompleteInteractor;

import javax.inject.Provider;

public final class SearchProductPresenter_Factory implements Provider<SearchProductPresenter> {
	/**
	 * These providers are stored and queried on each get(), so their own scoping decides whether
	 * presenters share interactor instances.
	 */
	private final Provider<AutoCompleteInteractor> autoCompleteInteractorProvider;

	private final Provider<SetBasketItemInteractor> setBasketItemInteractorProvider;

	private final Provider<GetContributionsInteractor> getContributionsInteractorProvider;

	private final Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractorProvider;

	public SearchProductPresenter_Factory(Provider<AutoCompleteInteractor> autoCompleteInteractorProvider,
										  Provider<SetBasketItemInteractor> setBasketItemInteractorProvider,
										  Provider<GetContributionsInteractor> getContributionsInteractorProvider,
										  Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractorProvider) {
		this.autoCompleteInteractorProvider = autoCompleteInteractorProvider;
		this.setBasketItemInteractorProvider = setBasketItemInteractorProvider;
		this.getContributionsInteractorProvider = getContributionsInteractorProvider;
		this.updateLocalBasketInteractorProvider = updateLocalBasketInteractorProvider;
	}

	/**
	 * Static entry point that is equivalent to the constructor and takes the providers in the same
	 * order.
	 */
	public static SearchProductPresenter_Factory create(Provider<AutoCompleteInteractor> autoCompleteInteractorProvider,
														Provider<SetBasketItemInteractor> setBasketItemInteractorProvider,
														Provider<GetContributionsInteractor> getContributionsInteractorProvider,
														Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractorProvider) {
		return new SearchProductPresenter_Factory(autoCompleteInteractorProvider, setBasketItemInteractorProvider, getContributionsInteractorProvider, updateLocalBasketInteractorProvider);
	}

	/**
	 * Called by get() and usable directly when the four interactors are already resolved; it
	 * forwards them to the presenter constructor unchanged.
	 */
	public static SearchProductPresenter newInstance(AutoCompleteInteractor autoCompleteInteractor, SetBasketItemInteractor setBasketItemInteractor,
													 GetContributionsInteractor getContributionsInteractor,
													 UpdateLocalBasketInteractor updateLocalBasketInteractor) {
		return new SearchProductPresenter(autoCompleteInteractor, setBasketItemInteractor, getContributionsInteractor, updateLocalBasketInteractor);
	}

	/**
	 * Returns a new presenter on every call, so no presenter state is shared between two get()
	 * results.
	 */
	@Override
	public SearchProductPresenter get() {
		return newInstance(
				autoCompleteInteractorProvider.get(),
				setBasketItemInteractorProvider.get(),
				getContributionsInteractorProvider.get(),
				updateLocalBasketInteractorProvider.get()
		);
	}
}
