/*
 * Request body naming the order to cancel and its account, on top of the session ticket that
 * Operation carries.
 */
package com.daltatro.etnamobile.android.entities.operations;

/**
 * Cancels one order of an account.
 */
public class CancelOrderData extends Operation {
    private final Long orderId;
    private final Long accountId;

    public CancelOrderData(String ticket, Long orderId, Long accountId) {
        super(ticket);
        this.orderId = orderId;
        this.accountId = accountId;
    }
}
