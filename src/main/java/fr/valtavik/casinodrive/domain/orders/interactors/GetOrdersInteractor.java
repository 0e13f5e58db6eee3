/*
 * Lists the saved user's orders from the orders repository, filtered by the status, paging, basket
 * and expand values given to setFilters. As a side effect, each emitted list updates the
 * new-customer flag in BatchTracking and the static ZentaTixUtils.lastOrder field. These updates
 * run before downstream observers receive the list. With no saved user, the stream emits a single
 * null and nothing is updated.
 */
package fr.valtavik.casinodrive.domain.orders.interactors;

import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.util.List;

import rx.Observable;

public class GetOrdersInteractor extends UseCase<List<NewOrderEntity>> {

  private IOrdersRepository ordersRepository;

  private String status;
  /**
   * Boxed, so each may be null; all five filters go to getOrders unchanged.
   */
  private Integer start;
  private Integer count;
  private String basketId;
  private String expand;

  public GetOrdersInteractor(IThreadExecutor threadExecutor,
                             IPostExecutionThread postExecutionThread,
                             IOrdersRepository ordersRepository) {
    super(threadExecutor, postExecutionThread);
    this.ordersRepository = ordersRepository;
  }

  @Override protected Observable<List<NewOrderEntity>> createObservable() {
    UserEntity user = PreferencesHelper.getUser();
    if (user != null) {
      return ordersRepository.getOrders(user.getUserid(), status, start, count, basketId, expand)
          .doOnNext(new rx.functions.Action1<List<NewOrderEntity>>() {
            @Override
            public void call(List<NewOrderEntity> newOrderEntities) {
              // Passes true when the list holds at least one order, and false for an empty or null
              // list. lastOrder becomes the list's first element, or null for an empty or null
              // list; a list of three orders sets it to the one at index 0.
              BatchTracking.setNewCustomer(newOrderEntities != null && newOrderEntities.size() > 0);
              ZentaTixUtils.lastOrder = newOrderEntities == null || newOrderEntities.size() <= 0 ? null
                  : newOrderEntities.get(0);
            }
          });
    }
    return Observable.just(null);
  }

  public void setFilters(String status, Integer start, Integer count, String basketId, String expand) {
    this.status = status;
    this.start = start;
    this.count = count;
    this.basketId = basketId;
    this.expand = expand;
  }

}
