/*
 * Binds a single switch to the stored privacy acceptance. The saved value is read when the screen
 * opens, and each toggle is written straight back through ApplicationPrefs.
 */
package net.mivorio.dev540689.app522379.Activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import net.mivorio.dev540689.app522379.Helper.ApplicationPrefs;
import net.mivorio.dev540689.app522379.R;

/**
 * The one stored user choice: the privacy acceptance. Turned off, the privacy dialog shows again
 * on the next start of the home screen.
 */
public class ActivitySettings extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        findViewById(R.id.back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.settings);

        ApplicationPrefs applicationPrefs = new ApplicationPrefs(getApplicationContext());
        SwitchCompat privacySwitch = findViewById(R.id.privacySwitch);
        // The saved value is applied before the listener is attached, so this initial setChecked
        // does not write it back.
        privacySwitch.setChecked(applicationPrefs.isAcceptPrivacy());
        // Every toggle is stored at once; there is no separate save step, and leaving with back
        // keeps the last state.
        privacySwitch.setOnCheckedChangeListener((view, checked) -> applicationPrefs.setAcceptPrivacy(checked));
    }
}
