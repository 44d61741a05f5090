/*
 * Shows favourite tracks stored in DatabaseHelper as list rows and forwards row taps and remove
 * taps to a listener set from outside. Every bind reloads the full favourite list from the
 * database and replaces the list given to the constructor, so each row reflects the database at
 * bind time. getItemCount reports the size of whichever list was stored last. slideUp and
 * slideDown move a view vertically by the height of its main_content1 child over 300 ms.
 */
package net.mivorio.dev540689.app522379.Adapaters;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import net.mivorio.dev540689.app522379.Adapaters.Holder.HolderListFavourite;
import net.mivorio.dev540689.app522379.Helper.DatabaseHelper;
import net.mivorio.dev540689.app522379.Interfaces.OnListFavouriteListener;
import net.mivorio.dev540689.app522379.Models.AudioFavourite;
import net.mivorio.dev540689.app522379.R;

public class AdapterFavourite extends RecyclerView.Adapter<HolderListFavourite>{

    private final Activity activity;
    private List<AudioFavourite> favouriteList;
    private final DatabaseHelper databaseHelper;
    public static long minutes = 1;
    TextView txtTimer;
    TextView txtMinutes;
    CountDownTimer mCountDownTimer;
    LinearLayout lytPanelViewTimer;
    LinearLayout lytPanelDialogTimer;
    LinearLayout lytSeekbarTimer;
    LinearLayout btnSetTimer;
    LinearLayout btnStopTimer;
    View lytDialogTimer;
    private OnListFavouriteListener onListFavouriteListener;

    public AdapterFavourite(Activity activity, List<AudioFavourite> favouriteList) {
        this.activity = activity;
        this.favouriteList = favouriteList;

        // The helper receives the application context rather than the activity.
        this.databaseHelper = new DatabaseHelper(activity.getApplicationContext());
    }

    @NonNull
    @Override
    public HolderListFavourite onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HolderListFavourite(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderListFavourite holder, final int position) {
        // This costs one database read per bound row. The position has to exist in this freshly
        // loaded list, not only in the list the row count was taken from.
        favouriteList = databaseHelper.getFavouriteList();
        final String trackName = favouriteList.get(position).getTrackName();
        final String trackName1 = favouriteList.get(position).getTrackName1();
        final String trackName2 = favouriteList.get(position).getTrackName2();
        final String trackName3 = favouriteList.get(position).getTrackName3();
        final String trackName4 = favouriteList.get(position).getTrackName4();
        final String trackPath = favouriteList.get(position).getTrackPath();
        holder.trackTitle.setText(trackName);
        holder.trackTitle1.setText(trackName1);
        holder.trackTitle2.setText(trackName2);
        holder.trackTitle3.setText(trackName3);

        // trackName4 is the image source here; if the load fails, the progress drawable is shown.
        Glide.with(activity).load(trackName4).diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.progress).into(holder.trackTitle4);

        // The listeners capture the strings and position at bind time. The null check lets rows be
        // bound before setOnListFavouriteListener is called; until then, taps are ignored.
        holder.itemView.setOnClickListener(view -> {
            if (onListFavouriteListener != null) {
                onListFavouriteListener.onFavouriteItemsClick(view, trackName, trackName1, trackName2, trackName3, trackName4, trackPath, position);
            }
        });

        holder.trackRemove.setOnClickListener(view -> {
            if (onListFavouriteListener != null) {
                onListFavouriteListener.onFavouriteItemsRemove(view, trackName, trackName1, trackName2, trackName3, trackName4, trackPath, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return favouriteList.size();
    }

    private void showTimerDialog(boolean show) {

        Activity activity = new Activity();

        if (show) {
            lytDialogTimer.setVisibility(View.VISIBLE);
            slideUp(activity.findViewById(R.id.dialog_card_view_timer));
            ObjectAnimator.ofFloat(lytDialogTimer, View.ALPHA, 0.1f, 1.0f).setDuration(300).start();
        } else {
            slideDown(activity.findViewById(R.id.dialog_card_view_timer));
            ObjectAnimator.ofFloat(lytDialogTimer, View.ALPHA, 1.0f, 0.1f).setDuration(300).start();
            // GONE is applied only after 300 ms, matching the fade and slide durations, so the
            // panel disappears once its hide animation has run.
            new Handler(Looper.getMainLooper()).postDelayed(() -> lytDialogTimer.setVisibility(View.GONE), 300);
        }

    }

    /**
     * Starts the view offset downward by the height of its main_content1 child and moves it up to
     * its resting place. setFillAfter keeps that end position after the animation.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(0,
                0,
                view.findViewById(R.id.main_content1).getHeight(),
                0);
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * The reverse of slideUp: moves from rest down by the same height and, through setFillAfter,
     * stays there. Visibility is left unchanged.
     */
    public void slideDown(View view) {
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                0,
                view.findViewById(R.id.main_content1).getHeight());
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    public void setOnListFavouriteListener(OnListFavouriteListener onListFavouriteListener) {
        this.onListFavouriteListener = onListFavouriteListener;
    }

}
