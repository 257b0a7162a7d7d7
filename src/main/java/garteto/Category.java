/*
 * A category parsed by Gson from the server's JSON; only its name is kept.
 */
package garteto;

/**
 * A template category.
 */
public class Category {
    private String name;

    public String getName() {
        return name;
    }
}
