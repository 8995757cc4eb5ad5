/* Stand-in for the analytics SDK's client service entry: it holds the client core once that is made. */
package com.google.android.gms.measurement.internal;

public final class AppMeasurementDynamiteService
{
    public MeasurementCore core;
}
