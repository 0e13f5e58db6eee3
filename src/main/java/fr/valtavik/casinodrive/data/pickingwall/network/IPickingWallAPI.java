/*
 * Retrofit definition of the call that fetches a picking-wall cart by id with GET cart/{uuid} and
 * emits the parsed PickingWallEntity.
 */
package fr.valtavik.casinodrive.data.pickingwall.network;

import fr.valtavik.casinodrive.data.pickingwall.entities.PickingWallEntity;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface IPickingWallAPI
{
    @GET("cart/{uuid}")
    Observable<PickingWallEntity> getPickingProducts(@Path("uuid") String uuid);
}
