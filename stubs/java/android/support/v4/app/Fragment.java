// Stand-in for the support library's Fragment. The platform's android.app.Fragment keeps its
// managers and activity in final methods, so each support Fragment is carried by a platform
// Host fragment: the activity's platform FragmentManager attaches the Host and runs its
// lifecycle, and the Host hands each step on to this fragment.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Arguments and the class name live in the Host's own argument bundle; when the platform recreates
 * a Host, fragment() sets sRestoringHost so the new support fragment's constructor adopts that
 * Host and its arguments instead of making a fresh one, a handoff the support library has no need
 * of.
 */
public class Fragment {
    private static final String KEY_CLASS = "android:support:fragment", KEY_ARGS = "android:support:args";
    private static Host sRestoringHost;
    final Host mHost;
    private Bundle mArguments;
    private FragmentManager mFragmentManager, mChildFragmentManager;

    public Fragment() {
        mHost = sRestoringHost != null ? sRestoringHost : new Host();
        mHost.mFragment = this;
        if (sRestoringHost != null) {
            mArguments = mHost.getArguments().getBundle(KEY_ARGS);
            return;
        }
        Bundle state = new Bundle();
        state.putString(KEY_CLASS, getClass().getName());
        mHost.setArguments(state);
    }

    public static Fragment instantiate(Context context, String fname, Bundle args) {
        try {
            Fragment f = (Fragment) Class.forName(fname, true, context.getClassLoader()).newInstance();
            if (args != null) {
                args.setClassLoader(f.getClass().getClassLoader());
                f.setArguments(args);
            }
            return f;
        } catch (Exception e) {
            // The support library throws its own Fragment.InstantiationException with a longer
            // message; this stub wraps the failure in a plain RuntimeException.
            throw new RuntimeException("Unable to instantiate fragment " + fname, e);
        }
    }

    static Fragment of(android.app.Fragment f) {
        return f instanceof Host ? ((Host) f).mFragment : null;
    }

    /**
     * No check here that the fragment is already active; the support library throws
     * IllegalStateException then.
     */
    public void setArguments(Bundle args) {
        mArguments = args;
        mHost.getArguments().putBundle(KEY_ARGS, args);
    }

    public Bundle getArguments() { return mArguments; }

    public FragmentActivity getActivity() { return (FragmentActivity) mHost.getActivity(); }
    public Context getContext() { return mHost.getContext(); }
    public Resources getResources() { return mHost.getResources(); }
    public final String getString(int resId) { return mHost.getString(resId); }
    public final String getString(int resId, Object... formatArgs) { return mHost.getString(resId, formatArgs); }
    public View getView() { return mHost.getView(); }
    public final int getId() { return mHost.getId(); }

    public FragmentManager getFragmentManager() {
        android.app.FragmentManager fm = mHost.getFragmentManager();
        if (fm == null) return null;
        if (mFragmentManager == null || mFragmentManager.mManager != fm) mFragmentManager = new FragmentManager(fm);
        return mFragmentManager;
    }

    public FragmentManager getChildFragmentManager() {
        android.app.FragmentManager fm = mHost.getChildFragmentManager();
        if (mChildFragmentManager == null || mChildFragmentManager.mManager != fm) mChildFragmentManager = new FragmentManager(fm);
        return mChildFragmentManager;
    }

    public final Fragment getParentFragment() { return of(mHost.getParentFragment()); }

    public final boolean isAdded() { return mHost.isAdded(); }
    public final boolean isHidden() { return mHost.isHidden(); }

    public void setHasOptionsMenu(boolean hasMenu) { mHost.setHasOptionsMenu(hasMenu); }
    public void setMenuVisibility(boolean menuVisible) { mHost.setMenuVisibility(menuVisible); }
    public void setUserVisibleHint(boolean isVisibleToUser) { mHost.setUserVisibleHint(isVisibleToUser); }
    public boolean getUserVisibleHint() { return mHost.getUserVisibleHint(); }

