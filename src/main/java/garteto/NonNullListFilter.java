/*
 * A shared, stateless function that casts its argument to a list of rk and returns a new ArrayList
 * holding only the non-null elements, in their original order. The input list is not changed, and
 * a null argument throws a NullPointerException in the loop.
 */
package garteto;

import com.google.common.base.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Function that removes all null elements from a list.
 */
public final class NonNullListFilter implements Function<Object, Object> {
  public static final NonNullListFilter INSTANCE = new NonNullListFilter();

  private NonNullListFilter() {}

  @Override
  public final Object apply(Object obj) {
    List<com.google.android.gms.internal.ads.rk> adapters =
        (List<com.google.android.gms.internal.ads.rk>) obj;

    List<com.google.android.gms.internal.ads.rk> filteredAdapters = new ArrayList<>();
    for (com.google.android.gms.internal.ads.rk adapter : adapters) {
      if (adapter != null) {
        filteredAdapters.add(adapter);
      }
    }

    return filteredAdapters;
  }
}
