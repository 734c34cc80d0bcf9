/*
 * Drives EmojiTextActivity through its views. convert fills the text and emoji fields, clicks the
 * convert button and reads the result, and block builds the expected output for one character from
 * the input.txt asset. The tests check the block-letter output, the empty-text error, copying and
 * sharing the result, and the up arrow.
 */
package com.norvara.fontstyle.stylishtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class EmojiTextActivityTest {
    private static final String EMOJI = "😀";
    /**
     * JUnit makes a new test object for each test, so every test gets its own freshly set up
     * activity.
     */
    private final EmojiTextActivity screen = Robolectric.buildActivity(EmojiTextActivity.class).setup().get();

    private String convert(String text) {
        ((EditText) screen.findViewById(R.id.enter_text)).setText(text);
        ((EditText) screen.findViewById(R.id.enter_emoji)).setText(EMOJI);
        screen.findViewById(R.id.convert).performClick();
        return ((TextView) screen.findViewById(R.id.emotext)).getText().toString();
    }

    /** A newline, then the 7 rows of glyph's pattern in input.txt with the emoji for each filled cell. */
    private String block(int glyph) throws Exception {
        List<String> lines = new BufferedReader(new InputStreamReader(screen.getAssets().open("input.txt")))
                .lines().collect(Collectors.toList());
        // 434 lines are 62 glyphs of 7 rows each, matching the 62 indexes that MainActivity's
        // applyStyle uses for a-z, A-Z and 0-9.
        assertEquals(434, lines.size());
        StringBuilder block = new StringBuilder("\n");
        for (String row : lines.subList(glyph * 7, glyph * 7 + 7)) {
            block.append("\n").append(row.replaceAll("\\S", EMOJI));
        }
        return block.toString();
    }

    @Test
    public void convertDrawsBlockLettersWithTheEmoji() throws Exception {
        // H is glyph 26 + 7, i is 8, 7 is 52 + 7; the space adds only a newline; symbols go.
        String expected = block(33) + block(8) + "\n" + block(59);
        // Guards against a blank pattern, for which the equality check below would prove nothing
        // about the emoji.
        assertTrue(block(33).contains(EMOJI));
        assertEquals(expected, convert("H-i 7!"));

        // Empty text sets an error on the text field; the result view is not checked here.
        convert("");
        assertEquals("Enter text", ((EditText) screen.findViewById(R.id.enter_text)).getError());
    }

    @Test
    public void copyAndShareTheResult() {
        String result = convert("ab");
        screen.findViewById(R.id.copy_ib).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(result, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("text copied", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.share_ib).performClick();
        // The share goes through a chooser, whose EXTRA_INTENT carries the actual send intent with
        // the text.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(result, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upClosesTheScreen() {
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
