// Stand-in server endpoints for the matchmaking tools: follow-up logs, task list, matching and shortlists (server-api.md §3.3, §3.4).
package standin.server;

final class MatchApi {

    private MatchApi() {
    }

    static void register(StandInServer s) {
        final Store store = s.store;
    }
}
