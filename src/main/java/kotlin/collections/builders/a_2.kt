/*
 * Abstract base for map entries: contains goes through b to the abstract i, and remove goes to the
 * abstract k, so subclasses supply only i and k.
 */
package kotlin.collections.builders

internal abstract class a_2<E : Map.Entry<K, V>, K, V> : kotlin.collections.f<E>() {

    fun b(element: E): Boolean = this.i(element)

    final override fun contains(element: E): Boolean = this.b(element)

    final override fun remove(element: E): Boolean = this.k(element)

    abstract fun i(entry: Map.Entry<K, V>): Boolean

    abstract fun k(entry: Map.Entry<*, *>): Boolean

}
