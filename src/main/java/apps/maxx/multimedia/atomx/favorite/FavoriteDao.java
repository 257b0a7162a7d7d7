/*
 * Room data access for the favorites table, used to check, add, remove and list favourite
 * templates.
 */
package apps.maxx.multimedia.atomx.favorite;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import garteto.FavoriteEntity;

@Dao
public interface FavoriteDao {
    /**
     * A result above zero means that id is already stored as a favourite.
     */
    @Query("SELECT COUNT(*) FROM favorites WHERE id = :id")
    int countById(int id);

    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FavoriteEntity favorite);

    @Delete
    void delete(FavoriteEntity favorite);

    @Query("SELECT * FROM favorites")
    List<FavoriteEntity> getAll();
}
