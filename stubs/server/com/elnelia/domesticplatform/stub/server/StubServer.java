/*
 * Stand-in for the app's backend (app/data/ApiService): the same endpoints on a local port, with
 * in-memory state. Users register and log in with the password given; each login gets a token
 * that the calls needing a user check (code 1000 when unknown). Addresses, orders, tasks, stores,
 * store services, uploads and comments are kept per user and move as the endpoints say. Data no
 * screen can create (categories, platform services, VIP packages, the advert, system messages,
 * some stores, a staff member and profit records) comes from seed.json beside this class. Payment
 * is never confirmed here; tests may call markPaid. Also answers the WeChat sign-in service's
 * /sns/oauth2/access_token (raw JSON).
 */
package com.elnelia.domesticplatform.stub.server;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Answers the app's backend calls and the WeChat sign-in token exchange from in-memory data; where
 * it mimics a public service (WeChat sign-in, WeChat Pay, Alipay) it only shapes the reply, and
 * checks or signs nothing.
 */
public class StubServer {

    /** Fields kept on the server only: read from the seed, never sent to the app. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Internal {
    }

    private static final Map<Integer, StubServer> RUNNING = new HashMap<>();
    private static final TimeZone ZONE = TimeZone.getTimeZone("GMT+8");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().addSerializationExclusionStrategy(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(Internal.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();
    private final int port;
    private HttpServer http;
    private ExecutorService pool;
    private Seed seed;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Address> addresses = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private int nextId = 1;
    private int orderSeq = 0;

    // ---------------------------------------------------------------- data
    static class User {
        int id;
        String token, name, nickname, mobile, photo, sex = "1", role = "1", vipType = "1", endDate;
        int storeId, storeStatus;
        String status;
        @Internal String password, problemId, answer, openid, clientId;
    }

    static class Address { int id; String name, mobile, sex, address, houseNumber, isDefault; @Internal int userId; }

    static class Subclass { int id; String name, icon; int type; }

    static class Category { String name; List<Subclass> subclassInfoList; }

    static class Param { int id; String parameterName, salePrice, guidePrice; }

    static class Item { String itmeName, name, price, icon; int frequency; }

    static class Service { int id, subclassId; String name, icon, introduce, salePrice, guidePrice; List<Item> itmes; List<Param> parameters; }

    static class Period { int vipId; String vipName, icon, salePrice, guidePeice; List<Item> itmes; List<Param> parameters; @Internal String vipType; @Internal int months; }

    static class Store {
        int id;
        String status, reason, name, address, mobile, corporation, corportionIdNo;
        int subclassId, categoryId;
        String subclassName, collectionType, collectionNumber, images, score, cityId;
        int businessType;
        @Internal int ownerId;
        @Internal double latitude, longitude;
    }

    static class StoreService { int id; String name, introduce, salePrice, score, status; @Internal int storeId; @Internal String guidePrice; }

    static class Profit { String payment, time, price; @Internal int storeId, daysAgo; }

    static class Message { String title, createDate, content; }

    static class ServeItem { String icon, itmeName; }

    static class Serve {
        int id, orderId;
        String serveName, createDate, status;
        List<ServeItem> serveItmes = new ArrayList<>();
        @Internal int remaining;
    }

    static class Order {
        int orderType;
        String status, orderNo, taskId, payType, createDate, subscribeCreateDate, subscribeDate, effectiveDataEnd,
                paymentPrice, totalPrice, serveIcon, vipIcon, serveName, adressName, contactName, contactPhone,
                taskAcceptorPhone, taskPublisherName, reason, remarks, introduce, parameterName;
        List<Serve> serves = new ArrayList<>();
        @Internal int id, userId, storeId, homeStoreId, serviceId, vipId, parentId, parentServeId, months;
        @Internal String vipType;
    }

    static class Comment { float averageScore; Map<String, String> userInfo; String createDate, comment, replyStatus = "0", reply; @Internal int serviceId, storeId, vipId; }

    static class Seed {
        Map<String, String> advert;
        List<Category> categories;
        List<Service> services;
        List<Integer> popularServices;
        List<Period> vipPeriods;
        List<Message> messages;
        List<User> users;
        List<Store> stores;
        List<StoreService> storeServices;
        List<Profit> profits;
    }

    /** A failed call: envelope code and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Answer with data and a message. */
    static class Ok {
        final Object data;
        final String msg;

        Ok(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }
    }

    // ---------------------------------------------------------------- lifecycle
    private StubServer(int port) {
        this.port = port;
    }

    public static synchronized StubServer start(int port) {
        StubServer s = RUNNING.get(port);
        // (unless a server of another sandbox has taken the port over since)
        if (s != null && System.getProperties().get("stub.server." + port) == s.http) {
            return s;
        }
        // a server left by another class loader (another Robolectric sandbox) gives way
        Object other = System.getProperties().get("stub.server." + port);
        if (other instanceof HttpServer) {
            ((HttpServer) other).stop(0);
        }
        s = new StubServer(port);
        try {
            s.loadSeed();
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot listen on " + port, e);
        }
        final StubServer server = s;
        s.http.createContext("/", server::handle);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        RUNNING.put(port, s);
        System.getProperties().put("stub.server." + port, s.http);
        return s;
    }

