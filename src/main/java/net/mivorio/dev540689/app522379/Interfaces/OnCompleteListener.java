/*
 * Single no-argument callback invoked when some operation finishes.
 */
package net.mivorio.dev540689.app522379.Interfaces;

public interface OnCompleteListener {
    void onComplete();
}
