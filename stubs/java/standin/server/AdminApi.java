// Stand-in server endpoints for admins: reviewing persons and agents, the payment list.
package standin.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class AdminApi {

    private AdminApi() {
    }

    /** The columns an admin's search keyword is looked for in. */
    private static final String[] KEY_COLUMNS = {"sn", "name", "mobile", "city", "district", "introduction"};
    /** The columns of mine.admin.AgentBean taken from the agent row. */
    private static final String[] AGENT_COLUMNS = {"id", "userid", "title", "name", "summary", "images", "isvideo",
            "mobile", "address", "addtime", "isdelete", "allow", "province", "city", "district", "town",
            "longitude", "latitude", "headimg"};
    /** The columns of PayBean taken from the order. */
    private static final String[] PAY_COLUMNS = {"id", "userid", "fee", "paytime", "addtime", "province", "city",
            "district", "starttime", "endtime", "ispay", "feetype"};

    static void register(StandInServer s) {
        final Store store = s.store;
        // Every profile (PersonBean), deleted ones too, pending first; "0" for a non-admin.
        s.scripts.put("adminAllowPersonInforList1.php", r -> !store.isAdmin(r.user) ? "0"
                : Store.json(Persons.beans(store, pendingFirst(store.persons.where(p -> true)), r.user)));
        s.scripts.put("adminAllowPersonInforListforKey1.php", r -> {
            if (!store.isAdmin(r.user)) return "0";
            String key = r.p("keyword").trim();
            List<Store.Row> found = store.persons.where(p -> {
                for (String c : KEY_COLUMNS) if (p.s(c).contains(key)) return true;
                return false;
            });
            return Store.json(Persons.beans(store, pendingFirst(found), r.user));
        });
        // The server picks the next review state: pending or rejected → 2 approved, approved → 1 rejected.
        s.scripts.put("adminAllowPersonAct.php", r -> nextAllow(store, store.persons, r, "personid"));
        s.scripts.put("inputdenyreason.php", r -> denyreason(store, store.persons, r));
        // Toggles isdelete and answers the new value ("-1", which leaves the label, for a non-admin).
        s.scripts.put("adminDeletePersonAct.php", r -> {
            Store.Row p = store.persons.get(r.p("personid"));
            if (!store.isAdmin(r.user) || p == null) return "-1";
            p.put("isdelete", p.is("isdelete", "1") ? "0" : "1");
            return p.get("isdelete");
        });
        // The registered agents (mine.admin.AgentBean with the owner's avatar), pending first.
        s.scripts.put("getAgentList.php", r -> {
            if (!store.isAdmin(r.user)) return "0";
            List<Store.Row> out = new ArrayList<>();
            for (Store.Row a : pendingFirst(store.agents.where(a -> !a.is("isdelete", "1")))) {
                Store.Row b = new Store.Row();
                for (String c : AGENT_COLUMNS) b.put(c, a.s(c));
                Store.User owner = store.userById(a.s("userid"));
                b.put("wxheadimg", owner == null ? "" : owner.wxheadimg);
                out.add(b);
            }
            return Store.json(out);
        });
        s.scripts.put("adminAllowAgentAct.php", r -> nextAllow(store, store.agents, r, "agentid"));
        s.scripts.put("inputdenyreasonforagent.php", r -> denyreason(store, store.agents, r));
        // PayBean rows of the paid orders, oldest first (the app adds up the totals in this order),
        // with the payer's nickname, avatar and mobile; fee in fen.
        s.scripts.put("getUserPayList.php", r -> {
            if (!store.isAdmin(r.user)) return "0";
            List<Store.Row> paid = store.orders.where(o -> o.is("ispay", "1"));
            paid.sort(Comparator.comparingLong(o -> Long.parseLong(o.s("addtime"))));
            List<Store.Row> out = new ArrayList<>();
            for (Store.Row o : paid) {
                Store.Row b = new Store.Row();
                for (String c : PAY_COLUMNS) b.put(c, o.s(c));
                Store.User payer = store.userById(o.s("userid"));
                b.put("wxnickname", payer == null ? "" : payer.wxnickname);
                b.put("wxheadimg", payer == null ? "" : payer.wxheadimg);
                b.put("mobile", payer == null ? "" : payer.mobile);
                out.add(b);
            }
            return Store.json(out);
        });
    }

    /** The rows with the pending ones (allow "0") first, otherwise in stored order. */
    private static List<Store.Row> pendingFirst(List<Store.Row> rows) {
        rows.sort(Comparator.comparing(x -> !x.is("allow", "0")));
        return rows;
    }

    /** Sets the row's next review state (not 2 → 2, 2 → 1) and answers it; "-1" for a non-admin or an unknown id. */
    private static String nextAllow(Store store, Store.Table table, StandInServer.Req r, String idParam) {
        Store.Row row = table.get(r.p(idParam));
        if (!store.isAdmin(r.user) || row == null) return "-1";
        row.put("allow", row.is("allow", "2") ? "1" : "2");
        return row.get("allow");
    }

    /** Stores the reason of a rejection (may be ""). */
    private static String denyreason(Store store, Store.Table table, StandInServer.Req r) {
        Store.Row row = table.get(r.p("id"));
        if (!store.isAdmin(r.user) || row == null) return "0";
        row.put("denyreason", r.p("denyreason"));
        return "ok";
    }
}
