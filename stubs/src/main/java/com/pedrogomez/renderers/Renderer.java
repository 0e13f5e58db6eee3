// Stand-in for the renderers library's Renderer (androidx), written from this app's callers; not the vendor's code.
package com.pedrogomez.renderers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One row view of a RendererAdapter. A bound prototype is copied for every row; the copy inflates
 * its view once (onCreate) and is then handed each item to show (setContent, render).
 */
public abstract class Renderer<T> implements Cloneable {

    private View rootView;
    private T content;
    private int position = -1;

    public void onCreate(T content, LayoutInflater layoutInflater, ViewGroup parent) {
        this.content = content;
        rootView = inflate(layoutInflater, parent);
        if (rootView == null) {
            throw new IllegalStateException(getClass().getName() + ".inflate returned no view");
        }
        rootView.setTag(this);
        setUpView(rootView);
        hookListeners(rootView);
    }

    public View getRootView() {
        return rootView;
    }

    protected Context getContext() {
        return rootView.getContext();
    }

    protected final T getContent() {
        return content;
    }

    protected void setContent(T content) {
        this.content = content;
    }

    /** The adapter position of the item last bound to this renderer, -1 before any. */
    protected int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    /** Finds the row's views; the app's renderers bind them in inflate instead. */
    protected void setUpView(View rootView) {
    }

    /** Sets the row's listeners; the app's renderers set them in render instead. */
    protected void hookListeners(View rootView) {
    }

    protected abstract View inflate(LayoutInflater layoutInflater, ViewGroup parent);

    /** Shows getContent() in the row; payloads are RecyclerView's partial-update payloads. */
    public abstract void render(List<Object> payloads);

    Renderer<T> copy() {
        try {
            @SuppressWarnings("unchecked")
            Renderer<T> copy = (Renderer<T>) clone();
            copy.rootView = null;
            copy.content = null;
            copy.position = -1;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException("Renderer prototype cannot be copied: " + getClass().getName(), e);
        }
    }
}
