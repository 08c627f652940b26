// Small working replacement for the app's songs API server (DAPIs.BASE_URL), for this machine
// only. It takes the app's form-encoded POSTs and answers by the field "api", computing each
// reply from the data files beside it, read anew on every request:
//   songs.tsv  one song a row: its category, then DData's six fields (the header names them)
//   cms.tsv    CMSID, then CMS_Content
// Start: java stubs/server/SongsApiServer.java PORT [DATA_DIR]   (listens on 127.0.0.1:PORT)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SongsApiServer {
    private static Path dataDir;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/server");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", SongsApiServer::handle);
        server.start();
        System.out.println("Songs API stand-in on http://127.0.0.1:" + port + "/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String reply;
        try {
            String api = String.valueOf(form.get("api"));
            if (api.equals("getyoutubevideolist")) {
                reply = songList(Integer.parseInt(form.get("start")), Integer.parseInt(form.get("end")),
                        form.get("category"));
            } else if (api.equals("getCMS")) {
                reply = cms(form.get("CMSID"));
            } else {
                reply = "{\"result\":\"0\",\"Message\":\"Unknown api " + escape(api) + "\"}";
            }
        } catch (RuntimeException e) {
            reply = "{\"result\":\"0\",\"Message\":\"" + escape(String.valueOf(e)) + "\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Rows start to end (1-based, inclusive) of the songs of the category; none past the end. */
    private static String songList(int start, int end, String category) throws IOException {
        List<String> lines = Files.readAllLines(dataDir.resolve("songs.tsv"), StandardCharsets.UTF_8);
        String[] names = lines.get(0).split("\t");
        List<String> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            String[] cells = line.split("\t");
            if (cells[0].equals(category)) {
                StringBuilder row = new StringBuilder("{");
                for (int i = 1; i < names.length; i++) {
                    row.append(i > 1 ? "," : "").append('"').append(names[i]).append("\":\"")
                            .append(escape(cells[i])).append('"');
                }
                rows.add(row.append('}').toString());
            }
        }
        int from = Math.min(Math.max(start - 1, 0), rows.size());
        List<String> page = rows.subList(from, Math.max(from, Math.min(end, rows.size())));
        return "{\"result\":\"1\",\"Message\":\"" + page.size() + " songs\",\"data\":["
                + String.join(",", page) + "]}";
    }

    private static String cms(String cmsId) throws IOException {
        for (String line : Files.readAllLines(dataDir.resolve("cms.tsv"), StandardCharsets.UTF_8)) {
            String[] cells = line.split("\t", 2);
            if (cells[0].equals(cmsId)) {
                return "{\"result\":\"1\",\"data\":{\"CMS_Content\":\"" + escape(cells[1]) + "\"}}";
            }
        }
        return "{\"result\":\"0\",\"Message\":\"No CMS " + escape(String.valueOf(cmsId)) + "\"}";
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
