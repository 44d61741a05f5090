/*
 * A RecyclerView adapter that shows a list of audio tracks with native ad rows mixed in, where
 * every row, ad or track, is an entry of the same model list. getItemViewType marks a row as an ad
 * only when the ad network is available and the model is flagged for a native ad;
 * onCreateViewHolder and onBindViewHolder then branch on that type. Track rows get their texts and
 * an image, then are shown locked or unlocked based on a stored reward position, and their clicks
 * are forwarded to the listener set through setOnPlayListListener. Favourite state is read from
 * the favourites database on each check rather than from memory.
 */
package net.mivorio.dev540689.app522379.Adapaters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import net.mivorio.dev540689.app522379.AdManager.AdManager;
import net.mivorio.dev540689.app522379.Adapaters.Holder.HolderList;
import net.mivorio.dev540689.app522379.Adapaters.Holder.HolderNative;
import net.mivorio.dev540689.app522379.Helper.ApplicationPrefs;
import net.mivorio.dev540689.app522379.Helper.DatabaseHelperFav;
import net.mivorio.dev540689.app522379.Helper.PrefSettings;
import net.mivorio.dev540689.app522379.Helper.Utils;
import net.mivorio.dev540689.app522379.Interfaces.OnPlayListListener;
import net.mivorio.dev540689.app522379.Models.AudioFavourite;
import net.mivorio.dev540689.app522379.Models.AudioModels;
import net.mivorio.dev540689.app522379.R;

