// Stand-in for the app's backend: the endpoints of the popular platform, part two.
package backend;

class PlatformTwo {
    static void register() {
    }
}
