// Stand-in server endpoints for chat: the VIP gate, messages, media uploads, the conversation list.
package standin.server;

import java.util.ArrayList;
import java.util.List;

final class ChatApi {

    private ChatApi() {
    }

    static void register(StandInServer s) {
        final Store store = s.store;
        // 3 for an approved agent (skips the chat's pay gate), else 0.
        s.scripts.put("isAgent.php", r -> {
            Store.Row a = r.user == null ? null : store.agentOf(r.user);
            return a != null && a.is("allow", "2") ? "3" : "0";
        });
        // "my|his": the VIP levels of the caller and of the chat partner uid (always with a '|').
        s.scripts.put("ispayvip.php", r -> (r.user == null ? 0 : store.vipLevel(r.user.id)) + "|" + store.vipLevel(r.p("uid")));
        // "nickname|headimg" of userid (the chat title), "0" for an unknown user.
        s.scripts.put("getUserName.php", r -> {
            Store.User u = store.userById(r.p("userid"));
            return r.user == null || u == null ? "0" : u.wxnickname + "|" + u.wxheadimg;
        });
        // The oldest undelivered message from userid to the caller, marked delivered; "0" when none.
        s.scripts.put("getchatmsg.php", r -> {
            if (r.user == null) return "0";
            Store.Row m = store.chatMessages.first(x -> x.is("sendid", r.p("userid")) && x.is("touserid", r.user.id) && x.is("delivered", "0"));
            if (m == null) return "0";
            m.put("delivered", "1");
            line(store, r.user.id, r.p("userid"), null);
            Store.User from = store.userById(m.s("sendid"));
            Store.Row out = Store.Row.of("id", m.s("id"), "sendid", m.s("sendid"), "addtime", m.s("addtime"),
                    "content", m.s("content"), "ctype", m.s("ctype"), "recordinglength", m.s("recordinglength"),
                    "longitude", m.s("longitude"), "latitude", m.s("latitude"),
                    "wxnickname", from == null ? "" : from.wxnickname, "wxheadimg", from == null ? "" : from.wxheadimg);
            return Store.json(out);
        });
        // A text message (content as sent, percent-encoded) to userid: its id.
        s.scripts.put("sendchatmsgtouid.php", r -> r.user == null ? "0" : send(store, r, r.p("content")).s("id"));
        // Image (ctype 2, imgfile) or voice (ctype 4, soundfile): "path|msgid"; location (ctype 8,
        // content = address, latitude, longitude): the message id.
        s.scripts.put("uploadluying.php", r -> {
            if (r.user == null) return "0";
            if (r.p("ctype").equals("8")) return send(store, r, r.p("content")).s("id");
            boolean voice = r.p("ctype").equals("4");
            String path = store.saveFile(voice ? "voice" : "img", r.files.get(voice ? "soundfile" : "imgfile"));
            return path + "|" + send(store, r, path).s("id");
        });
        // Video (ctype 6, videofile): "path|msgid".
        s.scripts.put("uploadVideoFile.php", r -> {
            if (r.user == null) return "0";
            String path = store.saveFile("video", r.files.get("videofile"));
            return path + "|" + send(store, r, path).s("id");
        });
        // The caller's conversations, newest first (ChatListBean): the last message, the unread
        // count and the other party's nickname and avatar; [] when none.
        s.scripts.put("getMessagesList.php", r -> {
            List<Store.Row> out = new ArrayList<>();
            if (r.user == null) return "[]";
            List<Store.Row> lines = store.chatLines.where(x -> x.is("userid", r.user.id) && !x.is("hidden", "1"));
            lines.sort((a, b) -> Integer.parseInt(b.s("lastmsgid")) - Integer.parseInt(a.s("lastmsgid")));
            for (Store.Row l : lines) {
                Store.Row m = store.chatMessages.get(l.s("lastmsgid"));
                Store.User other = store.userById(l.s("otherid"));
                Store.Row row = Store.Row.of("id", l.s("id"), "sendid", m.s("sendid"), "touserid", m.s("touserid"),
                        "addtime", m.s("addtime"), "lasttime", l.s("lasttime"), "content", m.s("content"),
                        "ctype", m.s("ctype"), "recordinglength", m.s("recordinglength"), "isread", m.s("delivered"),
                        "ptop", "0", "userid", l.s("otherid"), "latitude", m.s("latitude"), "longitude", m.s("longitude"),
                        "many", l.s("many"));
                if (other != null) {
                    row.put("wxopenid", other.wxopenid);
                    row.put("wxunionid", other.wxunionid);
                    row.put("regtime", other.regtime);
                    row.put("wxnickname", other.wxnickname);
                    row.put("wxheadimg", other.wxheadimg);
                }
                out.add(row);
            }
            return Store.json(out);
        });
        // Hides the conversation row lid (sent without a token); "delok".
        s.scripts.put("delchatlistitembyqunmemberlineid.php", r -> {
            Store.Row l = store.chatLines.get(r.p("lid"));
            if (l == null) return "0";
            l.put("hidden", "1");
            return "delok";
        });
    }

    /** Stores a message of the caller to userid (ctype, recordinglength, latitude, longitude from the request). */
    private static Store.Row send(Store store, StandInServer.Req r, String content) {
        Store.Row m = store.chatMessages.insert(Store.Row.of("sendid", r.user.id, "touserid", r.p("userid"),
                "ctype", r.p("ctype"), "content", content, "recordinglength", r.p("recordinglength"),
                "latitude", r.p("latitude"), "longitude", r.p("longitude"), "delivered", "0"));
        line(store, r.user.id, r.p("userid"), m);
        line(store, r.p("userid"), r.user.id, m);
        return m;
    }

    /**
     * Upserts the conversation row of owner with other: the last message m (shown again if hidden;
     * null to keep it), unread = other's undelivered messages to owner.
     */
    private static void line(Store store, String owner, String other, Store.Row m) {
        Store.Row l = store.chatLines.first(x -> x.is("userid", owner) && x.is("otherid", other));
        if (l == null) l = store.chatLines.insert(Store.Row.of("userid", owner, "otherid", other));
        if (m != null) {
            l.put("lastmsgid", m.s("id"));
            l.put("lasttime", m.s("addtime"));
            l.put("hidden", "0");
        }
        l.put("many", String.valueOf(store.chatMessages.where(x -> x.is("sendid", other) && x.is("touserid", owner) && x.is("delivered", "0")).size()));
    }
}
