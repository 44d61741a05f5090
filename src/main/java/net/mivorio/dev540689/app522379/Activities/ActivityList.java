/*
 * Shows a list of audio tracks in a RecyclerView, loaded either from bundled assets or from a
 * remote source, depending on a boolean intent extra. onCreate picks the source. Online mode
 * reuses ActivitySplash.onlinePlayList when it already has items and otherwise fetches through
 * ConnectionHelper; offline mode reads through AssetReader. Each load path switches between a
 * shimmer placeholder while loading, a failed panel on error (whose reconnect button retries after
 * 1500 ms), and the list once buildingListTracks runs. Tapping an unlocked item opens Player
 * behind an interstitial, while a locked item opens a dialog that unlocks it after a rewarded
 * video.
 */
package net.mivorio.dev540689.app522379.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.mivorio.dev540689.app522379.AdManager.AdManager;
import net.mivorio.dev540689.app522379.AdManager.InterfaceAd.OnRewardAdapter;
import net.mivorio.dev540689.app522379.Adapaters.AdapterList;
import net.mivorio.dev540689.app522379.Config;
import net.mivorio.dev540689.app522379.Helper.AssetReader;
import net.mivorio.dev540689.app522379.Helper.ConnectionHelper;
import net.mivorio.dev540689.app522379.Helper.PrefSettings;
import net.mivorio.dev540689.app522379.Helper.Utils;
import net.mivorio.dev540689.app522379.Interfaces.OnAssetReaderListener;
import net.mivorio.dev540689.app522379.Interfaces.OnConnectionListener;
import net.mivorio.dev540689.app522379.Interfaces.OnPlayListListener;
import net.mivorio.dev540689.app522379.Models.AppsModels;
import net.mivorio.dev540689.app522379.Models.AudioModels;
import net.mivorio.dev540689.app522379.R;

public class ActivityList extends AppCompatActivity {
    /**
     * Key for the mode flag. Only true selects online mode, and a missing extra reads as false,
     * meaning offline.
     */
    public static final String EXTRA_LIST_STATUS = "EXTRA_LIST_STATUS";

    /**
     * Static, so it outlives this activity. It holds the last list delivered by either loader and
     * is replaced wholesale, never appended to.
     */
    public static List<AudioModels> totalPlayList = new ArrayList<>();

    private RecyclerView recyclerView;
    private RelativeLayout reconnect, recyclerShimmer;
    private LinearLayout failed;

    /**
     * Read once in onCreate and forwarded to Player as EXTRA_PLAYER_ONLINE_OFFLINE with every item
     * tap.
     */
    private boolean isListOnline;

    /**
     * List the adapter is built from before ad slots are mixed in; it is reassigned to whatever
     * list object a loader delivers.
     */
    private List<AudioModels> currentPlayList = new ArrayList<>();

    private PrefSettings prefSettings;

    private AdapterList adapterList;
    private AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        isListOnline = getIntent().getBooleanExtra(EXTRA_LIST_STATUS, false);
        prefSettings = new PrefSettings(getApplicationContext());

        adManager = new AdManager(this);
        // Built up front because item taps call showInterstitial before starting Player.
        adManager.buildInterstitial();

        failed = findViewById(R.id.failed);

        reconnect = findViewById(R.id.reconnect);
        recyclerView = findViewById(R.id.recyclerView);

