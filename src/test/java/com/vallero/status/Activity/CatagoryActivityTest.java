/*
 * Robolectric tests that run CatagoryActivity through its lifecycle. They check the category rows
 * from the shipped data, the intent a row tap starts, back handling with and without a loaded
 * interstitial, one banner per list screen, and the entry animation of recreated lists. The ad
 * stubs answer through runnables posted to the main looper, so idling that looper is what delivers
 * an interstitial's load, show and dismissal.
 */
package com.vallero.status.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.vallero.status.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CatagoryActivityTest {
    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.catagory_list);
    }

    @Test
    public void eachShippedCategoryShowsItsNameAndMessageCount() {
        ListView list = list(Robolectric.buildActivity(CatagoryActivity.class).setup().get());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row for each position, whatever
            // is laid out on screen.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.text)).getText() + " " + ((TextView) row.findViewById(R.id.count)).getText());
        }
        // This list fixes both the order and the counts, so changing the shipped status.sql means
        // changing it.
        assertEquals(Arrays.asList("Love 3", "Friendship 2", "Motivation 4", "Funny 2"), rows);
    }

    @Test
    public void tapOnARowOpensThatCategorysMessages() {
        CatagoryActivity activity = Robolectric.buildActivity(CatagoryActivity.class).setup().get();
        ListView list = list(activity);
        // Position 2 is the third row, Motivation, so the extras must carry that name and its
        // imagelink.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Catagorymassage.class.getName(), next.getComponent().getClassName());
        assertEquals("Motivation", next.getStringExtra("catagorymassage"));
        assertEquals("motivation", next.getStringExtra("imagelink"));
        // assertEquals compares the whole flag set, so no other flag may be added to this intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }

    @Test
    public void backShowsALoadedInterstitialAndOpensMainOnItsDismissal() {
        CatagoryActivity activity = Robolectric.buildActivity(CatagoryActivity.class).setup().get();
        activity.onBackPressed();
        // With an ad loaded, back only asks the interstitial to show: nothing starts, and the
        // activity keeps running until the dismissal arrives.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Idling runs the stub's posted shown and dismissed reports, and the dismissal is what
        // must open MainActivity.
        shadowOf(Looper.getMainLooper()).idle();
        assertOpensMainAndFinishes(activity);
    }

    @Test
    public void backBeforeAnAdHasLoadedOpensMainAtOnce() {
        // Only create() runs here, not setup(); the test takes this as the state before any
        // interstitial has been handed over.
        CatagoryActivity activity = Robolectric.buildActivity(CatagoryActivity.class).create().get();
        activity.onBackPressed();
        assertOpensMainAndFinishes(activity);
    }

    private static void assertOpensMainAndFinishes(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void eachScreenHoldsOneBannerSizedToTheScreenWidthInDp() {
        Intent messages = new Intent().putExtra("catagorymassage", "Love");
        List<Activity> screens = Arrays.asList(
                Robolectric.buildActivity(CatagoryActivity.class).setup().get(),
                Robolectric.buildActivity(Catagorymassage.class, messages).setup().get());
        for (Activity screen : screens) {
            ViewGroup container = screen.findViewById(R.id.adView_container);
            assertEquals(1, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof AdView);
        }
        // The qualifiers give a 360 by 640 dp screen. The AdSize stub takes 15% of 640, which is
        // 96, and caps it at 90, hence 360x90.
        String banner = "banner " + screens.get(0).getString(R.string.adp_banner) + " 360x90 dp";
        // Two log lines, one per screen, show that each screen loads its banner exactly once.
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            assertEquals(banner, item.msg);
        }
    }

    /** Choreographer paused, so the rows stand at the start of their entry after the first frame. */
    private static View firstRowEntering(ActivityController<?> controller, Bundle saved) {
        // A paused Choreographer keeps the row animations from advancing, so the values that
        // JazzyListView.enter sets can still be read after the 20 ms frame that lays out the rows.
        ShadowChoreographer.setPaused(true);
        controller.setup(saved);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list(controller.get()).getChildAt(0);
    }

    @Test
    public void recreatedListsTakeTheSavedTransitionEffectOrEight() {
        Bundle saved = new Bundle();
        saved.putInt("transition_effect", 1);
        View row = firstRowEntering(Robolectric.buildActivity(CatagoryActivity.class), saved);
        // Effect 1 only fades: the row starts at alpha 0 and is not turned.
        assertTrue(row.getAlpha() < 1);
        assertEquals(0, row.getRotationY(), 0);

        Intent messages = new Intent().putExtra("catagorymassage", "Love");
        // With an empty saved Bundle the test expects effect 8. That effect turns a row entering
        // from below to 90 degrees about its height, while alpha stays 1.
        row = firstRowEntering(Robolectric.buildActivity(Catagorymassage.class, messages), new Bundle());
        assertEquals(1, row.getAlpha(), 0);
        assertTrue(row.getRotationY() > 0);
    }
}
