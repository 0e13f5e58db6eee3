/*
 * Cancels an order through the orders repository. It uses a user id and an order id that the
 * caller supplies through setOrderParams, rather than the user saved in preferences.
 */
package fr.valtavik.casinodrive.domain.orders.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;

import retrofit2.Response;

import rx.Observable;

public class CancelOrderInteractor extends UseCase {

  private IOrdersRepository ordersRepository;

  private String orderId;
  private String userId;

  public CancelOrderInteractor(IThreadExecutor threadExecutor,
                               IPostExecutionThread postExecutionThread,
                               IOrdersRepository ordersRepository) {
    super(threadExecutor, postExecutionThread);
    this.ordersRepository = ordersRepository;
  }

  @Override protected Observable<Response<Void>> createObservable() {
    return ordersRepository.cancelOrder(userId, orderId);
  }

  /**
   * Takes the order id first and the user id second, which is the reverse of
   * GetOrderByIdInteractor's setOrderParams. Neither value is checked, so nulls reach the
   * repository as given.
   */
  public void setOrderParams(String orderId, String userId) {
    this.userId = userId;
    this.orderId = orderId;
  }

}
