/*
 * Lists saved status media and copies a chosen file into the app's storage. onCreate reuses the
 * music selection layout's toolbar, tabs and pager. It fills a PagerAdapter with two
 * StatusFragments, one for ".jpg" and one for ".mp4". Each fragment scans the status folder for
 * files with its suffix when its view is created, and a tap copies that file with save. The tabs
 * take their titles from the adapter's getPageTitle.
 */
package apps.maxx.multimedia.atomx.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import garteto.ActivityMusicSelectionBinding;
import garteto.StorageUtils;

/**
 * Status saver: the image and the video statuses in WhatsApp's status folder, in two tabs;
 * tapping one saves a copy into the app's "StatusSaver" folder.
 */
public class WhatsappActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMusicSelectionBinding binding = ActivityMusicSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Status Saver");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment is resumed.
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The order of adding is the page order: Images is page 0 and Videos is page 1.
        adapter.addFragment(StatusFragment.of(".jpg"), "Images");
        adapter.addFragment(StatusFragment.of(".mp4"), "Videos");
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Pages over the fragments it was given, titled as given.
     */
    public static class PagerAdapter extends FragmentPagerAdapter {
        /**
         * addFragment grows fragments and titles together, so they always have the same length and
         * one position indexes both.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public PagerAdapter(FragmentManager fragmentManager, int behavior) {
            super(fragmentManager, behavior);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * The statuses whose names end with the "suffix" argument.
     */
    public static class StatusFragment extends Fragment {
        /**
         * The suffix is kept in the arguments Bundle, so it survives when the fragment manager
         * recreates the fragment.
         */
        static StatusFragment of(String suffix) {
            StatusFragment fragment = new StatusFragment();
            Bundle args = new Bundle();
            args.putString("suffix", suffix);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            String suffix = requireArguments().getString("suffix");
            File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
            // listFiles returns null when the folder is missing or unreadable; the loop below
            // treats that as no statuses.
            File[] found = folder.listFiles(file -> file.isFile() && file.getName().endsWith(suffix));
            List<File> statuses = new ArrayList<>();
            List<String> names = new ArrayList<>();
            // statuses and names are filled in step, so a tapped list position finds the File
            // behind the name shown there.
            for (File status : found == null ? new File[0] : found) {
                statuses.add(status);
                names.add(status.getName());
            }
            ListView list = new ListView(requireContext());
            list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
            list.setOnItemClickListener((parent, view, position, id) -> save(statuses.get(position)));
            return list;
        }

        private void save(File status) {
            // A file with the same name already in the target folder is overwritten, because
            // FileOutputStream truncates it.
            File copy = new File(StorageUtils.getDirectory(requireContext(), "StatusSaver"), status.getName());
            try (FileChannel in = new FileInputStream(status).getChannel();
                 FileChannel out = new FileOutputStream(copy).getChannel()) {
                // Copies from offset 0 for the source's full size; both channels are closed when
                // the try ends, also on failure.
                in.transferTo(0, in.size(), out);
                Toast.makeText(requireContext(), "Saved to " + copy.getParent(), Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // Any read or write failure becomes a toast with the exception's message, and
                // nothing is rethrown.
                Toast.makeText(requireContext(), "Could not save: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
