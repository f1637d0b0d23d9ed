// Stand-in for the app's backend server, which can't be had: a small JDK HTTP server on 127.0.0.1
// serving the 16 form-POST endpoints of CommonServiceApi from the seed data in backend-seed.json,
// plus the images, the APK and the web pages that data names. State lives in memory.
package host;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {

    private static final String PROP = "host.backend.url";
    private static String base;
    private static JSONObject seed;
    private static List<JSONObject> articles;                          // newest (highest id) first
    private static final Map<String, JSONObject> byUri = new HashMap<>();
    private static final Map<String, JSONObject> tokens = new HashMap<>();   // token -> user
    private static final Map<String, JSONObject> byWx = new HashMap<>();     // WeChat code -> user
    private static final Set<String> exchanged = new HashSet<>();            // WeChat codes already exchanged
    private static final Map<String, Set<Integer>> seen = new HashMap<>();   // uuid -> notices shown
    private static final Map<String, byte[]> files = new HashMap<>();        // GET path -> bytes
    private static final Map<String, Function<Map<String, String>, Object>> api = new HashMap<>();
    private static int userSeq, uploadSeq;

    interface UserCall {
        Object apply(JSONObject user, Map<String, String> form);
    }

    public static synchronized String start() {
        if (base != null) return base;
        if (System.getProperty(PROP) != null) return base = System.getProperty(PROP);   // started by another class loader
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), UTF_8));
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            base = "http://127.0.0.1:" + server.getAddress().getPort();
            load();
            routes();
            server.createContext("/", BackendServer::handle);
            server.setExecutor(Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            // the dispatcher thread inherits daemon status from the thread that starts it
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(PROP, base);
        return base;
    }

    private static void load() {
        for (Object o : seed.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            byWx.put(u.getString("wx"), u);
            tokens.put(u.getString("token"), u);
        }
        userSeq = byWx.size();
        articles = seed.getJSONArray("articles").stream().map(o -> (JSONObject) o)
                .sorted(Comparator.comparingInt((JSONObject a) -> a.getIntValue("id")).reversed()).collect(Collectors.toList());
        articles.forEach(a -> byUri.put(a.getString("uri"), a));
        collectFiles(seed);
    }

    // every "/img/..." and "/apk/..." the data names gets generated content
    private static void collectFiles(Object o) {
        if (o instanceof JSONObject) ((JSONObject) o).values().forEach(BackendServer::collectFiles);
        else if (o instanceof JSONArray) ((JSONArray) o).forEach(BackendServer::collectFiles);
        else if (o instanceof String && ((String) o).startsWith("/img/")) files.put((String) o, png((String) o));
        else if (o instanceof String && ((String) o).startsWith("/apk/")) files.put((String) o, apk());
    }

    private static void routes() {
        api.put("/api/new-boot-notices", f -> {
            boolean login = tokens.containsKey(f.get("token"));
            Set<Integer> shown = f.get("uuid") == null ? new HashSet<>() : seen.computeIfAbsent(f.get("uuid"), k -> new HashSet<>());
            JSONArray all = seed.getJSONArray("notices"), list = new JSONArray();
            for (int i = 0; i < all.size(); i++) {
                JSONObject n = all.getJSONObject(i);
                if (shown.contains(i) || (n.getBooleanValue("login") && !login)) continue;
                shown.add(i);
                list.add(new JSONObject().fluentPut("title", n.getString("title")).fluentPut("content", n.getString("content"))
                        .fluentPut("imgLink", abs(n.getString("imgLink"))).fluentPut("actionType", n.getIntValue("actionType"))
                        .fluentPut("link", abs(n.getString("link"))));
            }
            return ok(list);
        });
        api.put("/api/fetch-config", f -> {
            JSONObject c = (JSONObject) seed.getJSONObject("config").clone();
            c.put("article.upload.local.url", abs(c.getString("article.upload.local.url")));
            return ok(c);
        });
        api.put("/api/check-upgrade", f -> {
            int v = num(f, "v");
            JSONObject ver = seed.getJSONObject("version");
            if (v >= ver.getIntValue("v")) return res(1, "已是最新版本", null);
            return ok(new JSONObject().fluentPut("v", ver.getIntValue("v")).fluentPut("vString", ver.getString("vString"))
                    .fluentPut("desc", ver.getString("desc")).fluentPut("url", abs(ver.getString("url")))
                    .fluentPut("optional", v < ver.getIntValue("minV") ? 0 : ver.getIntValue("optional")));
        });
        api.put("/api/fetch-user-video-channels-v2", f -> ok(new JSONObject().fluentPut("display", seed.getJSONArray("channels"))));
        api.put("/api/fetch-loc-info", f -> {
            JSONObject u = tokens.get(f.get("token"));
            JSONObject cur = findLoc(u != null ? u.getString("loc") : seed.getString("defaultLoc"));
            return ok(new JSONObject().fluentPut("current", new JSONObject().fluentPut("name", cur.getString("name")).fluentPut("uri", cur.getString("uri")))
                    .fluentPut("all", seed.getJSONArray("locations")));
        });
        user("/api/update-loc-info", (u, f) -> {
            JSONObject loc = findLoc(f.get("uri"));
            if (loc == null) return res(2, "地区不存在", null);
            u.put("loc", loc.getString("uri"));
            return ok(loc.getString("name"));
        });
        api.put("/api/fetch-articles", f -> {
            String curi = String.valueOf(f.get("curi"));
            JSONObject u = tokens.get(f.get("token"));
            List<JSONObject> list;
            if (curi.equals("favor") || curi.equals("users")) {
                if (u == null) return res(100, "请先登录", null);
                list = curi.equals("favor")
                        ? u.getJSONArray("favor").stream().map(byUri::get).filter(a -> a != null).collect(Collectors.toList())
                        : filter(a -> u.getString("id").equals(a.getString("owner")));
            } else if (curi.equals("local")) {
                String loc = u != null ? u.getString("loc") : seed.getString("defaultLoc");
                list = filter(a -> "local".equals(a.getString("channel")) && a.getString("loc") != null
                        && (a.getString("loc").equals(loc) || a.getString("loc").startsWith(loc + "-")));
            } else if (seed.getJSONArray("channels").stream().anyMatch(c -> curi.equals(((JSONObject) c).getString("uri")))) {
                list = filter(a -> curi.equals(a.getString("channel")));
            } else {
                return res(2, "频道不存在", null);
            }
            return ok(slice(list, num(f, "id") == null ? 0 : num(f, "id"), num(f, "type") == null ? 0 : num(f, "type")));
        });
        user("/api/article-favor", (u, f) -> {
            String uri = f.get("uri");
            Integer action = num(f, "action");
            JSONArray favor = u.getJSONArray("favor");
            if (!byUri.containsKey(uri)) return res(2, "文章不存在", null);
            if (action == null || action < 0 || action > 2) return res(112, "参数错误", null);
            if (action == 1 && !favor.contains(uri)) favor.add(0, uri);
            if (action == 2) favor.remove(uri);
            return ok(favor.contains(uri) ? "1" : "0");
        });
        api.put("/api/search-articles", f -> {
            String kw = f.getOrDefault("kw", "").trim().toLowerCase();
            if (kw.isEmpty()) return res(2, "请输入关键字", null);
            Integer from = num(f, "from");
            List<JSONObject> hits = filter(a -> a.getString("title").toLowerCase().contains(kw));
            // from is the number of hits the app already shows (0 for a new search)
            int start = from == null || from < 0 ? 0 : from, end = Math.min(hits.size(), start + seed.getIntValue("pageSize"));
            return ok(new JSONObject().fluentPut("articles", start >= end ? new JSONArray()
                    : hits.subList(start, end).stream().map(BackendServer::item).collect(Collectors.toList())));
        });
        api.put("/api/fetch-article-share-info", f -> {
            JSONObject a = byUri.get(f.get("uri"));
            if (a == null) return res(2, "文章不存在", null);
            String link = abs("/article/" + a.getString("uri") + ".html");
            List<String> images = a.getJSONArray("images").toJavaList(String.class);
            return ok(new JSONObject().fluentPut("androidShareType", a.getString("shareType") != null ? a.getString("shareType") : seed.getString("shareType"))
                    .fluentPut("title", a.getString("title")).fluentPut("link", link).fluentPut("sysUrl", a.getString("title") + " " + link)
                    .fluentPut("abs", "点击阅读全文：" + a.getString("title"))
                    .fluentPut("thumb", abs(images.isEmpty() ? seed.getString("logo") : images.get(0))));
        });
        api.put("/api/qxz-share-client-info-v3", f -> {
            JSONObject c = (JSONObject) seed.getJSONObject("shareClient").clone();
            c.put("downloadUrl", abs(c.getString("downloadUrl")));
            return ok(new JSONObject().fluentPut("wx", c));
        });
        api.put("/api/user-login-by-wechat", f -> {
            String code = f.get("code");
            if (!exchanged.add(code)) return res(2, "微信授权码已使用，请重新授权", null);   // a code is exchanged once
            JSONObject u = byWx.get(code);
            if (u == null) {   // a WeChat account not seen before becomes a new user
                userSeq++;
                u = new JSONObject().fluentPut("id", "u" + userSeq).fluentPut("wx", code).fluentPut("nick", "微信用户" + userSeq)
                        .fluentPut("portrait", seed.getString("logo")).fluentPut("loc", seed.getString("defaultLoc"))
                        .fluentPut("invite", f.getOrDefault("inviteCode", "")).fluentPut("favor", new JSONArray());
                byWx.put(code, u);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, u);
            return ok(token);
        });
        user("/api/get-user-info", (u, f) -> ok(new JSONObject().fluentPut("nick", u.getString("nick")).fluentPut("portrait", abs(u.getString("portrait")))));
        user("/api/set-nick", (u, f) -> {
            String nick = f.getOrDefault("nick", "").trim();
            if (nick.isEmpty()) return res(2, "昵称不能为空", null);
            u.put("nick", nick);
            return ok(nick);
        });
        user("/api/upload-portrait", (u, f) -> {
            String path = "/img/up/" + u.getString("id") + "-" + (++uploadSeq);
            files.put(path, Base64.getDecoder().decode(f.get("portrait")));
            u.put("portrait", path);
            return ok(abs(path));
        });
        user("/api/user-logout-v2", (u, f) -> {
            tokens.remove(f.get("token"));
            return ok("");
        });
    }

    // answers code 100 when the token is missing or unknown
    private static void user(String path, UserCall call) {
        api.put(path, f -> {
            JSONObject u = tokens.get(f.get("token"));
            return u == null ? res(100, "请先登录", null) : call.apply(u, f);
        });
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        int status = 200;
        byte[] out;
        try {
            Function<Map<String, String>, Object> call = api.get(path);
            if (call != null) {
                out = JSON.toJSONString(call.apply(form(new String(ex.getRequestBody().readAllBytes(), UTF_8)))).getBytes(UTF_8);
            } else if (files.containsKey(path)) {
                out = files.get(path);
                type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
            } else {
                String html = page(ex, path);
                type = "text/html; charset=utf-8";
                if (html == null) {
                    status = 404;
                    html = "<html><body>404</body></html>";
                }
                out = html.getBytes(UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            out = JSON.toJSONString(res(500, "服务器错误: " + e, null)).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private static String page(HttpExchange ex, String path) {
        String title = seed.getJSONObject("pages").getString(path), body = "";
        if (path.startsWith("/article/") && path.endsWith(".html")) {
            JSONObject a = byUri.get(path.substring(9, path.length() - 5));
            if (a == null) return null;
            title = a.getString("title");
            StringBuilder b = new StringBuilder();
            for (Object img : a.getJSONArray("images")) b.append("<img src=\"").append(img).append("\" width=\"96\">");
            body = b + "<p>" + esc(title) + "</p>";
        }
        if (title == null) return null;
        if (path.endsWith("after-login.jsp")) {   // the login page: keeps the token as a cookie and tells the app
            String token = form(ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery()).get("token");
            if (!tokens.containsKey(token)) {
                body = "<p>请先登录</p>";
            } else {
                ex.getResponseHeaders().add("Set-Cookie", "token=" + token + "; Path=/");
                body = "<script>if (window.nativeApp) nativeApp.onSaveCokieSuccess();</script>";
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static JSONArray slice(List<JSONObject> list, int id, int type) {
        int n = seed.getIntValue("pageSize"), at = -1, from, to;
        for (int i = 0; i < list.size(); i++) if (list.get(i).getIntValue("id") == id) at = i;
        if (type == 1) {            // more: the page after article id
            from = at < 0 ? list.size() : at + 1;
            to = from + n;
        } else {                    // first page, or a refresh: the newest page, none when article id is the newest
            from = 0;
            to = at == 0 ? 0 : n;
        }
        JSONArray out = new JSONArray();
        for (int i = from; i < Math.min(to, list.size()); i++) out.add(item(list.get(i)));
        return out;
    }

    private static JSONObject item(JSONObject a) {
        return new JSONObject().fluentPut("id", a.getIntValue("id")).fluentPut("title", a.getString("title")).fluentPut("uri", a.getString("uri"))
                .fluentPut("link", abs("/article/" + a.getString("uri") + ".html"))
                .fluentPut("images", a.getJSONArray("images").stream().map(i -> abs((String) i)).collect(Collectors.toList()));
    }

    private static List<JSONObject> filter(Predicate<JSONObject> p) {
        return articles.stream().filter(p).collect(Collectors.toList());
    }

    private static JSONObject findLoc(String uri) {
        for (Object p : seed.getJSONArray("locations")) {
            JSONObject prov = (JSONObject) p;
            if (prov.getString("uri").equals(uri)) return prov;
            JSONArray subs = prov.getJSONArray("subs");
            if (subs != null) for (Object c : subs) if (((JSONObject) c).getString("uri").equals(uri)) return (JSONObject) c;
        }
        return null;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String kv : body.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static Integer num(Map<String, String> f, String key) {
        try {
            return Integer.valueOf(f.get(key).trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JSONObject res(int code, String msg, Object data) {
        JSONObject r = new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg);
        return data == null ? r : r.fluentPut("data", data);
    }

    private static JSONObject ok(Object data) {
        return res(0, "ok", data);
    }

    private static String abs(String s) {
        return s != null && s.startsWith("/") ? base + s : s;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // a plain 64x64 picture whose colour comes from its name
    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", b);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return b.toByteArray();
    }

    // a tiny zip standing for the newest package named by the version data
    private static byte[] apk() {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            z.write(("versionCode=" + seed.getJSONObject("version").getIntValue("v")).getBytes(UTF_8));
            z.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return b.toByteArray();
    }
}
