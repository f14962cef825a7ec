/*
 * Stand-in for the servers the program calls: the jobs app's backends (Retrofit ApiService, the Volley tasks),
 * the wallet's gateway, the face-check and the ID-check servers. One in-memory store seeded from
 * stubs/server/data.json, answered over HTTP (80, 33803) and HTTPS (443, 9090) on a loopback address (127.0.0.N);
 * the wallet gateway's host on 127.0.1.N, where reply header names keep their case (see RAW_HOSTS), and where port 8100
 * takes the wallet's file uploads (WalletUpload).
 *
 * How runs reach it: the JVM's -Djdk.net.hosts.file names a hosts file that this server writes at start
 * (stubs/server/hosts, every host the code names, with the address it bound), and -Djavax.net.ssl.trustStore
 * (with -Djavax.net.ssl.trustStorePassword=standin) names the key store it makes at start (keytool: its own key and
 * certificate for those hosts, the certificate also as a trusted entry). A second run beside
 * this one binds the next loopback address (127.0.0.2, ...) and writes its own hosts file.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    /** One handler per endpoint path (see {@link Req#key}); handlers run one at a time, holding the store's lock. */
    public interface Route {
        Object handle(Req r) throws Exception;
    }

    /**
     * A request as the handlers see it: query, form and top-level JSON fields in one map; its headers (names in
     * lower case); the headers a handler adds to the reply.
     */
    public static final class Req {
        public String method, host, path, key, body = "";
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final Map<String, String> reply = new LinkedHashMap<>();
        public Object json;
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        public String get(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.isEmpty()) return v;
            }
            return null;
        }

        public int num(String name, int dflt) {
            try {
                return get(name) == null ? dflt : (int) Double.parseDouble(get(name));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final String PASS = "standin";
    static final int[] HTTP_PORTS = {80, 33803}, HTTPS_PORTS = {443, 9090};

    private static Map<String, Object> db;
    static final Map<String, Route> routes = new LinkedHashMap<>();
    private static String address, rawAddress;
    /** Hosts answered on their own address by {@link #serveRaw}: the wallet gateway, whose client reads X-APSessionID. */
    static final List<String> RAW_HOSTS = List.of("qianbao.evvinia.com");

    /**
     * Starts the server once in this JVM (later calls return the same store). Load it through the system class
     * loader (tests: see the test helper) so that every test sandbox shares this one instance.
     */
    public static synchronized Map<String, Object> start() throws Exception {
        if (db != null) return db;
        File dir = new File(System.getProperty("standin.dir", "stubs/server"));
        Map<String, Object> seed = GSON.fromJson(Files.readString(new File(dir, "data.json").toPath()),
                new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        File keys = new File(System.getProperty("javax.net.ssl.trustStore", "target/standin/standin.p12"));
        if (keys.lastModified() < new File(dir, "hosts").lastModified()) makeKeyStore(keys, hosts(dir));
        SSLContext ssl = SSLContext.getInstance("TLS");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        ssl.init(kmf.getKeyManagers(), null, null);

        new Backend(seed).routes(routes);
        db = seed;
        for (int i = 1; i < 40 && address == null; i++) {
            List<HttpServer> bound = new ArrayList<>();
            List<ServerSocket> raw = new ArrayList<>();
            ServerSocket upload = null;
            try {
                InetAddress ip = InetAddress.getByAddress(new byte[] {127, 0, 0, (byte) i});
                InetAddress rawIp = InetAddress.getByAddress(new byte[] {127, 0, 1, (byte) i});
                for (int port : HTTP_PORTS) bound.add(HttpServer.create(new InetSocketAddress(ip, port), 64));
                for (int port : HTTPS_PORTS) {
                    HttpsServer s = HttpsServer.create(new InetSocketAddress(ip, port), 64);
                    s.setHttpsConfigurator(new HttpsConfigurator(ssl));
                    bound.add(s);
                }
                for (int port : HTTP_PORTS) raw.add(new ServerSocket(port, 64, rawIp));
                for (int port : HTTPS_PORTS) raw.add(ssl.getServerSocketFactory().createServerSocket(port, 64, rawIp));
                upload = new ServerSocket(WalletUpload.PORT, 64, rawIp);
                address = ip.getHostAddress();
                rawAddress = rawIp.getHostAddress();
            } catch (BindException inUse) {
                for (HttpServer s : bound) s.stop(0);
                for (ServerSocket s : raw) s.close();
                continue;
            }
            WalletUpload.serve(upload);
            for (HttpServer s : bound) {
                s.createContext("/", StandInServer::serve);
                s.setExecutor(Executors.newCachedThreadPool(StandInServer::daemon));
                s.start();
            }
            for (ServerSocket s : raw) {
                daemon(() -> {
                    while (true) {
                        try {
                            Socket c = s.accept();
                            daemon(() -> serveRaw(c)).start();
                        } catch (Exception e) {
                            return;
                        }
                    }
                }).start();
            }
        }
        if (address == null) {
            db = null;
            throw new BindException("no free loopback address for the stand-in server");
        }
        Ftp.start(address, keys.getAbsoluteFile().getParentFile());
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        if (hostsFile != null) {
            StringBuilder sb = new StringBuilder("127.0.0.1 localhost\n");
            File name = new File("/etc/hostname");
            if (name.exists()) sb.append("127.0.0.1 ").append(Files.readString(name.toPath()).trim()).append('\n');
            for (String h : hosts(dir))
                if (!h.equals("localhost")) sb.append(RAW_HOSTS.contains(h) ? rawAddress : address).append(' ').append(h).append('\n');
            new File(hostsFile).getAbsoluteFile().getParentFile().mkdirs();
            Files.writeString(new File(hostsFile).toPath(), sb);
        }
        System.out.println("stand-in server on " + address + " and " + rawAddress + " (hosts file " + hostsFile + ")");
        return db;
    }

    /** The wallet gateway's RSA public key (X.509, Base64), for the client's SecureEngine.setServerPublicKey. */
    public static String walletPublicKey() {
        return Wallet.publicKey();
    }

    static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "standin");
        t.setDaemon(true);
        return t;
    }

    /** The host names of stubs/server/hosts (lines "127.0.0.1 name"). */
    static List<String> hosts(File dir) throws Exception {
        List<String> names = new ArrayList<>();
        for (String line : Files.readAllLines(new File(dir, "hosts").toPath())) {
            String[] f = line.replaceAll("#.*", "").trim().split("\\s+");
            for (int i = 1; i < f.length; i++) names.add(f[i]);
        }
        return names;
    }

    /** Its own key pair and certificate for every host it answers, made with the JDK's keytool. */
    static void makeKeyStore(File keys, List<String> hosts) throws Exception {
        keys.getAbsoluteFile().getParentFile().mkdirs();
        StringBuilder san = new StringBuilder("SAN=");
        for (String h : hosts) san.append(san.length() > 4 ? ",dns:" : "dns:").append(h);
        File tmp = new File(keys.getPath() + ".tmp");
        tmp.delete();
        File cert = new File(keys.getPath() + ".cer");
        keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stand-in server", "-ext", san.toString(), "-storetype", "PKCS12", "-keystore", tmp.getPath(),
                "-storepass", PASS, "-keypass", PASS);
        // the same file is the clients' trust store (-Djavax.net.ssl.trustStore): its certificate as a trusted entry
        keytool("-exportcert", "-alias", "standin", "-keystore", tmp.getPath(), "-storepass", PASS, "-file", cert.getPath());
        keytool("-importcert", "-noprompt", "-alias", "trusted", "-file", cert.getPath(), "-keystore", tmp.getPath(), "-storepass", PASS);
        cert.delete();
        if (!tmp.renameTo(keys)) throw new IllegalStateException("cannot write " + keys);
    }

    static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/keytool"));
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("keytool: " + out);
    }

    private static void serve(HttpExchange ex) {
        try {
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet())
                if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            Req r = read(ex.getRequestMethod(), ex.getRequestURI(), headers, ex.getRequestBody().readAllBytes());
            Object[] a = answer(r);
            byte[] out = (byte[]) a[2];
            ex.getResponseHeaders().set("Content-Type", (String) a[1]);
            for (Map.Entry<String, String> h : r.reply.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
            ex.sendResponseHeaders((int) a[0], out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    /**
     * One exchange on a plain socket, for the hosts whose client reads reply headers by their exact name
     * ({@link #RAW_HOSTS}): the JDK server writes every header name in its own case.
     */
    static void serveRaw(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] line = line(in).split(" ");
            Map<String, String> headers = new LinkedHashMap<>();
            for (String h = line(in); !h.isEmpty(); h = line(in))
                headers.put(h.substring(0, h.indexOf(':')).trim().toLowerCase(), h.substring(h.indexOf(':') + 1).trim());
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            Req r = read(line[0], URI.create(line[1]), headers, body);
            Object[] a = answer(r);
            byte[] out = (byte[]) a[2];
            StringBuilder head = new StringBuilder("HTTP/1.1 " + a[0] + (200 == (int) a[0] ? " OK" : " Error") + "\r\n");
            r.reply.put("Content-Type", (String) a[1]);
            r.reply.put("Content-Length", String.valueOf(out.length));
            r.reply.put("Connection", "close");
            for (Map.Entry<String, String> h : r.reply.entrySet()) head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
            OutputStream os = s.getOutputStream();
            os.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            os.write(out);
            os.flush();
        } catch (Exception e) {
            // the client has gone
        }
    }

    static String line(InputStream in) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) if (c != '\r') sb.append((char) c);
        return sb.toString();
    }

    /** The route's answer to a request: status, content type and bytes (errors as a failure envelope). */
    static Object[] answer(Req r) {
        try {
            Route route = routes.containsKey(r.key) ? routes.get(r.key) : routes.get(r.key.replaceAll("/.*", "") + "/*");
            if (route == null) route = routes.get("*" + r.key.replaceAll("^.*?(\\.\\w+)?$", "$1")); // a file type's route: "*.png"
            Object answer;
            int status = 200;
            if (route == null) {
                status = 404;
                answer = Backend.fail("404", "no such service: " + r.path);
            } else {
                synchronized (db) {
                    answer = route.handle(r);
                }
                if (answer == null) { // a path under the route's prefix that it does not serve
                    status = 404;
                    answer = Backend.fail("404", "no such service: " + r.path);
                }
            }
            if (status == 404 && r.key.endsWith(".html")) { // a page it does not have: a 404 page
                r.reply.put("Content-Type", "text/html; charset=utf-8");
                answer = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>404</title></head><body><h1>404</h1><p>页面不存在</p></body></html>";
            }
            if (answer instanceof byte[]) return new Object[] {status, "application/octet-stream", answer};
            if (answer instanceof String) return new Object[] {status, "text/plain; charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8)};
            return new Object[] {status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8)};
        } catch (Throwable e) {
            e.printStackTrace();
            return new Object[] {500, "application/json; charset=utf-8", GSON.toJson(Backend.fail("500", String.valueOf(e))).getBytes(StandardCharsets.UTF_8)};
        }
    }

    /** Parses the query, then a form, JSON or multipart body; the route key is the path without "/api/" prefixes. */
    static Req read(String method, URI uri, Map<String, String> headers, byte[] raw) throws Exception {
        Req r = new Req();
        r.method = method;
        r.headers.putAll(headers);
        r.host = String.valueOf(headers.get("host")).replaceAll(":\\d+$", "");
        r.path = uri.getPath();
        String key = r.path.replaceAll("/+", "/").replaceAll("^/", "");
        while (key.startsWith("api/")) key = key.substring(4);
        r.key = key.replaceAll("/$", "");
        form(uri.getRawQuery(), r.params);
        String type = String.valueOf(headers.get("content-type"));
        if (type.startsWith("multipart/")) {
            multipart(raw, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
            return r;
        }
        r.body = new String(raw, StandardCharsets.UTF_8).trim();
        if (r.body.startsWith("{") || r.body.startsWith("[")) {
            r.json = GSON.fromJson(r.body, Object.class);
            if (r.json instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) r.json).entrySet()) {
                    Object v = e.getValue();
                    if (v == null) continue;
                    r.params.put(String.valueOf(e.getKey()), v instanceof String ? (String) v : v instanceof Number ? String.valueOf(v) : GSON.toJson(v));
                }
            }
        } else if (!r.body.isEmpty()) {
            form(r.body, r.params);
        }
        return r;
    }

    static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts into the parameters, file parts into {@link Req#files} by file name. */
    static void multipart(byte[] raw, String boundary, Req r) {
        String s = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : s.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4).replaceAll("\r\n$", "");
            String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                String file = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                r.files.put(file.isEmpty() ? name : file, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                r.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Runs the server on its own: java -cp test-classes:gson.jar standin.StandInServer */
    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }
}
