// Stand-in for the app's backend: the endpoints of the screens in mvp/view/fragment.
package backend;

class Fragments {
    static void register() {
    }
}
