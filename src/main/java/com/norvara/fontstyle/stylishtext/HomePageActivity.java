/*
 * Main screen where three buttons open MainActivity, EmojiTextActivity and RepeaterActivity, and a
 * navigation drawer offers rate, about, share, privacy policy and more-apps actions. The toolbar's
 * navigation icon toggles the drawer, and drawer selections are routed into onOptionsItemSelected,
 * which runs the action and then closes the drawer. A "deeplink" string extra is passed to
 * AppHelper both when the activity is created and when a new intent reaches an existing instance.
 * Back closes an open drawer first; otherwise leaving takes two presses within two seconds.
 */
package com.norvara.fontstyle.stylishtext;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.norvara.fontstyle.stylishtext.databinding.HomePageBinding;

import applib.core.helper.AppHelper;

public class HomePageActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private HomePageBinding binding;
    /**
     * Time in milliseconds of the last back press made while the drawer was closed; it starts at
     * 0, so the first such press always shows the exit toast.
     */
    private long lastBackPressTime;
    /**
     * Created by the first press of a pair and cancelled by the second, so the hint disappears as
     * the activity closes.
     */
    private Toast exitToast;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= HomePageBinding.inflate(getLayoutInflater());
        View view =binding.getRoot();
        setContentView(view);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        // Get Drawer Layout
        drawerLayout = findViewById(R.id.drawer_layout);

        // Find the NavigationView
        navigationView = findViewById(R.id.nvView);
        setupNavigationListener(navigationView);

        // Start Create Activity
        binding.createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainActivity = new Intent(HomePageActivity.this, MainActivity.class);
                startActivity(mainActivity);
            }
        });


        // Start Emoji Text Activity
        binding.emoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emojiTextActivity = new Intent(HomePageActivity.this, EmojiTextActivity.class);
                startActivity(emojiTextActivity);
            }
        });

        // Start Repeater Activity
        binding.repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent repeatActivity = new Intent(HomePageActivity.this, RepeaterActivity.class);
                startActivity(repeatActivity);
            }
        });

        // Handles an extra supplied at launch; later intents to a running instance arrive through
        // onNewIntent.
        handleDeepLink(getIntent());
    }

    private void handleDeepLink(Intent intent) {
        String deeplink = intent.getStringExtra("deeplink");
        // Without the extra this is a normal launch and nothing is opened.
        if(deeplink != null) {
            AppHelper.openDeepLink(this, deeplink);
        }
    }
    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        handleDeepLink(newIntent);
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's navigation icon toggles the drawer here instead of navigating up.
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView);
        } else {
            drawerLayout.openDrawer(navigationView);
        }
        return super.onSupportNavigateUp();
    }
    private void setupNavigationListener(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        // Drawer items reuse the options-menu handler; returning true marks the
                        // item as selected even when that handler falls through to its default.
                        onOptionsItemSelected(menuItem);
                        return true;
                    }
                });
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item runs its action and then leaves the switch so the drawer is closed;
        // unknown ids return early to the superclass without closing it.
        switch (item.getItemId()) {
            case R.id.rate:
                AppHelper.rateApp(this);
                break;
            case R.id.about:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example"));
                startActivity(browserIntent);
                break;
            case R.id.share1:
                AppHelper.shareApp(HomePageActivity.this, getString(R.string.here_you_can_download_app), getString(R.string.hi));
                break;
            case R.id.privacypolicy:
                    AppHelper.openPrivacyPolicy(this, "https://policy.example/privacy");
                break;
            case R.id.more:
                    AppHelper.showMoreApps(this, getString(R.string.nirmal_labs));
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        drawerLayout.closeDrawer(GravityCompat.START);

        return true;
    }

    /**
     * Closes the drawer if it is open.
     *
     * @return True if the drawer was open and then closed, else false.
     */
    public boolean closeDrawerIfOpen() {
        final boolean isDrawerOpen = drawerLayout.isDrawerOpen(navigationView);
        if (isDrawerOpen) {
            drawerLayout.closeDrawer(navigationView);
        }

        return isDrawerOpen;
    }

    @Override
    public void onBackPressed() {
        // Close the sidemenu drawer if it is open, else just do the default action.
        if (!closeDrawerIfOpen()) {
            // If the back button is pressed twice within two seconds, we want to exit the app.
            if (lastBackPressTime + (2 * 1000) > System.currentTimeMillis()) {
                // Example: a press at 10 000 ms records that time; a second at 11 500 ms passes 12
                // 000 > 11 500 and exits, while one at 12 500 ms shows the toast again.
                exitToast.cancel();
                super.onBackPressed();
            } else {
                exitToast = Toast.makeText(this, R.string.press_back_again_to_exit, Toast.LENGTH_SHORT);
                exitToast.show();
            }
            // Updated on both branches, so each press with the drawer closed restarts the
            // two-second window.
            lastBackPressTime = System.currentTimeMillis();
        }
    }
}
