// Stand-in server endpoints for posts (Find): publish, list, read, comment, delete, the home banner.
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class PostApi {

    private PostApi() {
    }

    /** Posts per page of getadvsList. */
    private static final int PAGE = 20;
    /** Slides of the home banner. */
    private static final int BANNER = 5;

    static void register(StandInServer s) {
        final Store store = s.store;
        // AddAdvActivity: text (as sent, percent-encoded), isvideo, place, images0..8 or one video
        // in images0. The new post's id, 0 for an empty post, -1 for an unknown token.
        s.scripts.put("addAdv.php", r -> {
            if (r.user == null) return "-1";
            Store.Row adv = entry(store, r);
            return adv == null ? "0" : store.advs.insert(adv).get("id");
        });
        // AddAdvLogActivity: the same form plus advid; 0 when the post is gone.
        s.scripts.put("addAdvLog.php", r -> {
            if (r.user == null) return "-1";
            Store.Row adv = store.advs.get(r.p("advid")), log = entry(store, r);
            if (adv == null || adv.is("isdelete", "1") || log == null) return "0";
            log.put("advid", adv.get("id"));
            return store.advLogs.insert(log).get("id");
        });
        // Find tab: posts nearest (longitude, latitude), the newest first among equals, 20 per page p.
        s.scripts.put("getadvsList.php", r -> {
            if (r.user == null) return "-1";
            List<Store.Row> near = Persons.nearest(newest(store.advs), r.p("longitude"), r.p("latitude"));
            int p = Math.max(0, number(r.p("p")));
            List<Store.Row> page = near.subList(Math.min(near.size(), p * PAGE), Math.min(near.size(), (p + 1) * PAGE));
            return Store.json(beans(store, page));
        });
        // One user's posts, the newest first.
        s.scripts.put("getUserAdvList.php", r -> {
            if (r.user == null) return "-1";
            List<Store.Row> own = new ArrayList<>();
            for (Store.Row a : newest(store.advs)) if (a.is("userid", r.p("userid"))) own.add(a);
            return Store.json(beans(store, own));
        });
        s.scripts.put("getAdvContent.php", r -> {
            Store.Row adv = store.advs.get(r.p("advid"));
            return r.user == null || adv == null || adv.is("isdelete", "1") ? "0" : Store.json(bean(store, adv));
        });
        // The post's comments, the oldest first.
        s.scripts.put("getAdvContentLog.php", r -> {
            if (r.user == null) return "[]";
            return Store.json(beans(store, store.advLogs.where(l -> l.is("advid", r.p("advid")) && !l.is("isdelete", "1"))));
        });
        s.scripts.put("deleteAdv.php", r -> delete(store.advs, r));
        s.scripts.put("deleteAdvLog.php", r -> delete(store.advLogs, r));
        // Home banner (no token): the first picture of the latest nearby posts with pictures,
        // "img1|img2&advid1|advid2"; 0 when there are none.
        s.scripts.put("getfirstpagebannerimgs.php", r -> {
            List<Store.Row> withImages = new ArrayList<>();
            for (Store.Row a : newest(store.advs)) if (a.is("isvideo", "0") && !a.s("images").isEmpty()) withImages.add(a);
            List<String> imgs = new ArrayList<>(), ids = new ArrayList<>();
            for (Store.Row a : Persons.nearest(withImages, r.p("longitude"), r.p("latitude"))) {
                if (ids.size() == BANNER) break;
                imgs.add(a.s("images").split("\\|")[0]);
                ids.add(a.get("id"));
            }
            return ids.isEmpty() ? "0" : String.join("|", imgs) + "&" + String.join("|", ids);
        });
    }

    /** A post or comment from the publish form, or null when it has neither text nor media. */
    private static Store.Row entry(Store store, StandInServer.Req r) {
        boolean video = r.p("isvideo").equals("1") && r.files.containsKey("images0");
        String media = video ? store.saveFile("video", r.files.get("images0")) : store.saveImages(r);
        if (r.p("text").isEmpty() && media.isEmpty()) return null;
        return Store.Row.of("userid", r.user.id, "text", r.p("text"), "images", media, "isvideo", video ? "1" : "0",
                "province", r.p("province"), "city", r.p("city"), "district", r.p("district"), "town", r.p("town"),
                "longitude", r.p("longitude"), "latitude", r.p("latitude"), "isdelete", "0");
    }

    /** Marks the caller's own row deleted: "ok", else 0. */
    private static String delete(Store.Table table, StandInServer.Req r) {
        Store.Row row = table.get(r.p("id"));
        if (r.user == null || row == null || !row.is("userid", r.user.id) || row.is("isdelete", "1")) return "0";
        row.put("isdelete", "1");
        return "ok";
    }

    /** The table's rows not deleted, the newest first. */
    private static List<Store.Row> newest(Store.Table table) {
        List<Store.Row> out = table.where(a -> !a.is("isdelete", "1"));
        Collections.reverse(out);
        return out;
    }

    /** The AdvBean / AdvLogBean of a row: its columns and its author's WeChat fields. */
    private static Store.Row bean(Store store, Store.Row row) {
        Store.Row b = new Store.Row();
        b.putAll(row);
        Store.User u = store.userById(row.s("userid"));
        b.put("wxnickname", u == null ? "" : u.wxnickname);
        b.put("wxheadimg", u == null ? "" : u.wxheadimg);
        b.put("wxopenid", u == null ? "" : u.wxopenid);
        b.put("wxunionid", u == null ? "" : u.wxunionid);
        b.put("regtime", u == null ? "" : u.regtime);
        b.put("lasttime", u == null ? "" : u.lasttime);
        return b;
    }

    private static List<Store.Row> beans(Store store, List<Store.Row> rows) {
        List<Store.Row> out = new ArrayList<>();
        for (Store.Row row : rows) out.add(bean(store, row));
        return out;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
