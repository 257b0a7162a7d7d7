/*
 * Binds stored FavoriteEntity rows into item_thumb views. A tap converts the row to a TemplateItem
 * with toTemplate and opens PreviewTemplateActivity with it as "template". The list is kept as
 * passed in, so changes to it show only after the caller notifies the adapter.
 */
package garteto;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.maxx.multimedia.atomx.R;
import apps.maxx.multimedia.atomx.activity.PreviewTemplateActivity;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The favourites' thumbnails and titles; tapping one opens its preview.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final List<FavoriteEntity> favorites;

    public FavoriteAdapter(Activity activity, List<FavoriteEntity> favorites) {
        this.activity = activity;
        this.favorites = favorites;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_thumb, parent, false);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; views are
        // looked up again on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteEntity favorite = favorites.get(position);
        ((TextView) holder.itemView.findViewById(R.id.thumb_title)).setText(favorite.getTitle());
        Glide.with(activity).load(favorite.getThumbUrl()).into((ImageView) holder.itemView.findViewById(R.id.thumb_view));
        // The position is read again at tap time through getAdapterPosition, so the right row
        // opens even if items have moved since binding.
        holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(activity, PreviewTemplateActivity.class)
                .putExtra("template", toTemplate(favorites.get(holder.getAdapterPosition())))));
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    private static TemplateItem toTemplate(FavoriteEntity favorite) {
        TemplateItem item = new TemplateItem();
        // The int id becomes a String, so 42 gives "42".
        item.setId(String.valueOf(favorite.getId()));
        item.setTitle(favorite.getTitle());
        item.setThumbUrl(favorite.getThumbUrl());
        item.setVideoUrl(favorite.getVideoUrl());
        item.setZipUrl(favorite.getZipUrl());
        item.setMusicUrl(favorite.getMusicUrl());
        item.setCategory(favorite.getCategory());
        item.setViews(favorite.getViews());
        item.setDuration(favorite.getDuration());
        item.setType(favorite.getType());
        item.setDescription(favorite.getDescription());
        item.setSize(favorite.getSize());
        item.setPremium(favorite.isPremium());
        // Every row here is a favourite, so the flag is set and the preview shows the filled like
        // icon.
        item.setFavourite(true);
        return item;
    }
}
