/*
 * Pairs an Android Handler with a listener in two final public fields.
 */
package garteto;

import android.os.Handler;

final class HandlerHolder {
    public final HandlerListener listener;
    public final Handler handler;
    public HandlerHolder(Handler handler, HandlerListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
