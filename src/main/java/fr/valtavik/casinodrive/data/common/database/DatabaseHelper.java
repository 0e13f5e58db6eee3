/*
 * Manages the SQLite file for catalog and basket data through ORMLite. It creates the schema,
 * migrates older schema versions, empties groups of tables on demand and hands out cached DAO
 * wrappers. Android's open-helper machinery calls onCreate when the file has no schema yet, and
 * onUpgrade when the stored version is below the version passed to the constructor. Schema work
 * goes through TableUtils on a ConnectionSource; the clear and reinit methods use the helper's own
 * connectionSource field. Each getter builds its BaseDao on the first call and returns that same
 * instance afterwards, so all callers share one wrapper per entity.
 */
package fr.valtavik.casinodrive.data.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import fr.valtavik.casinodrive.data.basket.database.entities.BasketDatabaseEntity;
import fr.valtavik.casinodrive.data.basket.database.entities.CartDatabaseEntity;
import fr.valtavik.casinodrive.data.basket.database.entities.CartEntryDatabaseEntity;
import fr.valtavik.casinodrive.data.basket.database.entities.CartModificationDatabaseEntity;
import fr.valtavik.casinodrive.data.basket.database.entities.LineItemDatabaseEntity;
import fr.valtavik.casinodrive.data.common.database.dao.BaseDao;
import fr.valtavik.casinodrive.data.product.database.entities.CatalogDatabaseEntity;
import fr.valtavik.casinodrive.data.product.database.entities.CategoryDatabaseEntity;
import fr.valtavik.casinodrive.data.product.database.entities.DeliveryMethodDatabaseEntity;
import fr.valtavik.casinodrive.data.product.database.entities.DiscountDatabaseEntity;
import fr.valtavik.casinodrive.data.product.database.entities.EanDatabaseEntity;
import fr.valtavik.casinodrive.data.product.database.entities.FilterDatabaseEntity;
import fr.valtavik.casinodrive.data.product.database.entities.FilterValueDatabaseEntity;
import fr.valtavik.casinodrive.data.product.database.entities.OfferDatabaseEntity;
import fr.valtavik.casinodrive.data.product.database.entities.ProductDatabaseEntity;
import fr.valtavik.casinodrive.data.product.database.entities.ProductImageDatabaseEntity;
import fr.valtavik.casinodrive.data.product.database.entities.ProductLimitationDatabaseEntity;
import fr.valtavik.casinodrive.data.product.database.entities.SortingGroupDatabaseEntity;
import fr.valtavik.casinodrive.presentation.common.ITApplication;

import java.sql.SQLException;

