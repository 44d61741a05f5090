/*
 * Shows a list of audio tracks in a RecyclerView, loaded either from an asset read (offline) or
 * from a network fetch (online), chosen by a boolean intent extra. In online mode, a list that
 * ActivitySplash already holds is used directly and the fetch is skipped. Each load path first
 * shows the shimmer placeholder, then either calls buildingListTracks, which installs a fresh
 * AdapterList1, or shows the failed panel, whose reconnect button retries the same path after 1.5
 * s. The static playList holds the latest list and is read again by onResume and by the reward
 * flow. Tapping an open item starts ActivityPlayer1 through the interstitial step; tapping a
 * locked item opens a reward-video dialog that saves the unlock in PrefSettings.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.mivorio.dev540689.app522379.AdManager.AdManager;
import net.mivorio.dev540689.app522379.AdManager.InterfaceAd.OnRewardAdapter;
import net.mivorio.dev540689.app522379.Adapaters.AdapterList1;
import net.mivorio.dev540689.app522379.Config;
import net.mivorio.dev540689.app522379.Helper.AssetReader22;
import net.mivorio.dev540689.app522379.Helper.ConnectionHelper;
import net.mivorio.dev540689.app522379.Helper.PrefSettings;
import net.mivorio.dev540689.app522379.Helper.Utils;
import net.mivorio.dev540689.app522379.Interfaces.OnAssetReaderListener;
import net.mivorio.dev540689.app522379.Interfaces.OnConnectionListener;
import net.mivorio.dev540689.app522379.Interfaces.OnPlayListListener;
import net.mivorio.dev540689.app522379.Models.AppsModels;
import net.mivorio.dev540689.app522379.Models.AudioModels;
import net.mivorio.dev540689.app522379.R;

public class mList1 extends AppCompatActivity {

    /**
     * Intent extra key that selects the mode: true picks the online path, and a missing extra
     * reads as false, which picks the offline asset path.
     */
    public static final String EXTRA_LIST_STATUS = "EXTRA_LIST_STATUS";

    private RecyclerView recyclerView;
    private LinearLayout failed;
    private RelativeLayout reconnect;
    private RelativeLayout recyclerShimmer;

    private boolean isListOnline;
    private PrefSettings prefSettings;

    /**
     * Static, so it lives longer than this activity instance and a later instance's onResume sees
     * it. Each successful load assigns a new list object here rather than copying items into the
     * old one.
     */
    public static List<AudioModels> playList = new ArrayList<>();
    /**
     * Holds the same list object as ActivitySplash.onlinePlayList1 once onCreate finds that list
     * already filled.
     */
    public static List<AudioModels> onlinePlaylist1 = new ArrayList<>();
    /**
     * Reassigned to the fetched list after a successful online fetch; nothing else in this class
     * reads it.
     */
    private List<AudioModels> currentPlayList = new ArrayList<>();

    private AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        isListOnline = getIntent().getBooleanExtra(EXTRA_LIST_STATUS, false);
        prefSettings = new PrefSettings(getApplicationContext());

        adManager = new AdManager(this);
        // Built before any list is shown, because item taps call showInterstitial on this same
        // manager.
        adManager.buildInterstitial();

        failed = findViewById(R.id.failed);
        reconnect = findViewById(R.id.reconnect);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerShimmer = findViewById(R.id.item_list_shimmer);
        // RecyclerView lays out no rows without a layout manager, so this is set before any
        // adapter arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        RelativeLayout back = findViewById(R.id.back);
        back.setOnClickListener(view -> {
            finish();
            Utils.setAnimationViews(view);
        });

        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.text1_Player);

        // Online mode fetches only when the splash list is empty, and only in that case is the
        // reconnect button wired to fetch again.
        if (isListOnline){
            //Load Online List As We Don't have it there

            if (ActivitySplash.onlinePlayList1.isEmpty()){

                readOnlineData();
                reconnect.setOnClickListener(v -> {
                    Utils.setAnimationViews(v);
                    recyclerView.setVisibility(View.GONE);
                    recyclerShimmer.setVisibility(View.VISIBLE);
                    failed.setVisibility(View.GONE);
                    // The no-argument Handler binds to the main looper because onCreate runs
                    // there, so the retried load updates views on the UI thread.
                    new Handler().postDelayed(this::readOnlineData, 1500);
                });

            }else {
                onlinePlaylist1 = ActivitySplash.onlinePlayList1;
                // playList shares the splash list object, so onResume and the reward refresh work
                // on the same items.
                playList = onlinePlaylist1;
                buildingListTracks(onlinePlaylist1);
            }
        }else {
            // Offline mode always starts from the asset read, and the reconnect button reruns that
            // same read.
            readOfflineData();
            reconnect.setOnClickListener(v -> {
                Utils.setAnimationViews(v);
                recyclerView.setVisibility(View.GONE);
                recyclerShimmer.setVisibility(View.VISIBLE);
                failed.setVisibility(View.GONE);
                new Handler().postDelayed(this::readOfflineData, 1500);
            });
        }
    }

    /**
     * Shows the shimmer and passes ActivitySplash.onlinePlayList1 to AssetReader22, then waits for
     * the listener. A non-null result becomes playList and is built 3 s later; native ad rows are
     * mixed in only if a connection is present when the delay ends.
     */
    private void readOfflineData(){
        recyclerView.setVisibility(View.GONE);
        recyclerShimmer.setVisibility(View.VISIBLE);
        failed.setVisibility(View.GONE);

        new AssetReader22(this, ActivitySplash.onlinePlayList1).setOnAssetsHandleListener(new OnAssetReaderListener() {
            @Override
            public void onAssetsHandleListener(List<AudioModels> onlinePlayList1) {
                // A null result runs neither the build nor the failure branch, so the shimmer
                // stays on screen.
                if (onlinePlayList1 != null){
                    playList = onlinePlayList1;

                    // The connection is checked when the 3000 ms delay ends, not when the data
                    // arrived, so a connection that drops in between gives a list without ad rows.
                    new Handler().postDelayed(() -> {
                        if (Utils.connectionChecker(getApplicationContext())){
                            buildingListTracks(includeNativePlayList());
                        }else {
                            buildingListTracks(playList);
                        }
                    }, 3000);
                }
            }

            @Override
            public void onListFailed(String error) {
                // On failure the shimmer hides and the failed panel with its retry button shows.
                recyclerView.setVisibility(View.GONE);
                recyclerShimmer.setVisibility(View.GONE);
                failed.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fetches from Config.ONLINE_LINK and keeps only onlinePlayList1 from the success callback;
     * the other two track lists and the apps list are ignored here.
     */
    private void readOnlineData(){
        recyclerView.setVisibility(View.GONE);
        recyclerShimmer.setVisibility(View.VISIBLE);
        failed.setVisibility(View.GONE);

        ConnectionHelper connectHelper = new ConnectionHelper(mList1.this, Config.ONLINE_LINK);
        connectHelper.setOnConnectionListener(new OnConnectionListener() {
            @Override
            public void onConnectionSuccessful(List<AudioModels> onlinePlayList, List<AudioModels> onlinePlayList1, List<AudioModels> onlinePlayList2, List<AppsModels> onlineApps) {
                // As in the offline path, a null list leaves the shimmer visible and the failed
                // panel hidden.
                if (onlinePlayList1 != null){
                    playList = onlinePlayList1;

                    currentPlayList.clear();
                    currentPlayList = playList;

                    // Built without native ad rows, unlike the offline path and onResume when a
                    // connection is present.
                    buildingListTracks(playList);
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
     * The parameter hides the static playList field, so the adapter gets whatever list the caller
     * passed, which may include ad placeholder rows. Each call makes a new adapter and a new click
     * listener and replaces the old ones.
     */
    private void buildingListTracks(List<AudioModels> playList){

        recyclerView.setVisibility(View.VISIBLE);
        recyclerShimmer.setVisibility(View.GONE);

        AdapterList1 adapter = new AdapterList1(mList1.this, playList, adManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnPlayListListener(new OnPlayListListener() {
            @Override
            public void onPlayListItemsClick(View view, String trackName, String trackName1, String trackName2, String trackName3, String trackName4, String trackPath, int position) {

                // Key names must match whatever ActivityPlayer1 reads. EXTRA_AUDIO_TITLE4 carries
                // the image that the player loads, not a title.
                Intent intent = new Intent(mList1.this.getApplicationContext(), ActivityPlayer1.class);
                intent.putExtra("EXTRA_AUDIO_TITLE", trackName);
                intent.putExtra("EXTRA_AUDIO_TITLE1", trackName1);
                intent.putExtra("EXTRA_AUDIO_TITLE2", trackName2);
                intent.putExtra("EXTRA_AUDIO_TITLE3", trackName3);
                intent.putExtra("EXTRA_AUDIO_TITLE4", trackName4);
                intent.putExtra("EXTRA_AUDIO", trackPath);
                intent.putExtra("EXTRA_POSITION", position);
                // EXTRA tells the player whether this list came from the online mode.
                intent.putExtra("EXTRA", isListOnline);
                // setFlags replaces any flags set earlier. CLEAR_TOP means that if ActivityPlayer1
                // is already in the task, the activities above it are removed instead of a second
                // player being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                if (adManager!=null){
                    // The activity start is handed to showInterstitial as a callback, so the ad
                    // manager decides when the player opens.
                    adManager.showInterstitial(view, () -> startActivity(intent));
                }else {
                    startActivity(intent);
                }
            }

            @Override
            public void onPlayListLocked(View view, String trackName, String trackName1, String trackName2, String trackName3, String trackName4, int position) {
                // A locked row supplies no track path; the dialog identifies the track by its five
                // names and position instead.
                buildLockedDialog(trackName, trackName1, trackName2, trackName3, trackName4, position);
            }
        });
    }

    /**
     * Copies playList and inserts an AudioModels(true) ad placeholder after each run of 10 tracks,
     * but only when another track follows the run. For example, 25 tracks give placeholders before
     * tracks 10 and 20 (27 rows), while exactly 10 tracks give none. Without a native network it
     * returns playList itself, not a copy. Any exception is swallowed and the list built so far is
     * returned.
     */
    private List<AudioModels> includeNativePlayList(){
        List<AudioModels> list = new ArrayList<>();
        try {
            if (adManager.isNativeNetworkAvailable()){
                if (playList.size()>0){
                    int counter = 0;
                    for (int i = 0 ; i < playList.size() ; i++){
                        if (counter == 10){
                            list.add(new AudioModels(true));
                            counter = 0;
                        }
                        list.add(playList.get(i));
                        counter++;
                    }
                }
            }else{
                list = playList;
            }
        }catch (Exception e){}
        return list;
    }

    /**
     * Shows a non-cancelable reward dialog. Tapping watch switches it to loading and asks
     * adManager to build a reward video, and the OnRewardAdapter registered below shows the video
     * once it has loaded. Earning the reward saves the unlock and rebuilds the list; a load
     * failure shows a toast and closes the dialog.
     */
    private void buildLockedDialog(String trackName, String trackName1, String trackName2, String trackName3, String trackName4, int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.popAlert);
        View layoutLocked = getLayoutInflater().inflate(R.layout.dialog_video, null);
        builder.setView(layoutLocked).setCancelable(false);
        AlertDialog rewardAlert = builder.create();
        // show() is skipped on a finishing activity, and getWindow is only touched after a
        // successful show.
        if (!isFinishing()){
            rewardAlert.show();
            Objects.requireNonNull(rewardAlert.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        LinearLayout watch = layoutLocked.findViewById(R.id.lnr_watch);
        LinearLayout loading = layoutLocked.findViewById(R.id.lnr_loading);
        watch.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);

        watch.setClickable(true);
        watch.setOnClickListener(v -> {
            //Show Loading
            watch.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
            // Making the button non-clickable stops a second tap from requesting another video
            // while one is loading.
            watch.setClickable(false);

            //Load Video
            if (adManager!=null){
                adManager.buildRewardVideo();
            }else {
                if (!mList1.this.isFinishing()){
                    rewardAlert.dismiss();
                }
            }
        });

        if (adManager != null){
            adManager.setOnRewardAdapter(new OnRewardAdapter() {
                @Override
                public void onAdapterRewardLoaded() {
                    adManager.showRewardVideo();
                }

                @Override
                public void onAdapterEarnedReward() {
                    //Save Status
                    prefSettings.setAudioRewardVideo(trackName, trackName1, trackName2, trackName3, trackName4, position);

                    //Refresh List..
                    if (!playList.isEmpty()){
                        // Rebuilds from the static playList without ad rows; if playList is empty,
                        // the asset read runs instead.
                        buildingListTracks(playList);
                    }else {
                        readOfflineData();
                    }

                    //Dismiss
                    if (!mList1.this.isFinishing()){
                        rewardAlert.dismiss();
                    }
                }

                @Override
                public void onAdapterVideoSkipped() {
                }

                @Override
                public void onAdapterRewardFailed(String error) {
                    Toast.makeText(getApplicationContext(), "Failed to load reward video, try again !", Toast.LENGTH_SHORT).show();
                    if (!mList1.this.isFinishing()){
                        rewardAlert.dismiss();
                    }
                }
            });
        }

        layoutLocked.findViewById(R.id.close).setOnClickListener(v -> {
            try {
                if (!mList1.this.isFinishing()){
                    rewardAlert.dismiss();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreate, so on first open the list can be built twice. An
        // empty static list falls back to the asset read in offline mode; online mode waits for
        // its fetch.
        if (!playList.isEmpty()){
            //Check For Connection
            if (Utils.connectionChecker(getApplicationContext())){
                buildingListTracks(includeNativePlayList());
            }else {
                buildingListTracks(playList);
            }
        }else if (!isListOnline){
            readOfflineData();
        }

        // The banner is built again on every resume, and any exception thrown by adManager is
        // dropped.
        try {
            adManager.buildBanner();
        }catch (Exception ignore){}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Releases the banner when the activity is destroyed; any exception thrown here is
            // dropped.
            adManager.onDestroyBanner();
        }catch (Exception ignore){}
    }
}
