/*
 * Binds the track list to rows that are either native ad slots or track rows with lock, play and
 * favourite controls. getItemViewType picks the ad layout only when the AdManager reports native
 * ads available and the model at that position is flagged for one, so ad rows occupy a model
 * position rather than being inserted between models. A track row is locked when its model is
 * locked and the saved reward-video position differs from the row. Favourite state is read from
 * and written to DatabaseHelper on each bind and tap.
 */
package net.mivorio.dev540689.app522379.Adapaters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import net.mivorio.dev540689.app522379.AdManager.AdManager;
import net.mivorio.dev540689.app522379.Adapaters.Holder.HolderList;
import net.mivorio.dev540689.app522379.Adapaters.Holder.HolderNative;
import net.mivorio.dev540689.app522379.Helper.ApplicationPrefs;
import net.mivorio.dev540689.app522379.Helper.DatabaseHelper;
import net.mivorio.dev540689.app522379.Helper.PrefSettings;
import net.mivorio.dev540689.app522379.Helper.Utils;
import net.mivorio.dev540689.app522379.Interfaces.OnPlayListListener;
import net.mivorio.dev540689.app522379.Models.AudioFavourite;
import net.mivorio.dev540689.app522379.Models.AudioModels;
import net.mivorio.dev540689.app522379.R;

