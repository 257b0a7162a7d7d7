/*
 * Builds the favorites Room database on the Robolectric application and checks insert, countById,
 * getAll and delete on one entity with id 7. allowMainThreadQueries is needed because every DAO
 * call here runs synchronously on the test thread. The test counts an id that was never stored and
 * expects 0. After delete, both the count and the list are empty again.
 */
package apps.maxx.multimedia.atomx.favorite;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import garteto.FavoriteEntity;

@RunWith(RobolectricTestRunner.class)
public class FavoriteDaoTest {
    @Test
    public void storesCountsListsAndDeletesAFavourite() {
        FavoriteDao dao = Room.databaseBuilder(RuntimeEnvironment.getApplication(), FavoriteDatabase.class, "mvid")
                .allowMainThreadQueries().build().favoriteDao();
        FavoriteEntity favorite = new FavoriteEntity();
        favorite.setId(7);
        favorite.setTitle("Golden Hour");
        favorite.setPremium(true);
        dao.insert(favorite);
        assertEquals(1, dao.countById(7));
        // Id 8 was never inserted, so a 0 here shows that countById filters by id rather than
        // counting all rows.
        assertEquals(0, dao.countById(8));
        List<FavoriteEntity> all = dao.getAll();
        assertEquals(1, all.size());
        assertEquals("Golden Hour", all.get(0).getTitle());
        assertEquals(true, all.get(0).isPremium());

        dao.delete(favorite);
        assertEquals(0, dao.countById(7));
        assertEquals(0, dao.getAll().size());
    }
}
