package com.daltatro.etnamobile.android.entities.operations;

import com.daltatro.etnamobile.android.entities.Security;

/**
 * Asks for the quote of a security.
 */
public class QuoteOperation extends Operation {
    private final Security security;

    public QuoteOperation(String ticket, Security security) {
        super(ticket);
        this.security = security;
    }
}
