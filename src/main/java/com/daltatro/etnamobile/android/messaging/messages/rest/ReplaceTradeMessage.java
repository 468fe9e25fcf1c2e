package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.TradeOperation;

/**
 * Replaces the order that the trade's id names; answers with the order.
 */
public class ReplaceTradeMessage extends RestMessage {

    public ReplaceTradeMessage(TradeOperation operation) {
        super(ResponseType.REPLACE_TRADE, operation, Order.class);
    }
}
