/*
 * Stand-in for the wallet gateway's payment services, answered through Wallet's envelope: pay rules
 * and limits, merchant, partner, top-up and transfer orders, pay apply and pay (the pay password checked against
 * the user's digest), the bills (months with their categories, a month's orders, an order's detail with its
 * refund), the invite records; the partners' trusted login (ExternalAppService.ssoLogin, a plain query of the
 * wallet's HttpClient), a partner's signed login (the gateway route's "sign") and the pages it opens (the education
 * partner's mobileWeb/...), the function codes a partner page opens (walletFunctions), the plain pages under
 * ets/html/tlwallet/ (files in stubs/server/tlwallet/, and a partner order's page) and the risk test page
 * (riskExam/<user>/<mobile>). A refund comes from the merchant's own system, not from the wallet: POST
 * ets/merchant/refund with DDBH and SHBH.
 * State: a user's balance in yuan ("balance" on the walletUsers entry), bound cards in walletCards, shops in
 * walletShops (a partner's signing key in QMMY), orders in walletBills (each the view of one member: YHBH), invites in
 * walletInvites. A payment within the user's password-free amount, sent without the pay password, is confirmed by an
 * SMS code (ZQFS 1); a fixed-term product may be paid from the LCB account (LCBJE).
 * Amounts on the wire are in fen.
 */
package standin;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
final class WalletPay {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    /** Bill categories (SXDM): name and colour. */
    static final Object[][] CATEGORIES = {{1, "消费", "#ff6d5a"}, {2, "充值", "#3d96ff"}, {3, "转账", "#46c37b"},
        {4, "退款", "#9c6ade"}, {9, "理财", "#ffb400"}};

    final Wallet wallet;
    final Backend backend;

