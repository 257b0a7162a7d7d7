/*
 * Shows a scrolling list that mixes video templates, native ads and a trailing loading row, with
 * favourites kept in a local Room database. The items list holds TemplateItem or NativeAd objects.
 * getItemViewType maps each position to 0 for a template, 3 for an ad, and 1 for the last row
 * while showProgress is set, and both view holder methods switch on those codes. Template rows
 * query favourite state on the main thread, show a new badge based on the publish date and a
 * remote config range, and open a preview screen on tap.
 */
package garteto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import apps.maxx.multimedia.atomx.R;
import apps.maxx.multimedia.atomx.activity.PreviewTemplateActivity;
import apps.maxx.multimedia.atomx.favorite.FavoriteDatabase;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Object> items;
    Activity activity;
    /**
     * While this flag is set, whatever row is last is treated as the progress row. removeProgress
     * must therefore run before real items are appended.
     */
    public Boolean showProgress = false;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * This field holds the result of the latest favourite lookup, from either bind or click, and
     * is shared by all rows rather than kept per row.
     */
    private boolean isFavourite = false;
    private final FavoriteDatabase favoriteDatabase;

    public TemplateAdapter(Activity activity, ArrayList<Object> data) {
        items = data;
        this.activity = activity;
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Each adapter builds its own handle to the "mvid" database. Main-thread queries are
        // allowed because bind and click query it directly. On a schema mismatch, destructive
        // migration drops the stored favourites.
        favoriteDatabase = Room.databaseBuilder(activity, FavoriteDatabase.class, "mvid").allowMainThreadQueries().fallbackToDestructiveMigration().build();
    }

    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbView;
        TextView titleView;
        ImageView favouriteView;
        private final FrameLayout adPlaceholder;
        LottieAnimationView premiumView;
        TextView newItemView;

        public TemplateViewHolder(View v) {
            super(v);
            thumbView = v.findViewById(R.id.thumb_view);
            titleView = v.findViewById(R.id.video_title);
            favouriteView = v.findViewById(R.id.favourite);
            adPlaceholder = v.findViewById(R.id.fl_adplaceholder);
            premiumView = v.findViewById(R.id.premium);
            newItemView = v.findViewById(R.id.newItem);
        }
    }

    protected class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View v) {
            super(v);
        }
    }

    /**
     * The new item goes at the end, so its index is the size after adding minus one.
     */
    public void addItem(TemplateItem item) {
        items.add(item);
        this.notifyItemInserted(items.size() - 1);
    }

    /**
     * The flag is set before the placeholder is added, so the notified last row is typed as
     * progress.
     */
    public void addProgress() {
        showProgress = true;
        addItem(new TemplateItem());
    }

    public TemplateItem getItem(int position) {
        return (TemplateItem) items.get(position);
    }

    /**
     * The list must be non-empty; with no items the index is -1 and get throws.
     */
    public void removeProgress() {
        showProgress = false;
        int position = items.size() - 1;
        TemplateItem item = getItem(position);
        if (item != null) {
            items.remove(position);
            this.notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no other callback runs on it.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The progress check comes first, so the last row is shown as loading even if it holds an
        // ad.
        if (position == items.size() - 1 && showProgress) {
            return 1;
        }
        return items.get(position) instanceof NativeAd ?
                3 : 0;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 1 rows need no binding and fall through the switch.
        switch (holder.getItemViewType()) {
            case 0:
                TemplateItem item = (TemplateItem) items.get(position);
                TemplateViewHolder viewHolder = (TemplateViewHolder) holder;
                viewHolder.titleView.setText(item.getTitle());
                viewHolder.titleView.setSelected(true);
                AppLog.log("pos_" + item.getThumbUrl());

                // Integer.parseInt throws NumberFormatException for a non-numeric id. A count of
                // exactly 1 shows the filled heart.
                if (favoriteDatabase.favoriteDao().countById(Integer.parseInt(item.getId())) == 1) {
                    viewHolder.favouriteView.setImageResource(R.drawable.atom_like);
                    isFavourite = true;
                } else {
                    isFavourite = false;
                    viewHolder.favouriteView.setImageResource(R.drawable.atom_like_outline);
                }

                // The date is parsed in the device's default time zone. A publish date that does
                // not fit this pattern hides the badge.
                try {
                    Calendar calendar = Calendar.getInstance();
                    @SuppressLint("SimpleDateFormat")
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    //parsing date & time from publish date variable which a String type
                    Date date = simpleDateFormat.parse(item.getPublishDate());
                    //passing the date to calendar class
                    calendar.setTime(Objects.requireNonNull(date));
                    //Current date & time
                    long currentTime = System.currentTimeMillis();
                    // Both sides are in milliseconds. Example: with a range of 86400000 and a
                    // publish time two hours ago, the difference is 7200000, within range, so the
                    // badge shows. If the key yields 0, only dates at or after now show it.
                    if (currentTime - calendar.getTimeInMillis() > remoteConfig.getLong("new_item_range"))
                        viewHolder.newItemView.setVisibility(View.GONE);
                    else
                        viewHolder.newItemView.setVisibility(View.VISIBLE);
                } catch (ParseException e) {
                    e.printStackTrace();
                    viewHolder.newItemView.setVisibility(View.GONE);
                }

                if (item.isPremium()) {
                    viewHolder.premiumView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.premiumView.setVisibility(View.GONE);
                }

                // Glide ties the load to the activity and shows a grey placeholder until the
                // thumbnail crossfades in.
                Glide.with(activity)
                        .load(item.getThumbUrl())
                        .placeholder(R.color.grey_20)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(viewHolder.thumbView);

                // Recycled views get a new listener on each bind, replacing the previous one.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The item and its favourite state are read again at click time, so a row
                        // that has moved or been toggled since binding passes current data.
                        TemplateItem item = (TemplateItem) items.get(viewHolder.getAdapterPosition());
                        isFavourite = favoriteDatabase.favoriteDao().countById(Integer.parseInt(item.getId())) == 1;

                        item.setFavourite(isFavourite);
                        Intent intent = new Intent(activity, PreviewTemplateActivity.class);
                        intent.putExtra("template", item);
                        activity.startActivity(intent);
                    }
                });

                // The icon is set only by the toggle; the row is not rebound afterwards.
                viewHolder.favouriteView.setOnClickListener(view -> toggleFavourite(viewHolder, view));
                break;


            case 3:
                bindNativeAd((NativeAd) items.get(position),
                        ((NativeAdViewHolder)holder).getAdView());
                break;
        }
    }

    private void toggleFavourite(TemplateViewHolder viewHolder, View view) {
        FavoriteEntity favoriteEntity = new FavoriteEntity();
        // Copies every field of the item into an entity with the numeric id, used for both insert
        // and delete.
        TemplateItem item = (TemplateItem) items.get(viewHolder.getAdapterPosition());
        favoriteEntity.setThumbUrl(item.getThumbUrl());
        favoriteEntity.setVideoUrl(item.getVideoUrl());
        favoriteEntity.setZipUrl(item.getZipUrl());
        favoriteEntity.setId(Integer.parseInt(item.getId()));
        favoriteEntity.setCategory(item.getCategory());
        favoriteEntity.setPremium(item.isPremium());
        favoriteEntity.setTitle(item.getTitle());
        favoriteEntity.setViews(item.getViews());
        favoriteEntity.setDuration(item.getDuration());
        favoriteEntity.setType(item.getType());
        favoriteEntity.setDescription(item.getDescription());
        favoriteEntity.setMusicUrl(item.getMusicUrl());
        favoriteEntity.setSize(item.getSize());
        viewHolder.favouriteView.setImageResource(R.drawable.atom_like);

        // Example: for id "42" with no stored row, the count is 0, so the entity is inserted and
        // the heart stays filled; a second tap counts 1, deletes it and shows the outline.
        if (favoriteDatabase.favoriteDao().countById(Integer.parseInt(item.getId())) == 1) {
            favoriteDatabase.favoriteDao().delete(favoriteEntity);
            viewHolder.favouriteView.setImageResource(R.drawable.atom_like_outline);
        } else {
            viewHolder.favouriteView.setImageResource(R.drawable.atom_like);
            favoriteDatabase.favoriteDao().insert(favoriteEntity);
        }
    }

    /**
     * Headline, body and call to action are always set; the remaining assets depend on what the ad
     * supplies.
     */
    private void bindNativeAd(NativeAd nativeAd, NativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Optional assets are hidden when the ad does not provide them.
        NativeAd.Image icon = nativeAd.getIcon();

        // INVISIBLE keeps the asset's layout space, so ads with and without optional assets keep
        // the same size.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The ad is handed to the view only after every asset view has been populated.
        adView.setNativeAd(nativeAd);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater;
        // Stays null for any view type other than 0, 1 or 3, none of which getItemViewType
        // produces.
        RecyclerView.ViewHolder viewHolder = null;
        inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_video_template, parent, false);
                viewHolder = new TemplateViewHolder(view);
                break;

            case 1:
                view = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new ProgressViewHolder(view);
                break;

            case 3:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_unified_list, parent, false);
                viewHolder = new NativeAdViewHolder(view);
        }
        return viewHolder;
    }
}
