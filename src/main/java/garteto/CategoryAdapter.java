/*
 * Shows categories in NameRowAdapter's row, giving each category's name as its text and passing
 * click listeners on to listen.
 */
package garteto;

import android.content.Context;

import java.util.ArrayList;

/**
 * The row of template category names; a tap reports its position and the list.
 */
public class CategoryAdapter extends NameRowAdapter<Category> {
    public CategoryAdapter(Context context, ArrayList<Category> categories) {
        super(context, categories);
    }

    public void setOnItemClickListener(OnItemClickListener<Category> listener) {
        listen(listener);
    }

    @Override
    String name(Category category) {
        return category.getName();
    }
}
