/*
 * A single callback for when an ad has closed.
 */
package net.mivorio.dev540689.app522379.AdManager.InterfaceAd;

public interface OnAdClosed {
    void onAdClosed();
}
