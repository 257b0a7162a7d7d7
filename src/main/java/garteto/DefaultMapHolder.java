/*
 * The constructor keeps no reference to the map it creates, so instances hold no state.
 */
package garteto;

import java.util.HashMap;

public class DefaultMapHolder {

    public DefaultMapHolder() {
        new HashMap<>();
    }
}
