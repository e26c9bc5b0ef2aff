// Stand-in server data (for the app's own HTTP server, which can't be had): its tables,
// kept in memory. Values are strings, as on the wire; ids are integers counted
// per table and times Unix seconds. Requests run under this object's lock (see StandInServer).
package standin.server;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public final class Store {

    public static final class User {
        public String id, mobile, token, wxnickname = "", wxheadimg = "", wxopenid = "", wxunionid = "";
        public String province = "", city = "", district = "", town = "", longitude = "", latitude = "";
        public String regtime = now(), lasttime = now();
    }

    /** One record: column → value. */
    public static final class Row extends LinkedHashMap<String, String> {
        /** A row of the given column, value pairs. */
        public static Row of(String... pairs) {
            Row r = new Row();
            for (int i = 0; i < pairs.length; i += 2) r.put(pairs[i], pairs[i + 1]);
            return r;
        }

        /** The value, "" when missing. */
        public String s(String column) {
            String v = get(column);
            return v == null ? "" : v;
        }

        public boolean is(String column, String value) {
            return value.equals(get(column));
        }
    }

    /** Rows by id, in insertion order; ids count up from the table's start. */
    public static final class Table {
        private final Map<String, Row> rows = new LinkedHashMap<>();
        private int lastId;

        Table(int lastId) {
            this.lastId = lastId;
        }

        /** Adds the row with the next id (and addtime now, unless it has one) and answers it. */
        public Row insert(Row r) {
            r.put("id", String.valueOf(++lastId));
            r.putIfAbsent("addtime", now());
            rows.put(r.get("id"), r);
            return r;
        }

        public Row get(String id) {
            return rows.get(id);
        }

        public List<Row> where(Predicate<Row> test) {
            List<Row> out = new ArrayList<>();
            for (Row r : rows.values()) if (test.test(r)) out.add(r);
            return out;
        }

        public Row first(Predicate<Row> test) {
            for (Row r : rows.values()) if (test.test(r)) return r;
            return null;
        }

        public void removeIf(Predicate<Row> test) {
            rows.values().removeIf(test);
        }
    }

    /** Last SMS code per phone, across all servers of this JVM (for tests). */
    static final Map<String, String> LAST_SMS = new ConcurrentHashMap<>();
    private static final long SMS_VALID_MS = 2 * 3600 * 1000L;
    private static final Gson GSON = new Gson();

    public final List<User> users = new ArrayList<>();
    /** Profiles: own (agentid "0") and agents' clients; allow 0 pending, 1 rejected, 2 approved. */
    public final Table persons = new Table(100);
    /** Matchmaker records, one per user; allow as persons. */
    public final Table agents = new Table(10);
    public final Table personLogs = new Table(0);
    /** userid, personid (favourites, likes, task list); views also count "many". */
    public final Table favorites = new Table(0), loves = new Table(0), tasks = new Table(0), views = new Table(0);
    /** userid, personidleft, personidright. */
    public final Table matches = new Table(0);
    /** Fee orders (the id is the payid): userid, feetype ("person"/"agent"), level, fee (fen), ispay, paytime, starttime, endtime. */
    public final Table orders = new Table(5000);
    public final Table invites = new Table(0), withdrawals = new Table(0);
    public final Table chatMessages = new Table(0), chatLines = new Table(0);
    public final Table advs = new Table(0), advLogs = new Table(0);
    /** Uploaded files by relative path ("uploads/<kind>/<name>.<ext>"). */
    public final Map<String, byte[]> files = new HashMap<>();
    /**
     * Settings: "admins" (comma-separated mobiles whose users are admins, from the system property
     * standin.admins), the yearly prices in yuan ("vip", "svip", "agent") and the support phone.
     */
    public final Map<String, String> settings = new HashMap<>();

    private final Map<String, Sms> sms = new HashMap<>();
    private final Random random = new Random();
    private int lastUserId = 1000; // user ids stay above 227, the customer service the chat screens know

    public Store() {
        settings.put("admins", System.getProperty("standin.admins", ""));
        settings.put("vip", "365");
        settings.put("svip", "999");
        settings.put("agent", "1999");
        settings.put("kefu", "13800000000");
    }

    private final class Sms {
        final String code = String.format("%06d", random.nextInt(1000000));
        final long sent = System.currentTimeMillis();

        boolean valid() {
            return System.currentTimeMillis() - sent <= SMS_VALID_MS;
        }
    }

    /** Now, in Unix seconds. */
    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static String json(Object value) {
        return GSON.toJson(value);
    }

    public synchronized User userByToken(String token) {
        for (User u : users) if (token.equals(u.token)) return u;
        return null;
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    public synchronized User userById(String id) {
        for (User u : users) if (id.equals(u.id)) return u;
        return null;
    }

    /** The "SMS": a code kept 2 hours per phone (not renewed while valid), printed to stdout. */
    synchronized void sendSms(String mobile) {
        Sms c = sms.get(mobile);
        if (c == null || !c.valid()) {
            c = new Sms();
            sms.put(mobile, c);
        }
        LAST_SMS.put(mobile, c.code);
        System.out.println("SMS code for " + mobile + ": " + c.code);
    }

    /** True if code is the valid code of mobile; it is then used up. */
    synchronized boolean checkSms(String mobile, String code) {
        Sms c = sms.get(mobile);
        if (c == null || !c.code.equals(code) || !c.valid()) return false;
        sms.remove(mobile);
        return true;
    }

    /** Logs mobile in (creating the user the first time) with a new token. Empty nickname/headimg keep the old ones. */
    public synchronized User loginUser(String mobile, String nickname, String headimg) {
        User u = userByMobile(mobile);
        if (u == null) {
            u = new User();
            u.id = String.valueOf(++lastUserId);
            u.mobile = mobile;
            users.add(u);
        }
        nickname = nickname.replace("|", ""); // the login reply is '|'-separated
        if (!nickname.isEmpty()) u.wxnickname = nickname;
        if (u.wxnickname.isEmpty()) u.wxnickname = "用户" + u.id;
        if (!headimg.isEmpty()) u.wxheadimg = headimg;
        if (u.wxheadimg.isEmpty()) u.wxheadimg = "images/logo.png";
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.lasttime = now();
        return u;
    }

    public synchronized boolean isAdmin(User u) {
        return u != null && new HashSet<>(Arrays.asList(settings.get("admins").split(","))).contains(u.mobile);
    }

    /** The user's own profile (agentid "0", not deleted), or null. */
    public synchronized Row ownPerson(User u) {
        return persons.first(p -> p.is("userid", u.id) && p.is("agentid", "0") && !p.is("isdelete", "1"));
    }

    /** The user's matchmaker record, or null. */
    public synchronized Row agentOf(User u) {
        return agents.first(a -> a.is("userid", u.id));
    }

    /**
     * The splash routing code (howtogo): 0 no own profile or a rejected one, 2 approved user,
     * 3 profile under review, 4 approved agent, 5 agent not (yet) approved.
     */
    synchronized int status(User u) {
        Row agent = agentOf(u), person = ownPerson(u);
        if (agent != null) return agent.is("allow", "2") ? 4 : 5;
        if (person == null || person.is("allow", "1")) return 0;
        return person.is("allow", "2") ? 2 : 3;
    }

    /** Makes status(u) answer status by replacing the user's own profile and agent record (for tests). */
    public synchronized void setStatus(User u, int status) {
        persons.removeIf(p -> p.is("userid", u.id) && p.is("agentid", "0"));
        agents.removeIf(a -> a.is("userid", u.id));
        if (status == 4 || status == 5) {
            agents.insert(Row.of("userid", u.id, "allow", status == 4 ? "2" : "0", "isdelete", "0"));
        } else if (status != 0) {
            Row p = Persons.blank(this, u);
            p.put("allow", status == 2 ? "2" : "0");
            Persons.insert(this, p);
        }
    }

    /**
     * The VIP level of a user (0 none, 1 VIP, 2 SVIP): the highest level of the user's paid person
     * fees whose time has not run out.
     */
    public synchronized int vipLevel(String userid) {
        int level = 0;
        long now = Long.parseLong(now());
        for (Row o : orders.where(o -> o.is("userid", userid) && o.is("feetype", "person") && o.is("ispay", "1"))) {
            if (Long.parseLong(o.s("endtime")) > now) level = Math.max(level, Integer.parseInt(o.s("level")));
        }
        return level;
    }

    /**
     * Marks a fee order paid for a year from now. No endpoint calls it: payment is not rebuilt (tests only).
     * If the payer was invited, the fee adds to the invitation's payfee, and commission to its inviter
     * (afee, 20% of the fee) and to the inviter's own inviter (cfee, 10%).
     */
    public synchronized void markPaid(String payid) {
        Row o = orders.get(payid);
        o.put("ispay", "1");
        o.put("paytime", now());
        o.put("starttime", now());
        o.put("endtime", String.valueOf(Long.parseLong(now()) + 365 * 24 * 3600L));
        User payer = userById(o.s("userid"));
        Row invite = payer == null ? null : FeeApi.inviteOf(this, payer);
        if (invite == null) return;
        int fee = Integer.parseInt(o.s("fee"));
        invite.put("payfee", String.valueOf(Integer.parseInt(invite.s("payfee")) + fee));
        invite.put("afee", String.valueOf(Integer.parseInt(invite.s("afee")) + fee * 20 / 100));
        if (!invite.is("c", "0")) invite.put("cfee", String.valueOf(Integer.parseInt(invite.s("cfee")) + fee * 10 / 100));
    }

    /** Stores an upload and answers its relative path (longer than 10 characters). */
    synchronized String saveFile(String kind, StandInServer.Upload f) {
        String path = "uploads/" + kind + "/" + UUID.randomUUID().toString().replace("-", "")
                + f.filename.substring(f.filename.lastIndexOf('.'));
        files.put(path, f.data);
        return path;
    }

    /** Stores the uploads images0..images8 and answers their paths joined by '|' ("" for none). */
    synchronized String saveImages(StandInServer.Req r) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            StandInServer.Upload f = r.files.get("images" + i);
            if (f != null) out.append(out.length() > 0 ? "|" : "").append(saveFile("img", f));
        }
        return out.toString();
    }

    /** Forgets a user and every row that the user owns. */
    public synchronized void deleteUser(User u) {
        users.remove(u);
        Predicate<Row> owned = r -> r.is("userid", u.id);
        for (Table t : Arrays.asList(persons, agents, personLogs, favorites, loves, tasks, views, matches,
                orders, withdrawals, chatLines, advs, advLogs)) {
            t.removeIf(owned);
        }
        chatMessages.removeIf(m -> m.is("sendid", u.id) || m.is("touserid", u.id));
        chatLines.removeIf(l -> l.is("otherid", u.id));
    }
}
