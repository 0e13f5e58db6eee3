/*
 * Declares one lookup that turns an address string into an Observable list of Address matches.
 */
package fr.valtavik.casinodrive.domain.stores.repositories;

import android.location.Address;

import java.util.List;

import rx.Observable;

public interface IMapsRepository {
  Observable<List<Address>> getLocation(String address);
}
