/*
 * Uses the same row binding as AdapterFavourite but is backed by DatabaseHelperFav and reports
 * taps to an OnListFavouriteListener1. Each bind reloads the favourite list from that helper,
 * stores it in place of the constructor's list, and fills titles and image from the entry at the
 * given position. getItemCount uses the last stored list, which is the constructor's list until
 * the first bind.
 */
package net.mivorio.dev540689.app522379.Adapaters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import net.mivorio.dev540689.app522379.Adapaters.Holder.HolderListFavourite;
import net.mivorio.dev540689.app522379.Helper.DatabaseHelperFav;
import net.mivorio.dev540689.app522379.Interfaces.OnListFavouriteListener1;
import net.mivorio.dev540689.app522379.Models.AudioFavourite;
import net.mivorio.dev540689.app522379.R;

public class AdapterFavourite1 extends RecyclerView.Adapter<HolderListFavourite>{

    private final Activity activity;
    private List<AudioFavourite> favouriteList;
    private final DatabaseHelperFav databaseHelperFav;
    private OnListFavouriteListener1 onListFavouriteListener1;

    public AdapterFavourite1(Activity activity, List<AudioFavourite> favouriteList) {
        this.activity = activity;
        this.favouriteList = favouriteList;

        this.databaseHelperFav = new DatabaseHelperFav(activity.getApplicationContext());
    }

    @NonNull
    @Override
    public HolderListFavourite onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HolderListFavourite(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderListFavourite holder, final int position) {
        // This costs one database read per bound row. The position has to exist in this reloaded
        // list, since the row count may have come from the earlier list.
        favouriteList = databaseHelperFav.getFavouriteList();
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

        // trackName4 is passed to Glide as the image source; on failure the progress drawable is
        // shown.
        Glide.with(activity).load(trackName4).diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.progress).into(holder.trackTitle4);

        // The listeners capture this bind's values and position. With no listener registered, taps
        // do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (onListFavouriteListener1 != null) {
                onListFavouriteListener1.onFavouriteItemsClick1(view, trackName, trackName1, trackName2, trackName3, trackName4, trackPath, position);
            }
        });

        // Removal is left to the listener; the adapter neither deletes the entry nor notifies a
        // change here.
        holder.trackRemove.setOnClickListener(view -> {
            if (onListFavouriteListener1 != null) {
                onListFavouriteListener1.onFavouriteItemsRemove1(view, trackName, trackName1, trackName2, trackName3, trackName4, trackPath, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return favouriteList.size();
    }

    public void setOnListFavouriteListener1(OnListFavouriteListener1 onListFavouriteListener1) {
        this.onListFavouriteListener1 = onListFavouriteListener1;
    }

}