    WalletPay(Wallet wallet) {
        this.wallet = wallet;
        this.backend = wallet.backend;
        wallet.services.put("1006_0004_05", this::tradeRule);
        wallet.services.put("1006_0005_01", this::risk);
        wallet.services.put("1006_0001_20", this::shop);
        wallet.services.put("1006_0004_02", this::createOrder);
        wallet.services.put("1006_0004_07", this::externalOrder);
        wallet.services.put("1006_0005_03", this::payApply);
        wallet.services.put("1006_0005_04", this::pay);
        wallet.services.put("1006_0001_31", this::payee);
        wallet.services.put("1006_0004_12", this::months);
        wallet.services.put("B1006_0004_06", this::orders);
        wallet.services.put("1006_0004_04", this::detail);
        wallet.services.put("R1008_1006_04", this::invitees);
        wallet.services.put("1006_0001_24", this::inviteBonus);
        wallet.services.put("1006_0001_29", this::inviteBonusDetail);
        wallet.services.put("ExternalAppService.ssoLogin", this::ssoLogin);
        wallet.services.put("1006_0004_44", this::function);
        wallet.services.put("gatewayAccess.sign", this::sign);
        wallet.services.put("1006_0004_32", this::partnerOrders);
        for (Map<String, Object> o : backend.list("walletBills")) {
            if (o.containsKey("daysAgo")) o.put("SCSJ", LocalDateTime.now().minusDays((long) Backend.d(o.remove("daysAgo"))).format(TIME));
        }
        File pages = new File(System.getProperty("standin.dir", "stubs/server"), "tlwallet");
        try {
            for (File f : Files.walk(pages.toPath()).map(java.nio.file.Path::toFile).filter(File::isFile).toArray(File[]::new)) {
                String path = "ets/html/tlwallet/" + pages.toPath().relativize(f.toPath()).toString().replace('\\', '/');
                StandInServer.routes.put(path, r -> {
                    if (!f.getName().endsWith(".html")) return Files.readAllBytes(f.toPath());
                    r.reply.put("Content-Type", "text/html; charset=utf-8");
                    return Files.readString(f.toPath());
                });
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        StandInServer.routes.put("ets/merchant/refund", this::refund);
        StandInServer.routes.put("ets/*", r -> r.key.startsWith("ets/html/tlwallet/order/") ? orderPage(r) : riskExamPage(r));
        for (String page : new String[] {"Home/index", "Student/Index", "Transaction/transactionlist"}) {
            StandInServer.routes.put("mobileWeb/" + page, this::partnerPage);
            StandInServer.routes.put("mobileWeb/Party/" + page, this::partnerPage);
        }
    }

    /** A plain request of the wallet's HttpClient (service, method and its fields in the query), answered unencrypted. */
    static Object plain(Wallet wallet, StandInServer.Req r) {
        String code = r.params.get("service") + "." + r.params.get("method");
        Wallet.Service s = wallet.services.get(code);
        try {
            if (s == null) throw new Wallet.Refused("9999", "不支持的交易：" + code);
            return List.of(Backend.map("responseCode", "0", "errorMsg", "", "BODY", s.handle(null, new LinkedHashMap<>(r.params))));
        } catch (Wallet.Refused e) {
            return Wallet.plain(e.code, e.getMessage());
        }
    }

    // ---------------------------------------------------------------- state helpers

    static String str(Map<String, Object> body, String name) {
        return Wallet.str(body, name);
    }

    /** The session's user, who must be the YHBH the request names. */
    Map<String, Object> payer(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        return wallet.user(session, Backend.map("userId", body.get("YHBH")));
    }

    static long balance(Map<String, Object> u) {
        return Math.round(Backend.d(u.getOrDefault("balance", "0.00")) * 100);
    }

    static void balance(Map<String, Object> u, long fen) {
        u.put("balance", String.format("%d.%02d", fen / 100, fen % 100));
    }

    static long fen(Object o) {
        return Math.round(Backend.d(o));
    }

    static String shown(String time) {
        return LocalDateTime.parse(time, TIME).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The wallet user a transfer names by the member number the client reads as a long (the digits of YHBH). */
    Map<String, Object> member(String number) {
        for (Map<String, Object> u : backend.list("walletUsers")) {
            if (!number.isEmpty() && number.equals(Backend.s(u.get("YHBH")).replaceAll("\\D", ""))) return u;
        }
        return null;
    }

    Map<String, Object> bill(Map<String, Object> u, String orderNo) throws Wallet.Refused {
        for (Map<String, Object> o : backend.list("walletBills")) {
            if (orderNo.equals(o.get("DDBH")) && u.get("YHBH").equals(o.get("YHBH"))) return o;
        }
        throw new Wallet.Refused("5104", "订单不存在");
    }

    List<Map<String, Object>> cards(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> card : backend.where("walletCards", c -> u.get("YHBH").equals(c.get("YHBH")))) {
            Map<String, Object> c = new LinkedHashMap<>(card);
            String type = Backend.s(card.get("KALX")).isEmpty() ? "01" : Backend.s(card.get("KALX"));
            c.putIfAbsent("ZH", card.get("YHKH"));
            c.putIfAbsent("KLX", type);
            c.putIfAbsent("KYZT", "1");
            c.putIfAbsent("cardType", "02".equals(type) ? 2 : 1);
            c.putIfAbsent("SJH", card.get("SJHM"));
            out.add(c);
        }
        return out;
    }

    /** The user's limits (verified users, with an ID number, have the higher ones) and what is left of them today. */
    Map<String, Object> limits(Map<String, Object> u) {
        boolean verified = !Backend.s(u.get("ZJHM")).isEmpty();
        long perPay = verified ? 500000 : 100000, perDay = verified ? 2000000 : 100000, times = verified ? 20 : 5;
        String today = LocalDate.now().format(DAY);
        long spent = 0, count = 0;
        for (Map<String, Object> o : backend.list("walletBills")) {
            if (u.get("YHBH").equals(o.get("YHBH")) && u.get("YHBH").equals(o.get("DFHY")) && !"A".equals(o.get("DDZT"))
                    && Backend.s(o.get("SCSJ")).startsWith(today)) {
                spent += fen(o.get("DDJE"));
                count++;
            }
        }
        return Backend.map("DBXE", perPay, "DRXE", perDay, "DRXC", times, "DYXE", perDay * 10,
                "KYJE", Math.max(0, perDay - spent), "KYCS", Math.max(0, times - count));
    }

    static int category(Map<String, Object> o) {
        if ("10".equals(o.get("DDLX"))) return 4;
        String kind = Backend.s(o.get("YWLX"));
        return "10".equals(kind) ? 2 : "30".equals(kind) ? 3 : "08".equals(kind) ? 9 : 1;
    }

    // ---------------------------------------------------------------- pay

    /** The accounts that can pay (ZHXX): the balance (not for a top-up or a withdrawal) and the bound cards. */
    Map<String, Object> tradeRule(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = payer(session, body);
        if (!str(body, "TLDD").isEmpty() && !"A".equals(bill(u, str(body, "TLDD")).get("DDZT"))) throw new Wallet.Refused("5105", "订单已支付或已关闭");
        Map<String, Object> accounts = Backend.map("BANKCARD", cards(u));
        String kind = str(body, "YWLX");
        if (!"10".equals(kind) && !"50".equals(kind)) {
            Map<String, Object> limits = limits(u);
            accounts.put("CASH", Backend.map("ZH", u.get("SJHM"), "KYYE", balance(u), "DJJE", 0, "SYED", limits.get("KYJE"),
                    "DRXE", limits.get("DRXE"), "Id", 1));
        }
        return Backend.map("ZHXX", accounts);
    }

    Map<String, Object> risk(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        return limits(payer(session, body));
    }

    /** A shop and its store (QR pay): the name shown. */
    Map<String, Object> shop(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        wallet.user(session, new LinkedHashMap<>());
        Map<String, Object> shop = backend.find("walletShops", "SHBH", str(body, "SHBH"));
        if (shop == null) throw new Wallet.Refused("5102", "商户不存在");
        Object store = ((Map<String, Object>) shop.get("MDBH")).get(str(body, "MDBH"));
        if (store == null) throw new Wallet.Refused("5103", "门店不存在");
        return Backend.map("SHBH", shop.get("SHBH"), "SHMC", shop.get("SHMC") + "（" + store + "）", "LGLJ", "");
    }

    Map<String, Object> newOrder(Map<String, Object> u, String type, String kind, String sub, long amount) {
        Map<String, Object> o = Backend.map("DDBH", "D" + LocalDateTime.now().format(TIME) + backend.id(), "YHBH", u.get("YHBH"), "DDLX", type,
                "YWLX", kind, "YWZL", sub, "DDJE", amount, "DDZT", "A", "DFHY", "10".equals(kind) ? "" : u.get("YHBH"),
                "SCSJ", LocalDateTime.now().format(TIME), "FKXX", new ArrayList<>());
        backend.list("walletBills").add(o);
        return o;
    }

    /** An order to pay: a shop's (SHBH, store SDBH), a top-up (YWLX 10), a transfer (YWLX 30, DFHY the payee's number). */
    Map<String, Object> createOrder(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = payer(session, body);
        long amount = fen(body.get("DDJE"));
        if (amount <= 0) throw new Wallet.Refused("5101", "订单金额须大于0");
        String kind = str(body, "YWLX");
        Map<String, Object> shop = backend.find("walletShops", "SHBH", str(body, "SHBH"));
        Map<String, Object> payee = null;
        if ("05".equals(kind) && (shop == null || !((Map<String, Object>) shop.get("MDBH")).containsKey(str(body, "SDBH"))))
            throw new Wallet.Refused("5102", "商户或门店不存在");
        if ("30".equals(kind)) {
            payee = member(str(body, "DFHY"));
            if (payee == null) throw new Wallet.Refused("5201", "收款账户不存在");
            if (payee == u) throw new Wallet.Refused("5202", "不能转账给自己");
        }
        if ("08".equals(kind) && !"0810".equals(str(body, "YWZL")) && wallet.product(str(body, "CPBH")) == null) throw new Wallet.Refused("6001", "理财产品不存在"); // 0810: a redemption (WalletXlb)
        Map<String, Object> o = newOrder(u, str(body, "DDLX"), kind, str(body, "YWZL"), amount);
        o.put("JYBZ", str(body, "JYBZ"));
        if ("08".equals(kind) && wallet.product(str(body, "CPBH")) != null) o.putAll(Backend.map("CPBH", str(body, "CPBH"), "DDMC", "买入-" + wallet.product(str(body, "CPBH")).get("CPMC")));
        if (shop != null) {
            o.put("SHBH", shop.get("SHBH"));
            o.put("SHMC", shop.get("SHMC"));
            o.put("DDMC", shop.get("SHMC"));
        } else if (payee != null) {
            o.put("SKYH", payee.get("YHBH"));
            o.put("SHMC", payee.get("MC"));
            o.put("DDMC", "转账-" + payee.get("MC"));
        } else if (!o.containsKey("DDMC")) {
            o.put("DDMC", "10".equals(kind) ? "充值" : "09".equals(kind) ? "服务预约" : "消费");
        }
        return Backend.map("DDBH", o.get("DDBH"));
    }

    /** A partner's order from its page (the bridge's awPay): REQ is the hex of its GBK JSON, {param: {orderNo, orderMoney, subBusinessType}}. */
    Map<String, Object> externalOrder(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = payer(session, body);
        Map<String, Object> shop = backend.find("walletShops", "SHBH", str(body, "SYSID"));
        if (shop == null) throw new Wallet.Refused("5102", "合作商户不存在");
        Map<String, Object> param;
        try {
            param = (Map<String, Object>) ((Map<String, Object>) StandInServer.GSON.fromJson(
                    new String(Wallet.hex(str(body, "REQ")), Charset.forName("GBK")), Map.class)).get("param");
        } catch (RuntimeException e) {
            param = null;
        }
        if (param == null) throw new Wallet.Refused("5110", "订单数据无法解析");
        String sub = str(param, "subBusinessType");
        long amount = fen(param.get("orderMoney"));
        if (amount <= 0 || sub.length() < 4) throw new Wallet.Refused("5101", "订单金额或业务类型不正确");
        Map<String, Object> o = newOrder(u, "2", sub.substring(0, 2), sub, amount);
        o.putAll(Backend.map("SHBH", shop.get("SHBH"), "SHMC", shop.get("SHMC"), "DDMC", shop.get("SHMC"), "merchantOrderNo", str(param, "orderNo"),
                "SYSID", shop.get("SHBH"), "V", str(body, "V")));
        return Backend.map("TLDD", o.get("DDBH"), "DDBH", o.get("DDBH"));
    }

    /**
     * Pay apply: the order's pay lines (ZFXXLB: YEJE from the balance, YHJE from a bound card YHKH, LCBJE from the LCB
     * account for a fixed-term product) must cover it. Within the user's password-free amount the pay is confirmed by
     * an SMS code sent to the mobile (ZQFS 1), else by the pay password (3).
     */
    Map<String, Object> payApply(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = payer(session, body);
        Map<String, Object> o = bill(u, str(body, "TLDD"));
        if (!"A".equals(o.get("DDZT"))) throw new Wallet.Refused("5105", "订单已支付或已关闭");
        Map<String, Object> lines = body.get("ZFXXLB") instanceof Map ? (Map<String, Object>) body.get("ZFXXLB") : new LinkedHashMap<>();
        for (String key : lines.keySet()) {
            if (!List.of("YEJE", "YHJE", "YHKH", "TLXY", "LCBJE").contains(key)) throw new Wallet.Refused("5106", "不支持的支付方式");
        }
        long cash = fen(lines.get("YEJE")), card = fen(lines.get("YHJE")), lcb = fen(lines.get("LCBJE"));
        if (cash + card + lcb != fen(o.get("DDJE"))) throw new Wallet.Refused("5106", "支付金额与订单金额不符");
        if (lcb > 0 && !"08".equals(o.get("YWLX"))) throw new Wallet.Refused("5106", "理财宝只能用于购买理财产品");
        if (lcb > 0 && wallet.account(u, lcbProduct()) == null) throw new Wallet.Refused("6006", "尚未开通理财宝，请先开通");
        if (lcb > 0 && lcb > wallet.holding(u, lcbProduct())) throw new Wallet.Refused("6009", "理财宝可用余额不足");
        if (cash > 0 && "10".equals(o.get("YWLX"))) throw new Wallet.Refused("5106", "充值不能使用钱包余额");
        if (cash > balance(u)) throw new Wallet.Refused("5107", "钱包余额不足");
        if (card > 0 && cards(u).stream().noneMatch(c -> str(lines, "YHKH").equals(Backend.s(c.get("YHKH"))))) throw new Wallet.Refused("5108", "银行卡不可用");
        if (!"10".equals(o.get("YWLX")) && cash + card > fen(limits(u).get("KYJE"))) throw new Wallet.Refused("240002", "超出今日支付限额");
        o.putIfAbsent("ZFDD", "Z" + backend.id()); // an order applied again (the SMS code sent again) keeps its pay serial
        o.put("ZFXX", lines);
        boolean sms = "1".equals(u.get("SFMM")) && fen(o.get("DDJE")) <= fen(u.get("MMED")) && lcb == 0;
        o.put("ZQFS", sms ? "1" : "3");
        if (sms) {
            String code = String.format("%06d", backend.random.nextInt(1000000));
            backend.table("walletSms").put(Backend.s(u.get("SJHM")), Backend.map("code", code, "FSLS", o.get("ZFDD"), "DXZL", "pay"));
            System.out.println("stand-in wallet SMS to " + u.get("SJHM") + ": " + code);
        }
        return Backend.map("ZFDD", o.get("ZFDD"), "ZQFS", o.get("ZQFS"), "SJHM", u.get("SJHM"));
    }

    /**
     * Pay: the SMS code (DXYZ, for ZQFS 1) or the password checked, the balance lowered (a top-up raises it, a transfer
     * raises the payee's; LCB money buys the fixed-term product), the order paid; a partner's order answers with its
     * result for the partner page (SYSID, TIME, V, RPS the hex of the GBK JSON result, SIGN).
     */
    Map<String, Object> pay(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = payer(session, body);
        Map<String, Object> o = bill(u, str(body, "TLDD"));
        if (!"A".equals(o.get("DDZT")) || !str(body, "ZFDD").equals(o.get("ZFDD"))) throw new Wallet.Refused("5109", "支付申请不存在或已过期");
        if ("1".equals(o.get("ZQFS"))) {
            if (wallet.smsSent(Backend.s(o.get("ZFDD")), str(body, "DXYZ")) == null) throw new Wallet.Refused("50001", "短信验证码不正确");
        } else {
            wallet.verify(session, u, str(body, "ZFMM"));
        }
        Map<String, Object> lines = (Map<String, Object>) o.get("ZFXX");
        long cash = fen(lines.get("YEJE")), card = fen(lines.get("YHJE")), lcb = fen(lines.get("LCBJE")), amount = fen(o.get("DDJE"));
        if (cash > balance(u)) throw new Wallet.Refused("5107", "钱包余额不足");
        List<Map<String, Object>> paid = new ArrayList<>();
        String channel = "";
        if (cash > 0) {
            balance(u, balance(u) - cash);
            paid.add(Backend.map("ZFMC", "钱包余额", "ZFJE", cash));
            channel = "钱包余额";
        }
        if (card > 0) {
            Map<String, Object> c = cards(u).stream().filter(x -> str(lines, "YHKH").equals(Backend.s(x.get("YHKH")))).findFirst().get();
            paid.add(Backend.map("ZFMC", "银行卡", "YHMC", c.get("YHMC"), "ZFKH", c.get("YHKH"), "KALX", c.get("KLX"), "ZFJE", card));
            String no = Backend.s(c.get("YHKH"));
            channel += (channel.isEmpty() ? "" : "+") + c.get("YHMC") + "(" + no.substring(Math.max(0, no.length() - 4)) + ")";
        }
        if (lcb > 0) {
            Map<String, Object> product = wallet.product(Backend.s(o.get("CPBH")));
            if (lcb > wallet.holding(u, lcbProduct())) throw new Wallet.Refused("6009", "理财宝可用余额不足");
            wallet.order(u, lcbProduct(), "WH", lcb, "4", null, body).put("CPMS", "购买" + product.get("CPMC"));
            wallet.order(u, product, "CH", lcb, "1", null, body).put("TLDD", o.get("DDBH"));
            if (wallet.account(u, product) == null) // the purchase opens the buyer's account in the product, as my finance lists it
                backend.list("walletAccounts").add(Backend.map("YHBH", u.get("YHBH"), "CPDM", product.get("CPDM"), "LCZH", "Z" + backend.id(), "KHRQ", Wallet.stamp()));
            if (product.containsKey("SYED")) product.put("SYED", fen(product.get("SYED")) - lcb);
            paid.add(Backend.map("ZFMC", "理财宝", "ZFJE", lcb));
            channel += (channel.isEmpty() ? "" : "+") + "理财宝";
        }
        String now = LocalDateTime.now().format(TIME);
        o.putAll(Backend.map("DDZT", "S", "ZFSJ", now, "FKXX", paid));
        o.remove("ZFDD");
        if ("10".equals(o.get("YWLX"))) balance(u, balance(u) + amount);
        Map<String, Object> payee = backend.find("walletUsers", "YHBH", Backend.s(o.get("SKYH")));
        if (payee != null) {
            balance(payee, balance(payee) + amount);
            Map<String, Object> in = new LinkedHashMap<>(o);
            in.putAll(Backend.map("YHBH", payee.get("YHBH"), "DFMC", u.get("MC"), "SHMC", u.get("MC"), "DDMC", "转账-" + u.get("MC"),
                    "FKXX", List.of(Backend.map("ZFMC", "转入钱包余额", "ZFJE", amount))));
            backend.list("walletBills").add(in);
        }
        Map<String, Object> answer = Backend.map("DDBH", o.get("DDBH"), "DDJE", amount, "ZFSJ", now, "payChannel", channel, "userFee", 0,
                "LJJE", 0, "LJBZ", "0", "message", "支付成功");
        if (o.containsKey("SYSID")) {
            String rps = StandInServer.GSON.toJson(Backend.map("orderNo", o.get("merchantOrderNo"), "tradeNo", o.get("DDBH"),
                    "orderMoney", amount, "payStatus", "1", "payTime", now));
            String hex = hex(rps.getBytes(Charset.forName("GBK")));
            answer.putAll(Backend.map("SYSID", o.get("SYSID"), "TIME", now, "V", o.get("V"), "RPS", hex,
                    "SIGN", md5(o.get("SYSID") + now + o.get("V") + rps + partnerKey(Backend.s(o.get("SYSID"))))));
        }
        return answer;
    }

    /**
     * A member's (YHBH: the UUID) orders paid through a partner's checkout (awPay) of one kind (DDLX, the DDLX of the
     * partner's shop), newest first, a page (YEMA, MYBS) at a time: DDMC, DDJE, DDZT (shown as text), JYSJ, and TZDZ
     * the order's page ({@link #orderPage}).
     */
    Map<String, Object> partnerOrders(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = wallet.user(session, new LinkedHashMap<>());
        if (!u.get("UUID").equals(str(body, "YHBH"))) throw new Wallet.Refused("5380", "用户与当前登录不符，请重新登录");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> o : settled(u, "")) {
            Map<String, Object> shop = backend.find("walletShops", "SHBH", Backend.s(o.get("SYSID")));
            if (shop == null || !str(body, "DDLX").equals(Backend.s(shop.get("DDLX")))) continue;
            rows.add(0, Backend.map("DDBH", o.get("DDBH"), "DDMC", o.get("DDMC"), "DDJE", fen(o.get("DDJE")), "DDZT", "R".equals(o.get("DDZT")) ? "已退款" : "已支付",
                    "JYSJ", shown(Backend.s(o.get("ZFSJ")).isEmpty() ? Backend.s(o.get("SCSJ")) : Backend.s(o.get("ZFSJ"))),
                    "TZDZ", "https://purse.example/ets/html/tlwallet/order/" + o.get("DDBH") + ".html"));
        }
        return Backend.map("DDLB", WalletXlb.page(rows, body, "YEMA", "MYBS"), "total", (long) rows.size());
    }

    Map<String, Object> lcbProduct() {
        return wallet.product("LCB");
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) sb.append(String.format("%02X", x));
        return sb.toString();
    }

