/*
 * Static helpers for press feedback, network status and opening links. Rate and privacy both end
 * in installAppByLink, which starts an ACTION_VIEW intent carrying FLAG_ACTIVITY_NEW_TASK, the
 * flag a non-Activity context needs to start an activity.
 */
package net.mivorio.dev540689.app522379.Helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Shared helpers. The link helpers start from the application context they are given, so each
 * intent gets a task of its own.
 */
public class Utils {

    /**
     * A short fade-in that shows the press.
     */
    public static void setAnimationViews(View view) {
        // Starts at 0.4 alpha, so the view dims briefly and returns to full opacity within 200 ms.
        AlphaAnimation animation = new AlphaAnimation(0.4f, 1.0f);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    public static void setRateApplication(Context context) {
        // Rating opens this app's own store page.
        installAppByPackage(context, context.getPackageName());
    }

    public static void setPrivacyPolicyApplication(Context context, String url) {
        installAppByLink(context, url);
    }

    public static boolean connectionChecker(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as offline instead of throwing.
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        // Only a connected network counts; one still connecting gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void installAppByLink(Context context, String link) {
        // Throws ActivityNotFoundException when nothing can open the link; of these helpers only
        // installAppByPackage catches it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The package's page in the store app, or on the store's site where no store app is installed.
     */
    public static void installAppByPackage(Context context, String packageName) {
        try {
            // The store app's scheme is tried first; the catch falls back to the web page.
            installAppByLink(context, "market://details?id=" + packageName);
        } catch (ActivityNotFoundException e) {
            installAppByLink(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }
}
