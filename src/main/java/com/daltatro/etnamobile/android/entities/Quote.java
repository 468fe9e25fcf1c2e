package com.daltatro.etnamobile.android.entities;

/**
 * The market data of a security. Last stays null until the quote has come from the server.
 */
public class Quote {
    private Security Security;
    private Double Last;
    private int Precision = 2;

    public Quote(Security security) {
        Security = security;
    }

    public Security getSecurity() {
        return Security;
    }

    public Double getLast() {
        return Last;
    }

    public int getPrecision() {
        return Precision;
    }
}
