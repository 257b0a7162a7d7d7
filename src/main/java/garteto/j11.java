package garteto;

/**
 * A download's progress: n bytes so far of o in all.
 */
public class j11 {
    public final long n;
    public final long o;

    j11(long n, long o) {
        this.n = n;
        this.o = o;
    }
}
