/*
 * Mutable in-memory holder for one picking-wall id, null until a value is set.
 */
package fr.valtavik.casinodrive.data.pickingwall.repository.datasource;

public class PickingWallCacheDataStrore {

    public String pickingWallIdDeeplink;

    public PickingWallCacheDataStrore() {
    }

}
