// Stand-in for the app's backend: the endpoints of the popular platform, part one.
package backend;

class PlatformOne {
    static void register() {
    }
}
