/*
 * Shows the user's watchlists in a recycler list and lets them add, rename, delete or pick one.
 * Add and rename share one name dialog built by showAddNewWatchListDialog, whose positive button
 * runs a listener that validates the name, closes the dialog and sends a REST message carrying the
 * account ticket. Row actions reach processData from the adapter, which gets this fragment as its
 * DataProcessor. Server replies come back through onMessageOk and onMessageError: success redraws
 * the list from DataManager, and a failure shows an error alert. These paths share the alertDialog
 * and progressDialog fields.
 */
package com.daltatro.etnamobile.android.fragment.watchlist;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.adapters.BaseViewHolderAdapter;
import com.daltatro.etnamobile.android.adapters.WatchListViewHolderAdapter;
import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.UiState;
import com.daltatro.etnamobile.android.entities.operations.AddWatchListOperation;
import com.daltatro.etnamobile.android.entities.operations.RenameWatchlistOperation;
import com.daltatro.etnamobile.android.entities.operations.WatchListOperation;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.fragment.BaseFragment;
import com.daltatro.etnamobile.android.interfaces.DataProcessor;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.managers.InputValidationManager;
import com.daltatro.etnamobile.android.managers.SessionData;
import com.daltatro.etnamobile.android.messaging.messages.rest.AddWatchlistMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.DeleteWatchlistMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.RenameWatchlistMessage;
import com.daltatro.etnamobile.android.textwatchers.SingleFieldValidator;
import com.daltatro.etnamobile.android.utils.Logger;

import java.util.Arrays;

public class WatchlistsFragment extends BaseFragment implements DataProcessor<WatchList> {

    /** The watch list adapter. */
    private BaseViewHolderAdapter<WatchListViewHolderAdapter.WatchListViewHolder, WatchList> watchListAdapter;

