package com.elnelia.domesticplatform.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.SPUtils;
import com.elnelia.domesticplatform.stub.server.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the browse and order tests: the stand-in server, a signed-in user made through the
 * server's own endpoints (saved as the login screen saves it), waiting for network results, and
 * reading the texts a screen shows.
 */
public final class BrowseTestKit {
    private static int seq;

    private BrowseTestKit() {
    }

    public static StubServer server() {
        return StubServer.start(8088);
    }

    /** The server, and a device with nothing saved (Account.freshStart). */
    public static StubServer fresh() {
        com.elnelia.domesticplatform.core.login.Account.freshStart();
        return server();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (at most about 10 s). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        waitUntil(what, 10, condition);
    }

    public static void waitUntil(String what, int seconds, BooleanSupplier condition) {
        boolean ok = condition.getAsBoolean();
        for (int i = 0; i < seconds * 10 && !ok; i++) {
            idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // keep waiting
            }
            ok = condition.getAsBoolean();
        }
        idle();
        assertTrue(what, ok);
    }

    /** One call to the stand-in server: POST with a JSON body, or GET when body is null. Returns the envelope. */
    public static JsonObject call(String path, String body, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8088/" + path).openConnection();
            if (token != null) c.setRequestProperty("token", token);
            if (body != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            }
            return JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(path, e);
        }
    }

    /** Registers a new user on the server and signs in as it, keeping token and user as the app's login does. */
    public static String signIn() {
        server();
        String mobile = "139" + String.format("%08d", (System.currentTimeMillis() / 1000 * 100 + ++seq) % 100000000L);
        call("app/user/register", "{\"mobile\":\"" + mobile + "\",\"password\":\"123456\",\"name\":\"测试用户\"}", null);
        JsonObject user = call("app/user/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"123456\"}", null)
                .getAsJsonObject("data");
        SPUtils.getInstance().put("userId", user.get("id").getAsString());
        SPUtils.getInstance().put("token", user.get("token").getAsString());
        SPUtils.getInstance().put("userInfo", user.toString());
        return user.get("token").getAsString();
    }

    /** Saves an address for the signed-in user (the default one) and returns its id. */
    public static String addAddress(String token) {
        call("app/userCenter/add-update-address", "{\"name\":\"测试用户\",\"mobile\":\"13900000000\",\"address\":\"上海市黄浦区人民大道1号\",\"houseNumber\":\"1室\",\"isDefault\":\"1\"}", token);
        com.google.gson.JsonArray list = call("app/userCenter/addressList", "{}", token).getAsJsonArray("data");
        return list.get(list.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    /** The next screen started from the application (ARouter starts screens that way). */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * A reviewed order, made over the server: the user orders (path: placeOrder or buyMember with its id),
     * pays, books; seeded store 1 (13800000001) takes, serves and completes it; the user reviews it.
     */
    public static void reviewedOrder(String token, String orderPath, String review) {
        String address = addAddress(token);
        String orderNo = call(orderPath, "{\"addressId\":\"" + address + "\",\"parameterId\":\"1\",\"payType\":\"1\"}", token)
                .getAsJsonObject("data").get("orderNo").getAsString();
        server().markPaid(orderNo);
        JsonObject serve = call("order/orderInfo/" + orderNo, "{}", token).getAsJsonObject("data")
                .getAsJsonArray("serves").get(0).getAsJsonObject();
        call("app/schedule/start", "{\"orderId\":\"" + serve.get("orderId").getAsString() + "\",\"orderServeId\":\""
                + serve.get("id").getAsString() + "\",\"serviceTime\":\"2030-01-02 10:00:00\"}", token);
        String task = call("order/list", "{\"orderStatus\":\"1\"}", token).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("taskId").getAsString();
        String store = call("app/user/login", "{\"mobile\":\"13800000001\",\"password\":\"123456\"}", null)
                .getAsJsonObject("data").get("token").getAsString();
        call("app/schedule/takeOrder/" + task + "/1", "{}", store);
        call("app/schedule/startServe/" + task, "{}", store);
        call("app/schedule/completeServe/" + task, "{}", token);
        call("app/schedule/evaluate/" + task, "{\"attitude\":\"5\",\"quality\":\"4\",\"satisfaction\":\"5\",\"describe\":\""
                + review + "\"}", token);
    }

    /** The first-run agreement was accepted earlier. */
    public static void agreed() {
        SPUtils.getInstance().put("isFirstRun", true);
    }

    /** All texts shown (visible) under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public static boolean shows(View view, String text) {
        for (String t : texts(view)) {
            if (t.contains(text)) return true;
        }
        return false;
    }
}
