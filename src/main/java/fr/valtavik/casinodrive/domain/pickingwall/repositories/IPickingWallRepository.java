/*
 * Contract for loading a picking wall entity by id as an Observable, and for storing and reading
 * back a single deeplink picking-wall id.
 */
package fr.valtavik.casinodrive.domain.pickingwall.repositories;

import fr.valtavik.casinodrive.data.pickingwall.entities.PickingWallEntity;

import rx.Observable;

public interface IPickingWallRepository {

    String getDeeplinkPickingWallId();

    Observable<PickingWallEntity> getPickingWall(String pickingwallId);

    void setDeeplinkPickingWallId(String pickingwallId);

}
