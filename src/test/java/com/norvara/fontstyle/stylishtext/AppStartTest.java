/*
 * Checks under Robolectric that the app starts on its home screen. It asserts the application
 * object's class and takes the launcher activity from the package manager's launch intent instead
 * of naming it. It sets that activity up with the same intent, then checks that it is
 * HomePageActivity showing the expected toolbar title, app name and three visible tool buttons,
 * printing what it found.
 */
package com.norvara.fontstyle.stylishtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher activity that the PackageManager names comes up with its home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherActivityShowsTheHomeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof FontStyleApplication);

        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and the next line would then throw NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume and makes it visible, which
        // the isShown checks below depend on.
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(HomePageActivity.class, home.getClass());
        String title = ((Toolbar) home.findViewById(R.id.toolbar)).getTitle().toString();
        String appName = ((TextView) home.findViewById(R.id.app_name)).getText().toString();
        assertEquals("Stylish Text", title);
        assertEquals("Stylish Text", appName);
        System.out.println("Home screen up: title \"" + title + "\", app name \"" + appName + "\", buttons:");
        for (int id : new int[] {R.id.create, R.id.emote, R.id.repeate}) {
            TextView button = home.findViewById(id);
            // isShown is true only when the button and all of its ancestors are visible in an
            // attached window, not just when the button's own flag is set.
            assertTrue(button.isShown());
            System.out.println("  [" + button.getText() + "]");
        }
    }
}
