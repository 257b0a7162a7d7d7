package garteto;

/**
 * Why a download failed.
 */
public class vx {
    public final Exception a;

    vx(Exception cause) {
        a = cause;
    }
}
