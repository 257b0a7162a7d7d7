package garteto;

/**
 * A song from the template server: its file's address, its duration in milliseconds (as text),
 * its title and its position in the list.
 */
public class jp0 {
    private String url;
    private String duration;
    private String title;
    private int index;

    public String a() {
        return url;
    }

    public void g(String url) {
        this.url = url;
    }

    public String c() {
        return duration;
    }

    public void j(String duration) {
        this.duration = duration;
    }

    public String d() {
        return title;
    }

    public void k(String title) {
        this.title = title;
    }

    public void h(int index) {
        this.index = index;
    }
}
