/*
 * A stand-in for the app's backend, and for the central server that tells the app which backend
 * address to use. It is not the real backend: a small JDK HTTP server on the loopback interface
 * whose state (users, their tracked numbers with their online/offline entries, news, surveys,
 * payment options, popup and status configuration) is read from a JSON data file at start
 * (stubs/seed.json is a sample) and kept in memory. It answers the paths the app's clients call
 * under api/v1/ by working on that state. A user's token travels in the Authorization header.
 *
 * Start: java -cp <classes>:<gson jar> stubs.backend.BackendStandIn PORT DATA_FILE  (PORT 0: a free port)
 */
package stubs.backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public final class BackendStandIn {
    private static final Map<Integer, HttpServer> running = new ConcurrentHashMap<>();
    private static final Gson seedGson =
            new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private static final Gson gson = new Gson();
    private static final long OPTIMIZE_INTERVAL = Duration.ofHours(2).toMillis();
    private static final int PURCHASED = 1;

    /** The data file's content (keys in snake_case) and, from then on, the stand-in's state. */
    static final class Data {
        Map<String, String> serverAddresses; // app id -> backend address; absent: this stand-in's own address
        String termsHtml = "";
        String faqHtml = "";
        int onboardingVersion;
        Map<String, String> advice = new HashMap<>(); // language -> HTML
        int trialDays = 1;
        Popup popup = new Popup();
        Status status = new Status();
        List<PaymentOption> paymentOptions = new ArrayList<>();
        List<PaymentMethod> paymentMethods = new ArrayList<>();
        List<News> news = new ArrayList<>();
        List<Question> surveys = new ArrayList<>();
        Map<String, List<String>> welcomeMessages = new HashMap<>(); // language -> HTML messages
        List<User> users = new ArrayList<>();
        List<String> purchaseTokens = new ArrayList<>();
        List<Payment> payments = new ArrayList<>(); // backend payments started by the users
    }

    static final class User {
        int id;
        String email;
        String password;
        String token; // email and password are null for a temporary user, whose user name is made from the id
        int role;
        String timeZone;
        boolean termsAgreed;
        boolean temporary;
        boolean linked;
        String pushToken;
        String resetHash;
        long lastOptimized;
        List<Number> numbers = new ArrayList<>();
    }

    static final class Number {
        int id;
        int sortOrder;
        String phone; // digits with the country code, no "+", as the app reads a number
        String nickname;
        String expires; // ISO-8601 instant
        boolean trial;
        boolean eligibleForRatingTrial;
        List<Entry> entries = new ArrayList<>();
    }

    static final class Entry {
        String at; // ISO-8601 instant
        boolean online;
    }

    static final class PaymentMethod {
        int type; // 0, 1, or 2 for automatic
    }

    static final class Popup {
        int shouldShowPopup;
        int intervalsNeeded;
        int popupType;
        int pushbackHours;
    }

    static final class Status {
        boolean enabled;
        String lastUpdated;
    }

    static final class PaymentOption {
        String identifier;
        int days;
    }

    /** A payment started through the backend (not the store) for one of the payment options. */
    static final class Payment {
        int id;
        int userId;
        String identifier;
        String type;
        int amount;
    }

    static final class News {
        String lang;
        String date;
        String title;
        String text;
    }

    /** A survey question; after an answer the survey goes on at yesNext/noNext, 0 ending it. */
    static final class Question {
        int number;
        String text;
        int yesNext;
        boolean yesCanAdd;
        int noNext;
        boolean noCanAdd;
    }

    private static final class Reply {
        final int code;
        final String type;
        final String body;

        Reply(int code, String type, String body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private final Data data;
    private final String ownAddress;

    private BackendStandIn(Data data, int port) {
        this.data = data;
        this.ownAddress = "http://127.0.0.1:" + port;
    }

    /** Starts a stand-in on the loopback port (0: a free one) seeded from dataFile; returns its port. */
    public static int start(int port, String dataFile) throws IOException {
        Data data;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = seedGson.fromJson(reader, Data.class);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        int actualPort = server.getAddress().getPort();
        BackendStandIn standIn = new BackendStandIn(data, actualPort);
        server.createContext("/", standIn::handle);
        server.start();
        running.put(actualPort, server);
        return actualPort;
    }

    public static void stop(int port) {
        HttpServer server = running.remove(port);
        if (server != null) {
            server.stop(0);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
            params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            synchronized (data) {
                reply = path.startsWith("/api/v1/") ? answer(path.substring(8), params, token) : fail(404, "no such path");
            }
        } catch (IllegalArgumentException | DateTimeException | NullPointerException e) {
            reply = fail(400, "bad request: " + e.getMessage());
        }
        byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type + "; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply answer(String call, Map<String, String> p, String token) {
        switch (call) {
            case "get_server_address":
                if (data.serverAddresses == null) {
                    return json(Map.of("address", ownAddress));
                }
                if (!data.serverAddresses.containsKey(p.get("app_id"))) {
                    return fail(404, "unknown app");
                }
                return json(Map.of("address", data.serverAddresses.get(p.get("app_id"))));
            case "terms_mobile":
                return html(data.termsHtml);
            case "faq_mobile":
                return html(data.faqHtml);
            case "survey": {
                Question question = question(Integer.parseInt(p.get("question_number")));
                return question == null ? fail(404, "no such question") : html(question.text);
            }
            case "check_survey":
                return checkSurvey(Integer.parseInt(p.get("question_number")), Boolean.parseBoolean(p.get("answer")));
            case "get_messages":
                return json(data.news.stream().filter(n -> Objects.equals(n.lang, p.get("lang"))).collect(Collectors.toList()));
            case "reset_password": {
                User user = data.users.stream().filter(u -> p.get("email").equalsIgnoreCase(u.email)).findFirst().orElse(null);
                if (user == null) {
                    return fail(404, "unknown user");
                }
                user.resetHash = UUID.randomUUID().toString().replace("-", "");
                System.out.println("Backend stand-in: password reset link for " + user.email + ": ?hash=" + user.resetHash);
                return empty();
            }
            case "change_password": {
                User user = data.users.stream().filter(u -> p.get("hash").equals(u.resetHash)).findFirst().orElse(null);
                if (user == null) {
                    return fail(404, "unknown hash");
                }
                if (p.get("password").isEmpty()) {
                    return fail(400, "empty password");
                }
                user.password = p.get("password");
                user.resetHash = null;
                return empty();
            }
            case "add_transaction":
                return addTransaction(p);
            case "get_welcome_messages":
                return json(data.welcomeMessages.getOrDefault(p.get("lang"), List.of()));
            case "login": {
                User user = data.users.stream().filter(u -> p.get("email").equalsIgnoreCase(u.email)).findFirst().orElse(null);
                return user == null || !user.password.equals(p.get("password")) ? fail(403, "wrong e-mail or password") : json(user(user));
            }
            case "register":
                if (p.get("email").isEmpty() || p.get("password").isEmpty()) {
                    return fail(400, "empty e-mail or password");
                }
                if (data.users.stream().anyMatch(u -> p.get("email").equalsIgnoreCase(u.email))) {
                    return fail(409, "e-mail taken");
                }
                return json(user(newUser(p.get("email"), p.get("password"), p.get("timezone"), true)));
            case "create_temporary_user":
                // Without a region: a zone at UTC all year that is a country's, as the app's zone lists are.
                return json(user(newUser(null, null, p.getOrDefault("timezone", "Africa/Abidjan"), false)));
            default:
                break;
        }
        User user = data.users.stream().filter(u -> token != null && token.equals(u.token)).findFirst().orElse(null);
        if (user == null) {
            return fail(401, "unknown token");
        }
        switch (call) {
            case "get_user_numbers":
                return json(contacts(user));
            case "get_user_linked":
                return json(user.linked);
            case "get_onboarding":
                return json(data.onboardingVersion);
            case "get_advice_for_user":
                return json(Map.of("html", data.advice.getOrDefault(p.get("lang"), data.advice.getOrDefault("en", "")),
                        "isOptimizationAvailable", canOptimize(user)));
            case "optimize_user":
                if (!canOptimize(user)) {
                    return fail(429, "optimized less than two hours ago");
                }
                user.lastOptimized = System.currentTimeMillis();
                return json(Map.of());
            case "add_user_number": {
                String digits = p.get("phone_number").replaceFirst("^(\\+|00)", "");
                if (!digits.matches("[1-9][0-9]{6,14}")) {
                    return fail(400, "malformed number");
                }
                if (user.numbers.stream().anyMatch(n -> n.phone.equals(digits))) {
                    return fail(409, "number already added");
                }
                Number number = new Number();
                number.id = data.users.stream().flatMap(u -> u.numbers.stream()).mapToInt(n -> n.id).max().orElse(0) + 1;
                number.sortOrder = user.numbers.size();
                number.phone = digits;
                number.expires = Instant.now().toString();
                number.eligibleForRatingTrial = true;
                user.numbers.add(number);
                return json(number.id);
            }
            case "add_account":
                if (!user.temporary) {
                    return fail(409, "not a temporary account");
                }
                if (p.get("email").isEmpty() || p.get("password").isEmpty()) {
                    return fail(400, "empty e-mail or password");
                }
                if (data.users.stream().anyMatch(u -> p.get("email").equalsIgnoreCase(u.email))) {
                    return fail(409, "e-mail taken");
                }
                user.email = p.get("email");
                user.password = p.get("password");
                user.temporary = false;
                return json(user(user));
            case "get_popup_configuration":
                return json(data.popup);
            case "get_payment_methods":
                return json(data.paymentMethods);
            case "get_payment_options":
                return json(data.paymentOptions);
            case "start_payment": {
                if (data.paymentOptions.stream().noneMatch(o -> o.identifier.equals(p.get("identifier")))) {
                    return fail(400, "unknown payment option");
                }
                Payment payment = new Payment();
                payment.id = data.payments.size() + 1;
                payment.userId = user.id;
                payment.identifier = p.get("identifier");
                payment.type = p.get("type");
                payment.amount = Integer.parseInt(p.get("amount"));
                data.payments.add(payment);
                return json(payment.id);
            }
            case "add_trial_to_user_number": {
                Number number = number(user, Integer.parseInt(p.get("user_number_id")));
                if (number == null) {
                    return fail(404, "no such number");
                }
                if (number.trial || !number.eligibleForRatingTrial) {
                    return fail(409, "no trial for this number");
                }
                extend(number, data.trialDays);
                number.trial = true;
                number.eligibleForRatingTrial = false;
                return json(contact(number));
            }
            case "update_sorted_order":
                for (String pair : p.get("id_positions").split(",")) {
                    String[] idAndPosition = pair.split(":");
                    Number number = number(user, Integer.parseInt(idAndPosition[0].trim()));
                    if (number == null) {
                        return fail(404, "no such number");
                    }
                    number.sortOrder = Integer.parseInt(idAndPosition[1].trim());
                }
                return json(contacts(user));
            case "get_user_numbers_result": {
                Number number = number(user, Integer.parseInt(p.get("user_number_id")));
                if (number == null) {
                    return fail(404, "no such number");
                }
                ZoneId zone = ZoneId.of(user.timeZone);
                LocalDate day = LocalDate.parse(p.get("date"));
                Instant from = day.atStartOfDay(zone).toInstant();
                Instant to = day.plusDays(1).atStartOfDay(zone).toInstant();
                List<Object> results = new ArrayList<>();
                List<Entry> entries = new ArrayList<>(number.entries);
                entries.sort(Comparator.comparing(e -> Instant.parse(e.at)));
                for (Entry entry : entries) {
                    Instant at = Instant.parse(entry.at);
                    if (!at.isBefore(from) && at.isBefore(to)) {
                        results.add(Map.of("id", number.id * 100000L + number.entries.indexOf(entry), "online", entry.online,
                                "timestamp", entry.at, "trackedNumberId", number.id));
                    }
                }
                return json(results);
            }
            case "change_password_from_profile":
                if (!user.password.equals(p.get("old_password"))) {
                    return fail(403, "wrong password");
                }
                if (p.get("new_password").isEmpty()) {
                    return fail(400, "empty password");
                }
                user.password = p.get("new_password");
                return json(user(user));
            case "delete_account":
                if (Integer.parseInt(p.get("user_id")) != user.id) {
                    return fail(403, "not this user");
                }
                data.users.remove(user);
                return empty();
            case "update_time_zone":
                if (!ZoneId.getAvailableZoneIds().contains(p.get("timezone"))) {
                    return fail(400, "unknown time zone");
                }
                user.timeZone = p.get("timezone");
                return json(user(user));
            case "update_firebase_push_token":
                user.pushToken = p.get("push_token");
                return json(user(user));
            case "agree_terms":
                user.termsAgreed = true;
                return json(user(user));
            case "get_status":
                if (user.role != 2) {
                    return fail(403, "not an administrator");
                }
                Map<String, Object> status = new LinkedHashMap<>();
                status.put("status", data.status.enabled);
                status.put("lastUpdated", data.status.lastUpdated == null ? null : Instant.parse(data.status.lastUpdated).toEpochMilli());
                return json(status);
            case "logout":
                // A new token: the one the app held stops working, the next login hands out the new one.
                user.token = UUID.randomUUID().toString();
                return empty();
            default:
                return fail(404, "no such call");
        }
    }

    private Reply checkSurvey(int questionNumber, boolean answer) {
        Map<String, Object> step = new LinkedHashMap<>();
        if (questionNumber == 0) {
            Question first = data.surveys.stream().min(Comparator.comparingInt(q -> q.number)).orElse(null);
            step.put("nextStep", first == null ? 0 : first.number);
            step.put("canAddNumber", first == null);
        } else {
            Question question = question(questionNumber);
            if (question == null) {
                return json(Map.of("error", "no question " + questionNumber));
            }
            step.put("nextStep", answer ? question.yesNext : question.noNext);
            step.put("canAddNumber", answer ? question.yesCanAdd : question.noCanAdd);
        }
        return json(Map.of("response", step));
    }

    private Reply addTransaction(Map<String, String> p) {
        int numberId = Integer.parseInt(p.get("user_number_id"));
        Number number = data.users.stream().flatMap(u -> u.numbers.stream()).filter(n -> n.id == numberId).findFirst().orElse(null);
        if (number == null) {
            return fail(404, "no such number");
        }
        PaymentOption option = data.paymentOptions.stream().filter(o -> o.identifier.equals(p.get("product_id"))).findFirst().orElse(null);
        if (option == null) {
            return fail(400, "unknown product");
        }
        if (data.purchaseTokens.contains(p.get("purchase_token"))) {
            return fail(409, "purchase already recorded");
        }
        data.purchaseTokens.add(p.get("purchase_token"));
        if (Integer.parseInt(p.get("purchase_state")) == PURCHASED) {
            extend(number, option.days);
            number.trial = false;
        }
        return json(Map.of("id", data.purchaseTokens.size()));
    }

    /** Registers a user (temporary: no e-mail and password) in a known time zone. */
    private User newUser(String email, String password, String timeZone, boolean termsAgreed) {
        User user = new User();
        user.id = data.users.stream().mapToInt(u -> u.id).max().orElse(0) + 1;
        user.email = email;
        user.password = password;
        user.token = UUID.randomUUID().toString();
        user.role = 1;
        user.timeZone = ZoneId.of(timeZone).getId();
        user.termsAgreed = termsAgreed;
        user.temporary = email == null;
        data.users.add(user);
        return user;
    }

    private Question question(int questionNumber) {
        return data.surveys.stream().filter(q -> q.number == questionNumber).findFirst().orElse(null);
    }

    private static Number number(User user, int id) {
        return user.numbers.stream().filter(n -> n.id == id).findFirst().orElse(null);
    }

    private static boolean canOptimize(User user) {
        return System.currentTimeMillis() - user.lastOptimized >= OPTIMIZE_INTERVAL;
    }

    /** Moves the number's expiry the given days past the later of now and its current expiry. */
    private static void extend(Number number, int days) {
        Instant now = Instant.now();
        Instant expires = number.expires == null ? now : Instant.parse(number.expires);
        number.expires = (expires.isAfter(now) ? expires : now).plus(Duration.ofDays(days)).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static List<Object> contacts(User user) {
        return user.numbers.stream().sorted(Comparator.comparingInt(n -> n.sortOrder))
                .map(BackendStandIn::contact).collect(Collectors.toList());
    }

    /** A number in the fields of the app's RoomContact. */
    private static Object contact(Number number) {
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put("id", number.id);
        contact.put("sortOrder", number.sortOrder);
        contact.put("trackedNumberId", number.id);
        contact.put("phoneNumber", number.phone);
        contact.put("expireDate", number.expires);
        contact.put("trial", number.trial);
        contact.put("eligibleForRatingTrial", number.eligibleForRatingTrial);
        contact.put("nickname", number.nickname);
        return contact;
    }

    /** A user in the fields of the app's RoomUser. */
    private static Object user(User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", user.id);
        json.put("authorizationToken", user.token);
        json.put("username", user.temporary ? "guest-" + user.id : user.email);
        json.put("timezone", user.timeZone);
        json.put("termsAgreed", user.termsAgreed);
        json.put("role", user.role);
        return json;
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static Reply json(Object body) {
        return new Reply(200, "application/json", gson.toJson(body));
    }

    private static Reply html(String page) {
        return new Reply(200, "text/html", page);
    }

    private static Reply empty() {
        return new Reply(204, "text/plain", "");
    }

    private static Reply fail(int code, String message) {
        return new Reply(code, "text/plain", message);
    }
}
