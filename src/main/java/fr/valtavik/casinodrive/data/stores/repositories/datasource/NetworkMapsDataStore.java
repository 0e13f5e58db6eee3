/*
 * Geocodes a free-text address into Android Address results. The lookup runs inside an RxJava map,
 * so it happens only when the returned Observable is subscribed, on whatever thread the subscriber
 * uses.
 */
package fr.valtavik.casinodrive.data.stores.repositories.datasource;

import android.location.Address;
import android.location.Geocoder;

import fr.valtavik.casinodrive.data.common.network.RestAPI;
import fr.valtavik.casinodrive.presentation.common.ITApplication;

import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class NetworkMapsDataStore {

	private final RestAPI mRestAPI;

	public NetworkMapsDataStore(RestAPI restAPI) {
		mRestAPI = restAPI;
	}

	/**
	 * Wraps the single input string with Observable.just, so each subscription emits exactly one
	 * list or null, then completes.
	 */
	public Observable<List<Address>> getLocation(final String address) {
		return Observable.just(address).map(new Func1<String, List<Address>>() {
			@Override
			public List<Address> call(final String address) {
				Geocoder coder = new Geocoder(ITApplication.getApplication());

				try {
					// A maximum of 1 limits the returned list to at most one Address.
					return coder.getFromLocationName(address, 1);
				} catch (IOException e) {
					ITApplication.logException(e);
				}

				// An IOException is logged and emitted as a null list rather than as an onError.
				return null;
			}
		});
	}

}
