package com.daltatro.etnamobile.android.entities;

import android.content.Context;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.enums.Side;

import java.util.Arrays;
import java.util.List;

/**
 * A holding: a positive quantity is long, a negative one short.
 */
public class Position extends BaseTradeInfo {
    private Long Quantity;
    private Double AveragePrice;

    /** A position can be closed while it holds anything. */
    @Override
    public boolean isActionAvailable() {
        return Quantity != 0;
    }

    @Override
    public List<Field> getDetailsFields(Quote quote, Context context) {
        Double last = quote.getLast();
        return Arrays.asList(new Field(context.getString(R.string.symbolField), getSecurity().getSymbol()),
                new Field(context.getString(R.string.quantityField), Quantity),
                new Field(context.getString(R.string.averagePriceField), AveragePrice),
                new Field(context.getString(R.string.lastPriceField), last),
                new Field(context.getString(R.string.marketValueField), last == null ? null : last * Quantity));
    }

    /** The leg that closes the position: Sell for long, BuyToCover for short, the whole quantity. */
    public Leg convertToLeg() {
        return new Leg(null, getSecurity(), Quantity > 0 ? Side.Sell : Side.BuyToCover, Math.abs(Quantity));
    }
}
