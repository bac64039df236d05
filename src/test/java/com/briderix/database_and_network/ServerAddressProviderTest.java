package com.briderix.database_and_network;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.zenredex.AppTestRunner;

import stubs.backend.TestBackend;

/** J20: the backend's address comes from the central server at most once a minute, else the default. */
@RunWith(AppTestRunner.class)
public class ServerAddressProviderTest {
    private static final String A = "http://127.0.0.1:9/a/";
    private static final String B = "http://127.0.0.1:9/b/";

    private static String central(String answer) throws Exception {
        return TestBackend.restart("{\"server_addresses\": {" + answer + "}}");
    }

    private static void awaitAddress(String expected) throws InterruptedException {
        // Polls for up to 100 × 50 ms = 5 s, because the update runs in the background.
        for (int i = 0; i < 100 && !expected.equals(ServerAddressProvider.getServerAddress()); i++) {
            Thread.sleep(50);
        }
        assertEquals(expected, ServerAddressProvider.getServerAddress());
    }

    @Test
    public void takesTheCentralAnswerAtMostOnceAMinuteElseTheDefault() throws Exception {
        String standIn = central("\"wt\": \"" + A + "\"");
        ServerAddressProvider.updateWithoutTimeCheck();
        awaitAddress(A);

        central("\"wt\": \"" + B + "\"");
        ServerAddressProvider.updateServerAddress();
        // Half a second gives a fetch time to land if the one-minute limit failed to hold.
        Thread.sleep(500);
        assertEquals(A, ServerAddressProvider.getServerAddress());
        Field lastCheck = ServerAddressProvider.class.getDeclaredField("lastCheck");
        lastCheck.setAccessible(true);
        // Moves the last check 61 s back, past the one-minute limit, instead of waiting. The field
        // must stay a static long named lastCheck.
        lastCheck.setLong(null, lastCheck.getLong(null) - 61_000);
        ServerAddressProvider.updateServerAddress();
        awaitAddress(B);

        // An empty address falls back to the default.
        central("\"wt\": \"\"");
        ServerAddressProvider.updateWithoutTimeCheck();
        awaitAddress(standIn);
        assertEquals(standIn, BuildConfig.SERVER_ADDRESS);

        central("\"wt\": \"" + B + "\"");
        ServerAddressProvider.updateWithoutTimeCheck();
        awaitAddress(B);
        // An answer with no address entry at all also falls back to the default.
        central("");
        ServerAddressProvider.updateWithoutTimeCheck();
        awaitAddress(standIn);
    }
}
