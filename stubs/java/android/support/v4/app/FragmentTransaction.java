// Stand-in for the support library's FragmentTransaction: wraps a platform transaction, which
// adds, removes, shows and hides the support fragments' Host fragments.
package android.support.v4.app;

/**
 * Each call hands the fragment's Host to the platform transaction, so the platform's checks and
 * back stack apply instead of the support library's own.
 */
public class FragmentTransaction {
    private final android.app.FragmentTransaction mTransaction;

    FragmentTransaction(android.app.FragmentTransaction t) {
        mTransaction = t;
    }

    public FragmentTransaction add(Fragment f, String tag) { mTransaction.add(f.mHost, tag); return this; }
    public FragmentTransaction add(int id, Fragment f, String tag) { mTransaction.add(id, f.mHost, tag); return this; }
    public FragmentTransaction remove(Fragment f) { mTransaction.remove(f.mHost); return this; }
    public FragmentTransaction hide(Fragment f) { mTransaction.hide(f.mHost); return this; }
    public FragmentTransaction show(Fragment f) { mTransaction.show(f.mHost); return this; }
    public FragmentTransaction detach(Fragment f) { mTransaction.detach(f.mHost); return this; }
    public FragmentTransaction attach(Fragment f) { mTransaction.attach(f.mHost); return this; }
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) { mTransaction.setCustomAnimations(enter, exit, popEnter, popExit); return this; }
    public FragmentTransaction addToBackStack(String name) { mTransaction.addToBackStack(name); return this; }
    public int commit() { return mTransaction.commit(); }
    public int commitAllowingStateLoss() { return mTransaction.commitAllowingStateLoss(); }
    public void commitNowAllowingStateLoss() { mTransaction.commitNowAllowingStateLoss(); }
}
