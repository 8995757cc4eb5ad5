/* Stand-in for play-services-basement's preconditions under their shrunk name: each check hands on to Preconditions. */
package com.google.android.gms.common.internal;

public final class CoY_2
{
    private CoY_2()
    {
    }

    public static String auX(String value)
    {
        return Preconditions.checkNotEmpty(value);
    }

    public static <T> T AUK(T value)
    {
        return Preconditions.checkNotNull(value);
    }

    public static <T> T coU(T value)
    {
        return Preconditions.checkNotNull(value);
    }

    public static void aux(boolean condition)
    {
        Preconditions.checkArgument(condition);
    }
}
