/*
 * Plugs MusicCategory into NameRowAdapter by naming each row after the category's name.
 */
package garteto;

import android.content.Context;

import java.util.ArrayList;

/**
 * The music category row, each showing a name; a tap reports its position and the list.
 */
public class MusicCategoryAdapter extends NameRowAdapter<MusicCategory> {
    public MusicCategoryAdapter(Context context, ArrayList<MusicCategory> categories) {
        super(context, categories);
    }

    /**
     * Replaces any earlier listener; while none is set, taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener<MusicCategory> listener) {
        listen(listener);
    }

    @Override
    String name(MusicCategory category) {
        return category.getName();
    }
}
