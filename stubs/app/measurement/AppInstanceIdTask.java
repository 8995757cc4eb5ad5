/*
 * Stand-in for the analytics SDK's app-instance-id task (missing from the first commit) that the
 * measurement service's binder runs on the engine's worker: the app's record, made or refreshed from
 * the metadata, answers the instance id generated for the app.
 */
package app.measurement;

import java.util.concurrent.Callable;

import measurement.MeasurementService;

public final class AppInstanceIdTask implements Callable<String>
{
    private final MeasurementService engine;
    private final AppMetadata metadata;

    public AppInstanceIdTask(MeasurementService engine, AppMetadata metadata)
    {
        this.engine = engine;
        this.metadata = metadata;
    }

    @Override
    public String call()
    {
        engine.initStorage();
        return engine.getOrCreateAppRecord(metadata).getGeneratedInstanceId();
    }
}
