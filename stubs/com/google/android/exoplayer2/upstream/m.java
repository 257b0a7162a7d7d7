package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for an obfuscated ExoPlayer loader type that the served ExoPlayer does not have under
 * this name; LoaderConstants implements its callback interface b, which declares nothing.
 */
public final class m {
    private m() {
    }

    public interface b<T> {
    }
}
