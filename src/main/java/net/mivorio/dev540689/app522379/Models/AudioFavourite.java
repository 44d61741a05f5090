/*
 * Holds a favourite track: five name strings and a path, all set once in the constructor and
 * returned through getters. It also builds one combined string from the first name and the path
 * when the object is constructed.
 */
package net.mivorio.dev540689.app522379.Models;

public class AudioFavourite {
    private final String trackName;
    private final String trackPath;
    private final String trackName1;
    private final String trackName2;
    private final String trackName3;
    private final String trackName4;
    private final String favourite;

    public AudioFavourite(String trackName, String trackName1, String trackName2, String trackName3, String trackName4, String trackPath) {
        this.trackName = trackName;
        this.trackName1 = trackName1;
        this.trackName2 = trackName2;
        this.trackName3 = trackName3;
        this.trackName4 = trackName4;
        this.trackPath = trackPath;
        // Plain concatenation with no separator, so name "ab" with path "c" and name "a" with path
        // "bc" both give "abc"; a null part becomes the text "null".
        this.favourite = trackName + trackPath;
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

    public String getAllFavourite() {
        return favourite;
    }
}
