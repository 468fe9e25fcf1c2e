/*
 * Posts under DELETE_WATCHLIST; the answer replaces DataManager's watchlist cache whole, so the
 * deleted list drops out.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.WatchListOperation;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Deletes a watchlist; answers with all the watchlists.
 */
public class DeleteWatchlistMessage extends RestMessage {

    public DeleteWatchlistMessage(WatchListOperation operation) {
        // The TypeToken carries the generic list type through to Gson.
        super(ResponseType.DELETE_WATCHLIST, operation, new TypeToken<List<WatchList>>() { }.getType());
    }
}
