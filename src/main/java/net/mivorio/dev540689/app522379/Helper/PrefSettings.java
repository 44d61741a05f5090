/*
 * Stores one int per track in its own private preferences file, keyed by the five name fields
 * joined with newlines; path plays no part in the key.
 */
package net.mivorio.dev540689.app522379.Helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which list position a reward video unlocked, per track.
 */
public class PrefSettings {
    private final SharedPreferences preferences;

    public PrefSettings(Context context) {
        preferences = context.getSharedPreferences("reward_unlocks", Context.MODE_PRIVATE);
    }

    public void setAudioRewardVideo(String name, String name1, String name2, String name3, String name4, int position) {
        // A later call for the same names replaces the earlier position.
        preferences.edit().putInt(key(name, name1, name2, name3, name4), position).apply();
    }

    /**
     * The position stored for these names, or -1, which no row has.
     */
    public int getAudioRewardVideo(String name, String name1, String name2, String name3, String name4, int position) {
        return preferences.getInt(key(name, name1, name2, name3, name4), -1);
    }

    private static String key(String... names) {
        // Example: ("A", "b", "", "", "") gives the key A\nb\n\n\n.
        return String.join("\n", names);
    }
}
