/*
 * Fetches the online document and lists only its apps. A shimmer placeholder shows while the fetch
 * runs, and a failure panel with a reconnect button shows if it fails. onCreate wires the views
 * once. readApps resets the three views and builds a new ConnectionHelper on every call, whether
 * from the first start or from reconnect.
 */
package net.mivorio.dev540689.app522379.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.mivorio.dev540689.app522379.Adapaters.AdapterAd;
import net.mivorio.dev540689.app522379.Config;
import net.mivorio.dev540689.app522379.Helper.ConnectionHelper;
import net.mivorio.dev540689.app522379.Interfaces.OnConnectionListener;
import net.mivorio.dev540689.app522379.Models.AppsModels;
import net.mivorio.dev540689.app522379.Models.AudioModels;
import net.mivorio.dev540689.app522379.R;

/**
 * The apps of the online document.
 */
public class ActivityApps extends AppCompatActivity {
    /**
     * Each fetch ends with either the list or the failure panel shown and the shimmer hidden;
     * readApps starts each attempt with only the shimmer showing.
     */
    private RecyclerView recyclerView;
    private View recyclerShimmer, failed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        findViewById(R.id.back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.more_apps);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerShimmer = findViewById(R.id.item_list_shimmer);
        failed = findViewById(R.id.failed);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Reconnect reruns readApps, which builds a new ConnectionHelper instead of reusing the
        // previous one.
        findViewById(R.id.reconnect).setOnClickListener(view -> readApps());
        readApps();
    }

    private void readApps() {
        recyclerView.setVisibility(View.GONE);
        recyclerShimmer.setVisibility(View.VISIBLE);
        failed.setVisibility(View.GONE);
        new ConnectionHelper(this, Config.ONLINE_LINK).setOnConnectionListener(new OnConnectionListener() {
            @Override
            public void onConnectionSuccessful(List<AudioModels> trackList, List<AudioModels> energyList, List<AudioModels> mixControlList, List<AppsModels> appsList) {
                // Only appsList is used here; the three track lists that the same document
                // delivers are ignored. The adapter gets the application context, not the
                // activity.
                recyclerView.setAdapter(new AdapterAd(getApplicationContext(), appsList));
                recyclerView.setVisibility(View.VISIBLE);
                recyclerShimmer.setVisibility(View.GONE);
            }

            @Override
            public void onConnectionFailed(String error) {
                // recyclerView is still GONE from the start of readApps, so only the failure panel
                // and its reconnect button stay visible.
                recyclerShimmer.setVisibility(View.GONE);
                failed.setVisibility(View.VISIBLE);
            }
        });
    }
}
