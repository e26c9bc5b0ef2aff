// Stand-in server endpoints for fees and invitations: yearly fees, payment orders, invitees, withdrawals.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class FeeApi {

    private FeeApi() {
    }

    static void register(StandInServer s) {
        final Store store = s.store;
        // "vip|svip" in yuan for the person fee screen (app/); the agent fee screen (shunv/) gets
        // "vip|agent" and shows field 1. Always with a '|', as both screens read field 1 unguarded.
        s.scripts.put("getyearfee.php", r -> store.settings.get("vip") + "|"
                + store.settings.get(r.path.startsWith("/shunv/") ? "agent" : "svip"));
        // The caller's paid fees (JiaofeelistBean); feetype "1" is the agent fee on the wire.
        s.scripts.put("getyearfeehistory.php", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            if (r.user == null) return "[]";
            for (Store.Row o : store.orders.where(o -> o.is("userid", r.user.id) && o.is("ispay", "1"))) {
                Map<String, String> b = new LinkedHashMap<>();
                for (String k : new String[]{"level", "fee", "paytime", "starttime", "endtime"}) b.put(k, o.s(k));
                b.put("feetype", o.is("feetype", "agent") ? "1" : "0");
                out.add(b);
            }
            return Store.json(out);
        });
        // "payData|payid": an unpaid VIP (1) or SVIP (2) order; paying is not rebuilt (see Store.markPaid).
        s.scripts.put("payyearfee2.php", r -> {
            String level = r.p("level");
            if (r.user == null || !(level.equals("1") || level.equals("2"))) return "0";
            Store.Row o = order(store, r.user, "person", level, level.equals("1") ? "vip" : "svip");
            o.put("province", r.p("province"));
            o.put("city", r.p("city"));
            o.put("district", r.p("district"));
            return payData(o) + "|" + o.get("id");
        });
        s.scripts.put("ispaybypayid.php", r -> {
            if (r.user == null) return "-1";
            Store.Row o = store.orders.get(r.p("payid"));
            return o != null && o.is("userid", r.user.id) && o.is("ispay", "1") ? "1" : "0";
        });
        // payData only: an unpaid agent order (the caller must be an agent).
        s.scripts.put("payyearfeeAgent.php", r -> {
            if (r.user == null || store.agentOf(r.user) == null) return "0";
            return payData(order(store, r.user, "agent", "0", "agent"));
        });
        // 1 when the caller has an agent fee paid for a time not yet over.
        s.scripts.put("ispayAgent.php", r -> r.user == null ? "-1" : paid(store, r.user.id, "agent") ? "1" : "0");
        s.scripts.put("getmyinvitelist.php", r -> r.user == null ? "[]"
                : invites(store, store.invites.where(i -> i.is("a", r.user.id))));
        // The people bid invited, where the caller is their second-level inviter.
        s.scripts.put("gethisinvitelist.php", r -> r.user == null ? "[]"
                : invites(store, store.invites.where(i -> i.is("a", r.p("bid")) && i.is("c", r.user.id))));
        s.scripts.put("tixianmoney1dai.php", r -> withdraw(store, r, "a", "afee", "acash"));
        s.scripts.put("tixianmoney2dai.php", r -> withdraw(store, r, "c", "cfee", "ccash"));
        // The caller's withdrawals (TiXianBean), with the invitee's nickname and avatar.
        s.scripts.put("getmycashlist.php", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            if (r.user == null) return "[]";
            for (Store.Row w : store.withdrawals.where(w -> w.is("userid", r.user.id))) {
                Map<String, String> b = new LinkedHashMap<>(w);
                Store.User u = store.userById(w.s("b"));
                b.put("wxnickname", u == null ? "" : u.wxnickname);
                b.put("wxheadimg", u == null ? "images/logo.png" : u.wxheadimg);
                out.add(b);
            }
            return Store.json(out);
        });
        // The invite link's page (h5/addp.php?a=<userid>): a phone form; the phone sent becomes a's
        // invitee (c = a's own inviter), once only, and is the invitee user when that phone logs in.
        s.scripts.put("addp.php", r -> {
            Store.User a = store.userById(r.p("a"));
            String mobile = r.p("mobile");
            if (a == null) return page("邀请链接无效", "");
            if (!r.params.containsKey("mobile")) {
                return page("好友邀请您加入", "<form method=\"post\"><input type=\"tel\" name=\"mobile\" "
                        + "placeholder=\"手机号\" maxlength=\"11\"> <button type=\"submit\">接受邀请</button></form>");
            }
            if (!mobile.matches("1\\d{10}")) return page("手机号不正确", "");
            if (mobile.equals(a.mobile)) return page("不能邀请自己", "");
            if (store.invites.first(i -> i.is("mobile", mobile)) != null) return page("该手机号已接受过邀请", "");
            Store.Row up = inviteOf(store, a);
            Store.User b = store.userByMobile(mobile);
            store.invites.insert(Store.Row.of("a", a.id, "b", b == null ? "" : b.id, "c", up == null ? "0" : up.s("a"),
                    "mobile", mobile, "status", "1", "payfee", "0", "afee", "0", "acash", "0", "cfee", "0", "ccash", "0"));
            return page("已接受邀请", "<p>请下载App,用手机号" + mobile + "登录.</p>");
        });
    }

    /** The invitation of user u (by user id, or by the phone invited before u logged in), or null. */
    static Store.Row inviteOf(Store store, Store.User u) {
        Store.Row i = store.invites.first(r -> r.is("b", u.id) || r.is("mobile", u.mobile));
        if (i != null) i.put("b", u.id);
        return i;
    }

    private static Store.Row order(Store store, Store.User u, String feetype, String level, String price) {
        return store.orders.insert(Store.Row.of("userid", u.id, "feetype", feetype, "level", level,
                "fee", String.valueOf(Integer.parseInt(store.settings.get(price)) * 100), "ispay", "0",
                "paytime", "", "starttime", "", "endtime", "", "province", "", "city", "", "district", ""));
    }

    /**
     * The WeChat pay parameters that WXAppStartPay hands on as a PayReq (no '|'). There is no
     * merchant here, so the prepay id and the signature only name the order.
     */
    private static String payData(Store.Row o) {
        Map<String, String> d = new LinkedHashMap<>();
        d.put("appid", "YOUR_WX_APP_ID");
        d.put("partnerid", "standin");
        d.put("prepayid", "standin" + o.get("id"));
        d.put("package", "Sign=WXPay");
        d.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        d.put("timestamp", Store.now());
        d.put("sign", "unsigned");
        return Store.json(d);
    }

    /** True if the user has a fee of that type ("person", "agent", or null for any) paid and not run out. */
    private static boolean paid(Store store, String userid, String feetype) {
        long now = Long.parseLong(Store.now());
        return store.orders.first(o -> o.is("userid", userid) && o.is("ispay", "1")
                && (feetype == null || o.is("feetype", feetype)) && Long.parseLong(o.s("endtime")) > now) != null;
    }

    /**
     * InviteBean rows with the invitee's nickname and avatar (the phone until it logs in) and the
     * status: 1 not logged in yet, 0 profile under review, 2 logged in, 3 VIP.
     */
    private static String invites(Store store, List<Store.Row> rows) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Store.Row i : rows) {
            Store.User b = store.userByMobile(i.s("mobile"));
            Map<String, String> bean = new LinkedHashMap<>(i);
            if (b == null) {
                bean.put("wxnickname", i.s("mobile"));
                bean.put("wxheadimg", "images/logo.png");
            } else {
                i.put("b", b.id);
                Store.Row p = store.ownPerson(b);
                i.put("status", store.vipLevel(b.id) > 0 ? "3" : p != null && p.is("allow", "0") ? "0" : "2");
                bean.putAll(i);
                bean.put("wxnickname", b.wxnickname);
                bean.put("wxheadimg", b.wxheadimg);
                bean.put("openid", b.wxopenid);
            }
            out.add(bean);
        }
        return Store.json(out);
    }

    /**
     * Withdraws the commission not yet cashed of the caller's invite row (who = "a" first level, "c"
     * second). Keywords as the invite screens read them: "nopay" not the caller's row, "qujiaofee"
     * the caller has no paid fee, "noopenid" no WeChat account to pay into, "0" nothing left,
     * "payok" paid out (the WeChat transfer is a stand-in: the withdrawal is recorded).
     */
    private static String withdraw(Store store, StandInServer.Req r, String who, String fee, String cash) {
        if (r.user == null) return "0";
        Store.Row i = store.invites.get(r.p("id"));
        if (i == null || !i.is(who, r.user.id)) return "nopay";
        if (!paid(store, r.user.id, null)) return "qujiaofee";
        if (r.user.wxopenid.isEmpty()) return "noopenid";
        int amount = Integer.parseInt(i.s(fee)) - Integer.parseInt(i.s(cash));
        if (amount <= 0) return "0";
        i.put(cash, i.s(fee));
        store.withdrawals.insert(Store.Row.of("userid", r.user.id, "inviteid", i.get("id"), "b", i.s("b"),
                "cash", String.valueOf(amount)));
        return "payok";
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3>" + body + "</body></html>";
    }
}
