/*
 * Binds a list of promoted-app entries to rows showing a name, download count, icon and rating,
 * with an install button. Each bind reads one model by position, fills the holder's views, and
 * loads the icon through Glide. It then attaches an install listener whose action depends on the
 * model's package name field.
 */
package net.mivorio.dev540689.app522379.Adapaters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import net.mivorio.dev540689.app522379.Adapaters.Holder.HolderAd;
import net.mivorio.dev540689.app522379.Helper.Utils;
import net.mivorio.dev540689.app522379.Models.AppsModels;
import net.mivorio.dev540689.app522379.R;

public class AdapterAd extends RecyclerView.Adapter<HolderAd> {

    private final Context context;
    private final List<AppsModels> appModels;

    public AdapterAd(Context context, List<AppsModels> appModels) {
        this.context = context;
        this.appModels = appModels;
    }

    @NonNull
    @Override
    public HolderAd onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HolderAd(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderAd holder, int position) {
        // Any exception during binding is swallowed. For example, if the download string is null,
        // the contains check throws and the row keeps whatever the recycled holder showed before.
        try {
            AppsModels model = appModels.get(position);
            holder.nameAd.setText(model.getName());
            // Text that already contains "download" is shown as is; otherwise " Downloads" is
            // appended, so "10K" becomes "10K Downloads".
            if (model.getDownload().contains("download")){
                holder.download.setText(model.getDownload());
            }else {
                holder.download.setText(model.getDownload()+" Downloads");
            }

            Glide.with(context).load(model.getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.progress).into(holder.iconAd);
            holder.ratingAd.setText("("+model.getRate()+")");
            holder.ratingBarAd.setRating(model.getRate());
            holder.install.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A package name starting with "http" is opened as a link, and any other
                    // non-empty value is installed as a package. An empty value sends the user to
                    // rate this application instead.
                    if (!model.getPackageName().isEmpty()) {
                        if (model.getPackageName().startsWith("http")){
                            Utils.installAppByLink(context,model.getPackageName());
                        }else {
                            Utils.installAppByPackage(context, model.getPackageName());
                        }
                    }else {
                        Utils.setRateApplication(context);
                    }
                }
            });
        } catch (Exception ignored) {
        }

    }

    @Override
    public int getItemCount() {
        return appModels.size();
    }
}
