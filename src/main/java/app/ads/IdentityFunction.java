/*
 * Stateless mapper, shared through INSTANCE, that casts its input to MetadataEntry and returns the
 * same object; null passes through, and any other type throws ClassCastException.
 */
package app.ads;

public final class IdentityFunction implements ValueMapper {
  public static final ValueMapper INSTANCE = new IdentityFunction();

  @Override
  public final Object apply(Object value) {
    MetadataEntry metadata = (MetadataEntry) value;
    int unused = com.google.android.gms.internal.ads.zw.NUT;
    return metadata;
  }
}
