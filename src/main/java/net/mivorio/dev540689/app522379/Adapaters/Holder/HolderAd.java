/*
 * A view holder that inflates the items_apps layout and exposes its card, icon, name, download
 * count, rating text, rating bar and install button as public fields, which whatever binds it
 * fills in.
 */
package net.mivorio.dev540689.app522379.Adapaters.Holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.mivorio.dev540689.app522379.R;

public class HolderAd extends RecyclerView.ViewHolder {
    public ConstraintLayout cardView;
    public ImageView iconAd;
    public TextView nameAd, download, ratingAd;
    public RatingBar ratingBarAd;
    public AppCompatButton install;

    public HolderAd(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is passed
        // only so the layout params are resolved against it.
        super(inflater.inflate(R.layout.items_apps, parent, false));
        cardView = itemView.findViewById(R.id.cardView);
        iconAd = itemView.findViewById(R.id.icon_ad);
        nameAd = itemView.findViewById(R.id.app_name);
        download = itemView.findViewById(R.id.app_download);
        ratingAd = itemView.findViewById(R.id.ratingCount_ad);
        ratingBarAd = itemView.findViewById(R.id.ratingBar);
        install = itemView.findViewById(R.id.install);

    }
}
