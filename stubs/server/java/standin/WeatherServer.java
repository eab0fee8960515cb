// Stand-in for the remote weather APIs (OpenWeatherMap-style gateway, AccuWeather JSON API, accuwxturbo XML feed,
// the channel API's health index, health risk, UV forecast and air quality page),
// used by the tests and the start command: it answers every request from its own data file (cities.json).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** HTTP side: routes each path of the endpoint table to a builder in {@link Feeds}. */
public final class WeatherServer {

    // Contents of cities.json (field names as in the file; Gson skips "_comment").
    static final class Data {
        double maxDistanceKm;
        List<String> moonPhases;
        Map<String, App> apps;
        Map<String, Condition> conditions;
        List<City> cities;
    }
    static final class App { int code; String version; String apk; }
    static final class Condition { int owmId, accuDay, accuNight; String owmMain, owmDescription, owmIcon, text, nightText; }
    static final class City {
        int id;
        String name, state, stateCode, country, countryName, region, regionName, key, postalCode, zone;
        double lat, lon;
        Current current; List<Hour> hourly; List<Day> daily; List<Index> indices; ColdFlu coldFlu; List<Risk> healthRisk;
    }
    static final class Risk { String part, windChill, migraine, arthritis; }
    static final class ColdFlu { int score; String value; }
    static final class Current {
        double temp, feelsLike, pressure, windSpeed, windGust, uv; String condition;
        int humidity, windDeg, clouds, visibility, aqi, pm25, pm10, ozone, co, no2, so2;
    }
    static final class Hour { double temp, feelsLike, windSpeed; int humidity, windDeg, clouds, pop; String condition; }
    static final class Day {
        double min, max, windSpeed, rain, uv; int windDeg, pop, humidity, pressure, clouds; String condition, nightCondition;
    }
    static final class Index { String name, category, type; int value, categoryValue; }

    /** One answer: status, content type and body. */
    record Reply(int status, String type, String body) { }

    private static final String JSON = "application/json; charset=utf-8";
    private static final String XML = "text/xml; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Data data;
    private final Feeds feeds;

    private WeatherServer(HttpServer server, ExecutorService executor, Data data) {
        this.server = server;
        this.executor = executor;
        this.data = data;
        this.feeds = new Feeds(data);
    }

