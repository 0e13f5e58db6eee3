package fr.valtavik.casinodrive.presentation.account.home.views;

import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.users.entities.CouponEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyProgramsEntity;
import fr.valtavik.casinodrive.presentation.account.home.models.Module;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

/**
 * Account home screen contract. Each call pushes one piece of account data to the screen: modules,
 * help and social-network content, loyalty card, orders, coupons and programs.
 */
public interface IAccountHomeView extends IBaseView {

    void showModules(List<Module> modules);

    void showHelpHtml(String helpHtml);

    void showSocialNetworksHtml(String socialNetworksHtml);

    void showLoyaltyCard(LoyaltyEntity loyaltyEntity);

    void showOrders(List<NewOrderEntity> orderEntities);

    void showCoupons(List<CouponEntity> couponEntities);

    void showLoyaltyPrograms(LoyaltyProgramsEntity loyaltyProgramsEntity);

    void closeModuleFragment();
}
