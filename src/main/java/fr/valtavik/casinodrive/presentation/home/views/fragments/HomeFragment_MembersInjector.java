/*
 * Hands a HomeFragment its presenter by assigning the supplied IHomePresenter directly to the
 * fragment's presenter field.
 */
package fr.valtavik.casinodrive.presentation.home.views.fragments;

import fr.valtavik.casinodrive.presentation.home.presenters.IHomePresenter;

public final class HomeFragment_MembersInjector {
    public static void injectHomePresenter(HomeFragment instance, IHomePresenter homePresenter) {
        instance.presenter = homePresenter;
    }
}
