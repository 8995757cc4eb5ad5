/* Stand-in for the analytics SDK's event parameters (missing from the first commit): a copy of the Bundle they were made from. */
package app.measurement;

import android.os.Bundle;

public final class EventParams
{
    public final Bundle bundle;

    public EventParams(Bundle bundle)
    {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    public Object get(String key)
    {
        return bundle.get(key);
    }

    public String getString(String key)
    {
        return bundle.getString(key);
    }

    // The "value" parameter as a double, as a long: 0 when it has the other type or is absent.
    public Double getDoubleValue()
    {
        Object value = bundle.get("value");
        return value instanceof Double ? (Double) value : Double.valueOf(0.0);
    }

    public Long getLongValue()
    {
        Object value = bundle.get("value");
        return value instanceof Long ? (Long) value : Long.valueOf(0L);
    }

    public Bundle toBundle()
    {
        return new Bundle(bundle);
    }

    public int size()
    {
        return bundle.size();
    }

    @Override
    public String toString()
    {
        return bundle.toString();
    }
}
