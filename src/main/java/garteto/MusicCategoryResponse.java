/*
 * Holds the parsed category list in a public field that callers read directly.
 */
package garteto;

import java.util.List;

/**
 * The music categories from the template server.
 */
public class MusicCategoryResponse {
    public List<MusicCategory> categories;
}
