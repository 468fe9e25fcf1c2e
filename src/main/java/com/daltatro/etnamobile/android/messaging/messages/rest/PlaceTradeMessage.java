package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.TradeOperation;

/**
 * Places a trade as a new order; answers with the order.
 */
public class PlaceTradeMessage extends RestMessage {

    public PlaceTradeMessage(TradeOperation operation) {
        super(ResponseType.PLACE_TRADE, operation, Order.class);
    }
}
