/*
 * The four order types that an order or the user's settings can carry.
 */
package com.daltatro.etnamobile.android.entities.enums;

/**
 * Order types.
 */
public enum OrderType {
    Market, Limit, Stop, StopLimit
}
