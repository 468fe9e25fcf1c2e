/*
 * Enumerates the responses and events passed through the app, from lifecycle and connectivity
 * changes through login, watchlists, quotes, orders, charts, options, alerts and notifications.
 * Each constant carries a log message and a flag saying whether it is to be announced. Constants
 * declared without arguments keep an empty message and false.
 */
package com.daltatro.etnamobile.android.entities.enums;

/**
 * Possible response types
 */
public enum ResponseType {
    APP_MAXIMIZED,
    APP_MINIMIZED,
    INTERNET_CONNECTED,
    INTERNET_DISCONNECTED,
    SESSION_REFRESH,
    CHANGE_ENVIRONMENT,
    INIT,
    GET_APP_SETTINGS,
    /**
     * Passing one string sets only the log message; toBeAnnounced stays false for these.
     */
    LOGIN("LOGIN_"),
    RECOVERY("RECOVERY_"),
    REGISTRATION("REGISTRATION_"),
    DEMO_REGISTRATION("DEMO_REGISTRATION_"),
    LOGOUT("LOGOUT_"),
    ACCEPT_AGREEMENT("ACCEPT_AGREEMENT_"),
    SESSION_UPDATE,
    ENTER_PIN("ENTER_PIN_"),
    CREATE_PIN("CREATE_PIN_"),
    GET_WATCHLISTS,
    ADD_WATCHLIST("WATCHLIST_CREATED_"),
    DELETE_WATCHLIST("WATCHLIST DELETED_"),
    RENAME_WATCHLIST("WATCHLIST_RENAMED_"),
    SELECT_WATCHLIST,
    WATCHLIST_UPDATE,
    SEARCH_WATCHLIST_SYMBOL,
    ADD_SYMBOL_TO_WATCHLIST("SYMBOL_ADDED_TO_WATCHLIST_"),
    DELETE_SYMBOL_FROM_WATCHLIST("SYMBOL_DELETED_FROM_WATCHLIST_"),
    SELECT_SYMBOL_FROM_WATCHLIST,
    WATCHLIST_CONTENT_UPDATE,
    GET_EXCHANGES,
    GET_EXCHANGES_BY_SYMBOL,
    EXCHANGE_STATUS_UPDATE,
    EXCHANGE_STATUS_CHANGED,
    GET_NEWS,
    SELECT_NEWS,
    QUOTE_UPDATE,
    GET_POSITIONS,
    POSITION_UPDATE,
    GET_ORDERS_PAGE,
    ORDER_UPDATE,
    /**
     * toLowerCase runs once during enum initialization, so GET_BALANCE carries the message
     * get_balance, while GET_USER_INFO below keeps upper case.
     */
    GET_BALANCE("GET_BALANCE".toLowerCase()),
    ACCOUNT_UPDATE("ACCOUNT_UPDATE".toLowerCase()),
    GET_ACCOUNTS("GET_ACCOUNTS".toLowerCase()),
    GET_USER_INFO("GET_USER_INFO"),
    UPDATE_USER_INFO("UPDATE_USER_INFO".toLowerCase()),
    GET_ACCOUNT_INFO("GET_ACCOUNT_INFO".toLowerCase()),
    VERIFY_TRADE("VERIFY_TRADE_"),
    /**
     * PLACE_TRADE, REPLACE_TRADE and CANCEL_ORDER are the only three constants that pass true for
     * toBeAnnounced.
     */
    PLACE_TRADE("ORDER_PLACED_", true),
    REPLACE_TRADE("ORDER_REPLACED_", true),
    CANCEL_ORDER("ORDER_CANCELED_", true),
    OPEN_ORDER_DETAILS,
    VIEW_CHART,
    CANDLE,
    CANDLE_ADDED,
    SOCKET_OPENED,
    SOCKET_CLOSED,
    SESSION_OPENED,
    SESSION_CLOSED,
    GET_EXPIRATIONS,
    GET_OPTIONS,
    SELECT_OPTION,
    UNSELECT_OPTION,
    SELECT_ALERT,
    REMOVED_TICKET_LEG,
    EDITED_TICKET_LEG,
    GET_USER_SETTINGS,
    ActivityState,
    SET_USER_SETTINGS("SETTINGS_CHANGED_"),
    GET_SECURITY_BY_ID,
    FEEDBACK("FEEDBACK_SUBMITTED"),
    GET_STRATEGIES,
    STRATEGY_UPDATE,
    GET_SIGNALS_PAGE,
    SIGNAL_UPDATE,
    STRATEGY_PL,
    STOP_STRATEGY,
    MARKET_DEPTH_UPDATE,
    MARKET_DEPTH_RECOVERY,
    MARKET_DEPTH_ADD,
    MARKET_DEPTH_REPLACE,
    MARKET_DEPTH_TRADE,
    GET_PRICE_ALERTS,
    CREATE_PRICE_ALERT("CREATE_PRICE_ALERT_"),
    GET_PRICE_ALERT_BY_ID,
    MODIFY_PRICE_ALERT("MODIFY_PRICE_ALERT_"),
    CREATE_ALERT_INTERNAL,
    ALERT_DETAILS_INTERNAL,
    ALERT_DATA_UPDATED_INTERNAL,
    POSITION_MASTER_TABLE_SCROLL_SYNC_INTERNAL,
    POSITION_TABLE_MODEL_SYNC_INTERNAL,
    GET_NOTIFICATION_SUBSCRIPTIONS,
    UPDATE_NOTIFICATION_SUBSCRIPTION,
    GET_NOTIFICATION_SUBSCRIPTIONS_BY_CHANNEL,
    POST_OS_PLAYER_ID,
    PUSH_NOTIFICATION,
    AUDIT;

    /**
     * Field initializers run before each constructor body, so the no-argument constructor leaves
     * this empty.
     */
    private String logMessage = "";
    /**
     * Only the two-argument constructor can set this to true.
     */
    private boolean toBeAnnounced = false;

    ResponseType() {
    }

    ResponseType(String logMessage) {
        this.logMessage = logMessage;
    }

    ResponseType(String logMessage, boolean toBeAnnounced) {
        this.logMessage = logMessage;
        this.toBeAnnounced = toBeAnnounced;
    }

    /**
     * Empty string for constants declared without a message, never null.
     */
    public String getLogMessage() {
        return logMessage;
    }

    public boolean isToBeAnnounced() {
        return toBeAnnounced;
    }
}
