/*
 * Checks HomePageActivity's navigation drawer, tool buttons, drawer links, back handling and deep
 * links under Robolectric. One activity is set up per test through a kept controller. settle
 * advances the main looper and the drawer's scroll so that slide animations finish, and
 * nextStarted pops the next intent the activity started, in order. selectDrawerItem and assertView
 * open the drawer, run a menu item as NavigationView would, and check that the drawer closed and
 * which intent was started.
 */
package com.norvara.fontstyle.stylishtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {
    /**
     * The controller is kept so the deep-link test can deliver a new intent to this same activity.
     */
    private final ActivityController<HomePageActivity> controller =
            Robolectric.buildActivity(HomePageActivity.class).setup();
    private final HomePageActivity home = controller.get();
    private final DrawerLayout drawer = home.findViewById(R.id.drawer_layout);

    /** Runs the frames in which the drawer slides, as the screen's drawing would. */
    private void settle() {
        // Fifty frames of 20 ms advance one second, long enough for the drawer to finish sliding.
        // computeScroll moves the drawer one step per frame, as a draw pass would.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private void clickMenuIcon() {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The navigation button is found by its type among the toolbar's children. Clicking it
        // opens a closed drawer and closes an open one, as the first test shows.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle();
    }

    @Test
    public void menuIconOpensAndClosesTheDrawer() {
        clickMenuIcon();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        clickMenuIcon();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void buttonsOpenTheThreeTools() {
        home.findViewById(R.id.create).performClick();
        // Intents are popped in the order they were started, so each assertion reads the intent
        // from the click just before it.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.emote).performClick();
        assertEquals(EmojiTextActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.repeate).performClick();
        assertEquals(RepeaterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void drawerItemsOpenTheirPagesAndCloseTheDrawer() {
        String pkg = home.getPackageName();
        // The rate item opens the store page for this app's own package name.
        assertView(R.id.rate, "https://play.google.com/store/apps/details?id=" + pkg);
        assertView(R.id.about, "https://developer.example");
        assertView(R.id.privacypolicy, "https://policy.example/privacy");
        assertView(R.id.more, "https://play.google.com/store/apps/developer?id=Nirmal%20Labs");

        selectDrawerItem(R.id.share1);
        // The share item starts a chooser; its EXTRA_INTENT holds the send intent with the subject
        // and text.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Hi", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Here you can download the app:"));

        // An item the activity does not know is left to the default handling, drawer untouched.
        drawer.openDrawer(GravityCompat.START, false);
        assertFalse(home.onOptionsItemSelected(new RoboMenuItem(R.id.app_name)));
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesTheDrawerElseLeavesOnASecondPress() {
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it and shows no toast, so counting toward exit
        // starts only with the next press.
        home.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowToast.getLatestToast());

        // With the drawer closed, the first press only shows a toast and the second finishes the
        // activity.
        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void deepLinkExtraIsOpenedOnLaunchAndOnNewIntent() {
        Intent launch = new Intent().putExtra("deeplink", "https://link.example/a");
        HomePageActivity linked = Robolectric.buildActivity(HomePageActivity.class, launch).setup().get();
        assertEquals(Uri.parse("https://link.example/a"), shadowOf(linked).getNextStartedActivity().getData());

        // The home activity was launched with no extra, so nothing was started on launch.
        assertNull(shadowOf(home).getNextStartedActivity());
        // newIntent delivers the intent to the running activity rather than creating a new one,
        // and its link is opened as well.
        controller.newIntent(new Intent().putExtra("deeplink", "https://link.example/b"));
        assertEquals(Uri.parse("https://link.example/b"), nextStarted().getData());
    }

    private Intent nextStarted() {
        return shadowOf(home).getNextStartedActivity();
    }

    private void selectDrawerItem(int id) {
        // Opening without animation puts the drawer in its open state at once; settle then runs
        // the close that the item's handler starts.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigationView = home.findViewById(R.id.nvView);
        // performIdentifierAction fires the NavigationView's item listener the same way a tap on
        // the item would.
        navigationView.getMenu().performIdentifierAction(id, 0);
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    private void assertView(int item, String url) {
        selectDrawerItem(item);
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(url), intent.getData());
    }
}
