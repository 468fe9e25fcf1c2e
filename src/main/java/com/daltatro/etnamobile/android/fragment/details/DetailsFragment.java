/*
 * Shows the details of one order or position that arrives serialized in the host activity's
 * intent, and lets the user act on it from the toolbar. onActivityCreated swaps the snapshot for
 * DataManager's current object with the same id, fills a field list from it and the security's
 * quote, adds a legs list for orders that have legs, and builds the toolbar menu for the item's
 * type and state. Menu clicks lead to similar, opposite or replace order screens, a cancel-order
 * request, or closing a position, either through the trade screen or through a TradeFragment added
 * without a view. Quote, position, order and cancel responses reach onMessageOk, which refreshes
 * the fields and menu when the update matches the shown item. mBaseTradeInfo is the shared state
 * every path reads, so it must be set in onActivityCreated before menus or messages are handled.
 */
package com.daltatro.etnamobile.android.fragment.details;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.Base.BaseToolbarActivity;
import com.daltatro.etnamobile.android.activity.QuoteDetailsActivity;
import com.daltatro.etnamobile.android.adapters.BaseViewHolderAdapter;
import com.daltatro.etnamobile.android.adapters.FieldViewHolderAdapter;
import com.daltatro.etnamobile.android.adapters.OrdersLayoutAdapter;
import com.daltatro.etnamobile.android.entities.AdvancedLeg;
import com.daltatro.etnamobile.android.entities.BaseTradeInfo;
import com.daltatro.etnamobile.android.entities.Field;
import com.daltatro.etnamobile.android.entities.Leg;
import com.daltatro.etnamobile.android.entities.Order;
import com.daltatro.etnamobile.android.entities.Position;
import com.daltatro.etnamobile.android.entities.Quote;
import com.daltatro.etnamobile.android.entities.Trade;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.Side;
import com.daltatro.etnamobile.android.entities.operations.CancelOrderData;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.fragment.BaseFragment;
import com.daltatro.etnamobile.android.fragment.trade.BaseTradeFragment;
import com.daltatro.etnamobile.android.fragment.trade.OptionTradeFragment;
import com.daltatro.etnamobile.android.fragment.trade.TradeFragment;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.SessionData;
import com.daltatro.etnamobile.android.managers.TutorialManager;
import com.daltatro.etnamobile.android.messaging.messages.rest.CancelOrderMessage;
import com.daltatro.etnamobile.android.utils.Logger;
import com.flurry.android.FlurryAgent;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import java.util.Arrays;
import java.util.List;

public class DetailsFragment extends BaseFragment implements DataProcessor<Order> {
    /**
     * The item on screen. It starts as the intent snapshot, is replaced by DataManager's object
     * with the same id when one is found, and is reread from DataManager on each matching position
     * or order update.
     */
    private BaseTradeInfo mBaseTradeInfo;
    /**
     * Rows for the detail list. Quote, position and order updates push rebuilt field lists into it
     * through updateAdapter instead of creating a new adapter.
     */
    private BaseViewHolderAdapter<FieldViewHolderAdapter.FieldViewHolder, Field> mDetailsAdapter;
    /**
     * Created only for an order with at least one leg, and null otherwise, which is why quote
     * updates check it before forwarding.
     */
    private OrdersLayoutAdapter legsAdapter;
    /**
     * Use for "silent trade", when user doesn't see trade screen.
     */
    private TradeFragment silentTradeFragment;



