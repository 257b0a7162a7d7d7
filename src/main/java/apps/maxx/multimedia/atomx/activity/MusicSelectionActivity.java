/*
 * Hosts a two-tab music picker, one tab for music on the device and one, titled Popular, for
 * trimming, with the tab strip bound to a view pager.
 */
package apps.maxx.multimedia.atomx.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Objects;

import garteto.ActivityMusicSelectionBinding;
import garteto.DeviceMusicFragment;
import garteto.MusicTrimFragment;

public class MusicSelectionActivity extends AppCompatActivity {

    ActivityMusicSelectionBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMusicSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Music");

        // The toolbar arrow acts like the back key.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Reuses the pager adapter from WhatsappActivity; with this behavior only the visible
        // tab's fragment is resumed.
        WhatsappActivity.PagerAdapter adapter =
                new WhatsappActivity.PagerAdapter(getSupportFragmentManager(),
                        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.addFragment(new DeviceMusicFragment(), "Device");
        adapter.addFragment(new MusicTrimFragment(), "Popular");

        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(1);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
