/*
 * Shows two favourite lists in two stacked RecyclerViews, each read from its own database helper.
 * A tap opens the matching player with the item's six fields. A remove deletes the row by those
 * same six fields, then rebuilds that list's adapter from a fresh database read, so the list shows
 * the stored rows again. Both lists go through openPlayer, and the two calls differ only in the
 * player class and the name of the online-flag extra.
 */
package net.mivorio.dev540689.app522379.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.mivorio.dev540689.app522379.Adapaters.AdapterFavourite;
import net.mivorio.dev540689.app522379.Adapaters.AdapterFavourite1;
import net.mivorio.dev540689.app522379.Helper.DatabaseHelper;
import net.mivorio.dev540689.app522379.Helper.DatabaseHelperFav;
import net.mivorio.dev540689.app522379.Interfaces.OnListFavouriteListener;
import net.mivorio.dev540689.app522379.Interfaces.OnListFavouriteListener1;
import net.mivorio.dev540689.app522379.R;

/**
 * Both favourite stores: the track list's (DatabaseHelper) and the energy and mix lists'
 * (DatabaseHelperFav). The adapters pass name, name1 to name4, then path.
 */
public class ActivityFavourite extends AppCompatActivity {
    /**
     * recyclerView shows the DatabaseHelper favourites and recyclerView1 the DatabaseHelperFav
     * favourites; each has its own build method.
     */
    private RecyclerView recyclerView, recyclerView1;
    private DatabaseHelper databaseHelper;
    private DatabaseHelperFav databaseHelperFav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);

        findViewById(R.id.back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.favourites);

        databaseHelper = new DatabaseHelper(getApplicationContext());
        databaseHelperFav = new DatabaseHelperFav(getApplicationContext());
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView1 = findViewById(R.id.recyclerView1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        // Both lists are read here and are rebuilt only after a removal; nothing rereads them on
        // return from a player.
        buildFavourites();
        buildFavourites1();
    }

    private void buildFavourites() {
        AdapterFavourite adapter = new AdapterFavourite(this, databaseHelper.getFavouriteList());
        adapter.setOnListFavouriteListener(new OnListFavouriteListener() {
            @Override
            public void onFavouriteItemsClick(View v, String name, String name1, String name2, String name3, String name4, String path, int position) {
                // EXTRA_PLAYER_ONLINE_OFFLINE is the base Player's own default key, so this list
                // opens the base Player class.
                openPlayer(Player.class, "EXTRA_PLAYER_ONLINE_OFFLINE", name, name1, name2, name3, name4, path);
            }

            @Override
            public void onFavouriteItemsRemove(View v, String name, String name1, String name2, String name3, String name4, String path, int position) {
                // The delete matches on all six fields. The whole adapter is then replaced instead
                // of removing one position, so position is not used.
                databaseHelper.deleteFavourite(name, name1, name2, name3, name4, path);
                buildFavourites();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void buildFavourites1() {
        AdapterFavourite1 adapter = new AdapterFavourite1(this, databaseHelperFav.getFavouriteList());
        adapter.setOnListFavouriteListener1(new OnListFavouriteListener1() {
            @Override
            public void onFavouriteItemsClick1(View v, String name, String name1, String name2, String name3, String name4, String path, int position) {
                // ActivityPlayer1 reads its flag under EXTRA. The key passed here must match that
                // class's onlineExtra, because a missing key reads as false and the path would
                // then be opened as a bundled asset.
                openPlayer(ActivityPlayer1.class, "EXTRA", name, name1, name2, name3, name4, path);
            }

            @Override
            public void onFavouriteItemsRemove1(View v, String name, String name1, String name2, String name3, String name4, String path, int position) {
                databaseHelperFav.deleteFavourite(name, name1, name2, name3, name4, path);
                buildFavourites1();
            }
        });
        recyclerView1.setAdapter(adapter);
    }

    /**
     * A favourite's path is a URL when the track came from the online lists.
     */
    private void openPlayer(Class<? extends Player> player, String onlineExtra, String name, String name1, String name2, String name3, String name4, String path) {
        Intent intent = new Intent(getApplicationContext(), player);
        // name to name4 become EXTRA_AUDIO_TITLE to EXTRA_AUDIO_TITLE4. Player shows the first
        // four as texts and loads the fifth with Glide as an image.
        intent.putExtra("EXTRA_AUDIO_TITLE", name);
        intent.putExtra("EXTRA_AUDIO_TITLE1", name1);
        intent.putExtra("EXTRA_AUDIO_TITLE2", name2);
        intent.putExtra("EXTRA_AUDIO_TITLE3", name3);
        intent.putExtra("EXTRA_AUDIO_TITLE4", name4);
        intent.putExtra("EXTRA_AUDIO", path);
        // The online flag is derived here, not stored. A path starting with "http", which also
        // covers "https", gives true and the player streams it. A relative path such as
        // tracks/a.mp3 gives false and the player opens it from assets.
        intent.putExtra(onlineExtra, path.startsWith("http"));
        startActivity(intent);
    }
}
