package com.daltatro.etnamobile.android.entities.enums;

/**
 * Trading outside the regular session.
 */
public enum ExtendedHours {
    None, PreMarket, AfterMarket
}
