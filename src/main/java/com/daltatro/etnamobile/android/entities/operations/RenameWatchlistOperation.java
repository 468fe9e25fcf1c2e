/*
 * Adds the new name to the watchlist id and ticket carried by WatchListOperation.
 */
package com.daltatro.etnamobile.android.entities.operations;

/**
 * Gives one watchlist a new name.
 */
public class RenameWatchlistOperation extends WatchListOperation {
    private final String name;

    public RenameWatchlistOperation(String ticket, Long id, String name) {
        super(ticket, id);
        this.name = name;
    }
}
