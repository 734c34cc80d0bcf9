/*
 * Checks MainActivity's live style list under Robolectric. type sets the input and lays out the
 * RecyclerView so every row has a view holder, and click presses a button inside one row. The
 * tests cover the styled texts and row labels, a row's copy, share and WhatsApp buttons, an
 * adapter update from its own list, and the up arrow.
 */
package com.norvara.fontstyle.stylishtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final RecyclerView styleList = screen.findViewById(R.id.style_list);

    private void type(String text) {
        ((EditText) screen.findViewById(R.id.input_text)).setText(text);
        // Runs anything the text change posted to the main looper before the list is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // A screen tall enough to hold every row.
        styleList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        // Without measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        styleList.layout(0, 0, 480, 8000);
    }

    private void click(int row, int button) {
        styleList.findViewHolderForAdapterPosition(row).itemView.findViewById(button).performClick();
    }

    private Intent sharedIntent() {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void typingShowsTheTextInEveryStyle() {
        type("Hi 7!");
        int styles = screen.getResources().getStringArray(R.array.font_styles).length;
        assertEquals(styles, styleList.getAdapter().getItemCount());
        assertTrue(styles >= 10);
        // The first ten styles for "Hi 7!": letters and digits change, while the space and "!"
        // stay. Some styles leave digits plain, as the second row's "7" shows.
        String[] expected = {"𝐇𝐢 𝟕!", "𝐻𝑖 7!", "ℋ𝒾 7!", "ℌ𝔦 7!", "ℍ𝕚 𝟟!", "𝖧𝗂 𝟩!", "𝗛𝗶 𝟳!", "𝙷𝚒 𝟽!", "Ⓗⓘ ⑦!", "Ｈｉ ７!"};
        for (int row = 0; row < expected.length; row++) {
            TextView label = styleList.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvTextView2);
            TextView text = styleList.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvTextView1);
            // Labels are numbered from 1, while adapter positions start at 0.
            assertEquals("Font Style " + (row + 1), label.getText().toString());
            assertEquals(expected[row], text.getText().toString());
        }
        // After the input is cleared the rows remain, each with empty text, because applyStyle
        // gives an empty string for every style.
        type("");
        assertEquals("", ((TextView) styleList.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tvTextView1)).getText().toString());
    }

    @Test
    public void copyPutsTheRowOnTheClipboard() {
        type("ab");
        click(0, R.id.copyText);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("𝐚𝐛", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("text copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensTheChooserWithTheRow() {
        type("ab");
        click(1, R.id.share);
        assertEquals("𝑎𝑏", sharedIntent().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void whatsAppSendsToWhatsAppWhenInstalledElseToTheChooser() {
        type("ab");
        // With no com.whatsapp package known to the package manager, the button falls back to the
        // chooser with an intent that names no package.
        click(0, R.id.whatsApp);
        Intent fallback = sharedIntent();
        assertNull(fallback.getPackage());
        assertEquals("𝐚𝐛", fallback.getStringExtra(Intent.EXTRA_TEXT));

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Once the package is installed, the same click targets it directly, still through a
        // chooser.
        shadowOf(screen.getPackageManager()).installPackage(whatsApp);
        click(0, R.id.whatsApp);
        Intent sent = sharedIntent();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("𝐚𝐛", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void updateWithTheListGivenToTheAdapterKeepsItsItems() {
        ArrayList<String> shared = new ArrayList<>();
        // The adapter is given the same list object that is later passed to updateItems, so the
        // test checks that updating from its own list keeps both items.
        TextStyleAdapter adapter = new TextStyleAdapter(screen, shared);
        shared.add("𝐚𝐛");
        shared.add("𝑎𝑏");
        adapter.updateItems(shared);
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void upClosesTheScreen() {
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
