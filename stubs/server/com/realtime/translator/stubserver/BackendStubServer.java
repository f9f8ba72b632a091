package com.realtime.translator.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;

/**
 * Stand-in for the app's backend (the hosts that BackendRedirect points at 127.0.0.1): a small
 * HTTP server on the loopback address that answers every endpoint the app calls, computing each
 * answer from the request and from its data files in stubs/server/data (users and tokens, SKUs,
 * orders, subscription records and refund requests, notices, contact info, language lists, group
 * codes, event history). It logs users in
 * (visitor, phone SMS, one-key and third-party logins), keeps every user non-VIP, creates orders
 * that stay unpaid, and answers translation, speech, OCR and document requests with a marked copy
 * of the input.
 *
 * <p>Three envelopes, as the app's parsers read them:
 * <ul>
 *   <li>pay / login backend (PayApi, phone login, /api/v1/...):
 *       {"message":{"code":200,"messageInfo":..,"reason":..,"serverTime":..},"data":..}</li>
 *   <li>translator user backend (ReportApi/ApiService, TranslatorVipWrapper): {"code":0,"msg":..,"data":..}</li>
 *   <li>translator service (TranslatorWrapper): {"message":{"code":0,"messageInfo":..,"serverTime":..},"result":..}</li>
 * </ul>
 *
 * <p>Start: {@code BackendStubServer.startForTests()} (free port, sets the system property
 * translator.backend so the app's clients reach it), or {@code start(port)}, or standalone with
 * {@link #main} (port from the first argument or -Dstub.server.port, default 18080). The data
 * folder is -Dstub.server.data, default stubs/server/data under the working directory.
 */
public final class BackendStubServer {
    public static final String BACKEND_PROPERTY = "translator.backend";
    public static final String PORT_PROPERTY = "stub.server.port";
    public static final String DATA_PROPERTY = "stub.server.data";
    public static final int DEFAULT_PORT = 18080;

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Path dataDir;
    private final Map<String, JsonObject> usersByToken = new LinkedHashMap<>();
    private final JsonArray skus;
    private final JsonObject countdownOffer;
    private final JsonArray orders;
    private final JsonArray notices;
    private final JsonObject contact;
    private final JsonArray languages;
    private final JsonObject groupCodes;
    private final JsonArray events;
    private final JsonArray subscriptions;
    private final JsonArray refunds;
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Map<String, BiFunction<JsonObject, byte[], JsonElement>> testAnswers = new LinkedHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(2000);

    private BackendStubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        for (JsonElement user : read("users.json").getAsJsonArray("items")) {
            JsonObject u = user.getAsJsonObject();
            usersByToken.put(u.get("token").getAsString(), u);
        }
        JsonObject skuData = read("skus.json");
        skus = skuData.getAsJsonArray("items");
        countdownOffer = skuData.getAsJsonObject("countdownOffer");
        orders = read("orders.json").getAsJsonArray("items");
        notices = read("notices.json").getAsJsonArray("items");
        contact = read("contact.json");
        contact.remove("_about");
        languages = read("languages.json").getAsJsonArray("items");
        groupCodes = read("group_codes.json");
        groupCodes.remove("_about");
        events = read("events.json").getAsJsonArray("items");
        subscriptions = read("subscriptions.json").getAsJsonArray("items");
        refunds = read("subscriptions.json").getAsJsonArray("refunds");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on port (0 picks a free one), reading the data folder of -Dstub.server.data. */
    public static BackendStubServer start(int port) throws IOException {
        return new BackendStubServer(port, Paths.get(System.getProperty(DATA_PROPERTY, "stubs/server/data")));
    }

