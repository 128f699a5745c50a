// Stand-in for the support library's FragmentTransaction: wraps a platform transaction, which
// adds, removes, shows and hides the support fragments' Host fragments.
package android.support.v4.app;

public class FragmentTransaction {
    private final android.app.FragmentTransaction mT;

    FragmentTransaction(android.app.FragmentTransaction t) {
        mT = t;
    }

    public FragmentTransaction add(Fragment f, String tag) { mT.add(f.mHost, tag); return this; }
    public FragmentTransaction add(int id, Fragment f, String tag) { mT.add(id, f.mHost, tag); return this; }
    public FragmentTransaction remove(Fragment f) { mT.remove(f.mHost); return this; }
    public FragmentTransaction hide(Fragment f) { mT.hide(f.mHost); return this; }
    public FragmentTransaction show(Fragment f) { mT.show(f.mHost); return this; }
    public FragmentTransaction detach(Fragment f) { mT.detach(f.mHost); return this; }
    public FragmentTransaction attach(Fragment f) { mT.attach(f.mHost); return this; }
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) { mT.setCustomAnimations(enter, exit, popEnter, popExit); return this; }
    public FragmentTransaction addToBackStack(String name) { mT.addToBackStack(name); return this; }
    public int commit() { return mT.commit(); }
    public int commitAllowingStateLoss() { return mT.commitAllowingStateLoss(); }
    public void commitNowAllowingStateLoss() { mT.commitNowAllowingStateLoss(); }
}
