// Stand-in server: what the person endpoints share: a
// profile's columns from the form parameters, its derived sn, zodiac and star sign, and the
// PersonBean row as a viewer reads it (favourite and like flags, the owner's WeChat name and avatar,
// the agent's fields), plus the listed profiles nearest a place.
package standin.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

public final class Persons {

    private Persons() {
    }

    /** Form parameter → column, for every profile form (UserAddPerson, the wizard, the agents' forms, the edits). */
    private static final String[][] FIELDS = {
            {"name", "name"}, {"mobile", "mobile"}, {"sex", "sex"}, {"year", "birthyear"},
            {"month", "birthmonth"}, {"day", "birthday"}, {"nation", "nation"}, {"marry", "marrystatus"},
            {"height", "height"}, {"weight", "weight"}, {"education", "education"}, {"salary", "salary"},
            {"work", "work"}, {"family", "family"}, {"car", "car"}, {"house", "house"},
            {"introduction", "introduction"}, {"requirement", "requirement"}, {"recommend", "recommend"},
            {"province", "province"}, {"city", "city"}, {"district", "district"}, {"street", "street"},
            {"town", "town"}, {"longitude", "longitude"}, {"latitude", "latitude"}};
    private static final String ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    private static final String[] SIGNS = {"摩羯", "水瓶", "双鱼", "白羊", "金牛", "双子", "巨蟹", "狮子", "处女", "天秤", "天蝎", "射手"};
    /** The last day of each month's first sign (Capricorn ends on 19 January, …). */
    private static final int[] SIGN_ENDS = {19, 18, 20, 19, 20, 21, 22, 22, 22, 23, 22, 21};

    /** A new profile of user u with every column that the app reads unguarded. */
    public static Store.Row blank(Store store, Store.User u) {
        Store.Row p = Store.Row.of("userid", u.id, "agentid", "0", "name", "", "mobile", u.mobile, "truename", "",
                "sex", "1", "birthyear", "1990", "birthmonth", "1", "birthday", "1", "nation", "汉族",
                "marrystatus", "0", "height", "170", "weight", "60", "education", "3", "salary", "5",
                "work", "", "family", "", "car", "", "house", "", "introduction", "", "requirement", "",
                "recommend", "", "province", u.province, "city", u.city, "district", u.district, "street", "",
                "town", u.town, "longitude", u.longitude, "latitude", u.latitude, "images", "", "imagestemp", "",
                "idcardsn", "", "idcardimg", "", "isonline", "1", "allow", "0", "denyreason", "", "isdelete", "0");
        derive(p);
        return p;
    }

    /** Copies the form parameters that were sent into the profile and derives the rest. */
    static void fill(Store.Row p, StandInServer.Req r) {
        for (String[] f : FIELDS) if (r.params.containsKey(f[0])) p.put(f[1], r.p(f[0]));
        derive(p);
        p.put("lasttime", Store.now());
    }

    /** Zodiac animal, star sign and birth time from the birth date. */
    private static void derive(Store.Row p) {
        int year = Integer.parseInt(p.s("birthyear")), month = Integer.parseInt(p.s("birthmonth"));
        int day = Integer.parseInt(p.s("birthday"));
        p.put("shuxiang", String.valueOf(ANIMALS.charAt(Math.floorMod(year - 4, 12))));
        p.put("xingzuo", SIGNS[day > SIGN_ENDS[month - 1] ? month % 12 : month - 1]);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        p.put("birthdaytime", String.valueOf(c.getTimeInMillis() / 1000));
    }

    /** Adds the profile with its sn (the id, six digits). */
    public static Store.Row insert(Store store, Store.Row p) {
        store.persons.insert(p);
        p.put("sn", String.format("%06d", Integer.parseInt(p.get("id"))));
        p.putIfAbsent("lasttime", p.get("addtime"));
        return p;
    }

    /** Approved, online and not deleted: the profiles other users see in lists. */
    static boolean listed(Store.Row p) {
        return p.is("allow", "2") && p.is("isonline", "1") && !p.is("isdelete", "1");
    }

    /** The PersonBean of profile p as the viewer reads it. */
    static Store.Row bean(Store store, Store.Row p, Store.User viewer) {
        Store.Row b = new Store.Row();
        b.putAll(p);
        String me = viewer == null ? "" : viewer.id;
        b.put("favorite", store.favorites.first(f -> f.is("userid", me) && f.is("personid", p.get("id"))) != null ? "1" : "0");
        b.put("love", store.loves.first(f -> f.is("userid", me) && f.is("personid", p.get("id"))) != null ? "1" : "0");
        Store.User owner = store.userById(p.s("userid"));
        b.put("wxnickname", owner == null ? "" : owner.wxnickname);
        b.put("wxheadimg", owner == null ? "" : owner.wxheadimg);
        Store.Row agent = store.agents.get(p.s("agentid"));
        if (agent != null) {
            b.put("title", agent.s("title"));
            b.put("address", agent.s("address"));
            b.put("acity", agent.s("city"));
            b.put("adistrict", agent.s("district"));
            b.put("agentmobile", agent.s("mobile"));
            b.put("agentname", agent.s("name"));
        }
        return b;
    }

    /** The beans of the profiles, as the viewer reads them. */
    static List<Store.Row> beans(Store store, List<Store.Row> persons, Store.User viewer) {
        List<Store.Row> out = new ArrayList<>();
        for (Store.Row p : persons) out.add(bean(store, p, viewer));
        return out;
    }

    /** The profiles sorted by their distance from (longitude, latitude); those without a place last. */
    static List<Store.Row> nearest(List<Store.Row> persons, String longitude, String latitude) {
        final double lng = number(longitude, 0), lat = number(latitude, 0);
        List<Store.Row> out = new ArrayList<>(persons);
        out.sort(Comparator.comparingDouble(p -> {
            double dx = number(p.s("longitude"), 1e9) - lng, dy = number(p.s("latitude"), 1e9) - lat;
            return dx * dx + dy * dy;
        }));
        return out;
    }

    private static double number(String s, double otherwise) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
