package com.daltatro.etnamobile.android.entities;

import android.content.Context;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.enums.ExtendedHours;
import com.daltatro.etnamobile.android.entities.enums.OrderTrailingType;
import com.daltatro.etnamobile.android.entities.enums.OrderType;
import com.daltatro.etnamobile.android.entities.enums.Side;
import com.daltatro.etnamobile.android.entities.enums.TimeInForce;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An order as the server lists it. Its fields carry the names of the trade's, which it is placed
 * from. An order with legs keeps them in Legs; Side and Quantity are then its first leg's.
 */
public class Order extends BaseTradeInfo {
    private Side Side;
    private Long Quantity;
    private Double Price;
    private Double StopPrice;
    private Double TrailingStopAmount;
    private OrderTrailingType TrailingStopAmountType;
    private Double TrailingLimitAmount;
    private OrderTrailingType TrailingLimitAmountType;
    private OrderType orderType;
    private TimeInForce TimeInForce;
    private ExtendedHours ExtendedHours;
    private boolean AllOrNone;
    private String Comment;
    private String name;
    private boolean isOption;
    private String Status;
    private Long ParentOrderId;
    private List<AdvancedLeg> Legs = new ArrayList<>();

    /** The order itself as one leg, with the order's id. */
    public static Leg convertOrderToLeg(Order order) {
        return new Leg(order.getId(), order.getSecurity(), order.Side, order.Quantity);
    }

    /** Copies of the order's legs. */
    public static List<AdvancedLeg> convertOrderToLegs(Order order) {
        List<AdvancedLeg> legs = new ArrayList<>();
        for (AdvancedLeg leg : order.Legs) {
            legs.add(new AdvancedLeg(leg));
        }
        return legs;
    }

    /** Only new and partly filled orders can still be replaced or cancelled. */
    @Override
    public boolean isActionAvailable() {
        return Arrays.asList("New", "PartiallyFilled").contains(Status);
    }

    @Override
    public List<Field> getDetailsFields(Quote quote, Context context) {
        return Arrays.asList(new Field(context.getString(R.string.symbolField), getSecurity().getSymbol()),
                new Field(context.getString(R.string.sideField), Side),
                new Field(context.getString(R.string.quantityField), Quantity),
                new Field(context.getString(R.string.orderTypeField), orderType),
                new Field(context.getString(R.string.priceField), Price),
                new Field(context.getString(R.string.timeInForceField), TimeInForce),
                new Field(context.getString(R.string.statusField), Status),
                new Field(context.getString(R.string.lastPriceField), quote.getLast()));
    }

    /** Whether the order belongs to another one; -1 stands for none. */
    public boolean hasParent() {
        return ParentOrderId != null && ParentOrderId != -1;
    }

    /** An order made of legs. */
    public boolean isComplex() {
        return !Legs.isEmpty();
    }

    public boolean isMultileg() {
        return Legs.size() > 1;
    }

    /** Whether the id is this order's or one of its legs'. */
    public boolean isAssignableId(Long id) {
        for (Leg leg : Legs) {
            if (leg.getId().equals(id)) {
                return true;
            }
        }
        return getId().equals(id);
    }

    public List<AdvancedLeg> getLegs() {
        return Legs;
    }

    public Side getSide() {
        return Side;
    }

    public Long getQuantity() {
        return Quantity;
    }

    public Double getPrice() {
        return Price;
    }

    public Double getStopPrice() {
        return StopPrice;
    }

    public OrderType getType() {
        return orderType;
    }

    public TimeInForce getTimeInForce() {
        return TimeInForce;
    }

    public ExtendedHours getExtendedHours() {
        return ExtendedHours;
    }

    public boolean isAllOrNone() {
        return AllOrNone;
    }

    public Double getTrailingStopAmount() {
        return TrailingStopAmount;
    }

    public OrderTrailingType getTrailingStopAmountType() {
        return TrailingStopAmountType;
    }

    public Double getTrailingLimitAmount() {
        return TrailingLimitAmount;
    }

    public OrderTrailingType getTrailingLimitAmountType() {
        return TrailingLimitAmountType;
    }

    public String getComment() {
        return Comment;
    }

    public String getName() {
        return name;
    }

    public boolean isOption() {
        return isOption;
    }
}
