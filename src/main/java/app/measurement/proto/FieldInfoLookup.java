/*
 * Answers whether a class is handled and supplies that class's field info provider.
 */
package app.measurement.proto;

public interface FieldInfoLookup
{
    boolean isSupported(Class<?> cls);

    FieldInfoProvider getFieldInfo(Class<?> cls);
}
