package com.elnelia.domesticplatform.core;

import static com.elnelia.domesticplatform.core.BrowseTestKit.call;
import static com.elnelia.domesticplatform.core.BrowseTestKit.idle;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.elnelia.domesticplatform.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Steps shared by the order, booking and store tests: orders placed over the stand-in server's own
 * endpoints, their status, the confirm dialogs and the rows of a list.
 */
public final class OrderTestKit {

    private OrderTestKit() {
    }

    /** A device with nothing saved (BrowseTestKit.fresh). */
    public static void fresh() {
        BrowseTestKit.fresh();
    }

    /** Saves a default address for the user and gives its id. */
    public static String addAddress(String token) {
        call("app/userCenter/add-update-address", "{\"name\":\"张女士\",\"mobile\":\"13900001111\",\"sex\":\"0\","
                + "\"address\":\"上海市浦东新区世纪大道1号\",\"houseNumber\":\"2号楼301\",\"isDefault\":\"1\"}", token);
        JsonArray list = call("app/userCenter/addressList", null, token).getAsJsonArray("data");
        return list.get(list.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    /** Places an order for a single service (日常保洁, 101) paid by Alipay ("1") or WeChat ("2"); gives its number. */
    public static String placeOrder(String token, String addressId, String payType) {
        return call("order/placeOrder/101", "{\"addressId\":\"" + addressId + "\",\"parameterId\":\"1\",\"payType\":\""
                + payType + "\",\"remark\":\"请带鞋套\"}", token).getAsJsonObject("data").get("orderNo").getAsString();
    }

    /** Buys the month VIP period (月卡, 1); gives its order number. */
    public static String buyMember(String token, String addressId) {
        return call("order/buyMember/1", "{\"addressId\":\"" + addressId + "\",\"parameterId\":\"1\",\"payType\":\"1\"}",
                token).getAsJsonObject("data").get("orderNo").getAsString();
    }

    /** A paid single-service order, not booked yet (status 3). */
    public static String paidOrder(String token, String addressId) {
        String orderNo = placeOrder(token, addressId, "1");
        BrowseTestKit.server().markPaid(orderNo);
        return orderNo;
    }

    public static JsonObject order(String token, String orderNo) {
        return call("order/orderInfo/" + orderNo, "{}", token).getAsJsonObject("data");
    }

    public static String status(String token, String orderNo) {
        return order(token, orderNo).get("status").getAsString();
    }

    /** Books the order's service over the server (as the book-a-time screen does): status 5, a task for the stores. */
    public static String book(String token, String orderNo) {
        JsonObject o = order(token, orderNo);
        JsonObject serve = o.getAsJsonArray("serves").get(0).getAsJsonObject();
        call("app/schedule/start", "{\"orderId\":\"" + serve.get("orderId").getAsString() + "\",\"orderServeId\":\""
                + serve.get("id").getAsString() + "\",\"remark\":\"\",\"serviceTime\":\"2030-01-02 10:00:00\"}", token);
        return order(token, orderNo).get("taskId").getAsString();
    }

    /** Signs in as a seeded store owner over the server; gives the token (not saved in the app). */
    public static String storeToken(String mobile) {
        return call("app/user/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"123456\"}", null)
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** The signed-in user joins as a store (approved at once); the app's saved user is refreshed. Gives the user's id. */
    public static String newStore(String token) {
        call("app/userCenter/into", "{\"name\":\"测试家政店\",\"address\":\"上海市静安区\",\"collectionType\":\"支付宝\","
                + "\"collectionNumber\":\"13900002222\",\"subclassId\":\"11\"}", token);
        JsonObject me = call("app/userCenter/info", null, token).getAsJsonObject("data");
        com.blankj.utilcode.util.SPUtils.getInstance().put("userInfo", me.toString());
        return me.get("id").getAsString();
    }

    /** Like BrowseTestKit.waitUntil, but lets the main looper's clock run, for delayed posts (animations). */
    public static void waitFor(String what, java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        org.junit.Assert.assertTrue(what, condition.getAsBoolean());
    }

    /** Taps the confirm button of the dialog on screen. */
    public static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog shows", dialog);
        dialog.findViewById(R.id.confirmText).performClick();
        idle();
    }

    /** The content text of the dialog on screen. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(R.id.contentText)).getText().toString();
    }

    /** Lays out the list and gives the view of row i (null if there is none). */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    /** The next screen the app started, from the activity or (ARouter without a context) the application. */
    public static Intent nextScreen(android.app.Activity from) {
        Intent next = from == null ? null : Shadows.shadowOf(from).getNextStartedActivity();
        return next != null ? next
                : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Class name of the screen an intent opens. */
    public static String screen(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
