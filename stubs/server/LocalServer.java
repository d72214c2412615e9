// Stands in for the app's servers, which can't be reached here: account id lookup and sign-on
// (account.migc.g.mi.com), game info (api-external.g.mi.com, gc.s.migames.com), the play-time
// heartbeat and time report (sdk-anti-addiction.g.mi.com) and real-name registration (rn/regCod,
// rn/verify). The app reaches it when the system property bsgamecenter.server names it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers every endpoint the app calls from the request and its own state: accounts (mid and
 * service token to fuid), the game catalogue (stubs/server/games.json), per-user daily play-time
 * ledgers against DAILY_LIMIT_MILLIS, and the real-name records. A request whose sign does not
 * match is refused with HTTP 403. Listens on 127.0.0.1 only.
 */
public final class LocalServer {
    public static final long DAILY_LIMIT_MILLIS = 60 * 60 * 1000L;
    /** The keys of the app's crypto.SignatureProtocol and crypto.RequestCryptoProtocol. */
    private static final String REAL_NAME_KEY = "bsgamecenter-realname";
    private static final String ANTI_ADDICTION_KEY = "bsgamecenter-anti-addiction";
    /**
     * System property naming another catalogue file, for every server in the JVM; the catalogue is
     * read at each game-info request, so a change shows in the next answer.
     */
    public static final String CATALOGUE_PROPERTY = "bsgamecenter.catalogue";
    private static final List<String> HEARTBEAT_SIGNED = List.of("fuid", "gameId", "openSession", "lastServerTimeStamp");
    private static final List<String> REPORT_SIGNED = List.of("deltaTime", "packageName", "fuid", "clientTimeStamp");
    private static final List<String> REGISTER_SIGNED = List.of("pid", "uid", "session", "name", "identityType", "telNum",
            "identity", "nonce", "verifyType", "ua", "ver", "appId", "mid", "sessionId", "source");

    private final HttpServer server;
    private final Map<String, Long> fuidByMid = new HashMap<>();
    private final Map<String, Long> fuidByToken = new HashMap<>();
    private long nextFuid = 10001;
    /** Play time in milliseconds by "fuid/day". */
    private final Map<String, Long> ledger = new HashMap<>();
    /** Real-name records by ID number and by uid. */
    private final Map<String, JsonObject> recordByIdentity = new HashMap<>();
    private final Map<String, JsonObject> recordByUid = new HashMap<>();

