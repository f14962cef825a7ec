/*
 * Stand-in for the wallet gateway's salary account (福利通, XLB: the product with LCBK B), answered through Wallet's
 * envelope: the open state (KHZT) by ID number, the opening on a card and mobile, the activation code and the
 * activation of a bank account opened before, the account's card and limits and its change, transfers in and out
 * (and the quick redemption of an order made for it), the daily income, the history, and the monthly schedules with
 * their runs.
 * State: the XLB account in walletAccounts (CPDM XLB, with the person's ZJHM, the card YHKH, its bank YHID and the
 * reserved mobile YHSJ), its money as walletOrders (CPDM XLB; a seeded one dated by daysAgo), schedules in walletXlbPlans
 * (each with its runs: a run is made on its day of each month after the schedule was set, when the service is next asked).
 * Amounts in fen; dates yyyyMMdd[HHmmss].
 */
package standin;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
final class WalletXlb {

    final Wallet wallet;
    final Backend backend;

    WalletXlb(Wallet wallet) {
        this.wallet = wallet;
        this.backend = wallet.backend;
        wallet.services.put("1007_0001_51", this::openState);
        wallet.services.put("1007_0001_46", this::activationCode);
        wallet.services.put("1007_0001_01", this::activate);
        wallet.services.put("1007_0001_41", this::open);
        wallet.services.put("1007_0001_04", this::accountInfo);
        wallet.services.put("1007_0001_21", this::changeCard);
        wallet.services.put("1007_0001_52", this::transfer);
        wallet.services.put("1007_0001_02", this::quickOut);
        wallet.services.put("1007_0001_25", this::income);
        wallet.services.put("1007_0001_06", this::history);
        wallet.services.put("1007_0001_53", this::plans);
        wallet.services.put("1007_0001_54", this::runs);
        for (Map<String, Object> o : backend.list("walletOrders")) // a seeded transfer's day: daysAgo before the start, at 10:00
            if (o.containsKey("daysAgo")) o.put("SLSJ", Wallet.date(-(int) Backend.d(o.remove("daysAgo"))) + "100000");
    }

    static String str(Map<String, Object> body, String name) {
        return Wallet.str(body, name);
    }

    Map<String, Object> xlb() {
        return wallet.product("XLB");
    }

    /** A bank account opened for an ID number (by any wallet user). */
    Map<String, Object> bankAccount(String idNo) {
        for (Map<String, Object> a : backend.list("walletAccounts"))
            if ("XLB".equals(a.get("CPDM")) && !idNo.isEmpty() && idNo.equalsIgnoreCase(Backend.s(a.get("ZJHM")))) return a;
        return null;
    }

    /** The signed-in user's open XLB account, its schedules' due runs made. */
    Map<String, Object> mine(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = wallet.user(session, body), a = wallet.account(u, xlb());
        if (a == null) throw new Wallet.Refused("6006", "您尚未开通福利通，请先开户");
        due(u);
        return u;
    }

    /** KHZT 1: a bank account exists for the ID number (it is activated with a code), 0: none (opened on a card). */
    Map<String, Object> openState(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = wallet.user(session, body);
        String id = str(body, "SFZH").toUpperCase();
        if (!id.matches("\\d{17}[\\dX]")) throw new Wallet.Refused("30004", "身份证号码不正确");
        if (!Backend.s(u.get("ZJHM")).isEmpty() && !id.equalsIgnoreCase(Backend.s(u.get("ZJHM")))) throw new Wallet.Refused("5016", "身份证号与实名信息不符");
        Map<String, Object> a = bankAccount(id);
        if (a != null && wallet.account(u, xlb()) == null) sendCode(a);
        return Backend.map("KHZT", a == null ? "0" : "1");
    }

