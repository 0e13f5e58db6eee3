package fr.valtavik.casinodrive.domain.orders.interactors;

import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;

import rx.Observable;

/**
 * Fetches a single order. The ids are passed to the repository exactly as set, with no null
 * checks.
 */
public class GetOrderByIdInteractor extends UseCase<NewOrderEntity> {

  private IOrdersRepository ordersRepository;

  private String orderId;
  private String userId;
  private String storeId;

  public GetOrderByIdInteractor(IThreadExecutor threadExecutor,
                                IPostExecutionThread postExecutionThread,
                                IOrdersRepository ordersRepository) {
    super(threadExecutor, postExecutionThread);
    this.ordersRepository = ordersRepository;
  }

  @Override protected Observable<NewOrderEntity> createObservable() {
    return ordersRepository.getOrder(userId, orderId, storeId);
  }

  /**
   * Argument order matches the repository call: user, order, store. GetOrderDetailInteractor calls
   * this with the store set to "All".
   */
  public void setOrderParams(String userId, String orderId, String storeId) {
    this.orderId = orderId;
    this.userId = userId;
    this.storeId = storeId;
  }

}
