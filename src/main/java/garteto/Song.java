/*
 * A bean for one song in a list.
 */
package garteto;

/**
 * A song from the template server: its file's address, its duration in milliseconds (as text),
 * its title and its position in the list.
 */
public class Song {
    private String url;
    private String duration;
    private String title;
    private int index;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Duration is text in milliseconds, so parse it before arithmetic; for example, "185000" is
     * 185 seconds.
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
