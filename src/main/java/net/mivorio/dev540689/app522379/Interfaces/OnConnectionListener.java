/*
 * Connection outcome callback: success delivers three AudioModels lists and one AppsModels list,
 * while failure delivers an error string.
 */
package net.mivorio.dev540689.app522379.Interfaces;

import java.util.List;

import net.mivorio.dev540689.app522379.Models.AppsModels;
import net.mivorio.dev540689.app522379.Models.AudioModels;

public interface OnConnectionListener {
    void onConnectionSuccessful(List<AudioModels> trackList, List<AudioModels> energyList, List<AudioModels> mixControlList, List<AppsModels> appsList);
    void onConnectionFailed(String error);
}
