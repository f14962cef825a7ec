/*
 * Stand-in for the face-check server (com.zaltevio ServiceURLs, https://face-api.example/face/v1/...): every request
 * signed as RequestWithSignatureHelper signs it (x-access-id, x-device-id, x-timestamp, x-signature = hex of
 * AES-128-CBC under the access key over id, device, time and the body's MD5); a user's database images; pair
 * verification sessions that compare the first query image with the user's database image and each later action image
 * with that query image (grey 16x16 thumbnails);
 * result and usage uploads kept.
 */
package standin;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

@SuppressWarnings("unchecked")
final class Face {

    static final String PREFIX = "face/v1/";
    /** The similarity (0-100) from which a query image counts as the user's face. */
    static final double PASS = 80;

    final Backend backend;

    Face(Backend backend) {
        this.backend = backend;
    }

    void routes(Map<String, StandInServer.Route> r) {
        r.put(PREFIX + "application/identity_verification/user/upload_database_image", signed(this::upload));
        r.put(PREFIX + "application/identity_verification/user", signed(q -> {
            List<Map<String, Object>> images = new ArrayList<>();
            for (Map<String, Object> i : images(q.get("user_id"))) images.add(Backend.map("database_image_type", i.get("database_image_type")));
            return rtn(0, "ok", "database_image_list", images);
        }));
        r.put(PREFIX + "application/identity_verification/session_start", signed(q -> {
            if (images(q.get("user_id")).isEmpty()) return rtn(-7, "用户没有底库照片");
            Map<String, Object> config = (Map<String, Object>) ((Map<String, Object>) q.json).get("verification_config");
            int n = config == null ? 1 : Math.max(1, (int) Backend.d(config.get("query_image_number")));
            String id = UUID.randomUUID().toString().replace("-", "");
            backend.table("faceSessions").put(id, Backend.map("user_id", q.get("user_id"), "n", n, "similarities", new ArrayList<>(), "ended", false));
            return rtn(0, "ok", "session_id", id);
        }));
        r.put(PREFIX + "application/identity_verification/face_verification", signed(this::verify));
        r.put(PREFIX + "application/identity_verification/session_finish", signed(q -> {
            Map<String, Object> s = (Map<String, Object>) backend.table("faceSessions").get(q.get("session_id"));
            if (s == null) return rtn(-8, "会话不存在");
            s.put("ended", true);
            return rtn(0, "ok");
        }));
        StandInServer.Route keep = signed(q -> {
            Map<String, Object> log = Backend.map("access_id", q.headers.get("x-access-id"), "time", Backend.now(), "path", q.key, "data", q.json);
            backend.list("faceLogs").add(log);
            return rtn(0, "ok");
        });
        r.put(PREFIX + "application/upload_user_status", keep);
        r.put(PREFIX + "service/user_usage_mark", keep);
    }

    static Map<String, Object> rtn(int rtn, String message, Object... more) {
        Map<String, Object> m = Backend.map("rtn", rtn, "message", message);
        m.putAll(Backend.map(more));
        return m;
    }

