/*
 * Posts the cancel data under CANCEL_ORDER, and Gson reads the answer's result as a Long id.
 */
package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.CancelOrderData;

/**
 * Cancels an order; answers with its id.
 */
public class CancelOrderMessage extends RestMessage {

    public CancelOrderMessage(CancelOrderData cancelOrderData) {
        super(ResponseType.CANCEL_ORDER, cancelOrderData, Long.class);
    }
}
