// Stand-in server endpoints for the matchmaking tools: follow-up logs, task list, matching and shortlists.
// The match tools (the probes, candidates, shortlists, the matched list) are an approved agent's:
// other callers get "0" or "[]". A shortlist is the caller's matches rows of one left person.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MatchApi {

    private MatchApi() {
    }

    static void register(StandInServer s) {
        final Store store = s.store;
        // AddPersonLog: a log (text, pictures images0..8 or one video, the writer's place) on a
        // person; answers its id, -1 for an unknown token, 0 for an unknown person.
        s.scripts.put("addPersonLog.php", r -> {
            if (r.user == null) return "-1";
            Store.Row p = store.persons.get(r.p("personid"));
            if (p == null || p.is("isdelete", "1")) return "0";
            boolean video = r.p("isvideo").equals("1") && r.files.containsKey("images0");
            Store.Row log = Store.Row.of("personid", p.get("id"), "userid", r.user.id, "text", r.p("text"),
                    "images", video ? store.saveFile("video", r.files.get("images0")) : store.saveImages(r),
                    "isvideo", video ? "1" : "0", "isdelete", "0");
            for (String c : new String[] {"province", "city", "district", "town", "longitude", "latitude"}) log.put(c, r.p(c));
            return store.personLogs.insert(log).get("id");
        });
        // The writer deletes their own log: "ok", else "0".
        s.scripts.put("deletePersonLog.php", r -> {
            Store.Row log = store.personLogs.get(r.p("id"));
            if (r.user == null || log == null || !log.is("userid", r.user.id) || log.is("isdelete", "1")) return "0";
            log.put("isdelete", "1");
            return "ok";
        });
        // The persons the caller has logs on (PersonBean), the latest logged first; by keyword.
        s.scripts.put("getAddedLogPersonsList.php", r -> r.user == null ? "[]" : Store.json(Persons.beans(store, logged(store, r.user), r.user)));
        s.scripts.put("getAddedLogPersonsListforKey.php", r -> r.user == null ? "[]"
                : Store.json(Persons.beans(store, keyed(logged(store, r.user), r.p("keyword")), r.user)));
        // The task list: probe and toggle ("1" on it, "0" not), and the caller's list (MyReadedBean).
        s.scripts.put("addCancelTaskListstatic.php", r -> r.user != null && store.tasks.first(t -> t.is("userid", r.user.id)
                && t.is("personid", r.p("personid"))) != null ? "1" : "0");
        s.scripts.put("addCancelTaskList.php", r -> BrowseApi.toggle(store, store.tasks, r));
        s.scripts.put("getMyTaskList.php", r -> r.user == null ? "[]" : BrowseApi.marked(store, store.tasks, r.user, "addtime"));
        // The person page's probes: "1" shows the match button to an agent; the filter button shows
        // while the agent's shortlist of the person has entries (their number).
        s.scripts.put("matchbtnsetVisibility.php", r -> isAgent(store, r) ? "1" : "0");
        s.scripts.put("filterbtnsetVisibility.php", r -> isAgent(store, r) ? String.valueOf(shortlist(store, r.user, r.p("id")).size()) : "0");
        // Candidates for person id (PersonBean with matchp = on its shortlist), nearest the person
        // first; by keyword; by the filter buttons, nearest the device.
        s.scripts.put("getMatchPersons.php", r -> {
            Store.Row left = store.persons.get(r.p("id"));
            if (!isAgent(store, r) || left == null) return "[]";
            return matched(store, r.user, left, Persons.nearest(candidates(store, left), left.s("longitude"), left.s("latitude")));
        });
        s.scripts.put("getMatchPersonsbykey.php", r -> {
            Store.Row left = store.persons.get(r.p("id"));
            if (!isAgent(store, r) || left == null) return "[]";
            return matched(store, r.user, left, keyed(Persons.nearest(candidates(store, left), left.s("longitude"), left.s("latitude")), r.p("keyword")));
        });
        s.scripts.put("getfilterBtnListformatch.php", r -> r.user == null ? "[]" : Store.json(BrowseApi.filterGroups()));
        s.scripts.put("getfilterDataByKeyformatch.php", r -> {
            Store.Row left = store.persons.get(r.p("id"));
            if (!isAgent(store, r) || left == null) return "[]";
            List<Store.Row> found = new ArrayList<>();
            for (Store.Row p : candidates(store, left)) if (BrowseApi.passes(p, r.p("btnselector"))) found.add(p);
            return matched(store, r.user, left, Persons.nearest(found, r.p("longitude"), r.p("latitude")));
        });
        // Shortlist toggle: the new matchp, "1" on the left person's shortlist, "0" off it.
        s.scripts.put("addCancelmatch.php", r -> {
            Store.Row left = store.persons.get(r.p("personidleft")), right = store.persons.get(r.p("personidright"));
            if (!isAgent(store, r) || left == null || right == null || left == right) return "0";
            Store.Row m = match(store, r.user, left.get("id"), right.get("id"));
            if (m != null) {
                store.matches.removeIf(x -> x == m);
                return "0";
            }
            store.matches.insert(Store.Row.of("userid", r.user.id, "personidleft", left.get("id"), "personidright", right.get("id")));
            return "1";
        });
        // The left person's shortlist (PersonBean, the latest added first).
        s.scripts.put("getMatchPersonsfilter.php", r -> {
            Store.Row left = store.persons.get(r.p("id"));
            if (!isAgent(store, r) || left == null) return "[]";
            List<Store.Row> rights = new ArrayList<>();
            for (Store.Row m : BrowseApi.newestFirst(shortlist(store, r.user, left.get("id")), "addtime")) {
                Store.Row p = store.persons.get(m.s("personidright"));
                if (p != null && !p.is("isdelete", "1")) rights.add(p);
            }
            return matched(store, r.user, left, rights);
        });
        // Removes an entry of the shortlist: "0" when removed, else the message the screen shows.
        s.scripts.put("addCancelmatchCancel.php", r -> {
            if (r.user == null) return "请重新登录";
            if (!isAgent(store, r)) return "只有婚介可以筛选";
            Store.Row m = match(store, r.user, r.p("personidleft"), r.p("personidright"));
            if (m == null) return "筛选中没有此人";
            store.matches.removeIf(x -> x == m);
            return "0";
        });
        // The left persons the agent has shortlisted for (MyReadedBean; addtime = the latest
        // match, many = the shortlist's size), the latest first.
        s.scripts.put("getMyMatchedList.php", r -> {
            if (!isAgent(store, r)) return "[]";
            Map<String, Store.Row> lefts = new LinkedHashMap<>();
            for (Store.Row m : store.matches.where(x -> x.is("userid", r.user.id))) {
                Store.Row l = lefts.get(m.s("personidleft"));
                if (l == null) lefts.put(m.s("personidleft"), l = Store.Row.of("userid", r.user.id, "personid", m.s("personidleft"), "many", "0"));
                l.put("many", String.valueOf(Integer.parseInt(l.s("many")) + 1));
                l.put("addtime", m.s("addtime"));
            }
            Store.Table rows = new Store.Table(0);
            for (Store.Row l : lefts.values()) rows.insert(l);
            return BrowseApi.marked(store, rows, r.user, "addtime");
        });
    }

    /** Whether the caller is an approved agent. */
    private static boolean isAgent(Store store, StandInServer.Req r) {
        Store.Row agent = r.user == null ? null : store.agentOf(r.user);
        return agent != null && agent.is("allow", "2") && !agent.is("isdelete", "1");
    }

    /** The persons (not deleted) the user has logs on, the latest logged first. */
    private static List<Store.Row> logged(Store store, Store.User u) {
        List<Store.Row> out = new ArrayList<>();
        for (Store.Row l : BrowseApi.newestFirst(store.personLogs.where(x -> x.is("userid", u.id) && !x.is("isdelete", "1")), "addtime")) {
            Store.Row p = store.persons.get(l.s("personid"));
            if (p != null && !p.is("isdelete", "1") && !out.contains(p)) out.add(p);
        }
        return out;
    }

    /** The persons that have the keyword in one of the search columns (none for an empty keyword). */
    private static List<Store.Row> keyed(List<Store.Row> persons, String keyword) {
        String key = keyword.trim();
        List<Store.Row> out = new ArrayList<>();
        for (Store.Row p : persons) {
            for (String c : BrowseApi.KEY_COLUMNS) {
                if (!key.isEmpty() && p.s(c).contains(key)) {
                    out.add(p);
                    break;
                }
            }
        }
        return out;
    }

    /** The listed persons of the other sex to the left person. */
    private static List<Store.Row> candidates(Store store, Store.Row left) {
        return store.persons.where(p -> Persons.listed(p) && !p.is("sex", left.s("sex")));
    }

    /** The user's matches rows of the left person. */
    private static List<Store.Row> shortlist(Store store, Store.User u, String left) {
        return store.matches.where(m -> m.is("userid", u.id) && m.is("personidleft", left));
    }

    private static Store.Row match(Store store, Store.User u, String left, String right) {
        return store.matches.first(m -> m.is("userid", u.id) && m.is("personidleft", left) && m.is("personidright", right));
    }

    /** The persons' beans with matchp: "1" when on the user's shortlist of the left person. */
    private static String matched(Store store, Store.User u, Store.Row left, List<Store.Row> persons) {
        List<Store.Row> out = new ArrayList<>();
        for (Store.Row p : persons) {
            Store.Row b = Persons.bean(store, p, u);
            b.put("matchp", match(store, u, left.get("id"), p.get("id")) != null ? "1" : "0");
            out.add(b);
        }
        return Store.json(out);
    }
}
