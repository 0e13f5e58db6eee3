/*
 * Keeps a queue of sync tasks persisted through PreferencesHelper and runs them one at a time
 * against the domain interactors, publishing results on the RxBus. addTask loads the stored queue,
 * merges the new request into the last entry when its parameters allow it, or appends a one-action
 * entry, then saves the queue back. startProcessing reloads the queue and dispatches its head;
 * dispatchTask chooses the interactor from the entry's action key and executes it with a
 * subscriber. Each subscriber's success or error callback ends in processNext, which drops the
 * head, saves the queue and dispatches the next entry, except that a catalog update first chains a
 * catalog load. The processing flag and currentTasks are shared by all of these paths.
 */
package fr.valtavik.casinodrive.presentation.utils.sync;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.product.interactors.AutoCompleteInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.CheckUpdateCatalogInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCatalogInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCategoryInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;
import fr.valtavik.casinodrive.domain.product.models.Catalog;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.models.ProductSearchAutoComplete;
import fr.valtavik.casinodrive.presentation.catalog.common.models.EventAutoCompleteSearch;
import fr.valtavik.casinodrive.presentation.catalog.common.models.EventCatalog;
import fr.valtavik.casinodrive.presentation.catalog.common.models.EventCategory;
import fr.valtavik.casinodrive.presentation.catalog.common.models.EventProduct;
import fr.valtavik.casinodrive.presentation.catalog.common.models.EventProductSearch;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.executors.RxBus;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.EventUpdateQuantity;
import fr.valtavik.casinodrive.presentation.utils.network.NetworkConnectivity;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.sync.models.CheckCatalogUpdatesTaskParameters;
import fr.valtavik.casinodrive.presentation.utils.sync.models.GetItemWithIdTaskParameters;
import fr.valtavik.casinodrive.presentation.utils.sync.models.GetItemWithIdsTaskParameters;
import fr.valtavik.casinodrive.presentation.utils.sync.models.RequestTaskParameters;
import fr.valtavik.casinodrive.presentation.utils.sync.models.SYNC_ACTION;
import fr.valtavik.casinodrive.presentation.utils.sync.models.SearchTermTaskParameters;
import fr.valtavik.casinodrive.presentation.utils.sync.models.SetBasketItemDoneTaskParameters;
import fr.valtavik.casinodrive.presentation.utils.sync.models.SetBasketItemQuantityTaskParameters;
import fr.valtavik.casinodrive.presentation.utils.sync.models.TaskList;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SyncWorker implements ISyncWorker {

    /**
     * True from startProcessing until processNext finds nothing left; it stops a second chain from
     * starting and sets the merge threshold used in addTask.
     */
    private boolean processing;
    /**
     * In-memory copy of the persisted queue; while processing, its first entry is the task in
     * flight, and it is removed only once that task ends.
     */
    TaskList currentTasks;
    TaskList pendingTasks =
            new TaskList(new ArrayDeque<LinkedHashMap<SYNC_ACTION, RequestTaskParameters>>());

    private final SetBasketItemInteractor setBasketItemInteractor;
    private final CheckUpdateCatalogInteractor checkUpdateCatalogInteractor;
    private final GetCatalogInteractor getCatalogInteractor;
    private final AutoCompleteInteractor autoCompleteInteractor;
    private final GetCategoryInteractor getCategoryInteractor;
    private final GetProductsByIdsInteractor getProductsByIdsInteractor;

    private ArrayDeque<TaskList> tasks = new ArrayDeque<>();

    /**
     * The interactors are single instances reused for every task, so each dispatch configures one
     * right before executing it, and the one-task-at-a-time chain keeps two tasks from
     * reconfiguring the same interactor concurrently.
     */
    @Inject
    public SyncWorker(TaskEngine engine,
                      SetBasketItemInteractor setBasketItemInteractor,
                      CheckUpdateCatalogInteractor checkUpdateCatalogInteractor,
                      GetCatalogInteractor getCatalogInteractor,
                      AutoCompleteInteractor autoCompleteInteractor,
                      GetCategoryInteractor getCategoryInteractor,
                      GetProductsByIdsInteractor getProductsByIdsInteractor) {
        this.setBasketItemInteractor = setBasketItemInteractor;
        this.checkUpdateCatalogInteractor = checkUpdateCatalogInteractor;
        this.getCatalogInteractor = getCatalogInteractor;
        this.autoCompleteInteractor = autoCompleteInteractor;
        this.getCategoryInteractor = getCategoryInteractor;
        this.getProductsByIdsInteractor = getProductsByIdsInteractor;
    }

    /**
     * Advances the queue after the head task has finished, failed or been skipped. Example: queue
     * [A, B] with A done becomes [B], which is saved and then dispatched; queue [B] with B done
     * becomes [], which is saved and processing ends. When currentTasks is null or already empty,
     * nothing is removed and processing simply ends.
     */
    private void processNext() {

        // Remove processed task
        if (currentTasks != null
                && currentTasks.getTaskList() != null
                && !currentTasks.getTaskList().isEmpty()) {

            // The finished entry is removed before anything else, so the next entry becomes
            // peekFirst.
            currentTasks.getTaskList().removeFirst();
            // Saving after each removal keeps a finished task from being run again when the queue
            // is later reloaded from preferences.
            PreferencesHelper.setSyncTasks(currentTasks);

            // Process next on the list
            if (currentTasks.getTaskList() != null
                    && !currentTasks.getTaskList().isEmpty()) {
                dispatchTask(currentTasks.getTaskList().peekFirst());

                // If list empty
            } else {
                // Save current task to PreferenceHelper
                PreferencesHelper.setSyncTasks(currentTasks);
                Timber.d("### SyncWorker : STOP PROCESSING (no more task)");

                // Clearing the flag lets the next startProcessing call start a new chain and
                // lowers addTask's merge threshold back to one entry.
                processing = false;
            }

            // If list to process is empty
        } else {
            Timber.d("### SyncWorker : STOP PROCESSING (no task list)");
            processing = false;
        }
    }

    /**
     * Runs one queue entry. Actions are checked in a fixed order, and the first key whose value
     * has the expected parameter type wins; instanceof is false for a null or mismatched value, so
     * such a key is passed over. Asynchronous branches return and leave advancing to their
     * subscriber. Branches that cannot run, the done marker, and entries with no recognised action
     * call processNext directly, so the entry is removed without any retry.
     */
    private void dispatchTask(LinkedHashMap<SYNC_ACTION, RequestTaskParameters> task) {

        // A null entry comes from peekFirst on an empty queue; processNext then finds nothing to
        // remove and ends processing.
        if (task == null) {
            processNext();
            return;
        }

        // Declare all tasks
        RequestTaskParameters requestTaskParameter = task.get(SYNC_ACTION.SET_BASKET_ITEM_QUANTITY);
        if (requestTaskParameter instanceof SetBasketItemQuantityTaskParameters) {
            SetBasketItemQuantityTaskParameters parameters = (SetBasketItemQuantityTaskParameters) requestTaskParameter;
            // The line item list comes from the parameters, which may already hold several merged
            // requests.
            setBasketItemInteractor.configure(parameters.getLineItemList(),
                    true, true);
            setBasketItemInteractor.execute(new SyncWorker.UpdateBasketSubscriber());
            return;
        }

        requestTaskParameter = task.get(SYNC_ACTION.CHECK_CATALOG_UPDATES);
        if (requestTaskParameter instanceof CheckCatalogUpdatesTaskParameters) {
            CheckCatalogUpdatesTaskParameters parameters = (CheckCatalogUpdatesTaskParameters) requestTaskParameter;
            checkUpdateCatalogInteractor.configure(parameters.getStoreId(), parameters.getFatherStoreId());
            checkUpdateCatalogInteractor.execute(new SyncWorker.UpdateCatalogSubscriber());
            return;
        }

        requestTaskParameter = task.get(SYNC_ACTION.AUTOCOMPLETE_SEARCH);
        if (requestTaskParameter instanceof SearchTermTaskParameters) {
            SearchTermTaskParameters parameters = (SearchTermTaskParameters) requestTaskParameter;

            // The selected store supplies the father store id and the ship condition key; with no
            // store selected, the search entry is dropped and the queue moves on.
            StoreEntity selectedStore = PreferencesHelper.getStoreSelected();

            if (selectedStore != null) {
                autoCompleteInteractor.configure(selectedStore.getFatherStoreId(),
                        selectedStore.getShipCond().getKey(),
                        parameters.getSearchTerm());
                autoCompleteInteractor.execute(new SyncWorker.AutoCompleteSubscriber(parameters.getSearchTerm()));
            } else {
                processNext();
            }
            return;
        }

        requestTaskParameter = task.get(SYNC_ACTION.GET_CATEGORY);
        if (requestTaskParameter instanceof GetItemWithIdTaskParameters) {
            GetItemWithIdTaskParameters parameters = (GetItemWithIdTaskParameters) requestTaskParameter;

            // Category and product lookups run only when a store is selected; otherwise the entry
            // is dropped through processNext.
            StoreEntity selectedStore = PreferencesHelper.getStoreSelected();

            if (selectedStore != null) {
                getCategoryInteractor.setCategoryId(parameters.getId(), false);
                getCategoryInteractor.execute(new CategorySubscriber());
            } else {
                processNext();
            }
            return;
        }

        requestTaskParameter = task.get(SYNC_ACTION.GET_PRODUCT);
        if (requestTaskParameter instanceof GetItemWithIdTaskParameters) {
            GetItemWithIdTaskParameters parameters = (GetItemWithIdTaskParameters) requestTaskParameter;

            StoreEntity selectedStore = PreferencesHelper.getStoreSelected();

            if (selectedStore != null) {

                // The single id is wrapped in a list because the interactor takes a list of ids;
                // ProductSubscriber then publishes only the first product returned.
                List<String> productIds = new ArrayList<>();
                productIds.add(parameters.getId());
                getProductsByIdsInteractor.setParameters(productIds);
                getProductsByIdsInteractor.execute(new SyncWorker.ProductSubscriber());
            } else {
                processNext();
            }
            return;
        }


        requestTaskParameter = task.get(SYNC_ACTION.GET_PRODUCT_FOR_SEARCH);
        if (requestTaskParameter instanceof GetItemWithIdsTaskParameters) {
            GetItemWithIdsTaskParameters parameters = (GetItemWithIdsTaskParameters) requestTaskParameter;

            List<String> productIds = new ArrayList<>(parameters.getIds());
            getProductsByIdsInteractor.setParameters(productIds);
            getProductsByIdsInteractor.execute(new SyncWorker.ProductSearchSubscriber());
            return;
        }

        requestTaskParameter = task.get(SYNC_ACTION.SET_BASKET_ITEM_QUANTITY_DONE);
        if (requestTaskParameter instanceof SetBasketItemDoneTaskParameters) {
            // The done marker makes no call: it posts its event synchronously and then falls
            // through to processNext like any other entry that needs no request.
            RxBus.getInstance().post(new EventUpdateQuantity());
        }

        processNext();
    }


    /*
     * Adds a task to the stored list, merging it into the last task when possible
     */
    @Override
    public void addTask(SYNC_ACTION syncActionRequest, RequestTaskParameters taskToAdd) {

        // The queue is reloaded from preferences each time, so tasks added while a chain is
        // running go into the same stored queue that processNext later saves and walks.
        currentTasks = PreferencesHelper.getSyncTasks();
        if (currentTasks == null) {
            currentTasks = new TaskList(new ArrayDeque<LinkedHashMap<SYNC_ACTION, RequestTaskParameters>>());
        }

        // Set only when the request was folded into the last entry; otherwise a new entry is
        // appended below.
        boolean couldMerge = false;

        // If there is already task to process
        if ((!processing && currentTasks.getTaskList().size() > 0)
                || (processing && currentTasks.getTaskList().size() > 1)) {

            // Get last task
            LinkedHashMap<SYNC_ACTION, RequestTaskParameters> lastTask = currentTasks.getTaskList().getLast();
            // Task can merge always check before adding
            if (lastTask.containsKey(syncActionRequest)) {
                // Retrieve task parameters
                RequestTaskParameters requestTaskParameters = lastTask.get(syncActionRequest);

                // Merge request if is possible and if task want to be merge
                if (requestTaskParameters != null && requestTaskParameters.canMerge(taskToAdd)) {
                    requestTaskParameters.merge(taskToAdd);
                    // If task could be merge no need to add it latter
                    couldMerge = true;
                }
            }
        }

        // If task couldn't be merge
        if (!couldMerge) {
            // Each new entry holds exactly one action key, so the fixed check order in
            // dispatchTask never has to choose between two actions in the same entry.
            LinkedHashMap<SYNC_ACTION, RequestTaskParameters> task = new LinkedHashMap<>();
            // Associate request & parameters and save it to pending list
            task.put(syncActionRequest, taskToAdd);
            currentTasks.getTaskList().add(task);
        }

        PreferencesHelper.setSyncTasks(currentTasks);
    }

    /**
     * Check for tasks to process
     * Take first element in list and call api
     * Take next after success or error
     */
    @Override
    public void startProcessing() {

        // Calls made while a chain is running do nothing; the running chain reaches newly added
        // entries through processNext.
        if (!processing) {
            Timber.d("### SyncWorker : START PROCESSING");

            // The flag is set before dispatching because a synchronous path through processNext
            // may clear it again before this method returns.
            processing = true;
            pendingTasks.getTaskList().clear();

            // Get tasks
            currentTasks = PreferencesHelper.getSyncTasks();

            // A stored queue is dispatched when it has entries or when there is no connection.
            // Example: offline with an empty queue, peekFirst gives null, dispatchTask hands over
            // to processNext, and that call ends processing.
            if (currentTasks != null
                    && (!currentTasks.getTaskList().isEmpty() || !NetworkConnectivity.isConnected(ITApplication.getApplication()))) {

                // Process task 1
                dispatchTask(currentTasks.getTaskList().peekFirst());
            } else {
                processing = false;
            }
        }
    }

    /**
     * Handles single-product lookups: only the first product is posted, a null or empty result
     * posts nothing, and both outcomes advance the queue.
     */
    private class ProductSubscriber extends DefaultSubscriber<List<Product>> {

        @Override public void onNext(List<Product> result) {
            super.onNext(result);
            Timber.d("### SyncWorker : " + SYNC_ACTION.GET_PRODUCT.toString() + " SUCCESS");
            if (result != null
                    && result.size() > 0) {
                RxBus.getInstance().post(new EventProduct(result.get(0)));
            }
            processNext();
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            Timber.d("### SyncWorker : " + SYNC_ACTION.GET_PRODUCT.toString() + " ERROR");
            processNext();
        }

        @Override public void onStart() {
            super.onStart();
            Timber.d("### SyncWorker : " + SYNC_ACTION.GET_PRODUCT.toString() + " START");
        }
    }

    /**
     * Posts the whole result list as returned, without checking it first, then advances the queue.
     */
    private class ProductSearchSubscriber extends DefaultSubscriber<List<Product>> {

        @Override public void onNext(List<Product> result) {
            super.onNext(result);
            Timber.d("### SyncWorker : " + SYNC_ACTION.GET_PRODUCT_FOR_SEARCH.toString() + " SUCCESS");
            RxBus.getInstance().post(new EventProductSearch(result));
            processNext();
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            Timber.d("### SyncWorker : " + SYNC_ACTION.GET_PRODUCT_FOR_SEARCH.toString() + " ERROR");
            processNext();
        }

        @Override public void onStart() {
            super.onStart();
            Timber.d("### SyncWorker : " + SYNC_ACTION.GET_PRODUCT_FOR_SEARCH.toString() + " START");
        }
    }

    private class CategorySubscriber extends DefaultSubscriber<Category> {

        @Override public void onNext(Category result) {
            super.onNext(result);
            Timber.d("### SyncWorker : " + SYNC_ACTION.GET_CATEGORY.toString() + " SUCCESS");
            RxBus.getInstance().post(new EventCategory(result));
            processNext();
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            Timber.d("### SyncWorker : " + SYNC_ACTION.GET_CATEGORY.toString() + " ERROR");
            processNext();
        }

        @Override public void onStart() {
            super.onStart();
            Timber.d("### SyncWorker : " + SYNC_ACTION.GET_CATEGORY.toString() + " START");
        }
    }

    /**
     * Keeps the search term so the posted event pairs the suggestions with the term that produced
     * them.
     */
    private class AutoCompleteSubscriber extends DefaultSubscriber<ProductSearchAutoComplete> {

        private String searchTerm;

        public AutoCompleteSubscriber(String searchTerm) {
            this.searchTerm = searchTerm;
        }

        @Override public void onNext(ProductSearchAutoComplete result) {
            super.onNext(result);
            Timber.d("### SyncWorker : " + SYNC_ACTION.AUTOCOMPLETE_SEARCH.toString() + " SUCCESS");
            RxBus.getInstance().post(new EventAutoCompleteSearch(result, searchTerm));
            processNext();
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            Timber.d("### SyncWorker : " + SYNC_ACTION.AUTOCOMPLETE_SEARCH.toString() + " ERROR");
            processNext();
        }


        @Override public void onStart() {
            super.onStart();
            Timber.d("### SyncWorker : " + SYNC_ACTION.AUTOCOMPLETE_SEARCH.toString() + " START");
        }
    }

    /**
     * When an update is reported and a store is selected, this returns without calling
     * processNext, so the check task stays at the head until GetCatalogSubscriber finishes the
     * chained catalog load. When no update is reported or no store is selected, the queue advances
     * at once.
     */
    public final class UpdateCatalogSubscriber extends DefaultSubscriber<Boolean> {

        @Override public void onNext(Boolean isCatalogUpdated) {
            super.onNext(isCatalogUpdated);
            if (isCatalogUpdated) {
                StoreEntity store = PreferencesHelper.getStoreSelected();

                if (store != null) {
                    getCatalogInteractor.configure(store.getFatherStoreId(), store.getStoreId(), true, true);
                    getCatalogInteractor.execute(new SyncWorker.GetCatalogSubscriber());
                    return;
                }
            }

            Timber.d("### SyncWorker : " + SYNC_ACTION.CHECK_CATALOG_UPDATES.toString() + " SUCCESS");
            processNext();
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            Timber.d("### SyncWorker : " + SYNC_ACTION.CHECK_CATALOG_UPDATES.toString() + " ERROR");
            processNext();
        }

        @Override public void onStart() {
            super.onStart();
            Timber.d("### SyncWorker : " + SYNC_ACTION.CHECK_CATALOG_UPDATES.toString() + " START");
        }
    }

    /**
     * Finishes the second half of the catalog update task, which is why it logs under the
     * CHECK_CATALOG_UPDATES label.
     */
    public final class GetCatalogSubscriber extends DefaultSubscriber<Catalog> {

        @Override public void onNext(Catalog catalog) {
            super.onNext(catalog);
            Timber.d("### SyncWorker : " + SYNC_ACTION.CHECK_CATALOG_UPDATES.toString() + " SUCCESS");
            if (catalog != null) {

                // Keep it as the current catalog
                Statics.setCurrentCatalog(catalog);

                RxBus.getInstance().post(new EventCatalog(catalog));
            }
            processNext();
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            Timber.d("### SyncWorker : " + SYNC_ACTION.CHECK_CATALOG_UPDATES.toString() + " ERROR");
            processNext();
        }

        @Override public void onStart() {
            super.onStart();
            Timber.d("### SyncWorker : " + SYNC_ACTION.CHECK_CATALOG_UPDATES.toString() + " START");
        }
    }

    /**
     * The basket result is not forwarded to anyone. A failure is logged at error level and the
     * task is still removed, so a failed quantity update is not retried.
     */
    public final class UpdateBasketSubscriber extends DefaultSubscriber<BasketAndCart> {

        @Override public void onNext(BasketAndCart basketAndCart) {
            super.onNext(basketAndCart);
            Timber.d("### SyncWorker : " + SYNC_ACTION.SET_BASKET_ITEM_QUANTITY.toString() + " SUCCESS");

            processNext();
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            Timber.e("### SyncWorker : " + SYNC_ACTION.SET_BASKET_ITEM_QUANTITY.toString() + " ERROR");
            processNext();
        }

        @Override public void onStart() {
            super.onStart();
            Timber.d("### SyncWorker : " + SYNC_ACTION.SET_BASKET_ITEM_QUANTITY.toString() + " START");
        }
    }
}
