/*
 * Checks the path from the launcher: the manifest's launcher activity must be MainActivity, its
 * start view must open CatagoryActivity, and that screen must list the four shipped categories.
 */
package com.vallero.status.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.vallero.status.BuildConfig;
import com.vallero.status.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherOpensMainWhoseButtonShowsTheCategories() throws Exception {
        // getLaunchIntentForPackage resolves the manifest's MAIN/LAUNCHER activity. It returns
        // null if there is none, which fails the test at the next line.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        assertEquals(MainActivity.class, launcher);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        main.findViewById(R.id.start).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CatagoryActivity.class.getName(), next.getComponent().getClassName());

        // The intent from the click is reused, so the categories screen starts as it would after
        // the tap.
        CatagoryActivity categories = Robolectric.buildActivity(CatagoryActivity.class, next).setup().get();
        assertEquals(4, ((ListView) categories.findViewById(R.id.catagory_list)).getAdapter().getCount());
    }
}
