package com.renritix.driver.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List/grid adapter that inflates one layout per item and hands its ViewHolder to render. It keeps
 * the caller's list itself, so the caller changes that list and calls notifyDataSetChanged.
 */
public abstract class BasicAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> list;
    private final int layoutRes;

    public BasicAdapter(Context context, List<T> list, int layoutRes) {
        this.context = context;
        this.list = list;
        this.layoutRes = layoutRes;
    }

    protected abstract void render(ViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is kept under a key (the layout's resource id): an item whose root is an
        // image loaded by Glide leaves the plain tag to Glide.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(layoutRes, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(layoutRes);
        }
        render(holder, getItem(position), position);
        return convertView;
    }
}