    public LocalServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The port listened on (the chosen one when the server was made with port 0). */
    public int getPort() {
        return server.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        JsonObject answer;
        try {
            switch (exchange.getRequestURI().getPath()) {
                case "/migc/v1/getfuidbymid":
                    answer = fuidByMid(form(body));
                    break;
                case "/migc/v1/misso4web":
                    answer = signOn(form(body));
                    break;
                case "/contentapi/external/gameinfo/v2":
                    answer = gameInfo(JsonParser.parseString(body).getAsJsonObject());
                    break;
                case "/cmsgameapi/c/appinfo":
                    answer = appInfo(JsonParser.parseString(body).getAsJsonObject());
                    break;
                case "/behavior/heartbeatV2":
                    answer = heartbeat(JsonParser.parseString(body).getAsJsonObject());
                    break;
                case "/migc-anti-addiction/timeReportV2":
                    answer = timeReport(JsonParser.parseString(form(body).get("p")).getAsJsonObject());
                    break;
                case "/rn/regCod":
                    answer = register(form(body));
                    break;
                case "/rn/verify":
                    answer = verify(form(body));
                    break;
                default:
                    status = 404;
                    answer = new JsonObject();
            }
        } catch (SecurityException e) {
            status = 403;
            answer = new JsonObject();
            answer.addProperty("message", e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private JsonObject fuidByMid(Map<String, String> form) {
        Long fuid = fuidByMid.get(form.get("mid"));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", fuid == null ? 3001 : 0);
        answer.addProperty("message", fuid == null ? "mid not found" : "ok");
        answer.addProperty("fuid", fuid == null ? 0L : fuid);
        return answer;
    }

    /** Gives each service token its own fuid, and links a named cUserId (mid) to it. */
    private JsonObject signOn(Map<String, String> form) {
        String token = form.get("st");
        JsonObject answer = new JsonObject();
        if (token == null || token.isEmpty()) {
            answer.addProperty("code", 1);
            answer.addProperty("msg", "no service token");
            answer.addProperty("fuid", 0L);
            return answer;
        }
        long fuid = fuidByToken.computeIfAbsent(token, t -> nextFuid++);
        String mid = form.get("cUserId");
        if (mid != null && !mid.equals("0")) {
            fuidByMid.put(mid, fuid);
        }
        answer.addProperty("code", 0);
        answer.addProperty("msg", "ok");
        answer.addProperty("fuid", fuid);
        return answer;
    }

    private JsonObject gameInfo(JsonObject request) throws IOException {
        JsonArray catalogue = catalogue();
        JsonArray result = new JsonArray();
        for (JsonElement pkg : request.getAsJsonObject("gameInfo").getAsJsonObject("arg").getAsJsonArray("pkg")) {
            JsonObject game = findGame(catalogue, pkg.getAsString());
            if (game != null) {
                JsonObject item = game.deepCopy();
                item.remove("minVersionCode");
                result.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("errCode", 200);
        answer.addProperty("message", "ok");
        answer.add("result", result);
        return answer;
    }

    private JsonObject appInfo(JsonObject request) throws IOException {
        JsonArray catalogue = catalogue();
        JsonArray data = new JsonArray();
        for (JsonElement name : request.getAsJsonArray("packageNames")) {
            JsonObject game = findGame(catalogue, name.getAsString());
            if (game != null) {
                data.add(game.deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("errCode", 200);
        answer.addProperty("errMsg", "ok");
        answer.add("data", data);
        return answer;
    }

    /** The catalogue as it stands now, read once per request. */
    private static JsonArray catalogue() throws IOException {
        String file = System.getProperty(CATALOGUE_PROPERTY, "stubs/server/games.json");
        return JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonArray();
    }

    private static JsonObject findGame(JsonArray catalogue, String packageName) {
        for (JsonElement game : catalogue) {
            if (game.getAsJsonObject().get("packageName").getAsString().equals(packageName)) {
                return game.getAsJsonObject();
            }
        }
        return null;
    }

    /** Answers 6001 once the user's play time of the day has reached the limit. */
    private JsonObject heartbeat(JsonObject request) {
        checkSign(jsonValues(request, HEARTBEAT_SIGNED), jsonValues(request, List.of("sign")).get("sign"), ANTI_ADDICTION_KEY);
        boolean limitReached = playedToday(request.get("fuid").getAsString()) >= DAILY_LIMIT_MILLIS;
        JsonObject answer = new JsonObject();
        answer.addProperty("code", limitReached ? 6001 : 0);
        answer.addProperty("message", limitReached ? "daily limit reached" : "ok");
        answer.addProperty("serverTimeStamp", System.currentTimeMillis());
        return answer;
    }

    /**
     * Adds deltaTime and the time since the last report (serverTimeStamp, 0 at a session's first
     * report, to clientTimeStamp) to the user's ledger of the day, and answers 6001 once it reaches
     * the limit.
     */
    private JsonObject timeReport(JsonObject parameters) {
        checkSign(jsonValues(parameters, REPORT_SIGNED), jsonValues(parameters, List.of("sign")).get("sign"), ANTI_ADDICTION_KEY);
        String day = parameters.get("fuid").getAsString() + "/" + LocalDate.now();
        long last = parameters.get("serverTimeStamp").getAsLong();
        long played = parameters.get("deltaTime").getAsLong() + (last > 0 ? parameters.get("clientTimeStamp").getAsLong() - last : 0L);
        long total = ledger.merge(day, Math.max(0L, played), Long::sum);
        JsonObject answer = new JsonObject();
        answer.addProperty("retCode", total >= DAILY_LIMIT_MILLIS ? 6001 : 200);
        answer.addProperty("retMsg", total >= DAILY_LIMIT_MILLIS ? "daily limit reached" : "ok");
        answer.addProperty("serverTimeStamp", System.currentTimeMillis());
        answer.addProperty("leftMillis", Math.max(0L, DAILY_LIMIT_MILLIS - total));
        answer.addProperty("totalMillis", total);
        answer.addProperty("limitType", 1);
        return answer;
    }

    private long playedToday(String fuid) {
        return ledger.getOrDefault(fuid + "/" + LocalDate.now(), 0L);
    }

    /**
     * p holds the signed JSON, sent as Base64 with swapped letter case. An ID number already
     * registered is refused with 413 ("already used"), one without a birth date with 402.
     */
    private JsonObject register(Map<String, String> form) {
        JsonObject parameters = JsonParser.parseString(new String(Base64.getDecoder().decode(swapCase(form.get("p"))),
                StandardCharsets.UTF_8)).getAsJsonObject();
        checkSign(jsonValues(parameters, REGISTER_SIGNED), jsonValues(parameters, List.of("sign")).get("sign"), REAL_NAME_KEY);
        String identity = parameters.get("identity").getAsString();
        JsonObject answer = new JsonObject();
        answer.addProperty("pid", parameters.get("pid").getAsString());
        answer.addProperty("name", parameters.get("name").getAsString());
        answer.addProperty("identityInfo", identity);
        answer.addProperty("timestamp", System.currentTimeMillis());
        LocalDate birth = birthDate(identity);
        if (recordByIdentity.containsKey(identity) || birth == null) {
            answer.addProperty("errorCode", birth == null ? 402 : 413);
            answer.addProperty("message", birth == null ? "invalid identity" : "identity already used");
            return answer;
        }
        boolean adult = !birth.plusYears(18).isAfter(LocalDate.now());
        answer.addProperty("errorCode", 200);
        answer.addProperty("message", "ok");
        answer.addProperty("isAdult", adult);
        answer.addProperty("ageType", adult ? 1 : 0);
        answer.addProperty("pi", "pi" + parameters.get("uid").getAsString());
        answer.addProperty("regStatus", 1);
        recordByIdentity.put(identity, answer);
        recordByUid.put(parameters.get("uid").getAsString(), answer);
        return answer;
    }

    /** Signed are all fields but sign and pdl, in body order. Unknown uids answer 404. */
    private JsonObject verify(Map<String, String> form) {
        Map<String, String> values = new LinkedHashMap<>(form);
        String sign = values.remove("sign");
        values.remove("pdl");
        checkSign(values, sign, REAL_NAME_KEY);
        JsonObject record = recordByUid.get(form.get("uid"));
        JsonObject answer = new JsonObject();
        answer.addProperty("pid", form.get("pid"));
        if (record == null) {
            answer.addProperty("errorCode", 404);
            answer.addProperty("message", "no real-name record");
            answer.addProperty("regStatus", 0);
            return answer;
        }
        for (String key : List.of("isAdult", "name", "identityInfo", "pi", "regStatus")) {
            answer.add(key, record.get(key));
        }
        answer.addProperty("errorCode", 200);
        answer.addProperty("message", "ok");
        return answer;
    }

    private static LocalDate birthDate(String identity) {
        try {
            return identity.length() == 18 ? LocalDate.parse(identity.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE) : null;
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String swapCase(String text) {
        StringBuilder swapped = new StringBuilder();
        for (char c : text.toCharArray()) {
            swapped.append(Character.isUpperCase(c) ? Character.toLowerCase(c) : Character.toUpperCase(c));
        }
        return swapped.toString();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** The present, non-null keys of the list, in list order, as text. */
    private static Map<String, String> jsonValues(JsonObject object, List<String> keys) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String key : keys) {
            JsonElement value = object.get(key);
            if (value != null && !value.isJsonNull()) {
                values.put(key, value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return values;
    }

    /** HMAC-SHA256 of "key1=value1&key2=value2..." as lowercase hex, as the app signs. */
    private static void checkSign(Map<String, String> values, String sign, String key) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        StringBuilder hex = new StringBuilder();
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        if (!hex.toString().equals(sign)) {
            throw new SecurityException("wrong sign");
        }
    }
}
