/*
 * A frame holding one centred, white, full-size text view that shows a native ad's headline;
 * setNativeAd fills the text and makes the frame visible, so a layout may start it hidden.
 */
package net.mivorio.dev540689.app522379.AdManager.NativeTemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows an AdMob native ad: its headline, once one is handed to it.
 */
public class TemplateView extends FrameLayout {
    private final TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        headline.setGravity(Gravity.CENTER);
        headline.setTextColor(0xFFFFFFFF);
        addView(headline, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Needs a non-null ad, since the call reads it directly.
        headline.setText(nativeAd.getHeadline());
        // Shows the frame even if the layout or a caller hid it while no ad had loaded.
        setVisibility(VISIBLE);
    }
}