    /** The key a partner checks our signatures with (QMMY of its shop). */
    String partnerKey(String sysid) {
        Map<String, Object> shop = backend.find("walletShops", "SHBH", sysid);
        return shop == null ? "" : Backend.s(shop.get("QMMY"));
    }

    /** The payee of a transfer by mobile (SJHM) or member id (HYID): verified (SFSM), name, member number. */
    Map<String, Object> payee(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        wallet.user(session, new LinkedHashMap<>());
        Map<String, Object> p = str(body, "HYID").isEmpty() ? wallet.walletUser(str(body, "SJHM")) : backend.find("walletUsers", "UUID", str(body, "HYID"));
        if (p == null) throw new Wallet.Refused("5201", "该手机号尚未开通钱包");
        return Backend.map("SFSM", Backend.s(p.get("ZJHM")).isEmpty() ? "0" : "1", "MC", p.get("MC"), "SHJ", p.get("SJHM"),
                "YHBH", Long.parseLong(Backend.s(p.get("YHBH")).replaceAll("\\D", "")));
    }

    /** The merchant's refund of a paid order (from the merchant's system): what was paid goes back where it came from. */
    Object refund(StandInServer.Req r) {
        Map<String, Object> o = null;
        for (Map<String, Object> x : backend.list("walletBills")) {
            if (Backend.s(x.get("DDBH")).equals(r.get("DDBH")) && x.get("YHBH").equals(x.get("DFHY"))) o = x;
        }
        if (o == null || !Backend.s(o.get("SHBH")).equals(r.get("SHBH"))) return Backend.fail("5104", "订单不存在");
        if (!"S".equals(o.get("DDZT"))) return Backend.fail("5105", "订单未支付或已退款");
        Map<String, Object> u = backend.find("walletUsers", "YHBH", Backend.s(o.get("YHBH")));
        String now = LocalDateTime.now().format(TIME);
        List<Map<String, Object>> back = new ArrayList<>(), shownBack = new ArrayList<>();
        for (Map<String, Object> line : (List<Map<String, Object>>) o.get("FKXX")) {
            long amount = fen(line.get("ZFJE"));
            if ("钱包余额".equals(line.get("ZFMC"))) balance(u, balance(u) + amount);
            Map<String, Object> l = new LinkedHashMap<>(line);
            l.putAll(Backend.map("TKJE", amount, "TKZT", "5"));
            back.add(l);
            shownBack.add(Backend.map("name", line.get("YHMC") == null ? line.get("ZFMC") : line.get("YHMC"), "tradeMoney", amount,
                    "refundStatus", 5, "updateDate", shown(now)));
        }
        o.put("DDZT", "R");
        Map<String, Object> refund = newOrder(u, "10", Backend.s(o.get("YWLX")), Backend.s(o.get("YWZL")), fen(o.get("DDJE")));
        refund.putAll(Backend.map("DDZT", "S", "DFHY", o.get("SHBH"), "SHBH", o.get("SHBH"), "SHMC", o.get("SHMC"), "DDMC", "退款-" + o.get("DDMC"),
                "YDDH", o.get("DDBH"), "FKXX", back, "payInfoRefund", shownBack));
        return Backend.map("code", "0000", "TKDH", refund.get("DDBH"), "TKJE", refund.get("DDJE"));
    }

