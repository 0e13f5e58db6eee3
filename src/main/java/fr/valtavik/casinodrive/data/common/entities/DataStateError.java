/*
 * Error state that pairs the data with the Throwable later handed to onError.
 */
package fr.valtavik.casinodrive.data.common.entities;

public class DataStateError<T> extends DataState<T> {

   private Throwable error;


   public DataStateError(T data, Throwable error) {
      this.data = data;
      this.error = error;
   }

   public Throwable getError() {
      return error;
   }
}
