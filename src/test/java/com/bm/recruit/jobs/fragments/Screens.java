package com.bm.recruit.jobs.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

// Opens screens as their callers do and drives them: clicks, picker dialogs, and waiting for the
// toast that ends a failing request.
final class Screens {
    private Screens() {
    }

    static <A extends Activity> A open(Class<A> cls, Intent intent) {
        A a = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        idle();
        return a;
    }

    static PlatformForFragmentActivity platform(Bundle bundle) {
        return open(PlatformForFragmentActivity.class, new Intent().putExtras(bundle));
    }

    static <F extends Fragment> F find(FragmentActivity a, Class<F> cls) {
        return find(a.getSupportFragmentManager(), cls);
    }

    private static <F extends Fragment> F find(FragmentManager fm, Class<F> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            F child = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (child != null) return child;
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // Taps a view that sends a request, and waits for the toast that tells it failed.
    static String send(View v) throws InterruptedException {
        ShadowToast.reset();
        v.performClick();
        return awaitToast();
    }

    // Runs the main looper until a toast shows (a request on another thread has failed).
    static String awaitToast() throws InterruptedException {
        for (int i = 0; i < 400 && toast() == null; i++) {
            idle();
            Thread.sleep(25);
        }
        return toast();
    }

    // Sets the visible wheels of the picker dialog shown last, in order, and confirms.
    static void pick(int... values) {
        Dialog d = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        collect(d.getWindow().getDecorView(), all);
        int i = 0;
        for (View v : all) {
            if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE && i < values.length) {
                ((NumberPicker) v).setValue(values[i++]);
            }
        }
        for (View v : all) {
            if (v.getId() == com.bm.recruit.R.id.tv_finish || v instanceof Button && "确定".contentEquals(((Button) v).getText())) click(v);
        }
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
