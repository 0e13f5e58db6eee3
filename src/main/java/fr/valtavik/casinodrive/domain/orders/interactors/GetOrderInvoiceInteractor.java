/*
 * Requests the invoice of one order for the user saved in preferences. setParams stores the order
 * id, and createObservable pairs it with the user id when it runs.
 */
package fr.valtavik.casinodrive.domain.orders.interactors;

import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import rx.Observable;

public class GetOrderInvoiceInteractor extends UseCase {

  private IOrdersRepository ordersRepository;
  private String orderId;

  public GetOrderInvoiceInteractor(IThreadExecutor threadExecutor,
                                   IPostExecutionThread postExecutionThread,
                                   IOrdersRepository ordersRepository) {
    super(threadExecutor, postExecutionThread);
    this.ordersRepository = ordersRepository;
  }

  @Override protected Observable createObservable() {
    UserEntity user = PreferencesHelper.getUser();
    // Only the user is checked, so a null order id or user id is forwarded to the repository
    // unchanged. A missing user produces an error built from a plain Throwable.
    if (user != null) {
      return ordersRepository.getOrderInvoice(user.getUserid(), orderId);
    } else {
      return Observable.error(new Throwable("UserEntity is null"));
    }
  }

  public void setParams(String orderId) {
    this.orderId = orderId;
  }
}
