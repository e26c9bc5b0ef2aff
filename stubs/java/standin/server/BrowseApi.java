// Stand-in server endpoints for browsing persons: favourites, likes, viewed, search and filters, person, agency and red-line pages.
package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BrowseApi {

    private BrowseApi() {
    }

    /** The filter groups: id (also the FilterBean fieldid), title. */
    private static final String[][] GROUPS = {{"age", "年龄"}, {"height", "身高"}, {"education", "学历"}, {"marrystatus", "婚姻状况"}};
    /**
     * The filter options: id, group, button text, then the rule: a person column ("age" = years
     * since birthyear) whose value lies in [low, high).
     */
    private static final String[][] OPTIONS = {
            {"1", "age", "25岁以下", "age", "0", "26"}, {"2", "age", "26-30岁", "age", "26", "31"},
            {"3", "age", "31-35岁", "age", "31", "36"}, {"4", "age", "36-40岁", "age", "36", "41"},
            {"5", "age", "41-50岁", "age", "41", "51"}, {"6", "age", "50岁以上", "age", "51", "200"},
            {"7", "height", "160cm以下", "height", "0", "160"}, {"8", "height", "160-169cm", "height", "160", "170"},
            {"9", "height", "170-179cm", "height", "170", "180"}, {"10", "height", "180cm以上", "height", "180", "300"},
            {"11", "education", "高中及以下", "education", "0", "2"}, {"12", "education", "大专", "education", "2", "3"},
            {"13", "education", "本科", "education", "3", "4"}, {"14", "education", "硕士及以上", "education", "4", "9"},
            {"15", "marrystatus", "未婚", "marrystatus", "0", "1"}, {"16", "marrystatus", "离异", "marrystatus", "1", "2"},
            {"17", "marrystatus", "丧偶", "marrystatus", "2", "3"}};
    /** The columns a search keyword is looked for in. */
    static final String[] KEY_COLUMNS = {"sn", "name", "city", "district", "work", "introduction"};

    static void register(StandInServer s) {
        final Store store = s.store;
        // Toggles: the new state, "1" on, "0" off (also for an unknown token or person).
        s.scripts.put("addCancelFavorite.php", r -> toggle(store, store.favorites, r));
        s.scripts.put("addCancellove.php", r -> toggle(store, store.loves, r));
        // MyReadedBean rows of the caller's favourites, likes and viewed persons, newest first; -1 for an unknown token.
        s.scripts.put("getMyFavoriteList.php", r -> r.user == null ? "-1" : marked(store, store.favorites, r.user, "addtime"));
        s.scripts.put("getMyLoveList.php", r -> r.user == null ? "-1" : marked(store, store.loves, r.user, "addtime"));
        s.scripts.put("getMyReadedList.php", r -> r.user == null ? "-1" : marked(store, store.views, r.user, "lasttime"));
        // The person page: PersonBean as the caller reads it, and a view recorded; "0" for an unknown or deleted id
        // (an admin also opens deleted ones, to restore them).
        s.scripts.put("getPersonInfor.php", r -> {
            Store.Row p = store.persons.get(r.p("id"));
            if (r.user == null || p == null || p.is("isdelete", "1") && !store.isAdmin(r.user)) return "0";
            if (!p.is("userid", r.user.id)) {
                Store.Row v = store.views.first(x -> x.is("userid", r.user.id) && x.is("personid", p.get("id")));
                if (v == null) {
                    v = store.views.insert(Store.Row.of("userid", r.user.id, "personid", p.get("id"), "many", "0"));
                }
                v.put("many", String.valueOf(Integer.parseInt(v.s("many")) + 1));
                v.put("lasttime", Store.now());
            }
            return Store.json(Persons.bean(store, p, r.user));
        });
        // The person's logs (PersonLogBean, with the writer's WeChat name and avatar), newest first.
        s.scripts.put("getPersonLog.php", r -> {
            if (r.user == null) return "[]";
            List<Store.Row> out = new ArrayList<>();
            for (Store.Row l : newestFirst(store.personLogs.where(x -> x.is("personid", r.p("id")) && !x.is("isdelete", "1")), "addtime")) {
                Store.Row b = new Store.Row();
                b.putAll(l);
                Store.User writer = store.userById(l.s("userid"));
                b.put("wxnickname", writer == null ? "" : writer.wxnickname);
                b.put("wxheadimg", writer == null ? "" : writer.wxheadimg);
                out.add(b);
            }
            return Store.json(out);
        });
        // The VIP level of the person's owner: 0 none, 1 VIP, 2 SVIP.
        s.scripts.put("getpersonuserVip2.php", r -> {
            Store.Row p = store.persons.get(r.p("personid"));
            return p == null ? "0" : String.valueOf(store.vipLevel(p.s("userid")));
        });
        // Only sent from code that nothing calls; its body is ignored.
        s.scripts.put("persondianZanAct.php", r -> "0");
        // The agency page: the agents row with its owner's WeChat name, avatar and last login; "0" if there is none.
        s.scripts.put("getAgentHomeInfor.php", r -> {
            Store.Row a = store.agents.get(r.p("agentid"));
            if (r.user == null || a == null || a.is("isdelete", "1")) return "0";
            Store.Row b = new Store.Row();
            b.putAll(a);
            b.put("images", a.s("images"));
            Store.User owner = store.userById(a.s("userid"));
            b.put("wxnickname", owner == null ? "" : owner.wxnickname);
            b.put("wxheadimg", owner == null ? "" : owner.wxheadimg);
            b.put("lasttime", owner == null ? a.s("lasttime") : owner.lasttime);
            return Store.json(b);
        });
        // The agent's listed clients, as users see them; -1 for an unknown token.
        s.scripts.put("getAgentPersonsListForUser.php", r -> {
            if (r.user == null) return "-1";
            String agentid = r.p("agentid");
            if (store.agents.get(agentid) == null) return "[]";
            return Store.json(Persons.beans(store, store.persons.where(p -> p.is("agentid", agentid) && Persons.listed(p)), r.user));
        });
        // The certified (approved) matchmakers as RedLineManBean rows; -1 for an unknown token.
        s.scripts.put("getRedLineManList.php", r -> {
            if (r.user == null) return "-1";
            List<Store.Row> out = new ArrayList<>();
            for (Store.Row a : store.agents.where(a -> a.is("allow", "2") && !a.is("isdelete", "1"))) {
                Store.User owner = store.userById(a.s("userid"));
                out.add(Store.Row.of("id", a.get("id"), "userid", a.s("userid"), "name", a.s("name"), "mobile", a.s("mobile"),
                        "title", a.s("title"), "addtime", a.s("addtime"), "wxnickname", owner == null ? "" : owner.wxnickname,
                        "wxheadimg", owner == null ? "" : owner.wxheadimg));
            }
            return Store.json(out);
        });
        // Search: the profiles of the other sex, nearest first; by keyword; by the selected filter buttons.
        s.scripts.put("getSearchPersonsListSex.php", r -> r.user == null ? "[]"
                : Store.json(Persons.beans(store, Persons.nearest(searchable(store, r.user), r.p("longitude"), r.p("latitude")), r.user)));
        s.scripts.put("getSearchPersonsListSexKey.php", r -> {
            String key = r.p("keyword").trim();
            if (r.user == null || key.isEmpty()) return "[]";
            List<Store.Row> found = new ArrayList<>();
            for (Store.Row p : searchable(store, r.user)) {
                for (String c : KEY_COLUMNS) {
                    if (p.s(c).contains(key)) {
                        found.add(p);
                        break;
                    }
                }
            }
            return Store.json(Persons.beans(store, Persons.nearest(found, r.user.longitude, r.user.latitude), r.user));
        });
        s.scripts.put("getfilterBtnList.php", r -> r.user == null ? "[]" : Store.json(filterGroups()));
        s.scripts.put("getfilterDataByKey.php", r -> {
            if (r.user == null) return "[]";
            List<Store.Row> found = new ArrayList<>();
            for (Store.Row p : searchable(store, r.user)) if (passes(p, r.p("btnselector"))) found.add(p);
            return Store.json(Persons.beans(store, Persons.nearest(found, r.p("longitude"), r.p("latitude")), r.user));
        });
    }

    /** Adds or removes the (caller, personid) row of the table and answers the new state. */
    static String toggle(Store store, Store.Table table, StandInServer.Req r) {
        Store.Row p = store.persons.get(r.p("personid"));
        if (r.user == null || p == null || p.is("isdelete", "1")) return "0";
        String me = r.user.id, id = p.get("id");
        if (table.first(x -> x.is("userid", me) && x.is("personid", id)) != null) {
            table.removeIf(x -> x.is("userid", me) && x.is("personid", id));
            return "0";
        }
        table.insert(Store.Row.of("userid", me, "personid", id));
        return "1";
    }

    /** The user's rows of the table as MyReadedBean rows (addtime = the row's time column), newest first. */
    static String marked(Store store, Store.Table table, Store.User u, String timeColumn) {
        List<Store.Row> out = new ArrayList<>();
        for (Store.Row m : newestFirst(table.where(x -> x.is("userid", u.id)), timeColumn)) {
            Store.Row p = store.persons.get(m.s("personid"));
            if (p == null || p.is("isdelete", "1")) continue;
            out.add(Store.Row.of("id", m.get("id"), "userid", u.id, "personid", p.get("id"), "sex", p.s("sex"),
                    "sn", p.s("sn"), "name", p.s("name"), "marrystatus", p.s("marrystatus"), "birthyear", p.s("birthyear"),
                    "shuxiang", p.s("shuxiang"), "images", p.s("images"), "many", m.s("many"), "addtime", m.s(timeColumn)));
        }
        return Store.json(out);
    }

    /** The rows latest by the time column first (the later added first among equal times). */
    static List<Store.Row> newestFirst(List<Store.Row> rows, String timeColumn) {
        List<Store.Row> out = new ArrayList<>(rows);
        Collections.reverse(out);
        out.sort(Comparator.comparingLong((Store.Row x) -> Long.parseLong(x.s(timeColumn).isEmpty() ? "0" : x.s(timeColumn))).reversed());
        return out;
    }

    /** The listed profiles the user searches: of the other sex to the user's own profile, when there is one. */
    static List<Store.Row> searchable(Store store, Store.User u) {
        Store.Row own = store.ownPerson(u);
        return store.persons.where(p -> Persons.listed(p) && (own == null || !p.is("sex", own.s("sex"))));
    }

    /** The filter groups with their options, as FilterBean rows (getfilterBtnList, getfilterBtnListformatch). */
    static List<Map<String, Object>> filterGroups() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] g : GROUPS) {
            List<Store.Row> options = new ArrayList<>();
            for (String[] o : OPTIONS) {
                if (o[1].equals(g[0])) {
                    options.add(Store.Row.of("id", o[0], "title", g[1], "fieldid", g[0], "name", o[3], "facevalue", o[2]));
                }
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("title", g[1]);
            group.put("name", g[0]);
            group.put("fieldid", g[0]);
            group.put("filterdata", options);
            out.add(group);
        }
        return out;
    }

    /**
     * Whether profile p passes the options whose ids btnselector lists ("3|7"): in every group
     * that has a selected option, at least one of them (OR within a group, AND across groups).
     * Unknown ids are left out; no option passes everything.
     */
    static boolean passes(Store.Row p, String btnselector) {
        Set<String> selected = new HashSet<>(Arrays.asList(btnselector.split("\\|")));
        for (String[] g : GROUPS) {
            boolean named = false, any = false;
            for (String[] o : OPTIONS) {
                if (!o[1].equals(g[0]) || !selected.contains(o[0])) continue;
                named = true;
                double v = value(p, o[3]);
                any |= v >= Double.parseDouble(o[4]) && v < Double.parseDouble(o[5]);
            }
            if (named && !any) return false;
        }
        return true;
    }

    /** The number in the profile's column ("age": years since birthyear); NaN when it is none. */
    private static double value(Store.Row p, String column) {
        try {
            if (column.equals("age")) {
                return Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(p.s("birthyear"));
            }
            return Double.parseDouble(p.s(column));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
