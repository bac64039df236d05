package com.briderix.database_and_network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.briderix.database_and_network.data.RoomContact;
import com.briderix.database_and_network.data.RoomTrackingData;
import com.briderix.database_and_network.dataservice.DataServiceCallback;
import com.briderix.database_and_network.rxcalls.RxRealDataService;
import com.briderix.database_and_network.server.RealDataService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.zenredex.AppTestRunner;

import retrofit2.HttpException;
import stubs.backend.TestBackend;

/** The two backend clients against the stand-in: what it computed arrives, and a refusal with its status code. */
@RunWith(AppTestRunner.class)
public class BackendClientsTest {
    private final List<Object> answers = new ArrayList<>();
    private final DataServiceCallback<Object> callback = new DataServiceCallback<Object>() {
        @Override
        public void onSuccess(Object result) {
            answers.add(result);
        }

        @Override
        public void onFailure(Throwable error, int statusCode) {
            answers.add(statusCode);
        }
    };

    @Before
    public void startBackend() throws Exception {
        TestBackend.restart("{\"users\": [{\"id\": 1, \"email\": \"a@example.com\", \"password\": \"p\", \"token\": \"t1\","
                + " \"time_zone\": \"Europe/Bucharest\", \"numbers\": [{\"id\": 11, \"phone\": \"40712345678\", \"entries\": ["
                + "{\"at\": \"2026-12-09T21:59:00Z\", \"online\": true}, {\"at\": \"2026-12-09T22:01:00Z\", \"online\": false}]}]}]}");
    }

    private Object awaitAnswer() throws InterruptedException {
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answers.get(0);
    }

    @Test
    public void callbackClientGetsTheNumbersOrTheStatusCode() throws Exception {
        new RealDataService().getUserNumbers("t1", callback);
        assertEquals("40712345678", ((List<RoomContact>) awaitAnswer()).get(0).getPhoneNumber());
        answers.clear();
        new RealDataService().getUserNumbers("wrong", callback);
        assertEquals(401, awaitAnswer());
        answers.clear();
        new RealDataService().resetPassword("nobody@example.com", "wtrack34", (DataServiceCallback) callback);
        assertEquals(404, awaitAnswer());
    }

    @Test
    public void rxClientGetsTheDayInTheUsersTimeZoneOrTheHttpError() {
        List<RoomTrackingData> day = new RxRealDataService()
                .serviceGetUserNumbersResult("t1", "11", "2026-12-10").toBlocking().single();
        assertEquals(1, day.size());
        assertNotNull(day.get(0).getTimestamp());
        try {
            new RxRealDataService().serviceDeleteAccount("t1", 2).toBlocking().single();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof HttpException || e instanceof HttpException);
            assertEquals(403, ((HttpException) (e instanceof HttpException ? e : e.getCause())).code());
            return;
        }
        throw new AssertionError("deleting another user's account was not refused");
    }
}
