// Stand-in for the app's backend: the endpoints of the screens in mvp/view/activity.
package backend;

class Activities {
    static void register() {
    }
}
