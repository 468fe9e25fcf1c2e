package com.daltatro.etnamobile.android.entities.operations;

/**
 * A request's body: every request but the sign-in carries the session's ticket.
 */
public class Operation {
    private final String ticket;

    public Operation(String ticket) {
        this.ticket = ticket;
    }
}
