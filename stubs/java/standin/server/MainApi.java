// Stand-in server endpoints for the main screen and the account: Mine, the Home list, a user's page.
package standin.server;

import java.util.List;

final class MainApi {

    private MainApi() {
    }

    /** Rows of one Home list page. */
    private static final int PAGE = 20;

    static void register(StandInServer s) {
        final Store store = s.store;
        // MineBean of the caller; look/looked = how many times the caller viewed profiles / the caller's profiles were viewed.
        s.scripts.put("getMineInfor.php", r -> {
            if (r.user == null) return "{}"; // parsed unconditionally: an empty bean, not a crash
            Store.Row b = userRow(r.user);
            b.put("token", r.user.token);
            b.put("look", String.valueOf(times(store.views.where(v -> v.is("userid", r.user.id)))));
            b.put("looked", String.valueOf(times(store.views.where(v -> {
                Store.Row p = store.persons.get(v.s("personid"));
                return p != null && p.is("userid", r.user.id);
            }))));
            return Store.json(b);
        });
        // Above 0 only for the users that the settings name as admins.
        s.scripts.put("getAdmin.php", r -> store.isAdmin(r.user) ? "1" : "0");
        s.scripts.put("userupdatenickname.php", r -> {
            String nickname = r.p("nickname").replace("|", "").trim(); // the login reply is '|'-separated
            if (r.user == null || nickname.isEmpty()) return "0";
            r.user.wxnickname = nickname;
            return "ok";
        });
        // Mine's and a user page's avatar upload: the stored path becomes the user's wxheadimg.
        s.scripts.put("updateuserheadimg.php", r -> {
            StandInServer.Upload f = r.files.get("headimg");
            if (r.user == null || f == null) return "0";
            r.user.wxheadimg = store.saveFile("headimg", f);
            return r.user.wxheadimg;
        });
        // The user and everything the user owns are forgotten.
        s.scripts.put("userdelete.php", r -> {
            if (r.user == null) return "0";
            store.deleteUser(r.user);
            return "ok";
        });
        // UserBean of any user, detail = "personId|adCount|agentId" ("0" for none); no token.
        s.scripts.put("getUserinfor.php", r -> {
            Store.User u = r.user == null ? null : store.userById(r.p("userid"));
            if (u == null) return "0";
            Store.Row person = store.ownPerson(u), agent = store.agentOf(u);
            int ads = store.advs.where(a -> a.is("userid", u.id) && !a.is("isdelete", "1")).size();
            Store.Row b = userRow(u);
            b.put("detail", (person == null ? "0" : person.get("id")) + "|" + ads + "|" + (agent == null ? "0" : agent.get("id")));
            return Store.json(b);
        });
        // Home list: the listed profiles nearest the sent place, page p (0-based) of 20.
        s.scripts.put("getPersonsList.php", r -> {
            if (r.user == null) return "-1";
            List<Store.Row> near = Persons.nearest(store.persons.where(Persons::listed), r.p("longitude"), r.p("latitude"));
            int p = r.p("p").matches("\\d+") ? Integer.parseInt(r.p("p")) : 0;
            int from = Math.min(p * PAGE, near.size());
            return Store.json(Persons.beans(store, near.subList(from, Math.min(from + PAGE, near.size())), r.user));
        });
    }

    /** The user's columns as MineBean / UserBean read them. */
    private static Store.Row userRow(Store.User u) {
        return Store.Row.of("id", u.id, "province", u.province, "city", u.city, "district", u.district,
                "town", u.town, "longitude", u.longitude, "latitude", u.latitude, "wxopenid", u.wxopenid,
                "wxunionid", u.wxunionid, "regtime", u.regtime, "lasttime", u.lasttime,
                "wxnickname", u.wxnickname, "wxheadimg", u.wxheadimg);
    }

    /** Sum of the views' counts (a row without one counts once). */
    private static int times(List<Store.Row> views) {
        int n = 0;
        for (Store.Row v : views) n += v.s("many").matches("\\d+") ? Integer.parseInt(v.s("many")) : 1;
        return n;
    }
}
