/*
 * Stores callback and value pairs in fixed-size parallel arrays, then replays them newest first
 * against a given recorder.
 */
package garteto;

final class DeferredCallBuffer {
    private final Object[] values;
    private final DeferredCallback[] callbacks;
    private int size;
    public final CallRecorder owner;

    public DeferredCallBuffer(CallRecorder owner, int size) {
        this.owner = owner;
        values = new Object[size];
        callbacks = new DeferredCallback[size];
    }

    public final void addArgument(DeferredCallback<?> callback, Object value) {
        // Capacity is fixed when the buffer is built; adding more entries than that throws
        // ArrayIndexOutOfBoundsException.
        final int i = this.size++;
        values[i] = value;
        callbacks[i] = callback;
    }

    public final void invokeCallbacks(CallRecorder recorder) {
        // The loop runs over the whole array, not just the entries added, so every slot is
        // expected to be filled before replay; an empty slot reaches the null check.
        final int size = callbacks.length;
        for (int i = size - 1; i >= 0; i--) {
            DeferredCallback callback = callbacks[i];
            NullChecks.checkNotNull(callback);
            callback.invoke(recorder, values[i]);
        }
    }
}
