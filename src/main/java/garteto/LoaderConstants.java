/*
 * Exposes one shared loader factory constant, set to the default factory's INSTANCE.
 */
package garteto;

public final class LoaderConstants implements com.google.android.exoplayer2.upstream.m.b<Object> {
   public static final LoaderFactory loaderFactory = DefaultLoaderFactory.INSTANCE;
}
