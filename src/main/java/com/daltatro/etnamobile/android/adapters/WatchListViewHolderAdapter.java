/*
 * Lists watchlists by name and turns taps into DataProcessor calls. Each call is tagged with a
 * ResponseType that tells the receiver which action was chosen. A row tap selects, and the rename
 * and delete buttons send their own types. The UiState is final, so switching modes needs a new
 * adapter.
 */
package com.daltatro.etnamobile.android.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.UiState;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;

import java.util.List;

/**
 * Watchlist rows: a tap selects the watchlist; in EDIT state each row also has rename and delete.
 */
public class WatchListViewHolderAdapter
        extends BaseViewHolderAdapter<WatchListViewHolderAdapter.WatchListViewHolder, WatchList> {
    private final UiState uiState;
    private final DataProcessor<WatchList> dataProcessor;

    public WatchListViewHolderAdapter(Activity activity, List<WatchList> watchLists, UiState uiState,
            DataProcessor<WatchList> dataProcessor) {
        super(activity, watchLists);
        this.uiState = uiState;
        this.dataProcessor = dataProcessor;
    }

    @Override
    public WatchListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WatchListViewHolder(activity.getLayoutInflater().inflate(R.layout.watchlist_row, parent, false));
    }

    @Override
    public void onBindViewHolder(WatchListViewHolder holder, int position) {
        final WatchList watchList = items.get(position);
        holder.name.setText(watchList.getName());
        // Listeners are set on every bind because recycled holders keep the ones from the
        // watchlist they showed before. Each lambda captures this position's watchlist.
        holder.itemView.setOnClickListener(v -> dataProcessor.processData(ResponseType.SELECT_WATCHLIST, watchList));
        holder.renameButton.setOnClickListener(v -> dataProcessor.processData(ResponseType.RENAME_WATCHLIST, watchList));
        holder.deleteButton.setOnClickListener(v -> dataProcessor.processData(ResponseType.DELETE_WATCHLIST, watchList));
        // In VIEW state the buttons are GONE, so they take no space and cannot be tapped though
        // they keep their listeners.
        int editVisibility = uiState == UiState.EDIT ? View.VISIBLE : View.GONE;
        holder.renameButton.setVisibility(editVisibility);
        holder.deleteButton.setVisibility(editVisibility);
    }

    /**
     * Finds the row's views once at creation, so binding does no lookups.
     */
    public static class WatchListViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final View renameButton;
        private final View deleteButton;

        public WatchListViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.watchlistName);
            renameButton = view.findViewById(R.id.renameButton);
            deleteButton = view.findViewById(R.id.deleteButton);
        }
    }
}
