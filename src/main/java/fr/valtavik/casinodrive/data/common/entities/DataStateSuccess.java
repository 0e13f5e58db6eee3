/*
 * Success state whose data is handed to onSuccess.
 */
package fr.valtavik.casinodrive.data.common.entities;

public class DataStateSuccess<T> extends DataState<T> {

   public DataStateSuccess(T data) {
      this.data = data;
   }
}
