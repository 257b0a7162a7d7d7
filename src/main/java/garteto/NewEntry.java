package garteto;

/**
 * The object that NewEntryProvider builds.
 */
public final class NewEntry {
}
