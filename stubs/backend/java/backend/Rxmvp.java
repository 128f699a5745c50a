// Stand-in for the app's backend: the endpoints of the rxmvp screens.
package backend;

class Rxmvp {
    static void register() {
    }
}
