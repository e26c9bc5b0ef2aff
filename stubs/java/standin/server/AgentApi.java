// Stand-in server endpoints for matchmakers (agents): registration, approval status, back office, clients, transfer.
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class AgentApi {

    private AgentApi() {
    }

    /** The registration form's columns, as posted by RegAgentActivity(fromMine) and UpdateAgentActivity. */
    private static final String[] FORM = {"title", "address", "name", "mobile", "summary", "province", "city",
            "district", "town", "longitude", "latitude"};

    static void register(StandInServer s) {
        final Store store = s.store;
        // The caller's agent record (MyAgentBean) in any approval state, "0" when none.
        s.scripts.put("getMyAgentInfor.php", r -> {
            Store.Row a = r.user == null ? null : store.agentOf(r.user);
            return a == null ? "0" : Store.json(a);
        });
        // The same, only once approved.
        s.scripts.put("getMyAgentInforIsAllow.php", r -> {
            Store.Row a = r.user == null ? null : store.agentOf(r.user);
            return a == null || !a.is("allow", "2") ? "0" : Store.json(a);
        });
        // Registers the caller as an agent, pending approval: the new agent id; "0" if already registered.
        s.scripts.put("regAgentAct.php", r -> {
            if (r.user == null) return "-1";
            if (store.agentOf(r.user) != null) return "0";
            Store.Row a = Store.Row.of("userid", r.user.id, "images", "", "isvideo", "0", "headimg", r.user.wxheadimg,
                    "allow", "0", "denyreason", "", "isdelete", "0");
            form(store, a, r);
            return store.agents.insert(a).s("id");
        });
        // Edits the caller's registration (photos sent replace the old ones), which goes back to review: its id.
        s.scripts.put("updateAgentAct.php", r -> {
            if (r.user == null) return "-1";
            Store.Row a = store.agentOf(r.user);
            if (a == null) return "0";
            form(store, a, r);
            a.put("allow", "0");
            a.put("denyreason", "");
            return a.s("id");
        });
        // "allow|denyreason" of the caller's registration ("无" for no reason: the app reads a second
        // part), "0" when none.
        s.scripts.put("getRegAgentAllowStatus.php", r -> {
            Store.Row a = r.user == null ? null : store.agentOf(r.user);
            return a == null ? "0" : a.s("allow") + "|" + (a.s("denyreason").isEmpty() ? "无" : a.s("denyreason"));
        });
        // The support phone.
        s.scripts.put("getZoneProxyMobile.php", r -> store.settings.get("kefu"));
        // Withdraws the caller's registration.
        s.scripts.put("userdeleteRegAgent.php", r -> {
            if (r.user == null) return "0";
            store.agents.removeIf(a -> a.is("userid", r.user.id));
            return "ok";
        });
        // One column of the caller's agent record: "1", or "0" without a record or a value.
        s.scripts.put("updateAgentTitle.php", r -> setAgent(store, r, "title"));
        s.scripts.put("updateAgentname.php", r -> setAgent(store, r, "name"));
        s.scripts.put("updateAgentMoblie.php", r -> setAgent(store, r, "mobile"));
        // Approved agents other than the caller whom the caller has chatted with (AgentBean), optionally
        // those whose title, name, mobile, address or region contains the keyword; [] when none.
        s.scripts.put("getAgentChatList.php", r -> r.user == null ? "-1" : chatAgents(store, r.user, ""));
        s.scripts.put("getAgentChatListwithkey.php", r -> r.user == null ? "[]" : chatAgents(store, r.user, r.p("keyword")));
        // Moves the caller's client personid, with the caller's logs of it, to agent agentid: "ok", else "0".
        s.scripts.put("transferencePersontoAgentAct.php", r -> {
            Store.Row p = client(store, r);
            Store.Row to = store.agents.get(r.p("agentid"));
            if (p == null || to == null || !to.is("allow", "2") || to.is("userid", r.user.id)) return "0";
            for (Store.Row log : store.personLogs.where(l -> l.is("personid", p.s("id")) && l.is("userid", r.user.id))) {
                log.put("userid", to.s("userid"));
            }
            p.put("agentid", to.s("id"));
            p.put("userid", to.s("userid"));
            return "ok";
        });
        // "ok" when personid (not deleted) is no longer the caller's client (transferred), else "0".
        s.scripts.put("transferencepersonResult.php", r -> {
            Store.Row p = store.persons.get(r.p("personid"));
            return r.user != null && p != null && !p.is("isdelete", "1") && client(store, r) == null ? "ok" : "0";
        });
        // The caller's client personid (PersonBean), "0" for anyone else's.
        s.scripts.put("getPersonforAgent.php", r -> {
            Store.Row p = client(store, r);
            return p == null ? "0" : Store.json(Persons.bean(store, p, r.user));
        });
        // The caller's clients, newest first (PersonBean); [] when none.
        s.scripts.put("getAgentPersonsList.php", r -> {
            if (r.user == null) return "-1";
            Store.Row a = store.agentOf(r.user);
            List<Store.Row> list = a == null ? new ArrayList<Store.Row>()
                    : store.persons.where(p -> p.is("agentid", a.s("id")) && !p.is("isdelete", "1"));
            Collections.reverse(list);
            return Store.json(Persons.beans(store, list, r.user));
        });
        // A new client of the caller's agency, from the form and photos: its person id; "0" without an agency.
        s.scripts.put("addPersonActAgent.php", r -> {
            if (r.user == null) return "-1";
            Store.Row a = store.agentOf(r.user);
            if (a == null) return "0";
            Store.Row p = Persons.blank(store, r.user);
            p.put("agentid", a.s("id"));
            Persons.fill(p, r);
            p.put("images", store.saveImages(r));
            return Persons.insert(store, p).s("id");
        });
        // Edits the caller's client personid (photos sent replace the old ones): its id, else "0".
        s.scripts.put("updatePersonActAgent.php", r -> {
            if (r.user == null) return "-1";
            Store.Row p = client(store, r);
            if (p == null) return "0";
            Persons.fill(p, r);
            String images = store.saveImages(r);
            if (!images.isEmpty()) p.put("images", images);
            return p.s("id");
        });
        // Puts the caller's client personid on or off line: the new isonline, "0" for anyone else's.
        s.scripts.put("onofflinepersonAct.php", r -> {
            Store.Row p = client(store, r);
            if (p == null) return "0";
            p.put("isonline", p.is("isonline", "1") ? "0" : "1");
            return p.s("isonline");
        });
        // Deletes the caller's client personid: "1", else "0".
        s.scripts.put("deletepersonAct.php", r -> {
            Store.Row p = client(store, r);
            if (p == null) return "0";
            p.put("isdelete", "1");
            return "1";
        });
    }

    /** Copies the registration form and its photos (when sent) into agent a. */
    private static void form(Store store, Store.Row a, StandInServer.Req r) {
        for (String f : FORM) a.put(f, r.p(f));
        String images = store.saveImages(r);
        if (!images.isEmpty()) a.put("images", images);
        a.put("lasttime", Store.now());
    }

    private static String setAgent(Store store, StandInServer.Req r, String column) {
        Store.Row a = r.user == null ? null : store.agentOf(r.user);
        if (a == null || r.p(column).isEmpty()) return "0";
        a.put(column, r.p(column));
        return "1";
    }

    /** The request's personid if it is a client (not deleted) of the caller's agency, else null. */
    private static Store.Row client(Store store, StandInServer.Req r) {
        Store.Row a = r.user == null ? null : store.agentOf(r.user);
        Store.Row p = store.persons.get(r.p("personid"));
        return a == null || p == null || !p.is("agentid", a.s("id")) || p.is("isdelete", "1") ? null : p;
    }

    private static String chatAgents(Store store, Store.User me, String keyword) {
        Set<String> others = new LinkedHashSet<>();
        for (Store.Row l : store.chatLines.where(l -> l.is("userid", me.id))) others.add(l.s("otherid"));
        List<Store.Row> out = new ArrayList<>();
        for (String other : others) {
            Store.Row a = store.agents.first(x -> x.is("userid", other) && x.is("allow", "2"));
            Store.User u = store.userById(other);
            if (a == null || u == null) continue;
            String words = a.s("title") + a.s("name") + a.s("mobile") + a.s("address") + a.s("province") + a.s("city") + a.s("district");
            if (!words.contains(keyword)) continue;
            Store.Row b = new Store.Row();
            b.putAll(a);
            b.put("wxnickname", u.wxnickname);
            b.put("wxheadimg", u.wxheadimg);
            out.add(b);
        }
        return Store.json(out);
    }
}
