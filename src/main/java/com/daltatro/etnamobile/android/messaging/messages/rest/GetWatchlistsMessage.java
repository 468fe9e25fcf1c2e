/*
 * Posts under GET_WATCHLISTS; the answer becomes DataManager's watchlist cache, the same cache the
 * add, rename and delete answers replace.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.Operation;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Asks for the user's watchlists.
 */
public class GetWatchlistsMessage extends RestMessage {

    public GetWatchlistsMessage(Operation operation) {
        // The TypeToken lets Gson build WatchList items.
        super(ResponseType.GET_WATCHLISTS, operation, new TypeToken<List<WatchList>>() { }.getType());
    }
}
