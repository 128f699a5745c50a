// Stand-in for the support library's AppCompatActivity: a FragmentActivity whose support action
// bar is the platform's action bar (a Toolbar set as the action bar where the window has none).
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) {
        try {
            setActionBar(toolbar);
        } catch (IllegalStateException e) {
            // The window's theme already gives it an action bar; the toolbar stays a plain view.
        }
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
