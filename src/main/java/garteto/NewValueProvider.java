/*
 * Each get call builds a fresh NewValue, and create returns the instance kept by its holder class.
 */
package garteto;

public final class NewValueProvider implements ObjectProvider {
    @Override
    public final Object get() {
        return new NewValue();
    }

    public static NewValueProvider create() {
        return NewValueProviderHolder.instance();
    }
}
