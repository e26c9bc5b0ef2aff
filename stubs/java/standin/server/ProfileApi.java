// Stand-in server endpoints for the user's own profile: the forms, the wizard, edits, photos, real-name verification.
// getlnglat stands in for Baidu geocoding: no outside service is asked. It answers "lng|lat" from
// a small local table, the capital of each province-level region of the city picker's list
// (stubs/assets/china_region.txt), moved by a fixed offset made from the city and district names
// (up to ±0.4° for the city, ±0.04° for the district), so every name the picker offers gets a
// point, the same one each time; names outside the table get "0".
package standin.server;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class ProfileApi {

    private ProfileApi() {
    }

    /** Province-level region → its capital's "longitude,latitude" (bd09-like degrees). */
    private static final Map<String, double[]> CENTRES = new HashMap<>();

    static {
        Object[][] table = {
                {"北京市", 116.405, 39.905}, {"天津市", 117.190, 39.126}, {"河北省", 114.502, 38.045},
                {"山西省", 112.549, 37.857}, {"内蒙古自治区", 111.671, 40.818}, {"辽宁省", 123.429, 41.797},
                {"吉林省", 125.325, 43.887}, {"黑龙江省", 126.642, 45.757}, {"上海市", 121.473, 31.232},
                {"江苏省", 118.767, 32.042}, {"浙江省", 120.154, 30.287}, {"安徽省", 117.283, 31.861},
                {"福建省", 119.306, 26.075}, {"江西省", 115.892, 28.676}, {"山东省", 117.001, 36.676},
                {"河南省", 113.665, 34.758}, {"湖北省", 114.299, 30.584}, {"湖南省", 112.982, 28.194},
                {"广东省", 113.281, 23.125}, {"广西壮族自治区", 108.320, 22.824}, {"海南省", 110.331, 20.032},
                {"重庆市", 106.505, 29.533}, {"四川省", 104.066, 30.659}, {"贵州省", 106.713, 26.578},
                {"云南省", 102.712, 25.041}, {"西藏自治区", 91.132, 29.660}, {"陕西省", 108.948, 34.263},
                {"甘肃省", 103.824, 36.058}, {"青海省", 101.779, 36.623}, {"宁夏回族自治区", 106.278, 38.466},
                {"新疆维吾尔自治区", 87.618, 43.793}, {"台湾省", 121.509, 25.044},
                {"香港特别行政区", 114.173, 22.320}, {"澳门特别行政区", 113.549, 22.199}};
        for (Object[] t : table) CENTRES.put((String) t[0], new double[]{(Double) t[1], (Double) t[2]});
    }

    /** A fixed offset in [-range, range) made from the name. */
    private static double offset(String name, int salt, double range) {
        return (Math.floorMod((name + salt).hashCode(), 1000) / 500.0 - 1) * range;
    }

    /** "lng|lat" of the region, or "0" for a province outside the table. */
    static String lnglat(String province, String city, String district) {
        double[] c = CENTRES.get(province);
        if (c == null) return "0";
        double lng = c[0] + offset(city, 1, 0.4) + offset(district, 1, 0.04);
        double lat = c[1] + offset(city, 2, 0.4) + offset(district, 2, 0.04);
        return String.format(Locale.ROOT, "%.6f|%.6f", lng, lat);
    }

    static void register(StandInServer s) {
        final Store store = s.store;
        // Geocoding stand-in (no token): the region's point, "lng|lat".
        s.scripts.put("getlnglat.php", r -> lnglat(r.p("province"), r.p("city"), r.p("district")));
        // The caller's own profile (MyPersonBean), "0" when there is none.
        s.scripts.put("getMinePerson.php", r -> ownJson(store, r));
        s.scripts.put("getMyPersoninfor.php", r -> ownJson(store, r));
        // The one-page form: creates or replaces the caller's own profile, back under review;
        // photos sent replace the stored ones. Answers the profile id.
        s.scripts.put("addPersonActForUser.php", r -> save(store, r, true));
        // Wizard step 1: the base data (no name, no photos).
        s.scripts.put("addPersonAct.php", r -> save(store, r, true));
        // Wizard step 2: photos, introduction and requirement of the profile made in step 1.
        s.scripts.put("addPersonImage.php", r -> save(store, r, false));
        // Wizard step 3: the name only (the screen sends no mobile).
        s.scripts.put("addPersonnameandmobile.php", r -> save(store, r, false));
        // The edit screen: the fields sent, the review state kept.
        s.scripts.put("updatePersonAct.php", r -> save(store, r, false));
        // UpdateMyPersonImages: the photos sent replace all stored ones ("0" when none came).
        s.scripts.put("updatePersonImages.php", r -> r.user != null && r.files.isEmpty() ? "0" : save(store, r, false));
        // Toggles and single fields: the stored value, "0" when nothing was stored.
        s.scripts.put("setPersonOnline.php", r -> set(store, r, "isonline", "1".equals(r.p("isonline")) ? "1" : "0"));
        s.scripts.put("updateName.php", r -> set(store, r, "name", r.p("name").trim()));
        s.scripts.put("updateMobile.php", r -> set(store, r, "mobile", r.p("mobile").trim()));
        s.scripts.put("updaterenzhenname.php", r -> set(store, r, "truename", r.p("turename").trim()));
        s.scripts.put("updateidcardsn.php", r -> set(store, r, "idcardsn", r.p("idcardsn").trim()));
        // The ID card's front: its stored relative path (> 10 chars), "0" without a profile or file.
        s.scripts.put("uploadidcardimg.php", r -> {
            Store.Row p = r.user == null ? null : store.ownPerson(r.user);
            StandInServer.Upload f = r.files.get("idcardimg");
            if (p == null || f == null) return "0";
            p.put("idcardimg", store.saveFile("idcard", f));
            return p.get("idcardimg");
        });
    }

    private static String ownJson(Store store, StandInServer.Req r) {
        Store.Row p = r.user == null ? null : store.ownPerson(r.user);
        return p == null ? "0" : Store.json(p);
    }

    /**
     * Stores the form fields and photos sent on the caller's own profile and answers its id: -1 for
     * an unknown token, 0 when there is no profile and create is false. A created or refilled
     * profile (create) is pending review again.
     */
    private static String save(Store store, StandInServer.Req r, boolean create) {
        if (r.user == null) return "-1";
        Store.Row p = store.ownPerson(r.user);
        if (p == null && !create) return "0";
        boolean isNew = p == null;
        if (isNew) p = Persons.blank(store, r.user);
        Persons.fill(p, r);
        if (!r.files.isEmpty()) p.put("images", store.saveImages(r));
        if (create) {
            p.put("allow", "0");
            p.put("denyreason", "");
        }
        if (isNew) Persons.insert(store, p);
        return p.get("id");
    }

    private static String set(Store store, StandInServer.Req r, String column, String value) {
        Store.Row p = r.user == null ? null : store.ownPerson(r.user);
        if (p == null || value.isEmpty()) return "0";
        p.put(column, value);
        p.put("lasttime", Store.now());
        return value;
    }
}
