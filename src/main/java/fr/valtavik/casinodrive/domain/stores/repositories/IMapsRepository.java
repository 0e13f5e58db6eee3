package fr.valtavik.casinodrive.domain.stores.repositories;

import android.location.Address;

import java.util.List;

import rx.e;

public interface IMapsRepository {
  /**
   * Looks up a free-text address; matches arrive as a list of Address.
   */
  e<List<Address>> getLocation(String address);
}
