/*
 * Reuses Player unchanged, except that the online flag is read under the EXTRA key.
 */
package net.mivorio.dev540689.app522379.Activities;

/**
 * The player of the energy list (mList1), whose online flag comes as EXTRA.
 */
public class ActivityPlayer1 extends Player {
    public ActivityPlayer1() {
        onlineExtra = "EXTRA";
    }
}
