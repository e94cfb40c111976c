// Stand-in for the pictogram API at Const.BASE_URL, which can't be had here: a small HTTP server on
// 127.0.0.1 that answers from a folder laid out as <folder>/<Main_Category_Id>/<Category>/<frame>.png.
// start() makes it the JVM's HTTP proxy, so the app reaches it with Const.BASE_URL as written.
package server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictogramServer {

    public static void start(File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] answer = answer(folder, exchange);
            exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer == null ? new byte[0] : answer);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    private static byte[] answer(File folder, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.contains("/files/")) {
            File file = new File(folder, path.substring(path.indexOf("/files/") + 7));
            return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] nameValue = pair.split("=", 2);
            form.put(nameValue[0], URLDecoder.decode(nameValue[nameValue.length - 1], UTF_8));
        }
        File main = new File(folder, form.get("Main_Category_Id"));
        List<Map<String, String>> items = new ArrayList<>();
        if (path.endsWith("/category_list")) {
            for (File category : sorted(main, true)) {
                items.add(Map.of("Category_Id", category.getName(), "Category_Name", category.getName()));
            }
            return new Gson().toJson(Map.of("Category_List", items)).getBytes(UTF_8);
        }
        if (path.endsWith("/source_list")) {
            File category = new File(main, form.get("Category_Id"));
            if (!category.isDirectory()) {
                return null;
            }
            for (File frame : sorted(category, false)) {
                String url = exchange.getRequestURI().resolve("files/" + folder.toPath().relativize(frame.toPath())).toString();
                items.add(Map.of("Pictogram_Thumb_Image", url, "Pictogram_Source", url));
            }
            return new Gson().toJson(Map.of("Source_List", items)).getBytes(UTF_8);
        }
        return null;
    }

    private static List<File> sorted(File dir, boolean directories) {
        List<File> files = new ArrayList<>();
        for (File file : dir.isDirectory() ? dir.listFiles() : new File[0]) {
            if (file.isDirectory() == directories) {
                files.add(file);
            }
        }
        files.sort(null);
        return files;
    }
}