    public void startActivity(Intent intent) { mHost.startActivity(intent); }
    /**
     * The support library throws IllegalArgumentException for a requestCode outside the lower 16
     * bits; here it goes to the platform fragment unchecked.
     */
    public void startActivityForResult(Intent intent, int requestCode) { mHost.startActivityForResult(intent, requestCode); }
    public void registerForContextMenu(View view) { mHost.registerForContextMenu(view); }
    public final void requestPermissions(String[] permissions, int requestCode) { mHost.requestPermissions(permissions, requestCode); }

    public void onAttach(Context context) {
        Activity activity = mHost.getActivity();
        if (activity != null) onAttach(activity);
    }

    @Deprecated
    public void onAttach(Activity activity) {}
    public void onCreate(Bundle savedInstanceState) {}
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void onViewCreated(View view, Bundle savedInstanceState) {}
    public void onActivityCreated(Bundle savedInstanceState) {}
    public void onStart() {}
    public void onResume() {}
    public void onSaveInstanceState(Bundle outState) {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroyView() {}
    public void onDestroy() {}
    public void onDetach() {}
    public void onHiddenChanged(boolean hidden) {}
    public void onLowMemory() {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}

    // The DialogFragment gives its dialog's inflater here; null keeps the platform's.
    LayoutInflater hostLayoutInflater(Bundle savedInstanceState) { return null; }

    // The platform fragment that carries a support Fragment. Recreated by the platform after a
    // state restore, it makes its support fragment again from the class name in its arguments.
    public static final class Host extends android.app.Fragment {
        Fragment mFragment;

        private Fragment fragment() {
            if (mFragment == null) {
                sRestoringHost = this;
                try {
                    // Unlike the library's restore, which goes through instantiate with the host's
                    // class loader, this uses Class.forName's default loader.
                    Class.forName(getArguments().getString(KEY_CLASS)).newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                } finally {
                    sRestoringHost = null;
                }
            }
            return mFragment;
        }

        @Override public void onAttach(Context context) { super.onAttach(context); fragment().onAttach(context); }
        @Override public void onCreate(Bundle state) { super.onCreate(state); mFragment.onCreate(state); }
        @Override public LayoutInflater onGetLayoutInflater(Bundle state) {
            LayoutInflater inflater = mFragment.hostLayoutInflater(state);
            return inflater != null ? inflater : super.onGetLayoutInflater(state);
        }
        @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { return mFragment.onCreateView(inflater, container, state); }
        @Override public void onViewCreated(View view, Bundle state) { super.onViewCreated(view, state); mFragment.onViewCreated(view, state); }
        @Override public void onActivityCreated(Bundle state) { super.onActivityCreated(state); mFragment.onActivityCreated(state); }
        @Override public void onStart() { super.onStart(); mFragment.onStart(); }
        @Override public void onResume() { super.onResume(); mFragment.onResume(); }
        @Override public void onSaveInstanceState(Bundle out) { super.onSaveInstanceState(out); mFragment.onSaveInstanceState(out); }
        @Override public void onPause() { super.onPause(); mFragment.onPause(); }
        @Override public void onStop() { super.onStop(); mFragment.onStop(); }
        @Override public void onDestroyView() { super.onDestroyView(); mFragment.onDestroyView(); }
        @Override public void onDestroy() { super.onDestroy(); mFragment.onDestroy(); }
        @Override public void onDetach() { super.onDetach(); mFragment.onDetach(); }
        @Override public void onHiddenChanged(boolean hidden) { super.onHiddenChanged(hidden); mFragment.onHiddenChanged(hidden); }
        @Override public void onLowMemory() { super.onLowMemory(); mFragment.onLowMemory(); }
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { mFragment.onActivityResult(requestCode, resultCode, data); }
        @Override public void onRequestPermissionsResult(int requestCode, String[] p, int[] r) { mFragment.onRequestPermissionsResult(requestCode, p, r); }
    }
}
