/*
 * Download callbacks: int progress per file name, then either the saved path on success or a
 * failure string.
 */
package net.mivorio.dev540689.app522379.Interfaces;

public interface OnDownloadListListener {
    void onDownloadedStatus(String internetFileName, int progress);
    void onMapDownloadedSuccessful(String internetFileName, String downloadedMapPath);
    void onMapDownloadedFailed(String downloadedFailedMap);
}
