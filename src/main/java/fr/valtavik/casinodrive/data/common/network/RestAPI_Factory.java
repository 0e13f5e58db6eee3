/*
 * Provider that builds a new RestAPI on each get call. The factory itself is a lazily created
 * singleton held by InstanceHolder.
 */
package fr.valtavik.casinodrive.data.common.network;

import javax.inject.Provider;

public final class RestAPI_Factory implements Provider {
   private static final class InstanceHolder {
      private static final RestAPI_Factory INSTANCE = new RestAPI_Factory();
   }

   public static RestAPI_Factory create() {
      return InstanceHolder.INSTANCE;
   }

   public static RestAPI newInstance() {
      return new RestAPI();
   }

   @Override
public RestAPI get() {
      return newInstance();
   }
}
