/*
 * Starts one fetch of the online document at launch, then moves on to the home screen and closes
 * itself, whether the fetch succeeds or fails. On success the three track lists are published in
 * static fields that other screens can read. On failure those fields keep whatever they already
 * held, which in a fresh process is an empty list.
 */
package net.mivorio.dev540689.app522379.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import net.mivorio.dev540689.app522379.Config;
import net.mivorio.dev540689.app522379.Helper.ConnectionHelper;
import net.mivorio.dev540689.app522379.Interfaces.OnConnectionListener;
import net.mivorio.dev540689.app522379.Models.AppsModels;
import net.mivorio.dev540689.app522379.Models.AudioModels;
import net.mivorio.dev540689.app522379.R;

/**
 * The launcher: fetches the online document, keeps its three track lists, then opens the home
 * screen, online or not.
 */
public class ActivitySplash extends AppCompatActivity {
    /**
     * These start as empty lists, so after a failed first fetch readers get empty lists. Being
     * static, they outlive this activity and last as long as the process.
     */
    public static List<AudioModels> onlinePlayList = new ArrayList<>();
    public static List<AudioModels> onlinePlayList1 = new ArrayList<>();
    public static List<AudioModels> onlinePlayList2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new ConnectionHelper(this, Config.ONLINE_LINK).setOnConnectionListener(new OnConnectionListener() {
            @Override
            public void onConnectionSuccessful(List<AudioModels> trackList, List<AudioModels> energyList, List<AudioModels> mixControlList, List<AppsModels> appsList) {
                // Each field now points at the list object the helper passed; this class makes no
                // copy.
                onlinePlayList = trackList;
                onlinePlayList1 = energyList;
                onlinePlayList2 = mixControlList;
                openHome();
            }

            @Override
            public void onConnectionFailed(String error) {
                openHome();
            }
        });
    }

    /**
     * finish takes the splash off the back stack, so pressing back on the home screen does not
     * return to it.
     */
    private void openHome() {
        startActivity(new Intent(getApplicationContext(), ActivityMain.class));
        finish();
    }
}
