// Stand-in server endpoints for users, login and session, in the reply forms
// LoginByPhoneActivity, WelcomeActivity, WaitAllowActivity and WaitAllowActivityforAgent parse.
package standin.server;

final class UserApi {

    private UserApi() {
    }

    static void register(StandInServer s) {
        final Store store = s.store;
        // Body only logged by the app; the code goes to stdout and lastSmsCode.
        s.scripts.put("sendsms_allonce.php", r -> {
            store.sendSms(r.p("mobile"));
            return "ok";
        });
        // "userid|token|wxheadimgurl|wxnickname" (all non-empty, > 10 chars), or "nocode".
        s.scripts.put("loginbyphone.php", r -> {
            if (!store.checkSms(r.p("mobile"), r.p("code"))) return "nocode";
            Store.User u = store.loginUser(r.p("mobile"), r.p("nickname"), r.p("headimg"));
            return u.id + "|" + u.token + "|" + u.wxheadimg + "|" + u.wxnickname;
        });
        // Pre-login avatar upload (sent with an empty token): the stored relative path, which the
        // app then sends as headimg with its login.
        s.scripts.put("uploadqunheadimg.php", r -> store.saveFile("headimg", r.files.get("headimg")));
        // Splash routing code, -1 for an unknown token (see Store.status).
        s.scripts.put("howtogo6.php", r -> r.user == null ? "-1" : String.valueOf(store.status(r.user)));
        // Sent without a token, so nothing to do on this side; any body signs the app out.
        s.scripts.put("exitApp.php", r -> "ok");
    }
}
