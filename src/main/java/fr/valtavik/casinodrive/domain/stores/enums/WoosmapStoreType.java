/*
 * Names the two kinds of lookup that GetWoosmapStoresInteractor switches on.
 */
package fr.valtavik.casinodrive.domain.stores.enums;

public enum WoosmapStoreType {
	STORES,
	CITIES
}
