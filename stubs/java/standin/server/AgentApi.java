// Stand-in server endpoints for matchmakers (agents): registration, approval status, back office, clients, transfer (server-api.md §3.6).
package standin.server;

final class AgentApi {

    private AgentApi() {
    }

    static void register(StandInServer s) {
        final Store store = s.store;
    }
}
