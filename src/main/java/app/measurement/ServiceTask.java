/*
 * Packages one of five jobs as a Runnable: each constructor fixes taskId and stores the two
 * objects the job needs in target and argument, and run() switches on taskId and casts them back.
 * Job 0 attaches a newly connected service to its client and drains queued work. Job 1 builds and
 * initializes a MeasurementService's upload components and then schedules an upload. Job 2 hands a
 * failure's exception to a result callback, job 3 passes an event to a listener, and job 4
 * forwards an event to a held listener.
 */
package app.measurement;

import measurement.MeasurementService;

import com.google.android.gms.measurement.internal.MeasurementCore;
import com.google.android.gms.measurement.internal.IMeasurementService;
import com.google.android.gms.measurement.internal.MeasurementServiceClient;
import events.EventListener;
import events.EventPayload;
import java.util.Objects;
import listeners.Listener;
import listeners.ListenerEvent;
import listeners.ListenerHolder;
import tasks.FailedResult;
import tasks.ResultCallback;
import tasks.ResultHolder;

public final class ServiceTask implements Runnable {
    /**
     * Values 0 to 3 select matching cases, and any other value, such as the 4 set by the last
     * constructor, falls to the default branch.
     */
    public final int taskId;
    /**
     * Typed as Object because each job stores different classes here; run() casts according to
     * taskId, so the pairing set by each constructor must be kept.
     */
    public final Object target;
    public final Object argument;

    public ServiceTask(ServiceConnection serviceConnection, com.google.android.gms.measurement.internal.IMeasurementService service) {
        taskId = 0;
        target = serviceConnection;
        argument = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (taskId) {
            case 0:
                ServiceConnection serviceConnection = (ServiceConnection) target;
                // Clearing connecting and checking the connection happen under the connection's
                // monitor, and the lock is released at either return.
                synchronized (serviceConnection) {
                    ((ServiceConnection) target).connecting = false;
                    // When the client is already connected, the new service is not stored and only
                    // the flag is cleared.
                    if (!((ServiceConnection) target).client.isConnected()) {
                        ((MeasurementCore) ((ServiceConnection) target).client.host).getLogger().verboseLogger.log("Connected to remote service");
                        MeasurementServiceClient client = ((ServiceConnection) target).client;
                        IMeasurementService service = (IMeasurementService) argument;
                        client.checkOnWorker();
                        // The service is stored on the client before restartInactivityTimer() and runQueuedWork() run, and a
                        // null service fails here instead.
                        Objects.requireNonNull(service, "null reference");
                        client.service = service;
                        client.restartInactivityTimer();
                        client.runQueuedWork();
                        return;
                    }
                    return;
                }
            case 1:
                {
                    // Each component below is constructed, initialized, and only then stored on
                    // the processor, so a field is set only after its initializeComponent() call
                    // returns; NetworkReceiver and InstallReferrerReporter are stored without that
                    // call.
                    MeasurementService eventProcessor = (MeasurementService) target;
                    AppContextHolder appContextHolder = (AppContextHolder) argument;
                    eventProcessor.getThreadGuard().checkOnWorker();
                    eventProcessor.networkReceiver = new NetworkReceiver(eventProcessor);
                    EventDatabase store = new EventDatabase(eventProcessor);
                    store.initializeComponent();
                    eventProcessor.database = store;
                    AppSettings settings = eventProcessor.getAppSettings();
                    ConfigSource settingsSource = eventProcessor.uploadConfig;
                    // A null uploadConfig stops setup here with NullPointerException, before
                    // AdIdProvider and the later components exist and before initialized is set.
                    Objects.requireNonNull(settingsSource, "null reference");
                    settings.source = settingsSource;
                    AdIdProvider preferences = new AdIdProvider(eventProcessor);
                    preferences.initializeComponent();
                    eventProcessor.adIdProvider = preferences;
                    MeasurementHost audienceEvaluator = new MeasurementHost(eventProcessor);
                    audienceEvaluator.initializeComponent();
                    eventProcessor.audienceEvaluator = audienceEvaluator;
                    UploadManager uploadManager = new UploadManager(eventProcessor);
                    uploadManager.initializeComponent();
                    eventProcessor.uploadManager = uploadManager;
                    DisabledCheck validator = new DisabledCheck(eventProcessor);
                    validator.initializeComponent();
                    eventProcessor.dbHelper = validator;
                    eventProcessor.installReferrerReporter = new InstallReferrerReporter(eventProcessor);
                    // A count mismatch is only logged with both numbers; setup continues and
                    // initialized is still set to true.
                    if (eventProcessor.componentCount != eventProcessor.initializedComponentCount) {
                        eventProcessor.getLogger().errorLogger.logWithTwoArgs("Not all upload components initialized", eventProcessor.componentCount, eventProcessor.initializedComponentCount);
                    }
                    eventProcessor.initialized = true;
                    // Second phase: the database must be initialized before prepare(), and
                    // scheduleUpload() runs only after the start time is recorded.
                    MeasurementService processor = (MeasurementService) target;
                    processor.getThreadGuard().checkOnWorker();
                    EventDatabase uploadStore = processor.database;
                    MeasurementService.requireInitialized(uploadStore);
                    uploadStore.prepare();
                    // Record the start time once, when none is stored yet
                    if (processor.adIdProvider.startTime.get() == 0L) {
                        processor.adIdProvider.startTime.set(processor.getClock().currentTimeMillis());
                    }
                    processor.scheduleUpload();
                    return;
                }
            case 2:
                ResultHolder resultHolder = (ResultHolder) target;
                // The callback is read and invoked under the holder's lock, and a null callback
                // skips delivery.
                synchronized (resultHolder.lock) {
                    ResultCallback resultCallback = ((ResultHolder) target).callback;
                    if (resultCallback != null) {
                        Exception exception = ((FailedResult) argument).getException();
                        // A FailedResult without an exception throws here, while the lock is still
                        // held.
                        Objects.requireNonNull(exception, "null reference");
                        resultCallback.onResult(exception);
                    }
                }
                return;
            case 3:
                ((EventListener) argument).onEvent(((EventPayload) target).event);
                return;
            default:
                ListenerHolder listenerHolder = (ListenerHolder) target;
                // As in job 2, the listener is read and called under the lock, and a null listener
                // means the event is dropped.
                synchronized (listenerHolder.lock) {
                    Listener listener = (Listener) ((ListenerHolder) target).listener;
                    if (listener != null) {
                        listener.onEvent((ListenerEvent) argument);
                    }
                }
                return;
        }
    }

    public ServiceTask(MeasurementService eventProcessor, AppContextHolder appContextHolder) {
        taskId = 1;
        target = eventProcessor;
        argument = appContextHolder;
    }

    public ServiceTask(ResultHolder resultHolder, FailedResult failedResult) {
        taskId = 2;
        target = resultHolder;
        argument = failedResult;
    }

    public ServiceTask(EventListener listener, EventPayload eventPayload) {
        taskId = 3;
        argument = listener;
        target = eventPayload;
    }

    public ServiceTask(ListenerHolder listenerHolder, ListenerEvent listenerEvent) {
        taskId = 4;
        target = listenerHolder;
        argument = listenerEvent;
    }
}
