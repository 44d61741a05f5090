/*
 * A view holder for a native ad row that inflates shimmer_native and exposes its parts.
 * AdapterList1 passes templateView, frameLayout, shimmer and bodyNative, in that order, to
 * AdManager.buildNativeRecyclerview, which fills the row with an ad.
 */
package net.mivorio.dev540689.app522379.Adapaters.Holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.mivorio.dev540689.app522379.AdManager.NativeTemplates.TemplateView;
import net.mivorio.dev540689.app522379.R;

public class HolderNative extends RecyclerView.ViewHolder {
    public TemplateView templateView;
    public FrameLayout frameLayout;
    public RelativeLayout shimmer, bodyNative;
    public HolderNative(LayoutInflater inflater, ViewGroup parent) {
        // The row starts as this inflated layout and stays so until the ad manager builds into it.
        super(inflater.inflate(R.layout.shimmer_native, parent, false));
        bodyNative = itemView.findViewById(R.id.bodyNative);
        templateView = itemView.findViewById(R.id.native_view);
        frameLayout = itemView.findViewById(R.id.native_ad_layout);
        shimmer = itemView.findViewById(R.id.shimmerNative);
    }
}
