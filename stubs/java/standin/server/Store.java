// Stand-in server data (for the app's own HTTP server, which can't be had): the tables of
// server-api.md §5 that the present endpoints need, kept in memory. All values are strings, as on
// the wire; times are Unix seconds. Requests run under this object's lock (see StandInServer).
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {

    public static final class User {
        public String id, mobile = "", token = "", wxnickname = "", wxheadimg = "", wxopenid = "", wxunionid = "",
                province = "", city = "", district = "", town = "", longitude = "", latitude = "",
                regtime = "", lasttime = "", isadmin = "0", isdelete = "0";
    }

    /** A profile: agentid "0" = the user's own one, else a customer of that agent. allow 0 pending, 1 rejected, 2 approved. */
    public static final class Person {
        public String id, sn = "", userid = "", agentid = "0", name = "", truename = "", mobile = "",
                sex = "1", birthyear = "1990", birthmonth = "1", birthday = "1", birthdaytime = "", shuxiang = "", xingzuo = "",
                nation = "汉族", marrystatus = "0", height = "170", weight = "60", education = "3", salary = "0",
                work = "", family = "", car = "", house = "", introduction = "", requirement = "", recommend = "",
                province = "", city = "", district = "", town = "", street = "", longitude = "", latitude = "",
                images = "", imagestemp = "", imgupdatetime = "", idcardsn = "", idcardimg = "",
                isonline = "1", allow = "0", denyreason = "", isdelete = "0", addtime = "", lasttime = "";
    }

    /** A matchmaker registration, one per user. allow 0 pending, 1 rejected, 2 approved. */
    public static final class Agent {
        public String id, userid = "", title = "", name = "", mobile = "", address = "", summary = "", images = "",
                isvideo = "0", headimg = "", province = "", city = "", district = "", town = "", longitude = "",
                latitude = "", allow = "0", denyreason = "", addtime = "", lasttime = "", isdelete = "0";
    }

    /** Last SMS code per phone, across all servers of this JVM (for tests). */
    static final Map<String, String> LAST_SMS = new ConcurrentHashMap<>();
    static final long SMS_VALID_MS = 2 * 3600 * 1000L;

    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Person> persons = new ArrayList<>();
    public final List<Agent> agents = new ArrayList<>();
    /** Uploaded files by relative path ("uploads/<kind>/<name>.<ext>"). */
    public final Map<String, byte[]> files = new HashMap<>();
    /** new_version of json.txt; the app (4.6) offers an update only when this is higher. */
    public String newVersion = "4.6";

    private final Map<String, String[]> sms = new HashMap<>(); // mobile -> {code, created ms}
    private final Map<String, Integer> seq = new HashMap<>();
    private final Random random = new Random();

    Store() {
        User service = new User(); // user 227 is the customer service the chat screens know
        service.id = "227";
        service.wxnickname = "客服";
        service.wxheadimg = "images/logo.png";
        service.regtime = service.lasttime = now();
        users.put(service.id, service);
    }

    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** Next integer id of a table; user ids start above the reserved 227. */
    public synchronized String nextId(String table) {
        Integer last = seq.get(table);
        int n = (last != null ? last : "users".equals(table) ? 1000 : 0) + 1;
        seq.put(table, n);
        return String.valueOf(n);
    }

    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    /** The "SMS": a code kept 2 hours per phone (not renewed while valid), printed to stdout. */
    public synchronized String sendSms(String mobile) {
        String[] c = sms.get(mobile);
        if (c == null || System.currentTimeMillis() - Long.parseLong(c[1]) > SMS_VALID_MS) {
            c = new String[]{String.format("%06d", random.nextInt(1000000)), String.valueOf(System.currentTimeMillis())};
            sms.put(mobile, c);
        }
        LAST_SMS.put(mobile, c[0]);
        System.out.println("SMS code for " + mobile + ": " + c[0]);
        return c[0];
    }

    /** True if code is the valid code of mobile; it is then used up. */
    public synchronized boolean checkSms(String mobile, String code) {
        String[] c = sms.get(mobile);
        if (c == null || code.isEmpty() || !c[0].equals(code)
                || System.currentTimeMillis() - Long.parseLong(c[1]) > SMS_VALID_MS) return false;
        sms.remove(mobile);
        return true;
    }

    /** Logs mobile in (creating the user the first time) with a new token. Empty nickname/headimg keep the old ones. */
    public synchronized User loginUser(String mobile, String nickname, String headimg) {
        User u = userByMobile(mobile);
        if (u == null) {
            u = new User();
            u.id = nextId("users");
            u.mobile = mobile;
            u.regtime = now();
            users.put(u.id, u);
        }
        nickname = nickname.replace("|", "");
        if (!nickname.isEmpty()) u.wxnickname = nickname;
        if (u.wxnickname.isEmpty()) u.wxnickname = "用户" + u.id;
        if (!headimg.isEmpty()) u.wxheadimg = headimg;
        if (u.wxheadimg.isEmpty()) u.wxheadimg = "images/logo.png";
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.lasttime = now();
        return u;
    }

    /** The user's own (agentid 0), not deleted profile, or null. */
    public synchronized Person ownPerson(User u) {
        for (Person p : persons)
            if (p.userid.equals(u.id) && "0".equals(p.agentid) && !"1".equals(p.isdelete)) return p;
        return null;
    }

    public synchronized Agent agentOf(User u) {
        for (Agent a : agents) if (a.userid.equals(u.id) && !"1".equals(a.isdelete)) return a;
        return null;
    }

    /**
     * The splash routing code (howtogo): 0 no own profile or rejected, 2 approved user, 3 profile
     * under review, 4 approved agent, 5 agent not (yet) approved.
     */
    public synchronized int status(User u) {
        Agent a = agentOf(u);
        if (a != null) return "2".equals(a.allow) ? 4 : 5;
        Person p = ownPerson(u);
        if (p == null || "1".equals(p.allow)) return 0;
        return "2".equals(p.allow) ? 2 : 3;
    }

    /** Makes status(u) answer status by adding or changing the user's own profile or agent record (for tests). */
    public synchronized void setStatus(User u, int status) {
        if (status == 4 || status == 5) {
            Agent a = agentOf(u);
            if (a == null) {
                a = new Agent();
                a.id = nextId("agents");
                a.userid = u.id;
                a.mobile = u.mobile;
                a.addtime = a.lasttime = now();
                agents.add(a);
            }
            a.allow = status == 4 ? "2" : "0";
            return;
        }
        if (status != 0 && status != 2 && status != 3) throw new IllegalArgumentException("status " + status);
        for (Agent a : agents) if (a.userid.equals(u.id)) a.isdelete = "1";
        Person p = ownPerson(u);
        if (status == 0) {
            if (p != null) p.allow = "1";
            return;
        }
        if (p == null) {
            p = new Person();
            p.id = nextId("persons");
            p.userid = u.id;
            p.mobile = u.mobile;
            p.addtime = p.lasttime = now();
            persons.add(p);
        }
        p.allow = status == 2 ? "2" : "0";
    }

    /** Stores an upload and answers its relative path (longer than 10 characters). */
    public synchronized String saveFile(String kind, StandInServer.Upload f) {
        int dot = f.filename.lastIndexOf('.');
        String ext = dot >= 0 ? f.filename.substring(dot).toLowerCase() : "";
        if (!ext.matches("\\.[a-z0-9]{1,5}")) ext = ".jpg";
        String path = "uploads/" + kind + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
        files.put(path, f.data);
        return path;
    }
}
