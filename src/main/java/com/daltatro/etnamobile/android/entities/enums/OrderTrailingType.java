package com.daltatro.etnamobile.android.entities.enums;

/**
 * How a trailing amount is given.
 */
public enum OrderTrailingType {
    Amount, Percent
}
