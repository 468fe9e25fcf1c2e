/*
 * Lists the fields shown for a trading account. Each field is tied to an Android string resource
 * for its label, a position number, a section id grouping it with related fields, and a
 * section-header flag.
 */
package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.R;

/**
 * Securities account info fields
 */
public enum TraderAccountFieldType {
    /**
     * Arguments are label resource, order, section id and header flag; for example, cash uses
     * R.string.cashMobile at order 2 in section 1 and is flagged as a header.
     */
    username(R.string.usernameMobile, 0, 0, true),
    accountId(R.string.accountMobile, 1, 0, true),
    cash(R.string.cashMobile, 2, 1, true),
    availableCash(R.string.cashBalanceMobile, 3, 1),
    pendingCash(R.string.pendingCashMobile, 4, 1),
    unclearedDeposit(R.string.unclearedDepositMobile, 5, 1),
    /**
     * Order values are not unique: availableToWithdraw shares 5 with unclearedDeposit, and several
     * later groups share 16, 17, 19 or 23.
     */
    availableToWithdraw(R.string.availableToWithdraw, 5, 1),
    netLiquidity(R.string.netLiqValueMobile, 6, 1, true),
    stockValue(R.string.stockValueMobile, 7, 1),
    optionValue(R.string.optionValueMobile, 8, 1),
    stockLongMarketValue(R.string.stockLongMobile, 9, 1),
    stockShortMarketValue(R.string.stockShortMobile, 10, 1),
    optionLongMarketValue(R.string.longOptionsMobile, 11, 1),
    optionShortMarketValue(R.string.optionShortMobile, 12, 1),
    equityTotal(R.string.equityMobile, 13, 1, true),
    /**
     * Section ids in use are 0, 1, 4, 5, 6 and 7, and a section can contain more than one
     * header-flagged field.
     */
    dayTradeBuyingPower(R.string.dayTradeBuyingPower, 14, 4, true),
    maintenanceMargin(R.string.maintenanceMarginMobile, 15, 4),

    stockMaintenanceMargin(R.string.stockMaintenanceMargin, 16, 4),
    optionMaintenanceMargin(R.string.optionMaintenanceMarginMobile, 16, 4),

    excess(R.string.excessMobile, 17, 4),

    dayTradingBuyingPower(R.string.dayTradingBuyingPower, 17, 4),

    stockBuyingPower(R.string.stockBuyingPowerMobile, 18, 4),
    unsettledCash(R.string.unsettledCash, 19, 4),

    cip(R.string.cip, 19, 4),
    moneyMarket(R.string.moneyMarket, 19, 4),

    openPL(R.string.openPLMobile, 20, 5, true),
    closePL(R.string.closePLMobile, 21, 5, true),
    pendingOrdersCount(R.string.pendingOrdersCountMobile, 22, 6, true),
    dayTrades(R.string.dayTradesMobile, 23, 6, true),
    maintenanceCall(R.string.maintenanceCall, 23, 6, true),
    initialCall(R.string.initialCall, 23, 6, true),
    houseCall(R.string.houseCall, 23, 6, true),
    equityCall(R.string.equityCall, 23, 6, true),
    dayTradeCall(R.string.dayTradeCall, 23, 6, true),
    tradeDayBalance(R.string.tradeDayBalance, 23, 6, true),
    fullname(R.string.fullName, 24, 7, true),
    accountType(R.string.accountType, 25, 7, false),
    accountNumber(R.string.accountNumber, 26, 7, false);

    /**
     * An R.string resource id, which callers resolve to the label text through Android resources.
     */
    private int textCode;
    private int order;
    private int sectionID;
    private boolean isSectionHeader;

    TraderAccountFieldType(int textCode, int order, int sectionID, boolean isSectionHeader) {
        this.textCode = textCode;
        this.order = order;
        this.sectionID = sectionID;
        this.isSectionHeader = isSectionHeader;
    }

    /**
     * Delegates with the header flag false; for example, availableCash gets false through this
     * path.
     */
    TraderAccountFieldType(int textCode, int order, int sectionID) {
        this(textCode, order, sectionID, false);
    }

    public int getTextCode() {
        return this.textCode;
    }

    public int getSectionID() {
        return sectionID;
    }

    /**
     * True for the constants that pass true, and false for those built with three arguments or an
     * explicit false, such as accountType.
     */
    public boolean isSectionHeader() {
        return isSectionHeader;
    }
}
