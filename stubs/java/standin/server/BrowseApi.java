// Stand-in server endpoints for browsing persons: favourites, likes, viewed, search and filters, person, agency and red-line pages (server-api.md §3.2-§3.6).
package standin.server;

final class BrowseApi {

    private BrowseApi() {
    }

    static void register(StandInServer s) {
        final Store store = s.store;
    }
}
