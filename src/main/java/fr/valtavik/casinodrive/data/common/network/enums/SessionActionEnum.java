/*
 * Lists three session states: valid, needing a refresh, or needing reconnection.
 */
package fr.valtavik.casinodrive.data.common.network.enums;

public enum SessionActionEnum {
    VALID,
    REFRESH,
    RECONNECT;
}
