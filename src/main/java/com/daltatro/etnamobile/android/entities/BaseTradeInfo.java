package com.daltatro.etnamobile.android.entities;

import android.content.Context;

import java.io.Serializable;
import java.util.List;

/**
 * What orders and positions share: the ids, the exchange and the security.
 */
public abstract class BaseTradeInfo implements Serializable {
    private Long Id;
    private Long AccountId;
    private String Exchange;
    private Security Security;

    public Long getId() {
        return Id;
    }

    public Long getAccountId() {
        return AccountId;
    }

    public String getExchange() {
        return Exchange;
    }

    public Security getSecurity() {
        return Security;
    }

    /** Whether the item can still be traded on: a position to close, an order to cancel. */
    public abstract boolean isActionAvailable();

    public abstract List<Field> getDetailsFields(Quote quote, Context context);
}
