/*
 * Room database holding only the favorites table, reached through favoriteDao(); any schema change
 * needs a higher version.
 */
package apps.maxx.multimedia.atomx.favorite;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import garteto.FavoriteEntity;

/**
 * The stored favourite templates.
 */
@Database(entities = {FavoriteEntity.class}, version = 1, exportSchema = false)
public abstract class FavoriteDatabase extends RoomDatabase {
    public abstract FavoriteDao favoriteDao();
}
