/*
 * Waits until the data manager holds orders, then opens the screen named by the screen property
 * and prints the text that AppTestCase.shown reads from its view tree.
 */
package com.daltatro.etnamobile.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.daltatro.etnamobile.android.fragment.details.DetailsFragment;
import com.daltatro.etnamobile.android.fragment.watchlist.WatchlistsFragment;
import com.daltatro.etnamobile.android.managers.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Does the host's part against the running stand-in server: starts a screen as the host would
 * and prints what it shows. -Dscreen=watchlists|order|position, -Dindex=N picks the item.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws InterruptedException {
        DataManager dataManager = DataManager.getInstance();
        // Orders must have arrived before the screen opens, because the order or position lookup
        // below indexes into those lists.
        AppTestCase.await(() -> !dataManager.getOrders().isEmpty());
        String screen = System.getProperty("screen", "watchlists");
        // Any screen value other than watchlists or order picks from positions. For example,
        // -Dscreen=position -Dindex=1 opens the second position. An index past the end makes get
        // throw.
        Activity activity = screen.equals("watchlists") ? AppTestCase.launch(WatchlistsFragment.class, null)
                : AppTestCase.launch(DetailsFragment.class, (screen.equals("order") ? dataManager.getOrders()
                        : dataManager.getPositions()).get(Integer.getInteger("index", 0)));
        // Thirty rounds of 20 ms of main-looper time give about 600 ms of posted work. The real 10
        // ms sleeps let work on other threads progress between rounds.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        System.out.println("--- " + screen + " screen ---\n" + AppTestCase.shown(activity.getWindow().getDecorView()));
    }
}
