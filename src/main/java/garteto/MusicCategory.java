/*
 * A bean for one music category, with paired getters and setters for its name, thumbnail address
 * and id, all held as text.
 */
package garteto;

/**
 * A music category: its name (songs are loaded by it), its thumbnail's address and its id.
 */
public class MusicCategory {
    private String name;
    private String thumb;
    private String id;

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setId(String id) {
        this.id = id;
    }
}
