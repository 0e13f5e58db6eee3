// Stand-in for the renderers library's RendererViewHolder (androidx), written from this app's callers; not the vendor's code.
package com.pedrogomez.renderers;

import androidx.recyclerview.widget.RecyclerView;

/** Holds the Renderer that owns a RecyclerView row. */
public class RendererViewHolder extends RecyclerView.ViewHolder {

    private final Renderer renderer;

    public RendererViewHolder(Renderer renderer) {
        super(renderer.getRootView());
        this.renderer = renderer;
    }

    public Renderer getRenderer() {
        return renderer;
    }
}
