/*
 * Same schema and methods as DatabaseHelper; only the database file name differs, which keeps the
 * two favourite sets apart.
 */
package net.mivorio.dev540689.app522379.Helper;

import android.content.Context;

/**
 * The favourites of the energy and mix lists, in a store apart from DatabaseHelper's.
 */
public class DatabaseHelperFav extends DatabaseHelper {
    public DatabaseHelperFav(Context context) {
        super(context, "favourite_fav.db");
    }
}
