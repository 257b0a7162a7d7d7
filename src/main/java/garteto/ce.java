package garteto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The music categories from the template server.
 */
public class ce {
    @SerializedName("categories")
    public List<be> a;
}
