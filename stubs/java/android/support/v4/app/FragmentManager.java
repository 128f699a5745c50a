// Stand-in for the support library's FragmentManager: wraps the platform FragmentManager of the
// activity or of the parent fragment, which holds the support fragments' Host fragments.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final android.app.FragmentManager mManager;

    FragmentManager(android.app.FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction beginTransaction() { return new FragmentTransaction(mManager.beginTransaction()); }
    public boolean executePendingTransactions() { return mManager.executePendingTransactions(); }
    public Fragment findFragmentByTag(String tag) { return Fragment.of(mManager.findFragmentByTag(tag)); }
    public void popBackStack() { mManager.popBackStack(); }
    public boolean popBackStackImmediate() { return mManager.popBackStackImmediate(); }
    public int getBackStackEntryCount() { return mManager.getBackStackEntryCount(); }

    public List<Fragment> getFragments() {
        List<Fragment> out = new ArrayList<>();
        for (android.app.Fragment f : mManager.getFragments()) if (Fragment.of(f) != null) out.add(Fragment.of(f));
        return out;
    }
}
