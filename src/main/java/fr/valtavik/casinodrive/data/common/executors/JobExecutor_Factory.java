/*
 * Provider that builds a new JobExecutor on each get call. The factory itself is a lazily created
 * singleton held by InstanceHolder.
 */
package fr.valtavik.casinodrive.data.common.executors;

import javax.inject.Provider;

public final class JobExecutor_Factory implements Provider {
   private static final class InstanceHolder {
      private static final JobExecutor_Factory INSTANCE = new JobExecutor_Factory();
   }

   public static JobExecutor_Factory create() {
      return InstanceHolder.INSTANCE;
   }

   public static JobExecutor newInstance() {
      return new JobExecutor();
   }

   @Override
public JobExecutor get() {
      return newInstance();
   }
}
