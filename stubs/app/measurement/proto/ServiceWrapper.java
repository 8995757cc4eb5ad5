/* Stand-in for the shrunk activity-callback holder of a client measurement context. */
package app.measurement.proto;

public final class ServiceWrapper
{
    public final AppMeasurementContext holder;

    public ServiceWrapper(AppMeasurementContext holder)
    {
        this.holder = holder;
    }
}
