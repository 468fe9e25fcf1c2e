/*
 * Holds the editable state of a trade ticket: prices, trailing amounts, order type, time in force,
 * exchange, comment and a list of legs tied to a parent Security. Every constructor first chains
 * to the no-argument one, which zeroes the prices and seeds order type and exchange from the user
 * settings held by the DataManager singleton. The other constructors then fill in from a single
 * leg, a security with advanced legs, a position or other base trade info, or an existing order.
 * The size of the leg list decides whether the trade counts as multileg.
 */
package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.enums.ExtendedHours;
import com.daltatro.etnamobile.android.entities.enums.OrderTrailingType;
import com.daltatro.etnamobile.android.entities.enums.OrderType;
import com.daltatro.etnamobile.android.entities.enums.TimeInForce;
import com.daltatro.etnamobile.android.entities.settings.UserSettings;
import com.daltatro.etnamobile.android.managers.DataManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class representing Trade
 */
public class Trade implements Serializable {

    /**
     * Security the trade belongs to; it stays null after the no-argument constructor until
     * setParentSecurity is called.
     */
    private Security parent;
    private Long Id;
    /**
     * Boxed Doubles start at 0.0 from the default constructor, but the Order constructor and the
     * setters copy values as given, so null is possible and callers that unbox must check.
     */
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
    private String Exchange;
    private String Comment;
    /**
     * Starts empty; constructors append to it, and setLegs can swap in a caller's list.
     */
    private List<Leg> Legs = new ArrayList<>();
    private String name;
    private boolean isOption;

    public Trade() {
        setPrice(0.0);
        setStopPrice(0.0);
        setTrailingStopAmount(0.0);
        setTrailingLimitAmount(0.0);
        // With no user settings loaded, the trade falls back to a Market order and an empty
        // exchange.
        UserSettings userSettings = DataManager.getInstance().getUserSettings();
        setOrderType(userSettings != null ? userSettings.getOrderType() : OrderType.Market);
        setExchange(userSettings != null ? userSettings.getExchangeType() : "");
        Comment = "";
    }

    public Trade(Leg leg) {
        this();
        Legs.add(leg);
        // The parent comes from the leg, so a null leg is added and then fails on getSecurity.
        parent = leg.getSecurity();
    }

    public Trade(Security security, List<AdvancedLeg> legs) {
        this();
        setParentSecurity(security);
        // AdvancedLeg must be a subtype of Leg for addAll into a List of Leg to compile.
        Legs.addAll(legs);
    }

    public Trade(BaseTradeInfo baseTradeInfo) {
        this();
        Id = baseTradeInfo.getId();
        Exchange = baseTradeInfo.getExchange();
        parent = baseTradeInfo.getSecurity();
        // Only a Position adds a leg here; any other BaseTradeInfo leaves the leg list empty.
        if (baseTradeInfo instanceof Position) {
            Position position = (Position) baseTradeInfo;
            Legs.add(position.convertToLeg());
        }
    }

    public Trade(Order order) {
        // The cast selects the BaseTradeInfo constructor, which sets Id, Exchange and parent; the
        // assignments below then overwrite the defaults that this() seeded from user settings.
        this((BaseTradeInfo) order);

        Price = order.getPrice();
        StopPrice = order.getStopPrice();
        orderType = order.getType();
        TimeInForce = order.getTimeInForce();
        ExtendedHours = order.getExtendedHours();
        AllOrNone = order.isAllOrNone();

        TrailingStopAmount = order.getTrailingStopAmount();
        TrailingStopAmountType = order.getTrailingStopAmountType();
        TrailingLimitAmount = order.getTrailingLimitAmount();
        TrailingLimitAmountType = order.getTrailingLimitAmountType();

        Comment = order.getComment();
        name = order.getName();
        isOption = order.isOption();

        // An order without its own legs becomes one leg built from the whole order; otherwise each
        // of its legs is converted.
        if (order.getLegs().isEmpty()) {
            Legs.add(Order.convertOrderToLeg(order));
        } else {
            Legs.addAll(Order.convertOrderToLegs(order));
        }
    }

    public Security getParentSecurity() {
        return parent;
    }

    public void setParentSecurity(Security parent) {
        this.parent = parent;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public boolean isAllOrNone() {
        return AllOrNone;
    }

    public Double getPrice() {
        return Price;
    }

    public void setPrice(Double price) {
        Price = price;
    }

    public Double getStopPrice() {
        return StopPrice;
    }

    public void setStopPrice(Double stopPrice) {
        StopPrice = stopPrice;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public TimeInForce getTimeInForce() {
        return TimeInForce;
    }

    public void setTimeInForce(TimeInForce timeInForce) {
        TimeInForce = timeInForce;
    }

    public ExtendedHours getExtendedHours() {
        return ExtendedHours;
    }

    public void setExtendedHours(ExtendedHours extendedHours) {
        ExtendedHours = extendedHours;
    }

    public void setAllOrNone(boolean allOrNone) {
        AllOrNone = allOrNone;
    }

    public String getExchange() {
        return Exchange;
    }

    public void setExchange(String exchange) {
        Exchange = exchange;
    }

    public void addLeg(Leg leg) {
        Legs.add(leg);
    }

    /**
     * Returns the live list, so changes made by callers alter this trade.
     */
    public List<Leg> getLegs() {
        return Legs;
    }

    /**
     * Keeps the given reference rather than copying it, so later edits to the caller's list show
     * up here.
     */
    public void setLegs(List<Leg> legs) {
        Legs = legs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOption() {
        return isOption;
    }

    public void setIsOption(boolean option) {
        isOption = option;
    }

    public Double getTrailingLimitAmount() {
        return TrailingLimitAmount;
    }

    public void setTrailingLimitAmount(Double trailingLimitAmount) {
        TrailingLimitAmount = trailingLimitAmount;
    }

    public OrderTrailingType getTrailingLimitAmountType() {
        return TrailingLimitAmountType;
    }

    public void setTrailingLimitAmountType(OrderTrailingType trailingLimitAmountType) {
        TrailingLimitAmountType = trailingLimitAmountType;
    }

    public Double getTrailingStopAmount() {
        return TrailingStopAmount;
    }

    public void setTrailingStopAmount(Double trailingStopAmount) {
        TrailingStopAmount = trailingStopAmount;
    }

    public OrderTrailingType getTrailingStopAmountType() {
        return TrailingStopAmountType;
    }

    public void setTrailingStopAmountType(OrderTrailingType trailingStopAmountType) {
        TrailingStopAmountType = trailingStopAmountType;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    /**
     * For example, two legs give true, while zero or one leg gives false.
     */
    public boolean isMultilegOrder() {
        return getLegs().size() > 1;
    }
}