    /** The activation code, sent by SMS to the bank account's reserved mobile. */
    void sendCode(Map<String, Object> a) {
        String code = String.format("%06d", backend.random.nextInt(1000000));
        backend.table("walletSms").put(Backend.s(a.get("YHSJ")), Backend.map("code", code, "FSLS", "J" + backend.id(), "DXZL", "xlbActivate"));
        System.out.println("stand-in wallet SMS to " + a.get("YHSJ") + ": " + code);
    }

    Map<String, Object> activationCode(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> a = bankAccount(str(body, "SFZH"));
        if (a == null) throw new Wallet.Refused("6020", "该身份证号尚未开立银行账户");
        sendCode(a);
        return Backend.map("JYJG", "0000", "SJHM", Backend.s(a.get("YHSJ")).replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
    }

    /** Activates the ID number's bank account for this user with the code (JHHM) sent to its mobile. */
    Map<String, Object> activate(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = wallet.user(session, body), a = bankAccount(str(body, "SFZH"));
        if (a == null) throw new Wallet.Refused("6020", "该身份证号尚未开立银行账户");
        if (wallet.account(u, xlb()) != null) return Backend.map("JYJG", "0000", "LCZH", wallet.account(u, xlb()).get("LCZH"));
        Map<String, Object> sent = (Map<String, Object>) backend.table("walletSms").get(Backend.s(a.get("YHSJ")));
        if (sent == null || !"xlbActivate".equals(sent.get("DXZL")) || !sent.get("code").equals(str(body, "JHHM")))
            throw new Wallet.Refused("6021", "激活码不正确");
        backend.table("walletSms").remove(Backend.s(a.get("YHSJ")));
        Map<String, Object> mine = new java.util.LinkedHashMap<>(a);
        mine.putAll(Backend.map("YHBH", u.get("YHBH"), "KHRQ", Wallet.stamp()));
        backend.list("walletAccounts").add(mine);
        return Backend.map("JYJG", "0000", "LCZH", mine.get("LCZH"));
    }

    /**
     * Opens the bank account on a debit card (YHKH) whose bank serves XLB, with its reserved mobile (YHSJ), in the
     * name (XM) and ID number (ZJHM) of the user; a user not yet real-named is real-named by it.
     */
    Map<String, Object> open(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = wallet.user(session, body), p = xlb();
        if (wallet.account(u, p) != null) throw new Wallet.Refused("6022", "您已开通福利通");
        String card = str(body, "YHKH").replace(" ", ""), mobile = str(body, "YHSJ"), name = str(body, "XM"), id = str(body, "ZJHM").toUpperCase();
        Map<String, Object> bin = wallet.bin(card);
        if (bin == null || !"01".equals(bin.get("YHKZ"))) throw new Wallet.Refused("7001", "请使用储蓄卡开户");
        Map<String, Object> bank = wallet.bank(bin.get("YHID"));
        if (!Wallet.serves(bank, Backend.s(p.get("LCSH")))) throw new Wallet.Refused("6004", "该银行卡暂不支持" + p.get("CPMC"));
        if (!Backend.mobile(mobile)) throw new Wallet.Refused("30001", "预留手机号码格式不正确");
        if (name.isEmpty() || !id.matches("\\d{17}[\\dX]")) throw new Wallet.Refused("30004", "请填写正确的姓名和身份证号");
        if (!Backend.s(u.get("ZJHM")).isEmpty() && !id.equals(Backend.s(u.get("ZJHM")).toUpperCase())) throw new Wallet.Refused("5016", "身份证号与实名信息不符");
        if (!Backend.s(u.get("MC")).isEmpty() && !Backend.s(u.get("ZJHM")).isEmpty() && !name.equals(u.get("MC"))) throw new Wallet.Refused("7003", "只能使用本人名下的银行卡");
        if (bankAccount(id) != null) throw new Wallet.Refused("6023", "该身份证号已开立银行账户，请使用激活码激活");
        long before = Wallet.level(u);
        if (Backend.s(u.get("ZJHM")).isEmpty()) {
            u.put("ZJHM", id);
            u.put("MC", name);
            wallet.levelChange(u, before, "开通福利通完成实名认证");
        }
        Map<String, Object> a = Backend.map("YHBH", u.get("YHBH"), "CPDM", p.get("CPDM"), "LCZH", "E" + backend.id(), "KHRQ", Wallet.stamp(),
                "ZJHM", id, "YHKH", card, "YHID", bank.get("YHID"), "YHMC", bank.get("YHMC"), "YHSJ", mobile);
        backend.list("walletAccounts").add(a);
        return Backend.map("JYJG", "0000", "LCZH", a.get("LCZH"));
    }

    /** The account's card (BDKH), its bank (YHMC, YHDM) and limits, the reserved mobile; no change of card under way (SFHKZ 0). */
    Map<String, Object> accountInfo(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> a = wallet.account(mine(session, body), xlb()), bank = wallet.bank(a.get("YHID"));
        return Backend.map("BDKH", a.get("YHKH"), "YHMC", a.get("YHMC"), "YHDM", a.get("YHID"), "YHSJ", a.get("YHSJ"), "SFHKZ", "0",
                "LCZH", a.get("LCZH"), "DBXE", Wallet.fen(bank.get("DBXE")), "DRXE", Wallet.fen(bank.get("MRXE")));
    }

    /**
     * Changes the account's card (YHKH) to a new debit card (XYHKH) whose bank serves XLB, with its reserved mobile (XSJHM),
     * once all its money is moved out; with the SMS code (DXYZM, its serial FSLS) sent to the user's mobile.
     */
    Map<String, Object> changeCard(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = mine(session, body), a = wallet.account(u, xlb());
        String card = str(body, "XYHKH").replace(" ", ""), mobile = str(body, "XSJHM");
        if (!str(body, "YHKH").equals(a.get("YHKH"))) throw new Wallet.Refused("6013", "原绑定银行卡信息不符");
        if (wallet.holding(u, xlb()) != 0) throw new Wallet.Refused("6024", "请先将福利通的资金全部转出");
        Map<String, Object> bin = wallet.bin(card);
        if (bin == null || !"01".equals(bin.get("YHKZ"))) throw new Wallet.Refused("7001", "请使用储蓄卡");
        Map<String, Object> bank = wallet.bank(bin.get("YHID"));
        if (!Wallet.serves(bank, Backend.s(xlb().get("LCSH")))) throw new Wallet.Refused("6004", "该银行卡暂不支持" + xlb().get("CPMC"));
        if (card.equals(a.get("YHKH"))) throw new Wallet.Refused("6015", "新卡与原卡相同");
        if (!Backend.mobile(mobile)) throw new Wallet.Refused("30001", "预留手机号码格式不正确");
        if (!u.get("SJHM").equals(wallet.smsSent(str(body, "FSLS"), str(body, "DXYZM")))) throw new Wallet.Refused("30002", "短信验证码不正确");
        a.putAll(Backend.map("YHKH", card, "YHID", bank.get("YHID"), "YHMC", bank.get("YHMC"), "YHSJ", mobile));
        return Backend.map("JYJG", "0000");
    }

    /** What moved in today: it sits in the bank's e-account (ZHYE) until it buys fund shares the next day. */
    long inToday(Map<String, Object> u) {
        long in = 0;
        for (Map<String, Object> o : wallet.orders(u, xlb())) if ("CH".equals(o.get("KHCZ")) && Wallet.age(o.get("SLSJ")) == 0) in += Wallet.fen(o.get("JYJE"));
        return Math.min(in, wallet.holding(u, xlb()));
    }

    /** The share fields of the assets answer's XLB row: KYYE all of it, ZHYE today's money in, JJFE/KYJJFE the fund shares. */
    Map<String, Object> shares(Map<String, Object> u) {
        due(u);
        long held = wallet.holding(u, xlb()), today = inToday(u);
        return Backend.map("KYYE", held, "ZHYE", today, "JJFE", held - today, "KYJJFE", held - today);
    }

    Map<String, Object> move(Map<String, Object> u, boolean in, long amount, String memo, Map<String, Object> body) {
        Map<String, Object> a = wallet.account(u, xlb());
        Map<String, Object> o = wallet.order(u, xlb(), in ? "CH" : "WH", amount, in ? "1" : "3", null, body);
        o.putAll(Backend.map("YHKH", a.get("YHKH"), "YHMC", a.get("YHMC"), "CPMS", memo));
        return o;
    }

    /** Today's transfers in from the account's card. */
    long inTodayFromCard(Map<String, Object> u) {
        long in = 0;
        for (Map<String, Object> o : wallet.orders(u, xlb()))
            if ("CH".equals(o.get("KHCZ")) && Backend.s(o.get("SLSJ")).startsWith(Wallet.date(0))) in += Wallet.fen(o.get("JYJE"));
        return in;
    }

    /** In (KHCZ CH) from the card, at least 100 yuan within its bank's limits; out (WH, normal redemption) up to the fund shares. */
    Map<String, Object> transfer(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = mine(session, body), a = wallet.account(u, xlb()), bank = wallet.bank(a.get("YHID"));
        wallet.verify(session, u, str(body, "ZFMM"));
        long amount = Wallet.fen(body.get("DDJE"));
        boolean in = !"WH".equals(str(body, "KHCZ"));
        if (amount <= 0) throw new Wallet.Refused("6007", "请输入正确的金额");
        if (in && amount < 10000) throw new Wallet.Refused("6008", "转入金额不能低于100元");
        if (in && amount > Wallet.fen(bank.get("DBXE"))) throw new Wallet.Refused("240002", "超过银行卡单笔限额");
        if (in && amount + inTodayFromCard(u) > Wallet.fen(bank.get("MRXE"))) throw new Wallet.Refused("240003", "超过银行卡单日限额");
        if (!in && amount > Wallet.fen(shares(u).get("KYJJFE"))) throw new Wallet.Refused("6010", "赎回金额超过可赎回份额");
        Map<String, Object> o = move(u, in, amount, in ? "转入" : "普通赎回", body);
        return in ? Backend.map("ZFDD", o.get("TLDD"), "SHJE", amount, "SLSJ", o.get("SLSJ"), "JSSY", Wallet.date(1), "SYDZ", Wallet.date(2))
                : Backend.map("ZFDD", o.get("TLDD"), "SHJE", amount, "SLSJ", o.get("SLSJ"), "ZCQR", Wallet.date(0), "ZJDZ", Wallet.date(1));
    }

    /** Quick redemption of the order made for it (TLDD, YWZL 0810): up to the whole balance, 50,000 yuan at most, paid at once. */
    Map<String, Object> quickOut(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = mine(session, body);
        Map<String, Object> bill = null;
        for (Map<String, Object> x : backend.list("walletBills"))
            if (str(body, "TLDD").equals(x.get("DDBH")) && u.get("YHBH").equals(x.get("YHBH")) && "0810".equals(x.get("YWZL"))) bill = x;
        if (bill == null || !"A".equals(bill.get("DDZT"))) throw new Wallet.Refused("5109", "赎回订单不存在或已处理");
        wallet.verify(session, u, str(body, "ZFMM"));
        long amount = Wallet.fen(bill.get("DDJE"));
        if (amount > wallet.holding(u, xlb())) throw new Wallet.Refused("6010", "赎回金额超过可用余额");
        if (amount > 5000000) throw new Wallet.Refused("6011", "快速赎回单笔限额5万");
        Map<String, Object> o = move(u, false, amount, "快速赎回", body);
        bill.putAll(Backend.map("DDZT", "S", "DFHY", "", "DDMC", "福利通快速赎回", "ZFSJ", o.get("SLSJ"),
                "FKXX", List.of(Backend.map("ZFMC", "福利通", "ZFJE", amount))));
        return Backend.map("ZFDD", o.get("TLDD"), "SHJE", amount, "SLSJ", o.get("SLSJ"));
    }

    /** A page (YEMA, MYBS) of a list. */
    static List<Object> page(List<Object> rows, Map<String, Object> body, String pageName, String sizeName) {
        int size = Math.max(1, (int) Wallet.fen(body.get(sizeName))), at = Math.max(1, (int) Wallet.fen(body.get(pageName)));
        int from = Math.min(rows.size(), (at - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** Each day's income, newest first, as the home counts it (Wallet.dailyIncome: from the day after money moves in to yesterday). */
    Map<String, Object> income(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = mine(session, body);
        List<Object> rows = new ArrayList<>();
        long total = 0;
        for (Object[] day : wallet.dailyIncome(u, xlb())) {
            total += (long) day[1];
            rows.add(Backend.map("SYSJ", day[0], "SYJE", Backend.s(day[1])));
        }
        return Backend.map("SYLB", page(rows, body, "YEMA", "MYBS"), "LBZS", (long) rows.size(), "ZSY", total);
    }

    /** Money moved in and out between KSRQ and JSRQ, newest first, MYTS rows from the QSTS-th (1-based). */
    Map<String, Object> history(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = mine(session, body);
        String from = str(body, "KSRQ"), to = str(body, "JSRQ");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> o : wallet.orders(u, xlb())) {
            String when = Backend.s(o.get("SLSJ")), day = when.substring(0, 8);
            if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) continue;
            rows.add(0, Backend.map("YHLS", o.get("TLDD"), "JYLS", o.get("TLDD"), "JYRQ", day, "JYSJ", when.substring(8), "JYDM", o.get("KHCZ"),
                    "JYJE", (Wallet.signed(o) < 0 ? "-" : "+") + Wallet.fen(o.get("JYJE")), "JEBZ", "福利通" + Backend.s(o.get("CPMS"))));
        }
        int size = Math.max(1, (int) Wallet.fen(body.get("MYTS"))), start = Math.max(1, (int) Wallet.fen(body.get("QSTS")));
        int at = Math.min(rows.size(), start - 1);
        return Backend.map("TXN", rows.subList(at, Math.min(rows.size(), at + size)), "ZTS", (long) rows.size());
    }

    List<Map<String, Object>> plansOf(Map<String, Object> u, String kind) {
        return backend.where("walletXlbPlans", m -> u.get("YHBH").equals(m.get("YHBH")) && (kind == null || kind.equals(m.get("DSLX"))));
    }

    /**
     * Monthly schedules (DSLX 0 in, 1 out): FLAG 1 lists them (DSLB, with the account's card YHKH and YHMC), 2 adds one,
     * 3 changes one (XHAO), 4 deletes one; a change needs the pay password, a day of the month (DSRQ; in a shorter month its
     * last day) and an amount.
     */
    Map<String, Object> plans(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = mine(session, body), a = wallet.account(u, xlb());
        String kind = "1".equals(str(body, "DSLX")) ? "1" : "0", flag = str(body, "FLAG");
        if (!"1".equals(flag)) {
            wallet.verify(session, u, str(body, "ZFMM"));
            Map<String, Object> plan = null;
            for (Map<String, Object> m : plansOf(u, kind)) if (m.get("XHAO").equals(str(body, "XHAO"))) plan = m;
            if (!"2".equals(flag) && plan == null) throw new Wallet.Refused("6030", "定时记录不存在");
            if ("4".equals(flag)) {
                backend.list("walletXlbPlans").remove(plan);
            } else {
                int day = str(body, "DSRQ").matches("\\d{1,2}") ? Integer.parseInt(str(body, "DSRQ")) : 0;
                long amount = Wallet.fen(body.get("JYJE"));
                if (day < 1 || day > 31) throw new Wallet.Refused("6031", "请选择转账日期");
                if (amount < ("0".equals(kind) ? 10000 : 1)) throw new Wallet.Refused("6008", "0".equals(kind) ? "转入金额不能低于100元" : "请输入正确的金额");
                if (plan == null) {
                    plan = Backend.map("XHAO", "P" + backend.id(), "YHBH", u.get("YHBH"), "DSLX", kind, "SZRQ", Wallet.date(0), "JLLB", new ArrayList<>());
                    backend.list("walletXlbPlans").add(plan);
                }
                plan.putAll(Backend.map("DSRQ", String.format("%02d", day), "JYJE", amount));
            }
            return Backend.map("JYJG", "0000");
        }
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> m : plansOf(u, kind)) rows.add(Backend.map("XHAO", m.get("XHAO"), "DSRQ", m.get("DSRQ"), "JYJE", m.get("JYJE"), "DSLX", kind));
        return Backend.map("DSLB", rows, "YHKH", a.get("YHKH"), "YHMC", a.get("YHMC"));
    }

    /** A schedule's runs, newest first (JLLB: JYRQ, JYJE, JYZT S or F), their count and what succeeded (CGBS, CGJE). */
    Map<String, Object> runs(Map<String, Object> session, Map<String, Object> body) throws Wallet.Refused {
        Map<String, Object> u = mine(session, body), plan = null;
        for (Map<String, Object> m : plansOf(u, null)) if (m.get("XHAO").equals(str(body, "XHAO"))) plan = m;
        if (plan == null) throw new Wallet.Refused("6030", "定时记录不存在");
        List<Object> rows = new ArrayList<>();
        long done = 0, sum = 0;
        for (Map<String, Object> r : (List<Map<String, Object>>) plan.get("JLLB")) {
            rows.add(0, r);
            if ("S".equals(r.get("JYZT"))) {
                done++;
                sum += Wallet.fen(r.get("JYJE"));
            }
        }
        return Backend.map("JLLB", page(rows, body, "YEMA", "MYBS"), "LBZS", (long) rows.size(), "CGBS", done, "CGJE", sum);
    }

    /** The day of a month a schedule runs: its day, or the month's last. */
    static LocalDate on(LocalDate month, int day) {
        return month.withDayOfMonth(Math.min(day, month.lengthOfMonth()));
    }

    /** Makes each schedule's runs due since it was set: on its day of every month after that day, up to today. */
    void due(Map<String, Object> u) {
        for (Map<String, Object> plan : plansOf(u, null)) {
            List<Map<String, Object>> made = (List<Map<String, Object>>) plan.get("JLLB");
            LocalDate set = LocalDate.parse(Backend.s(plan.get("SZRQ")), DateTimeFormatter.BASIC_ISO_DATE);
            LocalDate last = made.isEmpty() ? set : LocalDate.parse(Backend.s(made.get(made.size() - 1).get("JYRQ")).substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE);
            int day = Integer.parseInt(Backend.s(plan.get("DSRQ")));
            for (LocalDate d = on(last, day).isAfter(last) ? on(last, day) : on(last.plusMonths(1), day); !d.isAfter(LocalDate.now());
                    d = on(d.plusMonths(1), day)) {
                long amount = Wallet.fen(plan.get("JYJE"));
                boolean in = "0".equals(plan.get("DSLX")), ok = in || amount <= wallet.holding(u, xlb());
                if (ok) move(u, in, amount, in ? "定时转入" : "定时赎回", Backend.map()).put("SLSJ", d.format(DateTimeFormatter.BASIC_ISO_DATE) + "090000");
                made.add(Backend.map("JYRQ", d.format(DateTimeFormatter.BASIC_ISO_DATE) + "090000", "JYJE", amount, "JYZT", ok ? "S" : "F"));
            }
        }
    }
}
