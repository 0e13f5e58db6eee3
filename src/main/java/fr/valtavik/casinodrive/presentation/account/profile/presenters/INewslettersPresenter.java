package fr.valtavik.casinodrive.presentation.account.profile.presenters;

import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.presentation.account.profile.views.INewslettersView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

public interface INewslettersPresenter extends IBasePresenter<INewslettersView> {
    void updateUser(UserEntity userEntity);

    /**
     * One flag per opt-in, in the order email, SMS, personalized offers.
     */
    void setNewsletters(boolean email, boolean sms, boolean personalizedOffers);
}
