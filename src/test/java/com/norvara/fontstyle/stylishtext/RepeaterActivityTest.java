/*
 * Checks RepeaterActivity under Robolectric. repeat fills the text and count fields, presses the
 * repeat button and returns the shown result. The tests cover repeating, the empty-count error,
 * the line-break switch, copying and sharing the result, and the up arrow.
 */
package com.norvara.fontstyle.stylishtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RepeaterActivityTest {
    private final RepeaterActivity screen = Robolectric.buildActivity(RepeaterActivity.class).setup().get();
    private final EditText count = screen.findViewById(R.id.rcount);

    private String repeat(String text, String times) {
        ((EditText) screen.findViewById(R.id.textrepeat)).setText(text);
        count.setText(times);
        screen.findViewById(R.id.rbutton).performClick();
        return result();
    }

    private String result() {
        return ((TextView) screen.findViewById(R.id.repeatedText)).getText().toString();
    }

    @Test
    public void repeatRepeatsTheTextTheGivenCount() {
        assertEquals("ababab", repeat("ab", "3"));
        // An empty count shows the error and repeats with the last count read.
        assertEquals("cdcdcd", repeat("cd", ""));
        assertEquals("Enter valid repeat count", count.getError());
    }

    @Test
    public void lineBreakSwitchReRendersAtOnce() {
        repeat("ab", "3");
        Switch lineBreak = screen.findViewById(R.id.linebreak);
        // Toggling the switch renders the result again without another button press. With the
        // switch on, each copy is followed by a newline, the last one included.
        lineBreak.setChecked(true);
        assertEquals("ab\nab\nab\n", result());
        lineBreak.setChecked(false);
        assertEquals("ababab", result());
    }

    @Test
    public void copyAndShareTheResult() {
        repeat("ab", "2");
        // Copy and share act on the text currently shown, here "abab" from a count of 2.
        screen.findViewById(R.id.rtcopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abab", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("text copied", ShadowToast.getTextOfLatestToast());

        // Sharing starts a chooser whose EXTRA_INTENT carries the repeated text.
        screen.findViewById(R.id.rtshare).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("abab", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upClosesTheScreen() {
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
