/*
 * Reuses AssetReader unchanged and only fixes the asset name, so the listener contract and JSON
 * format are those of the tracks.
 */
package net.mivorio.dev540689.app522379.Helper;

import android.content.Context;

import java.util.List;

import net.mivorio.dev540689.app522379.Models.AudioModels;

/**
 * The energy list: the given list when it is not empty, else assets/energy.json.
 */
public class AssetReader22 extends AssetReader {
    public AssetReader22(Context context, List<AudioModels> onlineList) {
        super(context, "energy.json", onlineList);
    }
}
