/*
 * A view holder for a track row, used by AdapterList1 for content rows: it inflates item_list and
 * looks up the title texts, the cover image, the favourite icon and the play and locked
 * containers. The adapter sets the texts, loads the image and switches visibility between
 * trackPlay and trackLocked.
 */
package net.mivorio.dev540689.app522379.Adapaters.Holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.mivorio.dev540689.app522379.R;

public class HolderList extends RecyclerView.ViewHolder {
    public TextView trackTitle, trackTitle1, trackTitle2, trackTitle3;
    /**
     * An image view despite its name; the adapter loads the model's fourth track field into it as
     * an image.
     */
    public ImageView trackTitle4;
    public ImageView trackFavourite;
    /**
     * Exactly one of these is visible at a time after binding: trackLocked for a locked track,
     * trackPlay otherwise.
     */
    public ConstraintLayout trackPlay, trackLocked;
    public TextView newTrack;
    public HolderList(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_list, parent, false));

        trackTitle = itemView.findViewById(R.id.trackTitle);
        trackTitle1 = itemView.findViewById(R.id.trackTitle1);
        trackTitle2 = itemView.findViewById(R.id.trackTitle2);
        trackTitle3 = itemView.findViewById(R.id.trackTitle3);
        trackTitle4 = itemView.findViewById(R.id.trackTitle4);
        trackFavourite = itemView.findViewById(R.id.trackFavourite);
        trackPlay = itemView.findViewById(R.id.trackPlay);
        trackLocked = itemView.findViewById(R.id.trackLocked);
    }
}