        recyclerShimmer = findViewById(R.id.item_list_shimmer);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.back).setOnClickListener(view -> {
            finish();
            Utils.setAnimationViews(view);
        });

        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.play_list_offline);

        if (isListOnline) {
            // A non-empty splash list skips the network entirely, and only the fetch branch wires
            // a retry handler on reconnect.
            if (ActivitySplash.onlinePlayList.isEmpty()) {
                readOnlineData();
                reconnect.setOnClickListener(view -> {
                    Utils.setAnimationViews(view);
                    recyclerView.setVisibility(View.GONE);
                    recyclerShimmer.setVisibility(View.VISIBLE);
                    failed.setVisibility(View.GONE);
                    // The retry shows the shimmer at once and waits 1500 ms before calling the
                    // loader again.
                    new Handler().postDelayed(this::readOnlineData, 1500);
                });
            } else {
                currentPlayList.clear();
                // The field now refers to the splash list object itself, not a copy.
                currentPlayList = ActivitySplash.onlinePlayList;
                buildingListTracks();
            }
        } else {
            readOfflineData();
            reconnect.setOnClickListener(view -> {
                Utils.setAnimationViews(view);
                recyclerView.setVisibility(View.GONE);
                recyclerShimmer.setVisibility(View.VISIBLE);
                failed.setVisibility(View.GONE);
                new Handler().postDelayed(this::readOfflineData, 1500);
            });
        }
    }

    /**
     * Shows the shimmer and asks AssetReader for the bundled tracks. A null result changes no
     * views, so the shimmer stays visible.
     */
    private void readOfflineData() {
        recyclerView.setVisibility(View.GONE);
        recyclerShimmer.setVisibility(View.VISIBLE);
        failed.setVisibility(View.GONE);

        AssetReader assetReader = new AssetReader(this);
        assetReader.setOnAssetsHandleListener(new OnAssetReaderListener() {
            @Override
            public void onAssetsHandleListener(List<AudioModels> audioModels) {
                if (audioModels != null) {
                    // After these assignments, totalPlayList and currentPlayList refer to the same
                    // list object.
                    totalPlayList = audioModels;

                    currentPlayList.clear();
                    currentPlayList = audioModels;

                    // The list appears 1500 ms after loading, and the shimmer stays visible for
                    // that time.
                    new Handler().postDelayed(() -> buildingListTracks(), 1500);
                }
            }

            @Override
            public void onListFailed(String error) {
                recyclerView.setVisibility(View.GONE);
                recyclerShimmer.setVisibility(View.GONE);
                failed.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same view flow as readOfflineData but against Config.ONLINE_LINK, with no display delay.
     * Only the track list is used; the energy, mix-control and apps lists are ignored here.
     */
    private void readOnlineData() {
        recyclerView.setVisibility(View.GONE);
        recyclerShimmer.setVisibility(View.VISIBLE);
        failed.setVisibility(View.GONE);

        ConnectionHelper connectionHelper = new ConnectionHelper(this, Config.ONLINE_LINK);
        connectionHelper.setOnConnectionListener(new OnConnectionListener() {
            @Override
            public void onConnectionSuccessful(List<AudioModels> trackList, List<AudioModels> energyList, List<AudioModels> mixControlList, List<AppsModels> appsList) {
                if (trackList != null) {
                    totalPlayList = trackList;

                    currentPlayList.clear();
                    currentPlayList = trackList;

                    buildingListTracks();
                }
            }

            @Override
            public void onConnectionFailed(String error) {
                recyclerView.setVisibility(View.GONE);
                recyclerShimmer.setVisibility(View.GONE);
                failed.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Creates a new adapter on every call, so it serves both for the first display and to rebuild
     * the list after a reward is earned.
     */
    private void buildingListTracks() {
        recyclerView.setVisibility(View.VISIBLE);
        recyclerShimmer.setVisibility(View.GONE);

        // Ad placeholders are mixed in here, so the adapter's positions can differ from
        // currentPlayList indexes.
        adapterList = new AdapterList(this, includeNativePlayList(), adManager);
        recyclerView.setAdapter(adapterList);
        adapterList.notifyDataSetChanged();
        adapterList.setOnPlayListListener(new OnPlayListListener() {
            @Override
            public void onPlayListItemsClick(View view, String trackName, String trackName1, String trackName2, String trackName3, String trackName4, String trackPath, int position) {
                Intent intent = new Intent(getApplicationContext(), Player.class);

                // Player gets the five names, the path and the position as separate extras;
                // EXTRA_JSON_NAME is always 0 from this screen.
                intent.putExtra("EXTRA_JSON_NAME", 0);
                intent.putExtra("EXTRA_AUDIO_TITLE", trackName);
                intent.putExtra("EXTRA_AUDIO_TITLE1", trackName1);
                intent.putExtra("EXTRA_AUDIO_TITLE2", trackName2);
                intent.putExtra("EXTRA_AUDIO_TITLE3", trackName3);
                intent.putExtra("EXTRA_AUDIO_TITLE4", trackName4);
                intent.putExtra("EXTRA_AUDIO", trackPath);
                intent.putExtra("EXTRA_POSITION", position);
                intent.putExtra("EXTRA_PLAYER_ONLINE_OFFLINE", isListOnline);
                // If a Player is already in the task, the activities above it are finished instead
                // of stacking another on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // startActivity runs only from the interstitial callback, so navigation waits for
                // the ad flow.
                if (adManager != null)
                    adManager.showInterstitial(view, () -> startActivity(intent));
                else startActivity(intent);
            }

            @Override
            public void onPlayListLocked(View view, String trackName, String trackName1, String trackName2, String trackName3, String trackName4, int position) {
                // Locked items start nothing directly; the dialog decides whether the track gets
                // unlocked.
                buildLockedDialog(trackName, trackName1, trackName2, trackName3, trackName4, position);
            }
        });
    }

    // Inserts a native ad placeholder after every 10 tracks when native ads are available
    private List<AudioModels> includeNativePlayList() {
        // Worked example with native ads available: 25 tracks give 27 entries, with ads at indexes
        // 10 and 21. Exactly 10 tracks give no ad, because the counter is checked before adding a
        // track, so an ad is never placed at the end.
        List<AudioModels> audioModels = new ArrayList<>();
        // Any exception from the availability check or the loop is swallowed, and whatever was
        // built so far is returned, possibly an empty list.
        try {
            if (adManager.isNativeNetworkAvailable()) {
                if (currentPlayList.size() > 0) {
                    int adCount = 0;
                    for (int i = 0; i < currentPlayList.size(); i++) {
                        if (adCount == 10) {
                            audioModels.add(new AudioModels(true));
                            adCount = 0;
                        }
                        audioModels.add(currentPlayList.get(i));
                        ++adCount;
                    }
                }
            } else {
                // No copy is made; the adapter receives currentPlayList itself.
                audioModels = currentPlayList;
            }
        } catch (Exception ignored) {
        }
        return audioModels;
    }

    /**
     * Opens a non-cancelable dialog for one locked track. Its watch button loads a rewarded video,
     * and earning the reward stores the track in PrefSettings and rebuilds the list.
     */
    private void buildLockedDialog(String trackName, String trackName1, String trackName2, String trackName3, String trackName4, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.popAlert);
        View layoutLocked = getLayoutInflater().inflate(R.layout.dialog_video, null);
        builder.setView(layoutLocked).setCancelable(false);

        final AlertDialog alertDialog = builder.create();
        // Showing a dialog on an activity that is finishing can throw a window token error, so the
        // show is skipped then.
        if (!isFinishing()) {
            alertDialog.show();
            Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        final LinearLayout lock = layoutLocked.findViewById(R.id.lnr_watch);
        final LinearLayout ads = layoutLocked.findViewById(R.id.lnr_loading);

        lock.setVisibility(View.VISIBLE);
        ads.setVisibility(View.GONE);
        lock.setClickable(true);
        lock.setOnClickListener(v -> {
            lock.setVisibility(View.GONE);
            ads.setVisibility(View.VISIBLE);
            // Turning off clickability stops repeated taps from requesting more videos while one
            // is loading.
            lock.setClickable(false);
            if (adManager != null) {
                adManager.buildRewardVideo();
            } else {
                if (!isFinishing()) {
                    alertDialog.dismiss();
                }
            }
        });

        if (adManager != null) {
            adManager.setOnRewardAdapter(new OnRewardAdapter() {
                @Override
                public void onAdapterRewardLoaded() {
                    // The video plays as soon as it has loaded, with no further tap needed.
                    adManager.showRewardVideo();
                }

                @Override
                public void onAdapterRewardFailed(String error) {
                    Toast.makeText(getApplicationContext(), "Failed to load reward video, try again !", Toast.LENGTH_SHORT).show();
                    if (!isFinishing()) {
                        alertDialog.dismiss();
                    }
                }

                @Override
                public void onAdapterEarnedReward() {
                    // The five names and the position together identify the unlocked track in
                    // PrefSettings.
                    prefSettings.setAudioRewardVideo(trackName, trackName1, trackName2, trackName3, trackName4, position);
                    buildingListTracks();
                    if (!isFinishing()) {
                        alertDialog.dismiss();
                    }
                }

                // Skipping leaves the dialog open on its loading panel; only the close button
                // dismisses it then.
                @Override
                public void onAdapterVideoSkipped() {

                }
            });
        }
        layoutLocked.findViewById(R.id.close).setOnClickListener(v -> {
            try {
                if (!isFinishing()) {
                    alertDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds existing rows each time the screen returns to the foreground. adapterList stays
        // null until a load has succeeded.
        if (adapterList != null) {
            try {
                adapterList.notifyDataSetChanged();
            } catch (Exception ignore) {
            }
        }
        try {
            // The banner is rebuilt on every resume, and any failure is ignored.
            adManager.buildBanner();
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Releases the banner with the activity, and any error is ignored.
            adManager.onDestroyBanner();
        } catch (Exception ignored) {
        }
    }
}
