/*
 * Stand-in for the outside firmware server that FirmwareActivity and FirmwareAdapter ask: on
 * 127.0.0.1 it serves, from a folder it is given, the index at the code's path
 * (/upload/download/ledmedia update.json) in the JSON shape FirmwareJsonModel parses, listing each
 * file of the folder with its real MD5 (lower-case hex, computed on each request), and the files
 * themselves at /upload/download/<name>. A file named <type>-<version>.<ext> (e.g.
 * BX-Y2-V1.2.bin) is listed as type "BX-Y2", version "V1.2"; the index's series is the folder's
 * name and its version the last listed file's.
 *
 * Start (README): mvn -q -B compile exec:java -Dexec.mainClass=standin.firmware.FirmwareServer
 * [-Dexec.args="8082 folder"]; the app reads the base from -Dledmedia.firmware.url=http://127.0.0.1:8082.
 * Tests start it in-process: new FirmwareServer(0, dir).start() (0 = a free port, see getPort).
 */
package standin.firmware;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class FirmwareServer {
    /** The folder of the code's index address; the packages are served beside it. */
    public static final String PATH = "/upload/download/";
    public static final String INDEX = "ledmedia update.json";

    private final File folder;
    private final HttpServer http;

    public FirmwareServer(int port, File folder) throws IOException {
        this.folder = folder;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext(PATH, this::answer);
    }

    public static void main(String[] args) throws IOException {
        FirmwareServer server = new FirmwareServer(args.length > 0 ? Integer.parseInt(args[0]) : 8082,
                new File(args.length > 1 ? args[1] : "target/firmware"));
        server.start();
        System.out.println("Firmware stand-in for " + server.folder.getAbsolutePath()
                + ": -Dledmedia.firmware.url=http://127.0.0.1:" + server.getPort());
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
        String name = exchange.getRequestURI().getPath().substring(PATH.length());
        // Only a file directly in the folder is served.
        File file = new File(folder, new File(name).getName());
        if (name.equals(INDEX)) {
            send(exchange, 200, "application/json; charset=utf-8", index().toString().getBytes(StandardCharsets.UTF_8));
        } else if (file.isFile()) {
            send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject index() throws IOException {
        File[] files = folder.listFiles(File::isFile);
        if (files == null) files = new File[0];
        Arrays.sort(files);
        JsonArray list = new JsonArray();
        String version = "";
        for (File file : files) {
            String name = file.getName();
            String stem = name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
            int cut = stem.lastIndexOf('-');
            JsonObject item = new JsonObject();
            item.addProperty("type", cut > 0 ? stem.substring(0, cut) : stem);
            version = cut > 0 ? stem.substring(cut + 1) : "";
            item.addProperty("version", version);
            item.addProperty("url", "http://127.0.0.1:" + getPort() + PATH + name);
            item.addProperty("md5", md5(file));
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("series", folder.getName());
        result.addProperty("version", version);
        result.add("list", list);
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject index = new JsonObject();
        index.add("result", results);
        return index;
    }

    private static String md5(File file) throws IOException {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath())))
                hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
