// Stand-in for the app's backend: the endpoints reached through the joined events and hand-overs (WeChat, photos, chat).
package backend;

class Events {
    static void register() {
    }
}
