package com.daltatro.etnamobile.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatro.etnamobile.android.activity.QuoteDetailsActivity;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import broker.StubServer;

/**
 * Runs the app against the stand-in server on the port of its setting; each test's application
 * signs in anew, to a fresh copy of the seed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            Matcher port = Pattern.compile("localhost:(\\d+)")
                    .matcher(Files.readString(Path.of("src/main/res/values/settings.xml")));
            port.find();
            server = new StubServer(Integer.parseInt(port.group(1)),
                    JsonParser.parseString(Files.readString(Path.of("stubs/seed.json"))).getAsJsonObject());
        }
    }

    /** The start's sign-in and loading end with the orders. */
    @Before
    public void awaitStart() throws InterruptedException {
        await(() -> !DataManager.getInstance().getOrders().isEmpty());
    }

    /** Runs the main looper until the condition holds, the server's answers coming in meanwhile. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Starts a screen as the host does. */
    public static QuoteDetailsActivity launch(Class<?> fragmentClass, Serializable orderPositionDetails) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuoteDetailsActivity.class)
                .putExtra("fragmentClassData", fragmentClass).putExtra("orderPositionDetails", orderPositionDetails);
        return Robolectric.buildActivity(QuoteDetailsActivity.class, intent).setup().get();
    }

    /** The latest dialog's message. */
    public static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The texts that the view shows, a line each. */
    public static String shown(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
