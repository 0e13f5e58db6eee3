/*
 * Creates orders from a list of OrdersCreateEntity for the selected store and the current user,
 * emitting the NewOrderEntity list returned by the orders repository. The user and the store are
 * read from preferences once, in the constructor, and kept in final fields. The order list arrives
 * through setParams and is read when createObservable runs.
 */
package fr.valtavik.casinodrive.domain.orders.interactors;

import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrdersCreateEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.ArrayList;

import rx.Observable;

public class CreateOrderInteractor extends UseCase {

  private final UserEntity user;
  private final StoreEntity store;
  private final IOrdersRepository ordersRepository;
  private ArrayList<OrdersCreateEntity> ordersCreateList;

  /**
   * Because the user and the store are captured here, an instance keeps them even if preferences
   * change later. Only the user is checked for null before use, and the list is forwarded as it
   * stands.
   */
  public CreateOrderInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                               IOrdersRepository ordersRepository) {
    super(threadExecutor, postExecutionThread);
    this.user = PreferencesHelper.getUser();
    this.store = PreferencesHelper.getStoreSelected();
    this.ordersRepository = ordersRepository;
  }

  @Override protected Observable<ArrayList<NewOrderEntity>> createObservable() {
    if(user!=null){
      return ordersRepository.createOrder(store.getStoreId(), user.getUserid(), ordersCreateList);
    } else {
      return Observable.error(new Exception("userEntity shouldn't be null"));
    }
  }

  public void setParams(ArrayList<OrdersCreateEntity> ordersCreateList) {
    this.ordersCreateList = ordersCreateList;
  }
}
