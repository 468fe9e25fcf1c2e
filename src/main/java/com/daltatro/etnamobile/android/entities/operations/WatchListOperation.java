/*
 * Request body that adds a watchlist's id to the ticket, extended by the rename request.
 */
package com.daltatro.etnamobile.android.entities.operations;

/**
 * Names one watchlist.
 */
public class WatchListOperation extends Operation {
    private final Long id;

    public WatchListOperation(String ticket, Long id) {
        super(ticket);
        this.id = id;
    }
}
