/*
 * Posts under GET_ORDERS_PAGE; DataManager swaps in the answer as its orders and replays each one
 * as an ORDER_UPDATE.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.Operation;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Asks for the account's orders.
 */
public class GetOrdersMessage extends RestMessage {

    public GetOrdersMessage(Operation operation) {
        // The TypeToken lets Gson build Order items.
        super(ResponseType.GET_ORDERS_PAGE, operation, new TypeToken<List<Order>>() { }.getType());
    }
}
