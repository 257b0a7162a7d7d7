package garteto;

/**
 * A suspended call's frame, as FrameValidator checks it.
 */
public interface CoroutineFrame<T> {
}
