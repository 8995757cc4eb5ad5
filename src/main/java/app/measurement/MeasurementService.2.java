package app.measurement;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import app.measurement.proto.EventMessage;
import app.measurement.proto.EventMessageBuilder;
import app.measurement.proto.EventParamBuilder;
import app.measurement.proto.EventParamMessage;
import app.measurement.proto.FlagHolder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MeasurementService implements EventSink {
    public static volatile MeasurementService instance;
    public final MeasurementConfigManager appSettings;
    public final com.google.android.gms.measurement.internal.CoB_2 appContext;
    public EventDatabase database;
    public Clock clock;
    public AdIdProvider adIdProvider;
    public final com.google.android.gms.measurement.internal.NuE_2 eventLogger;
    public DisabledCheck dbHelper;
    public final com.google.android.gms.measurement.internal.cOP_2 appFieldCache;
    public NetworkReceiver eventLog;
    public final Map<String, AppFieldSet> appFieldsByPackage;
    public FileLock fileLock;
    public FileChannel fileChannel;
    public List<Long> sentIds;
    public List<Long> pendingIds;
    public final ServiceHelper taskRunner;
    public boolean initialized2;
    public int installAttempts;
    public int maxRetries;
    public long backoffTime;
    public boolean uploadInProgress;
    public MeasurementHost sessionCalculator;
    public final Callbacks callback;
    public List<Runnable> pendingTasks;
    public long lastFetchTime;
    public boolean isUploading;
    public UploadManager deferredTasks;
    public boolean fetchInProgress;
    public boolean initialized = false; // Is MeasurementService initialized

    /**
     * Each component is created and initialized before it is assigned. The start task is posted
     * last, so it sees every final field set.
     */
    public MeasurementService(final ServiceArgs serviceArgs, com.google.android.gms.measurement.internal.CoB_2 parent) {
        this.callback = new com.google.android.gms.measurement.internal.COX_2(this);
        this.appContext = com.google.android.gms.measurement.internal.CoB_2.nUR(serviceArgs.appContext, null, null);
        this.lastFetchTime = -1L;
        this.taskRunner = new ServiceHelper(this);
        com.google.android.gms.measurement.internal.NuE_2 main = new com.google.android.gms.measurement.internal.NuE_2(this);
        main.AUK();
        this.eventLogger = main;
        com.google.android.gms.measurement.internal.cOP_2 observer = new com.google.android.gms.measurement.internal.cOP_2(this);
        observer.AUK();
        this.appFieldCache = observer;
        MeasurementConfigManager appSet = new MeasurementConfigManager(this);
        appSet.initialize();
        this.appSettings = appSet;
        this.appFieldsByPackage = new HashMap<>();
        this.getThreadGuard().nuF(new ServiceTask(this, serviceArgs));
    }

    /**
     * Double-checked locking on the volatile field. Only the first caller's context builds the
     * instance, and later contexts are ignored. A null context or a null application context
     * throws before the lock.
     */
    public static MeasurementService getInstance(final Context context) {
        Objects.requireNonNull(context, "null reference");
        Objects.requireNonNull(context.getApplicationContext(), "null reference");
        if (MeasurementService.instance == null) {
            synchronized (MeasurementService.class) {
                if (MeasurementService.instance == null) {
                    MeasurementService.instance = new MeasurementService(new ServiceArgs(context), null);
                }
            }
        }
        return MeasurementService.instance;
    }

    /**
     * Adds _err and _ev only when the event has no _err yet, so the first error recorded on an
     * event is kept and later ones are ignored.
     */
    public static final void addErrorEvent(final EventMessageBuilder eventBuilder, final int n, final String s) {
        final List list = eventBuilder.getParams();
        for (int i = 0; i < list.size(); ++i) {
            if ("_err".equals(((EventParamMessage) list.get(i)).getName())) {
                return;
            }
        }
        final EventParamBuilder errBuilder = EventParamMessage.newBuilder();
        errBuilder.setName("_err");
        errBuilder.setLongValue(Long.valueOf(n));
        final EventParamMessage errParam = errBuilder.build();
        final EventParamBuilder evBuilder = EventParamMessage.newBuilder();
        evBuilder.setName("_ev");
        evBuilder.setStringValue(s);
        final EventParamMessage evParam = evBuilder.build();
        // The builder is unfrozen before each addParam because the message may already be in a
        // built state.
        if (eventBuilder.isBuilt) {
            eventBuilder.copyOnWrite();
            eventBuilder.isBuilt = false;
        }
        EventMessage.addParam(eventBuilder.instance, errParam);
        if (eventBuilder.isBuilt) {
            eventBuilder.copyOnWrite();
            eventBuilder.isBuilt = false;
        }
        EventMessage.addParam(eventBuilder.instance, evParam);
    }

    /**
     * Only the first parameter with a matching name is removed. Duplicates after it stay.
     */
    public static final void removeEventParam(final EventMessageBuilder eventBuilder, final String name) {
        final List params = eventBuilder.getParams();
        for (int i = 0; i < params.size(); ++i) {
            if (name.equals(((EventParamMessage) params.get(i)).getName())) {
                eventBuilder.removeParam(i);
                return;
            }
        }
    }

    /**
     * A null component and an uninitialized component fail with different messages, which tells
     * the two cases apart.
     */
    public static final Checks requireInitialized(final Checks checks) {
        if (checks != null) {
            if (checks.initialized) {
                return checks;
            }
            throw new IllegalStateException("Component not initialized: " + String.valueOf(checks.getClass()));
        } else {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    public final void handleEvent(final BundleCodec bundleCodec, final AppMetadata appMetadata) {
        com.google.android.gms.common.internal.CoY_2.auX(appMetadata.appId); //Sanity check provided app id
        final EventBuilder builder = EventBuilder.from(bundleCodec);
        // Both bundle adjustments must run before build(), because they edit the builder's bundle
        // in place.
        this.getBundleHelper().nUH((Bundle) builder.bundle, ((EventDatabase) this.requireInitialized(this.database)).lookupApp(appMetadata.appId));
        this.getBundleHelper().NUI(builder, this.getAppSettings().getAppSetting(appMetadata.appId));
        final BundleCodec event = builder.build();
        // A campaign event from referrer API v2 that carries a non-empty gclid is stored as the
        // _lgclid user property before the event itself is processed. The property keeps the
        // event's timestamp and uses origin "auto".
        if ("_cmp".equals(event.name) && "referrer API v2".equals(event.params.bundle.getString("_cis"))) {
            final String string = event.params.bundle.getString("gclid");
            if (!TextUtils.isEmpty(string)) {
                this.setUserProperty(new UserAttributeParcel("_lgclid", event.timestamp, string, "auto"), appMetadata);
            }
        }
        this.processEvent(event, appMetadata);
    }

    public final void processEvent(BundleCodec event, final AppMetadata appMetadata) {
        Objects.requireNonNull(appMetadata, "null reference");
        com.google.android.gms.common.internal.CoY_2.auX(appMetadata.appId);
        this.getThreadGuard().AUZ();
        this.ensureStarted();
        final String appId = appMetadata.appId;
        final long timestamp = event.timestamp;
        FlagHolder.instance.get().enabled();
        // Parameter sanitizing runs before validation, so the checks below see the cleaned bundle.
        if (this.getAppSettings().isEnabled(null, Flags.sanitizeEventParams)) { // Clean the event's parameters when the flag is on
            final EventBuilder builder = EventBuilder.from(event);
            this.getThreadGuard().AUZ();
            com.google.android.gms.measurement.internal.nUR_2.NuU(null, (Bundle) builder.bundle, false);
            event = builder.build();
        }
        this.requireInitialized(this.eventLogger);
        if (!com.google.android.gms.measurement.internal.NuE_2.coV(event, appMetadata)) {
            return;
        }
        // For a disabled app only the app record is created or updated. The event itself is not
        // stored.
        if (!appMetadata.enabled) {
            this.getOrCreateAppRecord(appMetadata);
            return;
        }
        final List<String> safelistedEvents = appMetadata.safelistedEvents;
        // A null list means no restriction. A non-null list, even an empty one, drops every event
        // not in it.
        if (safelistedEvents != null) {
            if (!safelistedEvents.contains(event.name)) { //App only has permission to send certain events, and this is not one of them
                this.getLogger().coV.AUZ("Dropping non-safelisted event. appId, event name, origin", appId, event.name, event.origin);
                return;
            }
            // The event is rebuilt with the same name, origin and time, adding only the safelisted
            // flag.
            final Bundle params = event.params.toBundle(); //Mark the event as safelisted
            params.putLong("ga_safelisted", 1L);
            event = new BundleCodec(event.name, new EventParams(params), event.origin, event.timestamp);
        }
        ((EventDatabase) this.requireInitialized(this.database)).beginTransaction();
        try {
            final EventDatabase requireInitialized = (EventDatabase) this.requireInitialized(this.database);
            com.google.android.gms.common.internal.CoY_2.auX(appId);
            requireInitialized.verifyThread();
            requireInitialized.verifyInitialized();
            List<ConditionalProperty> timedOut;
            // A negative event time is logged and treated as matching nothing, so no property is
            // dropped here.
            if (timestamp < 0L) {
                ((com.google.android.gms.measurement.internal.CoB_2) requireInitialized.owner).aUM().coU.aUx("Invalid time querying timed out conditional properties", com.google.android.gms.measurement.internal.CoY_2.nUR(appId), timestamp);
                timedOut = Collections.emptyList();
            } else {
                // An inactive property times out once the event is further than trigger_timeout
                // from its creation. For example, created at 1000 with a timeout of 500, an event
                // at 1600 gives 600 > 500, so it times out.
                timedOut = requireInitialized.queryConditionalProperties("active=0 and app_id=? and abs(? - creation_timestamp) > trigger_timeout", new String[]{appId, String.valueOf(timestamp)});
            }
            for (final ConditionalProperty conditionalProperty : timedOut) { //Drop conditional properties whose trigger timed out
                if (conditionalProperty != null) {
                    this.getLogger().CoB.AUZ("User property timed out", conditionalProperty.appId, this.appContext.COR.AuN(conditionalProperty.userAttribute.name), conditionalProperty.userAttribute.getValue());
                    final BundleCodec timedOutEvent = conditionalProperty.timedOutEvent;
                    if (timedOutEvent != null) {
                        // The timed-out event is re-stamped with the current event's time and
                        // logged before its property row is deleted.
                        this.logEvent(new BundleCodec(timedOutEvent, timestamp), appMetadata);
                    }
                    ((EventDatabase) this.requireInitialized(this.database)).deleteConditionalProperty(appId, conditionalProperty.userAttribute.name);
                }
            }
            final EventDatabase requireInitialized2 = (EventDatabase) this.requireInitialized(this.database);
            com.google.android.gms.common.internal.CoY_2.auX(appId);
            requireInitialized2.verifyThread();
            requireInitialized2.verifyInitialized();
            List<ConditionalProperty> expired;
            // As above, a negative time expires nothing.
            if (timestamp < 0L) {
                ((com.google.android.gms.measurement.internal.CoB_2) requireInitialized2.owner).aUM().coU.aUx("Invalid time querying expired conditional properties", com.google.android.gms.measurement.internal.CoY_2.nUR(appId), timestamp);
                expired = Collections.emptyList();
            } else {
                // An active property expires once the event is further than time_to_live from when
                // it was triggered. For example, triggered at 1000 with a time to live of 300, an
                // event at 1400 gives 400 > 300.
                expired = requireInitialized2.queryConditionalProperties("active<>0 and app_id=? and abs(? - triggered_timestamp) > time_to_live", new String[]{appId, String.valueOf(timestamp)});
            }
            // Expired events are collected and logged only after all expired rows are deleted.
            final ArrayList list = new ArrayList(expired.size());
            for (final ConditionalProperty conditionalProperty2 : expired) {
                if (conditionalProperty2 != null) { //Drop active conditional properties whose time to live has passed
                    this.getLogger().CoB.AUZ("User property expired", conditionalProperty2.appId, this.appContext.COR.AuN(conditionalProperty2.userAttribute.name), conditionalProperty2.userAttribute.getValue());
                    ((EventDatabase) this.requireInitialized(this.database)).deleteUserAttribute(appId, conditionalProperty2.userAttribute.name);
                    final BundleCodec expiredEvent = conditionalProperty2.expiredEvent;
                    if (expiredEvent != null) {
                        list.add(expiredEvent);
                    }
                    ((EventDatabase) this.requireInitialized(this.database)).deleteConditionalProperty(appId, conditionalProperty2.userAttribute.name);
                }
            }
            final Iterator iterator3 = list.iterator();
            while (iterator3.hasNext()) {
                this.logEvent(new BundleCodec((BundleCodec) iterator3.next(), timestamp), appMetadata);
            }
            final EventDatabase requireInitialized3 = (EventDatabase) this.requireInitialized(this.database);
            final String eventName = event.name;
            com.google.android.gms.common.internal.CoY_2.auX(appId);
            com.google.android.gms.common.internal.CoY_2.auX(eventName);
            requireInitialized3.verifyThread();
            requireInitialized3.verifyInitialized();
            List<ConditionalProperty> triggered;
            // As above, a negative time triggers nothing.
            if (timestamp < 0L) {
                ((com.google.android.gms.measurement.internal.CoB_2) requireInitialized3.owner).aUM().coU.AUZ("Invalid time querying triggered conditional properties", com.google.android.gms.measurement.internal.CoY_2.nUR(appId), ((com.google.android.gms.measurement.internal.CoB_2) requireInitialized3.owner).COR.AUZ(eventName), timestamp);
                triggered = Collections.emptyList();
            } else {
                // Uses <= where the timeout query uses >, so a property is either triggered or
                // timed out, never both. With the numbers above, an event at 1500 (age exactly
                // 500) still triggers.
                triggered = requireInitialized3.queryConditionalProperties("active=0 and app_id=? and trigger_event_name=? and abs(? - creation_timestamp) <= trigger_timeout", new String[]{appId, eventName, String.valueOf(timestamp)});
            }
            final ArrayList list2 = new ArrayList(triggered.size());
            for (final ConditionalProperty conditionalProperty3 : triggered) { //Activate conditional properties triggered by this event
                if (conditionalProperty3 != null) {
                    final UserAttributeParcel attribute = conditionalProperty3.userAttribute;
                    String propertyAppId = conditionalProperty3.appId;
                    Objects.requireNonNull(propertyAppId, "null reference");
                    final String origin = conditionalProperty3.origin;
                    final String name = attribute.name;
                    final Object value = attribute.getValue();
                    Objects.requireNonNull(value, "null reference");
                    final UserPropertyRecord userPropertyRecord = new UserPropertyRecord(propertyAppId, origin, name, timestamp, value);
                    final EventDatabase requireInitialized4 = (EventDatabase) this.requireInitialized(this.database);
                    if (requireInitialized4.saveUserProperty(userPropertyRecord)) {
                        this.getLogger().CoB.AUZ("User property triggered", conditionalProperty3.appId, this.appContext.COR.AuN(userPropertyRecord.name), userPropertyRecord.value);
                    } else {
                        this.getLogger().aUM.AUZ("Too many active user properties, ignoring", com.google.android.gms.measurement.internal.CoY_2.nUR(conditionalProperty3.appId), this.appContext.COR.AuN(userPropertyRecord.name), userPropertyRecord.value);
                    }
                    final BundleCodec triggeredEvent = conditionalProperty3.triggeredEvent;
                    if (triggeredEvent != null) {
                        list2.add(triggeredEvent);
                    }
                    // The property is marked active and saved even when saveUserProperty refused
                    // the record for being over the limit.
                    conditionalProperty3.userAttribute = new UserAttributeParcel(userPropertyRecord);
                    conditionalProperty3.active = true;
                    ((EventDatabase) this.requireInitialized(this.database)).saveConditionalProperty(conditionalProperty3);
                }
            }
            // Order of logging: timed-out events, expired events, then this event, then the events
            // of properties it triggered.
            this.logEvent(event, appMetadata);
            final Iterator iterator5 = list2.iterator();
            while (iterator5.hasNext()) {
                event = (BundleCodec) iterator5.next();
                this.logEvent(new BundleCodec(event, timestamp), appMetadata);
            }
            ((EventDatabase) this.requireInitialized(this.database)).setTransactionSuccessful();
        } finally {
            ((EventDatabase) this.requireInitialized(this.database)).endTransaction();
        }
    }

    @Override
    public final Context getContext() {
        return this.appContext.aux;
    }

    /**
     * Throws until the start sequence has set initialized. It is called at the top of
     * processEvent, so no event is processed before startup.
     */
    public final void ensureStarted() {
        if (this.initialized) {
            return;
        }
        throw new IllegalStateException("UploadController is not initialized");
    }

    public final com.google.android.gms.measurement.internal.NuE_2 getEventStore() {
        return (com.google.android.gms.measurement.internal.NuE_2) this.requireInitialized(this.eventLogger);
    }

    public final com.google.android.gms.measurement.internal.nUR_2 getBundleHelper() {
        final com.google.android.gms.measurement.internal.CoB_2 appContext = this.appContext;
        Objects.requireNonNull(appContext, "null reference");
        return appContext.NUL();
    }
}
