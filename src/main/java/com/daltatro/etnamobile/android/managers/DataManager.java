/*
 * Holds one process-wide instance that sends every request through a single background thread and
 * replays each answer on the main thread. onResponse logs the answer and, when it has no error,
 * folds its result into the cached settings, watchlists, positions, orders, quotes or account
 * info. It then hands the answer to each registered fragment whose response types include it. A
 * login answer stores the ticket and loads everything, and announced order-action answers reload
 * the orders. init must run before getInstance is used.
 */
package com.daltatro.etnamobile.android.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.BaseTradeInfo;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Security;
import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.operations.Operation;
import com.daltatro.etnamobile.android.entities.operations.QuoteOperation;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.settings.UserSettings;
import com.daltatro.etnamobile.android.fragment.BaseFragment;
import com.daltatro.etnamobile.android.managers.datamanagers.impl.AccountInfoDataSource;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetAccountInfoMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetOrdersMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetPositionsMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetQuoteMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetUserSettingsMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetWatchlistsMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.LoginMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.RestMessage;
import com.daltatro.etnamobile.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The session's data and the server: requests go out in turn off the main thread; each answer
 * comes back on it, updates the caches, then reaches the resumed fragments of its type.
 */
public class DataManager {
    /**
     * Null until init runs; a second init replaces it with empty caches.
     */
    private static DataManager instance;

    private final Context context;
    private final ApplicationConfigurator applicationConfigurator;
    /**
     * One thread sends requests one at a time, in the order sendMessage was called, so answers are
     * posted back in that order too.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BaseFragment> fragments = new ArrayList<>();
    private final AccountInfoDataSource accountInfoDataSource = new AccountInfoDataSource();
    /**
     * Keyed by Security, so lookups depend on its equals and hashCode.
     */
    private final Map<Security, Quote> quotes = new HashMap<>();
    /**
     * Null until the GET_USER_SETTINGS answer arrives.
     */
    private UserSettings userSettings;
    /**
     * These three lists stay empty until loaded; each answer replaces a list whole rather than
     * changing it.
     */
    private List<WatchList> watchLists = new ArrayList<>();
    private List<Position> positions = new ArrayList<>();
    private List<Order> orders = new ArrayList<>();

    private DataManager(Context context) {
        this.context = context;
        applicationConfigurator = new ApplicationConfigurator(context.getResources());
    }

    public static void init(Context context) {
        instance = new DataManager(context);
    }

    public static DataManager getInstance() {
        return instance;
    }

    /** The answer loads the session's data. */
    public void signIn() {
        sendMessage(new LoginMessage(context.getString(R.string.signInUser)));
    }

    public void notifySessionDataNotFound(SessionData.NotFoundException e) {
        Logger.printToLog(e);
        signIn();
    }

    public void sendMessage(final RestMessage message) {
        // The URL is read here on the caller's thread; the blocking send runs on the executor, and
        // only its result is posted back.
        final String serverUrl = context.getString(R.string.serverUrl);
        executor.execute(() -> {
            final Response response = message.send(serverUrl);
            // Posting to the main looper keeps onResponse, the caches and every fragment callback
            // on the main thread.
            mainHandler.post(() -> onResponse(response));
        });
    }

    public void register(BaseFragment fragment) {
        fragments.add(fragment);
    }

    public void unregister(BaseFragment fragment) {
        fragments.remove(fragment);
    }

    public void onResponse(Response response) {
        ResponseType type = response.getResponseType();
        // An error answer leaves the caches as they are but still reaches the fragments.
        if (response.getError() == null) {
            if (!type.getLogMessage().isEmpty()) {
                Logger.printToLog(type.getLogMessage());
            }
            updateCache(response);
        } else {
            Logger.printToLog(type + ": " + response.getError());
        }
        // Iterates a copy, so a fragment may register or unregister inside onMessage without
        // breaking the loop.
        for (BaseFragment fragment : new ArrayList<>(fragments)) {
            if (fragment.getResponseTypes().contains(type)) {
                fragment.onMessage(response);
            }
        }
    }

