/*
 * Keeps the activity and the list that subclasses bind from. setItems swaps the list and makes the
 * RecyclerView rebind every row.
 */
package com.daltatro.etnamobile.android.adapters;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list of items.
 */
public abstract class BaseViewHolderAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    protected final Activity activity;
    /**
     * Replaced, not copied, by setItems. A null list makes isEmpty and getItemCount throw.
     */
    protected List<T> items;

    protected BaseViewHolderAdapter(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
