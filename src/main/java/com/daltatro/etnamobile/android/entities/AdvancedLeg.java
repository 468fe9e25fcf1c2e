package com.daltatro.etnamobile.android.entities;

/**
 * A leg of an order with legs; it knows the order it belongs to.
 */
public class AdvancedLeg extends Leg {
    private Long ParentOrderId;

    /** Copies the leg, so that a trade built from it leaves the order untouched. */
    public AdvancedLeg(AdvancedLeg leg) {
        super(leg.getId(), leg.getSecurity(), leg.getSide(), leg.getQuantity());
        ParentOrderId = leg.ParentOrderId;
    }

    public void setParentOrderId(Long parentOrderId) {
        ParentOrderId = parentOrderId;
    }
}
