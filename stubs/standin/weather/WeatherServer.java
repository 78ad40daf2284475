/*
 * Stand-in for the outside weather API that utils/WeatherHttpUtils asks: weather by city id
 * (<base>/weather/led-weather/api/v1/weather/<cityId>?language=en|zh-Hans) and air quality by
 * city id (.../air/<cityId>), on 127.0.0.1, answered in the JSON shape the code parses
 * ({"results":[{"daily":[...]}]} and {"results":[{"air":{"city":{...}}}]}) from the data file
 * weather.json next to this class, which holds every areaid of assets/country.json and the city id
 * that EditingProgramsActivity gives a new weather area (WX4FBXXFKE4F, Beijing). The days are
 * dated from today; zh-Hans texts come from the file's word table. An unknown city id gets 404
 * with the API's error body, which the code drops (the weather's httpRet stays 0).
 *
 * Start (README): mvn -q -B compile exec:java -Dexec.mainClass=standin.weather.WeatherServer
 * [-Dexec.args=8081]; the app reads the base from -Dledmedia.weather.url=http://127.0.0.1:8081.
 * Tests start it in-process: new WeatherServer(0).start() (0 = a free port, see getPort).
 */
package standin.weather;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

public class WeatherServer {
    /** The path the code puts before "weather/<cityId>" and "air/<cityId>". */
    public static final String PATH = "/weather/led-weather/api/v1/";

    private final JsonObject data;
    private final HttpServer http;

    public WeatherServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(WeatherServer.class.getResourceAsStream("weather.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext(PATH, this::answer);
    }

    public static void main(String[] args) throws IOException {
        WeatherServer server = new WeatherServer(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        server.start();
        System.out.println("Weather stand-in: -Dledmedia.weather.url=http://127.0.0.1:" + server.getPort());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String[] kindAndId = exchange.getRequestURI().getPath().substring(PATH.length()).split("/");
        String query = exchange.getRequestURI().getQuery();
        // English is the data file's own; another language takes its word table, if the file has one.
        JsonObject words = data.getAsJsonObject("words").getAsJsonObject(
                query == null ? "en" : query.replaceAll(".*language=([^&]*).*", "$1"));
        JsonElement place = kindAndId.length == 2 ? data.getAsJsonObject("places").get(kindAndId[1]) : null;
        // A place given as another place's id (the editor's default city id) answers as that one.
        if (place != null && place.isJsonPrimitive()) place = data.getAsJsonObject("places").get(place.getAsString());
        JsonObject result = new JsonObject();
        if (place != null && kindAndId[0].equals("weather")) {
            JsonArray daily = new JsonArray();
            LocalDate date = LocalDate.now();
            for (JsonElement element : place.getAsJsonObject().getAsJsonArray("daily")) {
                JsonObject day = element.getAsJsonObject().deepCopy();
                day.addProperty("date", date.toString());
                date = date.plusDays(1);
                translate(day, words, "text_day", "text_night", "wind_direction");
                daily.add(day);
            }
            result.add("daily", daily);
        } else if (place != null && kindAndId[0].equals("air")) {
            JsonObject air = new JsonObject();
            air.add("city", translate(place.getAsJsonObject().getAsJsonObject("air").deepCopy(), words, "quality"));
            result.add("air", air);
        } else {
            send(exchange, 404, "{\"status\":\"The location can not be found.\",\"status_code\":\"AP010010\"}");
            return;
        }
        JsonObject body = new JsonObject();
        JsonArray results = new JsonArray();
        results.add(result);
        body.add("results", results);
        send(exchange, 200, body.toString());
    }

    /** Replaces each named English value by its word in the requested language, if there is one. */
    private static JsonObject translate(JsonObject object, JsonObject words, String... keys) {
        for (String key : keys) {
            if (words != null && words.has(object.get(key).getAsString()))
                object.add(key, words.get(object.get(key).getAsString()));
        }
        return object;
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
