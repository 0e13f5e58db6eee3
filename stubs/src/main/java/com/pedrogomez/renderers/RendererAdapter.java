// Stand-in for the renderers library's RendererAdapter on androidx RecyclerView, written from this app's callers; not the vendor's code.
package com.pedrogomez.renderers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, each shown by a copy of the Renderer prototype its
 * RendererBuilder binds to the item's class. Changing the list does not notify, except in the
 * AndNotify methods and set.
 */
public class RendererAdapter<T> extends RecyclerView.Adapter<RendererViewHolder> {

    private final RendererBuilder<T> rendererBuilder;
    private final List<T> collection = new ArrayList<>();

    public RendererAdapter(RendererBuilder<T> rendererBuilder) {
        this.rendererBuilder = rendererBuilder;
    }

    public RendererAdapter<T> into(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    @Override
    public int getItemCount() {
        return collection.size();
    }

    public T getItem(int position) {
        return collection.get(position);
    }

    public List<T> getCollection() {
        return collection;
    }

    public int indexOf(Object item) {
        return collection.indexOf(item);
    }

    @Override
    public int getItemViewType(int position) {
        return rendererBuilder.getItemViewType(getItem(position));
    }

    @Override
    public RendererViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Renderer<T> renderer = rendererBuilder.createRenderer(viewType);
        renderer.onCreate(null, LayoutInflater.from(parent.getContext()), parent);
        return new RendererViewHolder(renderer);
    }

    @Override
    public void onBindViewHolder(RendererViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RendererViewHolder holder, int position, List<Object> payloads) {
        Renderer<T> renderer = holder.getRenderer();
        renderer.setContent(getItem(position));
        renderer.setPosition(position);
        renderer.render(payloads);
    }

    public boolean add(T item) {
        return collection.add(item);
    }

    public boolean addAll(Collection<? extends T> items) {
        return collection.addAll(items);
    }

    public void addAllAndNotify(Collection<? extends T> items) {
        addAll(items);
        notifyDataSetChanged();
    }

    public boolean remove(Object item) {
        return collection.remove(item);
    }

    public boolean removeAll(Collection<?> items) {
        return collection.removeAll(items);
    }

    /** Puts item at position in place of the one there and redraws that row. */
    public void set(int position, T item) {
        collection.set(position, item);
        notifyItemChanged(position);
    }

    public void clear() {
        collection.clear();
    }

    public void clearAndNotify() {
        clear();
        notifyDataSetChanged();
    }
}
