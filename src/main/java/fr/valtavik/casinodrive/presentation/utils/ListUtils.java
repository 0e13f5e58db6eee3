/*
 * Search helpers over lists and arrays that return null when nothing is found: find and
 * findFirstInArray return the first element, in order, that the predicate accepts, and the
 * anyMatch pair only checks that result against null.
 */
package fr.valtavik.casinodrive.presentation.utils;

import java.util.List;

public class ListUtils {
    public interface Predicate<T> {
        boolean test(T item);
    }

    /**
     * A matching element that is itself null counts as no match, because null is also the
     * not-found result of find.
     */
    public static <T> boolean anyMatch(List<T> list, Predicate<T> predicate) {
        return find(list, predicate) != null;
    }

    public static <T> boolean anyMatchInArray(T[] array, Predicate<T> predicate) {
        return findFirstInArray(array, predicate) != null;
    }

    public static <T> T find(List<T> list, Predicate<T> predicate) {
        for (T item : list) {
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }

    public static <T> T findFirstInArray(T[] array, Predicate<T> predicate) {
        for (T item : array) {
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }
}
