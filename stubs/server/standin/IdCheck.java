/*
 * Stand-in for the ID-check server (com.calvonix ServerManagerImpl, .../servlet/json, one form post per funcNo):
 * each post signed as the client signs it (SHA-512 of the signed fields' names and values in key order, then the
 * merchant's encrykey); ID and card numbers AES-encrypted with the key's first 16 characters. Reads an ID card as
 * the card on file for the merchant account (idCards) once its two images decode (no text can be read from a photo
 * here), checks name and number against the people on file (idPersons), compares a live photo with the person's
 * photo (faceImages under the ID number), and checks a bank card with an SMS code; results are polled by flow
 * number (2000102).
 */
package standin;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("unchecked")
final class IdCheck {

    static final String[] COMMON = {"biztyp", "biztypdesc", "placeid", "ptyacct", "ptycd", "sourcechnl"};

    final Backend backend;

    IdCheck(Backend backend) {
        this.backend = backend;
    }

    static Map<String, Object> err(String no, String info) {
        return Backend.map("error_no", no, "error_info", info);
    }

    static Map<String, Object> ok(String respinfo, Map<String, Object> result) {
        return Backend.map("error_no", "0", "error_info", "", "respinfo", respinfo, "results", List.of(result));
    }

    Object handle(StandInServer.Req q) throws Exception {
        Map<String, Object> account = backend.find("idCheckAccounts", "ptyacct", q.get("ptyacct"));
        if (account == null) return err("-1", "商户未开通");
        String key = Backend.s(account.get("encrykey")), func = Backend.s(q.get("funcNo"));
        switch (func) {
            case "2000201":
            case "2000202":
                if (!signed(q, key, COMMON, "timestamp")) return err("-2", "签名不符");
                return readCard(q);
            case "2000101":
            case "2000205":
                if (!signed(q, key, COMMON, "certseq", "timestamp")) return err("-2", "签名不符");
                return request(q, func, clear(q.get("certseq"), key));
            case "2000102":
                if (!signed(q, key, new String[] {"ptyacct", "sysseqnb", "timestamp"})) return err("-2", "签名不符");
                Map<String, Object> flow = (Map<String, Object>) backend.table("idFlows").get(q.get("sysseqnb"));
                if (flow == null || !q.get("ptyacct").equals(flow.get("ptyacct"))) return err("-6", "流水号不存在");
                Map<String, Object> out = new java.util.LinkedHashMap<>(flow);
                out.remove("ptyacct");
                return ok(Backend.s(flow.get("respinfo")), out);
            case "2000204":
                if (!signed(q, key, new String[] {"phoneno", "ptyacct", "ptycd", "sourcechnl"})) return err("-2", "签名不符");
                if (!Backend.mobile(q.get("phoneno"))) return err("-7", "手机号码不正确");
                String serial = backend.id(), code = String.format("%06d", backend.random.nextInt(1000000));
                backend.table("idSms").put(q.get("phoneno"), Backend.map("code", code, "sysseqnb", serial));
                System.out.println("stand-in ID-check SMS to " + q.get("phoneno") + ": " + code);
                return ok("验证码已发送", Backend.map("sysseqnb", serial));
            case "2000203":
                if (!signed(q, key, new String[] {"acctno", "biztyp", "biztypdesc", "certseq", "code", "phoneno", "placeid", "ptyacct",
                        "ptycd", "sourcechnl", "sysseqnb"})) return err("-2", "签名不符");
                return cardCheck(q, clear(q.get("certseq"), key), clear(q.get("acctno"), key));
            default:
                return err("-9", "不支持的功能号：" + func);
        }
    }

