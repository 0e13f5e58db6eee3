// Stand-in for the renderers library's RendererBuilder (androidx), written from this app's callers; not the vendor's code.
package com.pedrogomez.renderers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Maps item classes to Renderer prototypes and builds the RendererAdapter that uses them. A builder
 * created with one prototype uses it for every item.
 */
public class RendererBuilder<T> {

    private final List<Class<?>> boundClasses = new ArrayList<>();
    private final List<Renderer<?>> prototypes = new ArrayList<>();

    public static <T> RendererBuilder<T> create() {
        return new RendererBuilder<>();
    }

    public static <T> RendererBuilder<T> create(Renderer<? extends T> renderer) {
        return new RendererBuilder<T>().withPrototype(renderer);
    }

    public RendererBuilder<T> withPrototype(Renderer<? extends T> renderer) {
        boundClasses.add(null);
        prototypes.add(renderer);
        return this;
    }

    public <G extends T> RendererBuilder<T> bind(Class<G> clazz, Renderer<? extends G> renderer) {
        boundClasses.add(clazz);
        prototypes.add(renderer);
        return this;
    }

    public RendererAdapter<T> build() {
        return new RendererAdapter<>(this);
    }

    public RendererAdapter<T> buildWith(Collection<? extends T> collection) {
        RendererAdapter<T> adapter = build();
        adapter.addAll(collection);
        return adapter;
    }

    /** The prototype index for an item: its own class first, then a bound superclass, then an unbound prototype. */
    int getItemViewType(T item) {
        Class<?> itemClass = item == null ? null : item.getClass();
        int index = itemClass == null ? -1 : boundClasses.indexOf(itemClass);
        for (int i = 0; index < 0 && i < boundClasses.size(); i++) {
            Class<?> bound = boundClasses.get(i);
            if (bound == null || (itemClass != null && bound.isAssignableFrom(itemClass))) {
                index = i;
            }
        }
        if (index < 0) {
            throw new IllegalStateException("No Renderer bound for " + itemClass);
        }
        return index;
    }

    Renderer<T> createRenderer(int viewType) {
        @SuppressWarnings("unchecked")
        Renderer<T> prototype = (Renderer<T>) prototypes.get(viewType);
        return prototype.copy();
    }
}
