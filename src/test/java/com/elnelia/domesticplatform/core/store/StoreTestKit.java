package com.elnelia.domesticplatform.core.store;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elnelia.domesticplatform.R;

import app.data.UserSession;

import com.elnelia.domesticplatform.core.login.Account;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for the store, address and map screens: waiting without moving the clock, the
 * screen ARouter opened, the shown CommonDialog, the picker stand-in and a fresh store owner.
 */
public final class StoreTestKit {

    private StoreTestKit() {
    }

    /** Runs main-looper work (the clock moving 1 ms a round) until the condition holds, max ~10 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks and runs the main looper: ButterKnife's debouncing listener re-enables clicks (a static
     * flag, for every later test too) only from a posted runnable.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The next started screen: from the activity, or from the context ARouter was set up with. */
    public static Intent routed(Activity from) {
        Intent next = from == null ? null : shadowOf(from).getNextStartedActivity();
        if (next == null) {
            try {
                Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
                f.setAccessible(true);
                next = shadowOf((Application) f.get(null)).getNextStartedActivity();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next started screen. */
    public static Intent waitForRoute(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = routed(from)) != null);
        return next[0];
    }

    /** The CommonDialog on screen, if any. */
    public static Dialog promptDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.contentText) != null ? d : null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the list's rows as laid out, each row's TextViews joined by "|". */
    public static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder sb = new StringBuilder();
            collect(list.getChildAt(i), sb);
            out.add(sb.toString());
        }
        return out;
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(sb.length() > 0 ? "|" : "").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Clicks the row's view with this id (the row itself when id is 0). */
    public static void clickRow(RecyclerView list, int row, int id) {
        rows(list);
        View item = list.getChildAt(row);
        click(id == 0 ? item : item.findViewById(id));
    }

    /** Grants what the image picker asks for. */
    public static void grantPicker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Small image files for the picker stand-in to return. */
    public static void pickerFiles(int count) {
        StringBuilder sb = new StringBuilder();
        try {
            for (int i = 0; i < count; i++) {
                File f = File.createTempFile("licence" + i, ".jpg");
                try (FileOutputStream out = new FileOutputStream(f)) {
                    out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
                }
                sb.append(sb.length() > 0 ? "," : "").append(f.getAbsolutePath());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("stub.picker.files", sb.toString());
    }

    /** Runs the picker the host started and hands its answer back to the host. */
    public static void answerPicker(Activity host) {
        Intent started = waitForRoute(host);
        Activity picker = Robolectric.buildActivity(MatisseActivity.class, started).create().get();
        shadowOf(host).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> true);
    }

    /** A new user, signed in, whose store application the stand-in has approved; gives the token. */
    public static String newStoreOwner(String storeName) {
        String mobile = Account.registerUser("123456");
        String token = Account.signIn(mobile, "123456");
        Account.call("/app/userCenter/into", "{\"name\":\"" + storeName + "\",\"address\":\"上海市黄浦区南京东路300号\","
                + "\"corporation\":\"店主\",\"corportionIdNo\":\"310101199001010099\",\"subclassId\":\"11\","
                + "\"collectionType\":\"1\",\"collectionNumber\":\"wx_owner\",\"images\":\"[\\\"files/a.jpg\\\"]\"}", token);
        SPUtils.getInstance().put("userInfo", Account.call("/app/userCenter/info", null, token).get("data").toString());
        return token;
    }

    public static int storeId() {
        return UserSession.getUserInfo().getStoreId();
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
