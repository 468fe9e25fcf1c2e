/*
 * Serializable so a watchlist can travel in an intent or bundle, exposing only its id and name.
 */
package com.daltatro.etnamobile.android.entities;

import java.io.Serializable;

/**
 * A named list of securities.
 */
public class WatchList implements Serializable {
    private Long Id;
    private String Name;

    public Long getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