    /**
     * The casts trust each message's result type; for instance GetPositionsMessage asks Gson for a
     * List of Position.
     */
    @SuppressWarnings("unchecked")
    private void updateCache(Response response) {
        Object result = response.getResult();
        switch (response.getResponseType()) {
            case LOGIN:
                // The ticket must be stored before loadData, which reads it back through
                // AccountInfoStoreManager.
                SessionData.setTicket((String) result);
                loadData(true);
                break;
            case GET_USER_SETTINGS:
                userSettings = (UserSettings) result;
                break;
            case GET_WATCHLISTS:
            case ADD_WATCHLIST:
            case RENAME_WATCHLIST:
            case DELETE_WATCHLIST:
                watchLists = (List<WatchList>) result;
                break;
            case GET_POSITIONS:
                positions = (List<Position>) result;
                for (Position position : positions) {
                    // Each position goes through onResponse again as a POSITION_UPDATE, so
                    // fragments that list that type see every one; this re-entry also passes
                    // through updateCache.
                    onResponse(new Response(ResponseType.POSITION_UPDATE, position, null));
                }
                break;
            case GET_ORDERS_PAGE:
                orders = (List<Order>) result;
                for (Order order : orders) {
                    // Orders are replayed the same way, one ORDER_UPDATE each.
                    onResponse(new Response(ResponseType.ORDER_UPDATE, order, null));
                }
                break;
            case QUOTE_UPDATE:
                Quote quote = (Quote) result;
                // Replaces any placeholder that getQuoteFor stored for the same security.
                quotes.put(quote.getSecurity(), quote);
                break;
            case GET_ACCOUNT_INFO:
                accountInfoDataSource.update(response);
                break;
            default:
                // After an order action the orders are fetched again.
                if (response.getResponseType().isToBeAnnounced()) {
                    loadData(false);
                }
                break;
        }
    }

    /** Asks for the session's data: all of it, or the orders alone. */
    private void loadData(boolean all) {
        try {
            Operation operation = new Operation(AccountInfoStoreManager.getTicket());
            // With all set, five requests go out: settings, watchlists, positions, account info,
            // then orders; on the one thread the orders answer comes last.
            if (all) {
                sendMessage(new GetUserSettingsMessage(operation));
                sendMessage(new GetWatchlistsMessage(operation));
                sendMessage(new GetPositionsMessage(operation));
                sendMessage(new GetAccountInfoMessage(operation));
            }
            sendMessage(new GetOrdersMessage(operation));
        } catch (SessionData.NotFoundException e) {
            notifySessionDataNotFound(e);
        }
    }

    /** Until the server's quote comes, one without prices. */
    public Quote getQuoteFor(Security security) {
        // The placeholder is stored before the request, so further calls before the answer send no
        // second request; callers keep the placeholder object, and the server's quote replaces it
        // in the map.
        Quote quote = quotes.get(security);
        if (quote == null) {
            quote = new Quote(security);
            quotes.put(security, quote);
            try {
                sendMessage(new GetQuoteMessage(new QuoteOperation(AccountInfoStoreManager.getTicket(), security)));
            } catch (SessionData.NotFoundException e) {
                notifySessionDataNotFound(e);
            }
        }
        return quote;
    }

    public Position getPositionById(Long id) {
        return findById(positions, id);
    }

    public Order getOrderById(Long id) {
        return findById(orders, id);
    }

    /**
     * Walks the list and returns the first item with an equal id, or null when none matches, an
     * empty list included.
     */
    private static <T extends BaseTradeInfo> T findById(List<T> items, Long id) {
        for (T item : items) {
            if (item.getId().equals(id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the cached list itself; the next load swaps in a new list, so a held reference then
     * shows the old data.
     */
    public List<Position> getPositions() {
        return positions;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public List<WatchList> getWatchLists() {
        return watchLists;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public AccountInfoDataSource getAccountInfoDataSource() {
        return accountInfoDataSource;
    }

    public ApplicationConfigurator getApplicationConfigurator() {
        return applicationConfigurator;
    }
}
