/*
 * A menu screen that passes its incoming list status on to whichever of two list screens the user
 * taps. The flag is read once from the intent, defaulting to false, and the same value goes to
 * both targets.
 */
package net.mivorio.dev540689.app522379.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import net.mivorio.dev540689.app522379.Helper.Utils;
import net.mivorio.dev540689.app522379.R;

/**
 * Offers the energy list (mList1) and the mix list (mList2), each opened with the list status
 * this screen was given.
 */
public class mList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // The incoming key belongs to ActivityList, while the outgoing keys belong to mList1 and
        // mList2. Each key must match the one the receiving screen reads, or that screen sees
        // false.
        boolean isListOnline = getIntent().getBooleanExtra(ActivityList.EXTRA_LIST_STATUS, false);
        findViewById(R.id.back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.play_lists);

        findViewById(R.id.list1).setOnClickListener(view -> {
            Utils.setAnimationViews(view);
            // isListOnline is captured when onCreate runs, so every tap passes the value this
            // screen was started with.
            startActivity(new Intent(getApplicationContext(), mList1.class).putExtra(mList1.EXTRA_LIST_STATUS, isListOnline));
        });
        findViewById(R.id.list2).setOnClickListener(view -> {
            Utils.setAnimationViews(view);
            startActivity(new Intent(getApplicationContext(), mList2.class).putExtra(mList2.EXTRA_LIST_STATUS, isListOnline));
        });
    }
}
