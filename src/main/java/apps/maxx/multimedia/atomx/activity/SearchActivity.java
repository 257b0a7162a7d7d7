/*
 * Uses a bare EditText as the whole screen; a search action with a non-blank query opens
 * CategoryActivity with the trimmed text under "tag_search".
 */
package apps.maxx.multimedia.atomx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import apps.maxx.multimedia.atomx.R;

/**
 * A search field; a query opens the category screen with it as the tag.
 */
public class SearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText searchField = new EditText(this);
        searchField.setHint(R.string.enter_keyword);
        searchField.setInputType(InputType.TYPE_CLASS_TEXT);
        searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchField.setOnEditorActionListener((v, actionId, event) -> {
            // Because of the trim, a query of only spaces counts as empty, and "  cats " is sent
            // as "cats".
            String query = searchField.getText().toString().trim();
            if (query.isEmpty()) {
                Toast.makeText(this, R.string.enter_keyword, Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(this, CategoryActivity.class).putExtra("tag_search", query));
            }
            // Returning true marks every editor action as handled, whether or not a search was
            // started.
            return true;
        });
        setContentView(searchField);
    }
}
