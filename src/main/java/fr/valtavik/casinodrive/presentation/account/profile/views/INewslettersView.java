/*
 * Callbacks a newsletters presenter uses to show the user, set subscription and channel toggles,
 * save, and navigate back.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views;

import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

/**
 * Newsletters view
 */
public interface INewslettersView extends IBaseView
{
    void showNewsletterUser(UserEntity userEntity);

    void setNewsletterSubscribed(Boolean isNewsletterSubscribed);

    void setEmailNewsletter(boolean isEnabled);

    void setSmsNewsletter(boolean isEnabled);

    void goBack();

    void saveNewsletters();
}
