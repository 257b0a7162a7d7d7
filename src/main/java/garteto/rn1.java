package garteto;

import android.content.Context;

import java.util.ArrayList;

/**
 * The music category row, each showing a name; E sets who hears a tap, with its position and the
 * list.
 */
public class rn1 extends NameRowAdapter<be> {
    public rn1(Context context, ArrayList<be> categories) {
        super(context, categories);
    }

    public void E(OnItemClickListener<be> listener) {
        listen(listener);
    }

    @Override
    String name(be category) {
        return category.a();
    }
}
