package com.google.android.exoplayer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.google.android.exoplayer2.source.chunk.a_2;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceAndHttpTest {
    private HttpServer server;
    private final List<String> seen = new ArrayList<>();
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (seen) {
                seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " " + body.trim()
                        + " p=" + exchange.getRequestHeaders().getFirst("p") + " pn=" + exchange.getRequestHeaders().getFirst("pn"));
            }
            String path = exchange.getRequestURI().getPath();
            byte[] answer = (path.equals("/array") ? "[1]" : "{\"ok\":1}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void serviceRunsItsHooksAndIsNotSticky() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Service service = Robolectric.setupService(com.google.android.exoplayer2.core.a_2.class);
            assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(), 0, 1));
            assertNull(service.onBind(new Intent()));
        } finally {
            System.setOut(out);
        }
        String hooks = printed.toString();
        assertTrue(hooks, hooks.contains("functional.b_2.a(") && hooks.contains("crash.f.b(49W16ROB, ")
                && hooks.contains("util.a_2.a(a_2, false)"));
    }

    /** Sends one request and waits on the main looper for its answer: the JSON, or "failure CODE". */
    private String call(java.util.function.Consumer<a_2.OnResponseListener> request) throws Exception {
        String[] result = new String[1];
        request.accept(new a_2.OnResponseListener() {
            public void onSuccess(JSONObject json) {
                result[0] = (Looper.myLooper() == Looper.getMainLooper() ? "main " : "other ") + json;
            }

            public void onFailure(int code) {
                result[0] = "failure " + code;
            }
        });
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void helperSendsRequestsAndReportsAnswers() throws Exception {
        String pn = RuntimeEnvironment.getApplication().getPackageName();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("q", "a b&c");
        params.put("n", "1");
        assertEquals("main {\"ok\":1}", call(l -> a_2.execute(base + "/get", params, l)));
        JSONObject body = new JSONObject().put("k", "v");
        assertEquals("main {\"ok\":1}", call(l -> a_2.execute(base + "/post", body, l)));
        assertEquals("failure 400", call(l -> a_2.execute(base + "/missing", params, l)));
        assertEquals("failure 400", call(l -> a_2.execute(base + "/array", params, l)));
        assertEquals(List.of("GET q=a+b%26c&n=1  p=1 pn=" + pn, "POST null {\"k\":\"v\"} p=1 pn=" + pn,
                "GET q=a+b%26c&n=1  p=1 pn=" + pn, "GET q=a+b%26c&n=1  p=1 pn=" + pn), seen);
        server.stop(0);
        assertEquals("failure 400", call(l -> a_2.execute(base + "/gone", params, l)));
    }
}