    // ---------------------------------------------------------------- bills

    /** The user's paid and refunded orders, of one category (SXDM) when asked. */
    List<Map<String, Object>> settled(Map<String, Object> u, String filter) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : backend.list("walletBills")) {
            if (u.get("YHBH").equals(o.get("YHBH")) && !"A".equals(o.get("DDZT"))
                    && (filter.isEmpty() || filter.equals(String.valueOf(category(o))))) out.add(o);
        }
        return out;
    }

    /** One month's income or pay: its total and the pie's slices (categories, each with its counterparts' bars). */
    Map<String, Object> month(List<Map<String, Object>> bills, String month, boolean income) {
        Map<Integer, Map<String, Long>> bars = new LinkedHashMap<>();
        long total = 0;
        for (Map<String, Object> o : bills) {
            if (!Backend.s(o.get("SCSJ")).startsWith(month) || income == o.get("YHBH").equals(o.get("DFHY"))) continue;
            long amount = fen(o.get("DDJE"));
            total += amount;
            String who = Backend.s(o.get("SHMC")).isEmpty() ? Backend.s(o.get("DDMC")) : Backend.s(o.get("SHMC"));
            bars.computeIfAbsent(category(o), k -> new LinkedHashMap<>()).merge(who, amount, Long::sum);
        }
        List<Object> slices = new ArrayList<>();
        for (Object[] c : CATEGORIES) {
            Map<String, Long> bar = bars.get((Integer) c[0]);
            if (bar == null) continue;
            List<Object> rows = new ArrayList<>();
            bar.forEach((name, amount) -> rows.add(Backend.map("MC", name, "JE", amount)));
            slices.add(Backend.map("MC", c[1], "YS", c[2], "SXDM", c[0], "JE", bar.values().stream().mapToLong(Long::longValue).sum(), "MXLB", rows));
        }
        return Backend.map("TIME", month, income ? "ZSR" : "ZZC", total, "FLLB", slices);
    }

    /** The months from JZRQ back to QSRQ, newest first: income (SRLB) and pay (ZCLB) side by side; the categories (SXLB). */
    Map<String, Object> months(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = payer(session, body);
        LocalDate from, to;
        try {
            from = LocalDate.parse(str(body, "QSRQ"), DAY);
            to = LocalDate.parse(str(body, "JZRQ"), DAY);
        } catch (RuntimeException e) {
            throw new Wallet.Refused("5111", "查询日期格式不正确");
        }
        List<Map<String, Object>> bills = settled(u, str(body, "SXDM"));
        List<Object> income = new ArrayList<>(), pay = new ArrayList<>(), filters = new ArrayList<>();
        for (YearMonth m = YearMonth.from(to); !m.isBefore(YearMonth.from(from)); m = m.minusMonths(1)) {
            // an earlier half-year ends on the first day of the month the later one starts with
            if (m.atDay(1).equals(to) && to.isBefore(LocalDate.now())) continue;
            String key = m.atDay(1).format(DAY).substring(0, 6);
            income.add(month(bills, key, true));
            pay.add(month(bills, key, false));
        }
        for (Object[] c : CATEGORIES) filters.add(Backend.map("SXDM", c[0], "SXMC", c[1], "SXSZ", c[2]));
        return Backend.map("SRLB", income, "ZCLB", pay, "SXLB", filters);
    }

    /** A page of the orders between QSRQ and JZRQ (days), newest first; BODY.parameters of the product gateway. */
    Map<String, Object> orders(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> q = body.get("parameters") instanceof Map ? (Map<String, Object>) body.get("parameters") : body;
        Map<String, Object> u = payer(session, q);
        String from = str(q, "QSRQ"), to = str(q, "JZRQ");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : backend.list("walletBills")) {
            String day = Backend.s(o.get("SCSJ")).substring(0, 8);
            if (u.get("YHBH").equals(o.get("YHBH")) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0
                    && (str(q, "SXDM").isEmpty() || str(q, "SXDM").equals(String.valueOf(category(o))))) rows.add(o);
        }
        rows.sort(Comparator.comparing((Map<String, Object> o) -> Backend.s(o.get("SCSJ"))).reversed());
        int size = Math.max(1, (int) Backend.d(q.getOrDefault("MYBS", 20))), page = Math.max(1, (int) Backend.d(q.getOrDefault("YEMA", 1)));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))) {
            Map<String, Object> row = Backend.map("DDBH", o.get("DDBH"), "DDMC", o.get("DDMC"), "DDJE", o.get("DDJE"), "DFHY", o.get("DFHY"),
                    "DFMC", o.get("SHMC"), "DDZT", o.get("DDZT"), "DDLX", o.get("DDLX"), "YWLX", o.get("YWLX"), "YWZL", o.get("YWZL"),
                    "JYBZ", o.get("JYBZ"), "SCRQ", shown(Backend.s(o.get("SCSJ"))));
            row.put("SEZH", CATEGORIES[List.of(1, 2, 3, 4, 9).indexOf(category(o))][2]);
            out.add(row);
        }
        return Backend.map("returnValue", Backend.map("DDLB", out, "ZBS", rows.size()));
    }

    /** An order's detail; a refund order also carries its refund lines (payInfoRefund) and the order (orderDetail). */
    Map<String, Object> detail(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> o = bill(payer(session, body), str(body, "DDBH"));
        Map<String, Object> out = new LinkedHashMap<>(o);
        out.remove("ZFXX");
        out.remove("ZFDD");
        out.put("SCSJ", shown(Backend.s(o.get("SCSJ"))));
        out.put("DFMC", o.get("SHMC"));
        // the detail shows the amount with the sign it has for this member: money out is negative
        if (o.get("YHBH").equals(o.get("DFHY"))) out.put("DDJE", -fen(o.get("DDJE")));
        out.putIfAbsent("payInfoRefund", new ArrayList<>());
        out.put("orderDetail", new LinkedHashMap<>(out));
        return out;
    }

    // ---------------------------------------------------------------- invites

    List<Map<String, Object>> invites(Map<String, Object> u) {
        return backend.where("walletInvites", i -> u.get("YHBH").equals(i.get("YHBH")));
    }

    static <T> List<T> page(List<T> rows, int page, int size) {
        page = Math.max(1, page);
        size = Math.max(1, size);
        return new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
    }

    static String md5(String s) throws Wallet.Refused {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new Wallet.Refused("9999", e.toString());
        }
    }

    static long bonus(Map<String, Object> invite) {
        long sum = 0;
        for (Map<String, Object> j : (List<Map<String, Object>>) invite.getOrDefault("JLLB", List.of())) sum += fen(j.get("JLJF"));
        return sum;
    }

    /** The friends the user invited (memberAccess route: userId, pageIndex, pageSize). */
    Map<String, Object> invitees(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = wallet.user(session, body);
        List<Map<String, Object>> all = invites(u);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> i : page(all, (int) Backend.d(body.get("pageIndex")), (int) Backend.d(body.get("pageSize")))) {
            Map<String, Object> friend = wallet.walletUser(Backend.s(i.get("SJHM")));
            rows.add(Backend.map("referTime", i.get("YQSJ"), "mobileNo", i.get("SJHM"), "userId", friend == null ? "" : friend.get("YHBH"),
                    "state", friend == null ? 0 : 1));
        }
        return Backend.map("totalCount", String.valueOf(all.size()), "List", rows);
    }

    /** The bonus each invited friend earned the user, with the total (LJJL). */
    Map<String, Object> inviteBonus(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = payer(session, body);
        List<Map<String, Object>> earned = new ArrayList<>();
        for (Map<String, Object> i : invites(u)) if (bonus(i) > 0) earned.add(i);
        int page = (int) Backend.d(body.get("YEMA")), size = (int) Backend.d(body.get("MYTS"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> i : page(earned, page, size)) {
            List<Map<String, Object>> got = (List<Map<String, Object>>) i.get("JLLB");
            rows.add(Backend.map("SJHM", i.get("SJHM"), "JLJF", String.valueOf(bonus(i)), "JLSJ", got.get(got.size() - 1).get("JLSJ"),
                    "SJHM_MD5", md5(Backend.s(i.get("SJHM")))));
        }
        return Backend.map("LJJL", String.valueOf(earned.stream().mapToLong(WalletPay::bonus).sum()), "YQLB", rows,
                "FYJS", Math.max(1, page) * Math.max(1, size) >= earned.size() ? "1" : "0");
    }

    /** One friend's bonus records, the friend named by the MD5 of the mobile (SJHM_MD5). */
    Map<String, Object> inviteBonusDetail(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = payer(session, body);
        for (Map<String, Object> i : invites(u)) {
            String mobile = Backend.s(i.get("SJHM"));
            if (!md5(mobile).equals(str(body, "SJHM_MD5"))) continue;
            List<Map<String, Object>> got = (List<Map<String, Object>>) i.getOrDefault("JLLB", List.of());
            int page = (int) Backend.d(body.get("YEMA")), size = (int) Backend.d(body.get("MYTS"));
            return Backend.map("SJHM", mobile.substring(0, 3) + "****" + mobile.substring(7), "LJJL", String.valueOf(bonus(i)),
                    "JLLB", page(got, page, size), "SFJS", Math.max(1, page) * Math.max(1, size) >= got.size() ? "1" : "0");
        }
        throw new Wallet.Refused("5301", "没有该好友的奖励记录");
    }

    // ---------------------------------------------------------------- partners

    /** A partner's trusted login (plain request: memberId, memCode) for a member whose wallet session is live: the page to load. */
    Map<String, Object> ssoLogin(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        String member = str(body, "memberId");
        boolean live = !member.isEmpty() && backend.table("walletSessions").values().stream().anyMatch(s -> member.equals(((Map<String, Object>) s).get("user")));
        if (!live) throw new Wallet.Refused("10006", "会话已失效，请重新登录");
        if (!List.of("1001", "1003").contains(str(body, "memCode"))) throw new Wallet.Refused("5302", "未开通的合作场景");
        return Backend.map("memUrl", "https://purse.example/ets/html/tlwallet/mem/index.html?memCode=" + str(body, "memCode"));
    }

    /** A function code a partner page opens (GNBH): the page it maps to (BJRLX 1, BJRTZ), from walletFunctions. */
    Map<String, Object> function(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        payer(session, body);
        Map<String, Object> f = backend.find("walletFunctions", "GNBH", str(body, "GNBH"));
        if (f == null) throw new Wallet.Refused("5303", "该功能暂未开放");
        return new LinkedHashMap<>(f);
    }

    /**
     * A partner's signed login (sysid, timestamp, v, req: {param: the member}): req is the member's JSON, URL-encoded,
     * sent as hex; mac the MD5 of sysid, timestamp, v, that text and the partner's key.
     */
    Map<String, Object> sign(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = wallet.user(session, new LinkedHashMap<>());
        String sysid = str(body, "sysid").isEmpty() ? str(body, "orgNo") : str(body, "sysid"); // the web screen names the partner orgNo
        if (backend.find("walletShops", "SHBH", sysid) == null) throw new Wallet.Refused("5102", "合作商户不存在");
        Object req = body.get("req") instanceof String ? StandInServer.GSON.fromJson((String) body.get("req"), Map.class) : body.get("req");
        Map<String, Object> param = req instanceof Map && ((Map<String, Object>) req).get("param") instanceof Map
                ? (Map<String, Object>) ((Map<String, Object>) req).get("param") : new LinkedHashMap<>();
        if (!u.get("YHBH").equals(param.get("uuid"))) throw new Wallet.Refused("5380", "用户与当前登录不符，请重新登录");
        String text = java.net.URLEncoder.encode(StandInServer.GSON.toJson(Backend.map("uuid", u.get("YHBH"), "mobileNo", u.get("SJHM"),
                "name", u.get("MC"), "timeStamp", param.get("timeStamp"))), StandardCharsets.UTF_8);
        String mac = md5(sysid + str(body, "timestamp") + str(body, "v") + text + partnerKey(sysid));
        return Backend.map("mac", mac, "req", hex(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** The education partner's pages (fees home, my fee info, my payments) for a member its signed login names. */
    Object partnerPage(StandInServer.Req r) throws Wallet.Refused {
        r.reply.put("Content-Type", "text/html; charset=utf-8");
        String sysid = Backend.s(r.get("sysid")), req = Backend.s(r.get("req"));
        Map<String, Object> shop = backend.find("walletShops", "SHBH", sysid);
        String expected = md5(sysid + Backend.s(r.get("timestamp")) + Backend.s(r.get("v")) + java.net.URLEncoder.encode(req, StandardCharsets.UTF_8)
                + partnerKey(sysid));
        if (shop == null || !expected.equals(r.get("sign"))) return page("登录失败", "<p>签名校验失败，请从钱包重新进入</p>");
        Map<String, Object> member = StandInServer.GSON.fromJson(req, Map.class);
        Map<String, Object> u = backend.find("walletUsers", "YHBH", Backend.s(member.get("uuid")));
        if (u == null) return page("登录失败", "<p>用户不存在</p>");
        String who = "<p>" + u.get("MC") + "（" + Backend.s(u.get("SJHM")).replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + "）</p>";
        if (r.key.endsWith("Home/index")) return page(shop.get("SHMC") + " 缴费首页", who + "<p>欢迎使用" + shop.get("SHMC") + "在线缴费</p>");
        if (r.key.endsWith("Student/Index")) return page("我的缴费信息", who + "<p>会员号 " + u.get("YHBH") + "</p>");
        StringBuilder rows = new StringBuilder();
        for (Map<String, Object> o : backend.list("walletBills"))
            if (u.get("YHBH").equals(o.get("YHBH")) && sysid.equals(o.get("SHBH")) && "S".equals(o.get("DDZT")))
                rows.append("<li>").append(shown(Backend.s(o.get("SCSJ")))).append(" ").append(Backend.money(fen(o.get("DDJE")) / 100.0)).append("元</li>");
        return page("我的交易记录", who + (rows.length() == 0 ? "<p>暂无缴费记录</p>" : "<ul>" + rows + "</ul>"));
    }

    /**
     * A partner order's page (ets/html/tlwallet/order/<DDBH>.html), opened from the partner's order list with the wallet's
     * signed login (sysid, timestamp, v, req: the member's JSON, URL-encoded as signed, sign): the order of that
     * partner and member, what was paid, when and how, and its state.
     */
    Object orderPage(StandInServer.Req r) throws Wallet.Refused {
        r.reply.put("Content-Type", "text/html; charset=utf-8");
        String sysid = Backend.s(r.get("sysid")), req = Backend.s(r.get("req")), no = r.key.replaceAll(".*/|\\.html$", "");
        String text = req.startsWith("{") ? java.net.URLEncoder.encode(req, StandardCharsets.UTF_8) : req;
        String expected = md5(sysid + Backend.s(r.get("timestamp")) + Backend.s(r.get("v")) + text + partnerKey(sysid));
        if (backend.find("walletShops", "SHBH", sysid) == null || !expected.equals(r.get("sign")))
            return tlwalletPage("订单详情", "<p>签名校验失败，请从钱包重新进入</p>");
        Map<String, Object> member = StandInServer.GSON.fromJson(java.net.URLDecoder.decode(text, StandardCharsets.UTF_8), Map.class), o = null;
        for (Map<String, Object> x : backend.list("walletBills"))
            if (no.equals(x.get("DDBH")) && sysid.equals(x.get("SYSID")) && Backend.s(member.get("uuid")).equals(x.get("YHBH")) && !"A".equals(x.get("DDZT"))) o = x;
        if (o == null) return tlwalletPage("订单详情", "<p>订单不存在</p>");
        StringBuilder paid = new StringBuilder();
        for (Map<String, Object> line : (List<Map<String, Object>>) o.get("FKXX"))
            paid.append(paid.length() == 0 ? "" : "、").append(line.get("ZFMC")).append(" ").append(Backend.money(fen(line.get("ZFJE")) / 100.0)).append("元");
        String when = Backend.s(o.get("ZFSJ")).isEmpty() ? Backend.s(o.get("SCSJ")) : Backend.s(o.get("ZFSJ"));
        return tlwalletPage("订单详情", "<h2>" + o.get("SHMC") + "</h2>\n<p>订单号：" + Backend.s(o.get("merchantOrderNo")) + "</p>\n<p>订单金额："
                + Backend.money(fen(o.get("DDJE")) / 100.0) + "元</p>\n<p>订单状态：" + ("R".equals(o.get("DDZT")) ? "已退款" : "已支付") + "</p>\n<p>支付时间："
                + shown(when) + "</p>\n<p>支付方式：" + paid + "</p>\n<p>钱包交易号：" + o.get("DDBH") + "</p>");
    }

    /** A page in the form of the wallet's pages under stubs/server/tlwallet/. */
    static String tlwalletPage(String title, String body) {
        return "<!DOCTYPE html>\n<html lang=\"zh-CN\">\n<head>\n<meta charset=\"utf-8\">\n"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n<title>" + title + "</title>\n"
                + "<style>body { font-family: sans-serif; font-size: 16px; color: #333; margin: 16px; line-height: 1.6; } h2 { font-size: 17px; margin: 18px 0 4px; }</style>\n"
                + "</head>\n<body>\n<h1>" + title + "</h1>\n" + body + "\n</body>\n</html>\n";
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + body + "</body></html>";
    }

    static final String[][] EXAM = {
        {"您的年龄", "60岁以上", "50-60岁", "40-50岁", "30-40岁", "30岁以下"},
        {"您的投资经验", "没有", "1年以内", "1-3年", "3-5年", "5年以上"},
        {"您能承受的最大亏损", "不能亏损", "5%以内", "5%-10%", "10%-20%", "20%以上"},
        {"您的投资目的", "保本", "稳定收益", "稳健增值", "较高收益", "高收益"}};

    /**
     * The risk test page at ets/html/tlwallet/riskExam/<user>/<mobile>: its questions (GET), and the answers (POST q0..q3,
     * each 1 to 5) recorded as the user's level (LCFGLX, the answers' mean rounded), valid a year (PCYXQZ); three tests a year.
     */
    Object riskExamPage(StandInServer.Req r) {
        String[] path = r.key.split("/");
        if (path.length != 6 || !r.key.startsWith("ets/html/tlwallet/riskExam/")) return null;
        r.reply.put("Content-Type", "text/html; charset=utf-8");
        Map<String, Object> u = backend.find("walletUsers", "YHBH", path[4]);
        if (u == null || !path[5].equals(u.get("SJHM"))) return page("风险测评", "<p>用户信息不符，请从钱包重新进入</p>");
        if ("POST".equals(r.method)) {
            long sum = 0;
            for (int i = 0; i < EXAM.length; i++) {
                long a = (long) Backend.d(r.get("q" + i));
                if (a < 1 || a > 5) return page("风险测评", "<p>请回答全部题目</p>");
                sum += a;
            }
            if (Wallet.examsLeft(u) <= 0) return page("风险测评", "<p>本年度测评次数已用完</p>");
            long level = Math.max(1, Math.min(5, Math.round(sum / (double) EXAM.length)));
            u.put("LCFGLX", String.valueOf(level));
            u.put("PCYXQZ", LocalDate.now().plusYears(1).format(DAY));
            u.put("SYPCCS", Wallet.examsLeft(u) - 1);
            return page("风险测评", "<p>测评完成：您的风险承受能力等级为 " + level + " 级，有效期至 " + u.get("PCYXQZ") + "</p><p>请返回继续购买</p>");
        }
        StringBuilder form = new StringBuilder("<form method=\"post\">");
        for (int i = 0; i < EXAM.length; i++) {
            form.append("<p>").append(i + 1).append(". ").append(EXAM[i][0]).append("</p>");
            for (int a = 1; a < EXAM[i].length; a++)
                form.append("<label><input type=\"radio\" name=\"q").append(i).append("\" value=\"").append(a).append("\">")
                        .append(EXAM[i][a]).append("</label><br>");
        }
        return page("风险测评", form.append("<p>本年度剩余测评次数 ").append(Wallet.examsLeft(u)).append("</p><button type=\"submit\">提交</button></form>").toString());
    }
}
