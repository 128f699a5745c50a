// Stand-in for the app's backend: the endpoints of the job detail, the messages tab and the other joined screens.
package backend;

class Joins {
    static void register() {
    }
}
