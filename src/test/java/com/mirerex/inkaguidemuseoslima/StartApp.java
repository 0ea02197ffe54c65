/*
 * Resolves the launcher activity's class from the launch intent's component name, builds the
 * activity with that same intent, and reads views from its screen by id into one string that is
 * printed once at the end. Nothing is asserted, so the run fails only when a step throws.
 */
package com.mirerex.inkaguidemuseoslima;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the manifest's launcher activity under Robolectric, as a tap on the app's icon would, and
 * prints what its screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // If the package has no launcher activity, the intent is null and this line throws
        // NullPointerException.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, resume and visible, so the content view exists before
        // findViewById is called.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        StringBuilder screen = new StringBuilder("Started " + launcher.getSimpleName() + " (" + activity.getTitle() + ")\n");
        screen.append("Distrito: ").append(((TextView) activity.findViewById(R.id.filter_district)).getText()).append('\n');
        screen.append("Tipo: ").append(((TextView) activity.findViewById(R.id.filter_type)).getText()).append('\n');
        ListView list = activity.findViewById(R.id.listview);
        screen.append(list.getAdapter().getCount()).append(" places:\n");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is shown as its item's toString().
            screen.append("  ").append(list.getAdapter().getItem(i)).append('\n');
        }
        System.out.print(screen);
    }
}
