/*
 * startServer starts a MockWebServer and points DAPIs.BASE_URL at its /NewAPI/API.php. For every
 * request it decodes the form body, appends the fields to the caller's list, and lets the caller's
 * function choose the reply, so tests change replies by changing state that function reads.
 * idleUntil then drives the Robolectric main looper until a condition holds, or fails after about
 * five seconds.
 */
package com.alberio.punjabisongs;

import android.os.Looper;

import com.alberio.punjabisongs.Dclasses.DAPIs;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A test server the app is pointed at, and a wait for its replies on the main thread. */
public final class DTestSupport {
    private DTestSupport() {
    }

    /** Records each request's form fields in requests, then answers with reply of those fields. */
    public static MockWebServer startServer(final List<Map<String, String>> requests,
                                            final Function<Map<String, String>, MockResponse> reply)
            throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Map<String, String> fields = form(request);
                // Requests arrive on the server's thread, so callers pass a list that tolerates
                // other threads, such as CopyOnWriteArrayList.
                requests.add(fields);
                return reply.apply(fields);
            }
        });
        server.start();
        // Every ApiClient built after this point sends its requests to this server.
        DAPIs.BASE_URL = server.url("/NewAPI/API.php").toString();
        return server;
    }

    private static Map<String, String> form(RecordedRequest request) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : request.getBody().readUtf8().split("&")) {
            // A limit of 2 keeps any '=' inside the value: a=b=c gives a mapped to b=c. The value
            // is then URL-decoded, so %2F becomes /.
            String[] kv = pair.split("=", 2);
            fields.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return fields;
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // There are at most 250 rounds of 20 ms, about 5 s. The condition is checked before each
        // sleep, so one that is already true returns at once without idling.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more, so one that became true during the last idle still
        // passes.
        assertTrue("timed out", done.getAsBoolean());
    }
}