    /** Refuses a request whose access id, time (10 minutes) or signature does not hold. */
    StandInServer.Route signed(StandInServer.Route route) {
        return q -> {
            Map<String, Object> access = backend.find("faceAccess", "accessId", q.headers.get("x-access-id"));
            if (access == null) return rtn(-1, "未知的 access id");
            long ts = (long) Backend.d(q.headers.get("x-timestamp"));
            if (Math.abs(System.currentTimeMillis() / 1000 - ts) > 600) return rtn(-2, "请求时间不符");
            String content = q.headers.get("x-access-id") + "\n" + q.headers.get("x-device-id") + "\n" + q.headers.get("x-timestamp") + "\n"
                    + hex(MessageDigest.getInstance("MD5").digest(q.body.getBytes(StandardCharsets.UTF_8)));
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Wallet.hex((String) access.get("accessKey")), "AES"),
                    new IvParameterSpec("1234567890123456".getBytes(StandardCharsets.US_ASCII)));
            if (!hex(aes.doFinal(content.getBytes(StandardCharsets.UTF_8))).equalsIgnoreCase(String.valueOf(q.headers.get("x-signature"))))
                return rtn(-3, "签名不符");
            return route.handle(q);
        };
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    List<Map<String, Object>> images(String user) {
        return (List<Map<String, Object>>) backend.table("faceImages").computeIfAbsent(Backend.s(user), k -> new ArrayList<>());
    }

    Object upload(StandInServer.Req q) throws Exception {
        if (!String.valueOf(q.headers.get("x-access-id")).equals(q.get("access_id"))) return rtn(-4, "access_id 与请求头不符");
        if (q.get("user_id") == null) return rtn(-5, "缺少 user_id");
        if (thumb(q.get("database_image_content")) == null) return rtn(-6, "无法识别的图片");
        List<Map<String, Object>> images = images(q.get("user_id"));
        images.removeIf(i -> Backend.s(i.get("database_image_type")).equals(q.get("database_image_type")));
        images.add(Backend.map("database_image_type", q.num("database_image_type", 1), "content", q.get("database_image_content")));
        return rtn(0, "ok");
    }

    /**
     * One query image against the user's database image, or in a session a later action image against the session's
     * query image: in a session (session_id, verify_num) the session ends
     * with its last image and carries the whole result; without one (user_id) the answer is that one comparison.
     */
    Object verify(StandInServer.Req q) throws Exception {
        Map<String, Object> session = q.get("session_id") == null ? null : (Map<String, Object>) backend.table("faceSessions").get(q.get("session_id"));
        if (q.get("session_id") != null && (session == null || (boolean) session.get("ended"))) return rtn(-8, "会话不存在或已结束");
        String user = session == null ? q.get("user_id") : (String) session.get("user_id");
        List<Map<String, Object>> images = images(user);
        if (images.isEmpty()) return rtn(-7, "用户没有底库照片");
        // after its first comparison a session's client sends only the action image: compared with the session's query image
        String held = session == null || !Backend.s(q.get("query_image_content")).isEmpty() ? null : (String) session.get("query");
        double[] query = thumb(held == null ? q.get("query_image_content") : q.get("query_image_content_action"));
        if (query == null) return rtn(-6, "无法识别的图片");
        double best = 0;
        if (held != null) best = similarity(query, thumb(held));
        else for (Map<String, Object> i : images) best = Math.max(best, similarity(query, thumb((String) i.get("content"))));
        if (session != null && held == null) session.put("query", q.get("query_image_content"));
        Map<String, Object> m = rtn(0, "ok", "pair_verify_similarity", best, "pair_verify_result", best >= PASS ? 0 : 1,
                "session_result_flag", false, "logid", session == null ? UUID.randomUUID().toString() : q.get("session_id"));
        if (session != null) {
            List<Object> sims = (List<Object>) session.get("similarities");
            sims.add(best);
            if (sims.size() >= (int) session.get("n")) {
                double sum = 0, worst = 100;
                for (Object o : sims) {
                    sum += (double) o;
                    worst = Math.min(worst, (double) o);
                }
                session.put("ended", true);
                m.put("session_result_flag", true);
                m.put("session_pair_verify_similarity", Math.round(100 * sum / sims.size()) / 100.0);
                m.put("session_pair_verify_result", worst >= PASS ? 0 : 1);
            }
        }
        return m;
    }

    /** A Base64 image as 16x16 grey levels, or null when it is no image. */
    static double[] thumb(String base64) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
            if (img == null) return null;
            BufferedImage small = new BufferedImage(16, 16, BufferedImage.TYPE_BYTE_GRAY);
            Graphics2D g = small.createGraphics();
            g.drawImage(img, 0, 0, 16, 16, null);
            g.dispose();
            double[] out = new double[256];
            for (int i = 0; i < 256; i++) out[i] = small.getRaster().getSample(i % 16, i / 16, 0);
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    /** 100 for the same grey levels, falling with their mean difference. */
    static double similarity(double[] a, double[] b) {
        double diff = 0;
        for (int i = 0; i < a.length; i++) diff += Math.abs(a[i] - b[i]);
        return Math.round(10000 * (1 - diff / a.length / 255)) / 100.0;
    }
}
