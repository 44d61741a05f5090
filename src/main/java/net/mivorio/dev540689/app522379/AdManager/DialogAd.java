/*
 * Shows a small, undimmed dialog that cannot be cancelled, and after alertTime milliseconds it
 * notifies a registered OnDialogAdFinish listener on the UI thread unless the activity is
 * finishing.
 */
package net.mivorio.dev540689.app522379.AdManager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;

import java.util.Objects;

import net.mivorio.dev540689.app522379.R;

public class DialogAd extends Dialog {
    private final Activity activity;
    public final int alertTime = 2000; //milliseconds
    private OnDialogAdFinish onDialogAdFinish;

    public DialogAd(Activity activity){
        super(activity);
        this.activity = activity;
        try {
            setContentView(R.layout.dialog_ad);
            Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setGravity(Gravity.CENTER);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            setCancelable(false);
            // Handler() binds to the constructing thread's Looper, so the constructor must run on
            // a thread that has one. The listener must be set within these 2000 ms to be called.
            new Handler().postDelayed(()->activity.runOnUiThread(this::onDismissAlert), alertTime);
            show();
        }catch (Exception error){
            // Any setup failure reports the finish right away instead of waiting for the timer.
            onDismissAlert();
        }
    }

    private void onDismissAlert(){
        activity.runOnUiThread(()-> {
            // The callback is skipped for a finishing activity so nothing acts on a screen that is
            // being torn down.
            if (!activity.isFinishing()) {
                if(onDialogAdFinish != null) onDialogAdFinish.onDialogAdFinish();
            }
        });
    }

    public void setOnDialogAdFinish(OnDialogAdFinish onDialogAdFinish) {
        this.onDialogAdFinish = onDialogAdFinish;
    }
    public interface OnDialogAdFinish{
        void onDialogAdFinish();
    }

}
