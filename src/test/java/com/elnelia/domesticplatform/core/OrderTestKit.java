package com.elnelia.domesticplatform.core;

import static com.elnelia.domesticplatform.core.TestKit.addAddress;
import static com.elnelia.domesticplatform.core.TestKit.call;
import static com.elnelia.domesticplatform.core.TestKit.server;

import com.google.gson.JsonObject;

/**
 * Orders placed over the stand-in server's own endpoints for the order, booking, review and store
 * tests: placed, paid, booked, served by a store, and their status.
 */
public final class OrderTestKit {

    private OrderTestKit() {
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
        server().markPaid(orderNo);
        return orderNo;
    }

    public static JsonObject order(String token, String orderNo) {
        return call("order/orderInfo/" + orderNo, "{}", token).getAsJsonObject("data");
    }

    public static String status(String token, String orderNo) {
        return order(token, orderNo).get("status").getAsString();
    }

    /**
     * Books the order's first service over the server (as the book-a-time screen does): a task for the
     * stores (status 5; a VIP period books a service order of its own). Gives the task id.
     */
    public static String book(String token, String orderNo) {
        JsonObject serve = order(token, orderNo).getAsJsonArray("serves").get(0).getAsJsonObject();
        call("app/schedule/start", "{\"orderId\":\"" + serve.get("orderId").getAsString() + "\",\"orderServeId\":\""
                + serve.get("id").getAsString() + "\",\"remark\":\"\",\"serviceTime\":\"2030-01-02 10:00:00\"}", token);
        return call("order/list", "{\"orderStatus\":\"1\"}", token).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("taskId").getAsString();
    }

    /** Signs in as a seeded store owner over the server; gives the token (not saved in the app). */
    public static String storeToken(String mobile) {
        return call("app/user/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"123456\"}", null)
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** The store (its owner's token and user id) takes the task, starts and completes it: the first steps of these. */
    public static void serve(String store, String storeUserId, String taskId, int steps) {
        String[] paths = {"app/schedule/takeOrder/" + taskId + "/" + storeUserId, "app/schedule/startServe/" + taskId,
                "app/schedule/completeServe/" + taskId};
        for (int i = 0; i < steps; i++) {
            call(paths[i], "{}", store);
        }
    }

    /** Seeded store 1 (13800000001) takes the task, starts and completes it: the first steps of these. */
    public static void serve(String taskId, int steps) {
        serve(storeToken("13800000001"), "1", taskId, steps);
    }

    /**
     * A done order, made over the server: the user orders (path: placeOrder or buyMember with its id),
     * pays and books; seeded store 1 serves and completes it. Gives the task id.
     */
    public static String doneTask(String token, String orderPath) {
        String orderNo = call(orderPath, "{\"addressId\":\"" + addAddress(token) + "\",\"parameterId\":\"1\",\"payType\":\"1\"}", token)
                .getAsJsonObject("data").get("orderNo").getAsString();
        server().markPaid(orderNo);
        String taskId = book(token, orderNo);
        serve(taskId, 3);
        return taskId;
    }

    /** A done order (doneTask) that the user has reviewed. */
    public static void reviewedOrder(String token, String orderPath, String review) {
        call("app/schedule/evaluate/" + doneTask(token, orderPath), "{\"attitude\":\"5\",\"quality\":\"4\",\"satisfaction\":\"5\",\"describe\":\""
                + review + "\"}", token);
    }
}
