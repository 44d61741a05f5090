/*
 * A thin AssetReader with the mix asset name fixed; parsing, fallback and listener rules are
 * inherited unchanged.
 */
package net.mivorio.dev540689.app522379.Helper;

import android.content.Context;

import java.util.List;

import net.mivorio.dev540689.app522379.Models.AudioModels;

/**
 * The mix list: the given list when it is not empty, else assets/mix.json.
 */
public class AssetReader33 extends AssetReader {
    public AssetReader33(Context context, List<AudioModels> onlineList) {
        super(context, "mix.json", onlineList);
    }
}
