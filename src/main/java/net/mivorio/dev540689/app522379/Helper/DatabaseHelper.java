/*
 * Keeps favourite tracks in one SQLite table whose rows hold a track's six text fields plus an
 * autoincrement id. Rows are read back in insertion order, inserted with no duplicate check and
 * deleted by matching all six fields. A subclass that passes another database file name gets a
 * separate set of favourites with the same schema.
 */
package net.mivorio.dev540689.app522379.Helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import net.mivorio.dev540689.app522379.Models.AudioFavourite;

/**
 * The favourites of the track list, in their own SQLite store.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TABLE = "favourite";
    /**
     * The order matters: getFavouriteList reads by index and addFavourite pairs values by index,
     * both against this array.
     */
    private static final String[] COLUMNS = {"name", "name1", "name2", "name3", "name4", "path"};

    public DatabaseHelper(Context context) {
        this(context, "favourite.db");
    }

    protected DatabaseHelper(Context context, String databaseName) {
        // Version 1 with no cursor factory; onCreate runs only when the file does not exist yet.
        super(context, databaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, name1 TEXT, name2 TEXT, name3 TEXT, name4 TEXT, path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Oldest first.
     */
    public List<AudioFavourite> getFavouriteList() {
        List<AudioFavourite> favourites = new ArrayList<>();
        // Ordered by id, so oldest first; try-with-resources closes the cursor.
        try (Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                // Indexes 0 to 5 follow COLUMNS, name through path.
                favourites.add(new AudioFavourite(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
        }
        return favourites;
    }

    public void addFavourite(String name, String name1, String name2, String name3, String name4, String path) {
        String[] values = {name, name1, name2, name3, name4, path};
        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < COLUMNS.length; i++) {
            contentValues.put(COLUMNS[i], values[i]);
        }
        // Adding the same track twice makes two rows.
        getWritableDatabase().insert(TABLE, null, contentValues);
    }

    public void deleteFavourite(String name, String name1, String name2, String name3, String name4, String path) {
        // Removes every row whose six fields all match, so duplicates go together; each argument
        // must be non-null to be bound.
        getWritableDatabase().delete(TABLE, "name = ? AND name1 = ? AND name2 = ? AND name3 = ? AND name4 = ? AND path = ?",
                new String[]{name, name1, name2, name3, name4, path});
    }
}
