// A plain stand-in for the app's presence-monitoring server (it does not watch any phone): an in-memory HTTP server
// on 127.0.0.1 that answers every endpoint the app calls (RxServerService and app.api.ApiEndpoints) and serves the
// FAQ, terms and payment-explanation pages, from accounts made through its endpoints and data a test or run puts in.
package whatsactivity.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class LocalServer {

    /** The system property the app reads its server address from (com.drasabex.network.BuildConfig.server). */
    public static final String PROPERTY = "whatsactivity.server";

    private static final class Account {
        int id;
        String email, password, fcmUid, token, pushToken, timezone, resetCode;
        Integer appVersion;
        boolean termsAgreed;
        int role;
    }

    private static final class UserNumber {
        int id, trackedNumberId, sortOrder;
        String phoneNumber, nickname;
        Date expireDate;
        Boolean trial, validating;
        Account owner;
        long reallocatedAt;
    }

    private static final class Message {
        JsonObject json;
        Date startDate, endDate;
        boolean module;
    }

    /** An answer other than 200 with its JSON body. */
    private static final class Refusal extends Exception {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Endpoints that need a known auth token (401 otherwise). */
    private static final List<String> AUTHORIZED = Arrays.asList("GET api/v1/user_numbers",
            "GET api/v2/user_numbers_for_results", "POST api/v1/user_numbers", "POST api/v1/user_numbers/delete",
            "POST api/v1/user_numbers/move_up", "POST api/v1/update_nickname", "POST api/v1/delete_nickname",
            "GET api/v1/results",
            "GET api/v1/admin/account_settings", "POST api/v1/app_version", "POST api/v1/push_token");

    private final int port;
    private HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    private final List<Account> accounts = new ArrayList<>();
    private final List<UserNumber> numbers = new ArrayList<>();
    private final Map<String, Integer> trackedNumbers = new HashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, List<JsonObject>> presences = new HashMap<>();
    private final List<JsonObject> transactions = new ArrayList<>();
    private final Map<String, String> pages = new HashMap<>();
    private final Map<String, Deque<Integer>> failures = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private Map<String, Object> initialConfiguration = new LinkedHashMap<>();
    private boolean newNumbersAllowed = true;
    private String newNumbersMessage;
    private Boolean newNumberTrial = false, newNumberValidating = false;
    private Date newNumberExpireDate;
    private int reallocationCooldownMinutes;
    private Date lastDeadDevicesCheck;
    private int nextId = 1;

    /** @param port the port to listen on, 0 for any free one */
    public LocalServer(int port) {
        this.port = port;
    }

    public synchronized LocalServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    /** The base address, ending in "/", to give the app as the {@link #PROPERTY} system property. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    // ---- data a test or run puts in, and what it reads back ----

    /** Forgets everything it was given or received, as a freshly started server. */
    public synchronized void reset() {
        for (java.util.Collection<?> c : Arrays.asList(accounts, numbers, messages, transactions, requests)) {
            c.clear();
        }
        for (Map<?, ?> m : Arrays.<Map<?, ?>>asList(trackedNumbers, presences, pages, failures)) {
            m.clear();
        }
        initialConfiguration = new LinkedHashMap<>();
        newNumbersAllowed = true;
        newNumbersMessage = null;
        newNumberTrial = false;
        newNumberValidating = false;
        newNumberExpireDate = null;
        reallocationCooldownMinutes = 0;
        lastDeadDevicesCheck = null;
    }

    /** Makes an account as register does (terms agreed); returns its auth token. */
    public synchronized String addAccount(String email, String password) {
        return createAccount(email, password, null, null, null, true).token;
    }

    public synchronized void setRole(String email, int role) {
        account(email).role = role;
    }

    public synchronized void setTermsAgreed(String email, boolean agreed) {
        account(email).termsAgreed = agreed;
    }

    /** The account as the server sends it (email, auth_token, push_token, app_version, ...), or null. */
    public synchronized JsonObject user(String email) {
        Account account = findAccount(email);
        return account == null ? null : userJson(account);
    }

    /** The code the last password reset of that account sent, or null. */
    public synchronized String resetCode(String email) {
        return account(email).resetCode;
    }

    /** Adds a number to an account as its add-number endpoint does; returns the user number id. */
    public synchronized int addNumber(String email, String phoneNumber) {
        return createNumber(account(email), phoneNumber).id;
    }

    /** The account's numbers as the server sends them, in sort order. */
    public synchronized JsonArray numbers(String email) {
        return contacts(account(email));
    }

    /** Trial, paid-until date and validating state that newly added numbers get. */
    public synchronized void setNewNumberState(Boolean trial, Date expireDate, Boolean validating) {
        newNumberTrial = trial;
        newNumberExpireDate = expireDate;
        newNumberValidating = validating;
    }

    public synchronized void setNumberState(int userNumberId, Boolean trial, Date expireDate, Boolean validating) {
        UserNumber number = findNumber(userNumberId);
        if (number == null) {
            throw new IllegalArgumentException("no user number " + userNumberId);
        }
        number.trial = trial;
        number.expireDate = expireDate;
        number.validating = validating;
    }

    /** The can-add-new-numbers answer; when refused, adding a number is refused too (403 with the message). */
    public synchronized void setNewNumbersAllowed(boolean allowed, String message) {
        newNumbersAllowed = allowed;
        newNumbersMessage = message;
    }

    /** Minutes a number must wait between two reallocations (0: none). */
    public synchronized void setReallocationCooldown(int minutes) {
        reallocationCooldownMinutes = minutes;
    }

    /** A system message (served while now is within its start and end dates, when given); returns its id. */
    public synchronized int addMessage(String text, Date startDate, Date endDate, boolean module) {
        Message message = new Message();
        int id = nextId++;
        message.json = json("id", id, "pushed_on", iso(new Date()), "message", text, "start_date", iso(startDate),
                "end_date", iso(endDate));
        message.startDate = startDate;
        message.endDate = endDate;
        message.module = module;
        messages.add(message);
        return id;
    }

    public int addMessage(String text) {
        return addMessage(text, null, null, false);
    }

    /** JSON keys of the initial configuration (minimum_version_code, support_email, firebase_api_key, ...). */
    public synchronized void setInitialConfiguration(Map<String, ?> configuration) {
        initialConfiguration = new LinkedHashMap<>(configuration);
    }

    /** Records a presence of a number on a date ("yyyy-MM-dd") from start to end. */
    public synchronized void addPresence(int userNumberId, String date, Date start, Date end) {
        presences.computeIfAbsent(userNumberId + "|" + date, k -> new ArrayList<>())
                .add(json("user_number_id", userNumberId, "start", iso(start), "end", iso(end)));
    }

    public synchronized void setLastDeadDevicesCheck(Date date) {
        lastDeadDevicesCheck = date;
    }

    /** The page served at a page path (faq_mobile, terms_mobile, payment_explanation) for a language. */
    public synchronized void setPage(String page, String language, String html) {
        pages.put(page + "|" + language, html);
    }

    /** The next request to that path (e.g. "api/v1/user_numbers") answers this HTTP status. */
    public synchronized void failNext(String path, int status) {
        failures.computeIfAbsent(strip(path), k -> new ArrayDeque<>()).add(status);
    }

    /** Transactions received, as the server answered them. */
    public synchronized List<JsonObject> transactions() {
        return new ArrayList<>(transactions);
    }

    /** "METHOD path" of every request received, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        String type = "application/json; charset=utf-8";
        try {
            String path = strip(exchange.getRequestURI().getPath());
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            params.putAll(parse(readBody(exchange.getRequestBody())));
            synchronized (this) {
                requests.add(exchange.getRequestMethod() + " " + path);
                Deque<Integer> failure = failures.get(path);
                if (failure != null && !failure.isEmpty()) {
                    throw new Refusal(failure.poll(), "failure asked for by the test");
                }
                if (path.equals("api/v1/faq_mobile") || path.equals("api/v1/terms_mobile")
                        || path.equals("api/v1/payment_explanation")) {
                    type = "text/html; charset=utf-8";
                    body = page(path.substring("api/v1/".length()), params.get("lang"));
                } else {
                    JsonElement answer = answer(exchange.getRequestMethod() + " " + path, params,
                            exchange.getRequestHeaders().getFirst("Authorization"));
                    body = answer == null ? "" : gson.toJson(answer);
                }
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            body = gson.toJson(json("error", refusal.getMessage()));
        } catch (RuntimeException e) {
            status = 500;
            body = "{\"error\":\"" + e.getClass().getSimpleName() + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String request, Map<String, String> p, String authorization) throws Refusal {
        switch (request) {
            case "POST api/v3/users":
                return register(p);
            case "POST api/v1/login":
                return userJson(googleLogin(p));
            case "POST api/v1/login_email": {
                Account account = findAccount(p.get("session[email]"));
                if (account == null || account.password == null || !account.password.equals(p.get("session[password]"))) {
                    throw new Refusal(401, "wrong email or password");
                }
                if (p.get("session[app_version]") != null) {
                    account.appVersion = integer(p.get("session[app_version]"));
                }
                return json("user", userJson(account));
            }
            case "POST api/v1/passwords/reset": {
                Account account = findAccount(p.get("email"));
                if (account == null) {
                    throw new Refusal(404, "unknown email");
                }
                account.resetCode = String.format(Locale.US, "%06d", random.nextInt(1000000));
                return null;
            }
            case "POST api/v1/passwords/change": {
                String code = p.get("code"), password = p.get("password");
                for (Account account : accounts) {
                    if (code != null && code.equals(account.resetCode) && password != null && !password.isEmpty()) {
                        account.password = password;
                        account.resetCode = null;
                        return null;
                    }
                }
                throw new Refusal(422, "wrong code");
            }
            case "GET api/v1/can_add_new_numbers":
                return json("can_add_new_numbers", newNumbersAllowed, "message", newNumbersMessage);
            case "GET api/v2/initial_configuration":
                return gson.toJsonTree(initialConfiguration);
            case "GET api/v1/messages":
                return messages(Boolean.parseBoolean(p.get("module")));
            case "POST api/v1/transactions":
                return transaction(p);
            case "GET api/v1/user_numbers/reallocate":
                return reallocate(tokenAccount(authorization), p);
            default:
                if (!AUTHORIZED.contains(request)) {
                    throw new Refusal(404, "no such endpoint: " + request);
                }
                return answer(request, p, authorized(authorization));
        }
    }

    private JsonElement answer(String request, Map<String, String> p, Account account) throws Refusal {
        switch (request) {
            case "GET api/v1/user_numbers":
                return contacts(account);
            case "GET api/v2/user_numbers_for_results": {
                JsonArray list = new JsonArray();
                for (UserNumber n : numbersOf(account)) {
                    list.add(json("id", n.id, "sort_order", n.sortOrder, "phone_number", n.phoneNumber,
                            "nickname", n.nickname, "tracked_number_id", n.trackedNumberId));
                }
                return list;
            }
            case "POST api/v1/user_numbers": {
                if (!newNumbersAllowed) {
                    throw new Refusal(403, newNumbersMessage);
                }
                String phone = p.get("user_number[phone_number]");
                if (phone == null || phone.trim().isEmpty()) {
                    throw new Refusal(422, "phone number missing");
                }
                for (UserNumber number : numbersOf(account)) {
                    if (number.phoneNumber.equals(phone.trim())) {
                        throw new Refusal(422, "number already added");
                    }
                }
                return contactJson(createNumber(account, phone));
            }
            case "POST api/v1/user_numbers/delete":
                numbers.remove(owned(account, p.get("user_number[id]")));
                return null;
            case "POST api/v1/user_numbers/move_up": {
                UserNumber number = owned(account, p.get("user_number[id]")), previous = null;
                for (UserNumber other : numbersOf(account)) {
                    if (other.sortOrder < number.sortOrder) {
                        previous = other;
                    }
                }
                if (previous != null) {
                    int order = previous.sortOrder;
                    previous.sortOrder = number.sortOrder;
                    number.sortOrder = order;
                }
                return contacts(account);
            }
            case "POST api/v1/update_nickname": {
                UserNumber number = owned(account, p.get("user_number[id]"));
                number.nickname = p.get("user_number[nickname]");
                return contactJson(number);
            }
            case "POST api/v1/delete_nickname": {
                UserNumber number = owned(account, p.get("user_number[id]"));
                number.nickname = null;
                return contactJson(number);
            }
            case "GET api/v1/results": {
                UserNumber number = owned(account, p.get("user_number_id"));
                String date = p.get("date");
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    format.setLenient(false);
                    format.parse(date == null ? "" : date);
                } catch (ParseException e) {
                    throw new Refusal(422, "date must be yyyy-MM-dd");
                }
                List<JsonObject> found = presences.get(number.id + "|" + date);
                return gson.toJsonTree(found == null ? Collections.emptyList() : found);
            }
            case "GET api/v1/admin/account_settings": {
                if (account.role != 2) {
                    throw new Refusal(403, "not an administrator");
                }
                return json("can_add_new_numbers", newNumbersAllowed, "last_dead_devices_check", iso(lastDeadDevicesCheck));
            }
            case "POST api/v1/app_version":
                account.appVersion = integer(p.get("user[app_version]"));
                return userJson(account);
            case "POST api/v1/push_token": {
                String token = p.get("user[push_token]");
                account.pushToken = token == null || token.isEmpty() ? null : token;
                return userJson(account);
            }
            default:
                throw new IllegalStateException(request);
        }
    }

    // ---- the work of the endpoints ----

    private JsonObject register(Map<String, String> p) {
        String email = p.get("user[email]"), password = p.get("user[password]");
        String problem = null;
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            problem = "invalid email";
        } else if (password == null || password.isEmpty()) {
            problem = "password missing";
        } else if (findAccount(email) != null) {
            problem = "email already used";
        }
        return problem != null ? json("error", json("message", problem)) : json("user", userJson(createAccount(email,
                password, null, p.get("user[timezone]"), integer(p.get("user[app_version]")), true)));
    }

    /** Google sign-in: the account of that email and Firebase uid, made the first time. */
    private Account googleLogin(Map<String, String> p) throws Refusal {
        String email = p.get("session[email]"), uid = p.get("session[fcm_uid]");
        if (email == null || email.isEmpty() || uid == null || uid.isEmpty()) {
            throw new Refusal(422, "email and fcm_uid needed");
        }
        Account account = findAccount(email);
        if (account == null) {
            return createAccount(email, null, uid, p.get("session[timezone]"), null, false);
        }
        if (account.fcmUid != null && !account.fcmUid.equals(uid)) {
            throw new Refusal(401, "wrong account");
        }
        account.fcmUid = uid;
        if (p.get("session[timezone]") != null) {
            account.timezone = p.get("session[timezone]");
        }
        return account;
    }

    private JsonObject reallocate(Account account, Map<String, String> p) {
        UserNumber number = account == null ? null : findNumber(integer(p.get("user_number_id")));
        long now = System.currentTimeMillis(), cooldown = reallocationCooldownMinutes * 60000L;
        if (account == null) {
            return json("error", 1);
        } else if (number == null || number.owner != account) {
            return json("error", 2);
        } else if (number.reallocatedAt != 0 && now < number.reallocatedAt + cooldown) {
            return json("error", 3, "cooldown", (int) ((number.reallocatedAt + cooldown - now + 59999) / 60000));
        }
        number.reallocatedAt = now;
        return json("success", 1, "cooldown", reallocationCooldownMinutes > 0 ? reallocationCooldownMinutes : null);
    }

    private JsonObject transaction(Map<String, String> p) throws Refusal {
        String orderId = p.get("transaction[order_id]");
        Integer numberId = integer(p.get("transaction[user_number_id]"));
        if (orderId == null || orderId.isEmpty()) {
            throw new Refusal(422, "order_id missing");
        }
        if (numberId == null || findNumber(numberId) == null) {
            throw new Refusal(404, "unknown user number");
        }
        JsonObject transaction = json("orderId", orderId, "productId", p.get("transaction[product_id]"),
                "transactionToken", p.get("transaction[transaction_token]"), "createdAt", iso(new Date()),
                "userNumberId", numberId);
        transactions.add(transaction);
        return transaction;
    }

    private JsonArray messages(boolean module) {
        Date now = new Date();
        JsonArray list = new JsonArray();
        for (Message message : messages) {
            if (message.module != module || (message.startDate != null && now.before(message.startDate))
                    || (message.endDate != null && now.after(message.endDate))) {
                continue;
            }
            list.add(message.json);
        }
        return list;
    }

    private String page(String page, String language) {
        String html = pages.get(page + "|" + language);
        if (html != null) {
            return html;
        }
        String title = page.equals("faq_mobile") ? "Frequently asked questions"
                : page.equals("terms_mobile") ? "Terms and conditions" : "How payment works";
        String lang = language == null ? "en" : language.replaceAll("[^A-Za-z-]", "");
        return "<!DOCTYPE html><html lang=\"" + lang + "\"><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1></body></html>";
    }

    private Account createAccount(String email, String password, String fcmUid, String timezone, Integer appVersion,
                                  boolean termsAgreed) {
        Account account = new Account();
        account.id = nextId++;
        account.email = email;
        account.password = password;
        account.fcmUid = fcmUid;
        account.timezone = timezone;
        account.appVersion = appVersion;
        account.termsAgreed = termsAgreed;
        account.role = 1;
        account.token = new BigInteger(128, random).toString(16);
        accounts.add(account);
        return account;
    }

    private UserNumber createNumber(Account account, String phoneNumber) {
        UserNumber number = new UserNumber();
        number.id = nextId++;
        number.phoneNumber = phoneNumber.trim();
        number.trackedNumberId = trackedNumbers.computeIfAbsent(number.phoneNumber, k -> trackedNumbers.size() + 1);
        int sortOrder = 0;
        for (UserNumber other : numbersOf(account)) {
            sortOrder = Math.max(sortOrder, other.sortOrder);
        }
        number.sortOrder = sortOrder + 1;
        number.trial = newNumberTrial;
        number.expireDate = newNumberExpireDate;
        number.validating = newNumberValidating;
        number.owner = account;
        numbers.add(number);
        return number;
    }

    private List<UserNumber> numbersOf(Account account) {
        List<UserNumber> list = new ArrayList<>();
        for (UserNumber number : numbers) {
            if (number.owner == account) {
                list.add(number);
            }
        }
        list.sort((a, b) -> Integer.compare(a.sortOrder, b.sortOrder));
        return list;
    }

    private UserNumber owned(Account account, String id) throws Refusal {
        UserNumber number = findNumber(integer(id));
        if (number == null || number.owner != account) {
            throw new Refusal(404, "unknown user number");
        }
        return number;
    }

    private UserNumber findNumber(Integer id) {
        for (UserNumber number : numbers) {
            if (id != null && number.id == id) {
                return number;
            }
        }
        return null;
    }

    private Account findAccount(String email) {
        for (Account account : accounts) {
            if (account.email.equalsIgnoreCase(email == null ? "" : email.trim())) {
                return account;
            }
        }
        return null;
    }

    private Account account(String email) {
        Account account = findAccount(email);
        if (account == null) {
            throw new IllegalArgumentException("no account " + email);
        }
        return account;
    }

    /** The account of an "Authorization: Token token=..." header, or null. */
    private Account tokenAccount(String authorization) {
        String prefix = "Token token=";
        if (authorization != null && authorization.startsWith(prefix)) {
            for (Account account : accounts) {
                if (account.token.equals(authorization.substring(prefix.length()))) {
                    return account;
                }
            }
        }
        return null;
    }

    private Account authorized(String authorization) throws Refusal {
        Account account = tokenAccount(authorization);
        if (account == null) {
            throw new Refusal(401, "unknown token");
        }
        return account;
    }

    private JsonArray contacts(Account account) {
        JsonArray list = new JsonArray();
        for (UserNumber number : numbersOf(account)) {
            list.add(contactJson(number));
        }
        return list;
    }

    private JsonObject contactJson(UserNumber n) {
        return json("id", n.id, "tracked_number_id", n.trackedNumberId, "phone_number", n.phoneNumber,
                "sort_order", n.sortOrder, "expire_date", iso(n.expireDate), "trial", n.trial, "nickname", n.nickname,
                "validating", n.validating);
    }

    private JsonObject userJson(Account a) {
        return json("id", a.id, "email", a.email, "push_token", a.pushToken, "auth_token", a.token,
                "app_version", a.appVersion, "timezone", a.timezone, "terms_agreed", a.termsAgreed, "role", a.role);
    }

    /** A JSON object of name, value pairs; null values are left out. */
    private JsonObject json(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                object.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
            }
        }
        return object;
    }

    // ---- helpers ----

    private static String iso(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private static Integer integer(String value) {
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String strip(String path) {
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String encoded) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return params;
    }
}
