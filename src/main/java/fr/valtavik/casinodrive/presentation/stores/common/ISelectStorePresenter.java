/*
 * Empty interface with no members, implemented by SelectStorePresenter.
 */
package fr.valtavik.casinodrive.presentation.stores.common;

public interface ISelectStorePresenter {
}
