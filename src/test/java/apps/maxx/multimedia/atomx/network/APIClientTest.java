/*
 * Plain JUnit tests call the Retrofit interface from APIClient synchronously against the local
 * Host server, started once for the whole class. They cover template paging and ordering, the cat
 * and search filters, the category list, the music categories and the songs of one category.
 */
package apps.maxx.multimedia.atomx.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import apps.maxx.multimedia.atomx.Host;

import garteto.Category;
import garteto.MusicCategory;
import garteto.Song;
import garteto.TemplateItem;

public class APIClientTest {
    private static String baseUrl;

    @BeforeClass
    public static void startServer() throws IOException {
        baseUrl = Host.startServer();
    }

    /**
     * Builds the JSON request with the app id, a page number and one filter, either cat or search.
     * It then executes the call on the calling thread and returns the items from the response
     * body.
     */
    private static List<TemplateItem> templates(String key, String value, int page) throws IOException {
        JsonObject param = new JsonObject();
        param.addProperty("app", "apps.maxx.multimedia.atomx");
        param.addProperty("page", page);
        param.addProperty(key, value);
        return APIClient.getInterface().getAllTemplates(param).execute().body().getItems();
    }

    @Test
    public void templatesComeTenAPageNewestFirst() throws IOException {
        List<TemplateItem> first = templates("cat", "Home", 1);
        assertEquals(10, first.size());
        for (int i = 1; i < first.size(); i++) {
            assertTrue(first.get(i - 1).getPublishDate().compareTo(first.get(i).getPublishDate()) >= 0);
        }
        List<TemplateItem> second = templates("cat", "Home", 2);
        assertEquals(3, second.size());
        // The newest-first order also holds across the page boundary.
        assertTrue(first.get(9).getPublishDate().compareTo(second.get(0).getPublishDate()) >= 0);
        assertEquals(0, templates("cat", "Home", 3).size());
        assertTrue(first.stream().allMatch(t -> t.getCategory().equals("Home")));
        // Thumbnail URLs come back absolute and under the server's base URL.
        assertTrue(first.get(0).getThumbUrl().startsWith(baseUrl));
    }

    @Test
    public void catAndSearchSelectDifferentTemplates() throws IOException {
        List<TemplateItem> love = templates("cat", "Love", 1);
        assertEquals(3, love.size());
        assertTrue(love.stream().allMatch(t -> t.getCategory().equals("Love")));
        // The mixed-case "bIRTH" finds the four Birthday templates, so search ignores case and
        // also matches on category; "road" matches the title "Road Trip".
        List<TemplateItem> found = templates("search", "bIRTH", 1);
        assertEquals(4, found.size());
        assertTrue(found.stream().allMatch(t -> t.getCategory().equals("Birthday")));
        List<TemplateItem> byTitle = templates("search", "road", 1);
        assertEquals("Road Trip", byTitle.get(0).getTitle());
    }

    @Test
    public void categoriesMusicCategoriesAndSongsArrive() throws IOException {
        JsonObject param = new JsonObject();
        param.addProperty("app", "apps.maxx.multimedia.atomx");
        List<String> names = APIClient.getInterface().getAllCategory(param).execute().body().getCategories()
                .stream().map(Category::getName).collect(Collectors.toList());
        assertTrue(names.contains("Home") && names.contains("Birthday"));

        // categories is read as a field on the body rather than through a getter.
        List<MusicCategory> music = APIClient.getInterface().getMusicCategory(param).execute().body().categories;
        assertEquals("Latest", music.get(0).getName());

        // The same param object is reused; the earlier calls have already executed, so adding cat
        // affects only the songs request.
        param.addProperty("cat", "Love");
        List<Song> songs = APIClient.getInterface().getAllSongs(param).execute().body();
        assertEquals(2, songs.size());
        assertEquals("Slow Dance", songs.get(0).getTitle());
        assertEquals(baseUrl + "files/slow-dance.mp3", songs.get(0).getUrl());
    }
}
