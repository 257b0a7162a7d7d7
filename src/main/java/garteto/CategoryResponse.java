/*
 * Response of the categories call; the list stays null if the JSON has no "categories" key.
 */
package garteto;

import java.util.ArrayList;

/**
 * The template categories from the template server.
 */
public class CategoryResponse {
    private ArrayList<Category> categories;

    public ArrayList<Category> getCategories() {
        return categories;
    }
}
