/*
 * getSubView fills the id cache the first time an id is used. The visibility and click helpers go
 * through it and return this, so calls can be chained.
 */
package com.renritix.driver.ui.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Caches the views of one BasicAdapter item by id.
 */
public class ViewHolder {
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getSubView(int id) {
        View view = views.get(id);
        // A null from findViewById is stored too, but SparseArray.get returns null for it again,
        // so a missing id is searched on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked; asking for the wrong view type throws ClassCastException where
        // the result is used.
        return (V) view;
    }

    public ViewHolder gone(int id) {
        getSubView(id).setVisibility(View.GONE);
        return this;
    }

    public ViewHolder visible(int id) {
        getSubView(id).setVisibility(View.VISIBLE);
        return this;
    }

    public ViewHolder onClick(int id, View.OnClickListener listener) {
        getSubView(id).setOnClickListener(listener);
        return this;
    }
}
