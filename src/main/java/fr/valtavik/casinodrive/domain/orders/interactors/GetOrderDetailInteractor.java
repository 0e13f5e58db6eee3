package fr.valtavik.casinodrive.domain.orders.interactors;

import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;

import rx.Observable;

/**
 * Loads an order by its id and emits only its items.
 **/
public class GetOrderDetailInteractor extends UseCase {

  /**
   * This instance's parameters are overwritten on every build, so sharing it with other callers
   * lets these values replace theirs.
   */
  private GetOrderByIdInteractor getOrderByIdInteractor;

  String orderId;
  String userId;

  public GetOrderDetailInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                  GetOrderByIdInteractor getOrderByIdInteractor) {
    super(threadExecutor, postExecutionThread);
    this.getOrderByIdInteractor = getOrderByIdInteractor;
  }

  @Override protected Observable createObservable() {
    // The expand value is always "All". Only the order's items are emitted, not the order itself.
    getOrderByIdInteractor.setOrderParams(userId, orderId, "All");
    return getOrderByIdInteractor.createObservable()
        .map(new rx.functions.Func1<NewOrderEntity, Object>() {
          @Override public Object call(NewOrderEntity newOrderEntity) {
            return newOrderEntity.getItems();
          }
        });
  }

  /**
   * Takes userId before orderId, the reverse of CancelOrderInteractor.setOrderParams.
   */
  public void setOrderParams(String userId, String orderId) {
    this.orderId = orderId;
    this.userId = userId;
  }

}
