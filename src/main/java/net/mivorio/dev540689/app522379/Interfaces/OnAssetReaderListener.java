/*
 * Callback that receives a list of AudioModels on success, or a failure string otherwise.
 */
package net.mivorio.dev540689.app522379.Interfaces;

import java.util.List;

import net.mivorio.dev540689.app522379.Models.AudioModels;

public interface OnAssetReaderListener {
    void onAssetsHandleListener(List<AudioModels> localAudioModel);
    void onListFailed(String failedTrack);
}
