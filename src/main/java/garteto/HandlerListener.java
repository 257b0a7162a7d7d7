package garteto;

/**
 * The listener that HandlerHolder pairs with its Handler.
 */
interface HandlerListener {
}
