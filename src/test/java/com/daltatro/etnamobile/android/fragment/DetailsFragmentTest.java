/*
 * Drives the details screen for orders and positions through QuoteDetailsActivity. Each test opens
 * items by id from the data manager, reads the toolbar and lists as text, invokes menu actions and
 * follows the trade screens they start. Replies that depend on the server are waited for with
 * await, while what shows at once is asserted directly. Some steps change state that later steps
 * in the same test rely on: user settings injected as a GET_USER_SETTINGS response, the session
 * ticket, and private configurator fields set by reflection.
 */
package com.daltatro.etnamobile.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daltatro.etnamobile.android.AppTestCase;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.QuoteDetailsActivity;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.Trade;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.settings.UserSettings;
import com.daltatro.etnamobile.android.fragment.details.DetailsFragment;
import com.daltatro.etnamobile.android.fragment.trade.OptionTradeFragment;
import com.daltatro.etnamobile.android.fragment.trade.TradeFragment;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.SessionData;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class DetailsFragmentTest extends AppTestCase {
    /**
     * The singleton the screens read from. Items are fetched here by id, and its order list is
     * checked after server replies.
     */
    private final DataManager data = DataManager.getInstance();

    private QuoteDetailsActivity order(long id) {
        // Launches DetailsFragment with the order from getOrderById as its item; position() does
        // the same with a position.
        return launch(DetailsFragment.class, data.getOrderById(id));
    }

    private QuoteDetailsActivity position(long id) {
        return launch(DetailsFragment.class, data.getPositionById(id));
    }

    /** The toolbar's title and actions. */
    private static String menu(QuoteDetailsActivity activity) {
        // The toolbar's text lists the visible action titles before the app title, as in "Close
        // position\nEtna Mobile\n".
        return shown(activity.getToolbar());
    }

    private static void click(QuoteDetailsActivity activity, int id) {
        // Runs the action with this id without touching a view. Menu.performIdentifierAction does
        // nothing and returns false when no item has the id.
        activity.getToolbar().getMenu().performIdentifierAction(id, 0);
    }

    private static void setUserSettings(String json) {
        // Feeds settings to the data manager as if the server had answered. Gson's default lenient
        // parsing accepts unquoted keys such as {SkipVerifyCancelOrder: true}.
        DataManager.getInstance().onResponse(new Response(ResponseType.GET_USER_SETTINGS, new Gson().fromJson(json, UserSettings.class), null));
    }

    /** Opens the trade screen that the details screen started, enters quantity and price, sends. */
    private static QuoteDetailsActivity trade(QuoteDetailsActivity details, String quantity, String price) {
        // getNextStartedActivity removes the intent it returns from the queue. The click that
        // starts the trade screen must therefore come just before this call, with no other read of
        // that intent in between.
        QuoteDetailsActivity trade = Robolectric.buildActivity(QuoteDetailsActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        ((TextView) trade.findViewById(R.id.tradeQuantity)).setText(quantity);
        ((TextView) trade.findViewById(R.id.tradePrice)).setText(price);
        // Sending is asynchronous, so callers await its effect on the data manager.
        trade.findViewById(R.id.tradeButton).performClick();
        return trade;
    }

    @Test
    public void showsFieldsAndLegsAndRefreshesOnQuotes() throws Exception {
        View fields = position(1).findViewById(R.id.dataList);
        // Fields known from the position show at once. Last price and market value need a quote,
        // hence the await.
        assertTrue(shown(fields).contains("Symbol\nAAPL\nQuantity\n10\nAverage price\n170.50"));
        await(() -> shown(fields).contains("Last price\n189.25\nMarket value\n1892.54"));
        View legs = order(12).findViewById(R.id.legsList);
        await(() -> shown(legs).equals("Buy 1 SPY 250620C500\n18.40\nSell 1 SPY 250620C520\n9.85\n"));
    }

    @Test
    public void menuFollowsItemTypeAndState() throws Exception {
        // The menu depends on the item: a position only offers closing, order 11 has four order
        // actions, and order 12, which has legs, only offers cancel.
        assertEquals("Close position\nEtna Mobile\n", menu(position(1)));
        assertEquals("Similar order\nOpposite order\nReplace order\nCancel order\nEtna Mobile\n", menu(order(11)));
        assertEquals("Cancel order\nEtna Mobile\n", menu(order(12)));
        // Reflection writes private configurator fields by name, so renaming them there makes
        // getDeclaredField throw NoSuchFieldException. With overflowMenuType set to 1, the actions
        // move under a More item.
        java.lang.reflect.Field overflow = data.getApplicationConfigurator().getClass().getDeclaredField("overflowMenuType");
        overflow.setAccessible(true);
        overflow.setInt(data.getApplicationConfigurator(), 1);
        java.lang.reflect.Field multilegReplace = overflow.getDeclaringClass().getDeclaredField("enableOrderDetailsMultilegReplaceOrder");
        multilegReplace.setAccessible(true);
        multilegReplace.setBoolean(data.getApplicationConfigurator(), false);
        QuoteDetailsActivity overflowing = order(11);
        assertEquals("More\nEtna Mobile\n", menu(overflowing));
        // The submenu holds the four actions order 11 showed before.
        assertEquals(4, overflowing.getToolbar().getMenu().findItem(R.id.openMenu).getSubMenu().size());
    }

    @Test
    public void cancelAsksThenCancelsOnServer() throws Exception {
        QuoteDetailsActivity activity = order(11);
        click(activity, R.id.cancelOrderBtn);
        // With verification on, cancel first asks, naming each order as side, quantity and symbol.
        assertEquals("Cancel these orders?\nBuy 5 AAPL", message());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> message().equals("The order was cancelled"));
        // After the server's reply the order is no longer actionable, and the refreshed menu drops
        // Cancel.
        await(() -> !data.getOrderById(11L).isActionAvailable() && !menu(activity).contains("Cancel"));

        // After this, cancel asks nothing; the await shows the request still reaches the server.
        setUserSettings("{SkipVerifyCancelOrder: true}");
        click(order(12), R.id.cancelOrderBtn);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> !data.getOrderById(12L).isActionAvailable());
        // With an unknown ticket the server replies with an error, and the screen shows that
        // error's text.
        SessionData.setTicket("unknown");
        click(order(15), R.id.cancelOrderBtn);
        await(() -> message().equals("Unknown ticket: sign in first"));
    }

    @Test
    public void similarAndOppositePlaceNewOrders() throws Exception {
        QuoteDetailsActivity activity = order(11);
        click(activity, R.id.oppositeOrderBtn);
        // For the Buy order 11, opposite starts a trade whose first leg is Sell. Reading that
        // intent here removes it, so trade() below gets the similar order's intent.
        assertEquals("Sell", ((Trade) shadowOf(activity).getNextStartedActivity().getSerializableExtra("initTrade")).getLegs().get(0).getSide().name());
        click(activity, R.id.similarOrderBtn);
        QuoteDetailsActivity trade = trade(activity, "7", "181.5");
        assertEquals("AAPL 189.25\n", shown(trade.findViewById(R.id.quoteText)));
        // Placing makes a fourth order after the three loaded ones, and the trade screen finishes
        // once the reply arrives.
        await(() -> data.getOrders().size() == 4 && trade.isFinishing());
        Order placed = data.getOrders().get(3);
        assertEquals("Buy 7 181.5 true", placed.getSide() + " " + placed.getQuantity() + " " + placed.getPrice() + " " + placed.isActionAvailable());
    }

    @Test
    public void replaceChangesTheOrderOnServer() throws Exception {
        QuoteDetailsActivity activity = order(11);
        click(activity, R.id.replaceOrderBtn);
        trade(activity, "5", "179");
        // Replace changes order 11 in place rather than adding one.
        await(() -> data.getOrderById(11L).getPrice() == 179);

        QuoteDetailsActivity option = order(15);
        click(option, R.id.replaceOrderBtn);
        // peekNextStartedActivity leaves the intent queued, so trade() can still take it.
        assertEquals(OptionTradeFragment.class, shadowOf(option).peekNextStartedActivity().getSerializableExtra("fragmentClassData"));
        assertFalse(trade(option, "3", "16").findViewById(R.id.quoteText).isShown());
        // The count staying at 3 shows order 15 was swapped, not added.
        await(() -> data.getOrderById(15L).getQuantity() == 3 && data.getOrders().size() == 3);

        // Similar is not offered for an order with legs; for a complex option it is not supported.
        QuoteDetailsActivity complex = order(12);
        // The item is added so that performIdentifierAction finds it; the handler then refuses the
        // complex order.
        complex.getToolbar().getMenu().add(0, R.id.similarOrderBtn, 0, "");
        click(complex, R.id.similarOrderBtn);
        assertEquals("This operation is not supported for complex option orders", message());
    }

    @Test
    public void closePositionTradesTheClosingSide() throws Exception {
        QuoteDetailsActivity shortPosition = position(2);
        click(shortPosition, R.id.StockInfoTradeButton);
        Intent intent = shadowOf(shortPosition).getNextStartedActivity();
        assertEquals(TradeFragment.class, intent.getSerializableExtra("fragmentClassData"));
        Trade trade = (Trade) intent.getSerializableExtra("initTrade");
        // Closing the short position of 5 starts a trade buying 5 to cover.
        assertEquals("BuyToCover 5", trade.getLegs().get(0).getSide() + " " + trade.getLegs().get(0).getQuantity());

        // With SkipVerifyClosingPosition, no trade screen starts. The order is sent through a
        // fragment tagged silentTradeFragment, and the await also waits for that fragment to be
        // gone.
        setUserSettings("{SkipVerifyClosingPosition: true}");
        QuoteDetailsActivity longPosition = position(1);
        click(longPosition, R.id.StockInfoTradeButton);
        assertNull(shadowOf(longPosition).getNextStartedActivity());
        await(() -> data.getOrders().size() == 4 && longPosition.getSupportFragmentManager().findFragmentByTag("silentTradeFragment") == null);
        // The long position of 10 closes with a sell of 10.
        assertEquals("Sell 10", data.getOrders().get(3).getSide() + " " + data.getOrders().get(3).getQuantity());
    }

    @Test
    public void tutorialsShowOnce() throws Exception {
        QuoteDetailsActivity activity = order(11);
        ShowcaseView replace = showcase(activity);
        replace.hide();
        // Hiding the first tutorial brings up a new one. Opening the same order again leaves the
        // newest tutorial not showing.
        await(() -> showcase(activity) != replace && showcase(activity).isShowing());
        assertFalse(showcase(order(11)).isShowing());
    }

    /** The newest tutorial. */
    private static ShowcaseView showcase(QuoteDetailsActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The newest tutorial is taken to be the last child of the content view. The cast throws
        // if something else was added last.
        return (ShowcaseView) content.getChildAt(content.getChildCount() - 1);
    }
}
