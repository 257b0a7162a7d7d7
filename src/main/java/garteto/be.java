package garteto;

/**
 * A music category: a() its name (songs are loaded by it), b() its thumbnail's address, c() its
 * id; d, e and f set them.
 */
public class be {
    private String name;
    private String thumb;
    private String id;

    public String a() {
        return name;
    }

    public String b() {
        return thumb;
    }

    public String c() {
        return id;
    }

    public void d(String name) {
        this.name = name;
    }

    public void e(String thumb) {
        this.thumb = thumb;
    }

    public void f(String id) {
        this.id = id;
    }
}
