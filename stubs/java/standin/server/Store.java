// Stand-in server data (for the app's own HTTP server, which can't be had): what the login, splash
// and upload endpoints need of server-api.md §5, kept in memory: the users, the approval state of
// each user's own profile and matchmaker record, the SMS codes and the uploaded files. Values are
// strings, as on the wire. Requests run under this object's lock (see StandInServer).
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {

    public static final class User {
        public String id, mobile, token, wxnickname = "", wxheadimg = "";
    }

    /** Last SMS code per phone, across all servers of this JVM (for tests). */
    static final Map<String, String> LAST_SMS = new ConcurrentHashMap<>();
    private static final long SMS_VALID_MS = 2 * 3600 * 1000L;

    public final List<User> users = new ArrayList<>();
    /** The approval state ("0" pending, "2" approved) of each user's own profile, by user id. */
    public final Map<String, String> persons = new HashMap<>();
    /** The approval state ("0" pending, "2" approved) of each user's matchmaker record, by user id. */
    public final Map<String, String> agents = new HashMap<>();
    /** Uploaded files by relative path ("uploads/<kind>/<name>.<ext>"). */
    public final Map<String, byte[]> files = new HashMap<>();

    private final Map<String, Sms> sms = new HashMap<>();
    private final Random random = new Random();
    private int lastUserId = 1000; // user ids stay above 227, the customer service the chat screens know

    private final class Sms {
        final String code = String.format("%06d", random.nextInt(1000000));
        final long sent = System.currentTimeMillis();

        boolean valid() {
            return System.currentTimeMillis() - sent <= SMS_VALID_MS;
        }
    }

    public synchronized User userByToken(String token) {
        for (User u : users) if (token.equals(u.token)) return u;
        return null;
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users) if (mobile.equals(u.mobile)) return u;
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
        return u;
    }

    /**
     * The splash routing code (howtogo): 0 no own profile, 2 approved user, 3 profile under
     * review, 4 approved agent, 5 agent not (yet) approved.
     */
    synchronized int status(User u) {
        String agent = agents.get(u.id), person = persons.get(u.id);
        if (agent != null) return "2".equals(agent) ? 4 : 5;
        if (person == null) return 0;
        return "2".equals(person) ? 2 : 3;
    }

    /** Makes status(u) answer status by replacing the user's own profile and agent record (for tests). */
    public synchronized void setStatus(User u, int status) {
        persons.remove(u.id);
        agents.remove(u.id);
        if (status == 4 || status == 5) agents.put(u.id, status == 4 ? "2" : "0");
        else if (status != 0) persons.put(u.id, status == 2 ? "2" : "0");
    }

    /** Stores an upload and answers its relative path (longer than 10 characters). */
    synchronized String saveFile(String kind, StandInServer.Upload f) {
        String path = "uploads/" + kind + "/" + UUID.randomUUID().toString().replace("-", "")
                + f.filename.substring(f.filename.lastIndexOf('.'));
        files.put(path, f.data);
        return path;
    }
}
