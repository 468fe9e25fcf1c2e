package com.daltatro.etnamobile.android.messaging.messages.rest;

import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.QuoteOperation;

/**
 * Asks for a security's quote; answers as a quote update.
 */
public class GetQuoteMessage extends RestMessage {

    public GetQuoteMessage(QuoteOperation operation) {
        super(ResponseType.QUOTE_UPDATE, operation, Quote.class);
    }
}
