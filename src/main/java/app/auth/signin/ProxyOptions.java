/*
 * Wraps a Bundle of extras as the options for the proxy API, and EMPTY_OPTIONS holds an empty
 * bundle. equals compares two bundles key by key. hashCode uses only the key set, which equal
 * options always share.
 */
package app.auth.signin;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public final class ProxyOptions implements Api.ApiOptions {

  public static final ProxyOptions EMPTY_OPTIONS;
  public final Bundle extras;

  static {
    Bundle bundle = new Bundle();
    EMPTY_OPTIONS = new ProxyOptions(bundle);
  }

  public ProxyOptions(Bundle bundle) {
    extras = bundle;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof ProxyOptions)) {
      return false;
    }
    BaseBundle extras1 = ((ProxyOptions) object).extras;
    BaseBundle extras2 = extras;
    // When both bundles exist they must have the same size and the same keys, and Objects.equal
    // must hold for the values under every key. For example, {a=1} equals {a=1} but not {a=2} or
    // {b=1}.
    if (extras2 != null && extras1 != null) {
      if (extras2.size() == extras1.size()) {
        Set<String> keys = extras2.keySet();
        if (keys.containsAll(extras1.keySet())) {
          Iterator<String> iterator = keys.iterator();
          String key;
          boolean equal;
          do {
            if (!iterator.hasNext()) {
              return true;
            }
            key = iterator.next();
            equal = Objects.equal(extras2.get(key), extras1.get(key));
          }
          while (equal);
        }
      }
      return false;
    }
    // At least one bundle is null here, so the options are equal only when both bundles are null.
    return extras2 == extras1;
  }

  @Override
  public final int hashCode() {
    // Hashing only the key set keeps equal options hashing alike, because equals demands identical
    // keys; options that differ only in their values collide.
    Object[] objects = {extras == null ? null : extras.keySet()};
    return Arrays.hashCode(objects);
  }
}
