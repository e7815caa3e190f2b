package stats;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the stats gateway and the two country services that the SDK reaches at fixed URLs
 * (stubs/). The JVM's http.proxyHost and http.proxyPort point those URLs here. Gateway acts: 303
 * answers today's date (UTC midnight, epoch seconds); 304 (daily report, 76 values) and 305 (daily
 * usage, 5 values) check the report's shape and record it, answering status 1, else 0; 306 and 307
 * (ad id for the user's UUID) answer the channel and sub channel that the attribution table holds
 * for the ad id. The country services answer the country the server was started with. Each request
 * is printed.
 *
 * Run: java stubs/server/StatsServer.java PORT COUNTRY [ATTRIBUTION_FILE]
 * (the file: one "adId channel subChannel" a line).
 */
public final class StatsServer {
    private final ServerSocket socket;
    private final String country;
    private final Map<String, String[]> attribution;
    /** Every request, as "host path?query". */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** The data of every report accepted by act 304 or 305, as "act data". */
    public final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    public StatsServer(int port, String country, Map<String, String[]> attribution) throws IOException {
        this.socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.country = country;
        this.attribution = attribution;
        Thread loop = new Thread(this::serve, "StatsServer");
        loop.setDaemon(true);
        loop.start();
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String[] line = in.readLine().split(" ");
                String host = "";
                for (String header; (header = in.readLine()) != null && !header.isEmpty(); ) {
                    if (header.toLowerCase().startsWith("host:")) {
                        host = header.substring(5).trim();
                    }
                }
                String target = line[1].replaceFirst("^http://[^/]*", "");
                String request = host + target;
                requests.add(request);
                System.out.println("server <- " + request);
                byte[] body = answer(host, target).getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body);
            } catch (Exception e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static Map<String, String> query(String target) {
        Map<String, String> params = new HashMap<>();
        int start = target.indexOf('?');
        for (String pair : start < 0 ? new String[0] : target.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private String answer(String host, String target) {
        if (host.startsWith("ip-api.com")) {
            return "{\"status\":\"success\",\"countryCode\":\"" + country + "\"}";
        }
        if (host.startsWith("ipinfo.io")) {
            return "{\"country\":\"" + country + "\"}";
        }
        Map<String, String> params = query(target);
        String act = params.getOrDefault("act", "");
        switch (act) {
            case "303":
                return "{\"status\":1,\"data\":" + LocalDate.now(ZoneOffset.UTC).atStartOfDay().toEpochSecond(ZoneOffset.UTC) + "}";
            case "304":
            case "305":
                String data = params.getOrDefault("data", "");
                boolean ok = wellFormed(data, act.equals("304") ? 76 : 5);
                if (ok) {
                    reports.add(act + " " + data);
                }
                return "{\"status\":" + (ok ? 1 : 0) + "}";
            case "306":
            case "307":
                String[] channels = attribution.get(params.getOrDefault("gid", ""));
                boolean known = channels != null && !params.getOrDefault("p", "").isEmpty();
                return "{\"status\":1,\"data\":[" + (known ? "\"" + channels[0] + "\",\"" + channels[1] + "\"" : "") + "]}";
            default:
                return "{\"status\":0}";
        }
    }

    /**
     * A report is [{"p":"PACKAGE","i":[VALUES]}] with a package, the given number of values, and a
     * uuid as its first value.
     */
    static boolean wellFormed(String data, int values) {
        if (!data.matches("\\[\\{\"p\":\"[^\"]+\",\"i\":\\[\"[^\"]+\".*\\]\\}\\]")) {
            return false;
        }
        String list = data.substring(data.indexOf("\"i\":[") + 5, data.length() - 3);
        int count = 1;
        boolean inString = false;
        for (int i = 0; i < list.length(); i++) {
            char c = list.charAt(i);
            if (c == '\\' && inString) {
                i++;
            } else if (c == '"') {
                inString = !inString;
            } else if (c == ',' && !inString) {
                count++;
            }
        }
        return count == values;
    }

    public static void main(String[] args) throws Exception {
        Map<String, String[]> table = new HashMap<>();
        if (args.length > 2) {
            for (String line : Files.readAllLines(Paths.get(args[2]))) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length >= 2) {
                    table.put(parts[0], new String[] {parts[1], parts.length > 2 ? parts[2] : ""});
                }
            }
        }
        new StatsServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "US", table);
        System.out.println("StatsServer on 127.0.0.1:" + args[0]);
        Thread.currentThread().join();
    }
}
