/*
 * Posts under GET_POSITIONS; DataManager swaps in the answer as its positions and replays each one
 * as a POSITION_UPDATE.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.Operation;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Asks for the account's positions.
 */
public class GetPositionsMessage extends RestMessage {

    public GetPositionsMessage(Operation operation) {
        // The TypeToken lets Gson build Position items.
        super(ResponseType.GET_POSITIONS, operation, new TypeToken<List<Position>>() { }.getType());
    }
}
