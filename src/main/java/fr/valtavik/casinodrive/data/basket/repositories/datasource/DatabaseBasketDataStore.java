/*
 * Stores the cart, cart entries, cart modifications, delivery methods and the local basket through
 * DAOs taken from the shared DatabaseHelper. Most methods make one DAO call and pass any
 * SQLException on to the caller. saveLocalBasket first replaces the in-memory current basket, then
 * writes the basket row and its line items in one SQLite transaction, matching stored line items
 * by product id, and returns false instead of throwing.
 */
package fr.valtavik.casinodrive.data.basket.repositories.datasource;

import android.database.sqlite.SQLiteDatabase;

import fr.valtavik.casinodrive.data.basket.database.datamappers.BasketDatabaseDataMapper;
import fr.valtavik.casinodrive.data.basket.database.entities.BasketDatabaseEntity;
import fr.valtavik.casinodrive.data.basket.database.entities.CartDatabaseEntity;
import fr.valtavik.casinodrive.data.basket.database.entities.CartEntryDatabaseEntity;
import fr.valtavik.casinodrive.data.basket.database.entities.CartModificationDatabaseEntity;
import fr.valtavik.casinodrive.data.basket.database.entities.LineItemDatabaseEntity;
import fr.valtavik.casinodrive.data.common.database.DatabaseHelper;
import fr.valtavik.casinodrive.data.product.database.entities.DeliveryMethodDatabaseEntity;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.models.Statics;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DatabaseBasketDataStore {

    DatabaseHelper mDatabaseHelper;
    BasketDatabaseDataMapper mBasketDatabaseDataMapper;

    public DatabaseBasketDataStore(DatabaseHelper databaseHelper, BasketDatabaseDataMapper basketDatabaseDataMapper) {
        this.mDatabaseHelper = databaseHelper;
        this.mBasketDatabaseDataMapper = basketDatabaseDataMapper;
    }

    /**
     * Clears the cart table, then modifications, then entries; if one clear throws, the later ones
     * do not run and the tables are left partly cleared.
     */
    public void clearCart() throws SQLException {
        mDatabaseHelper.getCartDao().clear();
        mDatabaseHelper.getCartModificationDao().clear();
        mDatabaseHelper.getCartEntryDao().clear();
    }

    public void clearCartEntries() throws SQLException {
        mDatabaseHelper.getCartEntryDao().clear();
    }

    public void clearCartModifications() throws SQLException {
        mDatabaseHelper.getCartModificationDao().clear();
    }

    public CartDatabaseEntity getCart() throws SQLException {
        return mDatabaseHelper.getCartDao().getFirst();
    }


    /**
     * Returns only the entries whose cartId column equals the given id, for example the id of the
     * cart from getCart.
     */
    public List<CartEntryDatabaseEntity> getCartEntries(final String cartId) throws SQLException {
        return mDatabaseHelper.getCartEntryDao().getAll("cartId", cartId);
    }

    public List<CartModificationDatabaseEntity> getCartModifications(final String cartId) throws SQLException {
        return mDatabaseHelper.getCartModificationDao().getAll("cartId", cartId);
    }

    public void saveCart(final CartDatabaseEntity cartDatabaseEntity) throws SQLException {
        mDatabaseHelper.getCartDao().save(cartDatabaseEntity);
    }

    public void saveCartEntries(final List<CartEntryDatabaseEntity> cartEntryDatabaseEntities) throws SQLException {
        mDatabaseHelper.getCartEntryDao().save(cartEntryDatabaseEntities);
    }

    public void saveCartModification(final List<CartModificationDatabaseEntity> cartModificationDatabaseEntities) throws SQLException {
        mDatabaseHelper.getCartModificationDao().save(cartModificationDatabaseEntities);
    }

    public void saveDeliveryMethods(final List<DeliveryMethodDatabaseEntity> deliveryMethodDatabaseEntityList) throws SQLException {
        mDatabaseHelper.getDeliveryMethodDao().save(deliveryMethodDatabaseEntityList);
    }

    /**
     * Returns true when the basket was written, or when a null basket was cleared; returns false
     * after a SQLException has rolled the transaction back and been logged.
     */
    public boolean saveLocalBasket(final Basket basket, final boolean canDeleteProducts) {
        final SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();

        // This runs before the transaction starts, so the in-memory basket is replaced even when
        // the later write fails and false is returned.
        Statics.setCurrentBasket(basket);

        try {
            // endTransaction in the finally block commits every DAO write below only if
            // setTransactionSuccessful was reached; otherwise it rolls them back.
            db.beginTransaction();

            // Reuses the first stored basket row if there is one, so a save updates that row
            // rather than adding another.
            BasketDatabaseEntity basketDatabaseEntity = mDatabaseHelper.getBasketDao().getFirst();

            if (basket != null) {
                if (basketDatabaseEntity == null)
                    basketDatabaseEntity = new BasketDatabaseEntity();


                basketDatabaseEntity.setDatas(basket);
                basketDatabaseEntity.setDateTime(basket.getDateTime());

                mDatabaseHelper.getBasketDao().save(basketDatabaseEntity);

                // A null or empty line-item list clears all stored line items in the else branch,
                // whatever canDeleteProducts is.
                if (basket.getLineItems() != null && !basket.getLineItems().isEmpty()) {

                    for (LineItem lineItem : basket.getLineItems()) {

                        // An existing row for the product is updated in place; a new product gets
                        // a new row linked to the saved basket entity.
                        LineItemDatabaseEntity lineItemDatabaseEntity = mDatabaseHelper.getLineItemDao().getFirst("productId", lineItem.getProductId());
                        if (lineItemDatabaseEntity == null)
                            lineItemDatabaseEntity = new LineItemDatabaseEntity();

                        lineItemDatabaseEntity.setDatas(lineItem, basketDatabaseEntity);

                        mDatabaseHelper.getLineItemDao().save(lineItemDatabaseEntity);
                    }

                    // Remove stored line items that are no longer in the basket
                    if (canDeleteProducts) {
                        // Example: stored items A, B and C with a basket holding A and D. The loop
                        // above updated A and created D, and this pass deletes B and C. With
                        // canDeleteProducts false, B and C stay.
                        final List<LineItemDatabaseEntity> itemList = mDatabaseHelper.getLineItemDao().getAll();

                        if (itemList != null) {
                            List<LineItemDatabaseEntity> itemDeleteList = new ArrayList<>();

                            for (final LineItemDatabaseEntity item : itemList) {
                                if (!basket.hasProduct(item.getProductId())) {
                                    itemDeleteList.add(item);

                                }
                            }

                            if (itemDeleteList.size() > 0) {
                                for (final LineItemDatabaseEntity olditem : itemDeleteList)
                                    mDatabaseHelper.getLineItemDao().delete(olditem);
                            }
                        }
                    }
                } else
                    mDatabaseHelper.getLineItemDao().clear();

            } else {
                // The transaction is committed here, and the early return still runs the finally
                // block.
                mDatabaseHelper.clearBasket();

                db.setTransactionSuccessful();
                return true;
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            // Only SQLException is caught. Any other exception still ends the transaction
            // uncommitted in the finally block, then propagates to the caller.
            ITApplication.logException(e);
            Timber.e(e);

            return false;
        } finally {
            db.endTransaction();
        }

        return true;
    }

}
