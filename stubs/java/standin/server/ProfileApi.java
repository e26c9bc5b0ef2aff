// Stand-in server endpoints for the user's own profile: the forms, the wizard, edits, photos, real-name verification (server-api.md §3.2, §3.12).
package standin.server;

final class ProfileApi {

    private ProfileApi() {
    }

    static void register(StandInServer s) {
        final Store store = s.store;
    }
}