    public void stop() {
        synchronized (StubServer.class) {
            http.stop(0);
            pool.shutdown();
            RUNNING.remove(port);
            System.getProperties().remove("stub.server." + port);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        start(port);
        System.out.println("stub server listening on http://127.0.0.1:" + port + "/");
    }

    private void loadSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IOException("seed.json not on the class path");
        }
        String text;
        try (InputStream r = in) {
            text = new String(readAll(r), StandardCharsets.UTF_8);
        }
        seed = gson.fromJson(text, Seed.class);
        for (User u : seed.users) {
            nextId = Math.max(nextId, u.id + 1);
        }
        for (Store st : seed.stores) {
            nextId = Math.max(nextId, st.id + 1);
        }
        for (StoreService ss : seed.storeServices) {
            nextId = Math.max(nextId, ss.id + 1);
        }
        for (Profit p : seed.profits) {
            p.time = format(System.currentTimeMillis() - p.daysAgo * 86400000L);
        }
        // the pictures the seed names (the advert, the icons), each a plain colour
        Matcher named = Pattern.compile("\"files/([^\"]+)\"").matcher(text);
        while (named.find()) {
            boolean advert = seed.advert.get("imgUrl").equals("files/" + named.group(1));
            int w = advert ? 360 : 96, h = advert ? 640 : 96;
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xFFA940));
            g.fillRect(0, 0, w, h);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            files.put(named.group(1), png.toByteArray());
        }
    }

    /** Test hook: the payment of an unpaid order succeeded (the pay stand-ins never report one). */
    public synchronized void markPaid(String orderNo) {
        Order o = find(orders, x -> orderNo.equals(x.orderNo));
        if (o == null || !"1".equals(o.status)) {
            throw new IllegalStateException("no unpaid order " + orderNo);
        }
        if (o.orderType == 2) {
            o.status = "3";
            Calendar c = Calendar.getInstance(ZONE);
            c.add(Calendar.MONTH, o.months);
            o.effectiveDataEnd = format(c.getTimeInMillis());
            User u = userById(o.userId);
            u.vipType = o.vipType;
            u.endDate = o.effectiveDataEnd;
        } else if (o.subscribeDate != null) {
            book(o, o.subscribeDate);
        } else {
            o.status = "3";
        }
    }

    /** Test hook: the push client id the app last sent for this user (login, register). */
    public synchronized String clientIdOf(String mobile) {
        User u = find(seed.users, x -> mobile.equals(x.mobile));
        return u == null ? null : u.clientId;
    }

    // ---------------------------------------------------------------- http
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        int status = 200;
        String json;
        String type = "application/json;charset=utf-8";
        byte[] raw = null;
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                synchronized (this) {
                    raw = files.get(path.substring("/files/".length()));
                }
                if (raw == null) {
                    status = 404;
                    raw = new byte[0];
                }
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                json = null;
            } else if (path.equals("/sns/oauth2/access_token")) {
                json = gson.toJson(wxAccess(query(ex.getRequestURI().getRawQuery())));
            } else {
                Object data;
                String msg = "操作成功";
                int code = 200;
                try {
                    synchronized (this) {
                        Object r = route(ex.getRequestMethod(), path, ex.getRequestHeaders().getFirst("token"),
                                ex.getRequestHeaders().getFirst("Content-Type"), body);
                        if (r instanceof Ok) {
                            msg = ((Ok) r).msg;
                            data = ((Ok) r).data;
                        } else {
                            data = r;
                        }
                    }
                } catch (Fail f) {
                    code = f.code;
                    msg = f.getMessage();
                    data = null;
                    if (code == 404) {
                        status = 404;
                    }
                }
                JsonObject env = new JsonObject();
                env.addProperty("code", code);
                env.addProperty("msg", msg);
                env.addProperty("system", System.currentTimeMillis());
                if (data != null) {
                    env.add("data", gson.toJsonTree(data));
                } else if (code == 200) {
                    // the app maps every success through Rx, which takes no null: an empty object instead
                    env.add("data", new JsonObject());
                }
                json = gson.toJson(env);
            }
        } catch (RuntimeException e) {
            status = 500;
            json = "{\"code\":500,\"msg\":\"服务器错误\",\"system\":" + System.currentTimeMillis() + "}";
        }
        byte[] out = raw != null ? raw : json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String method, String path, String token, String contentType, byte[] body) {
        Map<String, String> p = path.equals("/app/file/uploads") ? new HashMap<>() : params(body);
        String[] s = path.substring(1).split("/");
        String a1 = s.length > 1 ? s[s.length - 1] : null;
        String a2 = s.length > 2 ? s[s.length - 2] : null;
        // public calls
        switch (path) {
            case "/app/user/register":
                return register(p);
            case "/app/user/login":
                return login(p);
            case "/app/user/forgetPwd":
                return forgetPassword(p);
            case "/app/user/tripartiteLogin":
                return loginThirdParty(p);
            case "/sys/getAdvertisementInfo":
                return seed.advert;
            case "/sys/getSysNews":
                return page(seed.messages, p);
            case "/VIP/popularServices": {
                List<Service> list = new ArrayList<>();
                for (int id : seed.popularServices) {
                    list.add(find(seed.services, x -> x.id == id));
                }
                return list;
            }
            case "/app/serve/list":
                return seed.categories;
            case "/VIP/all/detaile":
                return seed.vipPeriods;
            case "/app/serve/storeList":
                return storeList(p);
            default:
        }
        if (path.matches("/app/serve/serveInfo/\\d+")) {
            Service sv = find(seed.services, x -> x.subclassId == num(a1));
            check(sv != null, "服务不存在");
            return sv;
        }
        if (path.matches("/app/serve/commentList/\\d+")) {
            return page(filter(comments, c -> c.storeId == num(a1)), p);
        }
        if (path.matches("/app/serve/commentListBySelf/\\d+")) {
            // the app asks by the id it opened the service with, the sub-service id (as serveInfo does)
            Service sv = find(seed.services, x -> x.subclassId == num(a1));
            return page(filter(comments, c -> sv != null && c.serviceId == sv.id), p);
        }
        if (path.matches("/app/serve/commentListByVip/\\d+")) {
            // a VIP period's id, or a single service's own id (its page's "查看全部"): period ids
            // (1-3) and service ids (101 up, store services 1001 up) never meet
            return page(filter(comments, c -> c.vipId == num(a1) || c.serviceId == num(a1)), p);
        }
        if (path.matches("/app/store/getInfo/\\d+")) {
            return store(num(a1));
        }
        if (path.matches("/app/serve/serveList/\\d+")) {
            return filter(seed.storeServices, x -> x.storeId == num(a1) && "1".equals(x.status));
        }
        if (path.startsWith("/app/userCenter/getStatus/")) {
            Store st = find(seed.stores, x -> a1.equals(x.mobile) || (userById(x.ownerId) != null && a1.equals(userById(x.ownerId).mobile)));
            check(st != null, "未查询到入驻信息");
            return st;
        }
        // calls that need a signed-in user
        User me = token == null ? null : userById(tokens.getOrDefault(token, -1));
        if (me == null) {
            if (isKnown(path)) {
                throw new Fail(1000, "登录已过期");
            }
            throw new Fail(404, "接口不存在");
        }
        me.token = token;
        switch (path) {
            case "/app/userCenter/info":
                return me;
            case "/app/userCenter/logout":
                tokens.remove(token);
                return new Ok(null, "退出成功");
            case "/app/userCenter/updatePwd":
                check(eq(me.password, p.get("oldPassword")), "旧密码错误");
                need(p, "freshPassword", "请输入新密码");
                me.password = p.get("freshPassword");
                return new Ok(null, "密码修改成功");
            case "/app/userCenter/updateUser":
                if (p.containsKey("nickname")) {
                    me.nickname = p.get("nickname");
                }
                if (p.containsKey("photo")) {
                    me.photo = p.get("photo");
                }
                if (p.containsKey("sex")) {
                    me.sex = p.get("sex");
                }
                return new Ok(null, "修改成功");
            case "/app/userCenter/addressList":
                return filter(addresses, x -> x.userId == me.id);
            case "/api/address": {
                Address d = find(addresses, x -> x.userId == me.id && "1".equals(x.isDefault));
                return d != null ? d : find(addresses, x -> x.userId == me.id);
            }
            case "/app/userCenter/add-update-address":
                return saveAddress(me, p);
            case "/app/file/uploads":
                return upload(contentType, body);
            case "/order/list":
                return page(userOrders(me, p.get("orderStatus")), p);
            case "/app/schedule/list":
                return page(storeOrders(me, p.get("dateType")), p);
            case "/app/schedule/start":
                return startSchedule(me, p);
            case "/app/userCenter/into":
                return enterStore(me, p);
            case "/app/store/updateStore": {
                Store st = myStore(me, num(p.get("storeId")));
                me.storeStatus = "1".equals(p.get("state")) ? 1 : 0;
                return new Ok(null, me.storeStatus == 1 ? "营业中" : "休息中");
            }
            case "/app/store/addServeInfo": {
                Store st = myStore(me, num(p.get("storeId")));
                need(p, "name", "请填写服务名称");
                StoreService ss = new StoreService();
                ss.id = nextId++;
                ss.storeId = st.id;
                fillService(ss, p.get("name"), p);
                ss.score = "5.0";
                ss.status = "1";
                seed.storeServices.add(ss);
                return new Ok(null, "添加成功");
            }
            case "/app/store/updateServeInfo": {
                StoreService ss = myService(me, num(p.get("serveId")));
                fillService(ss, p.getOrDefault("serveName", ss.name), p);
                return new Ok(null, "修改成功");
            }
            case "/app/userCenter/getMyProfitList":
                return page(filter(seed.profits, x -> x.storeId == me.storeId), p);
            case "/app/userCenter/getMyProfitAll":
                return profitAll(me);
            default:
        }
        if (path.matches("/app/userCenter/delete-address/\\d+")) {
            Address ad = find(addresses, x -> x.id == num(a1) && x.userId == me.id);
            check(ad != null, "地址不存在");
            addresses.remove(ad);
            keepOneDefault(me.id);
            return new Ok(null, "删除成功");
        }
        if (path.matches("/order/placeOrder/\\d+")) {
            return placeOrder(me, num(a1), p);
        }
        if (path.matches("/order/buyMember/\\d+")) {
            return buyMember(me, num(a1), p);
        }
        if (path.startsWith("/order/getPayInfo/")) {
            return payInfo(userOrder(me, a1));
        }
        if (path.startsWith("/order/orderInfo/")) {
            Order o = find(orders, x -> x.orderNo.equals(a1) && (x.userId == me.id || (me.storeId > 0 && x.storeId == me.storeId)));
            check(o != null, "订单不存在");
            return o;
        }
        if (path.startsWith("/order/cancel/")) {
            Order o = userOrder(me, a1);
            if ("1".equals(o.status)) {
                o.status = "0";
                return new Ok(null, "订单已取消");
            }
            if ("3".equals(o.status)) {
                o.status = "10";
                return new Ok(null, "退款申请已提交");
            }
            throw new Fail(500, "当前订单不能取消");
        }
        if (path.matches("/app/schedule/evaluate/\\d+")) {
            return evaluate(me, task(num(a1)), p);
        }
        if (path.matches("/app/schedule/takeOrder/\\d+/\\d+")) {
            Order o = task(num(a2));
            User taker = userById(num(a1));
            check(taker != null && taker.storeId != 0 && taker.id == me.id, "您还不是商家");
            check("5".equals(o.status) && (o.storeId == 0 || o.storeId == taker.storeId), "该订单已被接走");
            o.storeId = taker.storeId;
            o.status = "6";
            o.taskPublisherName = taker.name;
            o.taskAcceptorPhone = taker.mobile;
            return new Ok(null, "接单成功");
        }
        if (path.matches("/app/schedule/cancel/\\d+")) {
            return cancelSchedule(me, task(num(a1)));
        }
        if (path.matches("/app/schedule/startServe/\\d+")) {
            Order o = storeTask(me, num(a1), "6");
            o.status = "7";
            return new Ok(null, "服务已开始");
        }
        if (path.matches("/app/schedule/completeServe/\\d+")) {
            Order o = task(num(a1));
            check("7".equals(o.status) && (o.userId == me.id || o.storeId == me.storeId), "当前订单不能完成");
            o.status = "14";
            Store st = find(seed.stores, x -> x.id == o.storeId);
            if (st != null) {
                st.businessType++;
                Profit pr = new Profit();
                pr.storeId = st.id;
                pr.payment = "订单收入";
                pr.time = format(System.currentTimeMillis());
                pr.price = o.paymentPrice;
                seed.profits.add(0, pr);
            }
            return new Ok(null, "服务已完成");
        }
        if (path.matches("/app/store/updateStore/\\d+")) {
            Store st = myStore(me, num(a1));
            fillStore(st, p);
            return new Ok(null, "修改成功");
        }
        if (path.matches("/app/store/getServeList/\\d+")) {
            myStore(me, num(a1));
            return page(filter(seed.storeServices, x -> x.storeId == num(a1)), p);
        }
        if (path.matches("/app/store/updateServeInfoStatus/\\d+/\\d+")) {
            StoreService ss = myService(me, num(a2));
            ss.status = "3".equals(a1) ? "3" : "1";
            return new Ok(null, "3".equals(a1) ? "已下架" : "已上架");
        }
        throw new Fail(404, "接口不存在");
    }

    private static boolean isKnown(String path) {
        return path.matches("/app/userCenter/.*|/api/address|/app/file/uploads|/order/.*|/app/schedule/.*|/app/store/.*");
    }

    // ---------------------------------------------------------------- users
    private Object register(Map<String, String> p) {
        need(p, "mobile", "请输入手机号");
        need(p, "password", "请输入密码");
        check(find(seed.users, x -> p.get("mobile").equals(x.mobile)) == null, "该手机号已注册");
        User u = new User();
        u.id = nextId++;
        u.mobile = p.get("mobile");
        u.password = p.get("password");
        u.name = p.getOrDefault("name", u.mobile);
        u.nickname = u.name;
        u.problemId = p.get("problemId");
        u.answer = p.get("answer");
        u.clientId = p.get("clientId");
        seed.users.add(u);
        return new Ok(null, "注册成功");
    }

    /** Also the legacy form (LegacyLoginPresenter): telephone, and pwd = HMAC-MD5 of the password, lower-case hex. */
    private Object login(Map<String, String> p) {
        User u = find(seed.users, x -> x.mobile != null && x.mobile.equals(p.getOrDefault("mobile", p.get("telephone"))));
        check(u != null, "该手机号未注册");
        check(p.containsKey("pwd") ? eq(hmacMd5(u.password, "PASSWORD_KEY_PLACEHOLDER"), p.get("pwd")) : eq(u.password, p.get("password")), "密码错误");
        u.clientId = p.get("clientId");
        return new Ok(signIn(u), "登录成功");
    }

    private Object loginThirdParty(Map<String, String> p) {
        need(p, "accessToken", "授权失败");
        String openid = p.get("tripartite") + ":" + p.get("accessToken");
        User u = find(seed.users, x -> openid.equals(x.openid));
        if (u == null) {
            u = new User();
            u.id = nextId++;
            u.openid = openid;
            u.name = "1".equals(p.get("tripartite")) ? "支付宝用户" : "微信用户";
            u.nickname = u.name;
            seed.users.add(u);
        }
        u.clientId = p.get("clientId");
        return new Ok(signIn(u), "登录成功");
    }

    private User signIn(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u.id);
        return u;
    }

    private Object forgetPassword(Map<String, String> p) {
        User u = find(seed.users, x -> x.mobile != null && x.mobile.equals(p.get("mobile")));
        check(u != null, "该手机号未注册");
        check(eq(u.problemId, p.get("problemId")) && eq(u.answer, p.get("answer")), "密保问题或答案错误");
        need(p, "password", "请输入新密码");
        u.password = p.get("password");
        return new Ok(null, "密码重置成功");
    }

    /**
     * WeChat's real access_token endpoint also needs appid, secret and grant_type, and takes each
     * code only once and for a short time. This stub ignores every parameter but code and accepts
     * any non-empty code any number of times. The openid comes from the code's hash, so the same
     * code always maps to the same user. Only a missing or empty code gives errcode 40029, the
     * code WeChat uses for an invalid code.
     */
    private Map<String, Object> wxAccess(Map<String, String> q) {
        Map<String, Object> r = new LinkedHashMap<>();
        String code = q.get("code");
        if (code == null || code.isEmpty()) {
            r.put("errcode", 40029);
            r.put("errmsg", "invalid code");
            return r;
        }
        String openid = "o" + Integer.toHexString(code.hashCode());
        r.put("access_token", "at_" + UUID.randomUUID().toString().replace("-", ""));
        r.put("expires_in", 7200);
        r.put("refresh_token", "rt_" + openid);
        r.put("openid", openid);
        r.put("scope", "snsapi_userinfo");
        r.put("unionid", "u" + openid);
        return r;
    }

    private User userById(int id) {
        return find(seed.users, x -> x.id == id);
    }

    // ---------------------------------------------------------------- addresses
    private Object saveAddress(User me, Map<String, String> p) {
        need(p, "address", "请选择地址");
        Address a;
        if (p.get("addressId") != null && !p.get("addressId").isEmpty()) {
            a = find(addresses, x -> x.id == num(p.get("addressId")) && x.userId == me.id);
            check(a != null, "地址不存在");
        } else {
            a = new Address();
            a.id = nextId++;
            a.userId = me.id;
            addresses.add(a);
        }
        a.name = p.get("name");
        a.mobile = p.get("mobile");
        a.sex = p.getOrDefault("sex", "0");
        a.address = p.get("address");
        a.houseNumber = p.getOrDefault("houseNumber", "");
        a.isDefault = "1".equals(p.get("isDefault")) ? "1" : "0";
        if ("1".equals(a.isDefault)) {
            for (Address x : addresses) {
                if (x.userId == me.id && x != a) {
                    x.isDefault = "0";
                }
            }
        }
        keepOneDefault(me.id);
        return new Ok(null, "保存成功");
    }

    private void keepOneDefault(int userId) {
        List<Address> mine = filter(addresses, x -> x.userId == userId);
        if (!mine.isEmpty() && find(mine, x -> "1".equals(x.isDefault)) == null) {
            mine.get(0).isDefault = "1";
        }
    }

    // ---------------------------------------------------------------- orders
    private Order newOrder(User me, Map<String, String> p) {
        Address ad = find(addresses, x -> x.userId == me.id && x.id == num(p.get("addressId")));
        check(ad != null, "请选择服务地址");
        Order o = new Order();
        o.id = nextId++;
        o.userId = me.id;
        o.orderNo = format(System.currentTimeMillis()).replaceAll("\\D", "") + String.format("%04d", ++orderSeq);
        o.status = "1";
        o.payType = "2".equals(p.get("payType")) ? "2" : "1";
        o.createDate = format(System.currentTimeMillis());
        o.subscribeDate = p.get("subscribeDate") == null || p.get("subscribeDate").isEmpty() ? null : p.get("subscribeDate");
        o.remarks = p.get("remark");
        o.adressName = ad.address + ad.houseNumber;
        o.contactName = ad.name;
        o.contactPhone = ad.mobile;
        orders.add(o);
        return o;
    }

    private Object placeOrder(User me, int id, Map<String, String> p) {
        Service sv = find(seed.services, x -> x.id == id);
        StoreService ss = find(seed.storeServices, x -> x.id == id && "1".equals(x.status));
        check(sv != null || ss != null, "服务不存在");
        Order o = newOrder(me, p);
        o.orderType = 1;
        o.serviceId = id;
        Serve serve = new Serve();
        if (sv != null) {
            Param pa = sv.parameters == null ? null : find(sv.parameters, x -> x.id == num(p.get("parameterId")));
            o.serveName = sv.name;
            o.serveIcon = sv.icon;
            o.introduce = sv.introduce;
            o.parameterName = pa == null ? null : pa.parameterName;
            o.paymentPrice = add(sv.salePrice, pa == null ? null : pa.salePrice);
            o.totalPrice = add(sv.guidePrice, pa == null ? null : pa.guidePrice);
            if (sv.itmes != null) {
                for (Item it : sv.itmes) {
                    serve.serveItmes.add(serveItem(sv.icon, it.itmeName));
                }
            }
        } else {
            Store st = store(ss.storeId);
            o.storeId = st.id;
            o.serveName = ss.name;
            o.serveIcon = st.images == null ? null : firstImage(st.images);
            o.introduce = ss.introduce;
            o.paymentPrice = add(ss.salePrice, null);
            o.totalPrice = add(ss.guidePrice == null ? ss.salePrice : ss.guidePrice, null);
        }
        o.homeStoreId = o.storeId;
        serve.id = nextId++;
        serve.orderId = o.id;
        serve.serveName = o.serveName;
        serve.createDate = o.createDate;
        serve.status = "3";
        serve.remaining = 1;
        o.serves.add(serve);
        CommonBeanOut r = new CommonBeanOut();
        r.orderNo = o.orderNo;
        return new Ok(r, "下单成功");
    }

    private Object buyMember(User me, int vipId, Map<String, String> p) {
        Period pe = find(seed.vipPeriods, x -> x.vipId == vipId);
        check(pe != null, "套餐不存在");
        Order o = newOrder(me, p);
        o.orderType = 2;
        o.vipId = vipId;
        o.vipType = pe.vipType;
        o.months = pe.months;
        Param pa = pe.parameters == null ? null : find(pe.parameters, x -> x.id == num(p.get("parameterId")));
        o.serveName = pe.vipName;
        o.serveIcon = pe.icon;
        o.vipIcon = pe.icon;
        o.parameterName = pa == null ? null : pa.parameterName;
        o.paymentPrice = add(pe.salePrice, pa == null ? null : pa.salePrice);
        o.totalPrice = add(pe.guidePeice, pa == null ? null : pa.guidePrice);
        for (Item it : pe.itmes) {
            Serve s = new Serve();
            s.id = nextId++;
            s.orderId = o.id;
            s.serveName = it.name;
            s.createDate = o.createDate;
            s.status = "3";
            s.remaining = it.frequency;
            s.serveItmes.add(serveItem(it.icon, it.name));
            o.serves.add(s);
        }
        CommonBeanOut r = new CommonBeanOut();
        r.orderNo = o.orderNo;
        return new Ok(r, "下单成功");
    }

    static class CommonBeanOut { String orderNo, body; }

    private static ServeItem serveItem(String icon, String name) {
        ServeItem si = new ServeItem();
        si.icon = icon;
        si.itmeName = name;
        return si;
    }

    private Object payInfo(Order o) {
        check("1".equals(o.status), "订单状态错误");
        CommonBeanOut r = new CommonBeanOut();
        r.orderNo = o.orderNo;
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // A real WeChat Pay app payment takes its prepayid from WeChat's order API and a sign
        // computed over the fields with the merchant key, and it also needs a package field set to
        // "Sign=WXPay". Here prepayid is only "wx" plus the order number and sign is the
        // upper-case hex of a Java string hash. The map has no package key, so the WeChat SDK can
        // start no real payment from it.
        if ("2".equals(o.payType)) {
            Map<String, String> wx = new LinkedHashMap<>();
            wx.put("appid", "wx_stub_app");
            wx.put("partnerid", "1900000109");
            wx.put("prepayid", "wx" + o.orderNo);
            wx.put("noncestr", nonce);
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("sign", Integer.toHexString((o.orderNo + nonce).hashCode()).toUpperCase());
            r.body = gson.toJson(wx);
        } else {
            // Alipay's app order string carries each value URL-encoded and an RSA2 signature made
            // with the merchant's private key. Here biz_content and timestamp go in raw, and sign
            // is just the random nonce, so the Alipay SDK can start no real payment from it.
            String biz = "{\"out_trade_no\":\"" + o.orderNo + "\",\"total_amount\":\"" + o.paymentPrice
                    + "\",\"subject\":\"" + o.serveName + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            r.body = "app_id=stub_alipay_app&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + format(System.currentTimeMillis()) + "&version=1.0&sign=" + nonce;
        }
        return r;
    }

    private Order userOrder(User me, String orderNo) {
        Order o = find(orders, x -> x.orderNo.equals(orderNo) && x.userId == me.id);
        check(o != null, "订单不存在");
        return o;
    }

    /** User list filters: 0 待付款, 1 待服务 (booked), 2 服务中, 3 已完成, 4 已取消, 5 全部, 6 未预约 (paid, to book). */
    private List<Order> userOrders(User me, String filter) {
        String set;
        switch (filter == null ? "5" : filter) {
            case "0": set = ",1,"; break;
            case "1": set = ",5,6,"; break;
            case "2": set = ",7,"; break;
            case "3": set = ",14,16,"; break;
            case "4": set = ",0,10,13,"; break;
            case "6": set = ",3,"; break;
            default: set = null;
        }
        List<Order> r = filter(orders, x -> x.userId == me.id && (set == null || set.contains("," + x.status + ",")));
        r.sort(Comparator.comparing((Order x) -> x.id).reversed());
        return r;
    }

    /** Store task tabs: 1 新订单, 2 待服务, 3 服务中, 4 已完成, 5 全部. */
    private List<Map<String, Object>> storeOrders(User me, String dateType) {
        check(me.storeId != 0, "您还不是商家");
        List<Map<String, Object>> r = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            boolean open = "5".equals(o.status) && (o.storeId == 0 || o.storeId == me.storeId);
            boolean mine = o.storeId == me.storeId && !"5".equals(o.status) && o.taskId != null;
            boolean in;
            switch (dateType == null ? "5" : dateType) {
                case "1": in = open; break;
                case "2": in = mine && "6".equals(o.status); break;
                case "3": in = mine && "7".equals(o.status); break;
                case "4": in = mine && ("14".equals(o.status) || "16".equals(o.status)); break;
                default: in = open || mine;
            }
            if (in) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", o.id);
                m.put("status", o.status);
                m.put("subscribeDate", o.subscribeDate);
                m.put("contactsName", o.contactName);
                m.put("contactsPhone", o.contactPhone);
                m.put("serveName", o.serveName);
                m.put("addresName", o.adressName);
                m.put("paidPrice", o.paymentPrice);
                r.add(m);
            }
        }
        return r;
    }

    /** Book the order's service: a task waiting to be taken (status 5). */
    private void book(Order o, String time) {
        o.subscribeDate = time;
        o.subscribeCreateDate = format(System.currentTimeMillis());
        o.taskId = String.valueOf(o.id);
        o.status = "5";
    }

    private Object startSchedule(User me, Map<String, String> p) {
        need(p, "serviceTime", "请选择服务时间");
        Order o = find(orders, x -> x.id == num(p.get("orderId")) && x.userId == me.id);
        check(o != null && "3".equals(o.status), "当前订单不能预约");
        Serve s = find(o.serves, x -> x.id == num(p.get("orderServeId")));
        if (o.orderType == 1) {
            if (p.get("remark") != null && !p.get("remark").isEmpty()) {
                o.remarks = p.get("remark");
            }
            book(o, p.get("serviceTime"));
            return new Ok(null, "预约成功");
        }
        check(s != null && s.remaining > 0, "该服务次数已用完");
        Order t = new Order();
        t.id = nextId++;
        t.orderType = 1;
        t.userId = me.id;
        t.parentId = o.id;
        t.parentServeId = s.id;
        t.vipId = o.vipId;
        t.orderNo = o.orderNo + "-" + t.id;
        t.payType = o.payType;
        t.createDate = format(System.currentTimeMillis());
        t.serveName = s.serveName;
        t.serveIcon = s.serveItmes.isEmpty() ? o.vipIcon : s.serveItmes.get(0).icon;
        t.introduce = o.serveName;
        t.parameterName = o.parameterName;
        t.paymentPrice = "0.00";
        t.totalPrice = "0.00";
        t.adressName = o.adressName;
        t.contactName = o.contactName;
        t.contactPhone = o.contactPhone;
        t.remarks = p.get("remark");
        t.serves.add(s);
        book(t, p.get("serviceTime"));
        orders.add(t);
        if (--s.remaining == 0) {
            s.status = "4";
        }
        return new Ok(null, "预约成功");
    }

    private Object cancelSchedule(User me, Order o) {
        check(o.userId == me.id && ("5".equals(o.status) || "6".equals(o.status)), "当前预约不能取消");
        if (o.parentId != 0) {
            orders.remove(o);
            Order vip = find(orders, x -> x.id == o.parentId);
            Serve s = find(vip.serves, x -> x.id == o.parentServeId);
            s.remaining++;
            s.status = "3";
        } else {
            o.status = "3";
            o.taskId = null;
            o.subscribeDate = null;
            o.subscribeCreateDate = null;
            o.storeId = o.homeStoreId;
            o.taskPublisherName = null;
            o.taskAcceptorPhone = null;
        }
        return new Ok(null, "预约已取消");
    }

    private Order task(int id) {
        Order o = find(orders, x -> x.id == id && x.taskId != null);
        check(o != null, "订单不存在");
        return o;
    }

    private Order storeTask(User me, int id, String status) {
        Order o = task(id);
        check(me.storeId != 0 && o.storeId == me.storeId && status.equals(o.status), "当前订单不能操作");
        return o;
    }

    private Object evaluate(User me, Order o, Map<String, String> p) {
        check(o.userId == me.id && "14".equals(o.status), "当前订单不能评价");
        float sum = 0;
        for (String k : new String[]{"attitude", "quality", "satisfaction"}) {
            sum += p.get(k) == null || p.get(k).isEmpty() ? 0 : Float.parseFloat(p.get(k));
        }
        Comment c = new Comment();
        c.averageScore = Math.round(sum / 3 * 10) / 10f;
        c.comment = p.get("describe");
        c.createDate = format(System.currentTimeMillis());
        c.userInfo = new LinkedHashMap<>();
        c.userInfo.put("name", me.nickname != null ? me.nickname : me.name);
        c.userInfo.put("photo", me.photo);
        c.serviceId = o.parentId == 0 ? o.serviceId : 0;
        c.storeId = o.storeId;
        c.vipId = o.vipId;
        comments.add(0, c);
        o.status = "16";
        return new Ok(null, "评价成功");
    }

    // ---------------------------------------------------------------- stores
    private Store store(int id) {
        Store st = find(seed.stores, x -> x.id == id);
        check(st != null, "店铺不存在");
        return st;
    }

    private Store myStore(User me, int storeId) {
        Store st = store(storeId);
        check(st.ownerId == me.id, "无权操作该店铺");
        return st;
    }

    private StoreService myService(User me, int id) {
        StoreService ss = find(seed.storeServices, x -> x.id == id);
        check(ss != null, "服务不存在");
        myStore(me, ss.storeId);
        return ss;
    }

    private static void fillService(StoreService ss, String name, Map<String, String> p) {
        ss.name = name;
        ss.introduce = p.getOrDefault("introduce", ss.introduce);
        ss.salePrice = p.containsKey("salePrice") ? add(p.get("salePrice"), null) : ss.salePrice;
        ss.guidePrice = p.containsKey("guidePrice") ? add(p.get("guidePrice"), null) : ss.guidePrice;
    }

    private Object enterStore(User me, Map<String, String> p) {
        need(p, "name", "请填写商铺名称");
        Store st = find(seed.stores, x -> x.ownerId == me.id);
        if (st == null) {
            st = new Store();
            st.id = nextId++;
            st.ownerId = me.id;
            st.mobile = me.mobile;
            st.score = "5.0";
            st.cityId = p.getOrDefault("cityId", "289");
            seed.stores.add(st);
        }
        fillStore(st, p);
        // No reviewer here: an application is approved at once.
        st.status = "1";
        st.reason = "审核通过";
        me.role = "2";
        me.storeId = st.id;
        me.storeStatus = 1;
        return new Ok(null, "提交成功");
    }

    private void fillStore(Store st, Map<String, String> p) {
        for (String k : new String[]{"name", "address", "corporation", "corportionIdNo", "collectionType", "collectionNumber", "images"}) {
            if (p.get(k) != null) {
                try {
                    Store.class.getDeclaredField(k).set(st, p.get(k));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        if (p.get("subclassId") != null && !p.get("subclassId").isEmpty()) {
            st.subclassId = num(p.get("subclassId"));
            for (int i = 0; i < seed.categories.size(); i++) {
                Subclass sc = find(seed.categories.get(i).subclassInfoList, x -> x.id == st.subclassId);
                if (sc != null) {
                    st.subclassName = sc.name;
                    st.categoryId = i + 1;
                }
            }
        }
        if (p.get("latitude") != null && p.get("longitude") != null) {
            st.latitude = dbl(p.get("latitude"));
            st.longitude = dbl(p.get("longitude"));
        }
    }

    /** Stores offering a subclass; type 1 by score, 2 by price, 3 by distance. */
    private Object storeList(Map<String, String> p) {
        double lat = dbl(p.get("latitude")), lon = dbl(p.get("longitude"));
        List<Map.Entry<Store, double[]>> rows = new ArrayList<>();
        for (Store st : seed.stores) {
            if ("1".equals(st.status) && (p.get("subclassId") == null || st.subclassId == num(p.get("subclassId")))) {
                double min = Double.MAX_VALUE;
                for (StoreService ss : seed.storeServices) {
                    if (ss.storeId == st.id && "1".equals(ss.status)) {
                        min = Math.min(min, dbl(ss.salePrice));
                    }
                }
                double dist = Double.isNaN(lat) || Double.isNaN(lon) ? Double.MAX_VALUE : km(lat, lon, st.latitude, st.longitude);
                rows.add(new AbstractMap.SimpleEntry<>(st, new double[]{dbl(st.score), min == Double.MAX_VALUE ? 0 : min, dist}));
            }
        }
        String type = p.getOrDefault("type", "1");
        int k = "2".equals(type) ? 1 : "3".equals(type) ? 2 : 0;
        rows.sort((x, y) -> k == 0 ? Double.compare(y.getValue()[0], x.getValue()[0]) : Double.compare(x.getValue()[k], y.getValue()[k]));
        List<JsonElement> out = new ArrayList<>();
        for (Map.Entry<Store, double[]> e : rows) {
            JsonObject o = gson.toJsonTree(e.getKey()).getAsJsonObject();
            o.addProperty("salePrice", add(String.valueOf(e.getValue()[1]), null));
            o.addProperty("images", firstImage(e.getKey().images));
            o.addProperty("distance", e.getValue()[2] == Double.MAX_VALUE ? "" : String.format("%.1fkm", e.getValue()[2]));
            out.add(o);
        }
        return page(out, p);
    }

    private Object profitAll(User me) {
        Store st = find(seed.stores, x -> x.id == me.storeId);
        check(st != null, "您还不是商家");
        String month = format(System.currentTimeMillis()).substring(0, 7);
        BigDecimal all = BigDecimal.ZERO, inMonth = BigDecimal.ZERO;
        for (Profit pr : seed.profits) {
            if (pr.storeId == st.id) {
                all = all.add(new BigDecimal(pr.price));
                if (pr.time.startsWith(month)) {
                    inMonth = inMonth.add(new BigDecimal(pr.price));
                }
            }
        }
        Map<String, String> r = new LinkedHashMap<>();
        r.put("mothPrice", inMonth.setScale(2, RoundingMode.HALF_UP).toPlainString());
        r.put("allPrice", all.setScale(2, RoundingMode.HALF_UP).toPlainString());
        r.put("collectionType", "1".equals(st.collectionType) ? "微信" : "支付宝");
        r.put("collectionNumber", st.collectionNumber);
        return r;
    }

    // ---------------------------------------------------------------- uploads
    private Object upload(String contentType, byte[] body) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        check(m.find(), "上传失败");
        byte[] sep = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<Map<String, String>> out = new ArrayList<>();
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int headStart = pos + sep.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, sep, headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            Matcher fn = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(head);
            if (fn.find()) {
                byte[] data = new byte[next - 2 - (headEnd + 4)];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                String name = (nextId++) + "_" + fn.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(name, data);
                Map<String, String> f = new LinkedHashMap<>();
                f.put("url", "files/" + name);
                out.add(f);
            }
            pos = next;
        }
        check(!out.isEmpty(), "请选择文件");
        return new Ok(out, "上传成功");
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- helpers
    private interface Test<T> {
        boolean test(T t);
    }

    private static <T> T find(List<T> list, Test<T> t) {
        for (T x : list) {
            if (t.test(x)) {
                return x;
            }
        }
        return null;
    }

    private static <T> List<T> filter(List<T> list, Test<T> t) {
        List<T> r = new ArrayList<>();
        for (T x : list) {
            if (t.test(x)) {
                r.add(x);
            }
        }
        return r;
    }

    /** pageIndex counts from 1; pageSize defaults to 20. */
    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        int index = Math.max(1, num(p.getOrDefault("pageIndex", "1")));
        int size = p.containsKey("pageSize") ? Math.max(1, num(p.get("pageSize"))) : 20;
        int from = Math.min(list.size(), (index - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private Map<String, String> params(byte[] body) {
        Map<String, String> r = new HashMap<>();
        String s = new String(body, StandardCharsets.UTF_8).trim();
        if (s.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(s).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    r.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        }
        return r;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> r = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                try {
                    r.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void check(boolean ok, String msg) {
        if (!ok) {
            throw new Fail(500, msg);
        }
    }

    private static void need(Map<String, String> p, String key, String msg) {
        if (p.get(key) == null || p.get(key).trim().isEmpty()) {
            throw new Fail(500, msg);
        }
    }

    private static boolean eq(String a, String b) {
        return a != null && a.equals(b);
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** Sum of two prices as text with two decimals; a missing or bad part counts 0. */
    private static String add(String a, String b) {
        BigDecimal r = BigDecimal.ZERO;
        for (String s : new String[]{a, b}) {
            if (!Double.isNaN(s == null ? Double.NaN : dbl(s))) {
                r = r.add(new BigDecimal(s.trim()));
            }
        }
        return r.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private String firstImage(String images) {
        try {
            List<String> list = gson.fromJson(images, new TypeToken<List<String>>() {
            }.getType());
            return list == null || list.isEmpty() ? null : list.get(0);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String hmacMd5(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String format(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(ZONE);
        return f.format(new Date(millis));
    }
}
