/*
 * Hosts a PreferenceFragmentCompat filled from R.xml.root_preferences as the activity's whole
 * content.
 */
package apps.maxx.multimedia.atomx.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import apps.maxx.multimedia.atomx.R;

/**
 * The settings of R.xml.root_preferences.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Commits only on a fresh start; after recreation the fragment manager restores the
        // fragment itself, and a second commit would replace the restored fragment with a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
        }
    }
}