    /**
     * The response types given to BaseFragment decide which messages reach onMessageOk. A type
     * left out of this list would never refresh this screen.
     */
    public DetailsFragment() {
       super(Arrays.asList(ResponseType.QUOTE_UPDATE, ResponseType.POSITION_UPDATE, ResponseType.ORDER_UPDATE, ResponseType.CANCEL_ORDER));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.order_position_details_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The extra holds a serialized copy. Looking the id up in DataManager shows the latest
        // state, and the copy is kept when the lookup returns null.
        if (getActivity().getIntent().hasExtra("orderPositionDetails")) {
            mBaseTradeInfo = (BaseTradeInfo) getActivity().getIntent().getSerializableExtra("orderPositionDetails");

            if (mBaseTradeInfo instanceof Position) {
                Position position = DataManager.getInstance().getPositionById(mBaseTradeInfo.getId());
                if (position != null) {
                    mBaseTradeInfo = position;
                }

                // A position that allows no actions (the log calls this zero quantity) closes the
                // activity. finish only schedules the close, so the rest of this method still runs
                // for this call.
                if (!mBaseTradeInfo.isActionAvailable()) {
                    Logger.printToLog("Position's quantity is zero, go back to list");
                    getActivity().finish();
                }
            } else {
                Order order = DataManager.getInstance().getOrderById(mBaseTradeInfo.getId());
                if (order != null) {
                    mBaseTradeInfo = order;
                }
            }
        }

        // The quote supplies both values used by the detail fields and the decimal precision the
        // adapter formats them with.
        final Quote quote = DataManager.getInstance().getQuoteFor(mBaseTradeInfo.getSecurity());
        final List<Field> fields = mBaseTradeInfo.getDetailsFields(quote, getActivity());
        mDetailsAdapter = new FieldViewHolderAdapter(getActivity(), fields, quote.getPrecision(), R.layout.order_position_detailed_field_row, true);
        initRecyclerView(R.id.dataList, mDetailsAdapter);

        // Positions and orders without legs skip this, leaving legsAdapter null and the legsList
        // view without an adapter.
        if (mBaseTradeInfo instanceof Order) {
            Order order = (Order) mBaseTradeInfo;
            if (!order.getLegs().isEmpty()) {
                legsAdapter = new OrdersLayoutAdapter(getActivity(), order.getLegs(), this);
                initRecyclerView(R.id.legsList, legsAdapter);
            }
        }

        // The menu lives on the activity's toolbar, so it is built only when the host is a
        // BaseToolbarActivity.
        if (getActivity() instanceof BaseToolbarActivity) {
            initMenu(((BaseToolbarActivity) getActivity()).getToolbar());
        }
    }

    @Override
    public void initMenu(Toolbar toolbar) {
        // Clearing first lets initMenu run again after each matching position or order update.
        // Without it, each inflate would add duplicate items.
        toolbar.getMenu().clear();
        if (mBaseTradeInfo == null) {
            Logger.printToLog("mBaseTradeInfo is null!");
            return;
        }

        // One listener serves both position and order items and dispatches on the item id.
        toolbar.setOnMenuItemClickListener(new MenuItemClickListener());

        if (mBaseTradeInfo instanceof Position) {
            initMenuForPosition(toolbar);
        } else if (mBaseTradeInfo instanceof Order) {
           initMenuForOrder(toolbar);
        } else {
            Logger.printToLog("mBaseTradeInfo is neither Position nor Order!");
        }
    }

    /**
     * A position gets only the close item, and only while isActionAvailable holds, so a position
     * that reaches zero loses the item when initMenu reruns after an update.
     */
    private void initMenuForPosition(Toolbar toolbar) {
        Logger.printToLog("mBaseTradeInfo is Position");
        if (mBaseTradeInfo.isActionAvailable()) {
            Logger.printToLog("Position isActionAvailable");

            toolbar.inflateMenu(R.menu.close_position_menu_text);


            // Any exception from the tutorial showcase is swallowed so that the menu stays built.
            try {
                TutorialManager.getInstance().showShowcase(getActivity(),
                        TutorialManager.TutorialKey.MODIFY_POSITION,
                        new ViewTarget(R.id.StockInfoTradeButton, getActivity()),
                        R.string.tradeMobile,
                        R.string.modifyPositionMessage);
            } catch (Exception e) {
               // Tutorial failures are ignored
            }
        } else {
            Logger.printToLog("Position not isActionAvailable");
        }
    }

