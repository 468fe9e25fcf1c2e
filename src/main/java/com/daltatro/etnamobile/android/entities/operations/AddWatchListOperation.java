package com.daltatro.etnamobile.android.entities.operations;

/**
 * Creates a watchlist with the name.
 */
public class AddWatchListOperation extends Operation {
    private final String name;

    public AddWatchListOperation(String ticket, String name) {
        super(ticket);
        this.name = name;
    }
}
