// Stand-in server endpoints for admins: reviewing persons and agents, the payment list (server-api.md §3.7).
package standin.server;

final class AdminApi {

    private AdminApi() {
    }

    static void register(StandInServer s) {
        final Store store = s.store;
    }
}