public class AdapterList1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity context;
    private final List<AudioModels> audioModels;
    /**
     * Refilled from the database by every isBookmarked call and favourite click, so it only
     * briefly holds a snapshot.
     */
    private List<AudioFavourite> favouriteList;
    private OnPlayListListener onPlayListListener;
    private final AdManager adManager;
    private final DatabaseHelperFav databaseHelperFav;
    /**
     * View type codes: onCreateViewHolder and onBindViewHolder test only for AD_TYPE, so any other
     * value is handled as a track row.
     */
    private static final int CONTENT_TYPE = 0;
    private static final int AD_TYPE = 1;
    private final PrefSettings prefSettings;
    private ApplicationPrefs applicationPrefs;
    /**
     * Positions in this adapter index straight into audioModels, ad entries included, so the list
     * passed in must already contain the ad slots.
     */
    public AdapterList1(Activity context, List<AudioModels> audioModels, AdManager adManager) {
        this.context = context;
        this.audioModels = audioModels;
        this.adManager = adManager;
        databaseHelperFav = new DatabaseHelperFav(context);
        favouriteList = databaseHelperFav.getFavouriteList();
        prefSettings = new PrefSettings(context);
        applicationPrefs = new ApplicationPrefs(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            return new HolderNative(LayoutInflater.from(parent.getContext()), parent);
        } else {
            return new HolderList(LayoutInflater.from(parent.getContext()), parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder.getItemViewType() == AD_TYPE) {
            HolderNative holderNative = (HolderNative) viewHolder;
            // If the network became unavailable after the type was chosen, the ad holder is left
            // as inflated without building an ad.
            if (adManager.isNativeNetworkAvailable()) {
                adManager.buildNativeRecyclerview(holderNative.templateView, holderNative.frameLayout, holderNative.shimmer, holderNative.bodyNative);
            }
        } else {
            final HolderList holderList = (HolderList) viewHolder;
            final String trackName = audioModels.get(position).getTrackName();
            final String trackName1 = audioModels.get(position).getTrackName1();
            final String trackName2 = audioModels.get(position).getTrackName2();
            final String trackName3 = audioModels.get(position).getTrackName3();
            final String trackName4 = audioModels.get(position).getTrackName4();
            final String trackPath = audioModels.get(position).getTrackPath();
            boolean isLocked = audioModels.get(position).isLocked();
            holderList.trackTitle.setText(trackName);
            holderList.trackTitle1.setText(trackName1);
            holderList.trackTitle2.setText(trackName2);
            holderList.trackTitle3.setText(trackName3);
            // trackName4 is used as the image source for Glide; a failed load shows
            // R.drawable.progress, and ALL caches both the source and the resized result on disk.
            Glide.with(context).load(trackName4).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.progress).into(holderList.trackTitle4);
            // The returned value is compared against this row's position: for example, a stored 5
            // unlocks the row at position 5, while the row at position 3 stays locked if its model
            // is locked.
            int unlockedPosition = prefSettings.getAudioRewardVideo(trackName, trackName1, trackName2, trackName3, trackName4, position);
            boolean notUnlocked = false;

            // Any stored value other than this row's position sets notUnlocked. With isLocked,
            // that keeps the row locked.
            if (unlockedPosition != position) {
                notUnlocked = true;

            }
            // A track stays locked only while its reward has not been granted for this position
            if (notUnlocked && isLocked) {
                holderList.trackLocked.setVisibility(View.VISIBLE);
                holderList.trackFavourite.setVisibility(View.GONE);
                holderList.trackPlay.setVisibility(View.GONE);
                // In the locked state play and favourite are hidden, so the whole row is the only
                // target and reports the position to onPlayListLocked.
                holderList.itemView.setOnClickListener(v -> {
                    Utils.setAnimationViews(v);
                    if (onPlayListListener != null) {
                        onPlayListListener.onPlayListLocked(v, trackName, trackName1, trackName2, trackName3, trackName4, position);
                    }
                });
            } else {
                holderList.trackLocked.setVisibility(View.GONE);
                holderList.trackFavourite.setVisibility(View.VISIBLE);
                holderList.trackPlay.setVisibility(View.VISIBLE);
                // A recycled holder may still carry a locked row's listener.
                holderList.itemView.setOnClickListener(null);
                // Each handler checks the listener at click time, so a listener set after binding
                // still receives the click.
                holderList.trackPlay.setOnClickListener(v -> {
                    Utils.setAnimationViews(v);
                    if (onPlayListListener != null) {
                        onPlayListListener.onPlayListItemsClick(v, trackName, trackName1, trackName2, trackName3, trackName4, trackPath, position);
                    }
                });
                holderList.trackFavourite.setOnClickListener(view -> {
                    Utils.setAnimationViews(view);
                    // The stored state is checked again at click time instead of trusting the
                    // icon, so the button toggles by what the database holds.
                    if (isBookmarked(trackName, trackPath)) {
                        holderList.trackFavourite.setImageResource(R.drawable.ic_favorite_border);
                        favouriteList = databaseHelperFav.getFavouriteList();
                        databaseHelperFav.deleteFavourite(trackName, trackName1, trackName2, trackName3, trackName4, trackPath);
                        Toast.makeText(context, context.getString(R.string.remove_favourite) + " " + trackName + " " + context.getString(R.string.remove_favourite_from), Toast.LENGTH_SHORT).show();
                    } else {
                        favouriteList = databaseHelperFav.getFavouriteList();
                        holderList.trackFavourite.setImageResource(R.drawable.ic_favorite);
                        databaseHelperFav.addFavourite(trackName, trackName1, trackName2, trackName3, trackName4, trackPath);
                        Toast.makeText(context, context.getString(R.string.add_favourite) + " " + trackName + " " + context.getString(R.string.add_favourite_to), Toast.LENGTH_SHORT).show();
                    }
                });
                // Sets the starting icon for this bind, because a recycled holder may still show
                // another track's favourite state.
                if (isBookmarked(trackName, trackPath)) {
                    holderList.trackFavourite.setImageResource(R.drawable.ic_favorite);
                } else {
                    holderList.trackFavourite.setImageResource(R.drawable.ic_favorite_border);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return audioModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Both conditions are needed: a model flagged for a native ad is bound as an ordinary
        // track row when the network is unavailable.
        if (adManager.isNativeNetworkAvailable() && audioModels.get(position).isHasNative()) {
            return AD_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }

    /**
     * Matches when any stored favourite's combined key equals title followed by path, e.g. title
     * "Rain" and path "r.mp3" give "Rainr.mp3"; a null or empty list gives false.
     */
    private boolean isBookmarked(String title, String path) {
        boolean result = false;
        favouriteList = databaseHelperFav.getFavouriteList();
        if (favouriteList != null) {
            // The loop does not stop at the first match; the result is the same because it only
            // ever changes from false to true.
            for (int i = 0; i < favouriteList.size(); i++) {
                if (favouriteList.get(i).getAllFavourite().equals(title + path)) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Passing null leaves rows clickable, but clicks then only run the animation.
     */
    public void setOnPlayListListener(OnPlayListListener onPlayListListener) {
        this.onPlayListListener = onPlayListListener;
    }
}
