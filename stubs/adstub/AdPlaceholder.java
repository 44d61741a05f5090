/*
 * Stand-in shared by the ad SDK stand-ins of stubs/ (no ad service is reached here): the plain
 * shape with the word "Ad" that their banner and native views show, and the later delivery of
 * their results on the main thread.
 */
package adstub;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdPlaceholder extends TextView {
    public AdPlaceholder(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF37474F);
        setMinHeight(120);
    }

    public static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
