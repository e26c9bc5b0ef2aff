// Stand-in server endpoints for fees and invitations: yearly fees, payment orders, invitees, withdrawals (server-api.md §3.8, §3.11).
package standin.server;

final class FeeApi {

    private FeeApi() {
    }

    static void register(StandInServer s) {
        final Store store = s.store;
    }
}
