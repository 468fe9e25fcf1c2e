package com.daltatro.etnamobile.android.entities.enums;

/**
 * How long an order stays working.
 */
public enum TimeInForce {
    Day, GoodTillCancel
}