    /** Starts on a free port and points the app's clients at it (system property translator.backend). */
    public static BackendStubServer startForTests() throws IOException {
        BackendStubServer stub = start(0);
        System.setProperty(BACKEND_PROPERTY, stub.baseUrl());
        return stub;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
        BackendStubServer stub = start(port);
        System.out.println("Stub backend on " + stub.baseUrl() + " (run the app with -D" + BACKEND_PROPERTY + "=" + stub.baseUrl() + ")");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    /** The events received so far, seed history first. */
    public synchronized List<JsonObject> events() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : events) list.add(e.getAsJsonObject());
        return list;
    }

    /** The orders created so far, seed orders first; every one is unpaid unless a test added it. */
    public synchronized List<JsonObject> orders() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : orders) list.add(e.getAsJsonObject());
        return list;
    }

    /** The notices with their read marks. */
    public synchronized List<JsonObject> notices() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : notices) list.add(e.getAsJsonObject());
        return list;
    }

    /** The subscription records (renewStatus and refundOrderStatus as they are now) and the refund requests received. */
    public synchronized List<JsonObject> subscriptions() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : subscriptions) list.add(e.getAsJsonObject());
        return list;
    }

    public synchronized List<JsonObject> refunds() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : refunds) list.add(e.getAsJsonObject());
        return list;
    }

    /** The users known so far (seed users first), each with its login type. */
    public synchronized List<JsonObject> users() {
        return new ArrayList<>(usersByToken.values());
    }

    /** Lists skus.json's countdownOffer on page4 (on) or not (off, the start state). */
    public synchronized void setCountdownOffer(boolean on) {
        skus.remove(countdownOffer);
        if (on) skus.add(countdownOffer);
    }

    /** The SMS code last issued for a phone (as a user reads it off the server's state), or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * For tests only (no request can set it): [path] is answered with the whole answer (envelope
     * included) that [answer] makes of the request's user (null without one) and body, in place of
     * this server's own route.
     */
    public synchronized void answerForTests(String path, BiFunction<JsonObject, byte[], JsonElement> answer) {
        testAnswers.put(path, answer);
    }

    /** For tests only: the server's own routes answer again. */
    public synchronized void clearAnswersForTests() {
        testAnswers.clear();
    }

    /** For tests only: adds an order record that a test's answer made. */
    public synchronized void addOrderForTests(JsonObject order) {
        orders.add(order);
    }

    private JsonObject read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            Object answer;
            synchronized (this) {
                answer = route(ex, method, path, query, body);
            }
            if (answer instanceof String) {
                send(ex, 200, ((String) answer).startsWith("<") ? "text/html; charset=utf-8" : "application/javascript; charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
            } else if (answer == null) {
                send(ex, 404, "application/json; charset=utf-8",
                        pay(404, "no such endpoint: " + method + " " + path, JsonNull.INSTANCE).toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8",
                    pay(500, String.valueOf(e), JsonNull.INSTANCE).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(HttpExchange ex, String method, String path, Map<String, String> query, byte[] body) {
        String p = path.startsWith("/") ? path : "/" + path;
        if (testAnswers.containsKey(p)) return testAnswers.get(p).apply(currentUser(ex), body);
        switch (p) {
            // pay / login backend
            case "/api/v1/user/send/login/sms": return sendSms(json(body));
            case "/api/v1/user/login": return login(ex, query, json(body));
            case "/api/v1/user/info": return userInfo(ex);
            case "/api/v1/user/logout": return logout(ex, json(body));
            case "/api/v1/sku/skuAll": return skuAll(query.get("page"));
            case "/api/v1/sku/payment/pay": return createOrder(ex, json(body));
            case "/api/v1/sku/payment/order": return order(ex, query.get("payChannel"));
            case "/api/v1/sku/payment/unsubscribe": return unsubscribe(ex, query.get("payChannel"));
            case "/api/v1/sku/payment/sign/status": return pay(200, "success", object("st", 0));
            case "/api/v1/sku/payment/huawei/verify": return pay(200, "purchase not verified", object("verified", false));
            case "/api/v1/user/subscribe/record": return subscribeRecords(ex);
            case "/api/v1/refund/refundAndFeedback": return refund(ex, json(body));
            case "/api/v1/functional/find/group/code": return pay(200, "success", groupCodes);
            case "/api/v1/functional/group/clean": return cleanGroups();
            case "/api/v1/event": return event("click", json(body));
            case "/api/notice/list": return noticeList(query);
            case "/api/notice/unread": return pay(200, "success", object("unread", unread()));
            case "/api/notice/read": return noticeRead(json(body));
            // translator user backend (TranslatorVipWrapper)
            case "/user/visitor": return vip(0, "success", GSON.toJsonTree(newUser(ex, "visitor", null).get("token").getAsString()));
            case "/notice/umeng/unbind": return unbind(query.get("openId"));
            case "/notice/umeng/bind": return bindPush(ex, json(body));
            case "/contact_us/info": return vip(0, "success", contact);
            case "/api/v1/user/vip/list": return vip(0, "success", new JsonArray());
            // translator service (TranslatorWrapper)
            case "/api/v1/language/list": return translator(object("languages", languages));
            case "/api/v1/translate/text": return translateText(json(body));
            case "/api/v1/translate/speech": return translateSpeech(query, body);
            case "/api/v1/ocr": return ocr(query, body);
            case "/api/v1/document/translate": return documentTranslate(query, body);
            case "/api/v1/document/result": return documentResult(query);
            // report backend
            case "/video": return event("report", formAsJson(body));
            // cdn
            case "/fe/translator/prod/do_fan_yi.js": return "/* stand-in page translation script */\n";
            case "/agreement/user": case "/agreement/privacy": case "/agreement/icp": case "/agreement/vip.html": return agreement(p);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- users

    /** A header of the request, or else its query parameter of that name, or null. */
    private static String param(HttpExchange ex, String name) {
        String value = ex.getRequestHeaders().getFirst(name);
        return value != null ? value : parseForm(ex.getRequestURI().getRawQuery()).get(name);
    }

    /** The user for the request's token (header or query token, Authorization, then tk), or null. */
    private JsonObject currentUser(HttpExchange ex) {
        for (String name : new String[] {"token", "Authorization", "tk"}) {
            String value = param(ex, name);
            if (value == null || value.isEmpty()) continue;
            JsonObject user = usersByToken.get(value);
            if (user != null) return user;
            for (JsonObject u : usersByToken.values()) {
                if (value.equals(str(u, "tk"))) return u;
            }
        }
        return null;
    }

    private JsonObject newUser(HttpExchange ex, String loginType, String phone) {
        int id = nextId.incrementAndGet();
        JsonObject user = new JsonObject();
        user.addProperty("id", "u-" + id);
        user.addProperty("token", "token-" + UUID.randomUUID());
        String tk = param(ex, "tk");
        user.addProperty("tk", tk == null ? "" : tk);
        String pkg = param(ex, "pkg");
        user.addProperty("pkg", pkg == null ? "com.realtime.translator" : pkg);
        user.addProperty("bizId", "biz-" + id);
        user.addProperty("name", phone != null ? phone : "visitor-" + id);
        user.addProperty("nickName", phone != null ? "User " + phone.substring(Math.max(0, phone.length() - 4)) : "Visitor " + id);
        user.addProperty("avatar", "");
        user.addProperty("headerImgUrl", "");
        user.addProperty("phone", phone == null ? "" : phone);
        user.addProperty("openId", "");
        user.addProperty("anid", "");
        user.addProperty("loginType", loginType);
        user.addProperty("isOld", 0);
        user.addProperty("skuGroupId", "group-default");
        user.addProperty("isVip", false);
        user.addProperty("isForeverVip", false);
        user.addProperty("vipStatus", 0);
        user.addProperty("vipFinishAt", "");
        user.addProperty("vipExpireTimeTimestamp", 0);
        user.addProperty("vipExpireTime", 0);
        user.addProperty("paymentThirdPlatformUserId", "");
        usersByToken.put(user.get("token").getAsString(), user);
        return user;
    }

    private JsonObject userByPhone(HttpExchange ex, String phone, String loginType) {
        for (JsonObject u : usersByToken.values()) {
            if (phone.equals(str(u, "phone"))) return u;
        }
        return newUser(ex, loginType, phone);
    }

    /** The SMS code for a phone is its last six digits (fewer digits are left-padded with 0). */
    private JsonObject sendSms(JsonObject body) {
        String phone = str(body, "phone", "phoneNumber", "mobile");
        if (phone.isEmpty()) return pay(400, "phone required", JsonNull.INSTANCE);
        String digits = phone.replaceAll("\\D", "");
        String code = String.format("%6s", digits.substring(Math.max(0, digits.length() - 6))).replace(' ', '0');
        smsCodes.put(phone, code);
        return pay(200, "success", object("sent", true));
    }

    /**
     * Third-party login (?type=..&thirdPlatformCode=..), one-key login (body accessToken: the
     * phone is derived from it) or SMS login (body phone and code).
     */
    private JsonObject login(HttpExchange ex, Map<String, String> query, JsonObject body) {
        JsonObject user;
        String third = query.get("thirdPlatformCode");
        if (third != null && !third.isEmpty()) {
            String openId = "open-" + query.getOrDefault("type", "0") + "-" + Integer.toHexString(third.hashCode());
            user = null;
            for (JsonObject u : usersByToken.values()) {
                if (openId.equals(str(u, "openId"))) user = u;
            }
            if (user == null) {
                user = newUser(ex, "third", null);
                user.addProperty("openId", openId);
            }
        } else if (!str(body, "accessToken").isEmpty()) {
            String phone = "1" + String.format("%010d", Math.abs((long) str(body, "accessToken").hashCode()) % 10_000_000_000L);
            user = userByPhone(ex, phone, "one_key");
        } else {
            String phone = str(body, "phone", "phoneNumber", "mobile");
            String code = str(body, "code", "smsCode", "verifyCode");
            if (phone.isEmpty()) return pay(400, "phone required", JsonNull.INSTANCE);
            if (!code.equals(smsCodes.get(phone))) return pay(401, "wrong verification code", JsonNull.INSTANCE);
            user = userByPhone(ex, phone, "phone");
        }
        return pay(200, "success", user);
    }

    /** The request's user; a visitor's carries no token, as it has logged in to no account (the app reads a token there as a login). */
    private JsonObject userInfo(HttpExchange ex) {
        JsonObject user = currentUser(ex);
        if (user == null) return pay(401, "not logged in", JsonNull.INSTANCE);
        if (!"visitor".equals(str(user, "loginType"))) return pay(200, "success", user);
        JsonObject visitor = user.deepCopy();
        visitor.addProperty("token", "");
        return pay(200, "success", visitor);
    }

    /** Clears the plan groups that /api/v1/functional/find/group/code answers (the debug screen's "Clean plan group"). */
    private JsonObject cleanGroups() {
        groupCodes.add("values", new JsonObject());
        return pay(200, "success", GSON.toJsonTree("cleaned"));
    }

    private JsonObject unbind(String openId) {
        if (openId != null) {
            for (JsonObject u : usersByToken.values()) {
                if (openId.equals(str(u, "openId"))) u.addProperty("openId", "");
            }
        }
        return vip(0, "success", JsonNull.INSTANCE);
    }

    /** Deletes the account of the body's token (or the request's user): it can no longer log in with that token. */
    private JsonObject logout(HttpExchange ex, JsonObject body) {
        JsonObject user = usersByToken.get(str(body, "token"));
        if (user == null) user = currentUser(ex);
        if (user == null) return pay(401, "not logged in", JsonNull.INSTANCE);
        usersByToken.remove(str(user, "token"));
        return pay(200, "success", GSON.toJsonTree(true));
    }

    /** Stores the push device token (BindPushRequestBody) on the user of its openId, else the request's user. */
    private JsonObject bindPush(HttpExchange ex, JsonObject body) {
        JsonObject user = null;
        for (JsonObject u : usersByToken.values()) {
            if (!str(body, "openId").isEmpty() && str(body, "openId").equals(str(u, "openId"))) user = u;
        }
        if (user == null) user = currentUser(ex);
        if (user == null) return vip(401, "not logged in", JsonNull.INSTANCE);
        if (str(body, "deviceToken").isEmpty()) return vip(400, "deviceToken required", JsonNull.INSTANCE);
        user.addProperty("deviceToken", str(body, "deviceToken"));
        user.addProperty("pushOs", str(body, "os"));
        return vip(0, "success", JsonNull.INSTANCE);
    }

    // ---------------------------------------------------------------- SKUs and orders

    private JsonObject skuAll(String page) {
        JsonArray list = new JsonArray();
        for (JsonElement e : skus) {
            JsonObject sku = e.getAsJsonObject().deepCopy();
            JsonArray pages = sku.has("pages") ? sku.getAsJsonArray("pages") : new JsonArray();
            sku.remove("pages");
            if (page == null || pages.isEmpty() || pages.contains(GSON.toJsonTree(page))) list.add(sku);
        }
        return pay(200, "success", list);
    }

    private JsonObject findSku(String skuId) {
        for (JsonElement e : skus) {
            JsonObject sku = e.getAsJsonObject();
            if (skuId.equals(str(sku, "skuId")) || skuId.equals(str(sku, "code"))) return sku;
        }
        return null;
    }

    /**
     * Creates an unpaid order on the SKU's own pay channel (the app sends the constant payType 1)
     * and answers the pay request the payment SDKs would be called with. An auto-renewing SKU
     * (subscribeType 2) asked for with supportSignFirst is signed first: sign type "0" with the
     * sign parameters of its renewal agreement.
     */
    private JsonObject createOrder(HttpExchange ex, JsonObject body) {
        String skuId = str(body, "skuId");
        JsonObject sku = findSku(skuId);
        if (sku == null) return pay(404, "no such sku: " + skuId, JsonNull.INSTANCE);
        JsonObject user = currentUser(ex);
        String orderId = "order-" + nextId.incrementAndGet();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("skuId", skuId);
        order.addProperty("userId", user == null ? "" : str(user, "id"));
        order.addProperty("payType", str(sku, "payType"));
        order.addProperty("price", sku.get("price").getAsInt());
        order.addProperty("state", 0);
        order.addProperty("status", "unpaid");
        order.addProperty("createTime", System.currentTimeMillis());
        orders.add(order);
        JsonObject req = new JsonObject();
        req.addProperty("orderId", orderId);
        req.addProperty("appId", "stub-app");
        req.addProperty("partnerId", "stub-partner");
        req.addProperty("prepayId", "prepay-" + orderId);
        req.addProperty("packageValue", "Sign=WXPay");
        req.addProperty("nonceStr", Integer.toHexString(orderId.hashCode()));
        req.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        req.addProperty("sign", "stub-sign-" + orderId);
        boolean signFirst = "2".equals(str(sku, "subscribeType")) && "1".equals(str(body, "supportSignFirst"));
        req.addProperty("signType", signFirst ? "0" : "1");
        req.addProperty("signParams", signFirst ? "external_agreement_no=" + orderId + "&product_code=" + str(sku, "code")
                + "&period_days=" + str(sku, "expireDays") + "&single_amount=" + str(sku, "subscribePrice") : "");
        return pay(200, "success", req);
    }

    /**
     * The request user's subscription of one pay channel (any channel without payChannel) as
     * SubscriptionInfo: a renewing subscription record (paid, renewing at the end of its paid time
     * for its price), else the newest order, which stays unpaid and does not renew; data is null
     * when there is neither.
     */
    private JsonObject order(HttpExchange ex, String payChannel) {
        JsonObject user = currentUser(ex);
        if (user == null) return pay(401, "not logged in", JsonNull.INSTANCE);
        for (JsonObject r : subscriptionsOf(ex)) {
            if (payChannel != null && !payChannel.equals(str(r, "channel")) || r.get("renewStatus").getAsInt() != 1) continue;
            JsonObject info = new JsonObject();
            info.addProperty("status", 1);
            info.addProperty("price", r.get("price").getAsInt());
            info.addProperty("orderTime", millis(str(r, "payTimeStr"), "yyyy-MM-dd HH:mm"));
            info.addProperty("renewStatus", 1);
            info.addProperty("payChannel", r.get("channel").getAsInt());
            info.addProperty("nextPayDate", millis(str(r, "vipEndTimeStr"), "yyyy-MM-dd"));
            info.addProperty("nextPayAmount", r.get("price").getAsInt());
            return pay(200, "success", info);
        }
        JsonObject found = null;
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            if (!str(user, "id").equals(str(o, "userId"))) continue;
            if (payChannel != null && !payChannel.equals(str(o, "payType"))) continue;
            found = o;
        }
        if (found == null) return pay(200, "no order", JsonNull.INSTANCE);
        JsonObject info = new JsonObject();
        info.addProperty("status", found.get("state").getAsInt());
        info.addProperty("price", found.get("price").getAsInt());
        info.addProperty("orderTime", found.get("createTime").getAsLong());
        info.addProperty("renewStatus", 0);
        String channel = str(found, "payType");
        info.addProperty("payChannel", channel.matches("-?\\d+") ? Integer.parseInt(channel) : 0);
        info.addProperty("nextPayDate", 0);
        info.addProperty("nextPayAmount", 0);
        return pay(200, "success", info);
    }

    /** The request user's subscription records (none without a user). */
    private List<JsonObject> subscriptionsOf(HttpExchange ex) {
        JsonObject user = currentUser(ex);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : subscriptions) {
            if (user != null && str(user, "id").equals(str(e.getAsJsonObject(), "userId"))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject subscribeRecords(HttpExchange ex) {
        if (currentUser(ex) == null) return pay(401, "not logged in", JsonNull.INSTANCE);
        JsonArray list = new JsonArray();
        for (JsonObject r : subscriptionsOf(ex)) list.add(r);
        return pay(200, "success", list);
    }

    /** Turns auto-renewal off for the user's renewing records of the pay channel; VIP time is not touched. */
    private JsonObject unsubscribe(HttpExchange ex, String payChannel) {
        boolean any = false;
        for (JsonObject r : subscriptionsOf(ex)) {
            if (str(r, "channel").equals(payChannel) && r.get("renewStatus").getAsInt() == 1) {
                r.addProperty("renewStatus", 0);
                any = true;
            }
        }
        return any ? pay(200, "success", GSON.toJsonTree(true)) : pay(400, "no active subscription", GSON.toJsonTree(false));
    }

    /**
     * A refund request for one of the user's records is accepted only for channel 0/1 with
     * refundOrderStatus 3 and vipExpireStatus 1; it is kept and the record turns to 0 (refund in progress).
     */
    private JsonObject refund(HttpExchange ex, JsonObject body) {
        String orderId = str(body, "payOrderId");
        for (JsonObject r : subscriptionsOf(ex)) {
            if (!orderId.equals(str(r, "payOrderId"))) continue;
            int channel = r.get("channel").getAsInt();
            if ((channel != 0 && channel != 1) || r.get("refundOrderStatus").getAsInt() != 3 || r.get("vipExpireStatus").getAsInt() != 1) {
                return pay(400, "record " + orderId + " is not refundable", JsonNull.INSTANCE);
            }
            r.addProperty("refundOrderStatus", 0);
            JsonObject request = body.deepCopy();
            request.addProperty("userId", str(r, "userId"));
            request.addProperty("time", System.currentTimeMillis());
            refunds.add(request);
            return pay(200, "success", JsonNull.INSTANCE);
        }
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            if (orderId.equals(str(o, "orderId"))) return pay(400, "order " + orderId + " was not paid", JsonNull.INSTANCE);
        }
        return pay(404, "no such order: " + orderId, JsonNull.INSTANCE);
    }

    // ---------------------------------------------------------------- notices and events

    private JsonObject noticeList(Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", query.getOrDefault("curPage", "1")));
        int size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(notices.size(), page * size); i++) data.add(notices.get(i));
        JsonObject result = new JsonObject();
        result.addProperty("curPage", page);
        result.addProperty("pageSize", size);
        result.add("data", data);
        return pay(200, "success", result);
    }

    private int unread() {
        int n = 0;
        for (JsonElement e : notices) if (e.getAsJsonObject().get("isRead").getAsInt() == 0) n++;
        return n;
    }

    private JsonObject noticeRead(JsonObject body) {
        String id = str(body, "noticeId");
        for (JsonElement e : notices) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) e.getAsJsonObject().addProperty("isRead", 1);
        }
        return pay(200, "success", object("unread", unread()));
    }

    private JsonObject event(String kind, JsonObject body) {
        JsonObject e = new JsonObject();
        e.addProperty("kind", kind);
        e.addProperty("time", System.currentTimeMillis());
        e.add("body", body);
        events.add(e);
        return kind.equals("report") ? vip(0, "success", JsonNull.INSTANCE) : pay(200, "success", JsonNull.INSTANCE);
    }

    /** The agreement pages (user, privacy, ICP record, VIP terms): a plain page naming which one. */
    private static String agreement(String path) {
        String name = path.substring("/agreement/".length()).replace(".html", "");
        return "<html><head><title>" + name + " agreement</title></head><body><h1>" + name
                + " agreement</h1><p>Stand-in text of the " + name + " page.</p></body></html>";
    }

    // ---------------------------------------------------------------- translation stand-ins

    /** A marked copy of the text: "[from->to] text". */
    private static String mark(String from, String to, String text) {
        return "[" + from + "->" + to + "] " + text;
    }

    private JsonObject translateText(JsonObject body) {
        String from = str(body, "sourceCode", "from");
        String to = str(body, "targetCode", "to");
        String text = str(body, "sourceText", "text", "q");
        JsonObject result = new JsonObject();
        result.addProperty("sourceCode", from);
        result.addProperty("targetCode", to);
        result.addProperty("sourceContent", text);
        result.addProperty("targetContent", mark(from, to, text));
        return translator(result);
    }

    private JsonObject translateSpeech(Map<String, String> query, byte[] audio) {
        String from = query.getOrDefault("from", "");
        String to = query.getOrDefault("to", "");
        String heard = "speech of " + audio.length + " bytes";
        JsonObject result = new JsonObject();
        result.addProperty("sourceCode", from);
        result.addProperty("targetCode", to);
        result.addProperty("sourceContent", heard);
        result.addProperty("targetContent", mark(from, to, heard));
        return translator(result);
    }

    /** OcrScannerResultBean: one region, one line, one word naming the image size. */
    private JsonObject ocr(Map<String, String> query, byte[] image) {
        String seen = "image of " + image.length + " bytes";
        JsonObject word = new JsonObject();
        word.addProperty("boundingBox", "0,0,100,20");
        word.addProperty("text", seen);
        JsonArray words = new JsonArray();
        words.add(word);
        JsonObject line = new JsonObject();
        line.addProperty("boundingBox", "0,0,100,20");
        line.add("words", words);
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject region = new JsonObject();
        region.addProperty("boundingBox", "0,0,100,20");
        region.add("lines", lines);
        JsonArray regions = new JsonArray();
        regions.add(region);
        JsonObject result = new JsonObject();
        result.addProperty("language", query.getOrDefault("from", "en"));
        result.addProperty("orientation", "Up");
        result.add("regions", regions);
        result.addProperty("textAngle", 0.0);
        result.addProperty("translation", mark(query.getOrDefault("from", ""), query.getOrDefault("to", ""), seen));
        return translator(result);
    }

    private final Map<String, String> documents = new LinkedHashMap<>();

    /** DocTransBean: errorCode 0 and a flow number; the result is fetched with that number. */
    private JsonObject documentTranslate(Map<String, String> query, byte[] document) {
        String flow = "doc-" + nextId.incrementAndGet();
        String text = new String(document, StandardCharsets.UTF_8);
        documents.put(flow, mark(query.getOrDefault("from", ""), query.getOrDefault("to", ""), text));
        JsonObject result = new JsonObject();
        result.addProperty("errorCode", 0);
        result.addProperty("flowNumber", flow);
        return translator(result);
    }

    private JsonObject documentResult(Map<String, String> query) {
        String flow = query.getOrDefault("flowNumber", "");
        String text = documents.get(flow);
        JsonObject result = new JsonObject();
        result.addProperty("flowNumber", flow);
        result.addProperty("errorCode", text == null ? 404 : 0);
        result.addProperty("content", text == null ? "" : text);
        return translator(result);
    }

    // ---------------------------------------------------------------- envelopes and helpers

    private static JsonObject pay(int code, String info, JsonElement data) {
        JsonObject message = new JsonObject();
        message.addProperty("code", code);
        message.addProperty("messageInfo", info);
        message.addProperty("reason", code == 200 ? "" : "S" + code);
        message.addProperty("serverTime", System.currentTimeMillis());
        JsonObject root = new JsonObject();
        root.add("message", message);
        root.add("data", data);
        return root;
    }

    private static JsonObject vip(int code, String msg, JsonElement data) {
        JsonObject root = new JsonObject();
        root.addProperty("code", code);
        root.addProperty("msg", msg);
        root.add("data", data);
        return root;
    }

    private static JsonObject translator(JsonElement result) {
        JsonObject message = new JsonObject();
        message.addProperty("code", 0);
        message.addProperty("messageInfo", "success");
        message.addProperty("serverTime", System.currentTimeMillis());
        JsonObject root = new JsonObject();
        root.add("message", message);
        root.add("result", result);
        return root;
    }

    private static JsonObject object(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        return o;
    }

    /** The date in the pattern as epoch millis, 0 when it doesn't parse. */
    private static long millis(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ROOT).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The first of names that the object holds as a non-null value, as a string, or "". */
    private static String str(JsonObject o, String... names) {
        for (String name : names) {
            JsonElement e = o.get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return "";
    }

    private static JsonObject json(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) return JsonParser.parseString(text).getAsJsonObject();
        return formAsJson(body);
    }

    private static JsonObject formAsJson(byte[] body) {
        JsonObject o = new JsonObject();
        parseForm(new String(body, StandardCharsets.UTF_8)).forEach(o::addProperty);
        return o;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
