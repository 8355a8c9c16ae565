/*
 * Robolectric tests of the messages screen, opened with the same intent that a tap on the
 * categories screen starts. They cover the screen's title, the messages of one category, a
 * category with no messages, and the share and copy buttons of a row.
 */
package com.vallero.status.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.vallero.status.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CatagorymassageTest {
    /** Opens the messages screen as a tap on the categories screen's row does. */
    private static Catagorymassage open(int categoryRow) {
        // Building the intent from a real tap keeps these tests in step with the extras that
        // CatagoryActivity sends.
        CatagoryActivity categories = Robolectric.buildActivity(CatagoryActivity.class).setup().get();
        ListView list = categories.findViewById(R.id.catagory_list);
        list.performItemClick(list.getAdapter().getView(categoryRow, null, list), categoryRow, 0);
        Intent tapped = shadowOf(categories).getNextStartedActivity();
        return Robolectric.buildActivity(Catagorymassage.class, tapped).setup().get();
    }

    private static View row(Catagorymassage screen, int position) {
        ListView list = screen.findViewById(R.id.catagory_list);
        // The row is built detached, with a null convertView; clicking its buttons relies on
        // getView wiring their listeners.
        return list.getAdapter().getView(position, null, list);
    }

    private static List<String> texts(Catagorymassage screen) {
        ListView list = screen.findViewById(R.id.catagory_list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(((TextView) row(screen, i).findViewById(R.id.text)).getText().toString());
        }
        return texts;
    }

    @Test
    public void showsTheTappedCategoryAndOnlyItsMessages() {
        // Row 1 is Friendship, which has two messages in the shipped data.
        Catagorymassage screen = open(1);
        assertEquals("Friendship", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(Arrays.asList(
                "A friend is someone who knows all about you and still loves you.",
                "Good friends are like stars: you don't always see them, but they are always there."), texts(screen));
    }

    @Test
    public void aCategoryWithoutMessagesShowsAnEmptyList() {
        // Birthday has no messages in the shipped data, so the list must be empty while the title
        // still shows the name.
        Intent intent = new Intent().putExtra("catagorymassage", "Birthday").putExtra("imagelink", "birthday");
        Catagorymassage screen = Robolectric.buildActivity(Catagorymassage.class, intent).setup().get();
        assertEquals("Birthday", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(0, texts(screen).size());
    }

    @Test
    public void shareSendsTheRowsMessageSignedWithTheAppName() {
        // Category row 2 is Motivation; message row 1 is its second message.
        Catagorymassage screen = open(2);
        row(screen, 1).findViewById(R.id.imgshare).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser title carries the app name and the app's store link.
        assertEquals("Status\n(https://play.google.com/store/apps/details?id=com.vallero.status)",
                chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the message, then a newline, a dash and the app name.
        assertEquals("Little by little, a little becomes a lot.\n-Status", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsTheRowsMessageOnTheClipboard() {
        Catagorymassage screen = open(2);
        row(screen, 1).findViewById(R.id.imgcopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Unlike sharing, the copy holds the bare message without the signature.
        assertEquals("Little by little, a little becomes a lot.", clipboard.getText().toString());
        assertEquals("Text Copy", ShadowToast.getTextOfLatestToast());
    }
}
