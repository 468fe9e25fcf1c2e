package com.daltatro.etnamobile.android.entities.operations;

import com.daltatro.etnamobile.android.entities.Trade;

/**
 * Places a trade, or replaces the order that the trade's id names.
 */
public class TradeOperation extends Operation {
    private final Trade trade;

    public TradeOperation(String ticket, Trade trade) {
        super(ticket);
        this.trade = trade;
    }
}
