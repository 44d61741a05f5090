/*
 * Holds a track's five name strings, its path, locked and new-track flags, and a separate
 * hasNative flag. There are no setters, so each field keeps the value its constructor gave it. The
 * two constructors fill disjoint fields: one sets only hasNative and leaves every string null and
 * both track flags false; the other sets every track field and leaves hasNative false.
 */
package net.mivorio.dev540689.app522379.Models;

public class AudioModels {
    private String trackName;
    private String trackPath;
    private String trackName1;
    private String trackName2;
    private String trackName3;
    private String trackName4;
    private boolean locked;
    private boolean isNewTrack;
    private boolean hasNative;

    public AudioModels(boolean hasNative) {
        this.hasNative = hasNative;
    }

    /**
     * Argument order matches AudioFavourite: trackPath comes after the four extra names and before
     * the two flags.
     */
    public AudioModels(String trackName, String trackName1, String trackName2, String trackName3, String trackName4, String trackPath, boolean locked, boolean isNewTrack) {
        this.trackName = trackName;
        this.trackName1 = trackName1;
        this.trackName2 = trackName2;
        this.trackName3 = trackName3;
        this.trackName4 = trackName4;
        this.trackPath = trackPath;
        this.locked = locked;
        this.isNewTrack = isNewTrack;
    }

    public String getTrackName() {
        return trackName;
    }

    public String getTrackPath() {
        return trackPath;
    }

    public String getTrackName1() {
        return trackName1;
    }

    public String getTrackName2() {
        return trackName2;
    }

    public String getTrackName3() {
        return trackName3;
    }

    public String getTrackName4() {
        return trackName4;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isNewTrack() {
        return isNewTrack;
    }

    public boolean isHasNative() {
        return hasNative;
    }
}
