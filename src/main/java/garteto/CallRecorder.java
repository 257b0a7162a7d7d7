package garteto;

/**
 * The receiver that DeferredCallBuffer hands to each callback when it replays the calls.
 */
interface CallRecorder {
}