public class AdapterList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity context;
    private final List<AudioModels> audioModels;
    private OnPlayListListener onPlayListListener;
    private final AdManager adManager;

    private List<AudioFavourite> favouriteList;
    private final DatabaseHelper databaseHelper;

    private ApplicationPrefs applicationPrefs;
    private final PrefSettings prefSettings;

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int CONTENT_TYPE = 0;
    private static final int AD_TYPE = 1;

    public AdapterList(Activity context, List<AudioModels> audioModels, AdManager adManager) {
        this.context = context;
        this.audioModels = audioModels;
        this.adManager = adManager;

        this.databaseHelper = new DatabaseHelper(context);
        // Loaded once here. isBookmarked and the favourite tap reload the list before using it, so
        // this first copy only initialises the field.
        favouriteList = databaseHelper.getFavouriteList();

        prefSettings = new PrefSettings(context);

        applicationPrefs = new ApplicationPrefs(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==AD_TYPE){
            return new HolderNative(LayoutInflater.from(parent.getContext()), parent);
        }else {
            return new HolderList(LayoutInflater.from(parent.getContext()), parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder.getItemViewType()==AD_TYPE){
            HolderNative nativeAdsRecyclerViewHolder = (HolderNative) holder;
            // Availability is checked again at bind time. If it is now false, the ad holder is
            // left as inflated, with nothing built into it.
            if (adManager.isNativeNetworkAvailable()) {
                adManager.buildNativeRecyclerview(nativeAdsRecyclerViewHolder.templateView
                        , nativeAdsRecyclerViewHolder.frameLayout
                        , nativeAdsRecyclerViewHolder.shimmer
                        , nativeAdsRecyclerViewHolder.bodyNative);
            }
        }else {

            HolderList holderList = (HolderList) holder;

            final String trackName = audioModels.get(position).getTrackName();
            final String trackName1 = audioModels.get(position).getTrackName1();
            final String trackName2 = audioModels.get(position).getTrackName2();
            final String trackName3 = audioModels.get(position).getTrackName3();
            final String trackName4 = audioModels.get(position).getTrackName4();
            final String trackPath = audioModels.get(position).getTrackPath();

            // For example, a locked model at position 3 stays locked unless getAudioRewardVideo
            // returns 3 for its names and position. An unlocked model is never shown as locked.
            boolean isAppLocked = audioModels.get(position).isLocked();
            int unlockedPosition = prefSettings.getAudioRewardVideo(trackName, trackName1, trackName2, trackName3, trackName4, position);
            boolean isLocked = unlockedPosition != position && isAppLocked;

            holderList.trackTitle.setText(trackName);
            holderList.trackTitle1.setText(trackName1);
            holderList.trackTitle2.setText(trackName2);
            holderList.trackTitle3.setText(trackName3);

            Glide.with(context).load(trackName4).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.progress).into(holderList.trackTitle4);

            // Locked rows hide play and favourite and send a tap anywhere on the row to
            // onPlayListLocked. The hidden buttons may keep listeners from an earlier bind, but
            // they cannot be tapped while GONE.
            if (isLocked) {
                holderList.trackLocked.setVisibility(View.VISIBLE);
                holderList.trackFavourite.setVisibility(View.GONE);
                holderList.trackPlay.setVisibility(View.GONE);

                holderList.itemView.setOnClickListener(view -> {
                    Utils.setAnimationViews(view);
                    if (onPlayListListener != null) {
                        onPlayListListener.onPlayListLocked(view, trackName, trackName1, trackName2, trackName3, trackName4, position);
                    }
                });

            } else {
                holderList.trackLocked.setVisibility(View.GONE);
                holderList.trackFavourite.setVisibility(View.VISIBLE);
                holderList.trackPlay.setVisibility(View.VISIBLE);
                // A recycled holder may still carry a locked row's listener.
                holderList.itemView.setOnClickListener(null);

                // Play and favourite listeners are replaced on every unlocked bind, so they
                // capture this row's values and position.
                holderList.trackPlay.setOnClickListener(view -> {
                    Utils.setAnimationViews(view);
                    if (onPlayListListener != null) {
                        onPlayListListener.onPlayListItemsClick(view, trackName, trackName1, trackName2, trackName3, trackName4, trackPath, position);
                    }
                });

                holderList.trackFavourite.setOnClickListener(view -> {
                    Utils.setAnimationViews(view);
                    // Favourite state is checked against the database at tap time, not bind time,
                    // so any change made since the bind counts. The icon is switched before the
                    // database write.
                    if (isBookmarked(trackName, trackPath)) {
                        holderList.trackFavourite.setImageResource(R.drawable.ic_favorite_border);
                        favouriteList = databaseHelper.getFavouriteList();
                        databaseHelper.deleteFavourite(trackName, trackName1, trackName2, trackName3, trackName4, trackPath);
                        // The toast text is the track name placed between the two resource
                        // strings, separated by spaces.
                        Toast.makeText(context, context.getString(R.string.remove_favourite) + " " + trackName + " " + context.getString(R.string.remove_favourite_from), Toast.LENGTH_SHORT).show();
                    } else {
                        favouriteList = databaseHelper.getFavouriteList();
                        holderList.trackFavourite.setImageResource(R.drawable.ic_favorite);
                        databaseHelper.addFavourite(trackName, trackName1, trackName2, trackName3, trackName4, trackPath);
                        Toast.makeText(context, context.getString(R.string.add_favourite) + " " + trackName + " " + context.getString(R.string.add_favourite_to), Toast.LENGTH_SHORT).show();
                    }
                });

                // Sets the starting icon from the database so a recycled holder does not keep the
                // previous row's heart state.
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
        // This count includes ad slots, since they are entries in audioModels.
        return audioModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, when native ads are unavailable, a model flagged hasNative is bound as a
        // normal track row using its track fields.
        if (adManager.isNativeNetworkAvailable()){
            if (audioModels.get(position).isHasNative()){
                return AD_TYPE;
            }else {
                return CONTENT_TYPE;
            }
        }
        return CONTENT_TYPE;
    }

    /**
     * Compares getAllFavourite with name and URL joined with no separator: "Song" and "a.mp3"
     * match "Songa.mp3". Reads the database on every call, scans the whole list without stopping
     * early, and returns false for a null list.
     */
    private boolean isBookmarked(String trackName, String trackUrl) {
        boolean isBookmarked = false;
        favouriteList = databaseHelper.getFavouriteList();
        if (favouriteList != null) {
            for (int i = 0; i < favouriteList.size(); i++) {
                if (favouriteList.get(i).getAllFavourite().equals(trackName + trackUrl)) {
                    isBookmarked = true;
                }
            }
        }
        return isBookmarked;
    }

     /**
      * Play and locked-row taps reach the app only through this listener; without one, they only
      * run the view animation.
      */
     public void setOnPlayListListener(OnPlayListListener onPlayListListener) {
        this.onPlayListListener = onPlayListListener;
    }

}
