/*
 * Sends the repository's callbackAtos request for one order. setParams stores the order entity and
 * the transaction id. createObservable then adds the user id read from preferences and delegates
 * to the orders repository. If any required value is missing, it returns an error stream instead,
 * and the repository is never called.
 */
package fr.valtavik.casinodrive.domain.orders.interactors;

import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import rx.Observable;

public class CallbackAtosInteractor extends UseCase {

  private IOrdersRepository ordersRepository;

  private OrderEntity orderEntity;
  private String transactionId;

  public CallbackAtosInteractor(IThreadExecutor threadExecutor,
                                IPostExecutionThread postExecutionThread,
                                IOrdersRepository ordersRepository) {
    super(threadExecutor, postExecutionThread);
    this.ordersRepository = ordersRepository;
  }

  @Override protected Observable createObservable() {
    UserEntity user = PreferencesHelper.getUser();
    // Each check guards a value that is used below. The fields are read at this moment, so
    // setParams has to be called before createObservable runs, or the stream fails with "Missing
    // Params".
    if (user != null && user.getUserid() != null && orderEntity != null && transactionId != null) {
      return ordersRepository.callbackAtos(user.getUserid(), orderEntity.getOrderId(), transactionId);
    } else {
      return Observable.error(new Exception("Missing Params"));
    }
  }

  public void setParams(OrderEntity orderEntity, String transactionId) {
    this.orderEntity = orderEntity;
    this.transactionId = transactionId;
  }

}
