/*
 * Wraps one private SharedPreferences file that holds two kinds of state: the user's privacy
 * acceptance as a boolean, and a flat copy of the online ad settings stored as strings.
 * ConnectionHelper writes the settings through setAdSettings after each download; the ad code then
 * reads the network choices and unit ids through the getters, which all go through get.
 */
package net.mivorio.dev540689.app522379.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The privacy acceptance and the ad settings of the online document. Every getter gives "" or 0
 * until its value has been saved.
 */
public class ApplicationPrefs {
    private final SharedPreferences preferences;

    public ApplicationPrefs(Context context) {
        // Every instance opens the same named file, so separate instances see each other's writes.
        preferences = context.getSharedPreferences("application_prefs", Context.MODE_PRIVATE);
    }

    public boolean isAcceptPrivacy() {
        return preferences.getBoolean("accept_privacy", false);
    }

    public void setAcceptPrivacy(boolean acceptPrivacy) {
        // apply writes to disk in the background; later reads in this process see the new value at
        // once.
        preferences.edit().putBoolean("accept_privacy", acceptPrivacy).apply();
    }

    /**
     * Saves each entry of the document's "ads" object under its own key, as text.
     */
    public void setAdSettings(JSONObject ads) {
        SharedPreferences.Editor editor = preferences.edit();
        // Keys absent from the object keep their old values; nothing is cleared, so an entry
        // dropped from the document persists.
        for (Iterator<String> keys = ads.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString turns numbers and booleans into text; for example, interval 2 is stored as
            // "2", which is why getAdInterval parses it.
            editor.putString(key, ads.optString(key));
        }
        // All entries of one call are written by a single apply.
        editor.apply();
    }

    public int getAdInterval() {
        try {
            // Example: a stored "2" gives 2; a missing key gives "", which fails to parse and
            // falls back to 0.
            return Integer.parseInt(get("interval"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Network codes, "" when none was saved.
     */
    public String getBannerNetwork() { return get("banner_network"); }
    public String getInterstitialNetwork() { return get("interstitial_network"); }
    public String getNativeNetwork() { return get("native_network"); }
    public String getRewardNetwork() { return get("reward_network"); }

    public String getAdMobBanner() { return get("admob_banner"); }
    public String getAdMobNative() { return get("admob_native"); }
    public String getAdMobInterstitial() { return get("admob_interstitial"); }
    public String getAdMobReward() { return get("admob_reward"); }

    public String getFacebookBanner() { return get("facebook_banner"); }
    public String getFacebookNative() { return get("facebook_native"); }
    public String getFacebookInterstitial() { return get("facebook_interstitial"); }
    public String getFacebookReward() { return get("facebook_reward"); }

    public String getApplovinBanner() { return get("applovin_banner"); }
    public String getApplovinNative() { return get("applovin_native"); }
    public String getApplovinInterstitial() { return get("applovin_interstitial"); }
    public String getApplovinReward() { return get("applovin_reward"); }

    private String get(String key) {
        // Missing keys read as "", never null, so callers can compare without null checks.
        return preferences.getString(key, "");
    }
}
