/*
 * Maps single objects or collections from T to R. Subclasses supply createObject, which only ever
 * receives non-null input.
 */
package fr.valtavik.casinodrive.data.common.mappers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseDataMapper<T, R> {


   /**
    * Never returns null. A null collection gives an empty list, and null results are dropped.
    */
   public List<R> transform(Collection<T> objects) {

      List<R> newObjects = new ArrayList<>();

      if (objects != null) {

         for (T t : objects) {
            R output = transform(t);
            if (output != null) { newObjects.add(output); }
         }
      }

      return newObjects;
   }

   public R transform(T object) {
      return object != null ? createObject(object) : null;
   }

   // Maps a non-null source object to its target type.
   public abstract R createObject(T object);

}
