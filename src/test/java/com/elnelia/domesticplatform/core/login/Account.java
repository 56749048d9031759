package com.elnelia.domesticplatform.core.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.SPUtils;
import com.elnelia.domesticplatform.stub.server.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

/**
 * Test support for the account screens: waiting for the app's network calls, the screen it opens,
 * toasts, and users made straight on the stand-in server.
 */
public final class Account {

    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 100000));

    private static TestMain mainOfThisTest;

    private Account() {
    }

    /**
     * The app's main-thread scheduler for one test: answers to an earlier test's requests, which
     * arrive late on the shared main looper, are dropped instead of writing into this test's state.
     */
    private static final class TestMain extends Scheduler {
        private final Scheduler looper = AndroidSchedulers.from(Looper.getMainLooper());
        private volatile boolean over;

        @Override
        public Worker createWorker() {
            Worker worker = looper.createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    return worker.schedule(() -> {
                        if (!over) run.run();
                    }, delay, unit);
                }

                @Override
                public void dispose() {
                    worker.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }

    /** Runs main-looper work and lets background calls finish until the condition holds (max ~10 s). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A clean start for each test: the stand-in server runs, answers to an earlier test's requests
     * are dropped (TestMain), no one is signed in, and ButterKnife's click debounce, a static that
     * stays off when a test ends before the main looper re-enables it, is open again. (ARouter and
     * utilcode follow each test's Application through the host shadows.)
     */
    public static void freshStart() {
        StubServer.start(8088);
        if (mainOfThisTest != null) mainOfThisTest.over = true;
        TestMain main = new TestMain();
        mainOfThisTest = main;
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> main);
        SPUtils.getInstance().clear();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The next screen the app started, from the activity or (ARouter) the application. */
    public static Intent nextStarted(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /** Waits for the next started screen and gives its class name (null if none). */
    public static String waitForNextScreen(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(from)) != null);
        return next[0] == null || next[0].getComponent() == null ? null : next[0].getComponent().getClassName();
    }

    /** Text of the latest toast (also for toasts showing a custom view, as ToastUtils does). */
    public static String lastToast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        View view = ShadowToast.getLatestToast().getView();
        TextView tv = view == null ? null : view.findViewById(android.R.id.message);
        return tv == null ? text : tv.getText().toString();
    }

    /** Waits until a toast with this text shows. */
    public static boolean waitForToast(String text) {
        waitFor(() -> text.equals(lastToast()));
        return text.equals(lastToast());
    }

    /** Taps the security question at this index in the question popup that is showing. */
    public static void pickQuestion(int index) {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        androidx.recyclerview.widget.RecyclerView list = popup.getContentView().findViewById(com.elnelia.domesticplatform.R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A mobile number no test has used yet. */
    public static String newMobile() {
        return "139" + String.format("%08d", SEQ.incrementAndGet());
    }

    /** Registers a user on the stand-in server (question 1, answer "北京") and gives its mobile. */
    public static String registerUser(String password) {
        String mobile = newMobile();
        call("/app/user/register", "{\"name\":\"测试\",\"mobile\":\"" + mobile + "\",\"problemId\":\"1\",\"answer\":\"北京\",\"password\":\""
                + password + "\",\"clientId\":\"\"}", "");
        return mobile;
    }

    /** Logs in on the stand-in server and gives the envelope. */
    public static JsonObject login(String mobile, String password) {
        return call("/app/user/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\",\"equipment\":\"1\"}", "");
    }

    /** Signs a user in as the login screen does: token, userId and userInfo in the preferences. */
    public static String signIn(String mobile, String password) {
        JsonObject user = login(mobile, password).getAsJsonObject("data");
        SPUtils.getInstance().put("token", user.get("token").getAsString());
        SPUtils.getInstance().put("userId", user.get("id").getAsString());
        SPUtils.getInstance().put("userInfo", user.toString());
        return user.get("token").getAsString();
    }

    /** POSTs (or GETs, body null) a JSON call to the stand-in server with the given token. */
    public static JsonObject call(String path, String body, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8088" + path).openConnection();
            c.setRequestProperty("token", token);
            if (body != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return JsonParser.parseString(s.hasNext() ? s.next() : "{}").getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
