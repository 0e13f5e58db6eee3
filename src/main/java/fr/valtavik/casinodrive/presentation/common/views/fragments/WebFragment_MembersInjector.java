/*
 * Writes the injected presenter straight into WebFragment's package-private field; it can do so
 * because it shares the fragment's package.
 */
package fr.valtavik.casinodrive.presentation.common.views.fragments;

import fr.valtavik.casinodrive.presentation.common.presenters.IWebFragmentPresenter;

public final class WebFragment_MembersInjector
{
	public static void injectPresenter(WebFragment webFragment, IWebFragmentPresenter presenter)
	{
		webFragment.presenter = presenter;
	}
}
