package com.bm.recruit.popularplatform;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

// Each screen of the popular platform inflates its layout and binds it with ButterKnife; a layout
// that lost a bound id, or holds it with the wrong view type, makes the start throw.
@RunWith(RobolectricTestRunner.class)
public class PopularPlatformScreensTest {
    private static final int CONTAINER = 0x7f7f0001;
    // These read their data from the arguments their callers pass.
    private static final List<String> NEED_CALLER = Arrays.asList("YoulanShopSigninFragment", "MineCommunityFragment");

    public static class Host extends SupportActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(CONTAINER);
            setContentView(content);
        }
    }

    @Test
    public void everyScreenInflatesItsLayout() throws Exception {
        int started = 0;
        for (String pkg : new String[]{"com.bm.recruit.mvp.view.popularplatform", "com.bm.recruit.mvp.view.popularplatform.recruit"}) {
            File dir = new File(getClass().getResource("/" + pkg.replace('.', '/')).toURI());
            for (String file : dir.list()) {
                String name = file.replace(".class", "");
                if (!file.endsWith(".class") || name.contains("$") || NEED_CALLER.contains(name)) continue;
                Class<?> c = Class.forName(pkg + "." + name);
                if (!Fragment.class.isAssignableFrom(c) || Modifier.isAbstract(c.getModifiers())) continue;
                Host host = Robolectric.buildActivity(Host.class).setup().get();
                Fragment f = (Fragment) c.newInstance();
                f.setArguments(new Bundle());
                if (f instanceof DialogFragment) {
                    ((DialogFragment) f).show(host.getSupportFragmentManager(), name);
                } else {
                    host.getSupportFragmentManager().beginTransaction().add(CONTAINER, f, name).commitAllowingStateLoss();
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                assertNotNull(name + " has no view", f.getView());
                started++;
            }
        }
        assertTrue(started > 50);
    }
}
