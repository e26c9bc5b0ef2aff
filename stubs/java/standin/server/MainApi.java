// Stand-in server endpoints for the main screen and the account: Mine, the Home list, a user's page (server-api.md §3.1, §3.5).
package standin.server;

final class MainApi {

    private MainApi() {
    }

    static void register(StandInServer s) {
        final Store store = s.store;
    }
}
