/*
 * Queries the media store for audio titles and file paths and lists the titles. A tap stores the
 * path in VideoEditorActivity.selectedMusicPath before finishing the activity with RESULT_OK, the
 * order onActivityResult relies on.
 */
package garteto;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import apps.maxx.multimedia.atomx.activity.VideoEditorActivity;

import java.util.ArrayList;

/**
 * The "Device" tab: the device's audio files by title. Picking one hands its path to the video
 * editor, as a trimmed song is handed.
 */
public class DeviceMusicFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA};
        try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Audio.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is TITLE and 1 is DATA, in the order of columns. titles and paths grow
                // in step, so a row's position also finds its path.
                titles.add(cursor.getString(0));
                paths.add(cursor.getString(1));
            }
        }
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> {
            VideoEditorActivity.selectedMusicPath = paths.get(position);
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        });
        return list;
    }
}
