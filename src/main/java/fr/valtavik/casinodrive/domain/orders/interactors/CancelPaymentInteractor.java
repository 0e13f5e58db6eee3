/*
 * Cancels the payment of one order. setParams stores the order entity, and createObservable takes
 * the user id from preferences and the order id from that entity before calling the repository's
 * cancelPayment. A missing user, user id or order produces an error stream instead of a repository
 * call.
 */
package fr.valtavik.casinodrive.domain.orders.interactors;

import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import retrofit2.Response;

import rx.Observable;

public class CancelPaymentInteractor extends UseCase {

  private IOrdersRepository ordersRepository;

  private OrderEntity orderEntity;

  public CancelPaymentInteractor(IThreadExecutor threadExecutor,
                                 IPostExecutionThread postExecutionThread,
                                 IOrdersRepository ordersRepository) {
    super(threadExecutor, postExecutionThread);
    this.ordersRepository = ordersRepository;
  }

  @Override protected Observable<Response<Void>> createObservable() {
    UserEntity user = PreferencesHelper.getUser();
    // Only the entity is checked here, not the order id it holds. Preferences are read on every
    // call, so the user saved at that moment is the one used.
    if (user != null && user.getUserid() != null && orderEntity != null) {
      return ordersRepository.cancelPayment(user.getUserid(), orderEntity.getOrderId());
    } else {
      return Observable.error(new Exception("Missing Params"));
    }
  }

  public void setParams(OrderEntity orderEntity) {
    this.orderEntity = orderEntity;
  }

}
