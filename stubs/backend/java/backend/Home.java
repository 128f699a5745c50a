// Stand-in for the app's backend: the home tab's first screen (the job list and what the platform home loads).
package backend;

class Home {
    static void register() {
    }
}
