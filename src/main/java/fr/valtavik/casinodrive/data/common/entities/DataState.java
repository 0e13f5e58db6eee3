/*
 * Holds a result that is either a success or an error with a Throwable, and both keep the data.
 */
package fr.valtavik.casinodrive.data.common.entities;

public abstract class DataState<T> {

   public interface OnStateListener<T> {

      void onSuccess(T data);

      void onError(T data, Throwable error);

   }


   protected T data;


   /**
    * Dispatches on the runtime subclass. Any other subclass triggers no listener call.
    */
   public void doOnState(OnStateListener onStateListener) {
      if (this instanceof DataStateSuccess) {
         onStateListener.onSuccess(data);
      }
      if (this instanceof DataStateError) {
         onStateListener.onError(data, ((DataStateError) this).getError());
      }
   }

   public T getData() {
      return data;
   }
}
