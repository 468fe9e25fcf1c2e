/*
 * Posts the rename under RENAME_WATCHLIST; like the add and delete answers, the full list replaces
 * DataManager's watchlist cache.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.RenameWatchlistOperation;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Renames a watchlist; answers with all the watchlists.
 */
public class RenameWatchlistMessage extends RestMessage {

    public RenameWatchlistMessage(RenameWatchlistOperation operation) {
        // The TypeToken carries the generic list type through to Gson.
        super(ResponseType.RENAME_WATCHLIST, operation, new TypeToken<List<WatchList>>() { }.getType());
    }
}
