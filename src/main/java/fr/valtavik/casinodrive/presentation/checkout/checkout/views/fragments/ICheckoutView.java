/*
 * Checkout screen callbacks used by the presenter: show the user, refresh advantages, toggle the
 * next step, show the earn amount.
 */
package fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments;

import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

public interface ICheckoutView extends IBaseView {

    void showUserInfo(UserEntity user);

    void refreshAdvantages();

    void setNextStepEnabled(boolean isEnabled);


    void setEarnAmount(float value);

}