    private void initMenuForOrder(Toolbar toolbar) {
        Menu menu = toolbar.getMenu();
        // A separate inflater is used because the target may be a submenu rather than the
        // toolbar's root menu, which toolbar.inflateMenu always uses.
        MenuInflater menuInflater = new SupportMenuInflater(getContext());

        Logger.printToLog("mBaseTradeInfo is Order");

        // With overflow menu type 1, every order action below goes into the submenu of the
        // openMenu item from overflow_custom_menu instead of directly onto the toolbar.
        if (DataManager.getInstance().getApplicationConfigurator().getOverflowMenuType() == 1) {
            toolbar.inflateMenu(R.menu.overflow_custom_menu);
            MenuItem toolbarItem = menu.findItem(R.id.openMenu);
            menu = toolbarItem.getSubMenu();
        }

        Order order = (Order) mBaseTradeInfo;

        if (order.getLegs().isEmpty() && !order.hasParent()) {
            // Only orders without legs and without parent can be duplicated
            menuInflater.inflate(R.menu.similar_opposite_order_menu, menu);
        }

        if (mBaseTradeInfo.isActionAvailable()) {
            Logger.printToLog("Order isActionAvailable");

            // Example: a non-complex multileg order with the configurator flag off gives
            // notComplex true, notMultileg false and flag false, so no replace item is added. The
            // same order with the flag on gets it.
            boolean notComplex = !order.isComplex();
            boolean notMultileg = !order.isMultileg();
            boolean isMultilegReplaceEnabled = DataManager.getInstance()
                    .getApplicationConfigurator().isEnableOrderDetailsMultilegReplaceOrder();

            // Replace needs a non-complex order; a multileg one also needs the configurator flag.
            if (notComplex && (notMultileg || isMultilegReplaceEnabled)) {
                // replace order is allowed for simple orders, and for multileg ones when enabled
                menuInflater.inflate(R.menu.replace_order_menu, menu);
            }

            // Cancel is offered whenever actions are available, whatever the order's complexity or
            // legs.
            menuInflater.inflate(R.menu.cancel_order_menu, menu);

            // Tutorial
            try {
                // The cancel tutorial is started only from the replace showcase's hide callback,
                // so the two showcases appear one after the other and never together.
                TutorialManager.getInstance().showShowcase(getActivity(),
                        TutorialManager.TutorialKey.REPLACE_ORDER,
                        new ViewTarget(R.id.replaceOrderBtn, getActivity()),
                        R.string.replaceOrderTitle,
                        R.string.replaceOrderMessage,
                        new TutorialManager.ShowcaseListenerAdapter() {
                            @Override
                            public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                                TutorialManager.getInstance().showShowcase(getActivity(),
                                        TutorialManager.TutorialKey.CANCEL_ORDER,
                                        new ViewTarget(R.id.cancelOrderBtn, getActivity()),
                                        R.string.cancelOrderTitle,
                                        R.string.cancelOrderMessage,
                                        null);
                            }
                        });
            } catch (Exception e) { /* NPE prevention */ }
        } else {
            Logger.printToLog("Order not isActionAvailable");
        }
    }

    /**
     * The quote is read once up front and used when rebuilding fields in both the position and
     * order branches.
     */
    @Override protected void onMessageOk(Response response) {
        final Quote quote = DataManager.getInstance().getQuoteFor(mBaseTradeInfo.getSecurity());

        switch (response.getResponseType()) {
            case QUOTE_UPDATE:
                Quote updatedQuote = (Quote) response.getResult();
                // Detail fields refresh only for a quote on the shown security, but every quote
                // update is forwarded to the legs adapter whatever its security.
                if (updatedQuote.getSecurity().equals(mBaseTradeInfo.getSecurity())) {
                    processQuoteUpdate();
                }
                if (legsAdapter != null) {
                    legsAdapter.updateQuote(updatedQuote);
                }
                break;
            case POSITION_UPDATE:
                final Position receivedPosition = (Position) response.getResult();
                // The match is by id, and the shown item is then reread from DataManager rather
                // than taken from the message. The menu is rebuilt because isActionAvailable may
                // have changed, for example a position closing to zero drops the close item.
                if ((mBaseTradeInfo instanceof Position) && mBaseTradeInfo.getId().equals(receivedPosition.getId())) {
                    mBaseTradeInfo = DataManager.getInstance().getPositionById(mBaseTradeInfo.getId());
                    updateAdapter(mDetailsAdapter, mBaseTradeInfo.getDetailsFields(quote, getActivity()));

                    if (getActivity() instanceof BaseToolbarActivity) {
                        initMenu(((BaseToolbarActivity) getActivity()).getToolbar());
                    }
                }
                break;
            case ORDER_UPDATE:
                final Order receivedOrder = (Order) response.getResult();
                // Same pattern as positions: an update for a different order or for a position is
                // ignored, and a match refreshes fields and menu, so replace and cancel disappear
                // once the order allows no actions.
                if ((mBaseTradeInfo instanceof Order) && mBaseTradeInfo.getId().equals(receivedOrder.getId())) {
                    mBaseTradeInfo = DataManager.getInstance().getOrderById(mBaseTradeInfo.getId());
                    updateAdapter(mDetailsAdapter, mBaseTradeInfo.getDetailsFields(quote, getActivity()));

                    if (getActivity() instanceof BaseToolbarActivity) {
                        initMenu(((BaseToolbarActivity) getActivity()).getToolbar());
                    }
                }
                break;
            case CANCEL_ORDER:
                // The result is the cancelled order's id, and isAssignableId decides whether it
                // concerns this order. hideAlert clears any open dialog before alertDialog is
                // reused for the success message.
                Long cancelOrderId = (Long) response.getResult();
                if ((mBaseTradeInfo instanceof Order) && ((Order) mBaseTradeInfo).isAssignableId(cancelOrderId)) {
                    hideAlert();

                    alertDialog = AlertBuilder.createSimpleAlert(getActivity(), R.string.alertTitle, R.string.successfulOrderCancel);
                    alertDialog.show();
                    // Gives the positive button a spoken label for accessibility services.
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getString(R.string.okMobile));
                }

                break;
        }
    }

    @Override protected boolean onMessageError(Response response) {
        // All error handling is left to BaseFragment.
        return super.onMessageError(response);
    }

    /**
     * The request is built from the session ticket, the order id and the order's account. Missing
     * session data is passed to DataManager. Confirmation comes later as a CANCEL_ORDER response
     * handled in onMessageOk.
     */
    private void cancelOrder(Order order) {
        if (order.isActionAvailable()) {
            try {
                progressDialog = AlertBuilder.createProgressDialog(getActivity(), getString(R.string.cancellingOrder));
                progressDialog.show();

                CancelOrderData cancelOrderData = new CancelOrderData(AccountInfoStoreManager.getTicket(), order.getId(), order.getAccountId());
                sendMessage(new CancelOrderMessage(cancelOrderData));
            } catch (SessionData.NotFoundException e) {
                DataManager.getInstance().notifySessionDataNotFound(e);
            } catch (NullPointerException e) {
                Logger.printToLog(e);
            }
        }
    }



    /**
     * Only positions refresh on quote changes, and only when both the quote and the position are
     * still found in DataManager.
     */
    private void processQuoteUpdate() {
        if (mBaseTradeInfo instanceof Position) {
            final Quote quote = DataManager.getInstance().getQuoteFor(mBaseTradeInfo.getSecurity());
            final Position position = DataManager.getInstance().getPositionById(mBaseTradeInfo.getId());

            if (quote != null && position != null) {
                updateAdapter(mDetailsAdapter, position.getDetailsFields(quote, getActivity()));
            }
        }
    }

    /**
     * Closing builds a Trade from the position and reads the side from its first leg to choose
     * between a silent trade and the full trade screen.
     */
    private void onCloseClick() {
        if (mBaseTradeInfo instanceof Position) {
            FlurryAgent.logEvent("User pressed close position button_");

            Trade trade = new Trade(mBaseTradeInfo);

            Leg leg = trade.getLegs().get(0);

            // Example: side Sell or BuyToCover, user settings loaded and skip-verify set gives a
            // silent trade. Any other side, settings not loaded, or the flag off opens
            // QuoteDetailsActivity.
            boolean isSideSell = leg.getSide().equals(Side.Sell) || leg.getSide().equals(Side.BuyToCover);
            boolean isUserSettingsPresence = DataManager.getInstance().getUserSettings() != null;
            boolean isSkipVerifyClosingPosition = isUserSettingsPresence ? DataManager.getInstance().getUserSettings().isSkipVerifyClosingPosition() : false;

            // Silent trade is done only if trade is selling and user said "don't ask me about it"
            if (isSideSell&&
                    //no setting loaded, sceptically assume it's false
                    isUserSettingsPresence &&
                    isSkipVerifyClosingPosition) {

                // The silent path puts on this activity's intent the same three extras the
                // full-screen path passes to QuoteDetailsActivity, since the silent fragment runs
                // inside this activity.
                getActivity().getIntent()
                        .putExtra("fragmentClassData", TradeFragment.class)
                        .putExtra("selectedSecurity", mBaseTradeInfo.getSecurity())
                        .putExtra("initTrade", trade);


               // The fragment is added with a tag and no container, so it shows no view. Its
               // finished callback removes it and clears the field.
               silentTradeFragment = (TradeFragment) Fragment.instantiate(getActivity(), TradeFragment.class.getName());
               silentTradeFragment.setSilentTradeFinishedListener(new BaseTradeFragment.SilentTradeFinishedListener() {
                   @Override
                   public void onTradeFinished() {
                       FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                       FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                       fragmentTransaction.remove(silentTradeFragment);
                       fragmentTransaction.commit();
                       silentTradeFragment = null;
                   }
               });

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(silentTradeFragment, "silentTradeFragment");
                fragmentTransaction.commit();

            } else {

                startActivity(new Intent(getActivity(), QuoteDetailsActivity.class)
                        .putExtra("fragmentClassData", TradeFragment.class)
                        .putExtra("selectedSecurity", mBaseTradeInfo.getSecurity())
                        .putExtra("initTrade", trade));
            }
        }
    }

    /**
     * A false result from editOrder, such as for a non-order item or a multi-leg option copy,
     * shows a not-supported alert instead of a trade screen.
     */
    private void editOrderOrShowError(boolean fromSimilarBtn, boolean isOppositeOrder) {
        if (!editOrder(fromSimilarBtn, isOppositeOrder)) {
            hideAlert();

            alertDialog = AlertBuilder.createSimpleAlert(getContext(), R.string.alertTitle, R.string.notSupportedOperationAndroid);
            alertDialog.show();
        }
    }

    //same code is used for similar, opposite and replace order
    private boolean editOrder(boolean fromSimilarBtn, boolean isOppositeOrder) {
        // Similar (true,false) clears each leg id and sets advanced legs' parent id to -1 so the
        // trade makes a new order. Opposite (true,true) does the same and flips each side. Replace
        // (false,false) keeps ids so the trade edits the existing order.
        if (mBaseTradeInfo instanceof Order) {

            Trade trade = new Trade((Order) mBaseTradeInfo);

            for (Leg leg : trade.getLegs()) {
                if (fromSimilarBtn) {
                    leg.setId(null);

                    if (leg instanceof AdvancedLeg) {
                        ((AdvancedLeg) leg).setParentOrderId(-1L);
                    }
                }

                if (isOppositeOrder) {
                    leg.setSide(Side.getOppositeSide(leg.getSide()));
                }

            }

            // Replace of an option opens OptionTradeFragment with quote details hidden, and
            // optionTicket_Mode_Data is true there. Similar or opposite of an option uses the
            // regular screen only below two legs. A two-leg spread returns false and gets the
            // error alert.
            if (trade.isOption()) {
                if (!fromSimilarBtn && !isOppositeOrder) {
                    startActivity(new Intent(getActivity(), QuoteDetailsActivity.class)
                            .putExtra("fragmentClassData", OptionTradeFragment.class)
                            .putExtra("quoteDetailsVisible", false)
                            .putExtra("selectedSecurity", mBaseTradeInfo.getSecurity())
                            .putExtra("initTrade", trade)
                            .putExtra("optionTicket_Mode_Data", !fromSimilarBtn));
                } else {
                    //regular trade screen supports only non-complex orders
                    boolean isComplex = trade.getLegs().size() >= 2;
                    if (isComplex) {
                        return false;
                    } else {
                        startActivity(new Intent(getActivity(), QuoteDetailsActivity.class)
                                .putExtra("fragmentClassData", TradeFragment.class)
                                .putExtra("selectedSecurity", mBaseTradeInfo.getSecurity())
                                .putExtra("initTrade", trade));
                    }
                }
            } else {
                //regular trade screen supports all security types except of options

                startActivity(new Intent(getActivity(), QuoteDetailsActivity.class)
                        .putExtra("fragmentClassData", TradeFragment.class)
                        .putExtra("selectedSecurity", mBaseTradeInfo.getSecurity())
                        .putExtra("initTrade", trade));
            }


            return true;
        }

        // Positions and any other non-order type end here, which makes editOrderOrShowError show
        // its alert.
        return false;
    }
    @Override
    public void processData(ResponseType responseType, Order order) {


    }


    /**
     * Maps toolbar item ids to actions. Cancel and close return true when handled. Similar,
     * replace and opposite break out of the switch and reach the final return false.
     */
    private class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
        @Override public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.similarOrderBtn:
                editOrderOrShowError(true, false);
                break;
                case R.id.replaceOrderBtn:
                    FlurryAgent.logEvent("User pressed replace order button_");
                editOrderOrShowError(false, false);
                break;
                case R.id.oppositeOrderBtn:
                    editOrderOrShowError(true, true);
                    break;
                case R.id.cancelOrderBtn:
                    if (mBaseTradeInfo instanceof Order) {
                        final Order order = (Order) mBaseTradeInfo;

                        // Confirmation is skipped only when user settings are loaded and their
                        // skip-cancel flag is set. Otherwise a popup listing this one order is
                        // shown, and its positive button runs cancelOrder.
                        if (DataManager.getInstance().getUserSettings() != null && DataManager.getInstance().getUserSettings().isSkipVerifyCancelOrder()) {
                            cancelOrder(order);
                        } else {
                            try {
                                List<Order> orders = Arrays.asList(order);

                                // With no attached activity no popup can be built, so the click is
                                // reported as handled without doing anything.
                                BaseToolbarActivity activity = (BaseToolbarActivity) getActivity();
                                if (activity == null) {
                                    return true;
                                }
                                alertDialog = AlertBuilder.createCancelOrderPopupEx(activity, orders);
                                // The positive button is set after the popup is created, so the
                                // button text here and the cancel action apply whatever the
                                // builder set up.
                                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yesMobile), new DialogInterface.OnClickListener() {
                                    @Override public void onClick(DialogInterface dialog, int which) {
                                        cancelOrder(order);
                                    }
                                });
                                alertDialog.show();
                                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getString(R.string.okMobile));
                            } catch (SessionData.NotFoundException e) {
                                DataManager.getInstance().notifySessionDataNotFound(e);
                                // Missing session data is passed to DataManager and the click is
                                // reported as not handled, the same as for a null pointer below.
                                return false;
                            } catch (NullPointerException e) {
                                Logger.printToLog(e);
                                return false;
                            }
                        }
                        return true;
                    } else {
                        return false;
                    }
                // This id is both the close-position item and the tutorial target in
                // initMenuForPosition, and onCloseClick ignores it unless a position is shown.
                case R.id.StockInfoTradeButton:
                onCloseClick();
                return true;
            }
            return false;
        }
    }


}
