/*
 * Stand-in for the shop's web services (not the real server). A small working replacement that
 * tests and the start command run on a loopback port: the main web services (ws-eco/...), the
 * store-search service (stores/search/), the picking wall (cart/{uuid}), the tag collector
 * (zentatix/...) and product images (images/...), all under one base URL. Its state is seeded
 * from standin/seed.json and every answer is computed from that state and the requests made
 * before it. Routes, methods, queries, bodies and JSON names follow the app's Retrofit interfaces
 * (data/.../network) and entities.
 */
package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class StandInServer {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final int PAGE_SIZE = 2;
    private static final Pattern SECTION_PARAM = Pattern.compile("(sort|brand|page)-(.+)");
    private static final Set<String> SERVER_FIELDS = Set.of("Categories", "Stock", "Mix", "EcoAlternative", "Pictures");
    private static final Set<String> CANCELLABLE = Set.of("VALID_ATT", "PREP_ATT");
    private static final Set<String> UNPAID = Set.of("VALID_ATT", "ANNUL_PAIM");

    /** One tag hit received by the collector: its site, container and decoded parameters. */
    public static final class TagHit {
        public final String siteId;
        public final String containerId;
        public final Map<String, String> params;

        TagHit(String siteId, String containerId, Map<String, String> params) {
            this.siteId = siteId;
            this.containerId = containerId;
            this.params = Collections.unmodifiableMap(params);
        }

        @Override
        public String toString() {
            return siteId + "/" + containerId + " " + params;
        }
    }

    /** One request the server received. */
    public static final class Recorded {
        public final String method;
        /** Raw path and query, e.g. "/ws-eco/v1/users/login". */
        public final String path;
        /** Header names are matched without regard to case. */
        public final Map<String, List<String>> headers;
        public final String body;

        Recorded(String method, String path, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            List<String> values = headers.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        @Override
        public String toString() {
            return method + " " + path;
        }
    }

    private final HttpServer http;
    private final String base;
    private final ObjectNode db;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, ObjectNode> baskets = new HashMap<>();
    private final Map<String, ObjectNode> carts = new HashMap<>();
    private final Map<String, ObjectNode> preOrders = new LinkedHashMap<>();
    private final List<TagHit> tagHits = new ArrayList<>();
    private final List<Recorded> requests = new ArrayList<>();
    private final Map<String, Integer> logins = new HashMap<>();
    private final List<String> passwordResets = new ArrayList<>();
    private final Map<String, Integer> failures = new LinkedHashMap<>();
    private JsonNode lastCreateOrders;
    /** New ids (users, addresses, orders...) count from here, above the seed's. */
    private int sequence = 5000;

    private StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/seed.json")) {
            db = (ObjectNode) JSON.readTree(in);
        }
        for (JsonNode order : db.withArray("orders")) {
            for (String field : List.of("createdAt", "slot")) {
                Matcher relative = Pattern.compile("([+-]\\d+)T(\\d\\d:\\d\\d)").matcher(order.path(field).asText());
                if (relative.matches()) { // seed dates such as "+1T18:00": tomorrow at 18:00
                    ((ObjectNode) order).put(field, LocalDate.now().plusDays(Integer.parseInt(relative.group(1))) + "T" + relative.group(2) + ":00");
                }
            }
            priceOrder((ObjectNode) order);
        }
        for (JsonNode card : db.withArray("loyaltyCards")) {
            for (JsonNode program : card.withArray("Programs")) {
                if (program.path("EndDate").asText().matches("[+-]\\d+")) { // seed end dates such as "-10": ten days ago
                    ((ObjectNode) program).put("EndDate", LocalDate.now().plusDays(Integer.parseInt(program.path("EndDate").asText())).toString());
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        routes();
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static StandInServer start(int port) {
        try {
            StandInServer server = new StandInServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Stand-in server could not start", e);
        }
    }

    /** The base URL, e.g. "http://127.0.0.1:PORT/". */
    public String url() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The tag hits the collector received, oldest first. */
    public synchronized List<TagHit> tagHits() {
        return new ArrayList<>(tagHits);
    }

    /** Every request received, as "METHOD /path?query", oldest first. */
    public synchronized List<String> requests() {
        List<String> out = new ArrayList<>();
        requests.forEach(r -> out.add(r.toString()));
        return out;
    }

    /** The requests received whose path (with its query) contains the text, oldest first. */
    public synchronized List<Recorded> requests(String pathContains) {
        List<Recorded> out = new ArrayList<>();
        for (Recorded r : requests) {
            if (r.path.contains(pathContains)) {
                out.add(r);
            }
        }
        return out;
    }

    /** Ends every session: the next authenticated call answers 401. */
    public synchronized void expireSessions() {
        tokens.clear();
    }

    /** Login requests received for this email, right or wrong. */
    public synchronized int loginCount(String email) {
        return logins.getOrDefault(email.toLowerCase(Locale.ROOT), 0);
    }

    /** The logins a password reset was asked for, oldest first. */
    public synchronized List<String> passwordResets() {
        return new ArrayList<>(passwordResets);
    }

    /** The next request whose path contains the text answers this status, with ErrorCode "E&lt;status&gt;". */
    public synchronized void failNext(String pathContains, int status) {
        failures.put(pathContains, status);
    }

    /** A copy of a user's record (profile, Password, Optins, Preferences, Addresses, Favorites, Notepad, Cgvs...), or null. */
    public synchronized ObjectNode user(String email) {
        ObjectNode user = userByEmail(email);
        return user == null ? null : user.deepCopy();
    }

    /** A copy of the user's basket lines at a store: [{ProductId, Quantity, SubstitutionAccepted}]. */
    public synchronized ArrayNode basketLines(String email, String storeId) {
        ObjectNode basket = baskets.get(userByEmail(email).path("UserId").asText() + "|" + storeId);
        return basket == null ? JSON.createArrayNode() : basket.withArray("lines").deepCopy();
    }

    /** Puts a loyalty burn on the user's basket at a store, which the basket then answers as its BurnAccountAmount. */
    public synchronized void setBasketBurn(String email, String storeId, double amount) {
        baskets.get(userByEmail(email).path("UserId").asText() + "|" + storeId).put("BurnAccountAmount", amount);
    }

    /** Copies of the user's orders as kept: orderId, basketId, orderStatus, items, prices, slot... newest first. */
    public synchronized ArrayNode orders(String email) {
        ArrayNode out = JSON.createArrayNode();
        userOrders(userByEmail(email)).forEach(o -> out.add(o.deepCopy()));
        return out;
    }

    /** The body of the last create-orders request, or null. */
    public synchronized JsonNode lastCreateOrdersBody() {
        return lastCreateOrders == null ? null : lastCreateOrders.deepCopy();
    }

    /** Makes the content code answer a zone of that name with one action holding this HTML (or JSON) text. */
    public synchronized void setContribution(String code, String name, String htmlContent) {
        ArrayNode zones = ((ObjectNode) db.get("contributions")).withArray(code);
        ObjectNode zone = find(zones, "Name", name);
        if (zone == null) {
            zone = zones.addObject().put("Name", name);
        }
        zone.putArray("Actions").addObject().put("Label", name).put("HtmlContent", htmlContent);
    }

    /** Sets the catalog's last update, e.g. "2030-01-01T08:00:00". */
    public synchronized void setCatalogLastUpdate(String dateTime) {
        db.put("catalogUpdatedAt", dateTime);
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP plumbing
    // ---------------------------------------------------------------------------------------------

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder regex = new StringBuilder("/");
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last))).append("/?");
            pattern = Pattern.compile(regex.toString());
        }
    }

    private static final class Req {
        final String method;
        final Map<String, String> path = new HashMap<>();
        final Map<String, List<String>> query = new HashMap<>();
        final byte[] body;
        final HttpExchange exchange;
        ObjectNode user;

        Req(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.body = body;
            parseForm(exchange.getRequestURI().getRawQuery(), query);
        }

        String p(String name) {
            return path.get(name);
        }

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> qs(String name) {
            return query.getOrDefault(name, List.of());
        }

        JsonNode json() throws IOException {
            return body.length == 0 ? JSON.createObjectNode() : JSON.readTree(body);
        }
    }

    private static final class Resp {
        final int status;
        final Map<String, String> headers = new LinkedHashMap<>();
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];

        Resp(int status) {
            this.status = status;
        }

        Resp header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private static Resp empty(int status) {
        return new Resp(status);
    }

    private static Resp json(int status, JsonNode node) {
        Resp resp = new Resp(status);
        resp.body = node.toString().getBytes(StandardCharsets.UTF_8);
        return resp;
    }

    /** An error answer with the BaseEntity body the app reads (MessageUser, ErrorCode, Messages). */
    private static Resp error(int status, String code, String message) {
        ObjectNode body = JSON.createObjectNode().put("ErrorCode", code).put("MessageUser", message);
        body.putArray("Messages").addObject().put("Code", code).put("Message", message);
        return json(status, body);
    }

    private static Resp raw(String type, byte[] bytes) {
        Resp resp = new Resp(200);
        resp.type = type;
        resp.body = bytes;
        return resp;
    }

    private static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void on(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        Resp resp;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String rawPath = exchange.getRequestURI().getRawPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            String full = rawPath + (rawQuery == null ? "" : "?" + rawQuery);
            Map<String, List<String>> headers = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            headers.putAll(exchange.getRequestHeaders());
            requests.add(new Recorded(exchange.getRequestMethod(), full, headers, new String(body, StandardCharsets.UTF_8)));
            String failing = failures.keySet().stream().filter(full::contains).findFirst().orElse(null);
            if (failing != null) {
                int status = failures.remove(failing);
                resp = error(status, "E" + status, "Erreur simulée");
            } else {
                resp = dispatch(new Req(exchange, body), rawPath);
            }
        } catch (Exception e) {
            resp = error(500, "SERVER_ERROR", String.valueOf(e));
        }
        resp.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        if (resp.body.length > 0) {
            exchange.getResponseHeaders().set("Content-Type", resp.type);
        }
        exchange.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(resp.body);
        }
    }

    private Resp dispatch(Req r, String rawPath) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(rawPath);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(r.method)) {
                continue;
            }
            for (int i = 0; i < route.names.size(); i++) {
                r.path.put(route.names.get(i), decode(m.group(i + 1)));
            }
            if (route.auth) {
                String userId = tokens.get(r.exchange.getRequestHeaders().getFirst("Authorization"));
                if (userId == null) {
                    return error(401, "UNAUTHORIZED", "Session expirée, veuillez vous reconnecter.");
                }
                for (String name : List.of("userid", "userId", "UserId")) {
                    if (r.p(name) != null && !r.p(name).equals(userId)) {
                        return error(403, "FORBIDDEN", "Accès refusé.");
                    }
                }
                r.user = find(db.withArray("users"), "UserId", userId);
            }
            Object result = route.handler.handle(r);
            return result instanceof Resp ? (Resp) result : json(200, (JsonNode) result);
        }
        return pathKnown ? error(405, "METHOD", "Method not allowed") : error(404, "NOT_FOUND", "Not found");
    }

    // ---------------------------------------------------------------------------------------------
    // Routes
    // ---------------------------------------------------------------------------------------------

    private void routes() {
        String v1 = "ws-eco/v1/", v2 = "ws-eco/v2/", cart = "ws-eco/v3/ws-cart/v1.0/stores/{storeId}/users/{userId}/cart";
        String contentV1 = "ws-eco/v3/ws-content/v1/stores/{fatherStoreId}/", contentV2 = "ws-eco/v3/ws-content/v2/stores/";
        String orders = "ws-eco/v3/ws-orders/";
        // Users
        on("POST", v1 + "users/login", false, this::login);
        on("POST", v1 + "users", false, this::createUser);
        on("GET", v1 + "users/validateEmail", false, r -> userByEmail(r.q("email")) != null
                ? JSON.createObjectNode() : error(404, "UNKNOWN_EMAIL", "Aucun compte pour cet email."));
        on("GET", v1 + "users/forget-password", false, r -> {
            passwordResets.add(r.q("login"));
            return userByEmail(r.q("login")) != null ? empty(204) : error(404, "UNKNOWN_EMAIL", "Aucun compte pour cet email.");
        });
        on("GET", v1 + "users/findByFid", false, this::findByFid);
        on("GET", v1 + "cities", false, this::cities);
        on("POST", v1 + "messages", false, this::sendMessage);
        on("GET", v1 + "users/{userid}/details", true, r -> userOut(r.user));
        on("PUT", v1 + "users/{userid}/details", true, this::setUser);
        on("POST", v1 + "users/{userid}/changePassword", true, this::changePassword);
        on("GET", v1 + "users/{userid}/optins", true, r -> named(r.user.withArray("Optins"), r.qs("name")));
        on("PUT", v1 + "users/{userid}/optins", true, r -> setNamed(r.user.withArray("Optins"), r.json()));
        on("GET", v1 + "users/{userid}/preferences", true, r -> named(r.user.withArray("Preferences"), r.qs("name")));
        on("PUT", v1 + "users/{userid}/preferences", true, r -> setNamed(r.user.withArray("Preferences"), r.json()));
        on("PUT", v1 + "users/{userid}/cgvs", true, this::updateCgvs);
        on("GET", v1 + "users/{userid}/addresses", true, this::addresses);
        on("POST", v1 + "users/{userid}/addresses", true, this::addAddress);
        on("PUT", v1 + "users/{userid}/addresses/{addressId}", true, this::updateAddress);
        on("DELETE", v1 + "users/{userid}/addresses/{addressId}", true,
                r -> remove(r.user.withArray("Addresses"), "AddressId", r.p("addressId")) ? empty(204) : notFound());
        on("GET", v1 + "users/{userid}/notepad/lineitems", true, r -> r.user.withArray("Notepad"));
        on("POST", v1 + "users/{userid}/notepad/lineitems", true, this::addNotepad);
        on("DELETE", v1 + "users/{userid}/notepad/lineitems", true, r -> {
            r.user.withArray("Notepad").removeAll();
            return empty(204);
        });
        on("DELETE", v1 + "users/{userid}/notepad/lineitems/{itemId}", true,
                r -> remove(r.user.withArray("Notepad"), "ItemId", r.p("itemId")) ? empty(204) : notFound());
        on("GET", v1 + "users/{userid}/favorites", true, r -> r.user.withArray("Favorites"));
        on("POST", v1 + "users/{userid}/favorites", true, this::createFavorite);
        on("DELETE", v1 + "users/{userid}/favorites/{listId}", true,
                r -> remove(r.user.withArray("Favorites"), "ListId", r.p("listId")) ? empty(204) : notFound());
        on("PUT", v1 + "users/{userid}/favorites/{listId}/products", true, this::addFavoriteProducts);
        on("DELETE", v1 + "users/{userid}/favorites/{listId}/products", true, this::removeFavoriteProducts);
        on("GET", v1 + "users/{userid}/coupons", true, this::coupons);
        on("GET", v1 + "users/{userid}/loyalty", true, r -> card(r.user) != null ? loyaltyOut(card(r.user)) : notFound());
        on("GET", v1 + "users/{userid}/loyalty-programs", true,
                r -> card(r.user) != null ? card(r.user).withArray("Programs") : JSON.createArrayNode());
        on("PUT", v1 + "users/{userid}/loyalty/{loyaltyNumber}", true, this::addLoyalty);
        on("POST", v1 + "users/{userid}/loyalty", true, this::createLoyalty);
        on("GET", v1 + "users/{userid}/products", true, this::boughtProducts);
        // Contributions
        on("GET", v1 + "contributions/{code}", false, this::contribution);
        on("GET", contentV2 + "{storeId}/users/{userId}/profiles/noprofile/pages/{code}", false, this::page);
        // Catalog and products
        on("GET", contentV1 + "catalog", false, this::catalog);
        on("GET", v1 + "catalog/last-update", false, r -> JSON.createObjectNode()
                .put("LastUpdateDate", db.path("catalogUpdatedAt").asText().substring(0, 10))
                .put("LastUpdateTime", db.path("catalogUpdatedAt").asText()));
        on("GET", contentV1 + "products", false, this::sectionProducts);
        on("GET", contentV1 + "products/search", false, this::search);
        on("GET", contentV1 + "products/autocomplete", false, this::autoComplete);
        on("GET", contentV1 + "product", false, this::productByUrl);
        on("GET", contentV2 + "{fatherStoreId}/products", false, this::productsByIds);
        on("GET", contentV2 + "{storeId}/products-by-eans", false, this::productsByEans);
        on("GET", contentV2 + "{storeId}/users/{userId}/profiles/{cUserId}/content/json/Custom/ProductsLookup2.cxml",
                false, this::deepLinkLookup);
        on("POST", contentV2 + "{fatherStoreId}/users/{userId}/recommendations", false, this::recommendations);
        on("GET", v1 + "products/panachage", false, this::mix);
        on("POST", v1 + "products/eco-casino", false, this::ecoAlternatives);
        on("GET", "ws-eco/v3/ws-marketplace/seller-api/v1/frontend/sellers/{sellerId}/legal-mentions", false,
                r -> orNotFound(find(db.withArray("sellers"), "id", r.p("sellerId"))));
        // Stores
        on("GET", v1 + "stores/drive", false, r -> {
            ArrayNode out = JSON.createArrayNode();
            for (JsonNode s : db.withArray("stores")) {
                if (!"LAD".equals(s.path("ShipCond").asText())) {
                    out.add(storeOut(s));
                }
            }
            return out;
        });
        on("GET", v1 + "stores/drive/{storeId}", false, r -> {
            ObjectNode s = store(r.p("storeId"));
            return s == null || "LAD".equals(s.path("ShipCond").asText()) ? notFound() : storeOut(s);
        });
        on("GET", v1 + "stores/lad", false, this::ladStores);
        on("GET", v1 + "stores/{storeId}/mail-subjects", false, r -> {
            ObjectNode s = store(r.p("storeId"));
            if (s == null) {
                return notFound();
            }
            ArrayNode out = JSON.createArrayNode();
            s.withArray("MailSubjects").forEach(subject -> out.addObject().put("SubjectName", subject.asText()));
            return out;
        });
        on("GET", v1 + "stores/{storeId}/timeslots", false, this::timeSlots);
        on("GET", v2 + "stores/{storeId}", false, this::storeDetail);
        on("POST", v2 + "stores/{StoreId}/users/{UserId}/basket/shipping-methods", true, this::shippingMethods);
        on("GET", "stores/search", false, this::storeSearch);
        // Basket and cart
        on("GET", v1 + "users/{userid}/basket", true, r -> basketOut(r, basket(r)));
        on("DELETE", v1 + "users/{userid}/basket", true, r -> {
            basket(r).withArray("lines").removeAll();
            return empty(204);
        });
        on("PUT", v1 + "users/{userid}/basket/lineitems", true, this::setLineItems);
        on("POST", v1 + "users/{userid}/basket/validate", true, this::validateBasket);
        on("GET", cart, true, r -> carts.containsKey(cartKey(r)) ? cartOut(carts.get(cartKey(r))) : notFound());
        on("POST", cart, true, this::createCart);
        on("PUT", cart + "/{cartId}/entry", true, this::putCartEntry);
        on("GET", cart + "/{cartId}/delivery-modes", true, this::deliveryModes);
        on("DELETE", cart + "/{cartId}", true, r -> carts.remove(cartKey(r)) != null ? empty(204) : notFound());
        // Orders and payment
        on("POST", v2 + "users/{userid}/orders/simulate", true, this::simulate);
        on("POST", v2 + "users/{userid}/orders/payment-modes", true, r -> paymentModes(r, r.json().path("Pricing")
                .path("TotalAmountToPay").asDouble(), "LAD".equals(r.json().path("ShipCond").asText())));
        on("POST", v2 + "users/{userid}/orders/payment-methods", true, r -> paymentModes(r, r.json()
                .path("totalAmountToPay").asDouble(), "LAD".equals(r.json().path("shippingCondition").asText())));
        on("POST", orders + "stores/{storeId}/users/{userid}/create-orders", true, this::createOrders);
        on("GET", v2 + "users/{userid}/orders/{orderId}/payment-init", true, this::paymentForm);
        on("POST", v2 + "users/{userid}/orders/{orderId}/callback-atos", true, r -> {
            Map<String, List<String>> form = new HashMap<>();
            parseForm(new String(r.body, StandardCharsets.UTF_8), form);
            return paymentCallback(r, form.containsKey("DATA") ? form.get("DATA").get(0) : null);
        });
        on("POST", v2 + "users/{userid}/orders/{orderId}/callback-eureka", true,
                r -> paymentCallback(r, r.json().path("DATA").asText(null)));
        on("PUT", v2 + "users/{userid}/orders/{orderId}/payment-cancellation", true, this::cancelPayment);
        on("PUT", v2 + "users/{userid}/orders/{orderId}/order-cancellation", true, this::cancelOrder);
        on("GET", v2 + "users/{userid}/orders/{orderId}/invoice", true, this::invoice);
        on("GET", orders + "users/{userid}/orders", true, this::orders);
        on("GET", orders + "users/{userid}/orders/{orderId}", true, r -> {
            ObjectNode order = order(r);
            return order == null ? notFound() : orderOut(order);
        });
        // Picking wall, tag collector, images
        on("GET", "cart/{uuid}", false, this::pickingWall);
        on("POST", "zentatix/{siteId}/{containerId}", false, r -> {
            Map<String, List<String>> form = new LinkedHashMap<>();
            parseForm(new String(r.body, StandardCharsets.UTF_8), form);
            Map<String, String> params = new LinkedHashMap<>();
            form.forEach((k, v) -> params.put(k, v.get(v.size() - 1)));
            tagHits.add(new TagHit(r.p("siteId"), r.p("containerId"), params));
            return empty(200);
        });
        on("GET", "images/{name}", false, r -> raw("image/png", png(r.p("name"))));
        on("GET", "pages/{name}", false, r -> raw("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + r.p("name") + "</title></head><body><h1>" + r.p("name").replaceFirst("\\.html$", "") + "</h1></body></html>")
                .getBytes(StandardCharsets.UTF_8)));
    }

    // ---------------------------------------------------------------------------------------------
    // Users
    // ---------------------------------------------------------------------------------------------

    private Resp login(Req r) throws IOException {
        JsonNode body = r.json();
        String login = body.path("Login").asText(""), password = body.path("Password").asText("");
        logins.merge(login.trim().toLowerCase(Locale.ROOT), 1, Integer::sum);
        if (login.isEmpty() || password.isEmpty()) {
            return error(400, "MISSING_CREDENTIALS", "Email et mot de passe obligatoires.");
        }
        ObjectNode user = userByEmail(login);
        if (user == null || !password.equals(user.path("Password").asText())) {
            return error(401, "BAD_CREDENTIALS", "Email ou mot de passe incorrect.");
        }
        String token = "Bearer " + UUID.randomUUID();
        tokens.put(token, user.path("UserId").asText());
        return json(200, userOut(user)).header("Authorization", token)
                .header("cuserid", user.path("CUserId").asText())
                .header("Set-Cookie", "SESSION=" + Integer.toHexString(token.hashCode()) + "; Path=/");
    }

    private Resp createUser(Req r) throws IOException {
        JsonNode body = r.json();
        String login = body.path("Login").asText(""), password = body.path("Password").asText("");
        if (!login.contains("@") || password.length() < 8) {
            return error(400, "ECUST300", "Email invalide ou mot de passe de moins de 8 caractères.");
        }
        if (userByEmail(login) != null) {
            return error(409, "ECUST200", "Un compte existe déjà pour cet email.");
        }
        ObjectNode user = db.withArray("users").addObject();
        String id = "U" + next();
        user.put("UserId", id).put("CUserId", "C" + next()).put("Email", login).put("Password", password)
                .put("Firstname", body.path("Firstname").asText(null)).put("Lastname", body.path("Lastname").asText(null))
                .put("AccountComplete", true);
        user.set("Phones", body.path("Phones").isObject() ? body.get("Phones") : JSON.createObjectNode());
        ArrayNode cgvs = user.putArray("Cgvs");
        for (JsonNode store : db.withArray("stores")) { // the terms of each sale condition, not yet accepted
            if (find(cgvs, "Name", store.path("SaleCond").asText()) == null) {
                cgvs.addObject().put("Name", store.path("SaleCond").asText()).put("Validated", false);
            }
        }
        JsonNode optins = body.path("Optins");
        ArrayNode userOptins = user.putArray("Optins");
        userOptins.addObject().put("Name", "OPTIN_EMAIL_ECO").put("Label", "Newsletter").put("Enabled", optins.path("OptinEmail").asBoolean());
        userOptins.addObject().put("Name", "OPTIN_SMS_ECO").put("Label", "SMS").put("Enabled", optins.path("OptinSms").asBoolean());
        userOptins.addObject().put("Name", "OPTIN_RGPD_ECO").put("Label", "Offres personnalisées").put("Enabled", optins.path("OptinRgpd").asBoolean());
        for (String name : List.of("NOTIF_CDES", "NOTIF_DRIVE", "NOTIF_PROMOS")) {
            userOptins.addObject().put("Name", name).put("Label", name);
        }
        for (String list : List.of("Preferences", "Addresses", "Favorites", "Notepad", "Coupons")) {
            user.putArray(list);
        }
        user.withArray("Coupons").add("BIENVENUE5");
        user.withArray("Preferences").addObject().put("Name", "SUBSTITUTION_ECO").put("Label", "Produits de remplacement").put("Enabled", true);
        ObjectNode card = find(db.withArray("loyaltyCards"), "LoyaltyNumber", body.path("LoyaltyNumber").asText(null));
        if (card != null && holder(card) == null && card.path("BirthDate").asText().equals(body.path("BirthDate").asText())) {
            user.put("LoyaltyNumber", card.path("LoyaltyNumber").asText());
        }
        return empty(201).header("Location", base + "ws-eco/v1/users/" + id);
    }

    private ObjectNode userOut(ObjectNode user) {
        ObjectNode out = JSON.createObjectNode();
        out.put("UserId", user.path("UserId").asText());
        for (String field : List.of("Title", "Firstname", "Lastname", "Email", "Phones", "Address", "Cgvs", "AccountComplete")) {
            if (user.has(field)) {
                out.set(field, user.get(field));
            }
        }
        out.put("Loyalty", card(user) != null);
        return out;
    }

    private Object setUser(Req r) throws IOException {
        JsonNode body = r.json();
        String email = body.path("Email").asText(null);
        if (email != null && userByEmail(email) != null && userByEmail(email) != r.user) {
            return error(409, "EMAIL_EXISTS", "Un compte existe déjà pour cet email.");
        }
        for (String field : List.of("Title", "Firstname", "Lastname", "Email", "Phones", "Address")) {
            if (body.hasNonNull(field)) {
                r.user.set(field, body.get(field));
            }
        }
        return userOut(r.user);
    }

    private Resp changePassword(Req r) throws IOException {
        JsonNode body = r.json();
        if (!body.path("password").asText().equals(r.user.path("Password").asText())) {
            return error(400, "BAD_PASSWORD", "Mot de passe actuel incorrect.");
        }
        if (body.path("passwordNew").asText("").length() < 8) {
            return error(400, "ECUST300", "Le nouveau mot de passe doit faire au moins 8 caractères.");
        }
        r.user.put("Password", body.path("passwordNew").asText());
        return empty(204);
    }

    /** The entries of a named list (optins, preferences), all or only those asked by name. */
    private static ArrayNode named(ArrayNode list, List<String> names) {
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode entry : list) {
            if (names.isEmpty() || names.contains(entry.path("Name").asText())) {
                out.add(entry);
            }
        }
        return out;
    }

    /** Sets the Enabled flag of each named entry sent (one object or a list) and answers the whole list. */
    private static ArrayNode setNamed(ArrayNode list, JsonNode body) {
        for (JsonNode sent : body.isArray() ? body : JSON.createArrayNode().add(body)) {
            ObjectNode entry = find(list, "Name", sent.path("Name").asText());
            if (entry == null) {
                entry = list.addObject().put("Name", sent.path("Name").asText()).put("Label", sent.path("Label").asText(null));
            }
            entry.set("Enabled", sent.path("Enabled").isMissingNode() ? null : sent.get("Enabled"));
        }
        return list;
    }

    private Object updateCgvs(Req r) throws IOException {
        ArrayNode cgvs = r.user.withArray("Cgvs");
        for (JsonNode sent : r.json()) {
            ObjectNode cgv = find(cgvs, "Name", sent.path("Name").asText());
            (cgv != null ? cgv : cgvs.addObject().put("Name", sent.path("Name").asText()))
                    .put("Validated", sent.path("Validated").asBoolean());
        }
        return cgvs;
    }

    private Object addresses(Req r) {
        String storeId = r.q("storeId");
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode address : r.user.withArray("Addresses")) {
            ObjectNode zone = find(db.withArray("zones"), "ZtId", address.path("TransportZone").asText(null));
            if (storeId == null || zone == null || contains(zone.withArray("Stores"), storeId)) {
                out.add(address);
            }
        }
        return out;
    }

    private Resp addAddress(Req r) throws IOException {
        ObjectNode address = (ObjectNode) r.json();
        if (address.path("Address").path("ZipCode").asText("").isEmpty()) {
            return error(400, "INVALID_ADDRESS", "Code postal obligatoire.");
        }
        String id = "A" + next();
        address.put("AddressId", id);
        fillAddress(r.user, address);
        r.user.withArray("Addresses").add(address);
        return empty(201).header("Location", base + "ws-eco/v1/users/" + r.user.path("UserId").asText() + "/addresses/" + id);
    }

    private Resp updateAddress(Req r) throws IOException {
        ArrayNode list = r.user.withArray("Addresses");
        for (int i = 0; i < list.size(); i++) {
            if (r.p("addressId").equals(list.get(i).path("AddressId").asText())) {
                ObjectNode address = (ObjectNode) r.json();
                address.put("AddressId", r.p("addressId"));
                fillAddress(r.user, address);
                list.set(i, address);
                return empty(204);
            }
        }
        return notFound();
    }

    /** Gives the address the transport zone of its zip code, and keeps a single default address. */
    private void fillAddress(ObjectNode user, ObjectNode address) {
        ObjectNode zone = find(db.withArray("zones"), "ZipCode", address.path("Address").path("ZipCode").asText());
        address.put("TransportZone", zone == null ? null : zone.path("ZtId").asText());
        boolean first = user.withArray("Addresses").isEmpty();
        if (address.path("Default").asBoolean() || first) {
            user.withArray("Addresses").forEach(a -> ((ObjectNode) a).put("Default", false));
            address.put("Default", true);
        }
    }

    private Resp addNotepad(Req r) throws IOException {
        for (JsonNode item : r.json()) {
            if (!item.path("Content").asText("").isBlank()) {
                r.user.withArray("Notepad").addObject().put("ItemId", "N" + next()).put("Content", item.path("Content").asText());
            }
        }
        return empty(201);
    }

    private Resp createFavorite(Req r) throws IOException {
        JsonNode body = r.json();
        if (body.path("ListName").asText("").isBlank()) {
            return error(400, "INVALID_LIST", "Nom de liste obligatoire.");
        }
        String id = "L" + next();
        ObjectNode list = r.user.withArray("Favorites").addObject().put("ListId", id).put("ListName", body.path("ListName").asText());
        ArrayNode products = list.putArray("Products");
        for (JsonNode p : body.path("Products")) {
            if (product(p.path("ProductId").asText()) != null) {
                products.addObject().put("ProductId", p.path("ProductId").asText());
            }
        }
        return empty(201).header("Location", base + "ws-eco/v1/users/" + r.user.path("UserId").asText() + "/favorites/" + id);
    }

    private Resp addFavoriteProducts(Req r) throws IOException {
        ObjectNode list = find(r.user.withArray("Favorites"), "ListId", r.p("listId"));
        if (list == null) {
            return notFound();
        }
        for (JsonNode p : r.json()) {
            String id = p.path("ProductId").asText();
            if (product(id) == null) {
                return error(400, "UNKNOWN_PRODUCT", "Produit inconnu : " + id);
            }
            if (find(list.withArray("Products"), "ProductId", id) == null) {
                list.withArray("Products").addObject().put("ProductId", id);
            }
        }
        return empty(204);
    }

    private Resp removeFavoriteProducts(Req r) throws IOException {
        ObjectNode list = find(r.user.withArray("Favorites"), "ListId", r.p("listId"));
        if (list == null) {
            return notFound();
        }
        for (String id : r.qs("productId")) {
            remove(list.withArray("Products"), "ProductId", id);
        }
        return empty(204);
    }

    private Object coupons(Req r) {
        String storeId = r.q("storeId"), today = LocalDate.now().toString();
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode code : r.user.withArray("Coupons")) {
            ObjectNode coupon = find(db.withArray("coupons"), "Code", code.asText());
            if (coupon == null || couponUsed(r.user, code.asText()) || today.compareTo(coupon.path("EndDate").asText()) > 0
                    || (storeId != null && coupon.has("Stores") && !contains(coupon.withArray("Stores"), storeId))) {
                continue;
            }
            ObjectNode c = out.addObject();
            for (String field : List.of("Code", "Description", "BeginDate", "EndDate")) {
                c.set(field, coupon.get(field));
            }
            ArrayNode stores = c.putArray("Stores");
            for (JsonNode s : coupon.has("Stores") ? coupon.withArray("Stores") : JSON.createArrayNode()) {
                stores.add(storeOut(store(s.asText())));
            }
        }
        return out;
    }

    private Object sendMessage(Req r) throws IOException {
        JsonNode body = r.json();
        if (body.path("Subject").asText("").isBlank() || body.path("Message").asText("").isBlank()) {
            return error(400, "INVALID_MESSAGE", "Sujet et message obligatoires.");
        }
        db.withArray("messages").add(body);
        return empty(204);
    }

    private Object cities(Req r) {
        String zip = r.q("zipCode") == null ? "" : r.q("zipCode");
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode zone : db.withArray("zones")) {
            if (!zip.isEmpty() && zone.path("ZipCode").asText().startsWith(zip)) {
                out.addObject().put("City", zone.path("City").asText()).put("ZipCode", zone.path("ZipCode").asText())
                        .put("InseeCode", zone.path("InseeCode").asText());
            }
        }
        return out;
    }

    // Loyalty ---------------------------------------------------------------------------------------

    private ObjectNode card(ObjectNode user) {
        return find(db.withArray("loyaltyCards"), "LoyaltyNumber", user.path("LoyaltyNumber").asText(null));
    }

    private ObjectNode holder(ObjectNode card) {
        return find(db.withArray("users"), "LoyaltyNumber", card.path("LoyaltyNumber").asText());
    }

    private static ObjectNode loyaltyOut(ObjectNode card) {
        ObjectNode out = JSON.createObjectNode().put("CardStatus", "FID-VALIDATE");
        for (String field : List.of("LoyaltyNumber", "BirthDate", "AccountAmount", "CardType")) {
            out.set(field, card.get(field));
        }
        String digits = card.path("LoyaltyNumber").asText().substring(0, 12);
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += (digits.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        return out.put("TriCardNumber", digits + (10 - sum % 10) % 10); // the EAN-13 the card's barcode shows
    }

    private Object findByFid(Req r) throws IOException {
        ObjectNode card = find(db.withArray("loyaltyCards"), "LoyaltyNumber", r.q("loyaltyNumber"));
        if (card == null) {
            return error(404, "UNKNOWN_CARD", "Carte inconnue.");
        }
        if (!card.path("BirthDate").asText().equals(r.q("birthDate"))) {
            return error(400, "BAD_BIRTHDATE", "La date de naissance ne correspond pas à la carte.");
        }
        if (holder(card) != null) {
            return error(410, "CARD_LINKED", "Cette carte est déjà rattachée à un compte.");
        }
        return JSON.createObjectNode().put("Login", card.path("Login").asText()).put("Lastname", card.path("Lastname").asText())
                .put("Firstname", card.path("Firstname").asText());
    }

    private Resp addLoyalty(Req r) throws IOException {
        ObjectNode card = find(db.withArray("loyaltyCards"), "LoyaltyNumber", r.p("loyaltyNumber"));
        if (card == null) {
            return error(404, "UNKNOWN_CARD", "Carte inconnue.");
        }
        if (!card.path("BirthDate").asText().equals(r.json().path("BirthDate").asText())) {
            return error(400, "BAD_BIRTHDATE", "La date de naissance ne correspond pas à la carte.");
        }
        ObjectNode holder = holder(card);
        if (holder != null && holder != r.user) {
            return error(410, "CARD_LINKED", "Cette carte est déjà rattachée à un compte.");
        }
        r.user.put("LoyaltyNumber", card.path("LoyaltyNumber").asText());
        return empty(204);
    }

    private Resp createLoyalty(Req r) throws IOException {
        JsonNode body = r.json();
        if (!body.path("CguValidated").asBoolean()) {
            return error(400, "CGU", "Les conditions du programme doivent être acceptées.");
        }
        if (card(r.user) != null) {
            return error(410, "HAS_CARD", "Vous avez déjà une carte de fidélité.");
        }
        String number = "29" + String.format("%011d", next());
        ObjectNode card = db.withArray("loyaltyCards").addObject().put("LoyaltyNumber", number)
                .put("BirthDate", body.path("BirthDate").asText()).put("Firstname", r.user.path("Firstname").asText())
                .put("Lastname", r.user.path("Lastname").asText()).put("Login", r.user.path("Email").asText())
                .put("CardType", "CLASSIC").put("AccountAmount", 0.0);
        card.putArray("Programs");
        r.user.put("LoyaltyNumber", number);
        return empty(201).header("Location", base + "ws-eco/v1/users/" + r.user.path("UserId").asText() + "/loyalty");
    }

    private Object boughtProducts(Req r) {
        int limit = r.q("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(r.q("limit"));
        LocalDateTime since = r.q("monthsLimit") == null ? LocalDateTime.MIN : LocalDateTime.now().minusMonths(Long.parseLong(r.q("monthsLimit")));
        Set<String> ids = new LinkedHashSet<>();
        for (ObjectNode order : userOrders(r.user)) {
            LocalDateTime created = parse(order.path("createdAt").asText());
            if (!order.path("orderStatus").asText().startsWith("ANNUL") && created != null && !created.isBefore(since)) {
                order.withArray("items").forEach(item -> ids.add(item.path("productId").asText()));
            }
        }
        ArrayNode out = JSON.createArrayNode();
        ids.stream().limit(limit).forEach(id -> out.addObject().put("ProductId", id));
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // Contributions
    // ---------------------------------------------------------------------------------------------

    private Object contribution(Req r) {
        JsonNode zones = db.path("contributions").path(r.p("code"));
        if (zones.isMissingNode()) {
            return notFound();
        }
        ObjectNode out = JSON.createObjectNode().put("Code", r.p("code"));
        ArrayNode outZones = out.putArray("Zones");
        for (JsonNode zone : zones) {
            if (zone.has("ShipConds") && !contains((ArrayNode) zone.get("ShipConds"), r.q("shipCond"))) {
                continue;
            }
            ObjectNode z = outZones.addObject().put("Name", zone.path("Name").asText());
            ArrayNode actions = z.putArray("Actions");
            for (JsonNode action : zone.path("Actions")) {
                ObjectNode a = actions.addObject().put("Label", action.path("Label").asText(null))
                        .put("HtmlContent", action.path("HtmlContent").asText("").replace("{base}", base));
                a.set("Products", productsOut(action.path("ProductIds"), null));
            }
        }
        return out;
    }

    private Object page(Req r) {
        JsonNode zones = db.path("pages").path(r.p("code"));
        if (zones.isMissingNode() || store(r.p("storeId")) == null) {
            return notFound();
        }
        ObjectNode out = JSON.createObjectNode().put("Name", r.p("code"));
        ArrayNode outZones = out.putArray("Zones");
        for (JsonNode zone : zones) {
            ObjectNode control = outZones.addObject().put("Name", zone.path("Name").asText()).putArray("Controls").addObject()
                    .put("Type", zone.path("Type").asText());
            ArrayNode actions = control.putArray("Actions");
            for (JsonNode action : zone.path("Actions")) {
                ObjectNode a = actions.addObject().put("Type", action.path("Type").asText())
                        .put("FrontLabel", action.path("FrontLabel").asText(null)).put("HtmlContent", action.path("HtmlContent").asText(null));
                a.set("CustomData", action.has("CustomData") ? action.get("CustomData") : JSON.createArrayNode());
                a.putArray("MetaData");
                a.set("Products", productsOut(action.path("ProductIds"), store(r.p("storeId"))));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // Catalog and products
    // ---------------------------------------------------------------------------------------------

    private Object catalog(Req r) {
        if (fatherStore(r.p("fatherStoreId")) == null) {
            return notFound();
        }
        ObjectNode out = JSON.createObjectNode();
        ArrayNode zones = out.putArray("Zones");
        ArrayNode main = JSON.createArrayNode();
        for (JsonNode department : db.withArray("catalog")) {
            ObjectNode d = categoryOut(department);
            ArrayNode children = d.putArray("Children");
            for (JsonNode child : department.path("Children")) {
                if (!inCategory(child.path("Id").asText()).isEmpty()) {
                    children.add(categoryOut(child));
                }
            }
            if (!children.isEmpty()) {
                main.add(d);
            }
        }
        ArrayNode shops = JSON.createArrayNode();
        for (JsonNode shop : db.withArray("shops")) {
            if (!inCategory(shop.path("Id").asText()).isEmpty()) {
                shops.add(categoryOut(shop));
            }
        }
        zones.addObject().put("Name", "Main").putArray("Controls").addObject().putObject("Hierarchy").set("Children", main);
        zones.addObject().put("Name", "Boutiques").putArray("Controls").addObject().putObject("Hierarchy").set("Children", shops);
        return out;
    }

    private ObjectNode categoryOut(JsonNode category) {
        ObjectNode c = JSON.createObjectNode();
        for (String field : List.of("Id", "Label", "Url")) {
            c.set(field, category.get(field));
        }
        return c.put("IdXiti", category.path("Id").asText()).put("Image", base + "images/" + category.path("Id").asText() + ".png");
    }

    private List<ObjectNode> inCategory(String categoryId) {
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode p : db.withArray("products")) {
            if (contains((ArrayNode) p.path("Categories"), categoryId)) {
                out.add((ObjectNode) p);
            }
        }
        return out;
    }

    /**
     * Products of a section. A section is a category or shop Url followed by "/sort-price_asc",
     * "/sort-price_desc", "/brand-&lt;Brand&gt;" or "/page-&lt;n&gt;" segments, as the app sends back the
     * sorting, filter and next-page values of an earlier answer.
     */
    private Object sectionProducts(Req r) {
        String section = r.q("section") == null ? "" : r.q("section");
        Map<String, String> params = new HashMap<>();
        StringBuilder url = new StringBuilder();
        for (String segment : section.split("/")) {
            Matcher m = SECTION_PARAM.matcher(segment);
            if (m.matches()) {
                params.put(m.group(1), m.group(2));
            } else {
                url.append(url.length() == 0 ? "" : "/").append(segment);
            }
        }
        ObjectNode category = categoryByUrl(url.toString());
        ObjectNode father = fatherStore(r.p("fatherStoreId"));
        if (father == null || category == null) {
            return notFound();
        }
        String cat = url.toString(), sort = params.get("sort") == null ? "" : "/sort-" + params.get("sort");
        String brand = params.get("brand") == null ? "" : "/brand-" + params.get("brand");
        return listing(inCategory(category.path("Id").asText()), params, father, section, cat + "/sort-price_asc", cat + "/sort-price_desc",
                b -> cat + "/brand-" + b, b -> "/brand-" + b, cat + sort, cat + sort + brand + "/page-");
    }

    /** Products matching q, with the same sorting, filter and paging values written as query parameters. */
    private Object search(Req r) {
        ObjectNode father = fatherStore(r.p("fatherStoreId"));
        if (father == null) {
            return notFound();
        }
        String q = r.q("q") == null ? "" : r.q("q");
        Map<String, String> params = new HashMap<>();
        for (String key : List.of("sort", "brand", "page")) {
            if (first(r.query, key) != null) {
                params.put(key, first(r.query, key));
            }
        }
        String self = "/search?shipCond=" + enc(r.q("shipCond") == null ? "" : r.q("shipCond")) + "&q=" + enc(q);
        String sort = params.get("sort") == null ? "" : "&sort=" + params.get("sort");
        String brand = params.get("brand") == null ? "" : "&brand=" + enc(params.get("brand"));
        return listing(matching(q), params, father, self + sort + brand, self + "&sort=price_asc", self + "&sort=price_desc",
                b -> self + "&brand=" + enc(b), b -> "&brand=" + enc(b), self + sort, self + sort + brand + "&page=");
    }

    /**
     * A SectionEntity: the products of the brand asked, sorted by price when asked, one page of
     * them, the next-page value (null on the last page), one brand filter and one price sorting.
     */
    private ObjectNode listing(List<ObjectNode> all, Map<String, String> params, ObjectNode store, String self, String sortAsc,
                               String sortDesc, java.util.function.Function<String, String> brandUrl,
                               java.util.function.Function<String, String> brandPart, String withoutBrand, String nextPage) {
        String brand = params.get("brand"), sort = params.get("sort");
        int page = params.get("page") == null ? 1 : Math.max(1, Integer.parseInt(params.get("page")));
        List<ObjectNode> products = new ArrayList<>();
        for (ObjectNode p : all) {
            if (brand == null || brand.equalsIgnoreCase(p.path("Brand").asText())) {
                products.add(p);
            }
        }
        if ("price_asc".equals(sort) || "price_desc".equals(sort)) {
            products.sort(Comparator.comparingDouble(p -> p.path("UnitPrice").asDouble()));
            if ("price_desc".equals(sort)) {
                Collections.reverse(products);
            }
        }
        ObjectNode out = JSON.createObjectNode().put("Url", self);
        ObjectNode controls = out.putObject("Zones").put("Name", "Products").putObject("Controls");
        ArrayNode items = controls.putArray("Products");
        products.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(p -> items.add(productOut(p, store)));
        controls.putObject("Pager").put("TotalProductCount", products.size())
                .put("NextPageUrl", products.size() > page * PAGE_SIZE ? nextPage + (page + 1) : null);
        ArrayNode values = controls.putArray("Filters").addObject().put("Label", "Marque").putArray("FilterValues");
        Map<String, Integer> brands = new java.util.TreeMap<>();
        all.forEach(p -> brands.merge(p.path("Brand").asText(), 1, Integer::sum));
        brands.forEach((b, count) -> values.addObject().put("Label", b).put("ProductCount", count)
                .put("PartialUrl", brandPart.apply(b)).put("Url", brandUrl.apply(b)));
        controls.putArray("SortingGroups").addObject().put("Label", "Prix").put("PartialUrl", sortAsc).put("Url", sortAsc)
                .put("PartialReversedUrl", sortDesc).put("ReversedUrl", sortDesc);
        if (brand != null) {
            controls.putArray("Appliedfilters").addObject().put("Label", brand).put("PartialUrl", brandPart.apply(brand))
                    .put("RemoveUrl", withoutBrand);
        }
        return out;
    }

    /** Products whose sigma id, EAN or id is one of the words, or whose text holds every word. */
    private List<ObjectNode> matching(String query) {
        List<String> words = new ArrayList<>();
        for (String w : fold(query).split("\\s+")) {
            if (!w.isEmpty()) {
                words.add(w);
            }
        }
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode node : db.withArray("products")) {
            ObjectNode p = (ObjectNode) node;
            String text = fold(p.path("Name").asText() + " " + p.path("Brand").asText() + " " + categoryLabels(p));
            boolean byCode = words.stream().anyMatch(w -> w.equals(p.path("SigmaId").asText()) || w.equalsIgnoreCase(p.path("ProductId").asText())
                    || contains((ArrayNode) p.path("Ean"), w));
            if (!words.isEmpty() && (byCode || words.stream().allMatch(text::contains))) {
                out.add(p);
            }
        }
        return out;
    }

    private Object autoComplete(Req r) {
        if (fatherStore(r.p("fatherStoreId")) == null) {
            return notFound();
        }
        String q = r.q("q") == null ? "" : r.q("q");
        if (q.contains("%") || q.contains("+")) {
            q = decode(q); // the app form-encodes the text once before Retrofit encodes it again
        }
        List<ObjectNode> found = matching(q);
        ObjectNode out = JSON.createObjectNode();
        ArrayNode brands = out.putArray("Corners").addObject().putArray("Marque");
        found.stream().map(p -> p.path("Brand").asText()).distinct().forEach(b -> brands.addObject().put("Text", b));
        ArrayNode pages = out.putArray("Page");
        String folded = fold(q);
        for (JsonNode department : db.withArray("catalog")) {
            for (JsonNode c : department.path("Children")) {
                if (!folded.isBlank() && fold(c.path("Label").asText()).contains(folded.trim())) {
                    pages.addObject().put("Label", c.path("Label").asText()).put("Url", c.path("Url").asText());
                }
            }
        }
        ArrayNode products = out.putArray("Product");
        found.stream().limit(5).forEach(p -> products.add(productOut(p, null)));
        return out;
    }

    private Object productByUrl(Req r) {
        ObjectNode p = productByAny(r.q("url"));
        return p == null || fatherStore(r.p("fatherStoreId")) == null ? notFound() : productOut(p, null);
    }

    private Object productsByIds(Req r) {
        ArrayNode ids = JSON.createArrayNode();
        for (String id : (r.q("productIds") == null ? "" : r.q("productIds")).split(",")) {
            ids.add(id.trim());
        }
        return fatherStore(r.p("fatherStoreId")) == null ? notFound() : productsOut(ids, null);
    }

    private Object productsByEans(Req r) {
        ArrayNode out = JSON.createArrayNode();
        for (String ean : (r.q("productEans") == null ? "" : r.q("productEans")).split(",")) {
            String wanted = ean.trim().replaceFirst("^0+", "");
            for (JsonNode p : db.withArray("products")) {
                for (JsonNode e : p.path("Ean")) {
                    if (!wanted.isEmpty() && e.asText().replaceFirst("^0+", "").equals(wanted)) {
                        out.add(productOut((ObjectNode) p, null));
                    }
                }
            }
        }
        return out;
    }

    private Object deepLinkLookup(Req r) {
        String value = r.q("MainAttributeValues") == null ? "" : r.q("MainAttributeValues");
        ObjectNode p = productByAny(value.substring(value.lastIndexOf('/') + 1).replaceFirst("\\?.*", ""));
        if (p == null) {
            return notFound();
        }
        ObjectNode out = JSON.createObjectNode().put("Name", "ProductsLookup2");
        ObjectNode control = out.putArray("Zones").addObject().put("Name", "Main").putArray("Controls").addObject().put("Type", "ProductList");
        control.putArray("Products").add(productOut(p, null));
        return out;
    }

    /** Other products of the categories of the asked products. */
    private Object recommendations(Req r) throws IOException {
        Set<String> asked = new LinkedHashSet<>(), categories = new LinkedHashSet<>();
        for (JsonNode request : r.json()) {
            ObjectNode p = productByAny(request.path("SigmaId").asText());
            if (p != null) {
                asked.add(p.path("ProductId").asText());
                p.path("Categories").forEach(c -> categories.add(c.asText()));
            }
        }
        ArrayNode out = JSON.createArrayNode();
        int index = 1;
        for (JsonNode p : db.withArray("products")) {
            if (!asked.contains(p.path("ProductId").asText()) && p.path("Stock").asInt() > 0
                    && categories.stream().anyMatch(c -> contains((ArrayNode) p.path("Categories"), c))) {
                out.addObject().put("Type", "CROSS_SELL").put("RecIndex", String.valueOf(index++)).set("Product", productOut((ObjectNode) p, null));
            }
        }
        return out;
    }

    private Object mix(Req r) {
        ObjectNode p = productByAny(r.q("sigmaId"));
        if (p == null) {
            return notFound();
        }
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode other : db.withArray("products")) {
            if (p.has("Mix") && p.path("Mix").asText().equals(other.path("Mix").asText())) {
                out.add(productOut((ObjectNode) other, null));
            }
        }
        return out;
    }

    private Object ecoAlternatives(Req r) throws IOException {
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode line : r.json()) {
            ObjectNode p = productByAny(line.path("ProductId").asText(line.path("SigmaId").asText()));
            ObjectNode target = p == null ? null : product(p.path("EcoAlternative").asText());
            if (target != null && target.path("Stock").asInt() > 0) {
                ObjectNode pair = out.addObject();
                pair.set("Source", productOut(p, null));
                pair.set("Target", productOut(target, null));
            }
        }
        return out;
    }

    private ArrayNode productsOut(JsonNode ids, ObjectNode store) {
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode id : ids) {
            ObjectNode p = product(id.asText());
            if (p != null) {
                out.add(productOut(p, store));
            }
        }
        return out;
    }

    /** The ProductEntity JSON of a seed product: server-only fields dropped, stock, images and heading added. */
    private ObjectNode productOut(ObjectNode p, ObjectNode store) {
        ObjectNode out = p.deepCopy();
        out.remove(SERVER_FIELDS);
        String id = p.path("ProductId").asText();
        out.put("Url", id).put("StockAvailability", p.path("Stock").asInt() > 0).put("AuthorizedSubtit", !p.path("IsMarketplace").asBoolean())
                .put("HierarchyHeading", categoryLabels(p)).put("CoolImage", p.path("CoolImage").asText()); // its pictos, none when empty
        ArrayNode images = out.putArray("Images");
        for (String size : List.of("small", "medium", "large")) {
            images.addObject().put("rendition", size).put("url", base + "images/" + id + ".png");
        }
        for (int picture = 2; picture <= p.path("Pictures").asInt(1); picture++) { // a marketplace gallery's further pictures
            images.addObject().put("rendition", "large").put("url", base + "images/" + id + "-" + picture + ".png");
        }
        if (!p.has("Discount")) {
            out.putObject("Discount"); // the app builds its stored discount from this object even without an offer
        } else {
            JsonNode d = p.get("Discount");
            out.set("DiscountOfferPrice", d.get("DiscountOfferPrice"));
            out.set("DiscountOfferType", d.get("DiscountOfferType"));
            out.set("DiscountOffer", d.get("DiscountOffer"));
            out.set("DiscountOfferThreshold", d.get("DiscountThreshold"));
        }
        return out;
    }

    private String categoryLabels(JsonNode p) {
        StringBuilder labels = new StringBuilder();
        for (JsonNode id : p.path("Categories")) {
            ObjectNode c = category(id.asText());
            if (c != null) {
                labels.append(labels.length() == 0 ? "" : " ").append(c.path("Label").asText());
            }
        }
        return labels.toString();
    }

    // ---------------------------------------------------------------------------------------------
    // Stores
    // ---------------------------------------------------------------------------------------------

    /** The StoreEntity JSON of a seed store, with its opening days spelled out. */
    private ObjectNode storeOut(JsonNode s) {
        ObjectNode out = s.deepCopy();
        out.remove(List.of("ShippingCosts", "Slots", "MailSubjects", "TermsAndConditions"));
        JsonNode opening = s.path("Opening");
        ObjectNode o = out.putObject("Opening").put("ManageOpenDays", opening.path("ManageOpenDays").asBoolean())
                .put("OpeningText", opening.path("OpeningText").asText());
        ArrayNode days = o.putArray("Days");
        for (String day : List.of("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")) {
            boolean open = opening.path("Days").asText().contains(day);
            ObjectNode d = days.addObject().put("DayName", day).put("DayOpen", open);
            ArrayNode hours = d.putArray("Hours");
            if (open) {
                hours.addObject().put("TimeFrom", "1970-01-01T" + opening.path("From").asText() + ":00")
                        .put("TimeTo", "1970-01-01T" + opening.path("To").asText() + ":00");
            }
        }
        return out;
    }

    private Object ladStores(Req r) {
        ObjectNode out = JSON.createObjectNode();
        ArrayNode stores = out.putArray("Stores");
        for (JsonNode s : db.withArray("stores")) {
            if ("LAD".equals(s.path("ShipCond").asText())) {
                stores.add(storeOut(s));
            }
        }
        ArrayNode zones = out.putArray("TransportZones");
        for (JsonNode zone : db.withArray("zones")) {
            ObjectNode z = zones.addObject();
            for (String field : List.of("ZtId", "City", "ZipCode", "InseeCode", "Stores")) {
                z.set(field, zone.get(field));
            }
        }
        return out;
    }

    private Object storeDetail(Req r) {
        ObjectNode s = store(r.p("storeId"));
        if (s == null) {
            return notFound();
        }
        ObjectNode out = JSON.createObjectNode();
        for (String field : List.of("StoreId", "WebshopId", "FatherStoreId", "Name", "BrandTitle", "IsPrivate", "TermsAndConditions")) {
            out.set(field, s.get(field));
        }
        out.put("BrandCode", s.path("Brand").asText()).put("ServiceCode", s.path("StoreCode").asText())
                .put("Solution", s.path("Solution").asText(null));
        JsonNode a = s.path("Address");
        out.putObject("Address").put("StreetNumber", a.path("StreetNumber").asText()).put("Street", a.path("Street").asText())
                .put("ZipCode", a.path("ZipCode").asText()).put("City", a.path("City").asText()).put("Country", "FR");
        ArrayNode conditions = out.putArray("AvailableShipConditions");
        for (JsonNode shipCond : s.path("ShipConds")) {
            ObjectNode c = conditions.addObject().put("Code", shipCond.path("ShipCond").asText()).put("Default", conditions.size() == 1)
                    .put("Type", shipCond.path("DeliveryMethod").asText()).put("MarketplaceEnabled", false);
            c.putObject("BasketProperties").put("MinAmount", shipCond.path("ControlsBasket").path("MinAmount").asDouble())
                    .put("MaxUVC", shipCond.path("ControlsBasket").path("MaxUVC").asLong());
            c.set("ShippingCosts", s.get("ShippingCosts"));
        }
        out.putObject("AvailableServices").put("Substitution", s.path("Services").path("Substitution").asBoolean());
        ObjectNode opening = out.putObject("Opening").put("OpeningText", s.path("Opening").path("OpeningText").asText())
                .put("ManageOpenDays", true);
        ArrayNode days = opening.putArray("Days");
        for (JsonNode day : storeOut(s).path("Opening").path("Days")) {
            ObjectNode d = days.addObject().put("DayName", day.path("DayName").asText()).put("DayOpen", day.path("DayOpen").asBoolean());
            ArrayNode hours = d.putArray("Hours");
            day.path("Hours").forEach(h -> hours.addObject().put("TimeFrom", h.path("TimeFrom").asText().substring(11, 16))
                    .put("TimeTo", h.path("TimeTo").asText().substring(11, 16)));
        }
        return out;
    }

    /** The store's slots over its next days, each available while fewer orders than its capacity hold it. */
    private Object timeSlots(Req r) {
        ObjectNode s = store(r.p("storeId"));
        if (s == null) {
            return notFound();
        }
        JsonNode cfg = s.path("Slots");
        boolean availableOnly = Boolean.parseBoolean(r.q("available"));
        int limit = r.q("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(r.q("limit"));
        LocalDateTime now = LocalDateTime.now();
        ArrayNode out = JSON.createArrayNode();
        for (int d = 0; d < cfg.path("Days").asInt(7) && out.size() < limit; d++) {
            LocalDate day = now.toLocalDate().plusDays(d);
            String dayName = day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH);
            if (!s.path("Opening").path("Days").asText().contains(dayName)) {
                continue;
            }
            for (int h = cfg.path("From").asInt(); h + cfg.path("Step").asInt() <= cfg.path("To").asInt() && out.size() < limit;
                 h += cfg.path("Step").asInt()) {
                LocalDateTime begin = day.atTime(h, 0), end = begin.plusHours(cfg.path("Step").asInt());
                if (begin.isBefore(now.plusHours(2))) {
                    continue;
                }
                int booked = booked(s.path("StoreId").asText(), begin);
                boolean available = booked < cfg.path("Capacity").asInt();
                if (availableOnly && !available) {
                    continue;
                }
                out.addObject().put("Date", day.toString()).put("BeginDateTime", DATE_TIME.format(begin))
                        .put("EndDateTime", DATE_TIME.format(end)).put("StartTime", begin.toLocalTime().toString() + ":00")
                        .put("EndTime", end.toLocalTime().toString() + ":00").put("Available", available)
                        .put("Affluence", booked * 2 >= cfg.path("Capacity").asInt() ? "02" : "01").put("IsImmediateShip", false);
            }
        }
        return out;
    }

    private int booked(String storeId, LocalDateTime begin) {
        int count = 0;
        for (JsonNode order : db.withArray("orders")) {
            if (storeId.equals(order.path("storeId").asText()) && !order.path("orderStatus").asText().startsWith("ANNUL")
                    && slotKey(order.path("slot").asText()).equals(slotKey(DATE_TIME.format(begin)))) {
                count++;
            }
        }
        return count;
    }

    private Object shippingMethods(Req r) {
        ObjectNode s = store(r.p("StoreId"));
        if (s == null) {
            return notFound();
        }
        String zoneId = r.q("TransportZone");
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode shipCond : s.path("ShipConds")) {
            ObjectNode method = out.addObject().put("Origin", true).put("StoreId", s.path("StoreId").asText());
            ObjectNode condition = method.putObject("ShippingCondition").put("Default", out.size() == 1)
                    .put("Code", shipCond.path("ShipCond").asText()).put("Type", shipCond.path("DeliveryMethod").asText())
                    .put("MarketplaceEnabled", false);
            condition.putObject("BasketProperties").put("MinAmount", shipCond.path("ControlsBasket").path("MinAmount").asDouble())
                    .put("MaxUVC", shipCond.path("ControlsBasket").path("MaxUVC").asLong());
            condition.set("ShippingCosts", s.get("ShippingCosts"));
            ArrayNode addresses = method.putArray("ShippingAddresses");
            if ("LAD".equals(shipCond.path("ShipCond").asText())) {
                for (JsonNode a : r.user.withArray("Addresses")) {
                    ObjectNode zone = find(db.withArray("zones"), "ZtId", a.path("TransportZone").asText(null));
                    if (zone != null && contains(zone.withArray("Stores"), s.path("StoreId").asText())
                            && (zoneId == null || zoneId.equals(zone.path("ZtId").asText()))) {
                        ObjectNode sa = addresses.addObject();
                        for (String field : List.of("AddressId", "Title", "Firstname", "Lastname", "Default", "TransportZone", "Phones")) {
                            sa.set(field, a.get(field));
                        }
                        sa.put("AddressType", "SHIPTO");
                        JsonNode ad = a.path("Address");
                        sa.putObject("Address").put("StreetNumber", ad.path("StreetNumber").asText()).put("Street", ad.path("Street").asText())
                                .put("ZipCode", ad.path("ZipCode").asText()).put("City", ad.path("City").asText()).put("Country", "FR");
                    }
                }
            }
        }
        return out;
    }

    /**
     * The store-search service: stores or cities by the key's kind, filtered by a query of
     * "field:value" clauses joined with AND (each may start with NOT; idstore takes a [a,b] list),
     * and by distance to lat/lng within radius meters, nearest first.
     */
    private Object storeSearch(Req r) throws IOException {
        String key = r.q("private_key");
        boolean cities = "cities-private-key".equals(key);
        if (!cities && !"stores-private-key".equals(key)) {
            return error(403, "INVALID_KEY", "Invalid private key");
        }
        List<ObjectNode> features = new ArrayList<>();
        for (JsonNode item : db.withArray(cities ? "zones" : "stores")) {
            ObjectNode f = cities ? cityFeature(item) : storeFeature(item);
            if (matchesQuery(f, r.q("query"))) {
                features.add(f);
            }
        }
        if (r.q("lat") != null && r.q("lng") != null) {
            double lat = Double.parseDouble(r.q("lat")), lng = Double.parseDouble(r.q("lng"));
            double radius = r.q("radius") == null ? Double.MAX_VALUE : Double.parseDouble(r.q("radius"));
            features.removeIf(f -> distance(f, lat, lng) > radius);
            features.sort(Comparator.comparingDouble(f -> distance(f, lat, lng)));
        }
        ObjectNode out = JSON.createObjectNode().put("type", "FeatureCollection");
        out.putArray("features").addAll(features);
        // The whole result comes back as a single page here, however many features match, whereas
        // Woosmap's store search splits its results into pages of stores_by_page.
        out.putObject("pagination").put("page", 1).put("pageCount", 1);
        return out;
    }

    private ObjectNode storeFeature(JsonNode s) {
        ObjectNode f = JSON.createObjectNode().put("type", "Feature");
        ObjectNode props = f.putObject("properties").put("store_id", s.path("StoreId").asText()).put("name", s.path("Name").asText());
        props.putArray("types").add(s.path("Brand").asText());
        props.putArray("tags").add(s.path("ShipCond").asText());
        JsonNode a = s.path("Address");
        ObjectNode address = props.putObject("address").put("city", a.path("City").asText()).put("zipcode", a.path("ZipCode").asText())
                .put("country_code", "FR");
        address.putArray("lines").add(a.path("StreetNumber").asText()).add(a.path("Street").asText());
        props.putObject("user_properties").put("isPrivate", String.valueOf(s.path("IsPrivate").asBoolean()))
                .put("storeCode", s.path("StoreCode").asText()).put("solution", s.path("Solution").asText(null));
        f.putObject("geometry").put("type", "Point").putArray("coordinates").add(a.path("Longitude").asDouble()).add(a.path("Latitude").asDouble());
        return f;
    }

    private ObjectNode cityFeature(JsonNode zone) {
        ObjectNode f = JSON.createObjectNode().put("type", "Feature");
        ObjectNode props = f.putObject("properties").put("store_id", zone.path("ZtId").asText()).put("name", zone.path("City").asText());
        props.putArray("types").add("CITY");
        props.putArray("tags");
        ObjectNode user = props.putObject("user_properties").put("zoneTransp", zone.path("ZtId").asText())
                .put("codepostal", zone.path("ZipCode").asText()).put("designation", zone.path("City").asText())
                .put("insee", zone.path("InseeCode").asText());
        ArrayNode deliveryStores = user.putArray("deliveryStores");
        for (JsonNode id : zone.path("Stores")) {
            ObjectNode s = store(id.asText());
            deliveryStores.addObject().put("storeId", id.asText()).put("shipCond", s == null ? null : s.path("ShipCond").asText())
                    .put("solution", s == null ? null : s.path("Solution").asText(null));
        }
        f.putObject("geometry").put("type", "Point").putArray("coordinates").add(zone.path("Longitude").asDouble()).add(zone.path("Latitude").asDouble());
        return f;
    }

    private static boolean matchesQuery(ObjectNode feature, String query) {
        if (query == null || query.isBlank()) {
            return true;
        }
        JsonNode props = feature.path("properties");
        // Clauses are split only on AND. An OR, which Woosmap's query syntax also accepts, stays
        // inside one clause here: "name:a OR name:b" is read as field "name" with value "a OR
        // name:b" and matches almost nothing.
        for (String clause : query.split("\\s+AND\\s+")) {
            boolean negate = clause.startsWith("NOT ");
            String c = negate ? clause.substring(4).trim() : clause.trim();
            int colon = c.indexOf(':');
            String field = colon < 0 ? "name" : c.substring(0, colon), value = colon < 0 ? c : c.substring(colon + 1);
            boolean match;
            if (field.equals("idstore")) {
                match = List.of(value.replaceAll("[\\[\\]\\s]", "").split(",")).contains(props.path("store_id").asText());
            } else if (field.equals("name")) {
                String name = fold(props.path("name").asText() + " " + props.path("user_properties").path("codepostal").asText());
                match = name.contains(fold(value).trim());
            } else if (field.startsWith("user.")) {
                match = props.path("user_properties").path(field.substring(5)).asText().equalsIgnoreCase(value);
            } else {
                match = contains((ArrayNode) props.path(field.equals("tag") ? "tags" : "types"), value);
            }
            if (match == negate) {
                return false;
            }
        }
        return true;
    }

    private static double distance(JsonNode feature, double lat, double lng) {
        JsonNode c = feature.path("geometry").path("coordinates");
        double dLat = Math.toRadians(c.get(1).asDouble() - lat), dLng = Math.toRadians(c.get(0).asDouble() - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(c.get(1).asDouble())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    // ---------------------------------------------------------------------------------------------
    // Basket and cart
    // ---------------------------------------------------------------------------------------------

    private ObjectNode basket(Req r) {
        return baskets.computeIfAbsent(r.user.path("UserId").asText() + "|" + r.q("storeId"), k -> {
            ObjectNode b = JSON.createObjectNode().put("BasketId", "B" + next());
            b.putArray("lines");
            return b;
        });
    }

    private Object setLineItems(Req r) throws IOException {
        ObjectNode basket = basket(r);
        ArrayNode lines = basket.withArray("lines");
        for (JsonNode item : r.json()) {
            String id = item.path("ProductId").asText();
            if (product(id) == null) {
                return error(400, "UNKNOWN_PRODUCT", "Produit inconnu : " + id);
            }
            remove(lines, "ProductId", id);
            if (item.path("Quantity").asInt() > 0) {
                lines.addObject().put("ProductId", id).put("Quantity", item.path("Quantity").asInt())
                        .put("SubstitutionAccepted", item.path("SubstitutionAccepted").asBoolean(true));
            }
        }
        return basketOut(r, basket);
    }

    /** Lowers each line to the stock and to the product's limit for the store; State tells whether any line changed. */
    private Object validateBasket(Req r) {
        ObjectNode basket = basket(r);
        ObjectNode s = store(r.q("storeId"));
        List<String> changed = new ArrayList<>();
        ArrayNode lines = basket.withArray("lines");
        for (int i = lines.size() - 1; i >= 0; i--) {
            ObjectNode line = (ObjectNode) lines.get(i);
            int max = limit(product(line.path("ProductId").asText()), s);
            if (line.path("Quantity").asInt() > max) {
                changed.add(basket.path("BasketId").asText() + "-" + line.path("ProductId").asText());
                if (max <= 0) {
                    lines.remove(i);
                } else {
                    line.put("Quantity", max);
                }
            }
        }
        ObjectNode out = basketOut(r, basket);
        out.put("ValidationChannel", "MOB");
        ObjectNode controls = ((ObjectNode) out.get("BasketControls")).put("State", !changed.isEmpty());
        ObjectNode limitation = controls.putObject("ProductLimitation").put("State", changed.isEmpty());
        changed.forEach(limitation.putArray("LineItemsID")::add);
        return out;
    }

    /** The most of a product a basket line may hold at a store: its stock, lowered to its limit for the store's ship condition. */
    private static int limit(ObjectNode p, JsonNode s) {
        int max = p.path("Stock").asInt();
        for (JsonNode limit : p.path("ProductLimitation")) {
            if (s != null && limit.path("ShipCond").asText().equals(s.path("ShipCond").asText())) {
                max = Math.min(max, limit.path("ProductQuantityLimitation").asInt());
            }
        }
        return max;
    }

    private ObjectNode basketOut(Req r, ObjectNode basket) {
        ObjectNode s = store(r.q("storeId"));
        ObjectNode out = JSON.createObjectNode().put("BasketId", basket.path("BasketId").asText())
                .put("UserId", r.user.path("UserId").asText()).put("StoreId", r.q("storeId")).put("WebshopId", r.q("webshopId"))
                .put("ShipCond", r.q("shipCond")).put("Application", "MOB");
        ArrayNode items = out.putArray("LineItems");
        double before = 0, discount = 0;
        int count = 0;
        Map<String, Double> prices = prices(quantities(basket.withArray("lines"), "ProductId", "Quantity"));
        for (JsonNode line : basket.withArray("lines")) {
            ObjectNode p = product(line.path("ProductId").asText());
            int quantity = line.path("Quantity").asInt();
            double unit = p.path("UnitPrice").asDouble(), paid = prices.get(p.path("ProductId").asText());
            before += unit * quantity;
            discount += (unit - paid) * quantity;
            count += quantity;
            ObjectNode item = items.addObject().put("LineItemID", basket.path("BasketId").asText() + "-" + p.path("ProductId").asText())
                    .put("ProductId", p.path("ProductId").asText()).put("SigmaId", p.path("SigmaId").asText())
                    .put("Name", p.path("Name").asText()).put("Brand", p.path("Brand").asText()).put("Quantity", quantity)
                    .put("UnitPrice", unit).put("ComputedPrice", round(unit * quantity)).put("ComputedDiscountPrice", round(paid * quantity))
                    .put("Currency", "EUR").put("ProductConditionning", p.path("ProductConditionning").asText())
                    .put("WeightPrice", p.path("WeightPrice").asDouble()).put("WeightUnit", p.path("WeightUnit").asText(null))
                    .put("StockAvailability", p.path("Stock").asInt() >= quantity).put("ProductQuantityLimitation", limit(p, s))
                    .put("SubstitutionAccepted", line.path("SubstitutionAccepted").asBoolean(true));
            if (p.has("Discount")) {
                item.put("DiscountOffer", p.path("Discount").path("DiscountOffer").asText())
                        .put("DiscountOfferType", p.path("Discount").path("DiscountOfferType").asText())
                        .put("DiscountThreshold", p.path("Discount").path("DiscountThreshold").asDouble());
            }
        }
        double after = round(before - discount), delivery = s == null || count == 0 ? 0 : shippingCost(s, after);
        out.put("ProductNumber", count).put("TotalBeforeDiscount", round(before)).put("DiscountAmount", round(discount))
                .put("TotalAfterDiscount", after).put("DeliveryChargesAmount", delivery).put("DeliveryChargesDiscount", 0.0)
                .put("TotalAmount", round(after + delivery)).put("BurnAccountAmount", basket.path("BurnAccountAmount").asDouble())
                .put("EarnAccountAmount", Boolean.parseBoolean(r.q("loyalty")) && card(r.user) != null ? round(after * 0.05) : 0.0);
        ObjectNode controls = out.putObject("BasketControls").put("State", false);
        JsonNode rules = s == null ? JSON.createObjectNode() : s.path("ShipConds").path(0).path("ControlsBasket");
        ArrayNode overcrowding = controls.putArray("BasketOvercrowding"); // each category over its limit of units, with its lines
        for (JsonNode department : db.withArray("catalog")) {
            for (JsonNode c : department.path("Children")) {
                ArrayNode ids = JSON.createArrayNode();
                int units = 0;
                for (JsonNode line : basket.withArray("lines")) {
                    if (contains((ArrayNode) product(line.path("ProductId").asText()).path("Categories"), c.path("Id").asText())) {
                        units += line.path("Quantity").asInt();
                        ids.add(basket.path("BasketId").asText() + "-" + line.path("ProductId").asText());
                    }
                }
                if (c.has("MaxUVC") && units > c.path("MaxUVC").asInt()) {
                    overcrowding.addObject().put("State", false).put("ProductOvercrowdingFeature", c.path("Label").asText())
                            .put("ProductOvercrowdingValueUVC", c.path("MaxUVC").asInt()).set("LineItemsID", ids);
                }
            }
        }
        controls.putObject("BasketTotalAfterDiscountAmount").put("MinimumTotAmount", rules.path("MinAmount").asDouble())
                .put("State", after >= rules.path("MinAmount").asDouble());
        controls.putObject("BasketTotalQuantity").put("MinimumTotQuantity", 1).put("MaximumTotQuantity", rules.path("MaxUVC").asInt())
                .put("State", count <= rules.path("MaxUVC").asInt());
        return out;
    }

    /**
     * The unit price of each product of a list (product id to quantity): the offer price once the
     * offer's threshold is reached, counted over all the products of the mix for a mixed offer.
     */
    private Map<String, Double> prices(Map<String, Integer> quantities) {
        Map<String, Double> out = new HashMap<>();
        quantities.forEach((id, quantity) -> {
            ObjectNode p = product(id);
            JsonNode d = p.path("Discount");
            int counted = quantity;
            if (d.path("DiscountHeteroFlag").asBoolean() && p.has("Mix")) {
                counted = quantities.entrySet().stream().filter(e -> p.path("Mix").equals(product(e.getKey()).path("Mix")))
                        .mapToInt(Map.Entry::getValue).sum();
            }
            out.put(id, d.isObject() && counted >= d.path("DiscountThreshold").asInt(1)
                    ? d.path("DiscountOfferPrice").asDouble() : p.path("UnitPrice").asDouble());
        });
        return out;
    }

    private static Map<String, Integer> quantities(JsonNode lines, String idField, String quantityField) {
        Map<String, Integer> out = new LinkedHashMap<>();
        lines.forEach(l -> out.merge(l.path(idField).asText(), l.path(quantityField).asInt(), Integer::sum));
        return out;
    }

    private static double shippingCost(JsonNode store, double amount) {
        for (JsonNode cost : store.path("ShippingCosts")) {
            if (amount >= cost.path("MinAmount").asDouble() && amount < cost.path("MaxAmount").asDouble()) {
                return cost.path("Cost").asDouble();
            }
        }
        return 0;
    }

    private static String cartKey(Req r) {
        return r.p("storeId") + "|" + r.p("userId");
    }

    private Resp createCart(Req r) throws IOException {
        if (store(r.p("storeId")) == null) {
            return notFound();
        }
        ObjectNode cart = carts.computeIfAbsent(cartKey(r), k -> {
            ObjectNode c = JSON.createObjectNode().put("id", "K" + next());
            c.putObject("entries");
            c.putArray("mods");
            return c;
        });
        return empty(201).header("Location", base + "ws-eco/v3/ws-cart/v1.0/stores/" + r.p("storeId") + "/users/" + r.p("userId")
                + "/cart/" + cart.path("id").asText());
    }

    /** Sets an entry's quantity, lowered to the stock; a lowered quantity is kept as a cart modification. */
    private Resp putCartEntry(Req r) throws IOException {
        ObjectNode cart = carts.get(cartKey(r));
        if (cart == null || !cart.path("id").asText().equals(r.p("cartId"))) {
            return notFound();
        }
        JsonNode body = r.json();
        ObjectNode p = product(body.path("id").asText());
        if (p == null) {
            return error(400, "UNKNOWN_PRODUCT", "Produit inconnu.");
        }
        int wanted = body.path("quantity").asInt(), granted = Math.min(wanted, p.path("Stock").asInt());
        if (granted < wanted) {
            cart.withArray("mods").addObject().put("productId", p.path("ProductId").asText()).put("quantity", wanted)
                    .put("quantityAdded", granted).put("status", granted == 0 ? "noStock" : "lowStock");
        }
        if (granted <= 0) {
            ((ObjectNode) cart.get("entries")).remove(p.path("ProductId").asText());
        } else {
            ((ObjectNode) cart.get("entries")).put(p.path("ProductId").asText(), granted);
        }
        return empty(204);
    }

    private ObjectNode cartOut(ObjectNode cart) {
        ObjectNode out = JSON.createObjectNode().put("id", cart.path("id").asText());
        ArrayNode entries = out.putObject("vendorOrderEntryGroup").putArray("entries");
        double total = 0;
        for (Map.Entry<String, JsonNode> e : ((ObjectNode) cart.get("entries")).properties()) {
            ObjectNode entry = cartEntry(product(e.getKey()), e.getValue().asInt());
            total += entry.path("totalPrice").asDouble();
            entries.add(entry);
        }
        out.put("totalPrice", round(total));
        ArrayNode mods = out.putArray("cartModifications");
        for (JsonNode mod : cart.withArray("mods")) {
            ObjectNode m = mods.addObject().put("quantity", mod.path("quantity").asInt()).put("quantityAdded", mod.path("quantityAdded").asInt())
                    .put("status", mod.path("status").asText());
            m.set("entry", cartEntry(product(mod.path("productId").asText()), mod.path("quantityAdded").asInt()));
        }
        return out;
    }

    private static ObjectNode cartEntry(ObjectNode p, int quantity) {
        ObjectNode entry = JSON.createObjectNode().put("quantity", quantity).put("basePrice", p.path("UnitPrice").asDouble())
                .put("totalPrice", round(p.path("UnitPrice").asDouble() * quantity));
        entry.putObject("product").put("id", p.path("ProductId").asText()).put("inventoryStock", p.path("Stock").asInt());
        entry.set("deliveryMethods", p.has("deliveryModes") ? p.get("deliveryModes") : JSON.createArrayNode());
        return entry;
    }

    private Object deliveryModes(Req r) {
        ObjectNode cart = carts.get(cartKey(r));
        if (cart == null || !cart.path("id").asText().equals(r.p("cartId"))) {
            return notFound();
        }
        ObjectNode group = JSON.createObjectNode();
        ArrayNode entries = group.putArray("entries"), modes = group.putArray("deliveryModes");
        for (Map.Entry<String, JsonNode> e : ((ObjectNode) cart.get("entries")).properties()) {
            ObjectNode entry = cartEntry(product(e.getKey()), e.getValue().asInt());
            entries.add(entry);
            modes.addAll((ArrayNode) entry.get("deliveryMethods"));
        }
        return JSON.createArrayNode().add(group);
    }

    // ---------------------------------------------------------------------------------------------
    // Orders and payment
    // ---------------------------------------------------------------------------------------------

    /**
     * Prices the pre-order from the catalog: discounts, the user's voucher, the store's delivery
     * charges and the loyalty amount asked (bounded by the card and the store's burn rules).
     */
    private Object simulate(Req r) throws IOException {
        JsonNode body = r.json();
        ObjectNode s = store(body.path("Store").path("StoreId").asText(null));
        if (s == null) {
            return error(400, "UNKNOWN_STORE", "Magasin inconnu.");
        }
        String userId = r.user.path("UserId").asText();
        ObjectNode pre = openPreOrder(userId);
        if (pre == null) {
            String id = "P" + next();
            pre = JSON.createObjectNode().put("id", id).put("userId", userId);
            preOrders.put(id, pre);
        }
        ObjectNode out = JSON.createObjectNode().put("OrderId", pre.path("id").asText()).put("WebshopId", s.path("WebshopId").asText())
                .put("ShipCond", body.path("ShipCond").asText(s.path("ShipCond").asText())).put("CreationDateTime", DATE_TIME.format(LocalDateTime.now()));
        out.set("Store", storeOut(s));
        out.putObject("FatherStore").put("StoreId", s.path("FatherStoreId").asText());
        out.putObject("Customer").put("Email", r.user.path("Email").asText()).put("Title", r.user.path("Title").asText(null))
                .put("FirstName", r.user.path("Firstname").asText()).put("LastName", r.user.path("Lastname").asText());
        for (String field : List.of("Delivery", "Slot", "Analytic")) {
            if (body.hasNonNull(field)) {
                out.set(field, body.get(field));
            }
        }
        ArrayNode lines = out.putArray("OrderLineItems");
        double before = 0, paid = 0;
        int count = 0;
        Map<String, Integer> quantities = new LinkedHashMap<>();
        for (JsonNode line : body.path("OrderLineItems")) {
            if (product(line.path("Product").path("ProductId").asText()) != null && line.path("QuantityOrdered").asInt() > 0) {
                quantities.merge(line.path("Product").path("ProductId").asText(), line.path("QuantityOrdered").asInt(), Integer::sum);
            }
        }
        Map<String, Double> prices = prices(quantities);
        for (JsonNode line : body.path("OrderLineItems")) {
            ObjectNode p = product(line.path("Product").path("ProductId").asText());
            int quantity = line.path("QuantityOrdered").asInt();
            if (p == null || quantity <= 0) {
                continue;
            }
            double unit = prices.get(p.path("ProductId").asText());
            before += p.path("UnitPrice").asDouble() * quantity;
            paid += unit * quantity;
            count += quantity;
            ObjectNode l = lines.addObject().put("orderLineItemId", pre.path("id").asText() + "-" + p.path("ProductId").asText())
                    .put("QuantityOrdered", quantity).put("ComputedPrice", round(unit * quantity))
                    .put("ComputedDiscount", round((p.path("UnitPrice").asDouble() - unit) * quantity))
                    .put("Currency", "EUR").put("SubstitutionAccepted", line.path("SubstitutionAccepted").asBoolean(true));
            l.set("Product", productOut(p, s));
        }
        double after = round(paid), delivery = count == 0 ? 0 : shippingCost(s, after);
        String message = null, voucherId = body.path("VoucherId").asText(null);
        double voucher = 0;
        if (voucherId != null && !voucherId.isEmpty()) {
            ObjectNode coupon = find(db.withArray("coupons"), "Code", voucherId);
            if (coupon == null || !contains(r.user.withArray("Coupons"), voucherId) || couponUsed(r.user, voucherId)
                    || LocalDate.now().toString().compareTo(coupon.path("EndDate").asText()) > 0) {
                message = "Ce code n'est pas valable.";
            } else if (coupon.has("Stores") && !contains(coupon.withArray("Stores"), s.path("StoreId").asText())) {
                message = "Ce code n'est pas valable dans ce magasin.";
            } else if (after < coupon.path("MinAmount").asDouble()) {
                message = "Ce code demande " + coupon.path("MinAmount").asDouble() + " € d'achat.";
            } else {
                voucher = Math.min(coupon.path("Amount").asDouble(), after);
            }
        }
        double burnAsked = body.path("Pricing").path("BurnAmount").asDouble(), burn = 0;
        ObjectNode card = card(r.user);
        if (burnAsked > 0) {
            JsonNode rules = s.path("Loyalty").path("Burn");
            if (card == null || !"1".equals(r.q("loyalty")) || !rules.path("Enabled").asBoolean()) {
                message = "La cagnotte n'est pas utilisable pour cette commande.";
            } else {
                burn = round(Math.min(Math.min(burnAsked, card.path("AccountAmount").asDouble()),
                        Math.min(rules.path("MaxAmount").asDouble(), (after - voucher) * rules.path("MaxOrderPercentage").asDouble() / 100)));
            }
        }
        double toPay = round(Math.max(0, after - voucher - burn + delivery));
        out.put("ProductNumber", count).put("VoucherId", message == null ? voucherId : null).put("MessageUser", message);
        out.putObject("Pricing").put("TotalAmountBeforeDiscount", round(before)).put("DiscountAmount", round(before - paid))
                .put("TotalAmountAfterDiscount", after).put("VoucherAmount", -voucher).put("DeliveryChargesAmount", delivery)
                .put("DeliveryChargesDiscount", 0.0).put("TotalAmountAfterDeliveryCharges", round(after + delivery))
                .put("BurnAmount", burn).put("CreditFees", 0.0).put("TotalAmountToPay", toPay)
                .put("TotalAmountAfterCreditFees", toPay).put("Currency", "EUR");
        out.putObject("Loyalty").put("EarnAmount", card == null ? 0 : round(after * 0.05)).put("Currency", "EUR");
        pre.put("storeId", s.path("StoreId").asText()).put("voucherId", message == null ? voucherId : null).put("burn", burn);
        return out;
    }

    private Object paymentModes(Req r, double amount, boolean homeDelivery) {
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode mode : db.withArray("paymentModes")) {
            if (homeDelivery && mode.path("DriveOnly").asBoolean()) {
                continue;
            }
            ObjectNode m = out.addObject();
            for (String field : List.of("Id", "Localization", "Type", "Fees")) {
                m.set(field, mode.get(field));
            }
            m.set("Display", mode.get("Display").deepCopy());
            ((ObjectNode) m.get("Display")).put("Logo", base + "images/" + mode.path("Id").asText() + ".png");
            m.put("Amount", round(amount + mode.path("Fees").asDouble()));
            m.putArray("Terms");
        }
        return out;
    }

    /** The user's last pre-order none of whose orders is paid yet (a payment retry orders it again), or null. */
    private ObjectNode openPreOrder(String userId) {
        ObjectNode open = null;
        for (ObjectNode candidate : preOrders.values()) {
            if (userId.equals(candidate.path("userId").asText()) && db.withArray("orders").findParents("basketId").stream()
                    .noneMatch(o -> o.path("basketId").asText().equals(candidate.path("id").asText()) && !UNPAID.contains(o.path("orderStatus").asText()))) {
                open = candidate;
            }
        }
        return open;
    }

    /** Orders the user's open pre-order, in place of its unpaid orders of an earlier try (kept when this one fails). */
    private Object createOrders(Req r) throws IOException {
        ObjectNode pre = openPreOrder(r.user.path("UserId").asText());
        lastCreateOrders = r.json();
        if (pre == null) {
            return error(400, "NO_PREORDER", "La commande n'a pas été simulée.");
        }
        List<ObjectNode> earlier = new ArrayList<>();
        for (int i = db.withArray("orders").size() - 1; i >= 0; i--) {
            if (pre.path("id").asText().equals(db.withArray("orders").get(i).path("basketId").asText())) {
                earlier.add((ObjectNode) db.withArray("orders").remove(i));
            }
        }
        Resp resp = placeOrders(r, pre);
        if (resp.status != 200) {
            db.withArray("orders").addAll(earlier);
        }
        return resp;
    }

    /** Creates one order per entry, priced from the catalog, all under the pre-order's id. */
    private Resp placeOrders(Req r, ObjectNode pre) {
        String userId = r.user.path("UserId").asText();
        ArrayNode created = JSON.createArrayNode();
        List<ObjectNode> orders = new ArrayList<>();
        for (JsonNode entry : lastCreateOrders) {
            // a marketplace seller's order (LAD_CDISCOUNT) names the marketplace's own store: it is kept under the shop's
            ObjectNode s = store(entry.path("seller").isObject() ? r.p("storeId") : entry.path("storeId").asText(r.p("storeId")));
            if (s == null) {
                return error(400, "UNKNOWN_STORE", "Magasin inconnu.");
            }
            LocalDateTime when = parse(entry.path("deliveryPromiseDateMin").asText(""));
            String slot = when == null ? null : DATE_TIME.format(when);
            if (slot != null && !"LAD_CDISCOUNT".equals(entry.path("shippingCondition").asText())
                    && booked(s.path("StoreId").asText(), when) >= s.path("Slots").path("Capacity").asInt()) {
                return error(409, "SLOT_FULL", "Ce créneau n'est plus disponible.");
            }
            ObjectNode order = JSON.createObjectNode().put("orderId", "O" + next()).put("basketId", pre.path("id").asText())
                    .put("userId", userId).put("storeId", s.path("StoreId").asText()).put("createdAt", DATE_TIME.format(LocalDateTime.now()))
                    .put("orderStatus", "VALID_ATT").put("paymentStatus", "IN_PROGRESS")
                    .put("shippingCondition", entry.path("seller").isObject() ? "LAD_CDISCOUNT" : entry.path("shippingCondition").asText(s.path("ShipCond").asText()))
                    .put("paymentModeId", entry.path("payment").path("mode").asText(null)).put("slot", slot)
                    .put("shippingAddressId", entry.path("shippingAddressId").asText(null))
                    .put("voucherId", orders.isEmpty() ? pre.path("voucherId").asText(null) : null)
                    .put("burn", orders.isEmpty() ? pre.path("burn").asDouble() : 0);
            order.set("seller", entry.path("seller").isObject() ? entry.get("seller") : null);
            ArrayNode items = order.putArray("items");
            for (JsonNode item : entry.path("items")) {
                if (product(item.path("product").path("id").asText()) == null || item.path("quantity").asInt() <= 0) {
                    return error(400, "UNKNOWN_PRODUCT", "Produit inconnu : " + item.path("product").path("id").asText());
                }
                items.addObject().put("productId", item.path("product").path("id").asText()).put("quantity", item.path("quantity").asInt())
                        .put("shippingCost", item.path("shippingCost").asDouble()); // a seller's shipping, on its first item
            }
            if (items.isEmpty()) {
                return error(400, "EMPTY_ORDER", "La commande est vide.");
            }
            priceOrder(order);
            orders.add(order);
        }
        for (ObjectNode order : orders) {
            db.withArray("orders").add(order);
            created.add(orderOut(order));
        }
        return json(200, created).header("Location", base + "ws-eco/v3/ws-orders/users/" + userId + "/carts/"
                + pre.path("id").asText() + "/orders");
    }

    /** Fixes an order's prices at creation: lines, discounts, voucher, loyalty, delivery (a seller's is the shipping sent with its items). */
    private void priceOrder(ObjectNode order) {
        double base = 0, paid = 0;
        Map<String, Double> prices = prices(quantities(order.withArray("items"), "productId", "quantity"));
        for (JsonNode item : order.withArray("items")) {
            ObjectNode p = product(item.path("productId").asText());
            int quantity = item.path("quantity").asInt();
            ((ObjectNode) item).put("unitPrice", prices.get(p.path("ProductId").asText())).put("listPrice", p.path("UnitPrice").asDouble());
            base += p.path("UnitPrice").asDouble() * quantity;
            paid += prices.get(p.path("ProductId").asText()) * quantity;
        }
        ObjectNode coupon = find(db.withArray("coupons"), "Code", order.path("voucherId").asText(null));
        double voucher = coupon == null ? 0 : Math.min(coupon.path("Amount").asDouble(), paid);
        double delivery = order.hasNonNull("seller") ? order.withArray("items").findValues("shippingCost").stream().mapToDouble(JsonNode::asDouble).sum()
                : shippingCost(store(order.path("storeId").asText()), round(paid)), burn = order.path("burn").asDouble();
        order.put("basePrice", round(base)).put("productDiscount", round(base - paid)).put("voucherDiscount", voucher)
                .put("deliveryCharges", delivery).put("burnAmount", burn).put("totalPrice", round(Math.max(0, paid - voucher - burn + delivery)));
    }

    private ObjectNode orderOut(ObjectNode order) {
        ObjectNode s = store(order.path("storeId").asText());
        ObjectNode out = JSON.createObjectNode();
        for (String field : List.of("orderId", "basketId", "createdAt", "orderStatus", "paymentStatus", "voucherId", "totalPrice")) {
            out.set(field, order.get(field));
        }
        out.put("shippingCondition", order.path("shippingCondition").asText(s.path("ShipCond").asText())).put("currency", "EUR").put("shippingCost", order.path("deliveryCharges").asDouble())
                .put("orderType", order.hasNonNull("seller") ? "MARKETPLACE" : "FOOD").put("shippingConditionLabel", s.path("Name").asText());
        int count = 0;
        ArrayNode items = out.putArray("items");
        for (JsonNode item : order.withArray("items")) {
            ObjectNode p = product(item.path("productId").asText());
            int quantity = item.path("quantity").asInt();
            count += quantity;
            int prepared = item.path("preparedQuantity").asInt(quantity);
            ObjectNode i = items.addObject().put("quantity", quantity).put("preparedQuantity", prepared)
                    .put("unitPrice", item.path("unitPrice").asDouble()).put("totalPrice", round(item.path("unitPrice").asDouble() * quantity))
                    .put("discount", round((item.path("listPrice").asDouble() - item.path("unitPrice").asDouble()) * quantity))
                    .put("currency", "EUR").put("substitutionAccepted", true).put("status", order.path("orderStatus").asText())
                    .put("substitutionDone", item.has("substitutedBy"));
            i.set("product", orderProduct(p));
            if (item.has("substitutedBy")) { // the picker's replacement for the units not prepared
                i.putArray("substitutedProducts").addObject().put("subtitutionType", "SUBST_EQUI").put("initialQuantity", quantity)
                        .put("substitutedQuantity", quantity - prepared).set("product", orderProduct(product(item.path("substitutedBy").asText())));
            }
            i.putArray("taxes").addObject().put("code", "TVA").put("rate", 5.5);
        }
        out.put("productCount", count);
        JsonNode a = s.path("Address");
        ObjectNode st = out.putObject("store").put("storeId", s.path("StoreId").asText()).put("webshopId", s.path("WebshopId").asText())
                .put("name", s.path("Name").asText()).put("brand", s.path("Brand").asText()).put("brandName", s.path("BrandTitle").asText())
                .put("latitude", a.path("Latitude").asText()).put("longitude", a.path("Longitude").asText());
        st.putObject("address").put("streetNumber", a.path("StreetNumber").asText()).put("street", a.path("Street").asText())
                .put("zipCode", a.path("ZipCode").asText()).put("city", a.path("City").asText()).put("country", "FR");
        out.putObject("fatherStore").put("storeId", s.path("FatherStoreId").asText());
        LocalDateTime begin = parse(order.path("slot").asText(""));
        if (begin != null) {
            out.putObject("delivery").put("promiseDateMin", DATE_TIME.format(begin))
                    .put("promiseDateMax", DATE_TIME.format(begin.plusHours(s.path("Slots").path("Step").asInt(2))))
                    .put("mode", s.path("ShipConds").path(0).path("DeliveryMethod").asText());
        }
        ObjectNode user = find(db.withArray("users"), "UserId", order.path("userId").asText());
        ObjectNode address = user == null ? null : find(user.withArray("Addresses"), "AddressId", order.path("shippingAddressId").asText(null));
        if (address != null) {
            JsonNode ad = address.path("Address");
            out.putObject("shippingAddress").put("addressId", address.path("AddressId").asText())
                    .put("transportZone", address.path("TransportZone").asText(null)).put("firstName", address.path("Firstname").asText())
                    .put("lastName", address.path("Lastname").asText()).put("streetNumber", ad.path("StreetNumber").asText())
                    .put("street", ad.path("Street").asText()).put("zipCode", ad.path("ZipCode").asText()).put("city", ad.path("City").asText())
                    .put("country", "FR");
        }
        ObjectNode mode = find(db.withArray("paymentModes"), "Id", order.path("paymentModeId").asText(null));
        if (mode != null) {
            out.putObject("paymentMode").put("id", mode.path("Id").asText()).put("type", mode.path("Type").asText())
                    .put("localization", mode.path("Localization").asText()).putObject("display")
                    .put("label", mode.path("Display").path("Libelle").asText());
        }
        JsonNode seller = order.path("seller"); // the shop itself sells what no marketplace seller does
        out.putObject("seller").put("sellerId", seller.path("sellerId").asText(s.path("Brand").asText()))
                .put("name", seller.path("name").asText(s.path("BrandTitle").asText()));
        out.putObject("pricing").put("basePrice", order.path("basePrice").asDouble()).put("productDiscount", order.path("productDiscount").asDouble())
                .put("voucherDiscount", order.path("voucherDiscount").asDouble()).put("deliveryCharges", order.path("deliveryCharges").asDouble())
                .put("burnAmount", order.path("burnAmount").asDouble()).put("totalPrice", order.path("totalPrice").asDouble()).put("currency", "EUR");
        out.putObject("loyalty").put("earnAmount", round(order.path("totalPrice").asDouble() * 0.05)).put("currency", "EUR");
        return out;
    }

    private ObjectNode orderProduct(ObjectNode p) {
        return JSON.createObjectNode().put("id", p.path("ProductId").asText()).put("externalId", p.path("SigmaId").asText())
                .put("name", p.path("Name").asText()).put("brand", p.path("Brand").asText())
                .put("conditionning", p.path("ProductConditionning").asText()).put("offerId", p.path("OfferId").asText(null))
                .put("marketPlaceImageUrl", base + "images/" + p.path("ProductId").asText() + ".png");
    }

    private List<ObjectNode> userOrders(ObjectNode user) {
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode order : db.withArray("orders")) {
            if (user.path("UserId").asText().equals(order.path("userId").asText())) {
                out.add((ObjectNode) order);
            }
        }
        out.sort(Comparator.comparing((ObjectNode o) -> o.path("createdAt").asText()).reversed());
        return out;
    }

    private ObjectNode order(Req r) {
        ObjectNode order = find(db.withArray("orders"), "orderId", r.p("orderId"));
        return order != null && order.path("userId").asText().equals(r.user.path("UserId").asText()) ? order : null;
    }

    private List<ObjectNode> ordersOfPreOrder(Req r) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode order : userOrders(r.user)) {
            if (r.p("orderId").equals(order.path("basketId").asText())) {
                out.add(order);
            }
        }
        return out;
    }

    private Object orders(Req r) {
        List<String> statuses = r.q("statuses") == null || "All".equalsIgnoreCase(r.q("statuses")) ? List.of() : List.of(r.q("statuses").split(","));
        List<String> basketIds = r.q("basketIds") == null || r.q("basketIds").isEmpty() ? List.of() : List.of(r.q("basketIds").split(","));
        int offset = r.q("offset") == null ? 0 : Integer.parseInt(r.q("offset"));
        int limit = r.q("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(r.q("limit"));
        ArrayNode out = JSON.createArrayNode();
        userOrders(r.user).stream()
                .filter(o -> statuses.isEmpty() || statuses.contains(o.path("orderStatus").asText()) || statuses.contains(o.path("paymentStatus").asText()))
                .filter(o -> basketIds.isEmpty() || basketIds.contains(o.path("basketId").asText()))
                .skip(offset).limit(limit).forEach(o -> out.add(orderOut(o)));
        return out;
    }

    /** The bank page: the amount due and links to the payment callback (with a transaction token) and to cancellation. */
    private Object paymentForm(Req r) {
        List<ObjectNode> orders = ordersOfPreOrder(r);
        if (orders.isEmpty() || !"VALID_ATT".equals(orders.get(0).path("orderStatus").asText())) {
            return notFound();
        }
        ObjectNode mode = find(db.withArray("paymentModes"), "Id", orders.get(0).path("paymentModeId").asText(null));
        if (mode != null && "Onsite".equalsIgnoreCase(mode.path("Localization").asText())) {
            return raw("text/html; charset=utf-8", new byte[0]); // paid at the pick-up: no bank page
        }
        double total = orders.stream().mapToDouble(o -> o.path("totalPrice").asDouble()).sum();
        String tx = "TX" + next();
        preOrders.get(r.p("orderId")).put("transaction", tx);
        String path = base + "ws-eco/v2/users/" + r.p("userid") + "/orders/" + r.p("orderId") + "/";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Paiement</title></head><body>"
                + "<h1>Paiement sécurisé</h1><p>Montant à payer : " + String.format(Locale.FRANCE, "%.2f", total) + " €</p>"
                + "<p><a id=\"pay\" href=\"" + path + "callback-atos?DATA=" + tx + "\">Payer</a></p>"
                + "<p><a id=\"cancel\" href=\"" + path + "payment-cancellation\">Annuler</a></p></body></html>";
        return raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Confirms the payment of a pre-order's orders when DATA is the token of its payment page. */
    private Resp paymentCallback(Req r, String data) throws IOException {
        List<ObjectNode> orders = ordersOfPreOrder(r);
        ObjectNode pre = preOrders.get(r.p("orderId"));
        if (orders.isEmpty() || pre == null) {
            return notFound();
        }
        if (data == null || !data.equals(pre.path("transaction").asText(null))) {
            return error(400, "BAD_TRANSACTION", "Paiement refusé.");
        }
        if (!"VALID_ATT".equals(orders.get(0).path("orderStatus").asText())) {
            return error(409, "ALREADY_PAID", "Cette commande est déjà réglée.");
        }
        ObjectNode card = card(r.user);
        for (ObjectNode order : orders) {
            order.put("orderStatus", "PREP_ATT"); // paid, awaiting preparation
            if (card != null) {
                card.put("AccountAmount", round(card.path("AccountAmount").asDouble() - order.path("burnAmount").asDouble()
                        + order.path("totalPrice").asDouble() * 0.05));
            }
            for (JsonNode item : order.withArray("items")) {
                ObjectNode p = product(item.path("productId").asText());
                p.put("Stock", Math.max(0, p.path("Stock").asInt() - item.path("quantity").asInt()));
            }
        }
        return empty(204);
    }

    private Resp cancelPayment(Req r) throws IOException {
        List<ObjectNode> orders = ordersOfPreOrder(r);
        if (orders.isEmpty()) {
            return notFound();
        }
        if (!"VALID_ATT".equals(orders.get(0).path("orderStatus").asText())) {
            return error(409, "ALREADY_PAID", "Cette commande est déjà réglée.");
        }
        orders.forEach(o -> o.put("orderStatus", "ANNUL_PAIM"));
        return empty(204);
    }

    private Resp cancelOrder(Req r) throws IOException {
        ObjectNode order = order(r);
        if (order == null) {
            return notFound();
        }
        if (!CANCELLABLE.contains(order.path("orderStatus").asText())) {
            return error(400, "NOT_CANCELLABLE", "Cette commande ne peut plus être annulée.");
        }
        ObjectNode card = card(r.user);
        if (card != null && "PREP_ATT".equals(order.path("orderStatus").asText())) {
            card.put("AccountAmount", round(card.path("AccountAmount").asDouble() + order.path("burnAmount").asDouble()
                    - order.path("totalPrice").asDouble() * 0.05));
        }
        order.put("orderStatus", "ANNUL_CLI");
        return empty(204);
    }

    private Object invoice(Req r) {
        ObjectNode order = order(r);
        if (order == null || order.path("orderStatus").asText().startsWith("ANNUL") || "VALID_ATT".equals(order.path("orderStatus").asText())) {
            return notFound();
        }
        List<String> lines = new ArrayList<>();
        lines.add("Facture - commande " + order.path("orderId").asText() + " du " + order.path("createdAt").asText().substring(0, 10));
        lines.add(store(order.path("storeId").asText()).path("Name").asText());
        lines.add(r.user.path("Firstname").asText() + " " + r.user.path("Lastname").asText());
        for (JsonNode item : order.withArray("items")) {
            lines.add(item.path("quantity").asInt() + " x " + product(item.path("productId").asText()).path("Name").asText() + "  "
                    + String.format(Locale.FRANCE, "%.2f", item.path("unitPrice").asDouble() * item.path("quantity").asInt()) + " EUR");
        }
        lines.add("Total TTC : " + String.format(Locale.FRANCE, "%.2f", order.path("totalPrice").asDouble()) + " EUR");
        return raw("application/pdf", pdf(lines));
    }

    private Object pickingWall(Req r) {
        ObjectNode wall = find(db.withArray("pickingWalls"), "uuid", r.p("uuid"));
        if (wall == null) {
            return notFound();
        }
        ObjectNode out = wall.deepCopy();
        out.remove("uuid");
        ((ObjectNode) out.get("recipe")).put("imageUrl", base + "images/" + wall.path("recipe").path("id").asText() + ".png");
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // Lookups and helpers
    // ---------------------------------------------------------------------------------------------

    private int next() {
        return ++sequence;
    }

    private static Resp notFound() {
        return error(404, "NOT_FOUND", "Introuvable.");
    }

    private static Object orNotFound(JsonNode node) {
        return node == null ? notFound() : node;
    }

    private static ObjectNode find(ArrayNode list, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonNode node : list) {
            if (value.equals(node.path(field).asText(null))) {
                return (ObjectNode) node;
            }
        }
        return null;
    }

    private static boolean remove(ArrayNode list, String field, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).path(field).asText().equals(value)) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    private static boolean contains(ArrayNode list, String value) {
        for (JsonNode node : list) {
            if (node.asText().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private ObjectNode userByEmail(String email) {
        for (JsonNode user : db.withArray("users")) {
            if (email != null && email.trim().equalsIgnoreCase(user.path("Email").asText())) {
                return (ObjectNode) user;
            }
        }
        return null;
    }

    private boolean couponUsed(ObjectNode user, String code) {
        for (ObjectNode order : userOrders(user)) {
            if (code.equals(order.path("voucherId").asText(null)) && !order.path("orderStatus").asText().matches("VALID_ATT|ANNUL.*")) {
                return true;
            }
        }
        return false;
    }

    private ObjectNode store(String id) {
        return find(db.withArray("stores"), "StoreId", id);
    }

    private ObjectNode fatherStore(String id) {
        ObjectNode s = find(db.withArray("stores"), "FatherStoreId", id);
        return s != null ? s : store(id);
    }

    private ObjectNode product(String id) {
        return find(db.withArray("products"), "ProductId", id);
    }

    /** A product by id, sigma id, URL or EAN. */
    private ObjectNode productByAny(String key) {
        if (key == null) {
            return null;
        }
        for (JsonNode p : db.withArray("products")) {
            if (key.equals(p.path("ProductId").asText()) || key.equals(p.path("SigmaId").asText()) || contains((ArrayNode) p.path("Ean"), key)) {
                return (ObjectNode) p;
            }
        }
        return null;
    }

    private ObjectNode category(String id) {
        for (JsonNode department : db.withArray("catalog")) {
            ObjectNode found = find((ArrayNode) department.path("Children"), "Id", id);
            if (found != null) {
                return found;
            }
        }
        return find(db.withArray("shops"), "Id", id);
    }

    private ObjectNode categoryByUrl(String url) {
        for (JsonNode department : db.withArray("catalog")) {
            ObjectNode found = find((ArrayNode) department.path("Children"), "Url", url);
            if (found != null) {
                return found;
            }
        }
        return find(db.withArray("shops"), "Url", url);
    }

    private static String first(Map<String, List<String>> query, String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() || values.get(0).isEmpty() ? null : values.get(values.size() - 1);
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Lower case without accents, for text matching. */
    private static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** A date-time as the app sends it (with or without seconds, offset or a space), or null when unreadable. */
    private static LocalDateTime parse(String value) {
        try {
            String v = value.replace(' ', 'T');
            return v.length() <= 10 ? LocalDate.parse(v).atStartOfDay() : LocalDateTime.parse(v.substring(0, 16));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String slotKey(String value) {
        return value == null || value.length() < 16 ? "" : value.replace(' ', 'T').substring(0, 16);
    }

    /** A placeholder product picture: one solid colour drawn from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF holding the given lines. */
    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 790 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        byte[] stream = text.toString().getBytes(StandardCharsets.ISO_8859_1);
        List<String> objects = List.of("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length + " >>\nstream\n" + new String(stream, StandardCharsets.ISO_8859_1) + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        offsets.forEach(o -> pdf.append(String.format("%010d 00000 n \n", o)));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