import timber.log.Timber;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

   /**
    * Schema version numbers. The constructor passes DATABASE_VERSION_2_9 as the current version,
    * and onUpgrade compares the stored version with several of the smaller values to decide which
    * migration blocks run.
    */
   private static final int DATABASE_VERSION_2_0 = 4;
   private static final int DATABASE_VERSION_1_3 = 3;
   private static final int DATABASE_VERSION_WITH_BASKET = 2;
   private static final int DATABASE_VERSION = 1;
   private static final String DATABASE_NAME = "casino_catalog.db";
   private static final int DATABASE_VERSION_2_5 = 5;
   private static final int DATABASE_VERSION_2_6 = 6;
   private static final int DATABASE_VERSION_2_7 = 7;
   private static final int DATABASE_VERSION_2_8 = 8;
   private static final int DATABASE_VERSION_2_9 = 9;

   private Context context;

   /**
    * DAO wrappers, one per entity table. Each field stays null until its getter first runs and is
    * then reused for the helper's lifetime.
    */
   private BaseDao<FilterValueDatabaseEntity> mFilterValueDao;
   private BaseDao<SortingGroupDatabaseEntity> mSortingGroupDao;
   private BaseDao<CategoryDatabaseEntity> mCategoryDao;
   private BaseDao<CatalogDatabaseEntity> mCatalogDao;
   private BaseDao<BasketDatabaseEntity> mBasketDao;
   private BaseDao<LineItemDatabaseEntity> mLineItemDao;
   private BaseDao<FilterDatabaseEntity> mFilterDao;
   private BaseDao<ProductDatabaseEntity> mProductDao;
   private BaseDao<OfferDatabaseEntity> mOfferDao;
   private BaseDao<EanDatabaseEntity> mEanDatabaseEntityDao;
   private BaseDao<DiscountDatabaseEntity> mDiscountDao;
   private BaseDao<ProductLimitationDatabaseEntity> mProductLimitationDao;
   private BaseDao<ProductImageDatabaseEntity> mImageProductDao;
   private BaseDao<CartDatabaseEntity> mCartDao;
   private BaseDao<CartEntryDatabaseEntity> mCartEntryDao;
   private BaseDao<CartModificationDatabaseEntity> mCartModificationDao;
   private BaseDao<DeliveryMethodDatabaseEntity> mDeliveryMethodDatabaseEntity;

   public DatabaseHelper(Context context) {
      // Android compares 9 with the version stored in the file to decide whether to call onCreate,
      // onUpgrade or neither; raising this number is what triggers a new onUpgrade pass on
      // existing installs.
      super(context, DATABASE_NAME, null, DATABASE_VERSION_2_9);
      this.context = context;
   }

   /**
    * Adds marketplace-related columns to the product table with raw SQL, naming the table by the
    * entity's simple class name. It then creates the image, offer, cart, cart entry, cart
    * modification and delivery method tables through the helper's connectionSource.
    */
   private void upgradeDatabaseToVersion7(SQLiteDatabase db) throws SQLException {
      db.execSQL("ALTER TABLE " + ProductDatabaseEntity.class.getSimpleName() + " ADD COLUMN isMarketplace" + " string;");
      db.execSQL("ALTER TABLE " + ProductDatabaseEntity.class.getSimpleName() + " ADD COLUMN marketplaceImages " + ProductImageDatabaseEntity.class.getSimpleName());
      db.execSQL("ALTER TABLE " + ProductDatabaseEntity.class.getSimpleName() + " ADD COLUMN sellerId" + " string;");
      db.execSQL("ALTER TABLE " + ProductDatabaseEntity.class.getSimpleName() + " ADD COLUMN shopName" + " string;");
      db.execSQL("ALTER TABLE " + ProductDatabaseEntity.class.getSimpleName() + " ADD COLUMN offerId" + " string;");
      db.execSQL("ALTER TABLE " + ProductDatabaseEntity.class.getSimpleName() + " ADD COLUMN deliveryModes " + OfferDatabaseEntity.class.getSimpleName());

      TableUtils.createTable(connectionSource, ProductImageDatabaseEntity.class);
      TableUtils.createTable(connectionSource, OfferDatabaseEntity.class);
      TableUtils.createTable(connectionSource, CartDatabaseEntity.class);
      TableUtils.createTable(connectionSource, CartEntryDatabaseEntity.class);
      TableUtils.createTable(connectionSource, CartModificationDatabaseEntity.class);
      TableUtils.createTable(connectionSource, DeliveryMethodDatabaseEntity.class);
   }

   /**
    * Empties the six basket and cart tables while keeping their schema. Any SQLException is
    * reported through ITApplication.logException and rethrown unchecked, so callers need not
    * declare it, but a failure still aborts the caller.
    */
   public void clearBasket() {
      try {
         TableUtils.clearTable(connectionSource, BasketDatabaseEntity.class);
         TableUtils.clearTable(connectionSource, LineItemDatabaseEntity.class);
         TableUtils.clearTable(connectionSource, CartDatabaseEntity.class);
         TableUtils.clearTable(connectionSource, CartEntryDatabaseEntity.class);
         TableUtils.clearTable(connectionSource, DeliveryMethodDatabaseEntity.class);
         TableUtils.clearTable(connectionSource, CartModificationDatabaseEntity.class);
      } catch (SQLException e) {
         ITApplication.logException(e);
         throw new RuntimeException(e);
      }
   }

   /**
    * Empties the ten catalog-side tables, from filter values through discounts, with the same
    * log-and-rethrow handling as clearBasket. Product images, baskets and carts are left as they
    * are. The offer table is cleared here as well as by clearOffers.
    */
   public void clearCatalog() {
      try {
         TableUtils.clearTable(connectionSource, FilterValueDatabaseEntity.class);
         TableUtils.clearTable(connectionSource, FilterDatabaseEntity.class);
         TableUtils.clearTable(connectionSource, SortingGroupDatabaseEntity.class);
         TableUtils.clearTable(connectionSource, ProductLimitationDatabaseEntity.class);
         TableUtils.clearTable(connectionSource, ProductDatabaseEntity.class);
         TableUtils.clearTable(connectionSource, OfferDatabaseEntity.class);
         TableUtils.clearTable(connectionSource, CategoryDatabaseEntity.class);
         TableUtils.clearTable(connectionSource, CatalogDatabaseEntity.class);
         TableUtils.clearTable(connectionSource, EanDatabaseEntity.class);
         TableUtils.clearTable(connectionSource, DiscountDatabaseEntity.class);
      } catch (SQLException e) {
         ITApplication.logException(e);
         throw new RuntimeException(e);
      }
   }

   /**
    * Empties only the offer table, leaving every other table, products included, unchanged; errors
    * are logged and rethrown as in the other clear methods.
    */
   public void clearOffers() {
      try {
         TableUtils.clearTable(connectionSource, OfferDatabaseEntity.class);
      } catch (SQLException e) {
         ITApplication.logException(e);
         throw new RuntimeException(e);
      }
   }

   /**
    * Wraps the ORMLite DAO for the entity on the first call and caches it. If getDao throws
    * SQLException, the field stays null, so the next call tries again. Every other getter below
    * follows this same pattern for its own entity.
    */
   public BaseDao<BasketDatabaseEntity> getBasketDao() throws SQLException {
      if (mBasketDao == null) {
         mBasketDao = new BaseDao<>(getDao(BasketDatabaseEntity.class));
      }
      return mBasketDao;
   }

   public BaseDao<CartDatabaseEntity> getCartDao() throws SQLException {
      if (mCartDao == null) {
         mCartDao = new BaseDao<>(getDao(CartDatabaseEntity.class));
      }
      return mCartDao;
   }

   public BaseDao<CartEntryDatabaseEntity> getCartEntryDao() throws SQLException {
      if (mCartEntryDao == null) {
         mCartEntryDao = new BaseDao<>(getDao(CartEntryDatabaseEntity.class));
      }
      return mCartEntryDao;
   }

   public BaseDao<CartModificationDatabaseEntity> getCartModificationDao() throws SQLException {
      if (mCartModificationDao == null) {
         mCartModificationDao = new BaseDao<>(getDao(CartModificationDatabaseEntity.class));
      }
      return mCartModificationDao;
   }

   public BaseDao<CatalogDatabaseEntity> getCatalogDao() throws SQLException {
      if (mCatalogDao == null) {
         mCatalogDao = new BaseDao<>(getDao(CatalogDatabaseEntity.class));
      }
      return mCatalogDao;
   }

   public BaseDao<CategoryDatabaseEntity> getCategoryDao() throws SQLException {
      if (mCategoryDao == null) {
         mCategoryDao = new BaseDao<>(getDao(CategoryDatabaseEntity.class));
      }
      return mCategoryDao;
   }

   public BaseDao<DeliveryMethodDatabaseEntity> getDeliveryMethodDao() throws SQLException {
      if (mDeliveryMethodDatabaseEntity == null) {
         mDeliveryMethodDatabaseEntity = new BaseDao<>(getDao(DeliveryMethodDatabaseEntity.class));
      }
      return mDeliveryMethodDatabaseEntity;
   }

   public BaseDao<DiscountDatabaseEntity> getDiscountDao() throws SQLException {
      if (mDiscountDao == null) {
         mDiscountDao = new BaseDao<>(getDao(DiscountDatabaseEntity.class));
      }
      return mDiscountDao;
   }

   public BaseDao<EanDatabaseEntity> getEanDatabaseEntityDao() throws SQLException {
      if (mEanDatabaseEntityDao == null) {
         mEanDatabaseEntityDao = new BaseDao<>(getDao(EanDatabaseEntity.class));
      }
      return mEanDatabaseEntityDao;
   }

   public BaseDao<FilterDatabaseEntity> getFilterDao() throws SQLException {
      if (mFilterDao == null) {
         mFilterDao = new BaseDao<>(getDao(FilterDatabaseEntity.class));
      }
      return mFilterDao;
   }

   public BaseDao<FilterValueDatabaseEntity> getFilterValueDao() throws SQLException {
      if (mFilterValueDao == null) {
         mFilterValueDao = new BaseDao<>(getDao(FilterValueDatabaseEntity.class));
      }
      return mFilterValueDao;
   }

   public BaseDao<ProductImageDatabaseEntity> getImageProductDao() throws SQLException {
      if (mImageProductDao == null) {
         mImageProductDao = new BaseDao<>(getDao(ProductImageDatabaseEntity.class));
      }
      return mImageProductDao;
   }

   public BaseDao<LineItemDatabaseEntity> getLineItemDao() throws SQLException {
      if (mLineItemDao == null) {
         mLineItemDao = new BaseDao<>(getDao(LineItemDatabaseEntity.class));
      }
      return mLineItemDao;
   }

   public BaseDao<OfferDatabaseEntity> getOfferDao() throws SQLException {
      if (mOfferDao == null) {
         mOfferDao = new BaseDao<>(getDao(OfferDatabaseEntity.class));
      }
      return mOfferDao;
   }

   public BaseDao<ProductDatabaseEntity> getProductDao() throws SQLException {
      if (mProductDao == null) {
         mProductDao = new BaseDao<>(getDao(ProductDatabaseEntity.class));
      }
      return mProductDao;
   }

   public BaseDao<ProductLimitationDatabaseEntity> getProductLimitationDao() throws SQLException {
      if (mProductLimitationDao == null) {
         mProductLimitationDao = new BaseDao<>(getDao(ProductLimitationDatabaseEntity.class));
      }
      return mProductLimitationDao;
   }

   public BaseDao<SortingGroupDatabaseEntity> getSortingGroupDao() throws SQLException {
      if (mSortingGroupDao == null) {
         mSortingGroupDao = new BaseDao<>(getDao(SortingGroupDatabaseEntity.class));
      }
      return mSortingGroupDao;
   }

   @Override
   public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
      try {
         TableUtils.createTable(connectionSource, FilterValueDatabaseEntity.class);
         TableUtils.createTable(connectionSource, OfferDatabaseEntity.class);
         TableUtils.createTable(connectionSource, ProductDatabaseEntity.class);
         TableUtils.createTable(connectionSource, ProductImageDatabaseEntity.class);
         TableUtils.createTable(connectionSource, FilterDatabaseEntity.class);
         TableUtils.createTable(connectionSource, SortingGroupDatabaseEntity.class);
         TableUtils.createTable(connectionSource, CategoryDatabaseEntity.class);
         TableUtils.createTable(connectionSource, CatalogDatabaseEntity.class);
         TableUtils.createTable(connectionSource, LineItemDatabaseEntity.class);

         TableUtils.createTable(connectionSource, BasketDatabaseEntity.class);

         TableUtils.createTable(connectionSource, EanDatabaseEntity.class);
         TableUtils.createTable(connectionSource, DiscountDatabaseEntity.class);
         TableUtils.createTable(connectionSource, ProductLimitationDatabaseEntity.class);

         TableUtils.createTable(connectionSource, CartModificationDatabaseEntity.class);
         TableUtils.createTable(connectionSource, CartEntryDatabaseEntity.class);
         TableUtils.createTable(connectionSource, CartDatabaseEntity.class);
         TableUtils.createTable(connectionSource, DeliveryMethodDatabaseEntity.class);
      } catch (SQLException e) {
         ITApplication.logException(e);
         Timber.e(e);
         throw new RuntimeException(e);
      }
   }

   @Override
   public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
      try {
         if (oldVersion < DATABASE_VERSION_WITH_BASKET) {
            // ignoreErrors is false here, so a missing product table raises SQLException, which
            // the catch below turns into a RuntimeException.
            TableUtils.dropTable(connectionSource, ProductDatabaseEntity.class, false);
            TableUtils.createTable(connectionSource, ProductDatabaseEntity.class);
            TableUtils.createTable(connectionSource, LineItemDatabaseEntity.class);
            TableUtils.createTable(connectionSource, BasketDatabaseEntity.class);
            TableUtils.createTable(connectionSource, EanDatabaseEntity.class);

            // clearCatalog throws RuntimeException rather than SQLException, so a failure there is
            // not caught by this method's catch and propagates as is.
            clearCatalog();
         }
         if (oldVersion < DATABASE_VERSION_1_3) {
            // execSQL reports failures as Android's unchecked android.database.SQLException. The
            // java.sql.SQLException catch below does not intercept it, so such a failure
            // propagates without being logged.
            database.execSQL("ALTER TABLE " + ProductDatabaseEntity.class.getSimpleName() + " ADD COLUMN nutriScore" + " string;");
            database.execSQL("ALTER TABLE " + ProductDatabaseEntity.class.getSimpleName() + " ADD COLUMN conditionningImage" + " string;");
         }

         if (oldVersion < DATABASE_VERSION_2_0) {
            TableUtils.createTable(connectionSource, DiscountDatabaseEntity.class);
            database.execSQL("ALTER TABLE " + ProductDatabaseEntity.class.getSimpleName() + " ADD COLUMN discount " + DiscountDatabaseEntity.class.getSimpleName());
         }

         if (oldVersion < DATABASE_VERSION_2_5) {
            TableUtils.createTable(connectionSource, ProductLimitationDatabaseEntity.class);
         }

         if (oldVersion < DATABASE_VERSION_2_6) {
            database.execSQL("ALTER TABLE " + ProductDatabaseEntity.class.getSimpleName() + " ADD COLUMN origin" + " string;");
         }

         if (oldVersion < DATABASE_VERSION_2_9) {
            // Every stored version below 9 lands here, so this block replaces all earlier
            // migration results with a schema rebuilt from the entity classes.
            reinitDatabase();
         }

      } catch (SQLException e) {
         ITApplication.logException(e);
         throw new RuntimeException(e);
      }
   }

   /**
    * Drops all seventeen entity tables, then creates each one again from its entity class, so
    * every stored row is lost. Because the method is public, it can also be called outside the
    * upgrade path to wipe the database. Unlike the clear methods, it rethrows a SQLException
    * without logging it.
    */
   public void reinitDatabase() {
      try {
         // ignoreErrors true lets each drop pass over a table that is absent, for instance one the
         // stored schema never had, instead of aborting the rebuild.
         TableUtils.dropTable(connectionSource, FilterValueDatabaseEntity.class, true);
         TableUtils.dropTable(connectionSource, FilterDatabaseEntity.class, true);
         TableUtils.dropTable(connectionSource, SortingGroupDatabaseEntity.class, true);
         TableUtils.dropTable(connectionSource, ProductDatabaseEntity.class, true);
         TableUtils.dropTable(connectionSource, CategoryDatabaseEntity.class, true);
         TableUtils.dropTable(connectionSource, CatalogDatabaseEntity.class, true);
         TableUtils.dropTable(connectionSource, LineItemDatabaseEntity.class, true);
         TableUtils.dropTable(connectionSource, BasketDatabaseEntity.class, true);
         TableUtils.dropTable(connectionSource, CartDatabaseEntity.class, true);
         TableUtils.dropTable(connectionSource, CartEntryDatabaseEntity.class, true);
         TableUtils.dropTable(connectionSource, CartModificationDatabaseEntity.class, true);
         TableUtils.dropTable(connectionSource, EanDatabaseEntity.class, true);
         TableUtils.dropTable(connectionSource, DiscountDatabaseEntity.class, true);
         TableUtils.dropTable(connectionSource, ProductLimitationDatabaseEntity.class, true);
         TableUtils.dropTable(connectionSource, ProductImageDatabaseEntity.class, true);
         TableUtils.dropTable(connectionSource, OfferDatabaseEntity.class, true);
         TableUtils.dropTable(connectionSource, DeliveryMethodDatabaseEntity.class, true);

         TableUtils.createTable(connectionSource, OfferDatabaseEntity.class);
         TableUtils.createTable(connectionSource, FilterValueDatabaseEntity.class);
         TableUtils.createTable(connectionSource, FilterDatabaseEntity.class);
         TableUtils.createTable(connectionSource, SortingGroupDatabaseEntity.class);
         TableUtils.createTable(connectionSource, ProductDatabaseEntity.class);
         TableUtils.createTable(connectionSource, CategoryDatabaseEntity.class);
         TableUtils.createTable(connectionSource, CatalogDatabaseEntity.class);
         TableUtils.createTable(connectionSource, LineItemDatabaseEntity.class);
         TableUtils.createTable(connectionSource, BasketDatabaseEntity.class);
         TableUtils.createTable(connectionSource, CartDatabaseEntity.class);
         TableUtils.createTable(connectionSource, CartEntryDatabaseEntity.class);
         TableUtils.createTable(connectionSource, CartModificationDatabaseEntity.class);
         TableUtils.createTable(connectionSource, EanDatabaseEntity.class);
         TableUtils.createTable(connectionSource, DiscountDatabaseEntity.class);
         TableUtils.createTable(connectionSource, ProductLimitationDatabaseEntity.class);
         TableUtils.createTable(connectionSource, ProductImageDatabaseEntity.class);
         TableUtils.createTable(connectionSource, DeliveryMethodDatabaseEntity.class);
      } catch (SQLException e) {
         throw new RuntimeException(e);
      }
   }
}
