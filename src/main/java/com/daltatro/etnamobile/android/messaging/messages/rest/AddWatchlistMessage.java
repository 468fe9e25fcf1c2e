/*
 * Posts the new watchlist's data under ADD_WATCHLIST; DataManager replaces its whole watchlist
 * cache with the answer.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.AddWatchListOperation;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Creates a watchlist; answers with all the watchlists.
 */
public class AddWatchlistMessage extends RestMessage {

    public AddWatchlistMessage(AddWatchListOperation operation) {
        // The TypeToken keeps the List<WatchList> type that a class literal would lose, so Gson
        // builds WatchList items.
        super(ResponseType.ADD_WATCHLIST, operation, new TypeToken<List<WatchList>>() { }.getType());
    }
}
