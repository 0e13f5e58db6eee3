/*
 * Drives the account home screen: it loads loyalty data, loyalty programs, coupons, orders and
 * help or social-network content, and pushes each result to an IAccountHomeView. Each fetch runs
 * through an interactor with a private subscriber class that updates the view on success or error.
 * Contribution lists are read from Statics when present, otherwise fetched for the selected store.
 * setView must be called before any load, because every subscriber dereferences view, and destroy
 * unsubscribes all interactors.
 */
package fr.valtavik.casinodrive.presentation.account.home.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderSecondStatusEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.CouponEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyProgramsEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrdersInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetCouponsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetLoyaltyInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetLoyaltyProgramsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SignOutUserInteractor;
import fr.valtavik.casinodrive.presentation.account.home.models.Module.Builder;
import fr.valtavik.casinodrive.presentation.account.home.models.Module.Type;
import fr.valtavik.casinodrive.presentation.account.home.views.IAccountHomeView;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountHomePresenter extends DefaultPresenter implements IAccountHomePresenter {

  private final GetContributionsInteractor contributionsInteractor;
  private final GetLoyaltyInteractor loyaltyInteractor;
  private final GetCouponsInteractor couponsInteractor;
  private final GetOrdersInteractor ordersInteractor;
  private final SignOutUserInteractor signOutInteractor;
  private final GetLoyaltyProgramsInteractor loyaltyProgramsInteractor;
  /**
   * Kept as the typed home view in addition to the base class's copy, so subscribers can call the
   * home-specific methods.
   */
  private IAccountHomeView view;

  public AccountHomePresenter(SignOutUserInteractor signOutUserInteractor, GetContributionsInteractor contributionsInteractor, GetLoyaltyInteractor loyaltyInteractor, GetCouponsInteractor couponsInteractor, GetOrdersInteractor ordersInteractor, GetLoyaltyProgramsInteractor loyaltyProgramsInteractor) {
    super(contributionsInteractor);
    this.signOutInteractor = signOutUserInteractor;
    this.contributionsInteractor = contributionsInteractor;
    this.loyaltyInteractor = loyaltyInteractor;
    this.couponsInteractor = couponsInteractor;
    this.ordersInteractor = ordersInteractor;
    this.loyaltyProgramsInteractor = loyaltyProgramsInteractor;
  }

  /**
   * Each interactor is null-checked before unsubscribing, so destroy tolerates a presenter built
   * with missing dependencies.
   */
  @Override
  public void destroy() {
    super.destroy();
    if (signOutInteractor != null) {
      signOutInteractor.unsubscribe();
    }
    if (contributionsInteractor != null) {
      contributionsInteractor.unsubscribe();
    }
    if (loyaltyInteractor != null) {
      loyaltyInteractor.unsubscribe();
    }
    if (couponsInteractor != null) {
      couponsInteractor.unsubscribe();
    }
    if (ordersInteractor != null) {
      ordersInteractor.unsubscribe();
    }
    if (loyaltyProgramsInteractor != null) {
      loyaltyProgramsInteractor.unsubscribe();
    }
  }

  /**
   * With no cached contributions and no selected store nothing is requested and the view gets no
   * callback; with a cached list the help HTML is shown without any network call.
   */
  @Override
  public void loadHelpContent() {
    if (Statics.getCustomerContributions() != null) {
      showHelpContent(Statics.getCustomerContributions());
    } else {
      StoreEntity store = PreferencesHelper.getStoreSelected();
      if (store != null) {
        // The store's ship condition is dereferenced without a check, so a selected store must
        // carry one.
        contributionsInteractor.setRequestParams(store.getStoreId(), store.getFatherStoreId(), store.getShipCond().getKey(), Statics.customerSource);
        contributionsInteractor.execute(new HelpContributionSubscriber());
      }
    }
  }

  /**
   * Runs only when checkVersionIfNeeded returns false; loyalty and loyalty programs are then
   * always requested, and the loyalty result is what triggers module building.
   */
  @Override
  public void onCheckFinished() {
    if (!checkVersionIfNeeded()) {
      if (Statics.getCustomerContributions() != null) {
        handleContributions(Statics.getCustomerContributions());
      } else {
        StoreEntity store = PreferencesHelper.getStoreSelected();
        if (store != null) {
          contributionsInteractor.setRequestParams(store.getStoreId(), store.getFatherStoreId(), store.getShipCond().getKey(), Statics.customerSource);
          contributionsInteractor.execute(new ContributionsSubscriber());
        }
      }
      loyaltyInteractor.execute(new LoyaltySubscriber());
      loyaltyProgramsInteractor.execute(new LoyaltyProgramsSubscriber());
      if (Statics.getCustomerContributions() != null) {
        // Social-network content follows the same cache-or-fetch rule as help content, but goes
        // through its own subscriber.
        showSocialNetworksContent(Statics.getCustomerContributions());
      } else {
        StoreEntity store = PreferencesHelper.getStoreSelected();
        if (store != null) {
          contributionsInteractor.setRequestParams(store.getStoreId(), store.getFatherStoreId(), store.getShipCond().getKey(), Statics.customerSource);
          contributionsInteractor.execute(new SocialNetworksSubscriber());
        }
      }
    }
  }

  @Override
  public void signOut() {
    signOutInteractor.execute(new DefaultSubscriber<>());
  }

  @Override
  public void setView(IAccountHomeView view) {
    super.setView(view);
    this.view = view;
  }

  private void handleContributions(List<Contribution> contributions) {
  }

  /**
   * Builds the tile list from the saved user and store. Example: a signed-in user with a loyalty
   * card and a selected store gets loyalty, shop, list, shipments, promo, profile; a signed-out
   * phone user with no store gets only notConnected.
   */
  private void updateModules(boolean hasLoyalty) {
    Builder moduleBuilder = new Builder();

    StoreEntity storeSelected = PreferencesHelper.getStoreSelected();
    UserEntity user = PreferencesHelper.getUser();

    if (user != null) {
      if (hasLoyalty) {
        moduleBuilder.addType(Type.loyalty);
      } else {
        moduleBuilder.addType(Type.addLoyalty);
      }
    }
    if (storeSelected != null) {
      moduleBuilder.addType(Type.shop);
    }
    if (user != null) {
      moduleBuilder.addType(Type.list);
      moduleBuilder.addType(Type.shipments);
      moduleBuilder.addType(Type.promo);
      moduleBuilder.addType(Type.profile);
    } else {
      // The notConnected tile is skipped on tablets and when the view has no context.
      if (view.getViewContext() != null) {
        if (!UiUtils.isTablet(view.getViewContext())) {
          moduleBuilder.addType(Type.notConnected);
        }
      }
    }
    view.showModules(moduleBuilder.build());
    // Coupons and orders are refreshed after every module rebuild, so each loyalty result also
    // reloads them.
    couponsInteractor.execute(new CouponsSubscriber());
    List<String> statusList = new ArrayList<>();
    statusList.add(OrderSecondStatusEntity.AccepteVendeur.getKey());
    statusList.add(OrderSecondStatusEntity.ExpedierVendeur.getKey());
    statusList.add(OrderSecondStatusEntity.PreparationVendeur.getKey());
    statusList.add(OrderSecondStatusEntity.Expe.getKey());
    statusList.add(OrderSecondStatusEntity.PrepAtt.getKey());
    statusList.add(OrderSecondStatusEntity.PrepEncrs.getKey());
    statusList.add(OrderSecondStatusEntity.Prep.getKey());
    statusList.add(OrderSecondStatusEntity.PrepPart.getKey());
    // Produces one comma-separated filter with the AttValid key first, then the eight keys above
    // in list order, with no trailing comma.
    StringBuilder status = new StringBuilder();
    status.append(OrderSecondStatusEntity.AttValid.getKey());
    for (String itStatus : statusList) {
      status.append(",");
      status.append(itStatus);
    }
    ordersInteractor.setFilters(status.toString(), null, null, null, null);
    ordersInteractor.execute(new OrdersSubscriber());
  }

  private void showSocialNetworksContent(List<Contribution> contributions) {
    // Only the first contribution with the matching name and at least one action is used; if none
    // matches, the view is left unchanged.
    if (contributions != null && contributions.size() > 0) {
      for (Contribution contribution : contributions) {
        if (StringUtils.areEqual(contribution.getName(), "Mob_ReseauxSociaux") &&
                contribution.getActions() != null &&
                contribution.getActions().size() > 0) {
          view.showSocialNetworksHtml(contribution.getActions().get(0).getHtmlContent());
          return;
        }
      }
    }
  }

  /**
   * Unlike the social-network case, a missing or unmatched help contribution shows an error
   * message.
   */
  private void showHelpContent(List<Contribution> contributions) {
    if (contributions != null && contributions.size() > 0) {
      for (Contribution contribution : contributions) {
        if (StringUtils.areEqual(contribution.getName(), "Mob_Aide") &&
            contribution.getActions() != null &&
            contribution.getActions().size() > 0) {
          view.showHelpHtml(contribution.getActions().get(0).getHtmlContent());
          return;
        }
      }
    }
    view.showError(R.string.account_home_help_module_loading_failed);
  }

  private class OrdersSubscriber extends DefaultSubscriber<List<NewOrderEntity>> {

    @Override
    public void onStart() {
      super.onStart();
    }

    @Override
    public void onNext(List<NewOrderEntity> orders) {
      super.onNext(orders);
      // Both branches pass the same value; a null list reaches showOrders as null, the same as on
      // error.
      if (orders != null) {
        view.showOrders(orders);
      } else {
        view.showOrders(null);
      }
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      view.showOrders(null);
    }
  }

  private class CouponsSubscriber extends DefaultSubscriber<List<CouponEntity>> {

    @Override
    public void onStart() {
      super.onStart();
    }

    @Override
    public void onNext(List<CouponEntity> coupons) {
      super.onNext(coupons);
      // A null coupon list and a failed request both reach showCoupons as null.
      if (coupons != null) {
        view.showCoupons(coupons);
      } else {
        view.showCoupons(null);
      }
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      view.showCoupons(null);
    }
  }

  private class ContributionsSubscriber extends DefaultSubscriber<List<Contribution>> {

    @Override
    public void onNext(List<Contribution> contributions) {
      super.onNext(contributions);
      // Hands the list to handleContributions, whose body is empty, so this result changes nothing
      // on screen.
      handleContributions(contributions);
    }
  }

  private class LoyaltySubscriber extends DefaultSubscriber<LoyaltyEntity> {

    @Override
    public void onStart() {
      super.onStart();
      view.showProgress();
    }

    @Override
    public void onNext(LoyaltyEntity loyalty) {
      super.onNext(loyalty);
      // The progress indicator is hidden before the isAdded check, so it is cleared even when the
      // fragment has gone.
      view.hideProgress();
      if (!view.isAdded()) {
        return;
      }
      // Modules are built from the fresh result first; when it is null but a card was saved
      // earlier, they are rebuilt with loyalty and the saved card is shown.
      updateModules(loyalty != null);
      if (loyalty != null) {
        view.showLoyaltyCard(loyalty);
        // A fetched card is saved so later empty or failed loads can still show it.
        PreferencesHelper.setLoyalty(loyalty);
      } else {
        if (PreferencesHelper.getLoyalty() != null) {
          updateModules(true);
          view.showLoyaltyCard(PreferencesHelper.getLoyalty());
        } else {
          view.showLoyaltyCard(null);
        }
      }
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      view.hideProgress();
      if (!view.isAdded()) {
        return;
      }
      // On failure the saved card, if any, keeps the loyalty tile; otherwise the add-card tile is
      // offered.
      if (PreferencesHelper.getLoyalty() != null) {

        updateModules(true);
        view.showLoyaltyCard(PreferencesHelper.getLoyalty());
      } else {

        updateModules(false);
        view.showLoyaltyCard(null);
      }
    }
  }

  private class LoyaltyProgramsSubscriber extends DefaultSubscriber<List<LoyaltyProgramsEntity>> {

    @Override
    public void onStart() {
      super.onStart();
      view.showProgress();
    }

    @Override
    public void onNext(List<LoyaltyProgramsEntity> loyaltyPrograms) {
      super.onNext(loyaltyPrograms);
      view.hideProgress();
      if (!view.isAdded()) {
        return;
      }
      LoyaltyProgramsEntity programsEntity = null;
      if (loyaltyPrograms != null) {
        // The loop does not stop at a match, so if several programs share this id the last one is
        // kept.
        for (LoyaltyProgramsEntity programs : loyaltyPrograms) {
          if (programs.getId().equals("ABOCMAX")) {
            programsEntity = programs;
          }
        }
        // Tracking records whether the program was found, and the view receives that program or
        // null.
        BatchTracking.trackLoyaltyProgram(programsEntity != null);
        view.showLoyaltyPrograms(programsEntity);
      } else {

        view.showLoyaltyPrograms(null);
      }
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      view.hideProgress();
      if (!view.isAdded()) {
        return;
      }
      view.showLoyaltyPrograms(null);
    }
  }

  private class SocialNetworksSubscriber extends DefaultSubscriber<List<Contribution>> {

    @Override
    public void onStart() {
      super.onStart();
    }

    @Override
    public void onNext(List<Contribution> contributions) {
      super.onNext(contributions);
      showSocialNetworksContent(contributions);
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      // On error the method is called with null, which passes its list check and leaves the view
      // unchanged.
      showSocialNetworksContent(null);
    }
  }

  private class HelpContributionSubscriber extends DefaultSubscriber<List<Contribution>> {
    @Override
    public void onStart() {
      super.onStart();
      view.showProgress();
    }

    @Override
    public void onNext(List<Contribution> contributions) {
      super.onNext(contributions);
      view.hideProgress();
      showHelpContent(contributions);
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      view.hideProgress();
      // Passing null makes showHelpContent show its loading error, so a failed fetch always gives
      // visible feedback.
      showHelpContent(null);
    }
  }
}
