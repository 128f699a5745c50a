// Stand-in for Fragmentation: an activity that stacks SupportFragments in a container through the
// support FragmentManager and hands back presses to the visible fragment first.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator mFragmentAnimator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentAnimator = onCreateFragmentAnimator();
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        return mFragmentAnimator;
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    public void enqueueAction(Runnable runnable) {
        mHandler.post(runnable);
    }

    public SupportFragment getTopFragment() {
        return getTopFragment(getSupportFragmentManager());
    }

    // The last added SupportFragment that is shown, or null.
    static SupportFragment getTopFragment(FragmentManager fm) {
        List<?> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Object f = fragments.get(i);
            if (f instanceof SupportFragment && ((Fragment) f).isAdded() && !((Fragment) f).isHidden()) return (SupportFragment) f;
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        SupportFragment top = getTopFragment(getSupportFragmentManager());
        if (top != null && top.dispatchBackPressed()) return;
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        // Fragmentation pops only when more than one entry exists, because its root takes the
        // first entry, and it finishes after the transition; this stub counts from zero because
        // loadRootFragment adds no back-stack entry.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            finish();
        }
    }
}
