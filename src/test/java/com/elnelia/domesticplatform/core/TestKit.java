package com.elnelia.domesticplatform.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.stub.server.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the tests of every area share: a fresh start against the stand-in server, calls to it, a
 * signed-in user with an address, a store, waiting for the main looper, the next screen, toasts,
 * the prompt dialog and the rows of a list.
 */
public final class TestKit {

    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 100000));

    private static TestMain mainOfThisTest;

    private TestKit() {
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

    /**
     * A clean start for each test: the stand-in server runs, answers to an earlier test's requests
     * are dropped (TestMain), no one is signed in, and ButterKnife's click debounce, a static that
     * stays off when a test ends before the main looper re-enables it, is open again. (ARouter and
     * utilcode follow each test's Application through the host shadows.)
     */
    public static void freshStart() {
        server();
        if (mainOfThisTest != null) mainOfThisTest.over = true;
        TestMain main = new TestMain();
        mainOfThisTest = main;
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> main);
        SPUtils.getInstance().clear();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    public static StubServer server() {
        return StubServer.start(8088);
    }

    /** The first-run agreement was accepted earlier. */
    public static void agreed() {
        SPUtils.getInstance().put("isFirstRun", true);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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
        idle();
    }

    /** waitFor, and the condition must hold. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        waitFor(condition);
        assertTrue(what, condition.getAsBoolean());
    }

    /** POSTs (or GETs, body null) a JSON call to the stand-in server with the given token; gives the envelope. */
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
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return JsonParser.parseString(s.hasNext() ? s.next() : "{}").getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(path, e);
        }
    }

    /** A mobile number no test has used yet. */
    public static String newMobile() {
        return "139" + String.format("%08d", SEQ.incrementAndGet());
    }

    /** Registers a user on the stand-in server (question 1, answer "北京") and gives its mobile. */
    public static String registerUser(String password) {
        String mobile = newMobile();
        call("app/user/register", "{\"name\":\"测试用户\",\"mobile\":\"" + mobile + "\",\"problemId\":\"1\",\"answer\":\"北京\",\"password\":\""
                + password + "\",\"clientId\":\"\"}", "");
        return mobile;
    }

    /** Logs in on the stand-in server and gives the envelope. */
    public static JsonObject login(String mobile, String password) {
        return call("app/user/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\",\"equipment\":\"1\"}", "");
    }

    /** Signs a user in as the login screen does: token, userId and userInfo in the preferences; gives the token. */
    public static String signIn(String mobile, String password) {
        JsonObject user = login(mobile, password).getAsJsonObject("data");
        SPUtils.getInstance().put("token", user.get("token").getAsString());
        SPUtils.getInstance().put("userId", user.get("id").getAsString());
        SPUtils.getInstance().put("userInfo", user.toString());
        return user.get("token").getAsString();
    }

    /** A new user (password 123456), signed in. */
    public static String signIn() {
        return signIn(registerUser("123456"), "123456");
    }

    /** Saves an address as the address form does and gives its id. */
    public static String addAddress(String token, String name, String address, boolean isDefault) {
        call("app/userCenter/add-update-address", "{\"name\":\"" + name + "\",\"sex\":\"0\",\"mobile\":\"13911112222\",\"address\":\""
                + address + "\",\"houseNumber\":\"1室\",\"isDefault\":\"" + (isDefault ? 1 : 0) + "\"}", token);
        JsonArray list = call("app/userCenter/addressList", "{}", token).getAsJsonArray("data");
        return list.get(list.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    /** Saves the user's default address and gives its id. */
    public static String addAddress(String token) {
        return addAddress(token, "测试用户", "上海市黄浦区人民大道1号", true);
    }

    /** The signed-in user joins as a store (the stand-in approves it at once); the saved user is refreshed. Gives the user's id. */
    public static String joinStore(String token, String storeName) {
        call("app/userCenter/into", "{\"name\":\"" + storeName + "\",\"address\":\"上海市黄浦区南京东路300号\","
                + "\"corporation\":\"店主\",\"corportionIdNo\":\"310101199001010099\",\"subclassId\":\"11\","
                + "\"collectionType\":\"1\",\"collectionNumber\":\"wx_owner\",\"images\":\"[\\\"files/a.jpg\\\"]\"}", token);
        JsonObject me = call("app/userCenter/info", null, token).getAsJsonObject("data");
        SPUtils.getInstance().put("userInfo", me.toString());
        return me.get("id").getAsString();
    }

    /** A new user, signed in, whose store the stand-in has approved; gives the token. */
    public static String newStoreOwner(String storeName) {
        String token = signIn();
        joinStore(token, storeName);
        return token;
    }

    /** The next screen the app started, from the activity or (ARouter) the application. */
    public static Intent nextStarted(Activity from) {
        idle();
        Intent next = from == null ? null : shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next started screen (null if none). */
    public static Intent waitForNext(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(from)) != null);
        return next[0];
    }

    /** Class name of the screen an intent opens. */
    public static String screen(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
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

    /** The CommonDialog on screen, if any. */
    public static Dialog promptDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.contentText) != null ? d : null;
    }

    /** The content text of the prompt on screen. */
    public static String dialogText() {
        Dialog dialog = promptDialog();
        return dialog == null ? null : text(dialog.getWindow().getDecorView(), R.id.contentText);
    }

    /** Taps the confirm button of the prompt on screen. */
    public static void confirmDialog() {
        Dialog dialog = promptDialog();
        assertNotNull("a dialog shows", dialog);
        click(dialog.findViewById(R.id.confirmText));
    }

    /**
     * Clicks and runs the main looper: ButterKnife's debouncing listener re-enables clicks (a static
     * flag, for every later test too) only from a posted runnable.
     */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays out the list and gives the view of row i (null if there is none). */
    public static View row(RecyclerView list, int i) {
        layout(list);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    /** The texts of the list's rows as laid out, each row's TextViews joined by "|". */
    public static List<String> rows(RecyclerView list) {
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(String.join("|", texts(list.getChildAt(i))));
        }
        return out;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** Runs the steps while the stand-in server is down, and starts it afresh afterwards. */
    public static void offline(Runnable steps) {
        server().stop();
        try {
            steps.run();
        } finally {
            server();
        }
    }

    /**
     * Asks the list for its next page while the server is down; gives the footer's state once that ends. A load the
     * footer started on its own when it came into view ends first, with the server up. The page number must then be
     * back where it was before the failed request.
     */
    public static LoadMoreStatus nextPageOffline(RecyclerView list, IntSupplier page) {
        BaseLoadMoreModule footer = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> footer.getLoadMoreStatus() != LoadMoreStatus.Loading);
        int before = page.getAsInt();
        offline(() -> {
            footer.loadMoreToLoading();
            waitFor(() -> footer.getLoadMoreStatus() != LoadMoreStatus.Loading);
        });
        assertEquals("the page after the failed request", before, page.getAsInt());
        return footer.getLoadMoreStatus();
    }

    /** Clicks the row's view with this id (the row itself when id is 0). */
    public static void clickRow(RecyclerView list, int row, int id) {
        rows(list);
        View item = list.getChildAt(row);
        click(id == 0 ? item : item.findViewById(id));
    }

    /** All non-empty texts shown (visible) under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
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
