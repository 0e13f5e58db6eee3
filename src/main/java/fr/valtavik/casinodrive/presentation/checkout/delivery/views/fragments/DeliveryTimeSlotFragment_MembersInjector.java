/*
 * Sets a fragment's package-visible presenter field to the supplied instance, writing it directly
 * without checking for null.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments;

import fr.valtavik.casinodrive.presentation.checkout.delivery.presenters.IDeliveryPresenter;

public final class DeliveryTimeSlotFragment_MembersInjector {
    public static void injectPresenter(DeliveryTimeSlotFragment instance, IDeliveryPresenter presenter) {
        instance.presenter = presenter;
    }
}
