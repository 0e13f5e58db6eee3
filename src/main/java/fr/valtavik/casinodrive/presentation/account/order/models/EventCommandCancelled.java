/*
 * Declares an empty class whose instances carry no data.
 */
package fr.valtavik.casinodrive.presentation.account.order.models;

public class EventCommandCancelled {

}
