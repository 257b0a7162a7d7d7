/*
 * Retrofit declarations of the template server's endpoints; each path is resolved against
 * APIClient's base address, and each response is parsed with Gson.
 */
package apps.maxx.multimedia.atomx.network;

import com.google.gson.JsonObject;

import java.util.List;

import garteto.CategoryResponse;
import garteto.MusicCategoryResponse;
import garteto.Song;
import garteto.TemplateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The template server's calls; each posts its parameters as a JSON object.
 */
public interface APIInterface {
    @POST("templates")
    Call<TemplateResponse> getAllTemplates(@Body JsonObject params);

    @POST("categories")
    Call<CategoryResponse> getAllCategory(@Body JsonObject params);

    @POST("music_categories")
    Call<MusicCategoryResponse> getMusicCategory(@Body JsonObject params);

    /**
     * Unlike the other calls, this response is a bare JSON array and is read directly as a list.
     */
    @POST("songs")
    Call<List<Song>> getAllSongs(@Body JsonObject params);
}