    /** Instantiates a new watchlists fragment. */
    public WatchlistsFragment() {
	// These are the response types handed to the base class for this fragment; SELECT_WATCHLIST is
	// not among them because it is handled only in processData.
	super(Arrays.asList(ResponseType.GET_WATCHLISTS, ResponseType.ADD_WATCHLIST, ResponseType.DELETE_WATCHLIST,
		ResponseType.RENAME_WATCHLIST));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
	return inflater.inflate(R.layout.watchlists_layout, container, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
	super.onActivityCreated(savedInstanceState);
	getActivity().setTitle(R.string.watchlistsMobile);
	// The adapter is built on DataManager's current watchlist collection in EDIT state, with this
	// fragment as the callback for row actions.
	watchListAdapter = new WatchListViewHolderAdapter(getActivity(), DataManager.getInstance().getWatchLists(),
		UiState.EDIT, this);
	initRecyclerView(R.id.dataList, watchListAdapter);
	// Runs right after the adapter is attached, so an empty list shows the no-data message at
	// once.
	updateNoDataMessage();
	getView().findViewById(R.id.AddWatchlistButton).setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		// This listener is attached to the positive button after the dialog is shown, so a failed
		// validation leaves the dialog open; only a valid name dismisses it.
		showAddNewWatchListDialog(new View.OnClickListener() {
		    @Override
		    public void onClick(View view) {
			EditText watchListNameEditText = alertDialog
				.findViewById(R.id.WatchlistNameTextbox);
			TextView errorEcho = alertDialog.findViewById(R.id.errorEcho);
			if (validateInput(watchListNameEditText, errorEcho)) {
			    hideKeyboard(watchListNameEditText);
			    alertDialog.dismiss();
			    // Trimmed the same way as in the validation checks, so the name sent is the one
			    // that was checked for emptiness and duplicates.
			    String name = watchListNameEditText.getText().toString().trim();
			    try {
				// getTicket can throw NotFoundException, which is passed on to DataManager; a
				// NullPointerException is only logged, and the dialog is already closed with
				// nothing sent.
				sendMessage(new AddWatchlistMessage(new AddWatchListOperation(
					AccountInfoStoreManager.getTicket(), name)));
			    } catch (SessionData.NotFoundException e) {
				DataManager.getInstance().notifySessionDataNotFound(e);
			    } catch (NullPointerException e) {
				Logger.printToLog(e);
			    }
			}
		    }
		}, getString(R.string.newWatchList), "", R.string.createAndroid);
	    }
	});
    }

    @Override
    protected void onMessageOk(final Response response) {
	// All four types are handled alike: any open alert is hidden and the list is reread from
	// DataManager rather than taken from the response.
	switch (response.getResponseType()) {
	case RENAME_WATCHLIST:
	case DELETE_WATCHLIST:
	case ADD_WATCHLIST:
	case GET_WATCHLISTS:
	    hideAlert();
	    updateView();
	    break;

	default:
	    break;
	}
    }

    @Override
    protected boolean onMessageError(final Response response) {
	// resId stays null for GET_WATCHLISTS and for other types, which then fall through to the base
	// handler. Failed adds and failed renames are both reported as a duplicate name.
	Integer resId = null;
	switch (response.getResponseType()) {
	case RENAME_WATCHLIST:
	case ADD_WATCHLIST:
	    resId = R.string.duplicateWatchListNameMobile;
	    break;
	case DELETE_WATCHLIST:
	    resId = R.string.deleteWatchListErrorMobile;
	    break;
	case GET_WATCHLISTS:
	    break;
	default:
	    break;
	}
	if (resId != null) {
	    alertDialog = AlertBuilder.createSimpleAlert(getActivity(),
		    getString(R.string.errorTitle, getString(R.string.applicationNameMobile)), getString(resId));
	    alertDialog.show();
	    // The OK button gets a content description for accessibility services.
	    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getString(R.string.okMobile));
	    // Returns true without calling the base handler once this alert is shown.
	    return true;
	}
	return super.onMessageError(response);
    }

    @Override
    public void processData(final ResponseType responseType, final WatchList watchList) {
	// The adapter passes the row action as a response type. Only delete, rename and select are
	// acted on, and any other type is ignored.
	if (responseType == ResponseType.DELETE_WATCHLIST) {
	    // The spinner is shown before the delete request is sent.
	    progressDialog = AlertBuilder.createProgressDialog(getActivity(), getString(R.string.wlDeletionSpinnerText));
	    progressDialog.show();
	    try {
		sendMessage(new DeleteWatchlistMessage(new WatchListOperation(AccountInfoStoreManager.getTicket(),
			watchList.getId())));
	    } catch (SessionData.NotFoundException e) {
		DataManager.getInstance().notifySessionDataNotFound(e);
	    } catch (NullPointerException e) {
		Logger.printToLog(e);
	    }
	} else if (responseType == ResponseType.RENAME_WATCHLIST) {
	    // Rename reuses the add dialog, prefilled with the current name and with a rename button
	    // label.
	    showAddNewWatchListDialog(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		    EditText watchListNameEditText = alertDialog
			    .findViewById(R.id.WatchlistNameTextbox);
		    TextView errorEcho = alertDialog.findViewById(R.id.errorEcho);
		    if (validateInput(watchListNameEditText, errorEcho)) {
			hideKeyboard(watchListNameEditText);
			alertDialog.dismiss();
			progressDialog.dismiss();
			String name = watchListNameEditText.getText().toString().trim();
			try {
			    sendMessage(new RenameWatchlistMessage(new RenameWatchlistOperation(
				    AccountInfoStoreManager.getTicket(), watchList.getId(), name)));
			} catch (SessionData.NotFoundException e) {
			    DataManager.getInstance().notifySessionDataNotFound(e);
			} catch (NullPointerException e) {
			    Logger.printToLog(e);
			}
		    }
		}
	    }, getString(R.string.renameWatchList), watchList.getName(), R.string.renameAndroid);
	} else if (responseType == ResponseType.SELECT_WATCHLIST) {
	    // The chosen watchlist is put on the activity's own intent under "selectedWatchlist" and
	    // returned with RESULT_OK, then the activity closes.
	    getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent().putExtra("selectedWatchlist", watchList));
	    getActivity().finish();
	}
    }

    /**
     * Validate input.
     *
     * @param watchListNameEditText
     *            the watch list name editText
     * @param errorEcho
     *            the error echo
     * @return true, if successful
     */
    private boolean validateInput(EditText watchListNameEditText, TextView errorEcho) {
	// The checks run in order (empty, field error, duplicate), and && stops at the first failure,
	// so its error text is the one left on the field. For example, "  " trims to empty:
	// isEmptyName sets the empty-name error, and the other two checks are skipped.
	boolean isValid = !isEmptyName(watchListNameEditText) && !isWithError(watchListNameEditText)
		&& !isDuplicatedName(watchListNameEditText);
	// Copies the field's current error into the dialog's echo view; a null error clears the echo.
	errorEcho.setText(watchListNameEditText.getError());
	return isValid;
    }

    /**
     * Checks if is duplicated name.
     *
     * @param watchListNameEditText
     *            the watch list name editText
     * @return true, if is duplicated name
     */
    private boolean isDuplicatedName(EditText watchListNameEditText) {
	// A null or empty collection means there is no duplicate. The match is exact and
	// case-sensitive against the trimmed input, so "Tech" and "tech" do not collide.
	if (DataManager.getInstance().getWatchLists() != null && !DataManager.getInstance().getWatchLists().isEmpty()) {
	    String name = watchListNameEditText.getText().toString().trim();
	    for (WatchList watchlist : DataManager.getInstance().getWatchLists()) {
		if (watchlist.getName().equals(name)) {
		    watchListNameEditText.setError(getString(R.string.duplicateWatchListNameMobile));
		    return true;
		}
	    }
	}
	return false;
    }

    /**
     * Checks if is empty name.
     *
     * @param watchListNameEditText
     *            the watch list name editText
     * @return true, if is empty name
     */
    private boolean isEmptyName(EditText watchListNameEditText) {
	String name = watchListNameEditText.getText().toString().trim();
	// A non-empty name clears the error, so an earlier empty-name message does not stay on the
	// field.
	watchListNameEditText.setError(name.isEmpty() ? getString(R.string.emptyName) : null);
	return name.isEmpty();
    }

    /**
     * Show add new watch list dialog.
     *
     * @param listener
     *            the listener
     * @param title
     *            the title
     * @param defaultText
     *            the default text
     * @param resId
     *            the res id
     */
    private void showAddNewWatchListDialog(View.OnClickListener listener, String title, String defaultText, int resId) {
	final LayoutInflater layoutInflater = (LayoutInflater) getActivity()
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	// Inflated without a parent because the view is placed into the dialog instead.
	View alDialogLayout = layoutInflater.inflate(R.layout.edit_text_layout, null);
	final EditText watchListNameEditText = alDialogLayout
		.findViewById(R.id.WatchlistNameTextbox);
	watchListNameEditText.setTag(new SingleFieldValidator(InputValidationManager.ValidationType.WATCHLIST_NAME,
		getString(R.string.watchlistNameError), getString(R.string.emptyField)));
	watchListNameEditText.setHint(R.string.newWatchListHint);
	watchListNameEditText.setText(defaultText);
	alertDialog = AlertBuilder.createAlertFromView(getActivity(), title, alDialogLayout);
	// A placeholder listener makes the dialog create the button. The real listener replaces it
	// after show(), which also stops the automatic dismiss.
	alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(resId), new DialogInterface.OnClickListener() {
	    @Override
	    public void onClick(final DialogInterface dialog, final int which) {
		// The click listener is set on the button after show().
	    }
	});
	// Cancel only hides the keyboard; the dialog's own button handling closes it.
	alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel),
		new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(final DialogInterface dialog, final int which) {
			hideKeyboard(watchListNameEditText);
		    }
		});
	// show() must come before getButton, because the buttons are created only when the dialog is
	// shown.
	alertDialog.show();
	alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(listener);
	alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getString(resId));
	alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setContentDescription(getString(R.string.cancelMobile));
	// The keyboard is requested after a delay so the field can take focus once the dialog is on
	// screen.
	showKeyboardDelayed(watchListNameEditText);
    }

    /** Update view. */
    private void updateView() {
	// The adapter is refilled from DataManager's collection after each successful server reply.
	updateAdapter(watchListAdapter, DataManager.getInstance().getWatchLists());
	updateNoDataMessage();
    }

    /** Update no data message. */
    private void updateNoDataMessage() {
	// The isAdded guard covers response callbacks that arrive while the fragment is detached. The
	// message is visible when the adapter is null or empty, and hidden otherwise.
	if (isAdded()) {
	    getView().findViewById(R.id.noDataMessage)
		    .setVisibility((watchListAdapter != null && !watchListAdapter.isEmpty()) ? View.GONE : View.VISIBLE);
	}
    }
}
