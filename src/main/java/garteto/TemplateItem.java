/*
 * A data object filled from the template server's reply and passed between screens as a
 * Serializable extra, so every field, the favourite flag included, travels with it. Its id is a
 * String, while FavoriteEntity keys on an int, so moving between the two needs a parse or a format
 * step.
 */
package garteto;

import java.io.Serializable;

/**
 * One video template as the template server lists it. publishDate reads "yyyy-MM-dd HH:mm:ss";
 * favourite is not sent by the server but set from the favourites database.
 */
public class TemplateItem implements Serializable {
    private String id;
    private String title;
    private String thumbUrl;
    private String videoUrl;
    private String zipUrl;
    private String musicUrl;
    private String category;
    /**
     * Views, duration and size are held as text, so comparing them as strings puts "9" after "10";
     * parse them before any numeric use.
     */
    private String views;
    private String duration;
    private String type;
    private String description;
    private String size;
    /**
     * Because each part of yyyy-MM-dd HH:mm:ss has a fixed width and runs from the largest unit to
     * the smallest, string order matches time order.
     */
    private String publishDate;
    private boolean premium;
    /**
     * Starts false; it is serialised with the other fields, so a screen that receives the item
     * sees the flag that was set on it.
     */
    private boolean favourite;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
}
