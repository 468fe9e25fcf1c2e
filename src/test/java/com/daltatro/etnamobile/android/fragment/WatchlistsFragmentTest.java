/*
 * Opens the watchlists screen before each test and checks listing, adding, renaming, deleting and
 * picking a watchlist. Name checks show in the dialog's echo field and keep the dialog open, while
 * names that pass go to the server. Server results are awaited and read back as list text, dialog
 * state or message().
 */
package com.daltatro.etnamobile.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.AppTestCase;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.QuoteDetailsActivity;
import com.daltatro.etnamobile.android.entities.WatchList;
import com.daltatro.etnamobile.android.fragment.watchlist.WatchlistsFragment;
import com.daltatro.etnamobile.android.managers.SessionData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WatchlistsFragmentTest extends AppTestCase {
    private QuoteDetailsActivity activity;

    @Before
    public void open() {
        // No item is passed, and each test gets a freshly launched screen.
        activity = launch(WatchlistsFragment.class, null);
    }

    private String list() {
        // Each row reads as its name followed by its Rename and Delete labels.
        return shown(activity.findViewById(R.id.dataList));
    }

    private View firstRow(int id) {
        // RecyclerView children are the laid-out rows, so index 0 is the top row on screen.
        return ((RecyclerView) activity.findViewById(R.id.dataList)).getChildAt(0).findViewById(id);
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Enters the name in the open name dialog and confirms; returns what the dialog echoes. */
    private static String enter(String name) {
        AlertDialog dialog = dialog();
        ((TextView) dialog.findViewById(R.id.WatchlistNameTextbox)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The echo is read after the click. Empty text means the name passed and the dialog
        // closed.
        return ((TextView) dialog.findViewById(R.id.errorEcho)).getText().toString();
    }

    private String noDataMessage() {
        return activity.findViewById(R.id.noDataMessage).isShown() ? "shown" : "hidden";
    }

    @Test
    public void listsServerWatchlists() {
        assertEquals("Tech\nRename\nDelete\n", list());
        assertEquals("hidden", noDataMessage());
    }

    @Test
    public void addChecksTheNameThenAddsOnServer() throws Exception {
        activity.findViewById(R.id.AddWatchlistButton).performClick();
        AlertDialog dialog = dialog();
        // A blank name, a bad character and a duplicate each keep the dialog open with its own
        // echo.
        assertEquals("The name must not be empty", enter("  "));
        assertEquals("Use only letters, digits, spaces, dots, dashes and underscores", enter("bad/name"));
        assertEquals("A watchlist with this name already exists", enter("Tech"));
        assertTrue(dialog.isShowing());
        // The padded name passes, and the list shows it as "Growth" without the spaces.
        assertEquals("", enter(" Growth "));
        assertFalse(dialog.isShowing());
        await(() -> list().equals("Tech\nRename\nDelete\nGrowth\nRename\nDelete\n"));
    }

    @Test
    public void renameRenamesOnServer() throws Exception {
        firstRow(R.id.renameButton).performClick();
        // The rename dialog starts with the current name, which counts as a duplicate.
        assertEquals("Tech", ((TextView) dialog().findViewById(R.id.WatchlistNameTextbox)).getText().toString());
        assertEquals("A watchlist with this name already exists", enter("Tech"));
        enter("Big Tech");
        await(() -> list().startsWith("Big Tech\n"));
    }

    @Test
    public void deleteDeletesOnServer() throws Exception {
        firstRow(R.id.deleteButton).performClick();
        // A progress dialog shows while the delete request runs. It hides once the list comes back
        // empty and the no-data message shows.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        await(() -> noDataMessage().equals("shown") && list().isEmpty() && !progress.isShowing());
    }

    @Test
    public void refusedRequestsReachOnMessageError() throws Exception {
        // With an unknown ticket the server refuses every request. Delete reports its own failure
        // text, and a refused add of a name that passed local checks is reported as a duplicate
        // name.
        SessionData.setTicket("unknown");
        firstRow(R.id.deleteButton).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> ShadowDialog.getLatestDialog() != progress && !progress.isShowing());
        assertEquals("The watchlist could not be deleted", message());
        activity.findViewById(R.id.AddWatchlistButton).performClick();
        enter("Growth");
        await(() -> message().equals("A watchlist with this name already exists"));
    }

    @Test
    public void selectReturnsTheWatchlistAndCloses() {
        ((RecyclerView) activity.findViewById(R.id.dataList)).getChildAt(0).performClick();
        // Tapping a row returns it as selectedWatchlist with RESULT_OK and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Tech", ((WatchList) shadowOf(activity).getResultIntent().getSerializableExtra("selectedWatchlist")).getName());
        assertTrue(activity.isFinishing());
    }
}
