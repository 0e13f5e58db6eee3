/*
 * Declares no fields or methods, so instances carry nothing beyond their type.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.common.models;

public class EventUpdateQuantity {
}
