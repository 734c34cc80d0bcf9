// Stand-in for the maker's helper library applib, which no registry serves: the helpers that the
// app calls, each done through a plain Android intent.
package applib.core.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class AppHelper {
    private static final String STORE = "https://play.google.com/store/apps/";

    /** The app needs nothing set up by the library, so this does nothing. */
    public static void init() {
    }

    public static void openDeepLink(Activity activity, String link) {
        openUrl(activity, link);
    }

    public static void rateApp(Activity activity) {
        openUrl(activity, storePage(activity));
    }

    public static void shareApp(Activity activity, String text, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + storePage(activity));
        activity.startActivity(Intent.createChooser(intent, subject));
    }

    public static void openPrivacyPolicy(Activity activity, String url) {
        openUrl(activity, url);
    }

    public static void showMoreApps(Activity activity, String developer) {
        openUrl(activity, STORE + "developer?id=" + Uri.encode(developer));
    }

    private static String storePage(Activity activity) {
        return STORE + "details?id=" + activity.getPackageName();
    }

    private static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