    /** certseq and acctno travel as Base64 of the URL-encoded AES text; the sign covers the AES text. */
    static String aesText(String sent) {
        return sent == null ? "" : URLDecoder.decode(new String(Base64.getMimeDecoder().decode(sent), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }

    static String clear(String sent, String key) {
        try {
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(aes.doFinal(Base64.getMimeDecoder().decode(aesText(sent))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    static boolean signed(StandInServer.Req q, String key, String[] fields, String... more) throws Exception {
        java.util.TreeMap<String, String> signed = new java.util.TreeMap<>();
        for (String f : fields) signed.put(f, Backend.s(q.get(f)));
        for (String f : more) signed.put(f, Backend.s(q.get(f)));
        for (String f : new String[] {"certseq", "acctno"}) if (signed.containsKey(f)) signed.put(f, aesText(q.get(f)));
        StringBuilder origin = new StringBuilder();
        for (Map.Entry<String, String> e : signed.entrySet()) origin.append(e.getKey()).append(e.getValue());
        origin.append(key);
        return Face.hex(MessageDigest.getInstance("SHA-512").digest(origin.toString().getBytes(StandardCharsets.UTF_8))).equals(q.get("sign"));
    }

    /** GB 11643 check digit of an 18-character ID number. */
    static boolean idNumber(String id) {
        if (id == null || !id.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** No reading of a card photo can be had here: front and back that decode read as the account's card on file (idCards). */
    Object readCard(StandInServer.Req q) {
        if (Face.thumb(q.get("cerfront")) == null || Face.thumb(q.get("certnegative")) == null) return err("-3", "身份证图片无法识别");
        Map<String, Object> p = backend.find("idPersons", "certseq", Backend.s(backend.table("idCards").get(q.get("ptyacct"))));
        if (p == null) return err("-4", "未能识别身份证信息");
        Map<String, Object> r = Backend.map("sysseqnb", backend.id(), "cerfront", "", "certnegative", "");
        for (String k : new String[] {"usernm", "addr", "sex", "nation", "certseq", "expirydate", "birthday", "issue"}) r.put(k, p.get(k));
        return ok("识别成功", r);
    }

    /** A check whose result is polled: name and number (2000205), and with 2000101 the live photo against the person's photo. */
    Object request(StandInServer.Req q, String func, String id) {
        if (!idNumber(id)) return err("-5", "身份证号码不正确");
        Map<String, Object> p = backend.find("idPersons", "certseq", id);
        List<Map<String, Object>> photos = (List<Map<String, Object>>) backend.table("faceImages").get(id);
        String serial = backend.id(), status = "03", respcd = "2001", respinfo;
        double sim = 0;
        if (p == null || !Backend.s(p.get("usernm")).equals(q.get("usernm"))) {
            respinfo = "姓名与身份证号码不一致";
        } else if (func.equals("2000205")) {
            status = "00";
            respcd = "0000";
            respinfo = "姓名与身份证号码一致";
        } else if (photos == null || photos.isEmpty()) {
            respinfo = "无该身份证的留存照片";
        } else {
            double[] live = Face.thumb(q.get("videopic"));
            if (live == null) return err("-3", "现场照片无法识别");
            for (Map<String, Object> ph : photos) sim = Math.max(sim, Face.similarity(live, Face.thumb((String) ph.get("content"))));
            boolean same = sim >= Face.PASS;
            status = same ? "00" : "03";
            respcd = same ? "0000" : "2002";
            respinfo = same ? "人像比对通过" : "人像比对不通过";
        }
        backend.table("idFlows").put(serial, Backend.map("ptyacct", q.get("ptyacct"), "sysseqnb", serial, "status", status, "respcd", respcd,
                "respinfo", respinfo, "mpssim", sim, "localsim", sim,
                "facePicMPS", photos == null || photos.isEmpty() || p == null ? "" : photos.get(0).get("content")));
        return ok("已受理", Backend.map("sysseqnb", serial));
    }

    /** A bank card: the SMS code sent to the number, and card, number and name of one person on file. */
    Object cardCheck(StandInServer.Req q, String id, String card) {
        Map<String, Object> sent = (Map<String, Object>) backend.table("idSms").get(q.get("phoneno"));
        if (sent == null || !sent.get("code").equals(q.get("code")) || !sent.get("sysseqnb").equals(q.get("sysseqnb")))
            return err("-8", "短信验证码不正确");
        backend.table("idSms").remove(q.get("phoneno"));
        Map<String, Object> p = backend.find("idPersons", "certseq", id);
        String why = p == null || !Backend.s(p.get("usernm")).equals(q.get("usernm")) ? "姓名与身份证号码不一致"
                : !((List<Object>) p.get("cards")).contains(card) ? "银行卡与身份信息不一致"
                : !Backend.s(p.get("phoneno")).equals(q.get("phoneno")) ? "预留手机号不一致" : null;
        String status = why == null ? "00" : "03", respcd = why == null ? "0000" : "2003", info = why == null ? "验证通过" : why;
        backend.table("idFlows").put(q.get("sysseqnb"), Backend.map("ptyacct", q.get("ptyacct"), "sysseqnb", q.get("sysseqnb"), "status", status,
                "respcd", respcd, "respinfo", info));
        return ok(info, Backend.map("sysseqnb", q.get("sysseqnb"), "status", status, "respcd", respcd, "respinfo", info));
    }
}
