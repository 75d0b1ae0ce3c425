// Stand-in for the shop backend, which can't be had here (see the class comment below).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * A stand-in for the shop backend, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers the paths both programs call, from a seeded catalogue ({@code catalogue.json},
 * next to this file) and from what the app creates, kept in memory (accounts and tokens, cart
 * lines, addresses, favourites, orders, refunds). Payment never succeeds by itself: the pay paths
 * answer the request that the app hands to its payment SDK stand-ins, which answer "not paid",
 * and orders stay unpaid, closed once their 30 minutes to pay have run out; the seeded account ({@code accounts} in the catalogue, signed in with an
 * SMS code) starts with orders paid, shipped and received, one of them with a refund, and the points they earned. Bonded goods
 * ({@code "bonded": true}) go through customs, so their settlement asks for a payer (subscriber). Pictures are
 * {@code /img/<name>.png}, tiny solid-colour PNGs made here; an uploaded one is kept and served as it came. The update's download,
 * {@code /download/<name>.apk}, is a placeholder package (a zip of one line). Unknown paths answer an error
 * envelope and are logged ({@link #unknown()}).
 *
 * <p>Use: {@code String base = new ShopServer().start();} then point the app at it with the
 * system property {@code megao.baseUrl} (= base, "http://127.0.0.1:PORT/"); {@code stop()} ends it.
 *
 * <p>Envelope (both halves): {@code {status, result, error_code, error_msg, data | list | ...}};
 * a failure has status and result false. ui half ({@code base + "api/" + path}; the "api/" prefix is
 * optional): not logged in is error_code "NO LOGIN". module half (every call is {@code base}
 * itself): the method ("Cart.cartList") comes in the header "method" (any header or parameter
 * whose value names a known method will do); error_code is a number there: -10001 not logged
 * in, the module's own codes (e.g. -2068 account already registered), else 0. The session token
 * is read from any header or parameter value that equals one the server issued (both halves send
 * it as "Authorization"; "Bearer " is allowed).
 *
 * <p>Paths covered.
 * <ul>
 * <li>module: StartAdv.startPage, PopupList.popupPage, Version.versionInfo (a newer version than the app's), Page.pageInfo (the home page, and the seeded pages its carousel leads to), page.homeGoodsList,
 * Advertising.bestPage, Variety.varietyPage, Category.showList, Articles.articlesList,
 * Articles.articleInfo, MemberDiary.styleDiaryList (the public diaries users post, then seeded ones), MemberDiary.memberDiaryList
 * (the user's own), MemberDiary.addShare/addMemberDiary/selectGoodsList, MemberDiary.styleDiaryInfo/commentList/addComment, Articles.commentList/addComment/clickLike (data[comment_id]: a comment's replies), User.qrCode, SceneMatch.sceneMatchData, Brand.brandPage,
 * Best.bestPage, Goods.recommendGoodsList, Goods.newGoodsList, Goods.saleGoodsList,
 * Goods.categoryGoodsList, Goods.brandGoodsList, Goods.searchGoodsList, Goods.goodsInfo,
 * Goods.addCart, CartList.CartInfo, Cart.cartList, Cart.oprationCart, Cart.submitCart,
 * User.userList, PushLog.getJpushLogCount/getJpushLogList (seeded messages, read once listed), Articles.keyArticleInfo (seeded pages), Login.index, register.submit,
 * Delivery.addressList/editAddressPage/addAddress/editAddress/alterAddress/deleteAddress/areasList, LeaveWord.addLeaveWord (kept),
 * Order.orderCreate/orderList/orderInfo/orderOperation/payOrder, Order.orderExpressList/expressInfo (parcels once sent, a split order's one a line),
 * Order.orderEvaluateView/orderEvaluateOperation (received orders), Comment.commentList, CommentCount.commentCountList,
 * Favorites.favoritesList,
 * Favorites.favoritesAddCancel, Footprint.footprintList/footprintClear,
 * RefundOrder.applyRefund/orderRefundOperation/refundList/refundInfo/cancelRefund/saveRefundExpress
 * (refunds are for paid orders: those of the seeded account),
 * ShopConfig.serviceUrl (and the service page it gives), Coupon.couponList, GoodsCoupon.goodsCouponList, ReceiveCoupon.couponGet (one offer), Sms.sendCode (any code
 * passes; the answer's id stands for the phone), Sms.checkCode, Login.noPasswordLogin; the sales centre's packed requests
 * (data = its JSON as IdUtils.encrypt packs it, whose type names the call): sales_info, parent_info, friend_list,
 * commision_list, market_list, set_shop_page, set_shop, order_save (an order's ID card).</li>
 * <li>ui: init, versions, get/areasAddress, get/jd/area, areaCode, app/starts, user/infos,
 * islogins, banners, shop/indexs, goods/categorys, agency/categorys/levelThree, goods/brands,
 * goods/album, goods/album/cate, goodses, goodses/{id}, goods/similar, goods/searchs,
 * goods/collects (GET, POST, DELETE), carts (GET, POST), carts/{id} (PUT), edit/carts/{id},
 * cart/num, batch, carts/to/settlement, logins, login/sms, register/sms, registered/sms,
 * register/phones, out/logins, user/address (GET, POST), user/address/{id} (GET, PUT, DELETE),
 * userAddress/isDefault, edit/address/info/{id}, maxaddressnum, confirm/orders, orders (GET, POST), orders/{id}, purchase/orderShow/{id},
 * cancel/orders/{id}, receipt, purchase/orderPays, order/pays, payment/rotation/status, shop/pickup, launchpfaorderinfo,
 * order/refunds (GET, POST), order/refunds/{id} (GET, PUT), order/refunds/revoke,
 * order/refund/reason, order/refund/isrefund, refund/order/goods/{id}, navhome,
 * goodses/visit/statistics, user/edit (PUT), get/intros, notices, newnotices, notices/{id},
 * hasreadnotice, delnotice, user/customer, add/user/customer, agency/sender (GET, POST),
 * agency/sender/{id} (PUT, DELETE), set/default/sender, user/subscriber (GET, POST), user/subscriber/{id} (GET, PUT,
 * DELETE), user/set/subscriber, updateordersubscriber, goods/share/info, agency/share/goods, user/default/watermark,
 * user/set/default/watermark, privacy/policy,
 * register/protocol, forget/passwords, user/balances, getwithdrawaccountinfo, regional/dividend/{detail,time,list},
 * user/balance/logs, withdraws/create, withdraws (GET, POST), getallwithdrawaccount, addalipayaccount,
 * updatealipayaccount, getallbankinfo, addbankcardaccount, updatebankcardaccount, getbankcardaccountinfo,
 * warehouse/goods, warehouse/goods/{id}, get/warehouse/notice, warehouse/add/carts, warehouse/get/carts,
 * user/warehouse, user/warehouse/{info,log,order}, choice/warehouse/goods, warehouse/confirm/order, warehouse/order, choice/distribute/goods, add/distribute/orders, cancel/distribute/order,
 * upload/common/file, pushase/goods/apply (GET, POST), pushase/goods/apply/{id}, pushase/goods/apply/cancel, pushase/goods/ask/settlement,
 * purchase/order, purchase/orderList, distribution/orders, distribution/orders/{id}, get/order/expresses/{id}, get/purchase/order/expresses/{id},
 * get/distribute/order/expresses/{id} (parcels once sent), shop/order, shop/order/{id} (seeded client orders, with their refunds), agency/refund/order/list/{id}, agency/refunds/{id},
 * agency/refund/schedule/{id}, agency/check/refunds/{id} (the owner audits a client order's refund),
 * get/user/visits (seeded visitors), user/customer/explain, credits_shop/goods, get/user/qrcodes, jalrero/invitation/whole, user/customerservice,
 * agency/shoptpl, agency/enableshoptpl, course, course/{category,advert,id}, videoplayauth, credits/ruledesc, user/senior/agency,
 * logoutapply (POST), logoutapply/protocol, app/toweb/tokens, agency/service/token, the web pages chat (for a token those issued), store/{user id} (a store's goods)
 * and pay/{order sn} (an order to pay), the sms paths (login, register, registered,
 * forget/passwords, customer, binding: any code passes).</li>
 * </ul>
 */
public final class ShopServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private HttpServer http;
    private String base;
    private final List<String> unknown = Collections.synchronizedList(new ArrayList<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private final Map<String, Function<Req, Object>> ui = new HashMap<>();
    private final Map<String, Function<Req, Object>> module = new HashMap<>();

    // catalogue
    private final List<Map<String, Object>> categories;
    private final List<Map<String, Object>> brands;
    private final List<Map<String, Object>> goods;
    private final List<Map<String, Object>> articles;
    private final List<Map<String, Object>> notices;
    private final List<Map<String, Object>> messages;
    private final List<Map<String, Object>> pages;
    private final List<Map<String, Object>> homePages;     // pages of the module's home feed beside the home page (page_id), linked from its carousel
    private final List<Map<String, Object>> diaries;
    private final List<Map<String, Object>> courses;       // merchant school: categories, courses, videos
    private final List<Map<String, Object>> clientOrders;  // orders placed in each store by its customers
    private final List<Map<String, Object>> visitors;      // customers who have visited each store
    private final List<Map<String, Object>> creditGoods;   // goods of the points mall
    private final List<Map<String, Object>> cargoOrders; // request and allocation orders each account starts with
    private final List<Map<String, Object>> uiRefunds;   // after-sales each account starts with in the ui half
    private final List<Map<String, Object>> team;        // sales centre: the partner (level 0), managers (1), promotions (2)
    private final List<Map<String, Object>> commissions; // sales centre: orders of the team and their commissions
    private final List<Map<String, Object>> pickups;     // the shop's self-pickup points
    private final List<Map<String, Object>> reductions;  // full-reduction activities (fra_id): their goods, so many pieces take so much off

    // state, guarded by this
    private final Map<String, String> sessions = new HashMap<>();          // token -> user id ("" = guest)
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>(); // id -> user
    private final Map<String, Owner> owners = new HashMap<>();              // user id or guest token
    private final Map<String, Set<String>> likes = new HashMap<>();         // "diary:1" -> owners who like it
    private final Map<String, List<Map<String, Object>>> comments = new HashMap<>(); // "diary:1" -> its comments, newest first
    private final Map<String, String> codes = new HashMap<>();              // verify code id -> phone
    private final Map<String, byte[]> pictures = new java.util.concurrent.ConcurrentHashMap<>(); // uploaded pictures: file name under img/ -> bytes
    private int nextId = 1000;

    /** What one user (or one guest token) has made. */
    private static final class Owner {
        final List<Map<String, Object>> cart = new ArrayList<>();
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final List<String> favourites = new ArrayList<>();
        final List<String> footprints = new ArrayList<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
        final List<Map<String, Object>> refunds = new ArrayList<>();
        final List<Map<String, Object>> uiRefunds = new ArrayList<>(); // the ui half's after-sales of earlier orders, listed after refunds
        final List<Map<String, Object>> clientRefunds = new ArrayList<>(); // after-sales of the store's client orders, for the owner's audit
        final List<Map<String, Object>> members = new ArrayList<>();
        final List<Map<String, Object>> senders = new ArrayList<>();
        final List<Map<String, Object>> subscribers = new ArrayList<>(); // payers: name and ID card for customs
        final List<Map<String, Object>> coupons = new ArrayList<>();
        final List<Map<String, Object>> creditLog = new ArrayList<>(); // points earned by paid orders and spent on orders, newest first
        long balance = 50000;            // store earnings that can be withdrawn, in fen
        long dividendBalance = 30000;    // regional dividends that can be withdrawn, in fen
        long withdrawUnderway;           // store earnings asked for and not yet paid out, in fen
        long dividendUnderway;           // regional dividends asked for and not yet paid out, in fen
        final List<Map<String, Object>> withdraws = new ArrayList<>();
        final List<Map<String, Object>> balanceLogs = new ArrayList<>();
        final List<Map<String, Object>> alipays = new ArrayList<>();
        final List<Map<String, Object>> bankcards = new ArrayList<>();
        // cloud warehouse: goods bought in bulk earlier wait there to be matched to orders
        final List<Map<String, Object>> warehouse = new ArrayList<>();
        final List<Map<String, Object>> warehouseOrders = new ArrayList<>();
        final List<Map<String, Object>> storeCart = new ArrayList<>(); // storehouse cart: goods picked for a warehouse order
        final Map<String, List<Map<String, Object>>> warehouseConfirms = new HashMap<>(); // unique code -> lines
        boolean warehouseNoticeSeen;
        // cargo requests ("pushase goods apply"): the back office reviews them, so the app's new ones stay
        // under review; each account starts with one under review and one approved, waiting for payment
        final List<Map<String, Object>> cargoRequests = new ArrayList<>();
        final List<Map<String, Object>> purchaseOrders = new ArrayList<>();
        final List<Map<String, Object>> distributionOrders = new ArrayList<>(); // allocation orders: warehouse goods sent out to a customer
        final Map<String, String> uploads = new HashMap<>(); // upload id -> address of a picture the account sent
        final Set<String> readNotices = new HashSet<>();
        final Set<String> deletedNotices = new HashSet<>();
        final Set<String> readMessages = new HashSet<>();
        final List<Map<String, Object>> diaries = new ArrayList<>();
        final List<Map<String, Object>> words = new ArrayList<>(); // messages left on the contact page (name, phone, address, content)
        Map<String, Object> storeTemplate = map("value", "1", "name", "Default", "type", "default"); // the store's look, picked from templates()
        Map<String, Object> shop;        // the share shop of the sales centre (name, promotion text, phone), set by set_shop
        Map<String, Object> shopApplied; // a share shop sent by set_shop that waits for the back office's review
        Map<String, Object> watermark;   // the default watermark of the share pictures (content), once set
    }

    public ShopServer() {
        Map<String, List<Map<String, Object>>> c = readCatalogue();
        categories = c.get("categories");
        brands = c.get("brands");
        goods = c.get("goods");
        articles = c.get("articles");
        notices = c.get("notices");
        messages = c.get("messages");
        pages = c.get("pages");
        homePages = c.get("home_pages");
        diaries = c.get("diaries");
        courses = c.get("courses");
        clientOrders = c.get("client_orders");
        visitors = c.get("visitors");
        creditGoods = c.get("credit_goods");
        cargoOrders = c.get("cargo_orders");
        uiRefunds = c.get("ui_refunds");
        team = c.get("team");
        commissions = c.get("commissions");
        pickups = c.get("pickups");
        reductions = c.get("reductions");
        // seeded accounts sign in with an SMS code (any passes); their orders are made with their Owner
        for (Map<String, Object> a : c.getOrDefault("accounts", List.of())) {
            String id = seedId();
            users.put(id, map("id", id, "phone", a.get("phone"), "password", "", "username", a.get("username"), "sex", 0, "seed", a));
        }
        routesUi();
        routesUiMine();
        routesAgentRefund();
        routesUiFen();
        routesModule();
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL, ending in "/". */
    public synchronized String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "ShopServer");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return base;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
            http = null;
        }
    }

    /** Requests that no route answered ("METHOD path [module method]"). */
    public List<String> unknown() {
        return new ArrayList<>(unknown);
    }

    /** Every request answered so far ("METHOD path [module method]"), oldest first. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    // ------------------------------------------------------------------ plumbing

    /** One parsed request: path without "/" and "api/", all parameters, headers, JSON body. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final List<String> files = new ArrayList<>();   // names of the uploaded file parts
        final Map<String, byte[]> fileBytes = new HashMap<>(); // file part name -> its bytes
        JsonElement json;
        String token;
        String user;    // user id, or null for a guest
        String owner;   // key of the Owner

        String p(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v == null) v = params.get("data[" + n + "]");
                if (v == null && json != null) v = findJson(json, n);
                if (v != null) return v;
            }
            return null;
        }

        int i(String name, int dflt) {
            try {
                return (int) Double.parseDouble(p(name));
            } catch (RuntimeException e) {
                return dflt;
            }
        }

        /** Every value of a parameter: repeated or comma-joined fields, or a JSON array. */
        List<String> all(String name) {
            List<String> out = new ArrayList<>();
            String v = params.containsKey(name) ? params.get(name) : params.get("data[" + name + "]");
            if (v != null) for (String x : v.split("[,\\[\\]\" ]")) if (!x.isEmpty()) out.add(x);
            JsonElement e = json == null ? null : findElement(json, name);
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
            else if (e != null && e.isJsonPrimitive()) out.add(e.getAsString());
            return out;
        }

        private static JsonElement findElement(JsonElement e, String name) {
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    JsonElement v = en.getKey().equals(name) ? en.getValue() : findElement(en.getValue(), name);
                    if (v != null) return v;
                }
            } else if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    JsonElement v = findElement(x, name);
                    if (v != null) return v;
                }
            }
            return null;
        }

        String last() {
            return path.substring(path.lastIndexOf('/') + 1);
        }

        private static String findJson(JsonElement e, String name) {
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    if (en.getKey().equals(name) && en.getValue().isJsonPrimitive()) {
                        return en.getValue().getAsString();
                    }
                    String v = findJson(en.getValue(), name);
                    if (v != null) return v;
                }
            } else if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    String v = findJson(x, name);
                    if (v != null) return v;
                }
            }
            return null;
        }
    }

    /** Thrown by a handler to answer an error envelope. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final String NO_LOGIN = "NO LOGIN";
    /** Order states: 1 unpaid, 2 paid, 3 shipped, 4 received, 5 evaluated, -1 cancelled; payment never moves an order past 1 here. */
    private static final int UNPAID = 1;
    private static final int WAREHOUSE_START_NUM = 3; // the least count of a goods a warehouse order takes

    private void handle(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath();
            if (raw.startsWith("/img/")) {
                byte[] kept = pictures.get(raw.substring(5));   // an uploaded one, else a placeholder
                if (kept != null) send(ex, 200, pictureType(kept), kept);
                else send(ex, 200, "image/png", png(raw.substring(5)));
                return;
            }
            if (raw.startsWith("/download/")) {   // the update's download address (versions, Version.versionInfo)
                send(ex, 200, "application/vnd.android.package-archive", apk(raw.substring(10)));
                return;
            }
            Req r = parse(ex);
            boolean isModule = r.path.isEmpty();
            String name = isModule ? moduleName(r) : null;
            Function<Req, Object> h = isModule ? module.get(name) : uiRoute(r);
            String line = r.method + " /" + r.path + (isModule ? " " + name : "");
            Map<String, Object> body;
            Object page = null;   // a web page the app loads (a ui handler's String answer)
            synchronized (this) {
                identify(r);
                if (owners.containsKey(r.owner)) closeOverdue(owners.get(r.owner));   // as the account's orders are read
                if (h == null) {
                    unknown.add(line);
                    System.err.println("ShopServer: no route for " + line + " " + r.params);
                    body = error(isModule, "404", "unknown path: " + line);
                } else {
                    requests.add(line);
                    try {
                        page = h.apply(r);
                        body = isModule ? moduleOk(page) : uiOk(page);
                    } catch (Fail f) {
                        body = error(isModule, f.code, f.getMessage());
                    }
                }
            }
            if (!isModule && page instanceof String) send(ex, 200, "text/html; charset=utf-8", ((String) page).getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | Error e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String p = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        r.path = p.startsWith("api/") ? p.substring(4) : p.equals("api") ? "" : p;
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            r.headers.put(h.getKey().toLowerCase(), String.join(",", h.getValue()));
        }
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = r.headers.getOrDefault("content-type", "");
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            try {
                r.json = GSON.fromJson(text, JsonElement.class);
            } catch (RuntimeException ignored) {
                // not JSON after all
            }
        } else if (type.contains("multipart")) {
            // read byte for byte (ISO-8859-1), so that a file part's bytes are kept; a field's text is UTF-8
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"))) {
                int sep = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]+)\"").matcher(part);
                String value = sep < 0 ? "" : part.substring(sep + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                if (sep > 0 && m.find() && part.substring(0, sep).contains("filename=")) {
                    r.files.add(m.group(1));
                    r.fileBytes.put(m.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
                } else if (sep > 0 && m.find(0)) r.params.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else {
            form(text, r.params);
        }
        // the sales centre's requests are packed: data = URL-encoded IdUtils.encrypt (URL-safe Base64) of {"type": ..., type: {...}}
        String packed = r.params.get("data");
        if (r.json == null && packed != null && packed.matches("[A-Za-z0-9_%-]+")) {
            try {
                r.json = GSON.fromJson(new String(java.util.Base64.getUrlDecoder().decode(URLDecoder.decode(packed, StandardCharsets.UTF_8)),
                        StandardCharsets.UTF_8), JsonElement.class);
            } catch (RuntimeException ignored) {
                // not packed after all
            }
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            into.merge(k, v, (a, b) -> a + "," + b);
        }
    }

    /** Finds the session token among the headers and parameters, and the owner it stands for. */
    private void identify(Req r) {
        List<String> values = new ArrayList<>(r.headers.values());
        values.addAll(r.params.values());
        for (String v : values) {
            for (String t : v.replace("Bearer ", "").split("[,;= ]")) {
                if (sessions.containsKey(t)) {
                    r.token = t;
                }
            }
        }
        String u = r.token == null ? "" : sessions.get(r.token);
        r.user = u.isEmpty() ? null : u;
        r.owner = r.user != null ? r.user : r.token != null ? r.token : "guest";
    }

    private String moduleName(Req r) {
        String type = r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("type") ? r.json.getAsJsonObject().get("type").getAsString() : "";
        if (module.containsKey(type)) return type;
        List<String> values = new ArrayList<>(r.headers.values());
        values.addAll(r.params.values());
        for (String v : values) {
            for (String s : v.split("[,;&= ]")) {
                if (module.containsKey(s)) return s;
            }
        }
        return String.valueOf(r.headers.get("method"));
    }

    private Function<Req, Object> uiRoute(Req r) {
        Function<Req, Object> h = ui.get(r.method + " " + r.path);
        if (h == null && r.path.contains("/")) {
            h = ui.get(r.method + " " + r.path.substring(0, r.path.lastIndexOf('/')) + "/*");
        }
        return h;
    }

    /** A ui handler returns the fields of the answer besides the status ones. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> uiOk(Object fields) {
        Map<String, Object> m = map("status", true, "result", true, "error_code", "0", "error_msg", "");
        if (fields instanceof Map) m.putAll((Map<String, Object>) fields);
        else m.put("data", fields);
        return m;
    }

    /** A module handler returns the data. */
    private static Map<String, Object> moduleOk(Object data) {
        return map("status", true, "result", true, "error_code", "1", "error_msg", "", "data", data == null ? new LinkedHashMap<>() : data);
    }

    /** The error envelope; the module half reads error_code as a number (-10001: not logged in). */
    private static Map<String, Object> error(boolean isModule, String code, String msg) {
        String c = isModule && NO_LOGIN.equals(code) ? "-10001" : isModule && !code.matches("-\\d+") ? "0" : code;
        return map("status", false, "result", false, "error_code", c, "error_msg", msg, "data", null);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, List<Map<String, Object>>> readCatalogue() {
        try (InputStream in = catalogueStream()) {
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("catalogue.json", e);
        }
    }

    private static InputStream catalogueStream() throws IOException {
        InputStream in = ShopServer.class.getResourceAsStream("catalogue.json");
        if (in != null) return in;
        Path p = Paths.get("stubs/server/catalogue.json");
        return Files.newInputStream(p);
    }

    /** A placeholder package of that name: a zip (as an APK is) holding one line that says what it is. */
    private static byte[] apk(String file) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(b)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("stand-in.txt"));
            zip.write(("Placeholder for " + file + ", served by the shop stand-in.\n").getBytes(StandardCharsets.UTF_8));
        }
        return b.toByteArray();
    }

    /** A 16x16 PNG of one colour: "#RRGGBB" from the catalogue item named, else from the name. */
    private byte[] png(String file) throws IOException {
        String name = file.replaceAll("\\.png$", "");
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        for (List<Map<String, Object>> list : List.of(goods, categories, brands)) {
            for (Map<String, Object> it : list) {
                String k = (list == goods ? "goods" : list == brands ? "brand" : "cat") + it.get("id");
                if (k.equals(name) && it.get("color") != null) rgb = Integer.parseInt(((String) it.get("color")).substring(1), 16);
            }
            for (Map<String, Object> it : list) {
                for (Object ch : (List<?>) it.getOrDefault("children", List.of())) {
                    Map<?, ?> c = (Map<?, ?>) ch;
                    if (("cat" + c.get("id")).equals(name)) rgb = Integer.parseInt(((String) c.get("color")).substring(1), 16);
                }
            }
        }
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 16; y++) for (int x = 0; x < 16; x++) img.setRGB(x, y, new Color(rgb).getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A QR code of the text, as PNG. */
    private static byte[] qr(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 160, 160);
            BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 160; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException("qr", e);
        }
    }

    private String img(String name) {
        return (base == null ? "/" : base) + "img/" + name + ".png";
    }

    /** An uploaded picture (the request's file part) kept under a new name, and the address that serves its bytes. */
    private String keep(Req r, String part, String name) {
        byte[] b = r.fileBytes.get(part);
        if (b == null) return img(name);
        String type = pictureType(b), file = name + "." + (type.startsWith("image/") ? type.substring(6) : "bin");
        pictures.put(file, b);
        return (base == null ? "/" : base) + "img/" + file;
    }

    /** The content type of a picture's bytes (PNG, JPEG, GIF), read from its first bytes. */
    private static String pictureType(byte[] b) {
        try {
            String t = java.net.URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(b));
            return t != null ? t : "application/octet-stream";
        } catch (IOException e) {
            return "application/octet-stream";
        }
    }

    // ------------------------------------------------------------------ state helpers

    private String newId() {
        return String.valueOf(nextId++);
    }

    /** Ids of what each account starts with, apart from newId's so that seeding shifts no other id. */
    private int nextSeedId = 900000;

    private String seedId() {
        return String.valueOf(nextSeedId++);
    }

    private Owner owner(Req r) {
        return owners.computeIfAbsent(r.owner, k -> {
            Owner o = new Owner();
            o.cargoRequests.add(cargoRequest("Leather tote bag", "Brand A", "brown", "1", 12000, 1, 0, 0)); // the asked price in fen, as the app sends it
            o.cargoRequests.add(cargoRequest("Silk scarf", "Brand B", "red", "2", 9900, 2, 1, 95));
            if (users.containsKey(k) && users.get(k).get("seed") != null) seedOrders(o, (Map<String, Object>) users.get(k).get("seed"));
            for (Map<String, Object> s : cargoOrders) ("distribution".equals(s.get("source")) ? o.distributionOrders : o.purchaseOrders).add(cargoOrder(s));
            // two goods already in the cloud warehouse: 10 of the first waiting, none of the second; what the seeded allocation orders took of each is matched
            o.warehouse.add(warehouseItem(sku(goods.get(0).get("id"), 0), 10, o.distributionOrders));
            o.warehouse.add(warehouseItem(sku(goods.get(1).get("id"), 0), 0, o.distributionOrders));
            for (Map<String, Object> s : uiRefunds) o.uiRefunds.add(uiSeedRefund(s));
            for (Map<String, Object> x : clientOrders) if (x.get("refund") != null) o.clientRefunds.add(clientRefund(x));
            return o;
        });
    }

    /** A seeded account's address and its orders past payment: paid 2, shipped 3, received 4, with a refund of the first line if named; a split one sends each line in a parcel of its own. */
    private void seedOrders(Owner o, Map<String, Object> account) {
        Map<String, Object> a = new LinkedHashMap<>((Map<String, Object>) account.get("address"));
        a.putAll(map("id", seedId(), "is_default", 1, "default", 1));
        o.addresses.add(a);
        for (Map<String, Object> s : castList(account.get("orders"))) {
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Object l : (List<?>) s.get("lines")) lines.add(map("cart_id", "", "sku_id", ((List<?>) l).get(0), "num", ((Number) ((List<?>) l).get(1)).intValue()));
            Map<String, Object> x = createOrder(o, lines, null, this::seedId);
            int st = ((Number) s.get("status")).intValue();
            setStatus(x, st, st == 2 ? "paid" : st == 3 ? "shipped" : "received");
            changeCredits(o, x, (int) (cartTotal(lines) / POINTS_PER), "购物返积分");
            x.putAll(map("is_pay", 1, "pay_status", 1, "pay_time", x.get("add_time"), "shipping_time", st >= 3 ? x.get("add_time") : "",
                    "receiving_time", st >= 4 ? x.get("add_time") : "", "is_split", Boolean.TRUE.equals(s.get("split")) ? 1 : 0));
            Map<String, Object> f = (Map<String, Object>) s.get("refund");
            if (f != null) newRefund(o, x, castList(x.get("goods")).get(0), seedId()).putAll(map("refund_status", ((Number) f.get("status")).intValue(),
                    "refund_reason", f.get("reason")));
        }
    }

    /** A seeded after-sale (catalogue.json "ui_refunds") of an order received earlier, in the names the ui half's refund beans read. */
    private Map<String, Object> uiSeedRefund(Map<String, Object> s) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Object l : (List<?>) s.get("lines")) {
            Map<String, Object> v = cartView(map("cart_id", "", "sku_id", ((List<?>) l).get(0), "num", ((Number) ((List<?>) l).get(1)).intValue()));
            v.put("id", seedId());
            lines.add(v);
        }
        String id = seedId();
        double total = lines.stream().mapToDouble(l -> ((Number) l.get("actual_price")).doubleValue()).sum();
        int status = ((Number) s.get("status")).intValue();
        return map("id", id, "sn", "RF" + id, "order_id", seedId(), "type", ((Number) s.get("type")).intValue(), "status", status, "status_name", s.get("status_name"),
                "reason", s.get("reason"), "desc", s.get("desc"), "goods_list", lines, "required_amount", total, "max_refund_amount", total,
                "actual_refund_amount", status == 4 ? total : 0, "created_at", System.currentTimeMillis() / 1000, "images", List.of(),
                "express_return_info", map("name", "Stand-in shop", "phone", "4000000000", "address", "1 Warehouse Road, Riverside"));
    }

    /** A refund as the ui half's list and details read it: goods in one zone, and the order lines with their sku names. */
    private static Map<String, Object> uiRefundView(Map<String, Object> f) {
        Map<String, Object> v = new LinkedHashMap<>(f);
        List<Map<String, Object>> lines = castList(f.get("goods_list")), goods = new ArrayList<>();
        for (Map<String, Object> l : lines) {
            Map<String, Object> g = new LinkedHashMap<>(l);
            g.put("sku_name_arr", List.of(String.valueOf(l.get("sku_name"))));
            goods.add(g);
        }
        v.put("goods", zones(lines));
        v.put("order_goods", goods);
        v.putIfAbsent("sn", f.get("refund_no"));
        // a refund of the module's kind (no status_text) is named by its refund_status, as the module's after-sale list names it
        int rs = ((Number) f.getOrDefault("refund_status", 0)).intValue();
        v.putIfAbsent("status_name", f.get("status_text") != null ? f.get("status_text") : rs == 5 ? "退款成功" : rs > 0 ? "退款中" : rs == -2 ? "退款申请已撤销" : "退款申请被拒");
        v.putIfAbsent("reason", f.get("refund_reason"));
        v.putIfAbsent("required_amount", f.get("refund_price"));
        return v;
    }

    private Map<String, Object> cargoRequest(String name, String brand, String property, String num, double price, int examine, int pay, double examinePrice) {
        String id = seedId();
        return map("id", id, "name", name, "brand", brand, "property", property, "num", num, "price", price, "goods_code", "", "goods_link", "",
                "user_remarks", "", "refuse_reason", "", "img", List.of(map("pushase_goods_apply_id", id, "upload_id", seedId(), "url", img("cargo" + id))),
                "examine_status", examine, "pay_status", pay, "created_at", System.currentTimeMillis(), "currency_unit_pre", "¥",
                "purchase_order_id", null, "examine_price", examinePrice, "examine_num", num, "deadline", System.currentTimeMillis() + 24 * 3600 * 1000L);
    }

    /** An order's parcels for the logistics screen: one once sent, its tracking steps newest first. */
    private static List<Map<String, Object>> parcels(Map<String, Object> x, boolean sent, boolean received) {
        if (!sent) return List.of();
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date((Long) x.get("created_at") * 1000));
        List<Map<String, Object>> steps = new ArrayList<>();
        if (received) steps.add(map("excontent", "已签收", "extime", time));
        steps.add(map("excontent", "运输中", "extime", time));
        steps.add(map("excontent", "已揽收", "extime", time));
        return List.of(map("goods_cover", castList(x.get("goods")).get(0).get("goods_cover"), "status_name", received ? "已签收" : "运输中",
                "express_name", "Stand-in Express", "mk_no", "EX" + x.get("id"), "num", Integer.parseInt(String.valueOf(x.get("total_num"))), "express_array", steps));
    }

    /** A seeded request or allocation order (catalogue.json "cargo_orders"), in the names of the order list bean. */
    private Map<String, Object> cargoOrder(Map<String, Object> s) {
        String id = seedId(), sku = sku(s.get("goods"), 0), num = String.valueOf(((Number) s.get("num")).intValue());
        Map<String, Object> g = goods((String) s.get("goods"));
        double total = price(g) * Integer.parseInt(num);
        return map("id", id, "status", ((Number) s.get("status")).intValue(), "status_name", s.get("status_name"), "order_sn", ("distribution".equals(s.get("source")) ? "D" : "P") + id,
                "goods_num", num, "total_num", num, "total_price", total, "addressee_name", s.get("addressee"), "actual_price", fmt(total), "pay_method", 0, "currency_unit_pre", "¥",
                "goods", List.of(map("id", seedId(), "goods_id", g.get("id"), "sku_id", sku, "erp_color", "默认", "erp_size", skuName(sku), "sku_color", "默认", "sku_size", skuName(sku),
                        "purchase_order_id", id, "goods_name", g.get("name"), "sku_name", skuName(sku), "num", num, "unit_price", price(g), "sale_price", price(g), "goods_cover", img("goods" + g.get("id")))),
                "goods_price", total, "paid_price", total, "express_status", 0, "pay_status", 1, "order_price", total, "created_at", System.currentTimeMillis() / 1000, // past payment
                "address", map("consignee", s.get("addressee"), "phone", "13800000000", "address", "1 Main Road", "delivery_method", "1"));
    }

    private Map<String, Object> cargoRequest(Owner o, String id) {
        for (Map<String, Object> c : o.cargoRequests) if (c.get("id").equals(id)) return c;
        throw new Fail("404", "no cargo request " + id);
    }

    /** A cargo request as the list and the detail read it; created_at, and remain_time while payment is awaited, in ms. */
    private static Map<String, Object> cargoView(Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        long left = Integer.valueOf(1).equals(c.get("pay_status")) ? Math.max(0, (Long) c.get("deadline") - System.currentTimeMillis()) : 0;
        v.put("remain_time", left);
        v.put("cover", ((Map<?, ?>) ((List<?>) c.get("img")).get(0)).get("url"));
        return v;
    }

    /** Seeded warehouse goods of a sku: so many waiting, and as many again as its allocation orders took out, each logged with its order. */
    private Map<String, Object> warehouseItem(String sku, int waiting, List<Map<String, Object>> allocations) {
        List<Map<String, Object>> logs = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        int matched = 0;
        for (Map<String, Object> d : allocations) if (castList(d.get("goods")).get(0).get("sku_id").equals(sku)) {
            logs.add(map("id", seedId(), "distribute_order_id", d.get("id"), "type", 1, "is_plus", 0, "smark", "配货出库", "created_at", now, "num", d.get("total_num")));
            matched += Integer.parseInt((String) d.get("total_num"));
        }
        logs.add(map("id", seedId(), "distribute_order_id", null, "type", 4, "is_plus", 1, "smark", "建仓入库", "created_at", now, "num", String.valueOf(waiting + matched)));
        return map("id", seedId(), "sku_id", sku, "stock", waiting + matched, "matched", matched, "logs", logs);
    }

    /**
     * A warehouse item in the names of the cloud warehouse beans: what is left to allocate is all in
     * stock (现货; nothing waits to be bought, 待采购 0), and of what is allocated, the counts whose
     * orders are sent (status 2 on, as their parcels go) are 已发货.
     */
    private Map<String, Object> warehouseView(Map<String, Object> w) {
        String sku = (String) w.get("sku_id");
        Map<String, Object> g = goodsOfSku(sku);
        int stock = (Integer) w.get("stock"), matched = (Integer) w.get("matched"), sent = 0;
        for (Map<String, Object> l : castList(w.getOrDefault("logs", List.of()))) for (Owner o : owners.values()) for (Map<String, Object> d : o.distributionOrders)
            if (Integer.valueOf(1).equals(l.get("type")) && d.get("id").equals(l.get("distribute_order_id")) && (Integer) d.get("status") >= 2) sent += Integer.parseInt((String) l.get("num"));
        return map("id", w.get("id"), "goods_id", g.get("id"), "matching_num", String.valueOf(stock - matched),
                "goods", map("goods_id", g.get("id"), "name", g.get("name")), "sku", map("id", sku, "image", img("goods" + g.get("id"))),
                "property", List.of(map("sku_id", sku, "sku_property_name", "尺码", "sku_property_value_name", skuName(sku))),
                "price", fmt(price(g)), "stock_num", stock - matched, "not_deliver_num", String.valueOf(matched - sent), "matched_deliver_num", String.valueOf(sent),
                "purchased_num", 0, "matched_num", matched, "smark", "");
    }

    private Map<String, Object> warehouseItem(Owner o, String id) {
        for (Map<String, Object> w : o.warehouse) if (w.get("id").equals(id)) return w;
        throw new Fail("404", "no warehouse goods " + id);
    }

    /** The user's share shop; until set, named after the user. */
    private Map<String, Object> shop(Req r) {
        Owner o = owner(r);
        if (o.shop == null) o.shop = map("shop_name", users.get(r.user).get("username") + "'s shop", "shop_market", "", "shop_tel", users.get(r.user).get("phone"));
        return o.shop;
    }

    /** The explanation of the sales centre: a page, its id packed as the app's IdUtils.encrypt packs ids. */
    private static Map<String, Object> explain() {
        return map("type", "page", "id", java.util.Base64.getUrlEncoder().encodeToString("sale_explain".getBytes(StandardCharsets.UTF_8)));
    }

    /** The sales centre's team and its commissions: the seeded distributor's; another account has none. */
    private List<Map<String, Object>> teamOf(Req r) {
        return users.get(r.user).get("seed") != null ? team : List.of();
    }

    private List<Map<String, Object>> commissionsOf(Req r) {
        return users.get(r.user).get("seed") != null ? commissions : List.of();
    }

    private Map<String, Object> teamView(Map<String, Object> m) {
        Map<String, Object> v = new LinkedHashMap<>(m);
        v.put("wx_avatar", img("user" + m.get("shop_name")));
        return v;
    }

    private void needLogin(Req r) {
        if (r.user == null) throw new Fail(NO_LOGIN, "please log in");
    }

    private String newSession(String user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        sessions.put(t, user == null ? "" : user);
        return t;
    }

    /** Logs the session in as the user (a fresh token when there is no session). */
    private String login(Req r, Map<String, Object> user) {
        String id = (String) user.get("id");
        String t = r.token != null ? r.token : newSession(id);
        Owner guest = owners.remove(t);
        sessions.put(t, id);
        if (guest != null) owners.computeIfAbsent(id, k -> new Owner()).cart.addAll(guest.cart);
        r.token = t;
        r.user = id;
        r.owner = id;
        return t;
    }

    private Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> u : users.values()) if (u.get("phone").equals(phone)) return u;
        return null;
    }

    private Map<String, Object> register(String phone, String password) {
        if (phone == null || phone.isEmpty()) throw new Fail("-2057", "phone number missing");
        if (userByPhone(phone) != null) throw new Fail("-2068", "account already registered");
        Map<String, Object> u = map("id", newId(), "phone", phone, "password", password == null ? "" : password,
                "username", "user" + phone.substring(Math.max(0, phone.length() - 4)), "sex", 0);
        users.put((String) u.get("id"), u);
        return u;
    }

    private Map<String, Object> checkLogin(String phone, String password, boolean byCode) {
        Map<String, Object> u = userByPhone(phone);
        if (u == null) throw new Fail("-2021", "account not registered");
        if (!byCode && !u.get("password").equals(password)) throw new Fail("-2001", "wrong password");
        return u;
    }

    private Map<String, Object> goods(String id) {
        for (Map<String, Object> g : goods) if (g.get("id").equals(id)) return g;
        throw new Fail("404", "no goods " + id);
    }

    /** The goods of a sku id (goods id * 100 + index of its size, e.g. "301") or of a goods id. */
    private Map<String, Object> goodsOfSku(String sku) {
        int n = skuNumber(sku);
        return goods(String.valueOf(n >= 100 ? n / 100 : n));
    }

    private static int skuNumber(String sku) {
        try {
            return (int) Double.parseDouble(sku.trim());
        } catch (RuntimeException e) {
            throw new Fail("404", "no sku " + sku);
        }
    }

    /** The sku id in its one form: "301" for "301" or "301.0"; a bare goods id means its first size. */
    private static String normSku(String sku) {
        int n = skuNumber(sku);
        return String.valueOf(n >= 100 ? n : n * 100);
    }

    private static String sku(Object goodsId, int index) {
        return String.valueOf(Integer.parseInt((String) goodsId) * 100 + index);
    }

    /** A quantity the shop accepts: at least 1. */
    private static int qty(int n) {
        if (n < 1) throw new Fail("1000", "the quantity must be at least 1");
        return n;
    }

    private static double price(Map<String, Object> g) {
        return ((Number) g.get("price")).doubleValue();
    }

    /** One goods in the field names of every list bean of both halves. */
    private Map<String, Object> goodsView(Map<String, Object> g) {
        String id = (String) g.get("id");
        Map<String, Object> b = brand((String) g.get("brand"));
        String pic = img("goods" + id);
        int stock = ((Number) g.get("stock")).intValue();
        Map<String, Object> fra = reductions.stream().filter(x -> ((List<?>) x.get("goods")).contains(id)).findFirst().orElse(Map.of());
        return map("id", id, "goods_id", id, "name", g.get("name"), "goods_name", g.get("name"),
                "cover", pic, "img", pic, "image", pic, "goods_thumb", pic, "goods_img", pic, "goods_pic", pic, "logo", pic,
                "sale_price", price(g), "shop_sale_price", price(g), "shop_price", fmt(price(g)), "price", fmt(price(g)),
                "market_price", fmt(((Number) g.get("market_price")).doubleValue()), "stock", stock,
                "is_sell_out", stock == 0 ? 1 : 0, "is_restrict", 0, "restrict_num", "0",
                "brand_id", b.get("id"), "brand_name", b.get("name"), "cate_id", g.get("cat"),
                "fra_id", fra.getOrDefault("fra_id", "0"), "fra_name", fra.getOrDefault("fra_name", ""), "fra_title", fra.getOrDefault("fra_title", ""),
                "fra_critical_num", fra.get("fra_critical_num"), "fra_preferential_price", fra.get("fra_preferential_price"), // its threshold, and its discount in fen
                "new_goods_logo", "", "activity_logo", "",
                "is_collect", 0, "width", "400", "height", "400");
    }

    /** A seeded message as the module's message list reads it: what it shows, and where a tap leads (goods, brand, article, or the picture itself). */
    private Map<String, Object> messageView(Map<String, Object> m) {
        Map<String, Object> cont = map("text", m.get("text"), "explain", m.get("explain"));
        Map<String, Object> to;
        if (m.get("goods") != null) {
            Map<String, Object> g = goodsView(goods((String) m.get("goods")));
            cont.putAll(map("goods_name", g.get("name"), "brand_name", g.get("brand_name"), "img_url", g.get("img"),
                    "goods_price", g.get("price"), "cheap_price", m.get("cheap_price")));
            to = map("type", "goods", "id", m.get("goods"));
        } else if (m.get("brand") != null) {
            cont.putAll(map("img_url", img("brand" + m.get("brand")), "brand_name", brand((String) m.get("brand")).get("name")));
            to = map("type", "brand", "id", m.get("brand"));
        } else if (m.get("img") != null) {
            cont.putAll(map("img_url", img((String) m.get("img")), "width", "400", "height", "200"));
            to = map("type", "", "id", "");   // a plain picture, shown full screen
        } else {
            to = map("type", "article", "id", m.get("article"));
        }
        return map("id", m.get("id"), "add_time", m.get("time"), "correlation_type", m.get("type"), "order_state", 0,
                "cont_data", cont, "jpush_url", to);
    }

    private Map<String, Object> brand(String id) {
        for (Map<String, Object> b : brands) if (b.get("id").equals(id)) return b;
        return brands.get(0);
    }

    private static String fmt(double d) {
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    private List<Map<String, Object>> goodsViews(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : list) out.add(goodsView(g));
        return out;
    }

    /** Goods filtered by category (any level), brand and keyword; null filters pass all. */
    private List<Map<String, Object>> find(String cat, String brand, String keyword) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : goods) {
            String c = (String) g.get("cat");
            if (cat != null && !cat.isEmpty() && !cat.equals("0") && !c.equals(cat) && !c.startsWith(cat) && !cat.equals(g.get("cat3"))) continue;
            if (brand != null && !brand.isEmpty() && !brand.equals("0") && !List.of(brand.split(",")).contains(g.get("brand"))) continue; // the filter drawer sends its brands comma-separated
            if (keyword != null && !keyword.isEmpty()
                    && !((String) g.get("name")).toLowerCase().contains(keyword.toLowerCase())) continue;
            out.add(g);
        }
        return out;
    }

    /**
     * Goods in the order and price range the request asks for. module: "order_by" 1 new (time),
     * 2 hot (sales), 3 price (0: as listed), or naming one, and "sortord" 1 (asc) or 0 (desc); ui:
     * "sale_price" or "sale_num" 0 (descending, its down arrow) or 1 (ascending); both: "min_price", "max_price".
     */
    private static List<Map<String, Object>> sorted(Req r, List<Map<String, Object>> goods) {
        String by = String.valueOf(r.p("order_by", "sort", "order", "sort_type")).toLowerCase();
        by = by.equals("1") ? "new" : by.equals("2") ? "hot" : by.equals("3") ? "price" : by;
        String dir = String.valueOf(r.p("sortord", "order_sort", "sort_order")).toLowerCase();
        boolean desc = dir.contains("desc") || dir.equals("0") || !dir.contains("asc") && !dir.equals("1") && !by.contains("price");
        String sp = r.params.get("sale_price");
        String sn = r.params.get("sale_num");
        if (sp != null && sp.matches("[01]")) {
            by = "price";
            desc = sp.equals("0");
        } else if (sn != null && sn.matches("[01]")) {
            by = "sales";
            desc = sn.equals("0");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : goods) {
            if (price(g) < bound(r.p("min_price"), 0) || price(g) > bound(r.p("max_price"), Double.MAX_VALUE)) continue;
            out.add(g);
        }
        java.util.Comparator<Map<String, Object>> c = null;
        if (by.contains("price")) c = java.util.Comparator.comparingDouble(ShopServer::price);
        else if (by.contains("new") || by.contains("time")) c = java.util.Comparator.comparingInt(g -> Integer.parseInt((String) g.get("id")));
        else if (by.contains("hot") || by.contains("sale")) c = java.util.Comparator.comparingDouble(g -> ((Number) g.getOrDefault("sales", 0)).doubleValue());
        if (c != null) out.sort(desc ? c.reversed() : c);
        return out;
    }

    /** What the withdrawals of a source (1 store earnings, 2 regional dividends) have paid out, in fen. */
    private static long withdrawn(Owner o, int source) {
        return o.withdraws.stream().filter(w -> Integer.valueOf(1).equals(w.get("dealed_status")) && Integer.valueOf(source).equals(w.get("source")))
                .mapToLong(w -> ((Number) w.get("amount")).longValue()).sum();
    }

    /**
     * The sales of the area's two seeded shops in a month ("yyyy-MM", or "yyyy-M" as the picker sends it) or in a year ("yyyy":
     * its months up to this one), each month's sales growing with the month's number; the area's dividend is 5% of them.
     */
    private static double[] areaSales(String time) {
        java.time.YearMonth now = java.time.YearMonth.now();
        int from = time.length() > 5 ? Integer.parseInt(time.substring(5)) : 1;
        int to = time.length() > 5 ? from : Integer.parseInt(time.substring(0, 4)) < now.getYear() ? 12 : now.getMonthValue();
        double months = (from + to) * (to - from + 1) / 2.0;
        return new double[] {1000 * months, 2000 * months};
    }

    private static double bound(String v, double dflt) {
        try {
            return v == null || v.isEmpty() ? dflt : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The page'th slice (1-based) of per items. */
    private static <T> List<T> page(List<T> all, int page, int per) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * per);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + per)));
    }

    private static Map<String, Object> paged(List<?> items, int page, int per, int total) {
        return map("current_page", Math.max(page, 1), "last_page", Math.max(1, (total + per - 1) / per),
                "per_page", per, "total", total, "data", items);
    }

    private List<Map<String, Object>> categoryTree() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : categories) {
            List<Map<String, Object>> kids = new ArrayList<>();
            for (Object o : (List<?>) c.get("children")) {
                @SuppressWarnings("unchecked") Map<String, Object> k = (Map<String, Object>) o;
                List<Map<String, Object>> third = new ArrayList<>();
                for (Object t : (List<?>) k.getOrDefault("children", List.of())) third.add(catView((Map<String, Object>) t, k.get("id"), 3, new ArrayList<>()));
                kids.add(catView(k, c.get("id"), 3, third));
            }
            out.add(catView(c, "0", 1, kids));
        }
        return out;
    }

    /** A category in the field names of both halves; children under each name the beans use. */
    private Map<String, Object> catView(Map<String, Object> c, Object parent, int level, List<Map<String, Object>> kids) {
        String id = (String) c.get("id");
        String pic = img("cat" + id);
        return map("id", id, "cate_id", Integer.parseInt(id), "cat_id", id, "name", c.get("name"), "cate_name", c.get("name"),
                "parent_id", parent, "level", level, "logo", pic, "img", pic, "category_pic", pic, "image", pic,
                "child", kids, "children", kids, "find_list", kids, "goods_num", find(id, null, null).size());
    }

    /** Adds num of the sku to the cart, merging with its line; no more than the stock. */
    private Map<String, Object> cartLine(Owner o, String anySku, int num) {
        String sku = normSku(anySku);
        Map<String, Object> g = goodsOfSku(sku);
        int stock = ((Number) g.get("stock")).intValue();
        for (Map<String, Object> line : o.cart) {
            if (line.get("sku_id").equals(sku)) {
                if ((Integer) line.get("num") + num > stock) throw new Fail("1000", "only " + stock + " in stock");
                line.put("num", (Integer) line.get("num") + num);
                return line;
            }
        }
        if (num > stock) throw new Fail("1000", stock == 0 ? "sold out" : "only " + stock + " in stock");
        Map<String, Object> line = map("cart_id", newId(), "sku_id", sku, "goods_id", g.get("id"), "num", num, "selected", true);
        o.cart.add(line);
        return line;
    }

    private Map<String, Object> findLine(Owner o, String cartId) {
        for (Map<String, Object> line : o.cart) if (line.get("cart_id").equals(cartId)) return line;
        for (Map<String, Object> line : o.storeCart) if (line.get("cart_id").equals(cartId)) return line;
        throw new Fail("404", "no cart line " + cartId);
    }

    private String skuName(String sku) {
        Map<String, Object> g = goodsOfSku(sku);
        List<?> skus = (List<?>) g.get("skus");
        int n = skuNumber(sku);
        int i = n >= 100 ? n % 100 : 0;
        return i < skus.size() ? "size " + skus.get(i) : "";
    }

    /** A cart line in the names of both halves' cart beans. */
    private Map<String, Object> cartView(Map<String, Object> line) {
        String sku = (String) line.get("sku_id");
        Map<String, Object> v = goodsView(goodsOfSku(sku));
        int num = (Integer) line.get("num");
        v.putAll(map("id", line.get("cart_id"), "cart_id", line.get("cart_id"), "sku_id", sku, "prod_id", sku,
                "num", num, "number", num, "goods_number", num, "property", skuName(sku), "goods_attr", skuName(sku),
                "selected", line.get("selected"), "is_sku", 1, "goods_status", 1, "subtract_price", "0.00",
                "sku_name", skuName(sku), "goods_cover", v.get("cover"), "unit_price", v.get("sale_price"),
                "actual_price", price(goodsOfSku(sku)) * num, "sale_total_price", price(goodsOfSku(sku)) * num,
                "is_svip", 0, "goods_source", 0));
        return v;
    }

    private double cartTotal(List<Map<String, Object>> lines) {
        double t = 0;
        for (Map<String, Object> l : lines) t += price(goodsOfSku((String) l.get("sku_id"))) * (Integer) l.get("num");
        return t;
    }

    /** The seeded pickup point of that id, or null for none. */
    private Map<String, Object> pickup(String id) {
        for (Map<String, Object> p : pickups) if (p.get("id").equals(id)) return p;
        return null;
    }

    private Map<String, Object> address(Owner o, String id) {
        for (Map<String, Object> a : o.addresses) if (a.get("id").equals(id)) return a;
        throw new Fail("404", "no address " + id);
    }

    /** Stores an address from the request's fields (new when id is null). */
    private Map<String, Object> saveAddress(Req r, Owner o, String id) {
        Map<String, Object> a = id == null ? map("id", newId()) : address(o, id);
        for (Map.Entry<String, String> f : r.params.entrySet()) {
            String k = f.getKey().replaceAll("^data\\[(.*)]$", "$1");
            if (!k.equals("id") && !k.equals("token")) a.put(k, f.getValue());
        }
        for (String f : r.files) a.put(f, keep(r, f, "upload" + a.get("id") + f));   // an uploaded picture (id card side) is kept and served here
        // the names each half reads: ui consignee/phone, module user_name/mobile
        for (String[] same : new String[][] {{"consignee", "user_name", "name"}, {"phone", "mobile"}, {"address"}}) {
            String v = r.p(same);
            if (v != null) for (String n : same) a.put(n, v);
        }
        String def = r.p("is_default", "default", "defaltadd");
        if (id == null) o.addresses.add(a);
        if (def != null || o.addresses.size() == 1) setDefault(o, a, def == null || def.equals("1") || def.equals("true"));
        return a;
    }

    private static void setDefault(Owner o, Map<String, Object> a, boolean on) {
        if (on) for (Map<String, Object> x : o.addresses) {
            x.put("is_default", 0);
            x.put("default", 0);
        }
        a.put("is_default", on ? 1 : 0);
        a.put("default", on ? 1 : 0);
    }

    /** Creates an unpaid order from cart lines (which leave the cart) or from one sku. */
    private Map<String, Object> createOrder(Owner o, List<Map<String, Object>> lines, String addressId, java.util.function.Supplier<String> ids) {
        if (lines.isEmpty()) throw new Fail("1000", "nothing to order");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> l : lines) {
            Map<String, Object> item = cartView(l);
            item.put("rec_id", ids.get());
            item.put("back_status", 1);  // 1 no refund, 2 refund under way, 3 refunded
            items.add(item);
        }
        double total = cartTotal(lines);
        Map<String, Object> address = addressId != null && !addressId.isEmpty() ? address(o, addressId)
                : o.addresses.stream().filter(a -> Integer.valueOf(1).equals(a.get("is_default"))).findFirst().orElse(null);
        String id = ids.get();
        Map<String, Object> order = map("id", id, "order_id", id, "order_sn", "SN" + id, "status", UNPAID, "order_status", UNPAID,
                "status_text", "unpaid", "status_name", "unpaid", "is_pay", 0, "pay_status", 0, "total_price", fmt(total),
                "actual_price", total, "goods_price", total, "total_num", lines.stream().mapToInt(l -> (Integer) l.get("num")).sum(),
                "order_amount", fmt(total),
                "goods_amount", fmt(total), "goods_list", items, "goods", items, "address", address, "address_info", address,
                "goods_num", lines.stream().mapToInt(l -> (Integer) l.get("num")).sum(), "shipping_fee", "0.00",
                "is_split", 0, "is_comment", 0, "is_alert_del", 0, "created_at", now() / 1000,
                "add_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        o.orders.add(0, order);
        o.cart.removeAll(lines);
        return order;
    }

    /** The order and the order line of a module rec_id; refunds are for paid orders only. */
    private Map<String, Object>[] paidLine(Owner o, String recId) {
        for (Map<String, Object> x : o.orders) {
            for (Map<String, Object> it : castList(x.get("goods"))) {
                if (!it.get("rec_id").equals(recId)) continue;
                if ((Integer) x.get("status") < 2) throw new Fail("0", "the order is not paid");
                @SuppressWarnings("unchecked") Map<String, Object>[] found = new Map[] {x, it};
                return found;
            }
        }
        throw new Fail("404", "no order line " + recId);
    }

    /** A refund of an order line, newest first, with the shop's return address; the line shows it under way. */
    private Map<String, Object> newRefund(Owner o, Map<String, Object> order, Map<String, Object> line, String id) {
        Map<String, Object> f = new LinkedHashMap<>(line);
        f.putAll(map("id", id, "refund_no", "RF" + id, "order_id", order.get("id"), "refund_status", 1, "status", 0,
                "refund_price", fmt(((Number) line.get("actual_price")).doubleValue()), "goods_list", List.of(line), "refund_album", List.of(), "seller_name", "Stand-in shop",
                "seller_mobile", "4000000000", "refund_address", "1 Warehouse Road, Riverside", "out_time", 7 * 24 * 3600,
                "add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        o.refunds.add(0, f);
        line.put("back_status", 2);
        return f;
    }

    private static Map<String, Object> sender(Owner o, String id) {
        for (Map<String, Object> x : o.senders) if (x.get("id").equals(id)) return x;
        throw new Fail("404", "no sender " + id);
    }

    private static Map<String, Object> subscriber(Owner o, String id) {
        for (Map<String, Object> x : o.subscribers) if (x.get("id").equals(id)) return x;
        throw new Fail("404", "no subscriber " + id);
    }

    /** A payer's name and ID card (18 characters, the last may be X) from the request. */
    private static void fillSubscriber(Req r, Map<String, Object> s) {
        if (r.p("name") == null || r.p("name").trim().isEmpty()) throw new Fail("1000", "name missing");
        if (r.p("idcard_no") == null || !r.p("idcard_no").matches("\\d{17}[\\dXx]")) throw new Fail("1000", "身份证号码格式不正确");
        s.put("name", r.p("name").trim());
        s.put("idcard_no", r.p("idcard_no").toUpperCase());
    }

    private static Map<String, Object> refund(Owner o, String id) {
        for (Map<String, Object> x : o.refunds) if (x.get("id").equals(id) || id.equals(x.get("rec_id"))) return x;
        throw new Fail("404", "no refund " + id);
    }

    /** The goods of an order as the ui half's beans hold them: no activity's zone ("fra_zone"), so each goods in a zone of its own. */
    private static List<Map<String, Object>> zones(List<Map<String, Object>> items) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> it : items) out.add(map("fra_id", "", "fra_name", "", "fra_title", "", "pick_card", "", "fra_zone_goods_list", List.of(it)));
        return out;
    }

    /** Cart lines as the cart tab reads them: the goods of a full reduction together in its "fra_zone" with the pieces selected in it (select_num), each other line alone. */
    private List<Map<String, Object>> cartZones(List<Map<String, Object>> lines) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<Object, Map<String, Object>> zoneOf = new HashMap<>();
        for (Map<String, Object> v : lines) {
            Map<String, Object> fra = reductions.stream().filter(x -> x.get("fra_id").equals(v.get("fra_id"))).findFirst().orElse(null);
            if (fra == null) {
                out.addAll(zones(List.of(v)));
                continue;
            }
            Map<String, Object> zone = zoneOf.computeIfAbsent(fra.get("fra_id"), k -> {
                Map<String, Object> z = new LinkedHashMap<>(fra);
                z.remove("goods");
                z.putAll(map("pick_card", "fra_zone", "select_num", 0, "fra_zone_goods_list", new ArrayList<>()));
                out.add(z);
                return z;
            });
            castList(zone.get("fra_zone_goods_list")).add(v);
            if (Boolean.TRUE.equals(v.get("selected"))) zone.put("select_num", (Integer) zone.get("select_num") + (Integer) v.get("num"));
        }
        return out;
    }

    /** The full reductions that lines reach (so many pieces of an activity's goods), each with what it takes off in all, in fen (fra_total_preferential_price). */
    private List<Map<String, Object>> fraReached(List<Map<String, Object>> lines) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> fra : reductions) {
            int n = lines.stream().filter(l -> ((List<?>) fra.get("goods")).contains(goodsOfSku((String) l.get("sku_id")).get("id"))).mapToInt(l -> (Integer) l.get("num")).sum();
            int times = n / Integer.parseInt((String) fra.get("fra_critical_num"));
            if (((Number) fra.get("fra_is_overlying")).intValue() != 1) times = Math.min(times, 1);   // once, unless it repeats (每满)
            if (times == 0) continue;
            Map<String, Object> e = new LinkedHashMap<>(fra);
            e.remove("goods");
            e.putAll(map("pick_card", "fra_zone", "fra_total_preferential_price", times * ((Number) fra.get("fra_preferential_price")).doubleValue()));
            out.add(e);
        }
        return out;
    }

    /** What the reached full reductions take off, in yuan. */
    private static double fraOff(List<Map<String, Object>> reached) {
        return reached.stream().mapToDouble(e -> (Double) e.get("fra_total_preferential_price")).sum() / 100;
    }

    /** An order for the ui half: goods_list is a list of zones there. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> uiOrder(Map<String, Object> order) {
        Map<String, Object> v = new LinkedHashMap<>(order);
        v.put("goods_list", zones(castList(order.get("goods"))));
        v.computeIfPresent("status", (k, st) -> uiStatus(st));
        // times in ms, as the order details read them; the seeded orders' pay_time holds the module half's date text
        v.put("created_at", ((Number) order.get("created_at")).longValue() * 1000);
        v.computeIfPresent("pay_time", (k, t) -> v.get("created_at"));
        // an unpaid order's countdown: the 30 minutes to pay that help-pay offers too
        v.putAll(map("expiry_time", (Long) v.get("created_at") + PAY_SECONDS * 1000, "current_time", now()));
        // orders here are sent by express ("1"), the way the settlement screen offers them
        v.computeIfPresent("address", (k, a) -> { Map<String, Object> c = new LinkedHashMap<String, Object>((Map<String, Object>) a); c.putIfAbsent("delivery_method", "1"); return c; });
        // customs information: bonded goods need a payer's ID card; 0 asks for it, 8 has it (checked, as the cargo payment numbers it)
        boolean bonded = castList(order.getOrDefault("goods", List.of())).stream().anyMatch(l -> goods.stream().anyMatch(g -> g.get("id").equals(l.get("goods_id")) && Boolean.TRUE.equals(g.get("bonded"))));
        v.put("idcard_status", bonded && order.get("subscriber") == null ? 0 : 8);
        // what is to pay, or was paid: nothing for an order cancelled unpaid
        v.putIfAbsent((Integer) v.get("status") == 0 ? "want_pay_price" : "paid_price", (Integer) v.get("status") == 0 || Integer.valueOf(1).equals(order.get("pay_status")) ? order.get("actual_price") : 0);
        return v;
    }

    /** An order placed with a payer (bonded goods) takes another one until it ships. */
    private static boolean payerChangeable(Map<String, Object> order) {
        return order.get("subscriber") != null && uiStatus(order.get("status")) <= 1;
    }

    /** The ui half numbers the order states otherwise: 0 unpaid, 1 paid, 2 shipped, 3 received, 7 cancelled. */
    private static int uiStatus(Object status) {
        int s = (Integer) status;
        return s == UNPAID ? 0 : s >= 2 && s <= 4 ? s - 1 : 7;
    }

    /**
     * What the app hands to the payment SDK for an unpaid order: the order string (Alipay) and
     * the request fields (WeChat, Qfpay). Nothing here marks the order paid; the SDK stand-ins
     * answer "not paid".
     */
    private Map<String, Object> payRequest(Map<String, Object> order, String way) {
        if (!Integer.valueOf(UNPAID).equals(order.get("status"))) throw new Fail("1000", "the order is not waiting for payment");
        String sn = (String) order.get("order_sn");
        String info = "out_trade_no=" + sn + "&total_amount=" + order.get("total_price") + "&subject=order " + sn + "&method=" + way;
        return map("order_id", order.get("id"), "order_sn", sn, "out_trade_no", sn, "pay_url", (base == null ? "/" : base) + "pay/" + sn,
                "order_info", info, "orderString", info, "sign", info, "appid", "stand-in", "partnerid", "stand-in",
                "prepayid", "prepay" + sn, "package", "Sign=WXPay", "noncestr", sn, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "status", "1", "pay", map("billstr", info, "appid", "stand-in", "partnerid", "stand-in", "prepayid", "prepay" + sn,
                        "package", "Sign=WXPay", "noncestr", sn, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", info));
    }

    private static final long PAY_SECONDS = 1800;   // an unpaid order's time to pay, then it is closed
    private long skew;   // how far a test has moved the clock on (ms)

    /** Moves this stand-in's clock on by that many seconds (a test's own call), so that deadlines pass. */
    public synchronized void later(long seconds) {
        skew += seconds * 1000;
    }

    private long now() {
        return System.currentTimeMillis() + skew;
    }

    /** Unpaid orders (request orders too) whose time to pay has run out are closed (cancelled), as either half reads them; a request order's list names it 已取消. */
    private void closeOverdue(Owner o) {
        for (List<Map<String, Object>> list : List.of(o.orders, o.purchaseOrders)) for (Map<String, Object> x : list) {
            if (Integer.valueOf(UNPAID).equals(x.get("status")) && !Integer.valueOf(1).equals(x.get("pay_status")) && ((Number) x.get("created_at")).longValue() * 1000 + PAY_SECONDS * 1000 <= now()) {
                cancel(o, x);
                if (list == o.purchaseOrders) x.put("status_name", "已取消");
            }
        }
    }

    /** Cancels (closes) an unpaid order: the points it took go back. */
    private static void cancel(Owner o, Map<String, Object> order) {
        setStatus(order, -1, "cancelled");
        changeCredits(o, order, pointsUsed(order), "取消订单退还");
    }

    private static void setStatus(Map<String, Object> order, int status, String text) {
        order.put("status", status);
        order.put("order_status", status);
        order.put("status_text", text);
        order.put("status_name", text);
    }

    private Map<String, Object> order(Owner o, String id) {
        for (List<Map<String, Object>> list : List.of(o.orders, o.warehouseOrders, o.purchaseOrders))
            for (Map<String, Object> x : list) if (x.get("id").equals(id) || x.get("order_sn").equals(id)) return x;
        throw new Fail("404", "no order " + id);
    }

    /**
     * The lines a module order request is about: the cart lines it names by id, else the goods it
     * names (settled from the cart or ordered as so settled: the cart lines of those goods; buying
     * straight from the details screen: lines not in the cart), else the selected cart lines.
     */
    private List<Map<String, Object>> requestLines(Owner o, Req r) {
        List<Map<String, Object>> lines = selectedLines(o, r);
        if (lines.stream().anyMatch(l -> valuesIn(r).contains(l.get("cart_id")))) return lines;
        boolean fromCart = "submit".equals(r.p("save_or_count")) || "cart".equals(r.p("type"));
        List<Map<String, Object>> direct = new ArrayList<>();
        List<Map<String, Object>> items = jsonObjects(r.json, "goods_id");
        if (items.isEmpty() && r.p("goods_id") != null) items = List.of(new HashMap<>(r.params));
        for (Map<String, Object> it : items) {
            String g = num(it.getOrDefault("goods_id", it.get("data[goods_id]")));
            String sku = num(it.getOrDefault("prod_id", it.getOrDefault("data[prod_id]", it.get("goods_attr_id"))));
            String n = num(it.getOrDefault("number", it.getOrDefault("data[number]", it.get("num"))));
            Map<String, Object> line = map("cart_id", "", "sku_id", sku.isEmpty() ? sku(goods(g).get("id"), 0) : normSku(sku),
                    "num", n.isEmpty() ? 1 : qty(Integer.parseInt(n)));
            direct.add(o.cart.stream().filter(l -> fromCart && l.get("sku_id").equals(line.get("sku_id"))).findFirst().orElse(line));
        }
        return direct.isEmpty() ? lines : direct;
    }

    private static String num(Object o) {
        return o == null ? "" : String.valueOf(o).replaceAll("\\.0$", "");
    }

    /** The cart lines that the request names by id, else the selected ones. */
    private List<Map<String, Object>> selectedLines(Owner o, Req r) {
        Set<String> ids = valuesIn(r);
        List<Map<String, Object>> named = new ArrayList<>();
        List<Map<String, Object>> selected = new ArrayList<>();
        for (Map<String, Object> l : o.cart) {
            if (ids.contains(l.get("cart_id"))) named.add(l);
            if (Boolean.TRUE.equals(l.get("selected"))) selected.add(l);
        }
        return named.isEmpty() ? selected : named;
    }

    /** The account's head picture: the one it uploaded, else a placeholder. */
    private String head(String user) {
        return (String) users.get(user).getOrDefault("headimg", img("user" + user));
    }

    private Map<String, Object> userView(Req r) {
        Map<String, Object> u = users.get(r.user);
        Owner o = owner(r);
        java.util.function.IntFunction<Long> count = st -> o.orders.stream().filter(x -> Integer.valueOf(st).equals(x.get("status"))).count();
        long unpaid = count.apply(UNPAID);
        String pic = head((String) u.get("id"));
        return map("id", u.get("id"), "uid", u.get("id"), "username", u.get("username"), "user_name", u.get("username"),
                "nick_name", u.get("username"), "user_nick", u.get("username"), "phone", u.get("phone"),
                "user_tel", u.get("phone"), "mobile_prefix", "+86", "mobile_prefix_id", 1, "headimg", pic,
                "back_pic", pic, "sex", u.get("sex"), "status", 1, "wait_pay_order", unpaid, "pay_count", unpaid,
                "shipping_count", count.apply(2), "shippingto_count", count.apply(3), "comm_count", count.apply(4), // paid, shipped, received
                "wait_shipments_order", count.apply(2), "shipments_order", count.apply(3), "refund_order", o.refunds.size(),
                "back_count", o.refunds.size(), "favorite_number", o.favourites.size(),
                "footprint_number", o.footprints.size(), "msg_num", 0, "token", r.token, "is_binding_mobile", "1",
                "is_shop_privilege", 1, "is_area_admin", true, // every account here runs a store in an area it looks after
                "level_icon", img("level"), "is_enabled_preference", 1, "preferential_icon", img("preferential"), "senior_agency_icon", img("senior"),
                "is_show_customer", 1, "shop_url", (base == null ? "/" : base) + "store/" + u.get("id"),
                "shop_level_id", u.get("seed") == null ? "0" : ((Map<?, ?>) u.get("seed")).get("shop_level_id")); // the seeded buyer's store has a level (album tab)
    }

    // ------------------------------------------------------------------ ui half

    private static final int LATEST_VERSION = 81; // the app's newest version number (the manifest's versionCode is 80)

    /**
     * Amounts that the ui half's screens read in fen (util/PriceFormatter.formatRmbSmart and its kin
     * divide by 100). The catalogue and the orders hold yuan, as the module half reads them.
     */
    private static final Set<String> FEN = Set.of("sale_price", "shop_sale_price", "min_sale_price", "max_sale_price", "cost_price",
            "agency_sale_price", "cost_price_min", "cost_price_max", "warehouse_price", "min_warehouse_price", "max_warehouse_price",
            "shop_show_price", "credits_price", "unit_price", "actual_price", "sale_total_price", "total_price", "goods_price", "paid_price",
            "want_pay_price", "pay_express_price", "express_price", "rate_price", "shop_profit", "required_amount", "actual_refund_amount",
            "max_refund_amount", "refund_amount"); // a settlement's points (creditsView) are given in the reader's unit

    /**
     * The paths whose screens read the FEN amounts in fen answer them so. The others keep yuan: the
     * cloud warehouse's confirm orders and records (formatRmbRaw), the cargo requests' payment and
     * the request and allocation order lists (formatPrice), the help-pay page.
     */
    private void routesUiFen() {
        for (String path : List.of("GET shop/indexs", "GET goodses", "GET goodses/*", "GET goods/similar", "GET goods/album",
                "GET goods/collects", "GET carts", "GET warehouse/get/carts", "GET warehouse/goods", "GET warehouse/goods/*",
                "POST confirm/orders", "GET orders", "GET orders/*", "GET purchase/orderShow/*", "GET distribution/orders/*",
                "GET order/refunds", "GET order/refunds/*", "GET confirm/order/refund", "GET refund/order/goods/*", "GET shop/order",
                "GET shop/order/*", "GET agency/refund/order/list/*", "GET agency/refunds/*", "GET credits_shop/goods")) {
            Function<Req, Object> h = ui.get(path);
            ui.put(path, r -> inFen(h.apply(r)));
        }
    }

    /** A copy of an answer with its FEN amounts, at any depth, in fen. */
    @SuppressWarnings("unchecked")
    private static Object inFen(Object v) {
        if (v instanceof List) return ((List<Object>) v).stream().map(ShopServer::inFen).toList();
        if (!(v instanceof Map)) return v;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
            Object x = e.getValue();
            boolean amount = FEN.contains(e.getKey()) && (x instanceof Number || x instanceof String && ((String) x).matches("-?\\d+(\\.\\d+)?"));
            out.put(e.getKey(), amount ? Math.round(Double.parseDouble(String.valueOf(x)) * 100) : inFen(x));
        }
        return out;
    }

    private void routesUi() {
        ui.put("GET init", r -> {
            String t = r.token != null ? r.token : newSession(null);
            String sk = "sk" + t.substring(0, 8);
            return map("sk", sk, "token", t, "expires_time", "86400", "is_sign", 0,
                    "data", map("sk", sk, "token", t, "secret_key", sk, "authorization", t, "app_key", t,
                            "app_secret", sk, "expires_time", "86400", "is_sign", 0));
        });
        ui.put("GET versions", r -> {
            // the newest version the shop holds: an app that sends an older version number is told to update
            boolean older = r.i("version", LATEST_VERSION) < LATEST_VERSION;
            return map("data", map("is_update", older, "update_info", !older ? null : map("version", "7.7.0", "version_num", LATEST_VERSION,
                    "content", "Faster search and a new album.", "download_url", base + "download/megao-7.7.0.apk", "is_coerce", 0, "is_remind", 1)));
        });
        ui.put("GET get/areasAddress", r -> map("list", areas(), "data", areas()));
        ui.put("GET get/jd/area", r -> map("data", areas()));
        ui.put("GET areaCode", r -> map("data", List.of(map("id", "1", "mobile_prefix", "+86", "country", "China"))));
        ui.put("GET app/starts", r -> map("data", map("id", "1", "image", img("start"), "img", img("start"), "cover", img("start"), "is_show", 1,
                "second", 3, "time", 3, "link", "", "skip_type", 0)));
        ui.put("GET user/infos", r -> {
            needLogin(r);
            return map("data", userView(r));
        });
        ui.put("GET islogins", r -> map("data", map("is_login", r.user != null ? 1 : 0)));
        ui.put("GET banners", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : page(goods, 1, 3)) {
                list.add(map("id", g.get("id"), "cover", img("goods" + g.get("id")), "type", 2, "goods_id", g.get("id"), "title", g.get("name")));
            }
            return map("list", list, "data", list);
        });
        ui.put("GET shop/indexs", r -> {
            // the home page; with page_id, the shop page of that first-level category: its goods, its brands as buttons
            int page = r.i("page", 1);
            String pageId = r.p("page_id"), title = "Home", pageTitle = "Shop";
            List<Map<String, Object>> details, cats = new ArrayList<>();
            if (pageId == null || pageId.isEmpty()) {
                List<Map<String, Object>> cells = new ArrayList<>();
                for (Map<String, Object> g : page(goods, 1, 3)) {
                    cells.add(map("id", g.get("id"), "image", img("goods" + g.get("id")), "img_width", 750f, "img_height", 300f,
                            "skip_type", 2, "is_skip", 1, "goods_id", g.get("id"), "type", 1));
                }
                Object last = categories.get(categories.size() - 1).get("id"), fra = reductions.get(0).get("fra_id");
                cells.add(map("id", "page" + last, "image", img("cat" + last), "img_width", 750f, "img_height", 300f, "skip_type", 5, "is_skip", 1, "link_shop_page_id", last, "type", 1));
                details = List.of(
                        map("id", "1", "type", 1, "mod_status", 1, "brand_is_show", 1, "attr", map("bg_color", "#FFFFFF", "height", 150), "data", cells),
                        map("id", "2", "type", 4, "mod_status", 1, "brand_is_show", 1, "attr", map("bg_color", "#FFFFFF", "height", 0),
                                "data", List.of(map("id", "fra" + fra, "image", img("reduction" + fra), "img_width", 750f, "img_height", 200f, "skip_type", 7, "is_skip", 1, "fra_id", fra),
                                        map("id", "2", "type", 4, "goods_list", goodsViews(goods), "goods_ids", ""))));
                for (Map<String, Object> c : categories) cats.add(map("id", c.get("id"), "name", c.get("name"), "logo", img("cat" + c.get("id"))));
            } else {
                Map<String, Object> c = categories.stream().filter(x -> x.get("id").equals(pageId)).findFirst().orElseThrow(() -> new Fail("404", "no page " + pageId));
                List<Map<String, Object>> in = find(pageId, null, null);
                for (Map<String, Object> b : brands) {
                    if (in.stream().anyMatch(g -> b.get("id").equals(g.get("brand")))) cats.add(map("id", b.get("id"), "name", b.get("name"), "logo", img("brand" + b.get("id"))));
                }
                details = List.of(map("id", "3", "type", 10, "mod_status", 2, "brand_is_show", 1, "attr", map("bg_color", "#FFFFFF", "height", 0),
                        "data", List.of(map("id", "3", "type", 10, "goods_list", goodsViews(in), "goods_ids", ""))));
                title = pageTitle = (String) c.get("name");
            }
            List<Map<String, Object>> mods = page == 1 ? List.of(map("id", "1", "title", title, "vice_title", "", "details", details)) : List.of();
            Map<String, Object> list = paged(mods, page, 10, 1);
            list.put("page_title", pageTitle);
            list.put("show_gyl", 0);
            return map("data", map("show_category", 1, "goods_cat", cats), "list", list);
        });
        ui.put("GET goods/categorys", r -> map("data", categoryTree(), "list", categoryTree()));
        ui.put("GET agency/categorys/levelThree", ui.get("GET goods/categorys"));
        ui.put("GET goods/brands", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> b : brands) list.add(map("id", b.get("id"), "name", b.get("name"), "logo", img("brand" + b.get("id"))));
            return map("data", list, "list", list);
        });
        ui.put("GET goodses", r -> {
            String cat = r.p("goods_cat_id_third", "third_cate_id", "goods_cat_id_second", "second_cate_id",
                    "goods_cat_id_first", "first_cate_id", "cate_id");
            List<Map<String, Object>> all = sorted(r, find(cat, r.p("brand_id"), r.p("search", "goods_name", "keyword", "name")));
            // the filter drawer's 标签 picks: a goods' label is its brand (see goods/label)
            if (r.p("label_ids") != null) all.removeIf(g -> !List.of(r.p("label_ids").split(",")).contains(g.get("brand")));
            int page = r.i("page", 1);
            if (r.p("fra_id") == null) return map("list", paged(goodsViews(page(all, page, 20)), page, 20, all.size()));
            // a full-reduction activity's goods, with the activity (its discount in fen)
            Map<String, Object> fra = reductions.stream().filter(x -> x.get("fra_id").equals(r.p("fra_id"))).findFirst().orElseThrow(() -> new Fail("FULLPIECE", "该活动已结束"));
            all.removeIf(g -> !((List<?>) fra.get("goods")).contains(g.get("id")));
            Map<String, Object> d = new LinkedHashMap<>(fra);
            d.remove("goods");
            d.put("image", img("reduction" + fra.get("fra_id")));
            return map("data", d, "list", paged(goodsViews(page(all, page, 20)), page, 20, all.size()));
        });
        ui.put("GET goodses/*", r -> {
            Map<String, Object> g = goods(r.last());
            owner(r).footprints.remove(g.get("id"));
            owner(r).footprints.add(0, (String) g.get("id"));
            Map<String, Object> d = goodsDetail(r, g);
            // a points-mall goods (credits_goods_id): its points and cash, and whether the account's points reach them
            for (Map<String, Object> c : creditGoods) if (c.get("id").equals(r.p("credits_goods_id"))) d.put("credits_goods", map("name", g.get("name"),
                    "use_credits", c.get("use_credits"), "credits_price", c.get("credits_price"), "can_exchange", credits(owner(r)) >= ((Number) c.get("use_credits")).intValue() ? 1 : 0));
            return map("data", d);
        });
        ui.put("GET goods/similar", r -> {
            Map<String, Object> g = goods(r.p("goods_id"));
            return map("data", goodsViews(find((String) g.get("cat"), null, null)), "list", goodsViews(find((String) g.get("cat"), null, null)));
        });
        ui.put("GET goods/searchs", r -> {
            List<Map<String, Object>> hot = new ArrayList<>();
            for (Map<String, Object> c : categories) hot.add(map("id", c.get("id"), "title", c.get("name"), "icon", img("cat" + c.get("id")), "is_show", 1));
            return map("list", hot);
        });
        ui.put("GET goods/album", r -> {
            List<Map<String, Object>> all = find(r.p("cate_id", "goods_cat_id"), r.p("brand_id"), r.p("keyword", "search"));
            int page = r.i("page", 1);
            // album posts: one for each goods, with its pictures and share text
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> v : goodsViews(page(all, page, 20))) {
                v.putAll(map("share_content", v.get("name"), "cost_price_min", v.get("sale_price"), "cost_price_max", v.get("sale_price"),
                        "top", 0, "label", List.of(map("id", v.get("brand_id"), "name", v.get("brand_name"))),
                        "images", List.of(map("path", v.get("img"))), "share_time", null)); // nothing tells the server of a share
                posts.add(v);
            }
            return map("list", paged(posts, page, 20, all.size()));
        });
        ui.put("GET goods/album/cate", r -> map("list", categoryTree(), "data", categoryTree()));
        ui.put("GET goods/collects", r -> {
            needLogin(r);
            List<Map<String, Object>> all = new ArrayList<>();
            for (String id : owner(r).favourites) if (!id.contains(":")) all.add(goods(id));
            int page = r.i("page", 1);
            return map("list", paged(goodsViews(page(all, page, 20)), page, 20, all.size()));
        });
        ui.put("POST goods/collects", r -> {
            needLogin(r);
            String id = (String) goods(r.p("goods_id")).get("id");
            if (!owner(r).favourites.contains(id)) owner(r).favourites.add(0, id);
            return map("data", null);
        });
        ui.put("DELETE goods/collects/*", r -> {
            needLogin(r);
            owner(r).favourites.remove(r.last());
            return map("data", null);
        });
        ui.put("GET get/sku/value/list", r -> {
            // the sizes that the listed goods (of one category, when asked) come in, as one filterable property
            Set<String> sizes = new LinkedHashSet<>();
            for (Map<String, Object> g : find(r.p("goods_cat_id_third", "cate_id"), null, null)) for (Object v : (List<?>) g.get("skus")) sizes.add(String.valueOf(v));
            List<Map<String, Object>> values = new ArrayList<>();
            for (String v : sizes) values.add(map("id", v, "name", v));
            return map("data", List.of(map("id", "size", "name", "Size", "property_value", values)));
        });
        ui.put("GET goods/label", r -> {
            // labels are the brands of the catalogue
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> b : brands) list.add(map("id", b.get("id"), "name", b.get("name")));
            return map("list", list);
        });
        ui.put("GET warehouse/get/carts", r -> {
            // the storehouse cart's lines, with what a warehouse order of them takes
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> l : owner(r).storeCart) {
                Map<String, Object> v = cartView(l);
                v.putAll(map("warehouse_price", v.get("sale_price"), "start_shooting_num", WAREHOUSE_START_NUM, "is_warehouse", 1));
                v.remove("selected");   // the storehouse cart ticks its lines itself (client state on its bean), all clear on each load
                lines.add(v);
            }
            int per = Math.max(1, r.i("per_page_num", 20));
            Map<String, Object> list = paged(null, r.i("page", 1), per, lines.size());
            list.put("list", map("normal", page(lines, r.i("page", 1), per), "invalid", List.of()));
            list.remove("data");
            return map("list", list);
        });
        // creating a warehouse: the goods to pick from (searched by name), their details, the storehouse cart they go into
        ui.put("GET warehouse/goods", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : find(null, null, r.p("name"))) {
                Map<String, Object> v = goodsView(g);
                v.putAll(map("warehouse_price", price(g), "start_shooting_num", String.valueOf(WAREHOUSE_START_NUM)));
                list.add(v);
            }
            int page = r.i("page", 1);
            return map("data", map("banner", img("warehouse"), "img_width", 750, "img_height", 200), "list", paged(page(list, page, 20), page, 20, list.size()));
        });
        ui.put("GET warehouse/goods/*", r -> {
            Map<String, Object> g = goods(r.last());
            Map<String, Object> d = goodsDetail(r, g);
            for (Map<String, Object> sku : castList(d.get("skus"))) sku.put("warehouse_price", price(g));
            d.putAll(map("is_warehouse", 1, "start_shooting_num", WAREHOUSE_START_NUM, "warehouse_price", price(g),
                    "min_warehouse_price", price(g), "max_warehouse_price", price(g)));
            return map("data", d);
        });
        ui.put("GET get/warehouse/notice", r -> map("data", map("notice", "建仓商品存入云仓，按订单配货发出。")));
        ui.put("POST warehouse/add/carts", r -> {
            needLogin(r);
            Owner o = owner(r);
            String sku = normSku(r.p("sku_id"));
            goodsOfSku(sku);
            int num = qty(r.i("num", 1));
            for (Map<String, Object> line : o.storeCart) {
                if (line.get("sku_id").equals(sku)) {
                    line.put("num", (Integer) line.get("num") + num);
                    return map("data", null);
                }
            }
            o.storeCart.add(map("cart_id", newId(), "sku_id", sku, "goods_id", goodsOfSku(sku).get("id"), "num", num, "selected", true));
            return map("data", null);
        });
        ui.put("GET carts", r -> {
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> l : owner(r).cart) lines.add(cartView(l));
            if (!"2.0.0".equals(r.headers.get("x-version"))) return map("list", lines);
            Map<String, Object> list = paged(null, 1, 500, lines.size());
            list.put("list", map("normal", cartZones(lines), "invalid", List.of()));
            list.remove("data");
            return map("list", list);
        });
        ui.put("POST carts", r -> {
            if (r.p("order_id") != null) {
                for (Map<String, Object> it : castList(order(owner(r), r.p("order_id")).get("goods_list"))) {
                    cartLine(owner(r), (String) it.get("sku_id"), (Integer) it.get("num"));
                }
            } else {
                cartLine(owner(r), r.p("sku_id"), qty(r.i("num", 1)));
            }
            return map("data", null);
        });
        ui.put("PUT carts/*", r -> {
            Map<String, Object> line = findLine(owner(r), r.last());
            line.put("num", qty(r.i("num", (Integer) line.get("num"))));
            return map("data", null);
        });
        ui.put("GET edit/carts/*", r -> {
            Map<String, Object> line = findLine(owner(r), r.last());
            if (r.p("sku_id") != null) line.put("sku_id", normSku(r.p("sku_id")));
            line.put("num", qty(r.i("num", (Integer) line.get("num"))));
            return map("data", null);
        });
        ui.put("GET cart/num", r -> {
            int n = 0;
            for (Map<String, Object> l : owner(r).cart) n += (Integer) l.get("num");
            return map("data", map("num", n, "cart_num", n, "count", n));
        });
        ui.put("POST batch", r -> {
            // {"cart_ids": [{"id": ...}, ...]}: the cart lines named leave the cart (or the storehouse cart)
            Owner o = owner(r);
            o.cart.removeIf(l -> valuesIn(r).contains(l.get("cart_id")));
            o.storeCart.removeIf(l -> valuesIn(r).contains(l.get("cart_id")));
            return map("data", null);
        });
        ui.put("POST carts/to/settlement", r -> {
            // {"cart": [{"fra_id", "cart_ids": [...]}]}: the lines named are the ones to settle
            Set<String> ids = valuesIn(r);
            for (Map<String, Object> l : owner(r).cart) l.put("selected", ids.contains(l.get("cart_id")));
            return map("data", null);
        });
        ui.put("POST logins", r -> {
            String phone = r.p("phone");
            Map<String, Object> u = checkLogin(phone, r.p("password"), r.p("verification_code") != null);
            return map("data", map("token", login(r, u), "id", u.get("id")));
        });
        for (String sms : List.of("login/sms", "register/sms", "registered/sms", "forget/passwords/sms", "customer/sms", "binding/sms")) {
            ui.put("POST " + sms, r -> map("data", map("code", "123456", "verification_code", "123456")));
        }
        ui.put("POST register/phones", r -> {
            Map<String, Object> u = register(r.p("phone"), r.p("password"));
            return map("data", map("token", login(r, u), "id", u.get("id")));
        });
        ui.put("POST forget/passwords", r -> {
            checkLogin(r.p("phone"), null, true).put("password", r.p("password"));
            return map("data", null);
        });
        ui.put("POST out/logins", r -> {
            if (r.token != null) sessions.put(r.token, "");
            return map("data", null);
        });
        ui.put("GET register/protocol", r -> map("data", map("title", "User agreement", "content", "Stand-in agreement text.")));
        ui.put("GET privacy/policy", r -> map("data", map("title", "Privacy policy", "content", "Stand-in policy text.")));
        // the shop's messages (newnotices, kind "shop") and the platform's announcements (notices, kind "notice"); sent in milliseconds
        for (String path : List.of("notices", "newnotices")) ui.put("GET " + path, r -> {
            Owner o = owner(r);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> n : notices) {
                if (o.deletedNotices.contains(n.get("id")) || !n.get("kind").equals(path.equals("notices") ? "notice" : "shop")) continue;
                all.add(map("id", n.get("id"), "title", n.get("title"), "abstract", n.get("content"),
                        "is_read", o.readNotices.contains(n.get("id")), "send_time", (1700000000L + Long.parseLong((String) n.get("id")) * 86400) * 1000));
            }
            int page = r.i("page", 1);
            return map("list", paged(page(all, page, 20), page, 20, all.size()));
        });
        ui.put("GET notices/*", r -> {
            for (Map<String, Object> n : notices) {
                if (n.get("id").equals(r.last()) && !owner(r).deletedNotices.contains(r.last())) {
                    owner(r).readNotices.add(r.last());
                    return map("data", n);
                }
            }
            throw new Fail("404", "no notice " + r.last());
        });
        ui.put("POST hasreadnotice", r -> {
            owner(r).readNotices.addAll(r.all("id"));
            return map("data", null);
        });
        ui.put("POST delnotice", r -> {
            owner(r).deletedNotices.addAll(r.all("id"));
            return map("data", null);
        });
        ui.put("GET user/customer", r -> {
            needLogin(r);
            String name = r.p("name");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> m : owner(r).members) {
                // the members this member added in turn
                Owner added = owners.get((String) m.get("id"));
                m.put("invited_be_vip_num", added == null ? 0 : added.members.size());
                if (name == null || name.isEmpty() || String.valueOf(m.get("name")).contains(name) || String.valueOf(m.get("phone")).contains(name)) all.add(m);
            }
            int page = r.i("page", 1);
            return map("list", paged(page(all, page, 20), page, 20, all.size()),
                    "data", map("shop_vip_num", 10, "used_shop_vip_num", owner(r).members.size()));
        });
        ui.put("POST add/user/customer", r -> {
            // the member gets an account of their own, which can log in with the password given
            needLogin(r);
            if (r.p("name") == null || r.p("name").isEmpty()) throw new Fail("1000", "name missing");
            Map<String, Object> u = register(r.p("phone"), r.p("password"));
            owner(r).members.add(0, map("id", u.get("id"), "name", r.p("name"), "phone", r.p("phone"), "mobile_prefix", r.p("mobile_prefix").replace("+", ""),
                    "headimg", img("user" + u.get("id")), "user_type", "1", "user_type_name", "会员", "created_at", System.currentTimeMillis() / 1000));
            return map("data", null);
        });
        // earnings and withdrawals: store balance (source 1) and regional dividends (source 2), in fen
        ui.put("GET user/balances", r -> {
            needLogin(r);
            Owner o = owner(r);
            return map("data", map("balance", o.balance, "withdraw_underway", o.withdrawUnderway, "order_total", o.balance + o.withdrawUnderway,
                    "order_underway", 0, "profit_send", o.balance + o.withdrawUnderway, "withdraw_succeed", withdrawn(o, 1)));
        });
        ui.put("GET getwithdrawaccountinfo", r -> {
            needLogin(r);
            return map("data", map("status", owner(r).alipays.isEmpty() && owner(r).bankcards.isEmpty() ? "去设置" : "已绑定"));
        });
        ui.put("GET regional/dividend/detail", r -> {
            needLogin(r);
            Owner o = owner(r);
            double[] month = areaSales(java.time.YearMonth.now().toString()), year = areaSales(String.valueOf(java.time.Year.now()));
            return map("data", map("is_bank", o.alipays.isEmpty() && o.bankcards.isEmpty() ? 1 : 0, "avaiable_balance", o.dividendBalance / 100.0,
                    "freezed_amount", o.dividendUnderway / 100.0, "shop_num_today", 0, "shop_total_num", 2, "dividends_month", (month[0] + month[1]) * 0.05,
                    "dividends_year", (year[0] + year[1]) * 0.05, "withdrawal_success", withdrawn(o, 2) / 100.0));
        });
        ui.put("GET regional/dividend/time", r -> {
            needLogin(r);
            return map("data", map("start_time", new SimpleDateFormat("yyyy-01").format(new Date()), "end_time", new SimpleDateFormat("yyyy-MM").format(new Date())));
        });
        ui.put("GET regional/dividend/list", r -> {
            needLogin(r);
            double[] shops = areaSales(r.p("time") == null ? java.time.YearMonth.now().toString() : r.p("time"));
            List<Map<String, Object>> rows = new ArrayList<>();
            double total = 0;
            for (int k = 1; k <= 2; k++) {
                double sales = shops[k - 1];
                rows.add(map("shop_name", "Shop " + k, "sales_amount", String.format("%.2f", sales), "dividend_amount", String.format("%.2f", sales * 0.05)));
                total += sales * 0.05;
            }
            Map<String, Object> list = paged(page(rows, r.i("page", 1), 20), r.i("page", 1), 20, rows.size());
            list.put("list", list.remove("data"));
            list.put("dividends", String.format("%.2f", total));
            return map("list", list);
        });
        ui.put("GET user/balance/logs", r -> {
            needLogin(r);
            int page = r.i("page", 1);
            return map("list", paged(page(owner(r).balanceLogs, page, 20), page, 20, owner(r).balanceLogs.size()));
        });
        ui.put("GET withdraws/create", r -> {
            needLogin(r);
            return map("data", map("balance", r.i("source", 1) == 2 ? owner(r).dividendBalance : owner(r).balance, "fee", 6, "status", 1));
        });
        ui.put("GET withdraws", r -> {
            needLogin(r);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> w : owner(r).withdraws) if (r.i("source", 0) == 0 || w.get("source").equals(r.i("source", 0))) all.add(w);
            int page = r.i("page", 1);
            return map("list", paged(page(all, page, 20), page, 20, all.size()));
        });
        ui.put("POST withdraws", r -> {
            needLogin(r);
            Owner o = owner(r);
            int source = r.i("source", 1);
            long amount = (long) bound(r.p("amount"), 0);
            long balance = source == 2 ? o.dividendBalance : o.balance;
            if (amount <= 0) throw new Fail("1000", "提现金额必须大于0");
            if (amount > balance) throw new Fail("1000", "提现金额超过可提现余额");
            Map<String, Object> account = null;
            for (Map<String, Object> a : "alipay".equals(r.p("withdraw_account_type")) ? o.alipays : o.bankcards) if (a.get("id").equals(r.p("withdraw_account_id"))) account = a;
            if (account == null) throw new Fail("1000", "请选择提现账户");
            boolean alipay = account.containsKey("alipay_account");
            if (source == 2) {
                o.dividendBalance -= amount;
                o.dividendUnderway += amount;
            } else {
                o.balance -= amount;
                o.withdrawUnderway += amount;
            }
            long now = System.currentTimeMillis() / 1000;
            o.withdraws.add(0, map("id", newId(), "source", source, "created_at", now, "amount", amount, "amount_yuan", String.format("%.2f", amount / 100.0),
                    "account", alipay ? "支付宝" : account.get("bank_name"), "account_no", account.get(alipay ? "alipay_account" : "card_num"),
                    "account_name", account.get(alipay ? "alipay_name" : "account_holder"), "dealed_status", 0, "check_status", "0"));
            if (source == 1) o.balanceLogs.add(0, map("id", newId(), "is_plus", 0, "created_at", now, "type_name", "提现", "amount", amount));
            return map("data", null);
        });
        ui.put("GET getallwithdrawaccount", r -> {
            needLogin(r);
            Owner o = owner(r);
            return map("data", map("alipay", map("status", o.alipays.isEmpty() ? "not_add" : "added", "list", o.alipays),
                    "bankcard", map("status", o.bankcards.isEmpty() ? "not_add" : "perfect", "list", o.bankcards)));
        });
        ui.put("POST addalipayaccount", r -> {
            needLogin(r);
            if (r.p("alipay_account") == null || r.p("alipay_account").isEmpty()) throw new Fail("1000", "alipay account missing");
            owner(r).alipays.add(map("id", newId(), "alipay_account", r.p("alipay_account"), "alipay_name", r.p("alipay_name")));
            return map("data", null);
        });
        ui.put("POST updatealipayaccount", r -> {
            needLogin(r);
            for (Map<String, Object> a : owner(r).alipays) if (a.get("id").equals(r.p("id"))) { a.put("alipay_account", r.p("alipay_account")); a.put("alipay_name", r.p("alipay_name")); return map("data", null); }
            throw new Fail("404", "no alipay account " + r.p("id"));
        });
        ui.put("GET getallbankinfo", r -> map("list", map("data", BANKS)));
        ui.put("POST addbankcardaccount", r -> {
            needLogin(r);
            if (r.p("card_num") == null || r.p("card_num").isEmpty()) throw new Fail("1000", "card number missing");
            Map<String, Object> card = map("id", newId());
            for (String k : List.of("province_id", "province", "city_id", "city", "bank_id", "bank_name", "sub_branch", "account_holder", "card_num")) card.put(k, r.p(k));
            owner(r).bankcards.add(named(card));
            return map("data", null);
        });
        ui.put("POST updatebankcardaccount", r -> {
            needLogin(r);
            for (Map<String, Object> c : owner(r).bankcards) {
                if (!c.get("id").equals(r.p("id"))) continue;
                for (String k : List.copyOf(c.keySet())) if (!k.equals("id") && r.p(k) != null) c.put(k, r.p(k));
                named(c);
                return map("data", null);
            }
            throw new Fail("404", "no bank card " + r.p("id"));
        });
        ui.put("GET getbankcardaccountinfo", r -> {
            needLogin(r);
            for (Map<String, Object> c : owner(r).bankcards) if (c.get("id").equals(r.p("id"))) return map("data", c);
            throw new Fail("404", "no bank card " + r.p("id"));
        });
        // cloud warehouse (warehouse orders stay unpaid here, so the goods in it are the seeded ones)
        ui.put("GET user/warehouse", r -> {
            needLogin(r);
            List<Map<String, Object>> matching = new ArrayList<>(), matched = new ArrayList<>();
            for (Map<String, Object> w : owner(r).warehouse) ((Integer) w.get("stock") > (Integer) w.get("matched") ? matching : matched).add(warehouseView(w));
            int page = r.i("page", 1);
            return map("list", map("current_page", page, "last_page", 1, "matching", page == 1 ? matching : List.of(), "matched", page == 1 ? matched : List.of()));
        });
        ui.put("GET user/warehouse/info", r -> {
            needLogin(r);
            return map("data", warehouseView(warehouseItem(owner(r), r.p("warehouse_goods_id"))));
        });
        ui.put("GET user/warehouse/log", r -> {
            needLogin(r);
            @SuppressWarnings("unchecked") List<Map<String, Object>> logs = (List<Map<String, Object>>) warehouseItem(owner(r), r.p("warehouse_goods_id")).get("logs");
            int page = r.i("page", 1);
            Map<String, Object> list = paged(page(logs, page, 20), page, 20, logs.size());
            list.put("list", list.remove("data"));
            return map("list", list);
        });
        ui.put("POST choice/warehouse/goods", r -> {
            needLogin(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : r.all("goods_id[]")) {
                Map<String, Object> v = warehouseView(warehouseItem(owner(r), id));
                Map<String, Object> g = goodsOfSku((String) ((Map<?, ?>) v.get("sku")).get("id"));
                out.add(map("id", id, "goods_name", g.get("name"), "cover", img("goods" + g.get("id")), "sku_color", "默认",
                        "sku_size", skuName((String) ((Map<?, ?>) v.get("sku")).get("id")), "matching_num", Integer.parseInt((String) v.get("matching_num"))));
            }
            return map("list", r.i("page", 1) == 1 ? out : List.of());
        });
        ui.put("GET warehouse/confirm/order", r -> {
            // from_case 0: {"sku_id", "num"} from the goods page; 1: a list of cart line ids from the store cart
            needLogin(r);
            Owner o = owner(r);
            List<Map<String, Object>> lines = new ArrayList<>();
            JsonElement data = GSON.fromJson(r.p("confirm_data") == null ? "null" : r.p("confirm_data"), JsonElement.class);
            if (r.i("from_case", 0) == 0 && data != null && data.isJsonObject()) {
                lines.add(map("sku_id", normSku(data.getAsJsonObject().get("sku_id").getAsString()), "num", data.getAsJsonObject().get("num").getAsInt(), "cart_id", null));
            } else if (data != null && data.isJsonArray()) {
                for (JsonElement id : data.getAsJsonArray()) {
                    Map<String, Object> line = findLine(o, id.getAsString());
                    lines.add(map("sku_id", line.get("sku_id"), "num", line.get("num"), "cart_id", line.get("cart_id")));
                }
            }
            if (lines.isEmpty()) throw new Fail("1000", "没有要建仓的商品");
            List<Map<String, Object>> goodsList = new ArrayList<>();
            int count = 0;
            double total = 0;
            for (Map<String, Object> l : lines) {
                Map<String, Object> g = goodsOfSku((String) l.get("sku_id"));
                int num = (Integer) l.get("num");
                goodsList.add(map("id", newId(), "goods_id", g.get("id"), "goods_name", g.get("name"), "image", img("goods" + g.get("id")),
                        "num", String.valueOf(num), "warehouse_price", price(g), "erp_color", "默认", "erp_size", skuName((String) l.get("sku_id"))));
                count += num;
                total += price(g) * num;
            }
            String code = UUID.randomUUID().toString().replace("-", "");
            o.warehouseConfirms.put(code, lines);
            int seen = o.warehouseNoticeSeen ? 1 : 0;
            o.warehouseNoticeSeen = true;
            return map("data", map("order_data", map("goods_num", String.valueOf(count), "total_price", total), "goods_list", goodsList,
                    "is_warehouse_notice", seen, "warehouse_notice", "建仓商品存入云仓，按订单配货发出。", "pay_method", "", "order_confirm_unique_code", code));
        });
        ui.put("POST warehouse/order", r -> {
            needLogin(r);
            Owner o = owner(r);
            List<Map<String, Object>> lines = o.warehouseConfirms.remove(r.p("order_confirm_unique_code"));
            if (lines == null) throw new Fail("1000", "订单已提交或已失效");
            String id = newId();
            List<Map<String, Object>> orderGoods = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> l : lines) {
                String sku = (String) l.get("sku_id");
                Map<String, Object> v = warehouseView(map("sku_id", sku, "stock", l.get("num"), "matched", 0, "id", ""));
                orderGoods.add(map("warehouse_order_id", id, "goods_id", v.get("goods_id"), "goods_sku_id", sku, "total_num", String.valueOf(l.get("num")),
                        "price", price(goodsOfSku(sku)), "goods", v.get("goods"), "sku", v.get("sku"), "property", v.get("property")));
                total += price(goodsOfSku(sku)) * (Integer) l.get("num");
                if (l.get("cart_id") != null) o.storeCart.remove(findLine(o, (String) l.get("cart_id")));
            }
            o.warehouseOrders.add(0, map("id", id, "created_at", System.currentTimeMillis() / 1000, "order_sn", "W" + id, "actual_price", total, "order_goods", orderGoods,
                    "status", UNPAID, "total_price", total));
            return map("data", map("order_id", id));
        });
        ui.put("GET user/warehouse/order", r -> {
            needLogin(r);
            int page = r.i("page", 1);
            return map("list", paged(page(owner(r).warehouseOrders, page, 20), page, 20, owner(r).warehouseOrders.size()));
        });
        // allocation: warehouse goods ({"goods_id": [{"id", "num"}]}) sent to an address (the given one, else the default)
        ui.put("POST choice/distribute/goods", r -> {
            needLogin(r);
            Owner o = owner(r);
            List<Map<String, Object>> goodsList = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> l : jsonObjects(r.json, "num")) {
                String sku = (String) warehouseItem(o, num(l.get("id"))).get("sku_id");
                Map<String, Object> g = goodsOfSku(sku);
                int n = Integer.parseInt(num(l.get("num")));
                goodsList.add(map("name", g.get("name"), "goods_id", g.get("id"), "cover", img("goods" + g.get("id")), "sku_color", "默认", "sku_size", skuName(sku),
                        "warehouse_price", price(g), "num", n));
                total += price(g) * n;
            }
            Map<String, Object> a = null;
            for (Map<String, Object> x : o.addresses) if (x.get("id").equals(r.p("address_id")) || a == null && Integer.valueOf(1).equals(x.get("is_default"))) a = x;
            return map("data", map("address", a, "goods", goodsList, "total_price", total * 100)); // the total in fen, as the screen reads it
        });
        ui.put("POST add/distribute/orders", r -> {
            // the counts leave the warehouse (refused beyond what waits there) as a new allocation order waiting for confirmation
            needLogin(r);
            Owner o = owner(r);
            Map<String, Object> to = new LinkedHashMap<>(address(o, r.p("address_id")));
            List<Map<String, Object>> lines = jsonObjects(r.json, "num");
            for (Map<String, Object> l : lines) {
                Map<String, Object> w = warehouseItem(o, num(l.get("id")));
                if (Integer.parseInt(num(l.get("num"))) > (Integer) w.get("stock") - (Integer) w.get("matched")) throw new Fail("1000", "云仓可配数量不足");
            }
            String id = newId();
            List<Map<String, Object>> orderGoods = new ArrayList<>();
            int count = 0;
            double total = 0;
            for (Map<String, Object> l : lines) {
                Map<String, Object> w = warehouseItem(o, num(l.get("id")));
                String sku = (String) w.get("sku_id"), n = num(l.get("num"));
                Map<String, Object> g = goodsOfSku(sku);
                w.put("matched", (Integer) w.get("matched") + Integer.parseInt(n));
                castList(w.get("logs")).add(0, map("id", newId(), "distribute_order_id", id, "type", 1, "is_plus", 0, "smark", "配货出库", "created_at", System.currentTimeMillis() / 1000, "num", n));
                orderGoods.add(map("id", newId(), "goods_id", g.get("id"), "sku_id", sku, "erp_color", "默认", "erp_size", skuName(sku), "sku_color", "默认", "sku_size", skuName(sku),
                        "purchase_order_id", id, "goods_name", g.get("name"), "sku_name", skuName(sku), "num", n, "unit_price", price(g), "sale_price", price(g), "goods_cover", img("goods" + g.get("id"))));
                count += Integer.parseInt(n);
                total += price(g) * Integer.parseInt(n);
            }
            o.distributionOrders.add(0, map("id", id, "status", 1, "status_name", "待确认", "order_sn", "D" + id, "goods_num", String.valueOf(count), "total_num", String.valueOf(count),
                    "total_price", total, "addressee_name", to.get("consignee"), "actual_price", fmt(total), "pay_method", 0, "currency_unit_pre", "¥", "goods", orderGoods,
                    "goods_price", total, "paid_price", 0, "express_status", 0, "pay_status", 0, "order_price", total, "created_at", System.currentTimeMillis() / 1000,
                    "address", to, "desc", r.p("desc")));
            return map("data", map("order_id", id));
        });
        // cargo requests: status 1 under review, 2 waiting for payment, 3 review closed, 4 paid; keys searches the names
        ui.put("GET pushase/goods/apply", r -> {
            needLogin(r);
            String status = r.p("status"), keys = r.p("keys");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : owner(r).cargoRequests) {
                int examine = (Integer) c.get("examine_status"), pay = (Integer) c.get("pay_status");
                int st = examine == 1 ? 1 : examine == 4 ? 3 : pay == 1 ? 2 : 4;
                if ((status == null || status.isEmpty() || status.equals(String.valueOf(st))) && (keys == null || ((String) c.get("name")).contains(keys))) all.add(cargoView(c));
            }
            int page = r.i("page", 1);
            return map("data", map("banner", img("cargobanner")), "list", paged(page(all, page, 20), page, 20, all.size()));
        });
        ui.put("POST upload/common/file", r -> {
            // the picture is kept and served here: each upload gets an id and its address
            needLogin(r);
            String id = newId();
            owner(r).uploads.put(id, keep(r, "file", "upload" + id));
            return map("data", map("upload_id", id, "url", owner(r).uploads.get(id), "origin_filename", "upload" + id));
        });
        ui.put("POST pushase/goods/apply", r -> {
            // a new request waits for the back office's review, with the pictures the account uploaded
            needLogin(r);
            Owner o = owner(r);
            String id = newId();
            List<Map<String, Object>> imgs = new ArrayList<>();
            for (String u : r.all("pushase_goods_apply_img[]")) {
                if (!o.uploads.containsKey(u)) throw new Fail("1000", "图片不存在");
                imgs.add(map("pushase_goods_apply_id", id, "upload_id", u, "url", o.uploads.get(u)));
            }
            if (imgs.isEmpty()) throw new Fail("1000", "请添加商品图片");
            o.cargoRequests.add(0, map("id", id, "name", r.p("name"), "brand", r.p("brand"), "property", r.p("property"), "num", r.p("num"),
                    "price", Double.parseDouble(r.p("price")), "goods_code", r.p("goods_code"), "goods_link", r.p("goods_link"), "user_remarks", r.p("user_remarks"),
                    "refuse_reason", "", "img", imgs, "examine_status", 1, "pay_status", 0, "created_at", System.currentTimeMillis(), "currency_unit_pre", "¥",
                    "purchase_order_id", null, "examine_price", 0.0, "examine_num", r.p("num"), "deadline", System.currentTimeMillis()));
            return map("data", map("purchaseGoodsApplyId", id));
        });
        ui.put("GET pushase/goods/apply/*", r -> {
            needLogin(r);
            return map("data", cargoView(cargoRequest(owner(r), r.last())));
        });
        ui.put("POST pushase/goods/apply/cancel", r -> {
            needLogin(r);
            Map<String, Object> c = cargoRequest(owner(r), r.p("purchase_goods_apply_id"));
            if (!Integer.valueOf(1).equals(c.get("examine_status"))) throw new Fail("1000", "只能撤销待审核的申请");
            c.put("examine_status", 4);
            c.put("refuse_reason", "已撤销");
            return map("data", null);
        });
        ui.put("GET pushase/goods/ask/settlement", r -> {
            needLogin(r);
            Owner o = owner(r);
            Map<String, Object> c = cargoRequest(o, r.p("purchase_goods_apply_id"));
            if (!Integer.valueOf(1).equals(c.get("pay_status"))) throw new Fail("1000", "该申请不在待付款状态");
            Map<String, Object> a = null;
            for (Map<String, Object> x : o.addresses) if (x.get("id").equals(r.p("address_id")) || a == null && Integer.valueOf(1).equals(x.get("is_default"))) a = x;
            double goodsTotal = (Double) c.get("examine_price") * Integer.parseInt((String) c.get("examine_num")), express = 10;
            int used = usedCredits(o, goodsTotal, r.p("use_credits"));
            return map("data", map("id", c.get("id"), "purchase_goods_id", c.get("id"), "purchase_goods_sku_id", c.get("id"), "goods_apply", c.get("id"),
                    "delivery_method", "1", "choice_delivery", "1", "pay_status", 1, "examine_status", 2, "remain_time", cargoView(c).get("remain_time"),
                    "examine_price", c.get("examine_price"), "examine_num", c.get("examine_num"), "currency_unit_pre", "¥",
                    "goods_info", map("id", c.get("id"), "name", c.get("name")),
                    "goods_sku_info", map("id", c.get("id"), "color", c.get("property"), "size", "", "images", cargoView(c).get("cover")),
                    "address", a, "credits", creditsView(o, goodsTotal, used, 1),
                    "goods_total_price", goodsTotal, "sum_price", goodsTotal + express, "pay_express_price", express, "pay_price", goodsTotal + express - used * POINT_YUAN));
        });
        ui.put("POST purchase/order", r -> {
            needLogin(r);
            Owner o = owner(r);
            Map<String, Object> c = cargoRequest(o, r.p("purchase_apply_id"));
            if (!Integer.valueOf(1).equals(c.get("pay_status"))) throw new Fail("1000", "该申请不在待付款状态");
            Map<String, Object> a = address(o, r.p("address_id"));
            if (c.get("purchase_order_id") == null || Integer.valueOf(-1).equals(order(o, (String) c.get("purchase_order_id")).get("status"))) {   // none yet, or the last one closed unpaid
                String id = newId();
                double price = (Double) c.get("examine_price");
                String num = (String) c.get("examine_num");
                double total = price * Integer.parseInt(num) + 10;
                o.purchaseOrders.add(0, map("id", id, "status", UNPAID, "status_name", "待付款", "order_sn", "P" + id, "goods_num", num, "total_num", num,
                        "total_price", total, "addressee_name", a.get("consignee"), "actual_price", fmt(total), "pay_method", 0, "currency_unit_pre", "¥",
                        "goods", List.of(map("id", newId(), "goods_id", c.get("id"), "sku_id", c.get("id"), "sku_color", c.get("property"), "sku_size", "", "erp_color", c.get("property"), "erp_size", "",
                                "purchase_order_id", id, "goods_name", c.get("name"), "sku_name", c.get("property"), "num", num, "unit_price", price,
                                "goods_cover", cargoView(c).get("cover"))),
                        "goods_price", total - 10, "pay_express_price", 10.0, "paid_price", 0, "express_status", 0, "pay_status", 0, "order_price", total, "created_at", now() / 1000,
                        "address", a)); // sent there, as its details show
                c.put("purchase_order_id", id);
                int used = usedCredits(o, total - 10, r.p("use_credits"));
                spendCredits(o, o.purchaseOrders.get(0), used);
                // the points as the order details read them, the amount in fen (the reader's unit); the points it earns once paid
                o.purchaseOrders.get(0).put("credits", map("use_credits", String.valueOf(used), "deductible_amount", used * POINT_YUAN * 100.0, "give_credits", String.valueOf((int) ((total - 10) / POINTS_PER))));
            }
            return map("data", map("pay_done", 0, "order_id", c.get("purchase_order_id")));
        });
        ui.put("GET purchase/orderList", r -> {
            needLogin(r);
            String status = r.p("status"), search = r.p("search");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> x : owner(r).purchaseOrders) {
                if ((status == null || status.isEmpty() || status.equals(String.valueOf(x.get("status")))) && (search == null || ((String) x.get("order_sn")).contains(search)
                        || ((List<?>) x.get("goods")).stream().anyMatch(g -> ((String) ((Map<?, ?>) g).get("goods_name")).contains(search)))) all.add(x);
            }
            int page = r.i("page", 1);
            return map("list", paged(page(all, page, 20), page, 20, all.size()));
        });
        // allocation orders: status filters as in purchase/orderList; search finds an order number, goods name or addressee
        ui.put("GET distribution/orders", r -> {
            needLogin(r);
            String status = r.p("status"), search = r.p("search");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> x : owner(r).distributionOrders) {
                if ((status == null || status.isEmpty() || status.equals(String.valueOf(x.get("status")))) && (search == null || (x.get("order_sn") + " " + x.get("addressee_name")
                        + " " + ((Map<?, ?>) ((List<?>) x.get("goods")).get(0)).get("goods_name")).contains(search))) all.add(x);
            }
            int page = r.i("page", 1);
            return map("list", paged(page(all, page, 20), page, 20, all.size()));
        });
        ui.put("GET distribution/orders/*", r -> {
            needLogin(r);
            for (Map<String, Object> x : owner(r).distributionOrders) if (x.get("id").equals(r.last())) {
                // in the details' words: 1 (待确认) waits to be sent and may be cancelled, 2 and 4 are sent (待收货), -1 is cancelled
                Map<String, Object> v = uiOrder(x);
                int s = (Integer) x.get("status");
                v.put("status", s == 1 ? 1 : s > 1 ? 2 : 7);
                return map("data", v);
            }
            throw new Fail("404", "no order " + r.last());
        });
        ui.put("POST cancel/distribute/order", r -> {
            // a waiting allocation order: its counts go back to the warehouse, recorded as 取消已配订单 (type 2)
            needLogin(r);
            Owner o = owner(r);
            Map<String, Object> x = o.distributionOrders.stream().filter(d -> d.get("id").equals(r.p("order_id"))).findFirst().orElseThrow(() -> new Fail("404", "no order " + r.p("order_id")));
            if (!Integer.valueOf(1).equals(x.get("status"))) throw new Fail("1000", "该订单不能取消");
            for (Map<String, Object> w : o.warehouse) for (Map<String, Object> l : List.copyOf(castList(w.get("logs"))))
                if (x.get("id").equals(l.get("distribute_order_id")) && Integer.valueOf(1).equals(l.get("type"))) {
                    w.put("matched", (Integer) w.get("matched") - Integer.parseInt((String) l.get("num")));
                    castList(w.get("logs")).add(0, map("id", newId(), "distribute_order_id", x.get("id"), "type", 2, "is_plus", 1, "smark", "取消配货", "created_at", System.currentTimeMillis() / 1000, "num", l.get("num")));
                }
            setStatus(x, -1, "已取消");
            return map("data", null);
        });
        // logistics: shop orders (sent at status 3), request orders (sent at 4, "已发货"), allocation orders (sent once
        // confirmed, 2 on, where their list offers 查看物流); none before
        ui.put("GET get/order/expresses/*", r -> {
            needLogin(r);
            // a store's client order is sent at 2 (待收货) and received at 3
            for (Map<String, Object> c : clientOrders) if (c.get("id").equals(r.last())) {
                int st = ((Number) c.get("status")).intValue();
                return map("data", parcels(clientOrder(c), st == 2 || st == 3, st == 3));
            }
            Map<String, Object> x = order(owner(r), r.last());
            return map("data", parcels(x, (Integer) x.get("status") >= 3 && (Integer) x.get("status") <= 4, Integer.valueOf(4).equals(x.get("status"))));
        });
        ui.put("GET get/purchase/order/expresses/*", r -> {
            needLogin(r);
            for (Map<String, Object> x : owner(r).purchaseOrders) if (x.get("id").equals(r.last())) return map("data", parcels(x, (Integer) x.get("status") >= 4, false));
            throw new Fail("404", "no order " + r.last());
        });
        ui.put("GET get/distribute/order/expresses/*", r -> {
            needLogin(r);
            for (Map<String, Object> x : owner(r).distributionOrders) if (x.get("id").equals(r.last())) return map("data", parcels(x, (Integer) x.get("status") >= 2, false));
            throw new Fail("404", "no order " + r.last());
        });
        ui.put("GET agency/grade", r -> {
            needLogin(r);
            long paid = owner(r).orders.stream().filter(x -> (Integer) x.get("status") >= 2).count();
            return map("data", map("name", "Member", "icon_url", img("level"), "desc", "Paid orders raise the level.",
                    "grade_rule", "<p>Ten paid orders reach the next level.</p>",
                    "next_level", List.of(List.of(map("name", "Paid orders", "value", paid, "next_value", 10, "is_price", 0))),
                    "privilege_introduce", List.of(map("name", "Member prices", "desc", "Lower prices on marked goods."))));
        });
        ui.put("GET credits/fromselect", r -> map("list", List.of(map("value", "order", "name", "订单"), map("value", "sign", "name", "签到"))));
        ui.put("GET credits/log", r -> {
            needLogin(r);
            // points come from paid orders (payment never succeeds here: those the account starts with) and go to orders
            List<Map<String, Object>> all = owner(r).creditLog.stream().filter(l -> r.p("from") == null || r.p("from").isEmpty() || l.get("channel").equals(r.p("from"))).toList();
            return map("list", paged(page(all, r.i("page", 1), 20), r.i("page", 1), 20, all.size()));
        });
        ui.put("GET user/buy/preferential", r -> {
            needLogin(r);
            // paid orders count towards 1000 yuan in the current month, which unlocks the preferential goods; the screen reads fen
            int need = 1000;
            java.time.LocalDate first = java.time.LocalDate.now().withDayOfMonth(1);
            double paid = owner(r).orders.stream().filter(x -> (Integer) x.get("status") >= 2)
                    .mapToDouble(x -> Double.parseDouble(String.valueOf(x.get("total_price")))).sum();
            return map("data", map("intro_content", "Trade " + need + " yuan in a month to buy preferential goods.",
                    "can_buy_preferential_goods", paid >= need ? 1 : 0, "trade_amount", (int) Math.round(paid * 100), "totole_money", need * 100,
                    "trade_cycle_start_time", first + " 00:00:00", "trade_cycle_end_time", first.plusMonths(1).minusDays(1) + " 23:59:59"));
        });
        ui.put("GET mycardno", r -> {
            needLogin(r);
            return map("data", map("credits", String.valueOf(credits(owner(r))), "card_no", "8800" + r.user));
        });
        ui.put("GET offline/tradelog", r -> {
            needLogin(r);
            return map("list", paged(List.of(), r.i("page", 1), 20, 0));
        });
        ui.put("GET agency/sender", r -> {
            needLogin(r);
            int page = r.i("page", 1);
            Map<String, Object> list = paged(page(owner(r).senders, page, 20), page, 20, owner(r).senders.size());
            list.put("list", list.get("data")); // SenderListPresenter reads the rows from list.list
            return map("list", list);
        });
        ui.put("POST agency/sender", r -> {
            needLogin(r);
            if (r.p("sender_name") == null || r.p("sender_name").isEmpty()) throw new Fail("1000", "sender name missing");
            owner(r).senders.add(map("id", newId(), "sender_name", r.p("sender_name"), "is_enable", 0));
            return map("data", null);
        });
        ui.put("PUT agency/sender/*", r -> {
            needLogin(r);
            sender(owner(r), r.last()).put("sender_name", r.p("sender_name"));
            return map("data", null);
        });
        ui.put("DELETE agency/sender/*", r -> {
            needLogin(r);
            owner(r).senders.remove(sender(owner(r), r.last()));
            return map("data", null);
        });
        ui.put("POST set/default/sender", r -> {
            needLogin(r);
            Map<String, Object> d = sender(owner(r), r.p("agency_sender_id"));
            boolean on = r.i("is_enable", 1) == 1;
            if (on) for (Map<String, Object> x : owner(r).senders) x.put("is_enable", 0);
            d.put("is_enable", on ? 1 : 0);
            return map("data", null);
        });
        ui.put("GET user/subscriber", r -> {
            needLogin(r);
            int page = r.i("page", 1);
            List<Map<String, Object>> all = owner(r).subscribers;
            return map("data", map("num", 0), "list", paged(page(all, page, 20), page, 20, all.size()));
        });
        ui.put("GET user/subscriber/*", r -> {
            needLogin(r);
            return subscriber(owner(r), r.last()); // the item itself, not wrapped in data
        });
        ui.put("POST user/subscriber", r -> {
            needLogin(r);
            Map<String, Object> s = map("id", newId(), "is_default", owner(r).subscribers.isEmpty() ? 1 : 0);
            fillSubscriber(r, s);
            owner(r).subscribers.add(s);
            return map("data", null);
        });
        ui.put("PUT user/subscriber/*", r -> {
            needLogin(r);
            fillSubscriber(r, subscriber(owner(r), r.last()));
            return map("data", null);
        });
        ui.put("DELETE user/subscriber/*", r -> {
            needLogin(r);
            owner(r).subscribers.remove(subscriber(owner(r), r.last()));
            return map("data", null);
        });
        ui.put("POST user/set/subscriber", r -> {
            needLogin(r);
            Map<String, Object> d = subscriber(owner(r), r.p("id"));
            for (Map<String, Object> x : owner(r).subscribers) x.put("is_default", 0);
            d.put("is_default", r.i("is_default", 1) == 1 ? 1 : 0);
            return map("data", null);
        });
        ui.put("GET goods/share/info", r -> {
            // a goods' share text and pictures: its own picture, then one for each size
            Map<String, Object> g = goods(r.p("goods_id"));
            List<Map<String, Object>> pics = new ArrayList<>(List.of(map("path", img("goods" + g.get("id")))));
            for (Object size : (List<?>) g.get("skus")) pics.add(map("path", img("goods" + g.get("id") + "-" + size)));
            return map("list", map("share_content", g.get("name") + " " + fmt(price(g)), "share_img", pics));
        });
        ui.put("GET user/default/watermark", r -> {
            needLogin(r);
            return map("data", owner(r).watermark);
        });
        ui.put("POST user/set/default/watermark", r -> {
            needLogin(r);
            if (r.p("content") == null || r.p("content").trim().isEmpty()) throw new Fail("1000", "watermark text missing");
            owner(r).watermark = map("content", r.p("content"));
            return map("data", null);
        });
        ui.put("GET user/address", r -> {
            needLogin(r);
            String name = r.p("name");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : owner(r).addresses) {
                if (name == null || name.isEmpty() || String.valueOf(a.get("name")).contains(name)) out.add(a);
            }
            return map("list", out);
        });
        ui.put("GET user/address/*", r -> {
            needLogin(r);
            return map("data", address(owner(r), r.last()));
        });
        ui.put("POST user/address", r -> {
            needLogin(r);
            return map("data", map("id", saveAddress(r, owner(r), null).get("id")));
        });
        ui.put("PUT user/address/*", r -> {
            needLogin(r);
            saveAddress(r, owner(r), r.last());
            return map("data", null);
        });
        ui.put("DELETE user/address/*", r -> {
            needLogin(r);
            owner(r).addresses.remove(address(owner(r), r.last()));
            return map("data", null);
        });
        ui.put("POST edit/address/info/*", r -> {   // an address edited from an order screen
            needLogin(r);
            saveAddress(r, owner(r), r.last());
            return map("data", null);
        });
        ui.put("POST userAddress/isDefault", r -> {
            needLogin(r);
            setDefault(owner(r), address(owner(r), r.p("id")), r.i("is_default", 1) == 1);
            return map("data", null);
        });
        ui.put("GET maxaddressnum", r -> map("data", map("num", 20, "max_num", 20)));
        ui.put("POST confirm/orders", r -> {
            needLogin(r);
            Owner o = owner(r);
            List<Map<String, Object>> lines = r.p("sku_id") != null
                    ? List.of(map("cart_id", "", "sku_id", normSku(r.p("sku_id")), "num", qty(r.i("num", 1)))) : selectedLines(o, r);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> l : lines) items.add(cartView(l));
            double total = cartTotal(lines);
            List<Map<String, Object>> fra = fraReached(lines);
            double off = fraOff(fra);
            int count = lines.stream().mapToInt(l -> (Integer) l.get("num")).sum();
            double[] taken = pointsTaken(o, r, total - off, count);
            Map<String, Object> credits = creditsView(o, total - off, (int) taken[0], 100);
            credits.put("deduction_amount", taken[1] * 100);
            Map<String, Object> address = r.p("address_id") != null && !r.p("address_id").isEmpty() ? address(o, r.p("address_id"))
                    : o.addresses.stream().filter(x -> Integer.valueOf(1).equals(x.get("is_default"))).findFirst().orElse(null);
            List<String> cartIds = new ArrayList<>();
            for (Map<String, Object> l : lines) cartIds.add((String) l.get("cart_id"));
            return map("data", map("goods_data", zones(items), "fra_zone_data", fra, "express_desc", "",
                    "order_settlement_post_data", List.of(map("fra_id", "", "cart_id", cartIds)),
                    "order_data", map("total_price", total, "actual_price", total - off - taken[1], "pay_express_price", 0.0, "fra_discount_amount", fmt(off),
                            "total_num", count, "goods_num", count, "user_address", address),
                    "pay_method", "", "is_need_subscriber", lines.stream().anyMatch(l -> Boolean.TRUE.equals(goodsOfSku((String) l.get("sku_id")).get("bonded"))) ? 1 : 0,
                    "subscriber", o.subscribers.stream().filter(x -> Integer.valueOf(1).equals(x.get("is_default"))).findFirst().orElse(null), "choice_delivery", "1", "pickup", pickup(r.p("pickup_id")),
                    "delivery_method", pickup(r.p("pickup_id")) == null ? "1" : "2",   // self-pickup once a point is picked
                    "credits", credits));
        });
        ui.put("GET shop/pickup", r -> {   // the seeded pickup points, a page at a time
            int page = r.i("page", 1);
            return map("list", map("current_page", Math.max(page, 1), "last_page", Math.max(1, (pickups.size() + 19) / 20), "list", page(pickups, page, 20)));
        });
        ui.put("POST orders", r -> {
            needLogin(r);
            Owner o = owner(r);
            // buying one sku now; the cart's order sends its lines with sku_id 0
            List<Map<String, Object>> lines = r.i("sku_id", 0) > 0
                    ? List.of(map("cart_id", "", "sku_id", normSku(r.p("sku_id")), "num", qty(r.i("num", 1))))
                    : selectedLines(o, r);
            List<Map<String, Object>> fra = fraReached(lines);
            double pay = cartTotal(lines) - fraOff(fra);
            double[] taken = pointsTaken(o, r, pay, lines.stream().mapToInt(l -> (Integer) l.get("num")).sum());
            Map<String, Object> order = createOrder(o, lines, r.p("address_id"), this::newId);
            // the full reductions reached come off what is to pay; the goods keep their price
            order.putAll(map("total_price", fmt(pay), "order_amount", fmt(pay), "actual_price", pay, "fra_zone_data", fra));
            spendCredits(o, order, (int) taken[0], taken[1]);
            if (exchangeGoods(r) != null) {   // an exchange: its credits say so, its goods name their points goods
                ((Map<String, Object>) order.get("credits")).put("is_credits_shop", 1);
                castList(order.get("goods")).forEach(g -> g.put("credits_goods_id", r.p("credits_goods_id")));
            }
            if (r.i("user_subscriber_id", 0) > 0) {   // the payer picked for bonded goods, as customs are told
                Map<String, Object> s = subscriber(o, String.valueOf(r.i("user_subscriber_id", 0)));
                order.put("subscriber", map("name", s.get("name"), "idcard_number", s.get("idcard_no")));
            }
            return map("data", map("order_id", order.get("id"), "id", order.get("id"), "order_sn", order.get("order_sn"),
                    "total_price", order.get("total_price"), "is_pay", 0));
        });
        ui.put("GET orders", r -> {
            needLogin(r);
            String status = r.p("status");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> x : owner(r).orders) {
                if ("1".equals(r.p("is_credits_shop")) && !exchange(x)) continue;   // the points mall's 兑换订单: its exchanges alone
                if (status == null || !status.matches("\\d+") || String.valueOf(uiStatus(x.get("status"))).equals(status)) all.add(x);
            }
            int page = r.i("page", 1);
            List<Map<String, Object>> views = new ArrayList<>();
            for (Map<String, Object> x : page(all, page, 20)) views.add(uiOrder(x));
            // each row names its state as the list's tabs and the details do
            views.forEach(v -> v.put("status_name", List.of("待付款", "待发货", "待收货", "已完成", "", "", "", "已取消").get((Integer) v.get("status"))));
            return map("list", paged(views, page, 20, all.size()));
        });
        ui.put("GET orders/*", r -> {
            needLogin(r);
            // without X-VERSION, a request order's details (type 1) in their states: 0 unpaid, 20 paid and not sent (待确认, 已确认), 60 sent (已发货), 120 closed unpaid (已取消)
            if (!"2.0.0".equals(r.headers.get("x-version"))) for (Map<String, Object> x : owner(r).purchaseOrders) if (x.get("id").equals(r.last())) {
                Map<String, Object> v = uiOrder(x);
                v.put("status", Integer.valueOf(-1).equals(x.get("status")) ? 120 : !Integer.valueOf(1).equals(x.get("pay_status")) ? 0 : (Integer) x.get("status") >= 4 ? 60 : 20);
                return map("data", v);
            }
            Map<String, Object> x = order(owner(r), r.last()), v = uiOrder(x);
            // an after-sale is applied for while paid and not shipped; the order's refunds open theirs
            v.put("is_show_apply", uiStatus(x.get("status")) == 1 ? 1 : 0);
            v.put("refunds", owner(r).refunds.stream().filter(f -> x.get("id").equals(f.get("order_id"))).map(f -> map("id", f.get("id"))).toList());
            v.put("can_update_subscriber", payerChangeable(x) ? 1 : 0);
            return map("data", v);
        });
        ui.put("GET purchase/orderShow/*", r -> {   // the order the pay screen pays, for its amount
            needLogin(r);
            return map("data", uiOrder(order(owner(r), r.last())));
        });
        ui.put("POST updateordersubscriber", r -> {   // another payer for a placed order, until it ships
            needLogin(r);
            Map<String, Object> x = order(owner(r), r.p("order_sn"));
            if (!payerChangeable(x)) throw new Fail("1000", "the payer of this order can no longer be changed");
            if (r.p("subscriber_name") == null || r.p("subscriber_name").trim().isEmpty()) throw new Fail("1000", "name missing");
            if (r.p("subscriber_idcard_number") == null || !r.p("subscriber_idcard_number").matches("\\d{17}[\\dXx]")) throw new Fail("1000", "身份证号码格式不正确");
            x.put("subscriber", map("name", r.p("subscriber_name").trim(), "idcard_number", r.p("subscriber_idcard_number").toUpperCase()));
            return map("data", null);
        });
        ui.put("GET cancel/orders/*", r -> {
            needLogin(r);
            Map<String, Object> x = order(owner(r), r.last());
            if (!Integer.valueOf(UNPAID).equals(x.get("status"))) throw new Fail("1000", "only unpaid orders can be cancelled");
            cancel(owner(r), x);
            return map("data", null);
        });
        ui.put("POST receipt", r -> {
            needLogin(r);
            Map<String, Object> x = order(owner(r), r.p("order_id"));
            if (!Integer.valueOf(3).equals(x.get("status"))) throw new Fail("1000", "order not shipped");
            setStatus(x, 4, "received");
            return map("data", null);
        });
        ui.put("POST purchase/orderPays", r -> {
            needLogin(r);
            Map<String, Object> pay = payRequest(order(owner(r), r.p("order_id")), r.p("type"));
            // the pay screen decodes the Alipay order string it hands to the SDK (k.a.a.CryptoUtils: Base64 of UTF-8), and so each of WeChat's request fields
            java.util.Base64.Encoder b64 = java.util.Base64.getEncoder();
            Map<String, Object> wx = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) pay.get("pay")).entrySet()) wx.put((String) e.getKey(), b64.encodeToString(String.valueOf(e.getValue()).getBytes(StandardCharsets.UTF_8)));
            pay.put("sign", "wechatpay".equals(r.p("type")) ? wx : b64.encodeToString(((String) pay.get("order_info")).getBytes(StandardCharsets.UTF_8)));
            return map("data", pay);
        });
        ui.put("GET payment/rotation/status", r -> {
            Map<String, Object> x = order(owner(r), r.p("order_id"));
            return map("data", map("pay_status", x.get("pay_status"), "order_payment_status", x.get("pay_status"), "is_pay", 0));
        });
        ui.put("POST launchpfaorderinfo", r -> {   // paying on someone's behalf: the link and its QR code, for 30 minutes
            needLogin(r);
            Map<String, Object> x = order(owner(r), r.p("order_id"));
            if (!Integer.valueOf(UNPAID).equals(x.get("status"))) throw new Fail("1000", "the order is not waiting for payment");
            String url = (base == null ? "/" : base) + "pfa/" + x.get("order_sn");
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> g : castList(x.get("goods")))
                goods.add(map("name", g.get("name"), "img", g.get("img"), "sku", map("规格", g.get("sku_name")), "num", g.get("num"), "amount", fmt((Double) g.get("actual_price"))));
            return map("data", map("pay_over_time", Math.max(0, ((Number) x.get("created_at")).longValue() + PAY_SECONDS - now() / 1000),
                    "pfa_url", url, "pfa_qrcode_base64", java.util.Base64.getEncoder().encodeToString(qr(url)), "amount", x.get("total_price"), "goods", goods));
        });
        ui.put("GET order/refunds", r -> {
            needLogin(r);
            int page = r.i("page", 1);
            List<Map<String, Object>> all = new ArrayList<>(owner(r).refunds), views = new ArrayList<>();
            all.addAll(owner(r).uiRefunds);
            for (Map<String, Object> f : page(all, page, 20)) views.add(uiRefundView(f));
            return map("list", paged(views, page, 20, all.size()));
        });
        ui.put("POST order/refunds", r -> {
            needLogin(r);
            if (r.p("order_goods_id") != null) {
                // one paid goods line: it shows its refund under way
                Map<String, Object>[] found = paidLine(owner(r), r.p("order_goods_id"));
                Map<String, Object> f = newRefund(owner(r), found[0], found[1], newId());
                f.putAll(map("type", r.i("type", 1), "status", 1, "status_name", "待审核", "reason", r.p("reason"), "desc", r.p("desc"),
                        "required_amount", found[1].get("actual_price")));
                return map("data", map("id", f.get("id")));
            }
            Map<String, Object> x = order(owner(r), r.p("order_id"));
            if ((Integer) x.get("status") < 2) throw new Fail("1000", "the order is not paid");
            String id = newId();
            owner(r).refunds.add(0, map("id", id, "refund_id", id, "order_id", x.get("id"), "status", 0,
                    "status_text", "待审核", "reason", r.p("reason", "refund_reason"),
                    "refund_price", x.get("total_price"), "goods_list", x.get("goods_list")));
            return map("data", map("id", id));
        });
        ui.put("GET order/refunds/*", r -> {
            needLogin(r);
            Owner o = owner(r);
            return map("data", uiRefundView(o.uiRefunds.stream().filter(f -> f.get("id").equals(r.last())).findFirst().orElseGet(() -> refund(o, r.last()))));
        });
        ui.put("POST agency/share/goods", r -> {
            // what a shared goods link carries for the sharer: their store's code, their invitation code, their store's name
            needLogin(r);
            goods(r.p("goods_id"));
            return map("data", map("share_shopcode", r.user, "share_uidcode", "M" + r.user, "shop_name", shop(r).get("shop_name")));
        });
        ui.put("GET navhome", r -> {
            List<Map<String, Object>> nav = new ArrayList<>();
            for (Map<String, Object> c : categories) {
                nav.add(map("title", c.get("name"), "content", c.get("id"), "skip_type", "2", "link_shop_page_id", c.get("id"),
                        "link_shop_page_name", "", "sort", c.get("id")));
            }
            return map("data", map("nav", nav));
        });
        ui.put("POST goodses/visit/statistics", r -> {
            String id = (String) goods(r.p("goods_id")).get("id");
            owner(r).footprints.remove(id);
            owner(r).footprints.add(0, id);
            return map("data", null);
        });
        ui.put("PUT user/edit", r -> {
            needLogin(r);
            Map<String, Object> u = users.get(r.user);
            if (r.p("username") != null) u.put("username", r.p("username"));
            return map("data", null);
        });
        ui.put("POST order/pays", ui.get("POST purchase/orderPays"));
        ui.put("GET get/intros", r -> map("data", map("intro", "Stand-in shop.", "title", "About")));
        ui.put("GET order/refund/reason", r -> map("data", List.of(map("id", "1", "name", "Wrong size"), map("id", "2", "name", "Not as described"))));
        ui.put("GET order/refund/isrefund", r -> {
            needLogin(r);
            Map<String, Object> x = order(owner(r), r.p("order_id"));
            boolean open = owner(r).refunds.stream().anyMatch(f -> f.get("order_id").equals(x.get("id")) && !Integer.valueOf(-1).equals(f.get("status")));
            return map("data", map("is_refund", open ? 0 : 1, "can_refund", open ? 0 : 1));
        });
        ui.put("GET confirm/order/refund", r -> {
            // what an after-sale of one paid goods line (order_goods_id) would refund
            needLogin(r);
            Map<String, Object> line = paidLine(owner(r), r.p("order_goods_id"))[1];
            return map("data", map("type", 1, "refund_amount", line.get("actual_price"), "express_price", 0, "pay_express_price", 0, "rate_price", 0,
                    "goods", List.of(map("goods_id", line.get("goods_id"), "goods_cover", line.get("goods_cover"), "goods_name", line.get("goods_name"),
                            "sku_name_arr", List.of(String.valueOf(line.get("sku_name"))), "sale_price", line.get("sale_price"), "num", line.get("num")))));
        });
        ui.put("GET refund/order/goods/*", r -> {
            needLogin(r);
            // "list": each line as a goods group of the ui half, its status that of its refund (1 none, 2 under way, 3 refunded)
            Owner o = owner(r);
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> l : castList(order(o, r.last()).get("goods"))) {
                Map<String, Object> f = o.refunds.stream().filter(e -> l.get("rec_id").equals(e.get("rec_id"))).findFirst().orElse(null), g = new LinkedHashMap<>(l);
                g.putAll(map("id", l.get("rec_id"), "order_id", r.last(), "status", l.get("back_status"), "sku_name_arr", List.of(String.valueOf(l.get("sku_name"))),
                        "refund", f == null ? null : map("id", f.get("id"), "order_goods_id", l.get("rec_id"))));
                groups.add(map("fra_id", "", "pick_card", "", "status", l.get("back_status"), "fra_zone_goods_list", List.of(g)));
            }
            return map("data", map("goods", order(owner(r), r.last()).get("goods"), "list", order(owner(r), r.last()).get("goods")), "list", groups);
        });
        ui.put("POST order/refunds/revoke", r -> {
            needLogin(r);
            refund(owner(r), r.p("order_refund_id")).put("status", -1);
            return map("data", null);
        });
        ui.put("PUT order/refunds/*", r -> {
            needLogin(r);
            refund(owner(r), r.last()).put("express_no", r.p("express_no"));
            return map("data", null);
        });
    }

    /** The mine tab's store and school paths: the seeded client orders, visitors, points goods and courses. */
    private void routesUiMine() {
        ui.put("GET shop/order", r -> {
            needLogin(r);
            String status = r.p("status"), search = r.p("search");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> x : clientOrders) {
                Map<String, Object> v = clientOrder(x);
                String text = v.get("order_sn") + " " + x.get("buyer") + " " + x.get("phone") + " " + goods((String) x.get("goods")).get("name");
                // 8: awaiting settlement, the store's profit of an order paid and not yet completed or closed
                boolean unsettled = "8".equals(status) && Set.of("1", "2", "4").contains(num(x.get("status")));
                if ((status == null || status.equals(num(x.get("status"))) || unsettled) && (search == null || text.contains(search))) all.add(v);
            }
            int page = r.i("page", 1);
            return map("list", paged(page(all, page, 20), page, 20, all.size()));
        });
        ui.put("GET shop/order/*", r -> {
            needLogin(r);
            for (Map<String, Object> x : clientOrders) if (x.get("id").equals(r.last())) {
                Map<String, Object> v = clientOrder(x);
                v.put("refunds", owner(r).clientRefunds.stream().filter(f -> x.get("id").equals(f.get("order_id"))).toList());
                for (String t : List.of("created_at", "pay_time")) v.put(t, ((Number) v.get(t)).longValue() * 1000); // in ms, as the details read them
                return map("data", v);
            }
            throw new Fail("404", "no order " + r.last());
        });
        ui.put("GET get/user/visits", r -> {
            needLogin(r);
            String name = r.p("username");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> v : visitors) {
                if (name != null && !name.isEmpty() && !String.valueOf(v.get("username")).contains(name)) continue;
                Map<String, Object> x = new LinkedHashMap<>(v);
                // the type as the screen's words name it; the first visit in ms, as the list reads it
                x.putAll(map("headimg", img("visitor" + v.get("id")), "user_type_name", num(v.get("user_type")).equals("1") ? "消费者" : "到访用户",
                        "created_at", System.currentTimeMillis() - 86400 * 1000L));
                all.add(x);
            }
            int page = r.i("page", 1);
            return map("list", paged(page(all, page, 20), page, 20, all.size()));
        });
        ui.put("GET user/customer/explain", r -> map("data", map("explain", "Visitors have opened your store; members were added by you.")));
        ui.put("GET credits_shop/goods", r -> {
            needLogin(r);
            int credits = credits(owner(r));
            String sort = r.p("sort");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : creditGoods) {
                int use = ((Number) c.get("use_credits")).intValue();
                if ("1".equals(r.p("can_exchange")) && use > credits) continue;
                Map<String, Object> v = goodsView(goods((String) c.get("goods")));
                v.putAll(map("id", c.get("id"), "use_credits", use, "credits_price", c.get("credits_price"), "sales", c.get("sales"),
                        "shop_show_price", price(goods((String) c.get("goods")))));
                all.add(v);
            }
            if ("sale".equals(sort)) all.sort((a, b) -> Double.compare(((Number) b.get("sales")).doubleValue(), ((Number) a.get("sales")).doubleValue()));
            if (sort != null && sort.startsWith("credits_")) all.sort((a, b) -> (sort.endsWith("asc") ? 1 : -1) * Integer.compare((Integer) a.get("use_credits"), (Integer) b.get("use_credits")));
            // 已兑换: the exchanges not cancelled, and the points they took
            List<Map<String, Object>> exchanged = owner(r).orders.stream().filter(x -> exchange(x) && uiStatus(x.get("status")) != 7).toList();
            int spent = exchanged.stream().mapToInt(ShopServer::pointsUsed).sum();
            int page = r.i("page", 1);
            return map("data", map("credits", map("already_use_credits", spent, "wait_use_credits", credits, "already_use_orders", exchanged.size())),
                    "list", map("current_page", page, "last_page", Math.max(1, (all.size() + 19) / 20), "list", page(all, page, 20)));
        });
        ui.put("GET get/user/qrcodes", r -> {
            needLogin(r);
            Map<String, Object> u = users.get(r.user);
            String shop = (base == null ? "/" : base) + "store/" + r.user, invite = (base == null ? "/" : base) + "invite/" + r.user;
            return map("data", map("id", r.user, "username", u.get("username"), "headimg", head(r.user), "invitation_code", "M" + r.user,
                    "share_url", shop, "share_qrcode", img("qrshop" + r.user), "invitation_share_url", invite,
                    "invitation_code_url", img("qrinvite" + r.user), "is_area_admin", 1));
        });
        ui.put("GET jalrero/invitation/whole", r -> {
            needLogin(r);
            return map("data", map("qrcode_url", img("qrinvite" + r.user)));
        });
        ui.put("GET user/customerservice", r -> map("data", map("qrcode_url", img("service"), "message", "Scan to add customer service.")));
        ui.put("GET agency/shoptpl", r -> {
            needLogin(r);
            return map("data", map("option", templates(), "selected", owner(r).storeTemplate, "tpl_profit_ratio", 120,
                    "default_profit_ratio", 110, "custom_profit_ratio", 115, "is_profit_default", 1));
        });
        ui.put("POST agency/enableshoptpl", r -> {
            needLogin(r);
            for (Map<String, Object> t : templates().getOrDefault(r.p("type"), List.of())) {
                if (t.get("value").equals(r.p("value"))) {
                    owner(r).storeTemplate = t;
                    return map("data", map("count_no_add_goods", "0"));
                }
            }
            throw new Fail("1000", "no template " + r.p("type") + " " + r.p("value"));
        });
        ui.put("GET course/category", r -> {
            Map<String, Map<String, Object>> cats = new LinkedHashMap<>();
            for (Map<String, Object> c : courses) cats.putIfAbsent((String) c.get("category"), map("id", c.get("category"), "name", c.get("category_name")));
            return map("list", new ArrayList<>(cats.values()));
        });
        ui.put("GET course/advert", r -> {
            // the advert plays the first course that has a video
            Map<String, Object> c = courses.stream().filter(x -> x.get("video") != null).findFirst().orElseThrow();
            Map<String, Object> v = course(c);
            v.putAll(map("is_show", 1, "cover", img("advert")));
            return map("data", v);
        });
        ui.put("GET course", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : courses) if (c.get("category").equals(r.p("course_category_id"))) all.add(course(c));
            int page = r.i("page", 1);
            return map("list", paged(page(all, page, 20), page, 20, all.size()));
        });
        ui.put("GET course/*", r -> {
            for (Map<String, Object> c : courses) if (c.get("id").equals(r.last())) return map("data", map("content", c.get("content"), "question", c.get("title")));
            throw new Fail("404", "no course " + r.last());
        });
        ui.put("POST videoplayauth", r -> {
            // a play auth is good for one play of one video, as the player's auth is
            String video = r.p("video_id");
            if (courses.stream().noneMatch(c -> video != null && video.equals(c.get("video")))) throw new Fail("404", "no video " + video);
            return map("data", map("aliyunvod", map("VideoId", video, "PlayAuth", UUID.randomUUID().toString(), "cover", img("video" + video))));
        });
        // the web screen's pages: points rule (type 12), senior agency (9), the cancelling notice (10); the chats (2, 3) take a token standing for the account
        ui.put("GET credits/ruledesc", r -> map("data", map("message", "<p>A paid order earns a point for every " + POINTS_PER + " yuan. A point takes "
                + POINT_YUAN + " yuan off an order of " + fmt(CREDITS_MIN) + " yuan or more, up to its goods amount.</p>")));
        ui.put("GET user/senior/agency", r -> map("data", map("desc", "<p>A senior agency looks after the stores of its area and earns the area's dividends.</p>")));
        ui.put("GET logoutapply/protocol", r -> map("data", map("message", "<p>A cancelled account loses its points, balance and orders.</p>")));
        ui.put("GET app/toweb/tokens", r -> {
            needLogin(r);
            return map("data", map("token", r.token));
        });
        ui.put("GET agency/service/token", ui.get("GET app/toweb/tokens"));
        ui.put("GET chat", r -> {
            // the chat page the app opens with such a token (megao.chatUrl points the app's chat prefixes here), for its user
            needLogin(r);
            return "<html><body><h3>Chat</h3><p>" + users.get(r.user).get("username") + "</p></body></html>";
        });
        ui.put("POST logoutapply", r -> {
            // the platform reviews the application; an account applies once
            needLogin(r);
            if (users.get(r.user).put("logout_applied", true) != null) throw new Fail("1000", "注销申请已提交");
            return map("data", null);
        });
        ui.put("GET store/*", r -> {
            // the store page (user/infos shop_url), for browsing: the store's goods and prices
            if (!users.containsKey(r.last())) throw new Fail("404", "no store " + r.last());
            StringBuilder b = new StringBuilder("<html><body><h3>" + users.get(r.last()).get("username") + "'s store</h3>");
            for (Map<String, Object> g : goods) b.append("<p>").append(g.get("name")).append(" ¥").append(fmt(price(g))).append("</p>");
            return b.append("</body></html>").toString();
        });
        ui.put("GET pay/*", r -> {
            // the pay page of an order (payRequest's pay_url, opened without the account's token), with the links OrderPayResultActivity handles
            for (Owner o : owners.values()) for (List<Map<String, Object>> list : List.of(o.orders, o.purchaseOrders, o.warehouseOrders)) for (Map<String, Object> x : list) {
                if (!r.last().equals(x.get("order_sn"))) continue;
                return "<html><body><h3>订单 " + x.get("order_sn") + "</h3><p>应付 ¥" + fmt(Double.parseDouble(String.valueOf(x.get("actual_price"))))
                        + "</p><p>" + (Integer.valueOf(UNPAID).equals(x.get("status")) ? "未支付" : "已支付") + "</p><p><a href=\"rePay://store.example\">重新支付</a></p>"
                        + "<p><a href=\"checkorder://store.example\">查看订单</a></p><p><a href=\"keepshopping://store.example\">继续购物</a></p></body></html>";
            }
            throw new Fail("404", "no order " + r.last());
        });
    }

    /** Points: a paid order earns one for every POINTS_PER yuan; a point takes POINT_YUAN yuan (use_rule_scale) off an order of CREDITS_MIN yuan or more, up to its goods amount. */
    private static final int POINTS_PER = 10, POINT_YUAN = 1;
    private static final double CREDITS_MIN = 10;

    private static int credits(Owner o) {
        return o.creditLog.stream().mapToInt(l -> Integer.parseInt((String) l.get("change_credits"))).sum();
    }

    private static void changeCredits(Owner o, Map<String, Object> order, int change, String from) {
        // from: the source's name as the log shows it; channel: the source the log is filtered by (credits/fromselect)
        if (change != 0) o.creditLog.add(0, map("id", o.creditLog.size() + 1, "order_sn", order.get("order_sn"), "from", from, "channel", "order", "change_credits", String.valueOf(change),
                "credits", String.valueOf(credits(o) + change), "created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
    }

    /** The points asked for (use_credits), as many as an order of this goods amount (yuan) may take. */
    private static int usedCredits(Owner o, double amount, String asked) {
        int max = amount < CREDITS_MIN ? 0 : Math.min(credits(o), (int) (amount / POINT_YUAN));
        try {
            return Math.max(0, Math.min(max, Integer.parseInt(asked)));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static void spendCredits(Owner o, Map<String, Object> order, int used) {
        spendCredits(o, order, used, used * POINT_YUAN);
    }

    /** Spends points on a placed order: worth (yuan) comes off what it costs; the order keeps them as its details read them (the amount in fen, the reader's unit), with the points it earns once paid. */
    private static void spendCredits(Owner o, Map<String, Object> order, int used, double worth) {
        if (used == 0) return;
        changeCredits(o, order, -used, "订单抵扣");
        double pay = Double.parseDouble(String.valueOf(order.get("actual_price")));
        order.putAll(map("actual_price", pay - worth, "credits", map("use_credits", String.valueOf(used), "deductible_amount", worth * 100, "give_credits", String.valueOf((int) (pay / POINTS_PER)))));
    }

    /**
     * The points an order of num pieces costing amount (yuan) takes, and what they take off it (yuan): those asked for (use_credits), or, for
     * the points-mall goods that an exchange names (credits_goods_id), its points, which stand for all of the amount but its cash.
     */
    private double[] pointsTaken(Owner o, Req r, double amount, int num) {
        Map<String, Object> ex = exchangeGoods(r);
        if (ex == null) {
            int used = usedCredits(o, amount, r.p("use_credits"));
            return new double[] {used, used * POINT_YUAN};
        }
        return new double[] {((Number) ex.get("use_credits")).intValue() * num, amount - ((Number) ex.get("credits_price")).doubleValue() * num};
    }

    /** The points-mall goods that a request's exchange names (credits_goods_id), or null for an ordinary order. */
    private Map<String, Object> exchangeGoods(Req r) {
        return creditGoods.stream().filter(c -> c.get("id").equals(r.p("credits_goods_id"))).findFirst().orElse(null);
    }

    /** The points an order took (its credits' use_credits), 0 for none. */
    private static int pointsUsed(Map<String, Object> order) {
        return order.get("credits") instanceof Map ? Integer.parseInt(String.valueOf(((Map<?, ?>) order.get("credits")).get("use_credits"))) : 0;
    }

    /** Whether an order is a points-mall exchange (its credits flag is_credits_shop). */
    private static boolean exchange(Map<String, Object> order) {
        return order.get("credits") instanceof Map && Integer.valueOf(1).equals(((Map<?, ?>) order.get("credits")).get("is_credits_shop"));
    }

    /** A settlement's points (use_status "0" none, "1" the order is too small, "2" usable), amounts in yuan times unit: the reader's unit (1 yuan, 100 fen). */
    private static Map<String, Object> creditsView(Owner o, double amount, int used, int unit) {
        return map("confirm_use_credits", String.valueOf(used), "deduction_amount", used * POINT_YUAN * unit, "max_use_credits", usedCredits(o, amount, String.valueOf(Integer.MAX_VALUE)),
                "order_amount_min", CREDITS_MIN * unit, "use_status", credits(o) == 0 ? "0" : amount < CREDITS_MIN ? "1" : "2", "rule_des", "", "use_rule_scale", POINT_YUAN);
    }

    /** A store owner's after-sales of client orders: their goods, details and steps, and the owner's audit (shop_status 2 agrees, 1 refuses). */
    private void routesAgentRefund() {
        ui.put("GET agency/refund/order/list/*", r -> {
            needLogin(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : owner(r).clientRefunds) if (f.get("order_id").equals(r.last())) {
                Map<String, Object> g = new LinkedHashMap<>(castList(f.get("goods_list")).get(0));
                g.putAll(map("order_id", f.get("order_id"), "status", f.get("status"), "shop_status", f.get("shop_status"),
                        "sale_price", g.get("unit_price"), "refund", map("id", f.get("id"), "order_goods_id", g.get("id"))));
                list.add(g);
            }
            return map("list", list);
        });
        ui.put("GET agency/refunds/*", r -> map("data", uiRefundView(clientRefund(owner(r), r.last()))));
        ui.put("GET agency/refund/schedule/*", r -> map("data", clientRefund(owner(r), r.last()).get("schedule")));
        ui.put("POST agency/check/refunds/*", r -> {
            Map<String, Object> f = clientRefund(owner(r), r.last());
            if (((Number) f.get("shop_status")).intValue() != 0) throw new Fail("422", "already audited");
            boolean agree = "2".equals(r.p("shop_status"));
            f.putAll(map("shop_status", agree ? 2 : 1, "status", agree ? 1 : -1, "status_name", agree ? "已同意" : "已拒绝",
                    "reject_reason", agree ? "" : r.p("shop_reject_reason")));
            castList(f.get("schedule")).add(map("title", agree ? "Store agreed" : "Store refused", "content", agree ? "" : r.p("shop_reject_reason"),
                    "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())));
            return map("data", map());
        });
    }

    private static Map<String, Object> clientRefund(Owner o, String id) {
        for (Map<String, Object> f : o.clientRefunds) if (f.get("id").equals(id)) return f;
        throw new Fail("404", "no refund " + id);
    }

    /** A client's after-sale (catalogue.json client_orders "refund") of a client order's line, waiting for the store owner's audit. */
    private Map<String, Object> clientRefund(Map<String, Object> x) {
        Map<String, Object> s = (Map<String, Object>) x.get("refund"), order = clientOrder(x), line = castList(order.get("goods")).get(0);
        line.put("id", seedId());
        String id = seedId();
        return map("id", id, "sn", "RF" + id, "order_id", x.get("id"), "type", 1, "status", 0, "shop_status", 0, "status_name", "待审核",
                "reason", s.get("reason"), "desc", s.get("desc"), "goods_list", List.of(line), "required_amount", order.get("actual_price"),
                "images", List.of(), "created_at", System.currentTimeMillis() / 1000,
                "schedule", new ArrayList<>(List.of(map("title", "Client applied", "content", s.get("reason"), "time",
                        new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())))));
    }

    /** A seeded client order as both the list and the details read it; status 0..8 as ClientOrderListActivity names them. */
    private Map<String, Object> clientOrder(Map<String, Object> x) {
        int status = ((Number) x.get("status")).intValue(), num = ((Number) x.get("num")).intValue();
        String id = (String) x.get("id");
        Map<String, Object> line = cartView(map("cart_id", "L" + id, "sku_id", sku(x.get("goods"), 0), "num", num, "selected", false));
        double total = price(goods((String) x.get("goods"))) * num;
        return map("id", id, "order_sn", "CS" + id, "user_id", x.get("buyer_id"), "status", status,
                "status_name", List.of("待付款", "待发货", "待收货", "已完成", "售后中", "已关闭", "", "", "待结算").get(status),
                "addressee_name", x.get("buyer"), "goods", List.of(line), "close_goods", List.of(), "refunds", List.of(), "total_num", num,
                "total_price", total, "actual_price", total, "goods_price", total, "shop_profit", Math.round(total * 10) / 100.0,
                "paid_price", status == 0 ? 0 : total, "want_pay_price", status == 0 ? total : 0, "express_price", 0, "rate_price", 0,
                "created_at", System.currentTimeMillis() / 1000 - 3600, "pay_time", status == 0 ? 0 : System.currentTimeMillis() / 1000 - 3000,
                "address", map("consignee", x.get("buyer"), "phone", x.get("phone"), "province", "Lakeshire", "city", "Riverside",
                        "district", "Downtown", "address", "1 Market Street"),
                "express", status == 2 || status == 3 ? map("id", "E" + id, "excontent", "Parcel handed to the courier", "extime", "2026-12-01 10:00", "state", 1) : null);
    }

    /** The store templates on offer: the default one and the platform's (stores here have made none of their own). */
    private static Map<String, List<Map<String, Object>>> templates() {
        return Map.of("default", List.of(map("value", "1", "name", "Default", "type", "default")), "agency", List.of(),
                "platform", List.of(map("value", "11", "name", "Fashion", "type", "platform"), map("value", "12", "name", "Sports", "type", "platform")));
    }

    /** A course as the school's list and advert read it (BaseSkipData). */
    private Map<String, Object> course(Map<String, Object> c) {
        Object video = c.get("video");
        return map("id", c.get("id"), "title", c.get("title"), "cover", img("course" + c.get("id")), "question", c.get("title"),
                "skip_type", ((Number) c.get("skip_type")).intValue(), "show_type", 1, "font_color", "#333333", "link", "", "link_shop_page_id", "0",
                "content", "", "video_info", video == null ? null : map("id", video, "duration", 90, "cover_url", img("video" + video)));
    }

    /** Every value of the request's parameters and JSON body (numbers without ".0"). */
    private static Set<String> valuesIn(Req r) {
        Set<String> out = new HashSet<>(r.params.values());
        for (String v : r.params.values()) out.addAll(List.of(v.split("[,\\[\\]\" ]")));
        collect(r.json, out);
        return out;
    }

    private static void collect(JsonElement e, Set<String> out) {
        if (e == null || e.isJsonNull()) return;
        if (e.isJsonPrimitive()) out.add(e.getAsString().replaceAll("\\.0$", ""));
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) collect(x, out);
        else for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) collect(en.getValue(), out);
    }

    @SuppressWarnings("unchecked")
    /** A top comment of "kind:id" by its comment_id (null when none is named or found). */
    private Map<String, Object> comment(String key, String id) {
        for (Map<String, Object> c : comments.getOrDefault(key, List.of())) if (c.get("comment_id").equals(id)) return c;
        return null;
    }

    /** The store-wide offer (10 off from 100), under this id. */
    private static Map<String, Object> coupon(String id) {
        return map("id", id, "title", "满100减10", "type", 0, "discount_price", "10.00", "coupon_type", 1, "limiting_price", "100.00",
                "scope_keyword", "", "start_time", "", "end_time", "", "effective_time_type", 2, "receive_d_time", "", "scope_type", 0,
                "use_status", 2, "order_id", "", "invalid_state", 0);
    }

    /** The account's unused coupons that an order of this total may use. */
    private static List<Map<String, Object>> usable(Owner o, double total) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : o.coupons) if (c.get("use_status").equals(2) && total >= Double.parseDouble((String) c.get("limiting_price"))) out.add(c);
        return out;
    }

    /** Whether a goods evaluation falls under a Comment.commentList type. */
    private static boolean evaluation(Map<String, Object> c, String type) {
        int stars = (Integer) c.get("scores");
        return "1".equals(type) ? stars >= 4 : "2".equals(type) ? !castList(c.get("photo_album")).isEmpty() : "3".equals(type) ? stars <= 2 : true;
    }

    private static List<Map<String, Object>> castList(Object o) {
        return (List<Map<String, Object>>) o;
    }

    private static final List<Map<String, Object>> BANKS = List.of(map("id", "1", "bank_name", "工商银行"), map("id", "2", "bank_name", "建设银行"));

    /** Fills a bank card's bank, province and city names from the ids the app sends. */
    private Map<String, Object> named(Map<String, Object> card) {
        for (Map<String, Object> b : BANKS) if (b.get("id").equals(card.get("bank_id"))) card.put("bank_name", b.get("bank_name"));
        for (Map<String, Object> p : areas()) {
            if (!p.get("id").equals(card.get("province_id"))) continue;
            card.put("province", p.get("name"));
            for (Object c : (List<?>) p.get("child_data")) if (((Map<?, ?>) c).get("id").equals(card.get("city_id"))) card.put("city", ((Map<?, ?>) c).get("name"));
        }
        return card;
    }

    private List<Map<String, Object>> areas() {
        List<Map<String, Object>> districts = List.of(map("id", "3", "name", "Downtown", "child_data", List.of(), "children", List.of()));
        List<Map<String, Object>> cities = List.of(map("id", "2", "name", "Riverside", "child_data", districts, "children", districts));
        return List.of(map("id", "1", "name", "Lakeshire", "child_data", cities, "children", cities));
    }

    /** The details of one goods for both halves' detail beans. */
    private Map<String, Object> goodsDetail(Req r, Map<String, Object> g) {
        Map<String, Object> d = goodsView(g);
        String id = (String) g.get("id");
        String pic = img("goods" + id);
        List<Map<String, Object>> skus = new ArrayList<>();
        List<Map<String, Object>> values = new ArrayList<>();
        List<Map<String, Object>> attrValues = new ArrayList<>();
        List<Map<String, Object>> combos = new ArrayList<>();
        List<?> names = (List<?>) g.get("skus");
        for (int i = 0; i < names.size(); i++) {
            String sku = sku(id, i);
            String size = String.valueOf(names.get(i));
            skus.add(map("id", sku, "goods_id", id, "sale_price", price(g), "stock", g.get("stock"), "now_stock", g.get("stock"),
                    "image", pic, "value_id_array", new String[] {"v" + i}, "value_name_array", new String[] {size}));
            values.add(map("sku_property_id", "p1", "sku_property_value_id", "v" + i, "sku_property_value_name", size,
                    "enable", true, "selected", false));
            attrValues.add(map("name", size, "img", ""));
            combos.add(map("prod_id", Integer.parseInt(sku), "number", g.get("stock"), "amount", ((Number) g.get("stock")).intValue(), "price", fmt(price(g)), "value", List.of(map("value", size))));
        }
        d.putAll(map("sku_id", sku(id, 0), "skus", skus,
                "property", List.of(map("sku_property_id", "p1", "sku_property_name", "Size", "sku_property_value", values)),
                "images", List.of(map("id", id, "url", pic, "image", pic, "path", pic)), "goods_gallery", List.of(pic), "label", List.of(),
                "label_arr", List.of(), "goods_attr", List.of(map("name", "Size", "value", attrValues)), "goods_attr_s", combos,
                "desc", "Stand-in goods.", "description", "Stand-in goods.", "introduction", "Stand-in goods.",
                "is_collect", owner(r).favourites.contains(id) ? 1 : 0, "is_shelves", 1, "is_bracket", 1, "is_seckill", 0, "is_erp", 0,
                "is_svip_goods", 0));
        return d;
    }

    // ------------------------------------------------------------------ module half

    private void routesModule() {
        module.put("StartAdv.startPage", r -> map("start_id", "1", "update_time", "1", "second", 3,
                "start_img", List.of(map("img", img("start"), "url", map("type", "0", "id", "0")))));
        module.put("PopupList.popupPage", r -> map() /* no popup ad: pop_list absent */);
        // the newest version held here, for an app that sends an older version code (data[version]); else no version
        module.put("Version.versionInfo", r -> r.i("version", Integer.MAX_VALUE) >= 81 ? map() : map("version_code", 81, "version_name", "7.7.0",
                "url", (base == null ? "/" : base) + "download/megao-7.7.0.apk", "content", "A faster home page and fixes.", "is_force", 0));
        module.put("Advertising.bestPage", r -> {
            List<Map<String, Object>> content = new ArrayList<>();
            for (Map<String, Object> g : page(goods, 1, 3)) {
                content.add(map("img", img("goods" + g.get("id")), "width", "750", "height", "402",
                        "url", map("type", "goods", "id", g.get("id"))));
            }
            return map("content", content);
        });
        module.put("Variety.varietyPage", r -> map("variety_list", categoryTree()));
        module.put("Category.showList", r -> map("cate_list", categoryTree(), "variety_list", categoryTree(),
                "filtrate_list", categoryTree()));
        module.put("Page.pageInfo", r -> {
            // the home page (id 0) with all goods, its carousel leading to the other pages too; a seeded page (catalogue "home_pages") with its goods
            int page = r.i("pages", 1);
            String id = r.p("id") == null ? "0" : r.p("id");
            Map<String, Object> shown = null;
            for (Map<String, Object> p : homePages) if (p.get("id").equals(id)) shown = p;
            if (shown == null && !id.equals("0")) throw new Fail("404", "no page " + id);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> g : goods) {
                if (shown != null && !((List<?>) shown.get("goods")).contains(g.get("id"))) continue;
                Map<String, Object> v = goodsView(g);
                v.putAll(map("url", map("type", "goods", "id", g.get("id")), "title", g.get("name"), "custom_pic", v.get("img"),
                        "brand_pic", img("brand" + g.get("brand"))));
                items.add(v);
            }
            List<Map<String, Object>> slides = new ArrayList<>(page(items, 1, 3));
            if (shown == null) for (Map<String, Object> p : homePages) slides.add(map("img", img("page" + p.get("id")), "width", "400", "height", "400",
                    "url", map("type", "page", "id", p.get("id"))));
            List<Map<String, Object>> list = page > 1 ? List.of() : List.of(
                    map("control_name", "carousel", "show_type", 1, "control_data", map("items", slides)),
                    map("control_name", "goodsList", "show_type", 2, "control_data", map("items", items, "is_name", 1, "is_price", 1, "is_brand", 1, "is_market_price", 1)));
            return map("page_list", list, "page_name", shown == null ? "Home" : shown.get("name"));
        });
        // a page of the goods of a list (all goods, or a list's own, in its order) that the request's filters keep, in the order it asks;
        // the filter's categories are those beside the asked one (in its top category), its tags those of the goods listed
        java.util.function.BiFunction<Req, List<Map<String, Object>>, Map<String, Object>> goodsOf = (r, list) -> {
            String cate = r.p("cate_id", "cat_id");
            List<Map<String, Object>> found = find(cate, r.p("brand_id"), r.p("keyword", "keywords", "key", "search", "goods_name"));
            List<Map<String, Object>> all = sorted(r, list.stream().filter(found::contains).collect(java.util.stream.Collectors.toList()));
            Set<String> near = new java.util.TreeSet<>(), listed = new java.util.TreeSet<>();
            for (Map<String, Object> g : find(cate == null || cate.length() < 2 ? cate : cate.substring(0, 1), null, null)) near.add((String) g.get("cat"));
            for (Map<String, Object> g : all) listed.add((String) g.get("cat"));
            List<Map<String, Object>> cates = new ArrayList<>(), tags = new ArrayList<>();
            for (Map<String, Object> c : categoryTree()) for (Map<String, Object> k : castList(c.get("child"))) {
                if (near.contains(k.get("id"))) cates.add(map("cate_id", k.get("cate_id"), "name", k.get("name"), "sel", k.get("id").equals(cate) ? 1 : 0));
                if (listed.contains(k.get("id"))) tags.add(map("cate_id", k.get("id"), "name", k.get("name"), "img", k.get("img")));
            }
            return map("goods_list", goodsViews(page(all, r.i("pages", 1), Math.max(1, r.i("maxperpage", 20)))),
                    "is_cate", 0, "cate_list", cates, "tag_list", tags);
        };
        Function<Req, Object> goodsList = r -> goodsOf.apply(r, goods);
        for (String n : List.of("page.homeGoodsList", "Goods.recommendGoodsList", "Goods.categoryGoodsList", "Goods.searchGoodsList")) {
            module.put(n, goodsList);
        }
        // new goods: the newer half of the catalogue (ids grow with time), newest first
        module.put("Goods.newGoodsList", r -> {
            List<Map<String, Object>> newest = new ArrayList<>(goods);
            newest.sort(java.util.Comparator.comparingInt((Map<String, Object> g) -> Integer.parseInt((String) g.get("id"))).reversed());
            return goodsOf.apply(r, newest.subList(0, (newest.size() + 1) / 2));
        });
        // discount goods: those sold at a fifth or more below their market price (8折 or less), the deepest cut first
        module.put("Goods.saleGoodsList", r -> {
            List<Map<String, Object>> cut = new ArrayList<>();
            for (Map<String, Object> g : goods) if (price(g) <= 0.8 * ((Number) g.get("market_price")).doubleValue()) cut.add(g);
            cut.sort(java.util.Comparator.comparingDouble(g -> price(g) / ((Number) g.get("market_price")).doubleValue()));
            return goodsOf.apply(r, cut);
        });
        // the best goods of the day: those in stock that sell, the most sold first, each as a card (its pictures, name and price)
        module.put("Best.bestPage", r -> {
            List<Map<String, Object>> best = new ArrayList<>();
            for (Map<String, Object> g : goods) if (((Number) g.get("stock")).intValue() > 0 && ((Number) g.getOrDefault("sales", 0)).intValue() > 0) best.add(g);
            best.sort(java.util.Comparator.comparingDouble(g -> -((Number) g.get("sales")).doubleValue()));
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> v : goodsViews(best)) {
                v.putAll(map("attr_img_1", v.get("img"), "attr_img_2", img("brand" + v.get("brand_id")), "attr_img_3", img("cat" + v.get("cate_id")),
                        "text_1", v.get("name"), "text_2", "¥" + v.get("price")));
                cards.add(v);
            }
            return map("goods_list", cards);
        });
        module.put("Goods.brandGoodsList", r -> {
            // a brand's page: the brand itself beside its goods
            @SuppressWarnings("unchecked")
            Map<String, Object> answer = (Map<String, Object>) goodsList.apply(r);
            if (r.p("brand_id") != null) {
                Map<String, Object> b = brand(r.p("brand_id"));
                long followers = owners.values().stream().filter(o -> o.favourites.contains("brand:" + b.get("id"))).count();
                answer.putAll(map("brand_id", b.get("id"), "brand_name", b.get("name"), "brand_logo", img("brand" + b.get("id")),
                        "brand_img", img("brand" + b.get("id")), "brand_describe", b.get("name"), "coll_num", (int) followers,
                        "is_collect", r.user != null && owner(r).favourites.contains("brand:" + b.get("id")) ? 1 : 0));
            }
            return answer;
        });
        module.put("Articles.articlesList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : page(articles, r.i("pages", 1), 20)) list.add(articleView(a));
            return map("article_list", list);
        });
        module.put("Articles.articleInfo", r -> {
            for (Map<String, Object> a : articles) if (a.get("id").equals(r.p("art_id"))) {
                Map<String, Object> v = articleView(a);
                Set<String> liked = likes.getOrDefault("article:" + a.get("id"), Set.of());
                v.putAll(map("hits", "1", "likes", liked.size(), "is_like", liked.contains(r.owner) ? 1 : 0,
                        "comment_count", comments.getOrDefault("article:" + a.get("id"), List.of()).size()));
                return v;
            }
            throw new Fail("404", "no article");
        });
        module.put("MemberDiary.styleDiaryList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            // the public diaries users posted, newest first, before the catalogue's
            List<Map<String, Object>> posted = new ArrayList<>();
            for (Owner o : owners.values()) for (Map<String, Object> d : o.diaries) if ("1".equals(d.get("is_public"))) posted.add(d);
            posted.sort(java.util.Comparator.comparingInt(d -> -Integer.parseInt(((String) d.get("diary_id")).substring(1))));
            for (Map<String, Object> d : posted) {
                List<Map<String, Object>> album = castList(d.get("photo_album"));
                list.add(map("diary_id", d.get("diary_id"), "id", d.get("diary_id"), "content", d.get("content"), "user_name", d.get("user_name"),
                        "user_pic", d.get("user_pic"), "img", album.isEmpty() ? "" : album.get(0).get("img"), "goods_id", d.get("goods_id"),
                        "width", "400", "height", "400", "like_count", "0", "comment_count", "0"));
            }
            for (Map<String, Object> d : diaries) {
                list.add(map("diary_id", d.get("id"), "id", d.get("id"), "content", d.get("content"), "user_name", d.get("user"),
                        "user_pic", img("user" + d.get("user")), "img", img("goods" + d.get("goods")), "goods_id", d.get("goods"),
                        "width", "400", "height", "400", "like_count", "0", "comment_count", "0"));
            }
            // the pick of the diaries (the banner): the most liked first, three at most; data[starting] is the offset of the first diary wanted
            List<Map<String, Object>> picks = new ArrayList<>(list);
            picks.sort(java.util.Comparator.comparingInt(d -> -likes.getOrDefault("diary:" + d.get("id"), Set.of()).size()));
            int from = Math.max(0, r.i("starting", 0));
            return map("is_alert", "0", "choiceness_list", picks.subList(0, Math.min(3, picks.size())), "diary_list",
                    from >= list.size() ? List.of() : list.subList(from, Math.min(list.size(), from + Math.max(1, r.i("maxperpage", 20)))));
        });
        module.put("MemberDiary.memberDiaryList", r -> {
            needLogin(r);
            return map("user_name", users.get(r.user).get("username"), "user_pic", head(r.user),
                    "diary_list", page(owner(r).diaries, r.i("pages", 1), Math.max(1, r.i("maxperpage", 15))));
        });
        // the goods a diary can be linked to: those the user browsed (type 2)
        module.put("MemberDiary.selectGoodsList", r -> {
            needLogin(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : owner(r).footprints) {
                Map<String, Object> g = goods(id);
                list.add(map("goods_id", id, "goods_name", g.get("name"), "img", img("goods" + id), "type", 2, "add_time", "2026-12-01"));
            }
            return map("goods_list", page(list, r.i("pages", 1), Math.max(1, r.i("maxperpage", 15))));
        });
        // a new diary or a share to the diaries (type 0 goods, 2 article, 3 diary; join_id the shared one): the user's own
        Function<Req, Object> addDiary = r -> {
            needLogin(r);
            Owner o = owner(r);
            String goodsId = r.p("goods_id"), id = "u" + newId();   // unique among all accounts' diaries, which the diaries page lists
            List<Map<String, Object>> album = new ArrayList<>();  // the uploaded pictures (image0, image1, ...), kept as pictures served here
            for (String file : r.files) album.add(map("img", keep(r, file, "diary" + r.user + id + "_" + file)));
            o.diaries.add(0, map("diary_id", id, "content", r.p("content") == null ? "" : r.p("content"),
                    "type", r.p("type") == null ? "0" : r.p("type"), "join_id", r.p("join_id", "goods_id") == null ? "0" : r.p("join_id", "goods_id"),
                    "goods_id", goodsId, "photo_album", album, "user_name", users.get(r.user).get("username"), "is_public", r.p("is_public"),
                    "user_pic", head(r.user),
                    "add_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
            return map();
        };
        module.put("MemberDiary.styleDiaryInfo", r -> {
            String id = r.p("diary_id");
            Map<String, Object> d = null;
            for (Map<String, Object> x : diaries) if (x.get("id").equals(id)) d = map("diary_id", id, "content", x.get("content"), "user_name", x.get("user"),
                    "user_pic", img("user" + x.get("user")), "photo_album", List.of(map("img", img("goods" + x.get("goods")))), "type", 0, "join_id", x.get("goods"),
                    "add_time", x.get("add_time"));
            for (Owner o : owners.values()) for (Map<String, Object> x : o.diaries) if (x.get("diary_id").equals(id)) d = new LinkedHashMap<>(x);
            if (d == null) throw new Fail("404", "no diary");
            Set<String> liked = likes.getOrDefault("diary:" + id, Set.of());
            d.putAll(map("hits", "1", "likes", liked.size(), "is_like", liked.contains(r.owner) ? 1 : 0,
                    "comment", comments.getOrDefault("diary:" + id, List.of()).size()));
            d.putIfAbsent("photo_album", List.of());
            return d;
        });
        // comments of a diary (data[diary_id]) or an article (data[article_id]), newest first
        for (String kind : List.of("diary", "article")) {
            String cls = kind.equals("diary") ? "MemberDiary" : "Articles";
            // with data[comment_id]: that comment (comment_info) and its replies
            module.put(cls + ".commentList", r -> {
                Map<String, Object> c = comment(kind + ":" + r.p(kind + "_id"), r.p("comment_id"));
                return map("comment_info", c, "comment_list", page(c != null ? castList(c.get("comment_list"))
                        : comments.getOrDefault(kind + ":" + r.p(kind + "_id"), List.of()), r.i("pages", 1), Math.max(1, r.i("maxperpage", 20))));
            });
            module.put(cls + ".addComment", r -> {
                needLogin(r);
                String content = r.p("content");
                if (content == null || content.trim().isEmpty()) throw new Fail("-1", "empty comment");
                Map<String, Object> to = comment(kind + ":" + r.p(kind + "_id"), r.p("comment_id"));
                List<Map<String, Object>> list = to != null ? castList(to.get("comment_list"))
                        : comments.computeIfAbsent(kind + ":" + r.p(kind + "_id"), k -> new ArrayList<>());
                Map<String, Object> c = map("comment_id", (to != null ? to.get("comment_id") + "_" : "") + (list.size() + 1), "user_name", users.get(r.user).get("username"),
                        "user_pic", head(r.user), "content", content, "likes", 0, "is_like", 0, "reply", 0, "comment_list", new ArrayList<>(),
                        "replier_name", to == null ? "" : to.get("user_name"), "is_more", 0,
                        "add_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                list.add(0, c);
                if (to != null) to.put("reply", list.size());
                return c;
            });
        }
        // data[sel] 1 likes, 0 takes the like back; data[type] is "diary" or "article"
        module.put("Articles.clickLike", r -> {
            needLogin(r);
            Set<String> liked = likes.computeIfAbsent(r.p("type") + ":" + r.p("id"), k -> new HashSet<>());
            if (r.i("sel", 0) == 1) liked.add(r.owner); else liked.remove(r.owner);
            return map();
        });
        // the user's invitation code and its QR picture
        module.put("User.qrCode", r -> {
            needLogin(r);
            return map("invitation_code", "MG" + r.user, "qr_code_img", img("qrcode" + r.user));
        });
        // a month's income (data[latest_time] "yyyy-MM", default this month): 10% of the user's paid orders of each day is
        // expected, of received ones settled; weeks and days newest first, up to today
        module.put("TakeCash.monthIncome", r -> {
            needLogin(r);
            java.time.LocalDate today = java.time.LocalDate.now();
            java.time.YearMonth ym = r.p("latest_time") == null || r.p("latest_time").isEmpty() ? java.time.YearMonth.from(today)
                    : java.time.YearMonth.parse(r.p("latest_time"));
            java.time.LocalDate last = ym.equals(java.time.YearMonth.from(today)) ? today : ym.atEndOfMonth();
            Map<java.time.LocalDate, double[]> byDay = new HashMap<>();
            for (Map<String, Object> x : owner(r).orders) {
                int st = (Integer) x.get("status");
                if (st < 2) continue;
                double[] d = byDay.computeIfAbsent(java.time.LocalDate.parse(((String) x.get("add_time")).substring(0, 10)), k -> new double[2]);
                d[0] += ((Number) x.get("actual_price")).doubleValue() / 10;
                if (st >= 4) d[1] += ((Number) x.get("actual_price")).doubleValue() / 10;
            }
            String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
            List<Map<String, Object>> weeks = new ArrayList<>();
            double[] month = new double[2];
            for (java.time.LocalDate day = last; !day.isBefore(ym.atDay(1)); ) {
                List<Map<String, Object>> days = new ArrayList<>();
                double[] week = new double[2];
                java.time.LocalDate end = day;
                do {
                    double[] d = byDay.getOrDefault(day, new double[2]);
                    days.add(map("date_time", ym.toString(), "date", String.format("%02d", day.getDayOfMonth()),
                            "h_week", names[day.getDayOfWeek().getValue() - 1], "predict_money", d[0] == 0 ? "0" : fmt(d[0]),
                            "practical_money", d[1] == 0 ? "0" : fmt(d[1])));
                    week[0] += d[0]; week[1] += d[1];
                    day = day.minusDays(1);
                } while (day.getDayOfWeek() != java.time.DayOfWeek.SUNDAY && !day.isBefore(ym.atDay(1)));
                month[0] += week[0]; month[1] += week[1];
                weeks.add(map("n_week", "第" + (weeks.size() + 1), "w_start", (day.plusDays(1)).toString().substring(5), "w_end",
                        end.toString().substring(5), "predict_money", fmt(week[0]), "practical_money", week[1] == 0 ? "0" : fmt(week[1]), "day_list", days));
            }
            String bound = byDay.keySet().stream().map(d -> java.time.YearMonth.from(d).toString()).min(String::compareTo)
                    .orElse(java.time.YearMonth.from(today).toString()); // income starts with the first paid order's month
            return map("binded_time", bound, "year_time", String.valueOf(ym.getYear()), "month_time", ym.getMonthValue() + "月",
                    "predict_money", fmt(month[0]), "practical_money", fmt(month[1]), "week_list", weeks);
        });
        // what can be cashed out (the store earnings) and what is asked for and not yet paid out, in yuan
        module.put("TakeCash.takeCashData", r -> {
            needLogin(r);
            return map("practical", fmt(owner(r).balance / 100.0), "freeze", fmt(owner(r).withdrawUnderway / 100.0));
        });
        // banks to cash out to: id, name, abbreviation, initial
        String[][] banks = {{"1", "中国工商银行", "ICBC", "Z"}, {"2", "中国建设银行", "CCB", "Z"}, {"3", "中国农业银行", "ABC", "Z"},
                {"4", "中国银行", "BOC", "Z"}, {"5", "招商银行", "CMB", "Z"}, {"6", "北京银行", "BJBANK", "B"}, {"7", "光大银行", "CEB", "G"}};
        // a withdrawal of withdraw_cash yuan (at least 100) to the card card_number of user_name at bank bank_id
        module.put("TakeCash.takeCashSubmit", r -> {
            needLogin(r);
            Owner o = owner(r);
            long amount = Math.round(bound(r.p("withdraw_cash"), 0) * 100);
            if (amount < 10000) throw new Fail("1000", "提现金额不能少于100元");
            if (amount > o.balance) throw new Fail("1000", "提现金额超过可提现余额");
            if (r.p("card_number") == null || r.p("card_number").isEmpty()) throw new Fail("1000", "请输入银行卡号");
            o.balance -= amount;
            o.withdrawUnderway += amount;
            long now = System.currentTimeMillis() / 1000;
            o.withdraws.add(0, map("id", newId(), "source", 1, "created_at", now, "amount", amount, "amount_yuan", fmt(amount / 100.0),
                    "account", java.util.Arrays.stream(banks).filter(b -> b[0].equals(r.p("bank_id"))).map(b -> b[1]).findFirst().orElse(""), "bank_id", r.p("bank_id"), "account_no", r.p("card_number"), "account_name", r.p("user_name"),
                    "dealed_status", 0, "check_status", "0"));
            o.balanceLogs.add(0, map("id", newId(), "is_plus", 0, "created_at", now, "type_name", "提现", "amount", amount));
            return null;
        });
        // the payees (holder and card) cashed out to before, newest first, once each
        module.put("TakeCash.historyPayeeList", r -> {
            needLogin(r);
            Map<String, Map<String, Object>> payees = new LinkedHashMap<>();
            for (Map<String, Object> w : owner(r).withdraws) {
                String card = (String) w.get("account_no");
                if (!Integer.valueOf(1).equals(w.get("source")) || card == null) continue;
                payees.putIfAbsent(w.get("account_name") + ":" + card, map("user_name", w.get("account_name"), "bank_id", w.get("bank_id"),
                        "name", w.get("account"), "logo_url", img("bank" + w.get("bank_id")), "express_card_number", card,
                        "card_number", "**** " + card.substring(Math.max(0, card.length() - 4))));
            }
            return map("list", page(new ArrayList<>(payees.values()), r.i("pages", 1), Math.max(1, r.i("maxperpage", 15))));
        });
        // the module's withdrawals, newest first, a page (maxperpage rows) grouped by month; time ("yyyy-MM") starts at that month
        module.put("TakeCash.takeCashList", r -> {
            needLogin(r);
            java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : owner(r).withdraws) {
                String at = day.format(new java.util.Date(((Number) w.get("created_at")).longValue() * 1000));
                if (!Integer.valueOf(1).equals(w.get("source")) || r.p("time") != null && at.substring(0, 7).compareTo(r.p("time")) > 0) continue;
                rows.add(map("id", w.get("id"), "bank_logo", img("bank" + w.get("bank_id")), "card_number", w.get("account_no"),
                        "user_name", w.get("account_name"), "add_time", at, "withdraw_cash", "-" + w.get("amount_yuan")));
            }
            Map<String, List<Map<String, Object>>> months = new LinkedHashMap<>();
            for (Map<String, Object> x : page(rows, r.i("page", 1), Math.max(1, r.i("maxperpage", 20))))
                months.computeIfAbsent(((String) x.get("add_time")).substring(0, 7), k -> new ArrayList<>()).add(x);
            List<Map<String, Object>> data = new ArrayList<>();
            months.forEach((m, list) -> data.add(map("time", m, "list", list)));
            return map("data", data);
        });
        // one withdrawal by its id
        module.put("TakeCash.takeCashInfo", r -> {
            needLogin(r);
            for (Map<String, Object> w : owner(r).withdraws) {
                if (!w.get("id").equals(r.p("id"))) continue;
                return map("bank_name", w.get("account"), "bank_logo", img("bank" + w.get("bank_id")), "withdraw_cash", w.get("amount_yuan"),
                        "statusmsg", Integer.valueOf(1).equals(w.get("dealed_status")) ? "已到账" : "处理中", "user_name", w.get("account_name"),
                        "card_number", w.get("account_no"), "order_no", "TX" + w.get("id"),
                        "add_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(((Number) w.get("created_at")).longValue() * 1000)));
            }
            throw new Fail("404", "no withdrawal " + r.p("id"));
        });
        // the sales centre: the user's share shop with its team's sales (commission 10% of each order), and the team (catalogue)
        module.put("sales_info", r -> {
            needLogin(r);
            Map<String, Object> shop = shop(r);
            double amount = 0, commission = 0;
            for (Map<String, Object> c : commissionsOf(r)) {
                amount += Double.parseDouble((String) c.get("amount"));
                commission += Double.parseDouble((String) c.get("commision"));
            }
            Map<String, Object> v = new LinkedHashMap<>(shop);
            v.putAll(map("sa_name", users.get(r.user).get("username"), "sa_img", head(r.user), "arrive_money", fmt(commission),
                    "market_money", fmt(amount), "team", String.valueOf(Math.max(0, teamOf(r).size() - 1)), "invitation_code", "MG" + r.user, "explain", explain()));
            return v;
        });
        module.put("parent_info", r -> {
            needLogin(r);
            return teamOf(r).isEmpty() ? map("shop_name", "", "wx_name", "", "shop_tel", "") : teamView(team.get(0));
        });
        module.put("friend_list", r -> {
            needLogin(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : teamOf(r)) if (m.get("level").equals(r.p("level"))) list.add(teamView(m));
            return page(list, r.i("pages", 1), Math.max(1, r.i("maxperpage", 15)));
        });
        Function<Req, Object> sales = r -> {
            needLogin(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : commissionsOf(r)) {
                Map<String, Object> v = new LinkedHashMap<>(c);
                if ("0".equals(c.get("status"))) v.put("shop_name", shop(r).get("shop_name"));
                v.put("wx_avatar", img("user" + v.get("shop_name")));
                list.add(v);
            }
            return page(list, r.i("pages", 1), Math.max(1, r.i("maxperpage", 15)));
        };
        module.put("commision_list", sales);
        module.put("market_list", sales);
        module.put("set_shop_page", r -> {
            needLogin(r);
            Map<String, Object> v = new LinkedHashMap<>(shop(r));
            v.putAll(map("is_set", String.valueOf(users.get(r.user).get("seed") != null ? 30 : owner(r).shopApplied != null ? 20 : 0), "explain", explain()));
            return v;
        });
        // is_set 30: the shop is set (a distributor's, as the seeded accounts are); 20: kept and waiting for the back office's review
        // (another account's application, which stays under review here); 0: none asked for
        module.put("set_shop", r -> {
            needLogin(r);
            for (String k : List.of("shop_name", "shop_market", "shop_tel")) {
                if (r.p(k) == null || r.p(k).trim().isEmpty()) throw new Fail("-1", "empty " + k);
            }
            int state = users.get(r.user).get("seed") != null ? 30 : 20;
            Map<String, Object> shop = map("shop_name", r.p("shop_name"), "shop_market", r.p("shop_market"), "shop_tel", r.p("shop_tel"));
            if (state == 30) owner(r).shop = shop;
            else owner(r).shopApplied = shop;   // kept for the review; the shop stays as it was
            return map("is_set", state);
        });
        // banks grouped by initial (A..Z) plus the hot ones; data[type] "search" keeps those whose name
        // or abbreviation holds data[value]. Bank.bankVersion names the bank of an abbreviation (e.g. "ICBC").
        module.put("Bank.bankList", r -> {
            String value = "search".equals(r.p("type")) ? String.valueOf(r.p("value")) : "";
            Map<String, Object> groups = new LinkedHashMap<>();
            groups.put("hotBankList", new ArrayList<>());
            for (char c = 'A'; c <= 'Z'; c++) groups.put(String.valueOf(c), new ArrayList<>());
            for (String[] b : banks) {
                if (!b[1].contains(value) && !b[2].toLowerCase().contains(value.toLowerCase())) continue;
                Map<String, Object> v = map("id", b[0], "name", b[1], "abbreviation", b[2], "logo_url", img("bank" + b[0]), "letter_1", b[3]);
                castList(groups.get(b[3])).add(v);
                if (Integer.parseInt(b[0]) <= 3) castList(groups.get("hotBankList")).add(v);
            }
            return map("list", groups);
        });
        module.put("Bank.bankVersion", r -> {
            for (String[] b : banks) if (b[2].equals(r.p("search"))) return map("list", map("id", b[0], "name", b[1], "logo_url", img("bank" + b[0])));
            throw new Fail("404", "no bank " + r.p("search"));
        });
        // the card-information host (setting megao.cardInfoUrl): the bank a card number's leading digits
        // name, by abbreviation; a number of no bank known here is not validated
        String[][] cardPrefixes = {{"622202", "ICBC"}, {"621700", "CCB"}, {"622848", "ABC"}, {"456351", "BOC"}, {"622588", "CMB"}};
        ui.put("GET validateAndCacheCardInfo.json", r -> {
            for (String[] c : cardPrefixes) if (String.valueOf(r.p("cardNo")).startsWith(c[0])) return map("validated", true, "bank", c[1]);
            return map("validated", false);
        });
        // scene match: data[type] 1 single goods, 0 match articles, of a top category (data[cate_id]) or all; tags name the category
        module.put("SceneMatch.sceneMatchData", r -> {
            String cate = r.p("cate_id") == null || r.p("cate_id").isEmpty() ? null : r.p("cate_id");
            List<Map<String, Object>> cates = new ArrayList<>();
            for (Map<String, Object> c : categories) cates.add(map("cate_id", c.get("id"), "name", c.get("name"), "match_img", img("cate" + c.get("id"))));
            List<Map<String, Object>> tag = List.of(map("name", cate == null ? "All" : categories.stream()
                    .filter(c -> c.get("id").equals(cate)).map(c -> c.get("name")).findFirst().orElse("")));
            int page = r.i("pages", 1), per = Math.max(1, r.i("maxperpage", 16));
            List<Map<String, Object>> goodsOut = new ArrayList<>();
            for (Map<String, Object> g : goodsViews(page(find(cate, null, null), page, per))) {
                Map<String, Object> v = new LinkedHashMap<>(g);
                v.put("tag", tag);
                goodsOut.add(v);
            }
            List<Map<String, Object>> arts = new ArrayList<>();
            for (Map<String, Object> a : page(articles, page, per)) arts.add(map("article_id", a.get("id"), "art_id", a.get("id"),
                    "article_name", a.get("title"), "img", img("article" + a.get("id")), "tag", tag, "is_conn", 0));
            boolean single = "1".equals(r.p("type"));
            return map("type", single ? 1 : 0, "h5_url", map("id", "outfit", "type", "url"), "all_cate", cates,
                    "goods_list", single ? goodsOut : List.of(), "article_list", single ? List.of() : arts);
        });
        module.put("MemberDiary.addShare", addDiary);
        module.put("MemberDiary.addMemberDiary", addDiary);
        module.put("Brand.brandPage", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> b : brands) {
                String letter = ((String) b.get("name")).substring(0, 1).toUpperCase();
                Map<String, Object> v = map("brand_id", b.get("id"), "brand_name", b.get("name"), "brand_logo", img("brand" + b.get("id")),
                        "brandPinYin", letter, "pinnedHeaderName", letter, "itemType", 0);
                all.add(v);
                castList(out.computeIfAbsent(letter, k -> new ArrayList<>())).add(v);
            }
            out.put("recommend_list", all);
            return out;
        });
        module.put("Goods.goodsInfo", r -> {
            Map<String, Object> g = goods(r.p("goods_id"));
            Owner o = owner(r);
            o.footprints.remove(g.get("id"));
            o.footprints.add(0, (String) g.get("id"));
            Map<String, Object> d = goodsDetail(r, g);
            d.put("max_discounts_price", coupon("C10").get("discount_price")); // the best offer it lists: the store-wide one
            return d;
        });
        module.put("Goods.addCart", r -> {
            needLogin(r);
            String sku = r.p("prod_id", "goods_attr_id", "sku_id");
            if (sku == null || sku.isEmpty()) sku = sku(goods(r.p("goods_id")).get("id"), 0);
            cartLine(owner(r), sku, qty(r.i("number", r.i("num", 1))));
            return map("cart_count", String.valueOf(cartCount(owner(r))));
        });
        module.put("CartList.CartInfo", r -> map("cart_number", String.valueOf(r.user == null ? 0 : cartCount(owner(r)))));
        module.put("Cart.cartList", r -> {
            needLogin(r);
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> l : owner(r).cart) lines.add(cartView(l));
            return map("goods_list", lines, "total_price", fmt(cartTotal(owner(r).cart)));
        });
        module.put("Cart.oprationCart", r -> {
            // {"type": "save" | "del", "goods_list": [{"cart_id", "number", "prod_id"}]}
            needLogin(r);
            Owner o = owner(r);
            boolean del = r.json != null && r.json.toString().matches("(?s).*\"(del|delete|remove)\".*");
            for (Map<String, Object> it : jsonObjects(r.json, "cart_id")) {
                Map<String, Object> line = findLine(o, String.valueOf(it.get("cart_id")).replaceAll("\\.0$", ""));
                if (del) o.cart.remove(line);
                else line.put("num", qty((int) Double.parseDouble(String.valueOf(it.getOrDefault("number", line.get("num"))))));
            }
            return null;
        });
        module.put("Cart.submitCart", r -> {
            needLogin(r);
            Owner o = owner(r);
            List<Map<String, Object>> lines = requestLines(o, r);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> l : lines) items.add(cartView(l));
            Map<String, Object> def = o.addresses.stream().filter(a -> Integer.valueOf(1).equals(a.get("is_default"))).findFirst().orElse(null);
            if (def == null) def = map();  // no address: an empty one, which the app checks for
            return map("goods_list", items, "address", def, "address_info", def, "total", fmt(cartTotal(lines)),
                    "total_price", fmt(cartTotal(lines)), "goods_amount", fmt(cartTotal(lines)), "shipping_fee", "0.00",
                    "type", lines.stream().anyMatch(l -> "".equals(l.get("cart_id"))) ? "direct" : "cart", "discount_coupon_list", usable(o, cartTotal(lines)),
                    "cart_ids", lines.stream().map(l -> (String) l.get("cart_id")).reduce((a, b) -> a + "," + b).orElse(""));
        });
        module.put("Order.orderCreate", r -> {
            needLogin(r);
            Owner o = owner(r);
            List<Map<String, Object>> lines = requestLines(o, r);
            double total = cartTotal(lines);
            Map<String, Object> order = createOrder(o, lines, r.p("address_id", "addr_id"), this::newId);
            for (Map<String, Object> c : usable(o, total)) if (c.get("id").equals(r.p("coupon_id"))) {
                double pay = Math.max(0, total - Double.parseDouble((String) c.get("discount_price")));
                order.putAll(map("total_price", fmt(pay), "order_amount", fmt(pay), "actual_price", pay, "discounts", c.get("discount_price")));
                c.putAll(map("use_status", 1, "order_id", order.get("order_sn")));
            }
            return map("order_id", order.get("order_sn"), "is_pay", 0);
        });
        module.put("Order.orderList", r -> {
            needLogin(r);
            String sel = r.p("sel_id");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> x : owner(r).orders) {
                Map<String, Object> v = new LinkedHashMap<>(x);
                int st = (Integer) x.get("status");
                v.put("order_status", st == -1 ? 5 : st - 1);
                if (sel == null || !sel.matches("[1-9]\\d*") || String.valueOf(st - 1).equals(String.valueOf(Integer.parseInt(sel) - 1)) && st > 0) all.add(v);
            }
            return map("order_list", page(all, r.i("pages", 1), Math.max(1, r.i("maxperpage", 15))));
        });
        module.put("Order.orderInfo", r -> {
            needLogin(r);
            Map<String, Object> v = new LinkedHashMap<>(order(owner(r), r.p("order_id")));
            int st = (Integer) v.get("status");
            v.put("order_status", st == -1 ? 5 : st - 1);
            @SuppressWarnings("unchecked") Map<String, Object> a = (Map<String, Object>) v.getOrDefault("address", null);
            v.putAll(map("total", v.get("total_price"), "taxation", "0.00", "taxation_discounts", "0.00", "shipping_fee_discounts", "0.00",
                    "discounts", v.getOrDefault("discounts", "0.00"), "order_no", v.get("order_sn"), "out_trade_no", "", "pay_time", v.getOrDefault("pay_time", ""),
                    "shipping_time", v.getOrDefault("shipping_time", ""), "receiving_time", v.getOrDefault("receiving_time", ""),
                    "ex_status", st < 3 ? "0" : st == 3 ? "2" : "4", "ex_content", st < 3 ? "" : st == 3 ? "运输中" : "已签收",
                    "ex_time", v.getOrDefault("receiving_time", ""), "buyer_message", "", "consignee", a == null ? "" : a.get("consignee"),
                    "mobile", a == null ? "" : a.get("mobile"), "address", a == null ? "" : a.get("address")));
            return v;
        });
        // logistics from the order's state: one parcel once sent (status 3 on), a split order's one a line; their steps newest first
        module.put("Order.orderExpressList", r -> {
            needLogin(r);
            Map<String, Object> x = order(owner(r), r.p("order_id"));
            int st = (Integer) x.get("status");
            List<Map<String, Object>> lines = castList(x.get("goods_list")), parcels = new ArrayList<>();
            boolean split = Integer.valueOf(1).equals(x.get("is_split"));
            for (int i = 0; st >= 3 && i < (split ? lines.size() : 1); i++) {
                String id = "EX" + x.get("id") + (split ? "-" + (i + 1) : "");
                parcels.add(map("express_id", id, "ex_status", st == 3 ? "2" : "4", "ex_content", st == 3 ? "运输中" : "已签收", "ex_time", x.get("add_time"),
                        "mk_no", id, "goods_list", split ? List.of(lines.get(i)) : lines));
            }
            return map("express_list", parcels);
        });
        module.put("Order.expressInfo", r -> {
            needLogin(r);
            Map<String, Object> x = order(owner(r), r.p("order_id"));
            int st = (Integer) x.get("status");
            List<Map<String, Object>> steps = new ArrayList<>();
            if (st >= 4) steps.add(map("ex_flag", 5, "ex_status", "已签收", "ex_content", "已签收", "ex_time", x.get("add_time")));
            if (st >= 3) steps.add(map("ex_flag", 0, "ex_status", "运输中", "ex_content", "运输中", "ex_time", x.get("add_time")));
            steps.add(map("ex_flag", 1, "ex_status", "订单开始处理", "ex_content", "订单开始处理", "ex_time", x.get("add_time")));
            @SuppressWarnings("unchecked") Map<String, Object> a = (Map<String, Object>) x.get("address");
            return map("ex_status", st >= 4 ? "4" : st == 3 ? "2" : "0", "ex_no", st < 3 ? "" : r.p("express_id") != null ? r.p("express_id") : "EX" + x.get("id"), "express_info", steps,
                    "goods_thumb", castList(x.get("goods_list")).get(0).get("goods_thumb"), "address", a == null ? "" : a.get("address"));
        });
        // evaluations: of a received order's lines, kept per goods ("goods:<id>"), with their scores and pictures
        module.put("Order.orderEvaluateView", r -> {
            needLogin(r);
            List<Map<String, Object>> out = new ArrayList<>();
            if ((Integer) order(owner(r), r.p("order_id")).get("status") != 4) throw new Fail("0", "the order is not waiting for evaluation");
            for (Map<String, Object> it : castList(order(owner(r), r.p("order_id")).get("goods_list")))
                out.add(map("rec_id", it.get("rec_id"), "goods_thumb", it.get("goods_thumb"), "goods_url", map("type", "goods", "id", it.get("goods_id"))));
            return out;
        });
        module.put("Order.orderEvaluateOperation", r -> {
            needLogin(r);
            Map<String, Object> x = order(owner(r), r.p("order_id"));
            if ((Integer) x.get("status") != 4) throw new Fail("0", "the order is not received");
            for (int i = 0; r.params.containsKey("data[goods_evaluate][" + i + "][order_goods_id]"); i++) {
                String e = "data[goods_evaluate][" + i + "]", rec = r.params.get(e + "[order_goods_id]");
                Map<String, Object> line = castList(x.get("goods_list")).stream().filter(it -> rec.equals(it.get("rec_id"))).findFirst()
                        .orElseThrow(() -> new Fail("404", "no order line " + rec));
                List<Map<String, Object>> pics = new ArrayList<>();
                for (int j = 0; r.params.containsKey(e + "[file_key][" + j + "]"); j++) pics.add(map("img", keep(r, r.params.get(e + "[file_key][" + j + "]"), "evaluate" + rec + "_" + j)));
                comments.computeIfAbsent("goods:" + line.get("goods_id"), k -> new ArrayList<>()).add(0, map("comment_id", newId(),
                        "user_pic", head(r.user), "user_name", users.get(r.user).get("username"), "goods_attr", line.get("goods_attr"),
                        "content", r.params.getOrDefault(e + "[comment]", ""), "likes", 0, "is_likes", 0, "photo_album", pics,
                        "scores", Integer.parseInt(r.params.getOrDefault(e + "[scores]", "5").replaceAll("\\..*", "")),
                        "add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            }
            x.put("is_comment", 1);
            setStatus(x, 5, "evaluated");
            return map();
        });
        // data[type]: 0 all, 1 good (4-5 stars), 2 with pictures, 3 bad (1-2 stars)
        module.put("Comment.commentList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : comments.getOrDefault("goods:" + r.p("goods_id"), List.of())) if (evaluation(c, r.p("type"))) out.add(c);
            return map("ecaluate_list", page(out, r.i("pages", 1), Math.max(1, r.i("maxperpage", 15))));
        });
        module.put("CommentCount.commentCountList", r -> {
            List<Map<String, Object>> all = comments.getOrDefault("goods:" + r.p("goods_id"), List.of());
            int[] n = new int[4];
            for (Map<String, Object> c : all) for (int t = 0; t < 4; t++) if (evaluation(c, String.valueOf(t))) n[t]++;
            return map("all_comment", n[0], "good_comment", n[1], "img_comment", n[2], "negative_comment", n[3],
                    "grade_comment", all.stream().mapToInt(c -> (Integer) c.get("scores")).average().orElse(5));
        });
        module.put("Order.orderOperation", r -> {
            needLogin(r);
            Map<String, Object> x = order(owner(r), r.p("order_id"));
            // "cancel" an unpaid order, "affirm" the receipt of a shipped one, "delete" a closed one
            String op = String.valueOf(r.p("operation"));
            int st = (Integer) x.get("status");
            if (op.equals("cancel") && st == UNPAID) {
                setStatus(x, -1, "cancelled");
            } else if (op.equals("affirm") && st == 3) {
                setStatus(x, 4, "received");
            } else if (op.equals("delete") && (st == -1 || st >= 4)) {
                owner(r).orders.remove(x);
            } else {
                throw new Fail("0", "operation " + op + " not possible for this order");
            }
            return null;
        });
        // an order's ID card for customs (packed as the sales centre's requests are): its number and both sides' pictures, kept on the order
        module.put("order_save", r -> {
            needLogin(r);
            Map<String, Object> x = order(owner(r), r.p("order_id"));
            if (r.files.size() < 2) throw new Fail("0", "both sides of the ID card are needed");
            x.putAll(map("idcard_no", r.p("idcard_no"), "idcard_img1", keep(r, r.files.get(0), "idcard" + x.get("id") + "_" + r.files.get(0)),
                    "idcard_img2", keep(r, r.files.get(1), "idcard" + x.get("id") + "_" + r.files.get(1))));
            return null;
        });
        module.put("Order.payOrder", r -> {
            needLogin(r);
            return payRequest(order(owner(r), r.p("order_id")), r.p("payment"));
        });
        module.put("User.userList", r -> {
            needLogin(r);
            Map<String, Object> v = userView(r);
            v.put("recommend_list", goodsViews(page(goods, 1, 4)));
            v.put("express_info", List.of());
            // the sales centre's team below the user, as sales_info counts it: the seeded distributor's; a new account has none yet
            v.put("subordinate", users.get(r.user).get("seed") != null ? String.valueOf(team.size() - 1) : "0");
            return v;
        });
        module.put("PushLog.getJpushLogCount", r -> {
            int unread = 0;
            for (Map<String, Object> m : messages) if (!owner(r).readMessages.contains(m.get("id"))) unread++;
            return map("count", String.valueOf(unread));
        });
        module.put("PushLog.getJpushLogList", r -> {
            // the seeded messages, newest first; a page listed counts as read
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : page(messages, r.i("pages", 1), Math.max(1, r.i("maxperpage", 15)))) {
                owner(r).readMessages.add((String) m.get("id"));
                list.add(messageView(m));
            }
            return map("list", list, "log_list", list);
        });
        module.put("Login.index", r -> {
            Map<String, Object> u = checkLogin(r.p("username", "mobile"), r.p("password"), false);
            login(r, u);
            return userView(r);
        });
        module.put("Sms.sendCode", r -> {
            // any code is accepted; the id stands for the phone number it was sent to
            String phone = r.p("mobile");
            if ("register".equals(r.p("get_code_type")) && userByPhone(phone) != null) throw new Fail("-2068", "account already registered");
            String id = newId();
            codes.put(id, phone);
            return map("id", id, "code_id", id);
        });
        module.put("Login.noPasswordLogin", r -> {
            Map<String, Object> u = userByPhone(codes.get(r.p("code_id")));
            if (u == null) throw new Fail("-2021", "account not registered");
            login(r, u);
            return userView(r);
        });
        module.put("Sms.checkCode", r -> {
            if (!codes.containsKey(r.p("code_id"))) throw new Fail("-2061", "wrong verify code");
            return null;
        });
        module.put("Useredit.forgetPassword", r -> {
            // the code id stands for the phone the code went to; the password comes encoded as at login
            Map<String, Object> u = userByPhone(codes.get(r.p("code_id")));
            if (u == null) throw new Fail("-2021", "account not registered");
            u.put("password", r.p("password"));
            return null;
        });
        module.put("Articles.keyArticleInfo", r -> {
            // a page of the shop (agreement, shipping, withdrawals) by its key
            for (Map<String, Object> x : pages) if (x.get("key").equals(r.p("key", "html_key"))) return map("art_name", x.get("title"), "content", x.get("content"));
            throw new Fail("0", "no page " + r.p("key", "html_key"));
        });
        module.put("AmendPhone.editPhone", r -> {
            // a code to the new phone of the signed-in user (any code passes); changeCode then moves the account there
            needLogin(r);
            if (userByPhone(r.p("mobile")) != null) throw new Fail("-2068", "account already registered");
            codes.put("amend:" + r.user, r.p("mobile"));
            return null;
        });
        module.put("AmendPhone.changeCode", r -> {
            needLogin(r);
            String phone = codes.remove("amend:" + r.user);
            if (phone == null) throw new Fail("-2061", "wrong verify code");
            users.get(r.user).put("phone", phone);
            return null;
        });
        module.put("EditName.editNameSex", r -> {
            needLogin(r);
            users.get(r.user).put("username", r.p("nickname"));
            users.get(r.user).put("sex", r.i("sex", 0));
            return null;
        });
        module.put("LeaveWord.addLeaveWord", r -> {
            Map<String, Object> word = new LinkedHashMap<>();
            for (String f : List.of("name", "mobile", "address", "content")) {
                if (r.p(f) == null || r.p(f).trim().isEmpty()) throw new Fail("1000", f + " missing");
                word.put(f, r.p(f));
            }
            owner(r).words.add(0, word);
            return null;
        });
        module.put("User.editNickHead", r -> {
            // the uploaded picture is kept as one served here, the account's picture from now on
            needLogin(r);
            if (r.files.isEmpty()) throw new Fail("0", "no picture");
            users.get(r.user).put("headimg", keep(r, r.files.get(0), "head" + newId()));
            return map("value", users.get(r.user).get("headimg"));
        });
        module.put("ThirdParty.binding", r -> {
            // the sign-in stand-in never completes an authorisation, so no platform is ever bound
            needLogin(r);
            return map("wx", map("is_binding", "0"), "qq", map("is_binding", "0"), "wb", map("is_binding", "0"));
        });
        module.put("register.submit", r -> {
            Map<String, Object> u = register(r.p("mobile"), r.p("password"));
            login(r, u);
            return null;
        });
        module.put("Delivery.addressList", r -> {
            needLogin(r);
            return map("address_list", owner(r).addresses);
        });
        module.put("Delivery.editAddressPage", r -> {
            // the address with the names of its province, city and district (ids in the address)
            needLogin(r);
            Map<String, Object> v = new LinkedHashMap<>(address(owner(r), r.p("id")));
            v.putAll(map("province_name", "", "city_name", "", "district_name", ""));
            for (Map<String, Object> p : areas()) if (p.get("id").equals(v.get("province"))) {
                v.put("province_name", p.get("name"));
                for (Map<String, Object> c : castList(p.get("child_data"))) if (c.get("id").equals(v.get("city"))) {
                    v.put("city_name", c.get("name"));
                    for (Map<String, Object> d : castList(c.get("child_data"))) if (d.get("id").equals(v.get("district"))) v.put("district_name", d.get("name"));
                }
            }
            return v;
        });
        module.put("Delivery.addAddress", r -> {
            needLogin(r);
            return map("id", saveAddress(r, owner(r), null).get("id"));
        });
        module.put("Delivery.editAddress", r -> {
            needLogin(r);
            saveAddress(r, owner(r), r.p("id", "address_id"));
            return null;
        });
        module.put("Delivery.alterAddress", r -> {
            needLogin(r);
            setDefault(owner(r), address(owner(r), r.p("id", "address_id")), true);
            return null;
        });
        module.put("Delivery.deleteAddress", r -> {
            needLogin(r);
            owner(r).addresses.remove(address(owner(r), r.p("id", "address_id")));
            return null;
        });
        module.put("Delivery.areasList", r -> {
            List<Map<String, Object>> a = areas();
            // flat lists, each item with its region_name and the pid of the one it lies in
            List<Map<String, Object>> p = new ArrayList<>(), c = new ArrayList<>(), d = new ArrayList<>();
            for (Map<String, Object> x : a) {
                p.add(map("id", x.get("id"), "region_name", x.get("name"), "pid", "0"));
                for (Map<String, Object> y : castList(x.get("child_data"))) {
                    c.add(map("id", y.get("id"), "region_name", y.get("name"), "pid", x.get("id")));
                    for (Map<String, Object> z : castList(y.get("child_data"))) d.add(map("id", z.get("id"), "region_name", z.get("name"), "pid", y.get("id")));
                }
            }
            return map("province_list", p, "city_list", c, "district_list", d);
        });
        module.put("Favorites.favoritesList", r -> {
            // favourites of goods are kept by id (shared with the ui half), of brands and articles as "brand:1"
            needLogin(r);
            String type = String.valueOf(r.p("type"));
            List<Map<String, Object>> all = new ArrayList<>();
            for (String f : owner(r).favourites) {
                if (type.equals("brand") && f.startsWith("brand:")) {
                    Map<String, Object> b = brand(f.substring(6));
                    all.add(map("brand_id", b.get("id"), "brand_name", b.get("name"), "brand_logo", img("brand" + b.get("id")), "id", b.get("id"),
                            "brand_img", img("brand" + b.get("id")), "brand_describe", b.get("name")));
                } else if (type.equals("article") && f.startsWith("article:")) {
                    for (Map<String, Object> x : articles) if (x.get("id").equals(f.substring(8))) {
                        Map<String, Object> v = articleView(x);
                        v.putAll(map("article_id", x.get("id"), "article_name", x.get("title"), "article_img", v.get("img"), "add_time", "2026-01-01 10:00:00"));
                        all.add(v);
                    }
                } else if (!type.equals("brand") && !type.equals("article") && !f.contains(":")) {
                    all.add(goodsView(goods(f)));
                }
            }
            all = page(all, r.i("pages", 1), Math.max(1, r.i("maxperpage", 15)));
            return map("favorites_list", all, "goods_list", all, "list", all);
        });
        module.put("Favorites.favoritesAddCancel", r -> {
            // data: {type: goods | brand | article, fav_ids: [...], value: "1" collect | "0" cancel}
            needLogin(r);
            List<String> fav = owner(r).favourites;
            String type = String.valueOf(r.p("type"));
            boolean add = !"0".equals(r.p("value"));
            for (String id : r.all("fav_ids")) {
                String key = type.equals("brand") || type.equals("article") ? type + ":" + id : (String) goods(id).get("id");
                fav.remove(key);
                if (add) fav.add(0, key);
            }
            return null;
        });
        module.put("Footprint.footprintList", r -> {
            needLogin(r);
            List<Map<String, Object>> all = new ArrayList<>();
            for (String id : owner(r).footprints) {
                Map<String, Object> v = goodsView(goods(id));
                v.put("foot_id", id);
                v.put("sales", ((Number) goods(id).getOrDefault("sales", 0)).intValue());
                all.add(v);
            }
            return map("footprint_list", page(all, r.i("pages", 1), Math.max(1, r.i("maxperpage", 20))));
        });
        module.put("Footprint.footprintClear", r -> {
            needLogin(r);
            String one = r.p("fid");
            if (one != null) owner(r).footprints.remove(one);
            else owner(r).footprints.clear();
            return null;
        });
        module.put("RefundOrder.refundList", r -> {
            needLogin(r);
            return map("list", owner(r).refunds, "refund_list", owner(r).refunds);
        });
        module.put("RefundOrder.applyRefund", r -> {
            needLogin(r);
            // the goods state can be chosen once sent; reasons: [state fixed (not sent), not received, received]
            Map<String, Object>[] found = paidLine(owner(r), r.p("rec_id"));
            Map<String, Object> it = found[1], f = "save".equals(r.p("type")) ? refund(owner(r), r.p("rec_id")) : map();
            int emit = (Integer) found[0].get("status") >= 3 ? 1 : 0;
            return map("goods_list", List.of(it), "max_money", fmt(((Number) it.get("actual_price")).doubleValue()), "is_emit", emit,
                    "emit_status", f.getOrDefault("emit_status", emit == 0 ? 1 : 0), "refund_require_money", f.get("refund_require_money"),
                    "refund_reason", f.get("refund_reason"), "refund_explain", f.get("refund_explain"),
                    "refund_cause", List.of(List.of("Ordered by mistake", "Out of stock"), List.of("Not delivered", "Ordered by mistake"),
                            List.of("Wrong size", "Not as described")));
        });
        module.put("RefundOrder.orderRefundOperation", r -> {
            needLogin(r);
            // a new request ("add") or the open one changed ("save"); either waits for review (1); the pictures come as files
            Map<String, Object>[] found = paidLine(owner(r), r.p("rec_id"));
            if (r.p("refund_reason") == null || r.p("refund_reason").isEmpty()) throw new Fail("0", "refund reason missing");
            Map<String, Object> f = "save".equals(r.p("type")) ? refund(owner(r), r.p("rec_id")) : newRefund(owner(r), found[0], found[1], newId());
            List<String> album = new ArrayList<>();
            for (String file : r.files) album.add(keep(r, file, "refund" + f.get("id") + "_" + file));
            f.putAll(map("refund_status", 1, "refund_price", r.p("refund_price"), "refund_require_money", r.p("refund_price"),
                    "refund_reason", r.p("refund_reason"), "refund_explain", r.p("refund_explain"), "emit_status", r.i("emit_status", 1), "refund_album", album));
            return null;
        });
        module.put("RefundOrder.refundInfo", r -> {
            needLogin(r);
            return refund(owner(r), r.p("rec_id"));
        });
        module.put("RefundOrder.cancelRefund", r -> {
            needLogin(r);
            // closed by the buyer (-2); the line can be refunded again
            Map<String, Object> f = refund(owner(r), r.p("rec_id"));
            f.putAll(map("refund_status", -2, "operation_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            castList(f.get("goods_list")).get(0).put("back_status", 1);
            return null;
        });
        module.put("RefundOrder.saveRefundExpress", r -> {
            needLogin(r);
            Map<String, Object> f = refund(owner(r), r.p("rec_id"));
            f.put("refund_shipping_company", r.p("refund_shipping_company"));
            f.put("refund_shipping_code", r.p("refund_shipping_code"));
            if (Integer.valueOf(2).equals(f.get("refund_status"))) f.put("refund_status", 3);  // sent back: the shop waits for the goods
            return null;
        });
        module.put("ShopConfig.serviceUrl", r -> map("service_url", (base == null ? "/" : base) + "service"));
        ui.put("GET service", r -> "<html><body><h3>在线咨询</h3><p>Scan to add customer service.</p><img src=\"" + img("service") + "\"></body></html>");   // the page at that address
        // one store-wide offer any goods lists; a received copy is the account's until an order uses it.
        // data[type] 0: the offer, while the account holds no unused copy of it; 1: the account's unused copies
        module.put("GoodsCoupon.goodsCouponList", r -> {
            List<Map<String, Object>> held = new ArrayList<>();
            if (r.user != null) for (Map<String, Object> c : owner(r).coupons) if (c.get("use_status").equals(2)) held.add(c);
            return map("discount_coupon_list", r.i("type", 0) == 1 ? held : held.isEmpty() ? List.of(coupon("C10")) : List.of());
        });
        module.put("ReceiveCoupon.couponGet", r -> {
            needLogin(r);
            if (!"C10".equals(r.p("coupon_id"))) throw new Fail("404", "no coupon " + r.p("coupon_id"));
            Map<String, Object> c = coupon(newId());
            owner(r).coupons.add(0, c);
            return c;
        });
        module.put("Coupon.couponList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            if (r.i("type", 0) == 0 && r.token != null) for (Map<String, Object> c : owner(r).coupons) if (c.get("use_status").equals(2)) out.add(c);
            return map("discount_coupon_list", out);
        });
    }

    private Map<String, Object> articleView(Map<String, Object> a) {
        List<Map<String, Object>> gl = new ArrayList<>();
        for (Object id : (List<?>) a.get("goods")) gl.add(goodsView(goods((String) id)));
        return map("art_id", a.get("id"), "id", a.get("id"), "art_name", a.get("title"), "title", a.get("title"),
                "content", a.get("content"), "img", img("article" + a.get("id")), "width", "750", "height", "400",
                "goods_list", gl, "like_count", "0", "comment_count", "0");
    }

    private static int cartCount(Owner o) {
        int n = 0;
        for (Map<String, Object> l : o.cart) n += (Integer) l.get("num");
        return n;
    }

    /** The JSON objects (at any depth) that hold the key, as maps. */
    private static List<Map<String, Object>> jsonObjects(JsonElement e, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (e == null) return out;
        if (e.isJsonObject()) {
            if (e.getAsJsonObject().has(key)) out.add(GSON.fromJson(e, new TypeToken<Map<String, Object>>() { }.getType()));
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) out.addAll(jsonObjects(en.getValue(), key));
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.addAll(jsonObjects(x, key));
        }
        return out;
    }
}
