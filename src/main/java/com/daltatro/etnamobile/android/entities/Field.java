/*
 * Immutable pair of a display name and a value of any type, formatted only when shown, so a Double
 * can still get a price's decimals.
 */
package com.daltatro.etnamobile.android.entities;

/**
 * A named value shown as one row.
 */
public class Field {
    private final String name;
    private final Object value;

    public Field(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
