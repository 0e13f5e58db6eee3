/*
 * Static setters that each store one dependency in a field of an ITApplication. They only assign,
 * so a field holds its value only once its setter has run. They do not check for null.
 */
package fr.valtavik.casinodrive.presentation.common;

import fr.valtavik.casinodrive.domain.common.interactors.BackupCleanupInteractor;
import fr.valtavik.casinodrive.domain.common.interactors.IGlobalInteractors;
import fr.valtavik.casinodrive.presentation.catalog.home.data.CatalogHomeSingleton;
import fr.valtavik.casinodrive.presentation.utils.analytics.adjust.AdjustComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.batch.BatchComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.googleanalytics.GoogleAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.timber.TimberComponent;
import fr.valtavik.casinodrive.presentation.utils.sync.ISyncWorker;

/**
 * Injects the application's fields; DaggerApplicationComponent.injectITApplication calls each
 * method once.
 */
public final class ITApplication_MembersInjector {

  public static void injectMSyncWorker(ITApplication instance, ISyncWorker mSyncWorker) {
    // A later call replaces the earlier value, and a null argument leaves the field null.
    instance.mSyncWorker = mSyncWorker;
  }

  public static void injectMGlobalInteractors(ITApplication instance,
      IGlobalInteractors mGlobalInteractors) {
    instance.mGlobalInteractors = mGlobalInteractors;
  }

  public static void injectMCatalogHomeSingleton(ITApplication instance,
      CatalogHomeSingleton mCatalogHomeSingleton) {
    // The target field is catalogHomeSingleton, without the m prefix of the method and parameter
    // names, so renaming it in ITApplication means editing this line.
    instance.catalogHomeSingleton = mCatalogHomeSingleton;
  }

  public static void injectMBackupCleanupInteractor(ITApplication instance,
      BackupCleanupInteractor mBackupCleanupInteractor) {
    instance.mBackupCleanupInteractor = mBackupCleanupInteractor;
  }

  public static void injectMBatchComponent(ITApplication instance, BatchComponent mBatchComponent) {
    instance.mBatchComponent = mBatchComponent;
  }

  public static void injectMTimberComponent(ITApplication instance,
      TimberComponent mTimberComponent) {
    instance.mTimberComponent = mTimberComponent;
  }

  public static void injectMAdjustComponent(ITApplication instance,
      AdjustComponent mAdjustComponent) {
    instance.mAdjustComponent = mAdjustComponent;
  }

  public static void injectMGoogleAnalyticsComponent(ITApplication instance,
      GoogleAnalyticsComponent mGoogleAnalyticsComponent) {
    // As with catalogHomeSingleton, the field name googleAnalyticsComponent differs from the
    // parameter name, so renaming it in ITApplication means editing this line.
    instance.googleAnalyticsComponent = mGoogleAnalyticsComponent;
  }
}
