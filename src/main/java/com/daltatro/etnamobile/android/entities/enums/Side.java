package com.daltatro.etnamobile.android.entities.enums;

/**
 * Side of a leg.
 */
public enum Side {
    Buy, Sell, SellShort, BuyToCover;

    /** Buy and Sell are each other's opposite, and so are SellShort and BuyToCover. */
    public static Side getOppositeSide(Side side) {
        switch (side) {
            case Buy:
                return Sell;
            case Sell:
                return Buy;
            case SellShort:
                return BuyToCover;
            default:
                return SellShort;
        }
    }
}
