/*
 * A view holder for a favourites row that inflates item_favourite and exposes the four title
 * texts, a cover image and a remove icon for a binder to fill in.
 */
package net.mivorio.dev540689.app522379.Adapaters.Holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.mivorio.dev540689.app522379.R;

public class HolderListFavourite extends RecyclerView.ViewHolder {
    public TextView trackTitle, trackTitle1, trackTitle2, trackTitle3;
    public ImageView trackTitle4;
    public ImageView trackRemove;
    public HolderListFavourite(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_favourite, parent, false));
        trackTitle = itemView.findViewById(R.id.trackTitle);
        trackTitle1 = itemView.findViewById(R.id.trackTitle1);
        trackTitle4 = itemView.findViewById(R.id.trackTitle4);
        trackTitle2 = itemView.findViewById(R.id.trackTitle2);
        trackTitle3 = itemView.findViewById(R.id.trackTitle3);
        // The remove icon is found under the id R.id.trash, not under a name matching the field.
        trackRemove = itemView.findViewById(R.id.trash);
    }
}
