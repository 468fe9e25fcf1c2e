/*
 * Read-only view of the user's trading settings: an order type, an exchange type and two
 * skip-verify flags for closing positions and cancelling orders, exposed through getters only.
 */
package com.daltatro.etnamobile.android.entities.settings;

import com.daltatro.etnamobile.android.entities.enums.OrderType;

/**
 * The user's trading settings, as the server keeps them.
 */
public class UserSettings {
    private OrderType OrderType;
    private String ExchangeType;
    private boolean SkipVerifyClosingPosition;
    private boolean SkipVerifyCancelOrder;

    public OrderType getOrderType() {
        return OrderType;
    }

    public String getExchangeType() {
        return ExchangeType;
    }

    public boolean isSkipVerifyClosingPosition() {
        return SkipVerifyClosingPosition;
    }

    public boolean isSkipVerifyCancelOrder() {
        return SkipVerifyCancelOrder;
    }
}
