package garteto;

/**
 * The object that NewValueProvider builds.
 */
public final class NewValue {
}
