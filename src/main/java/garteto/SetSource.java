/*
 * getItems returns a raw Set, so callers must cast its elements themselves.
 */
package garteto;

import java.util.Set;

/**
 * The source SetProvider reads its set from.
 */
public interface SetSource {
    Set getItems();
}
