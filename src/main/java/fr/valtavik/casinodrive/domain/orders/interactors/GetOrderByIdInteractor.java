/*
 * Fetches one order as a NewOrderEntity from the orders repository, using a user id, an order id
 * and an expand value set through setOrderParams. Unlike the callback interactors, it does not
 * read the saved user and performs no null checks, so whatever was set is forwarded as is.
 */
package fr.valtavik.casinodrive.domain.orders.interactors;

import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;

import rx.Observable;

public class GetOrderByIdInteractor extends UseCase<NewOrderEntity> {

  private IOrdersRepository ordersRepository;

  private String orderId;
  private String userId;
  private String expand;

  public GetOrderByIdInteractor(IThreadExecutor threadExecutor,
                                IPostExecutionThread postExecutionThread,
                                IOrdersRepository ordersRepository) {
    super(threadExecutor, postExecutionThread);
    this.ordersRepository = ordersRepository;
  }

  /**
   * Reads the three fields when it is called. GetOrderDetailInteractor calls this method directly
   * after setting them, which protected access allows within the same package.
   */
  @Override protected Observable<NewOrderEntity> createObservable() {
    return ordersRepository.getOrder(userId, orderId, expand);
  }

  /**
   * Argument order matches the repository call: user, order, expand. GetOrderDetailInteractor
   * calls this with expand set to "All".
   */
  public void setOrderParams(String userId, String orderId, String expand) {
    this.orderId = orderId;
    this.userId = userId;
    this.expand = expand;
  }

}
