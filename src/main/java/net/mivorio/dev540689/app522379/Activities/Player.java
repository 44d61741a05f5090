/*
 * Reads the title, image and audio location from the launching intent, shows them, and plays the
 * audio with one MediaPlayer that lives from onCreate to onDestroy. The play/pause button stays
 * disabled until prepareAsync finishes. The prepared callback then enables the button and starts
 * playback through the same toggle the button uses. A failure while setting the source, or an
 * error reported by the player, disables the button and shows a toast.
 */
package net.mivorio.dev540689.app522379.Activities;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import net.mivorio.dev540689.app522379.R;

/**
 * Plays the track that the list sends: EXTRA_AUDIO is a URL when the online extra is true, else a
 * bundled asset. Playback starts once prepared; one control pauses and resumes it.
 */
public class Player extends AppCompatActivity {
    /**
     * The key of the online flag, which ActivityPlayer1 and ActivityPlayer2 name otherwise.
     */
    protected String onlineExtra = "EXTRA_PLAYER_ONLINE_OFFLINE";

    private MediaPlayer mediaPlayer;
    private Button playPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        Intent intent = getIntent();

        findViewById(R.id.back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.toolbar_title)).setText(intent.getStringExtra("EXTRA_AUDIO_TITLE"));
        // Index 0 reads EXTRA_AUDIO_TITLE and index i reads EXTRA_AUDIO_TITLE plus i. For example,
        // i = 2 puts EXTRA_AUDIO_TITLE2 into trackTitle2. EXTRA_AUDIO_TITLE4 is not a text and
        // goes to the image below.
        int[] titles = {R.id.trackTitle, R.id.trackTitle1, R.id.trackTitle2, R.id.trackTitle3};
        for (int i = 0; i < titles.length; i++) {
            ((TextView) findViewById(titles[i])).setText(intent.getStringExtra(i == 0 ? "EXTRA_AUDIO_TITLE" : "EXTRA_AUDIO_TITLE" + i));
        }
        // The fifth field is used as an image location; if Glide cannot load it, the progress
        // drawable is shown instead.
        Glide.with(this).load(intent.getStringExtra("EXTRA_AUDIO_TITLE4")).error(R.drawable.progress)
                .into((ImageView) findViewById(R.id.trackTitle4));

        playPause = findViewById(R.id.playPause);
        // The button stays disabled until the player is prepared, because calling start or pause
        // on an unprepared MediaPlayer is an illegal state.
        playPause.setEnabled(false);
        playPause.setOnClickListener(view -> playOrPause());

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(player -> {
            playPause.setEnabled(true);
            // A freshly prepared player is not playing, so this toggle always takes the start
            // branch here and sets the button text to pause.
            playOrPause();
        });
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            showFailed();
            // Returning true marks the error as handled, so MediaPlayer does not go on to call a
            // completion listener.
            return true;
        });
        String audio = intent.getStringExtra("EXTRA_AUDIO");
        try {
            // The flag defaults to false, so a missing or misnamed key makes the path be read as
            // an asset name.
            if (intent.getBooleanExtra(onlineExtra, false)) {
                mediaPlayer.setDataSource(audio);
            } else {
                // An asset is opened as a file descriptor with its offset and length, since it may
                // sit inside the package instead of as its own file. The try block closes the
                // descriptor once setDataSource returns, which MediaPlayer allows.
                try (AssetFileDescriptor descriptor = getAssets().openFd(audio)) {
                    mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                }
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            showFailed();
        }
    }

    private void playOrPause() {
        // The button text follows the player state: pausing shows play, and starting shows pause.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playPause.setText(R.string.play);
        } else {
            mediaPlayer.start();
            playPause.setText(R.string.pause);
        }
    }

    private void showFailed() {
        playPause.setEnabled(false);
        Toast.makeText(getApplicationContext(), R.string.play_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is created in every onCreate, so it is released here even after a failed
        // setup; this stops playback and frees it when the screen goes.
        mediaPlayer.release();
    }
}
