package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.enums.Side;

import java.io.Serializable;

/**
 * One side of a trade: a security bought or sold in a quantity. A leg with an id points at an
 * existing order.
 */
public class Leg implements Serializable {
    private Long Id;
    private Security Security;
    private Side Side;
    private Long Quantity;

    public Leg(Long id, Security security, Side side, Long quantity) {
        Id = id;
        Security = security;
        Side = side;
        Quantity = quantity;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public Security getSecurity() {
        return Security;
    }

    public Side getSide() {
        return Side;
    }

    public void setSide(Side side) {
        Side = side;
    }

    public Long getQuantity() {
        return Quantity;
    }

    public void setQuantity(Long quantity) {
        Quantity = quantity;
    }
}