    /** Starts serving on 127.0.0.1:port (0 picks a free port) with the cities of dataFile. */
    public static WeatherServer start(int port, Path dataFile) throws IOException {
        Data data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            // Every answer is built from this file's fixed values, so repeated calls return the
            // same weather, while the real OpenWeatherMap and AccuWeather services return live
            // observations and forecasts.
            data = GSON.fromJson(reader, Data.class);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "weather-standin");
            t.setDaemon(true);
            return t;
        });
        WeatherServer ws = new WeatherServer(http, executor, data);
        http.createContext("/", ws::handle);
        http.setExecutor(executor);
        http.start();
        return ws;
    }

    public int port() { return server.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Args: [port [data file]]; prints the base URL, then serves until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/server/cities.json");
        WeatherServer ws = start(port, file);
        System.out.println(ws.baseUrl());
        System.out.flush();
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- routing

    private static final Pattern UVI = Pattern.compile("/v3/uvi/([^/]+)/current\\.json");
    private static final Pattern AQI = Pattern.compile("/airquality/v1/observations/([^/]+)\\.json");
    private static final Pattern FEED = Pattern.compile("(/widget/accuwxturbo)?/weather-data\\.asp");
    private static final Pattern ACCU_CURRENT = Pattern.compile("/currentconditions/v1/([^/]+)\\.json");
    /**
     * Day and hour counts in these paths are only clamped (days to 1–45, hours to 1–240), so any
     * count in range gets an answer here, while AccuWeather offers only a fixed set of forecast
     * lengths.
     */
    private static final Pattern ACCU_DAILY = Pattern.compile("/forecasts/v1/daily/(\\d+)day/([^/]+)\\.json");
    private static final Pattern ACCU_HOURLY = Pattern.compile("/forecasts/v1/hourly/(\\d+)hour/([^/]+)\\.json");
    private static final Pattern GEOPOSITION = Pattern.compile("/locations/v1/cities/geoposition/search(\\.json)?");
    private static final Pattern LOCATION = Pattern.compile("/locations/v1/([^/]+)\\.json");
    private static final Pattern AQI_PAGE = Pattern.compile("/city/([^/]+)");

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String method = ex.getRequestMethod();
            if (!"GET".equals(method)) {
                reply = json(405, Feeds.obj("message", "method not allowed"));
            } else {
                reply = route(ex.getRequestURI().getRawPath(), query(ex.getRequestURI().getRawQuery()));
            }
        } catch (NumberFormatException e) {
            reply = json(400, Feeds.obj("cod", "400", "message", "bad number: " + e.getMessage()));
        } catch (RuntimeException e) {
            reply = json(500, Feeds.obj("message", e.toString()));
        }
        byte[] body = reply.body().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * No route checks an appid or apikey parameter, so requests without a key succeed here, unlike
     * OpenWeatherMap and AccuWeather, which reject calls that lack a valid key with 401.
     */
    Reply route(String path, Map<String, String> q) {
        Matcher m;
        switch (path) {
            case "/data/2.5/weather": {
                City c = owmCity(q);
                return c == null ? owmMissing(q) : json(feeds.owmCurrent(c, q.get("units")));
            }
            case "/data/2.5/forecast": {
                City c = owmCity(q);
                return c == null ? owmMissing(q) : json(feeds.owmHourly(c, q.get("units"), count(q.get("cnt"), 40, 40)));
            }
            case "/data/2.5/forecast/daily": {
                City c = owmCity(q);
                return c == null ? owmMissing(q) : json(feeds.owmDaily(c, q.get("units"), count(q.get("cnt"), 7, 16)));
            }
            case "/data/2.5/find":
            case "/city/search":
                return json(feeds.owmFind(search(q.get("q"), "accurate".equalsIgnoreCase(q.get("type"))), q.get("units"),
                        "accurate".equalsIgnoreCase(q.get("type")) ? "accurate" : "like"));
            case "/timezone": {
                double lat = Double.parseDouble(need(q, "lat")), lon = Double.parseDouble(need(q, "lon"));
                City c = nearest(lat, lon);
                return c == null ? json(404, Feeds.obj("code", 404)) : json(Feeds.obj("code", 200, "data", feeds.timeZone(c, lat, lon)));
            }
            case "/weather/healthIndex": {
                City c = nearest(Double.parseDouble(need(q, "lat")), Double.parseDouble(need(q, "lng")));
                return c == null ? json(404, Feeds.obj("message", "no data for these coordinates")) : json(feeds.healthIndex(c));
            }
            case "/weather/uv": {
                City c = byQuery(q.get("city"));
                return c == null ? json(404, Feeds.obj("message", "no such city")) : json(feeds.uvForecast(c));
            }
            case "/weather/health": {
                City c = byQuery(q.get("city"));
                return json(c == null ? List.of() : feeds.healthRisk(c));
            }
            case "/app/update": {
                App app = q.get("app") == null ? null : data.apps.get(q.get("app"));
                return app == null ? json(404, Feeds.obj("code", 404)) : json(Feeds.obj("code", 200, "data", app));
            }
            default:
                break;
        }
        if ((m = UVI.matcher(path)).matches()) {
            double[] ll = latLon(decode(m.group(1)));
            City c = nearest(ll[0], ll[1]);
            return c == null ? json(404, Feeds.obj("cod", "404", "message", "no data for these coordinates"))
                    : json(feeds.uvIndex(c, ll[0], ll[1]));
        }
        if ((m = AQI.matcher(path)).matches()) {
            City c = byKey(decode(m.group(1)));
            return c == null ? accuMissing(path) : json(feeds.aqi(c));
        }
        if ((m = FEED.matcher(path)).matches()) {
            City c;
            if (q.containsKey("slat") || q.containsKey("slon")) {
                c = nearest(Double.parseDouble(need(q, "slat")), Double.parseDouble(need(q, "slon")));
            } else {
                c = byQuery(q.get("location"));
            }
            boolean metric = "1".equals(q.get("metric")) || "true".equalsIgnoreCase(q.get("metric"));
            return c == null ? new Reply(404, XML, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<error>no such location</error>\n")
                    : new Reply(200, XML, feeds.xmlFeed(c, metric));
        }
        if ((m = ACCU_CURRENT.matcher(path)).matches()) {
            City c = byKey(decode(m.group(1)));
            return c == null ? accuMissing(path) : json(List.of(feeds.accuCurrent(c)));
        }
        if ((m = ACCU_DAILY.matcher(path)).matches()) {
            City c = byKey(decode(m.group(2)));
            return c == null ? accuMissing(path)
                    : json(feeds.accuDaily(c, count(m.group(1), 1, 45), "true".equalsIgnoreCase(q.get("metric"))));
        }
        if ((m = ACCU_HOURLY.matcher(path)).matches()) {
            City c = byKey(decode(m.group(2)));
            return c == null ? accuMissing(path)
                    : json(feeds.accuHourly(c, count(m.group(1), 1, 240), "true".equalsIgnoreCase(q.get("metric"))));
        }
        if (GEOPOSITION.matcher(path).matches()) {
            double[] ll = latLon(need(q, "q"));
            City c = nearest(ll[0], ll[1]);
            return c == null ? accuMissing(path) : json(feeds.location(c));
        }
        if ((m = LOCATION.matcher(path)).matches()) {
            // A location key, or a city name, which the add page's search key sends in its place.
            City c = byQuery(decode(m.group(1)));
            return c == null ? accuMissing(path) : json(feeds.location(c));
        }
        if ((m = AQI_PAGE.matcher(path)).matches()) {
            City c = byQuery(decode(m.group(1)));
            return c == null ? new Reply(404, HTML, "<html><body>Unknown city</body></html>\n") : new Reply(200, HTML, feeds.aqiPage(c));
        }
        return json(404, Feeds.obj("message", "no such endpoint: " + path));
    }

    private static Reply json(Object o) { return json(200, o); }
    private static Reply json(int status, Object o) { return new Reply(status, JSON, GSON.toJson(o)); }

    private static Reply owmMissing(Map<String, String> q) {
        return q.containsKey("q") || q.containsKey("lat") || q.containsKey("lon")
                ? json(404, Feeds.obj("cod", "404", "message", "city not found"))
                : json(400, Feeds.obj("cod", "400", "message", "Nothing to geocode"));
    }

    private static Reply accuMissing(String path) {
        return json(404, Feeds.obj("Code", "ResourceNotFound", "Message", "No location matches the request.", "Reference", path));
    }

    /** "lat,lon" as two numbers. */
    private static double[] latLon(String s) {
        String[] ll = s.split(",");
        if (ll.length != 2) throw new NumberFormatException("expected lat,lon: " + s);
        return new double[] {Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim())};
    }

    private static String need(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null) throw new NumberFormatException("missing " + name);
        return v;
    }

    private static int count(String value, int fallback, int max) {
        if (value == null || value.isEmpty()) return fallback;
        return Math.max(1, Math.min(max, Integer.parseInt(value.trim())));
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return q;
    }

    // ---------------------------------------------------------------- lookups

    /** OWM-style location: lat+lon, else q ("city[,state][,country]"). */
    private City owmCity(Map<String, String> q) {
        if (q.containsKey("lat") || q.containsKey("lon")) {
            return nearest(Double.parseDouble(need(q, "lat")), Double.parseDouble(need(q, "lon")));
        }
        return byQuery(q.get("q"));
    }

    /** The city nearest to lat/lon by great-circle distance, or null beyond maxDistanceKm. */
    City nearest(double lat, double lon) {
        City best = null;
        double bestKm = Double.MAX_VALUE;
        for (City c : data.cities) {
            double km = haversineKm(lat, lon, c.lat, c.lon);
            if (km < bestKm) {
                bestKm = km;
                best = c;
            }
        }
        // Coordinates farther than maxDistanceKm from every city give null and thus a 404, unlike
        // OpenWeatherMap and AccuWeather, which answer for any valid coordinates on the globe.
        return bestKm <= data.maxDistanceKm ? best : null;
    }

    static double haversineKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    City byKey(String key) {
        for (City c : data.cities) if (c.key.equals(key)) return c;
        return null;
    }

    /** "city", "city,country" or "city,state,country" (codes or names, any case); also a location key or "cityId:KEY". */
    City byQuery(String q) {
        if (q == null || q.trim().isEmpty()) return null;
        String s = q.trim();
        if (s.toLowerCase(Locale.ROOT).startsWith("cityid:")) s = s.substring(7).trim();
        City k = byKey(s);
        if (k != null) return k;
        for (City c : data.cities) if (matches(c, s, true)) return c;
        return null;
    }

    /** Cities whose name contains (or, exact, equals) the first part of q; other parts must name its state or country. */
    List<City> search(String q, boolean exact) {
        List<City> found = new ArrayList<>();
        if (q == null || q.trim().isEmpty()) return found;
        for (City c : data.cities) if (matches(c, q.trim(), exact)) found.add(c);
        return found;
    }

    private static boolean matches(City c, String q, boolean exact) {
        String[] parts = q.split(",");
        String name = parts[0].trim().toLowerCase(Locale.ROOT);
        String cityName = c.name.toLowerCase(Locale.ROOT);
        if (name.isEmpty() || !(exact ? cityName.equals(name) : cityName.contains(name))) return false;
        for (int i = 1; i < parts.length; i++) {
            String p = parts[i].trim();
            if (!p.isEmpty() && !p.equalsIgnoreCase(c.country) && !p.equalsIgnoreCase(c.countryName)
                    && !p.equalsIgnoreCase(c.state) && !p.equalsIgnoreCase(c.stateCode)) return false;
        }
        return true;
    }
}
