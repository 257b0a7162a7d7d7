/*
 * Callback stored with a value and invoked later with a CallRecorder.
 */
package garteto;

/**
 * Receives the value stored beside it in a DeferredCallBuffer slot.
 */
interface DeferredCallback<T> {
    void invoke(CallRecorder recorder, T value);
}
