package com.daltatro.etnamobile.android.entities;

import java.io.Serializable;
import java.util.Objects;

/**
 * A traded security. Equal by value, so that a copy that came through an intent still finds its
 * quote.
 */
public class Security implements Serializable {
    private String Symbol;

    public String getSymbol() {
        return Symbol;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Security && Objects.equals(Symbol, ((Security) o).Symbol);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(Symbol);
    }
}
