// Stand-in server endpoints for chat: the VIP gate, messages, media uploads, the conversation list (server-api.md §3.8, §3.9).
package standin.server;

final class ChatApi {

    private ChatApi() {
    }

    static void register(StandInServer s) {
        final Store store = s.store;
    }
}
