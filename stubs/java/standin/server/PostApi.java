// Stand-in server endpoints for posts (Find): publish, list, read, comment, delete, the home banner (server-api.md §3.10).
package standin.server;

final class PostApi {

    private PostApi() {
    }

    static void register(StandInServer s) {
        final Store store = s.store;
    }
}
