/*
 * Reuses ActivityWebsite's WebView screen and changes only the URL and the toolbar title. The
 * constructor sets both before onCreate reads them.
 */
package net.mivorio.dev540689.app522379.Activities;

import net.mivorio.dev540689.app522379.Config;
import net.mivorio.dev540689.app522379.R;

/**
 * Shows the privacy policy.
 */
public class ActivityPrivacy extends ActivityWebsite {
    public ActivityPrivacy() {
        url = Config.PRIVACY_POLICY_URL;
        title = R.string.privacy_policy;
    }
}
