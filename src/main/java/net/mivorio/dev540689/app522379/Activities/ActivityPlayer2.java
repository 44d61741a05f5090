package net.mivorio.dev540689.app522379.Activities;

/**
 * The player of the mix list (mList2), whose online flag comes as EXTRA.
 */
public class ActivityPlayer2 extends ActivityPlayer1 {
}
