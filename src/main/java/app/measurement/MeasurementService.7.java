package app.measurement;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.ads.BundleHolder;
import app.ads.SystemInfo;
import app.measurement.proto.BundleBuilder;
import app.measurement.proto.Event;
import app.measurement.proto.EventBuilder;
import app.measurement.proto.EventBundle;
import app.measurement.proto.EventParam;
import app.measurement.proto.EventParamBuilder;
import app.measurement.proto.MeasurementConfig;
import app.measurement.proto.MessageBuilder;
import app.measurement.proto.UserProperty;
import app.measurement.proto.UserPropertyBuilder;

/**
 * Turns stored raw events of one app into an event bundle. It filters, marks, merges and samples
 * events, updates engagement and app records, and queues the serialized bundle, all inside one
 * database transaction.
 */
public final class MeasurementService implements EventSink {
    public static volatile MeasurementService instance;
    public AdIdProvider adIdProvider;
    public MeasurementHost sessionCalculator;
    public Clock clock;
    public FileLock fileLock;
    public List<Long> pendingIds;
    public EventDatabase database;
    public boolean uploadInProgress;
    public final Callbacks callback = new com.google.android.gms.measurement.internal.COX_2(this);
    public final com.google.android.gms.measurement.internal.CoB_2 appContext;
    public long lastFetchTime;
    public final TaskRunner taskRunner;
    public final com.google.android.gms.measurement.internal.NuE_2 eventLogger;
    public final MeasurementConfigManager appSettings;

    public final boolean processEventBundle(String namespace, long lastBundleId) {
        try {
            EventDatabase eventDatabase = this.database;
            requireInitialized(eventDatabase);
            // Everything up to endTransactionSuccess runs in one transaction. The finally block
            // ends it on every path, including when an exception is rethrown.
            eventDatabase.beginTransaction();
            try {
                BundleHolder bundleHolder = new BundleHolder(this);
                EventDatabase eventDatabase2 = this.database;
                requireInitialized(eventDatabase2);
                eventDatabase2.fetchEvents(null, lastBundleId, this.lastFetchTime, bundleHolder);
                List rawEvents = (List) bundleHolder.events;
                // False is returned only when nothing was fetched. This empty case still commits,
                // and the finally block ends the transaction on every path.
                if (rawEvents == null || rawEvents.isEmpty()) {
                    EventDatabase eventDatabase3 = this.database;
                    requireInitialized(eventDatabase3);
                    eventDatabase3.endTransactionSuccess();
                    return false;
                }
                BundleBuilder bundleBuilder = ((EventBundle) bundleHolder.bundle).toBuilder();
                bundleBuilder.clearEvents();
                boolean sumEngagementAfterMerge = getAppSettings().isFlagEnabled(
                        ((EventBundle) bundleHolder.bundle).getAppId(), Flags.SUM_ENGAGEMENT_AFTER_MERGE);
                int engagementIndex = -1;
                int screenViewIndex = -1;
                long engagementTime = 0L;
                EventBuilder lastEngagement = null;
                EventBuilder lastScreenView = null;
                int eventCount = 0;
                int hasRealtime = 0;

                // Blocked events hit continue before eventCount is incremented and before
                // addEventBuilder. So eventCount always equals the position the current event will
                // take in bundleBuilder. engagementIndex and screenViewIndex rely on that to
                // address earlier events through replaceEvent.
                for (int i = 0; i < ((List) bundleHolder.events).size(); i++) {
                    EventBuilder event = ((Event) ((List) bundleHolder.events).get(i)).toBuilder();
                    MeasurementConfigManager filterConfig = this.appSettings;
                    requireInitialized(filterConfig);
                    // Blocked events are dropped from the bundle. An error event with code 11 and
                    // "_ev" set to the event name is raised unless the app is on either blacklist.
                    // A blocked "_err" event raises nothing further.
                    if (filterConfig.isEventFiltered(((EventBundle) bundleHolder.bundle).getAppId(), event.getName())) {
                        getLogger().nuF().aUx("Dropping blocked raw event. appId",
                                com.google.android.gms.measurement.internal.CoY_2.nUR(((EventBundle) bundleHolder.bundle).getAppId()),
                                appContext.nuF().AUZ(event.getName()));
                        MeasurementConfigManager blacklistConfig = this.appSettings;
                        requireInitialized(blacklistConfig);
                        if (!blacklistConfig.isInternalBlacklisted(((EventBundle) bundleHolder.bundle).getAppId())) {
                            MeasurementConfigManager publicConfig = this.appSettings;
                            requireInitialized(publicConfig);
                            if (!publicConfig.isPublicBlacklisted(((EventBundle) bundleHolder.bundle).getAppId())
                                    && !"_err".equals(event.getName())) {
                                getBundleHelper().NUL(callback, ((EventBundle) bundleHolder.bundle).getAppId(), 11, "_ev",
                                        event.getName(), 0);
                            }
                        }
                        continue;
                    }
                    // The rename happens after the block check but before the conversion lookup,
                    // which therefore sees "_ai".
                    if (event.getName().equals(EventNames.toPublicName("_ai"))) {
                        event.setName("_ai");
                        getLogger().COZ().aux("Renaming ad_impression to _ai");
                        // Level 5 is Log.WARN. The parameter scan runs only when that level is
                        // loggable for the tag, and it warns once per matching "ad_platform"
                        // parameter.
                        if (Log.isLoggable(getLogger().NuU(), 5)) {
                            for (int i5 = 0; i5 < event.getParamCount(); i5++) {
                                if ("ad_platform".equals(event.getParam(i5).getName())
                                        && !TextUtils.isEmpty(event.getParam(i5).getStringValue())
                                        && "admob".equalsIgnoreCase(event.getParam(i5).getStringValue())) {
                                    getLogger().NuE().aux("AdMob ad impression logged from app. Potentially duplicative.");
                                }
                            }
                        }
                    }

                    MeasurementConfigManager conversionConfig = this.appSettings;
                    requireInitialized(conversionConfig);
                    boolean isConversion = conversionConfig.isConversionEvent(((EventBundle) bundleHolder.bundle).getAppId(), event.getName());
                    boolean markEvent = isConversion;
                    if (!isConversion) {
                        requireInitialized(this.eventLogger);
                        String name = event.getName();
                        com.google.android.gms.common.internal.CoY_2.auX(name);
                        // A few automatic events get the conversion and real-time markers as well
                        switch (name) {
                            case "_in":
                            case "_ui":
                            case "_ug":
                                markEvent = true;
                                break;
                            default:
                                markEvent = false;
                                break;
                        }
                    }

                    if (markEvent) {
                        boolean hasConversionParam = false;
                        boolean hasRealtimeParam = false;
                        for (int i7 = 0; i7 < event.getParamCount(); i7++) {
                            if ("_c".equals(event.getParam(i7).getName())) {
                                EventParamBuilder paramBuilder = event.getParam(i7).toBuilder();
                                paramBuilder.setLongValue(1L);
                                event.setParam(i7, paramBuilder.build());
                                hasConversionParam = true;
                            } else if ("_r".equals(event.getParam(i7).getName())) {
                                EventParamBuilder paramBuilder = event.getParam(i7).toBuilder();
                                paramBuilder.setLongValue(1L);
                                event.setParam(i7, paramBuilder.build());
                                hasRealtimeParam = true;
                            }
                        }
                        // "_c" is added only for real conversions; "_in", "_ui" and "_ug" get only
                        // "_r". Existing "_c" and "_r" parameters were forced to 1 above, whatever
                        // they held.
                        if (!hasConversionParam && isConversion) {
                            getLogger().COZ().Aux("Marking event as conversion", appContext.nuF().AUZ(event.getName()));
                            EventParamBuilder conversionFlag = EventParam.newBuilder();
                            conversionFlag.setName("_c");
                            conversionFlag.setLongValue(1L);
                            event.addParam(conversionFlag);
                        }
                        if (!hasRealtimeParam) {
                            getLogger().COZ().Aux("Marking event as real-time", appContext.nuF().AUZ(event.getName()));
                            EventParamBuilder realtimeFlag = EventParam.newBuilder();
                            realtimeFlag.setName("_r");
                            realtimeFlag.setLongValue(1L);
                            event.addParam(realtimeFlag);
                        }
                        EventDatabase countDatabase = this.database;
                        requireInitialized(countDatabase);
                        // The real-time limit is strict: with a limit of 10, a stored count of 10
                        // keeps "_r" and 11 removes it. Every kept marker sets hasRealtime, which
                        // goes into the queue row.
                        if (countDatabase.countEvents(getCurrentDayIndex(), ((EventBundle) bundleHolder.bundle).getAppId(), false, true).count
                                > getAppSettings().getLimit(((EventBundle) bundleHolder.bundle).getAppId(), Flags.MAX_REALTIME_EVENTS)) {
                            removeParam(event, "_r");
                        } else {
                            hasRealtime = 1;
                        }
                        // Over the conversion limit (also strictly greater) the "_c" marker goes.
                        // It is dropped if the event already has "_err". Otherwise it becomes
                        // "_err" with value 10 in the same slot, so no other index moves.
                        if (com.google.android.gms.measurement.internal.nUR_2.cOME(event.getName()) && isConversion) {
                            EventDatabase conversionDatabase = this.database;
                            requireInitialized(conversionDatabase);
                            if (conversionDatabase.countEvents(getCurrentDayIndex(), ((EventBundle) bundleHolder.bundle).getAppId(), true, false).conversions
                                    > getAppSettings().getLimit(((EventBundle) bundleHolder.bundle).getAppId(), Flags.MAX_CONVERSIONS)) {
                                getLogger().nuF().Aux("Too many conversions. Not logging as conversion. appId",
                                        com.google.android.gms.measurement.internal.CoY_2.nUR(((EventBundle) bundleHolder.bundle).getAppId()));
                                MessageBuilder conversionParam = null;
                                boolean hasErrorParam = false;
                                int conversionIndex = -1;
                                for (int i9 = 0; i9 < event.getParamCount(); i9++) {
                                    EventParam param = event.getParam(i9);
                                    if ("_c".equals(param.getName())) {
                                        conversionParam = param.toBuilder();
                                        conversionIndex = i9;
                                    } else if ("_err".equals(param.getName())) {
                                        hasErrorParam = true;
                                    }
                                }
                                if (hasErrorParam && conversionParam != null) {
                                    event.removeParam(conversionIndex);
                                } else if (conversionParam != null) {
                                    // Turn the conversion marker into an error marker
                                    EventParamBuilder errorParam = (EventParamBuilder) conversionParam.clone();
                                    errorParam.setName("_err");
                                    errorParam.setLongValue(10L);
                                    event.setParam(conversionIndex, errorParam.build());
                                } else {
                                    getLogger().COX().Aux("Did not find conversion parameter. appId",
                                            com.google.android.gms.measurement.internal.CoY_2.nUR(((EventBundle) bundleHolder.bundle).getAppId()));
                                }
                            }
                        }
                    }

                    if (isConversion) {
                        // params is a snapshot taken before any removal, so valueIndex and
                        // currencyIndex match the event's own list only until the first
                        // removeParam below. That is why the value parameter is removed by index
                        // first and "_c" by name afterwards. Reversing that order could shift
                        // positions and drop the wrong parameter. When a name occurs twice, the
                        // last occurrence wins.
                        ArrayList<EventParam> params = new ArrayList<>(event.getParamsList());
                        int valueIndex = -1;
                        int currencyIndex = -1;
                        for (int i7 = 0; i7 < params.size(); i7++) {
                            if ("value".equals(params.get(i7).getName())) {
                                valueIndex = i7;
                            } else if ("currency".equals(params.get(i7).getName())) {
                                currencyIndex = i7;
                            }
                        }
                        // A value without a long or double type is removed with error 18. A
                        // numeric value with an invalid currency is removed with error 19. In both
                        // cases the event also loses its "_c" marker.
                        if (valueIndex != -1) {
                            if (!params.get(valueIndex).hasLongValue() && !params.get(valueIndex).hasDoubleValue()) {
                                getLogger().NuE().aux("Value must be specified with a numeric type.");
                                event.removeParam(valueIndex);
                                removeParam(event, "_c");
                                addErrorParam(event, 18, "value");
                            } else {
                                // The currency must be three letters
                                boolean validCurrency = false;
                                if (currencyIndex != -1) {
                                    String currency = params.get(currencyIndex).getStringValue();
                                    // Exactly three UTF-16 units are required, while the loop
                                    // walks code points. "USD" and "usd" pass, "US1" and "US"
                                    // fail. A missing currency parameter also fails and discards
                                    // the value.
                                    if (currency.length() == 3) {
                                        validCurrency = true;
                                        int codePointAt;
                                        for (int i7 = 0; i7 < currency.length(); i7 += Character.charCount(codePointAt)) {
                                            codePointAt = currency.codePointAt(i7);
                                            if (!Character.isLetter(codePointAt)) {
                                                validCurrency = false;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (!validCurrency) {
                                    getLogger().NuE().aux("Value parameter discarded. You must also supply a 3-letter ISO_4217 currency code in the currency parameter.");
                                    event.removeParam(valueIndex);
                                    removeParam(event, "_c");
                                    addErrorParam(event, 19, "currency");
                                }
                            }
                        }
                    }

                    if ("_e".equals(event.getName())) {
                        requireInitialized(this.eventLogger);
                        if (com.google.android.gms.measurement.internal.NuE_2.CoB(event.build(), "_fr") == null) {
                            // Pairs this engagement with the pending screen view when their
                            // timestamps are at most 1000 apart in either direction: 5000 and 5800
                            // pair, 5000 and 6001 do not. Engagement events carrying "_fr" never
                            // take part. On a successful merge the screen view's slot is replaced
                            // by the merged copy and the current event is still appended below.
                            // Both pending references are cleared, so each event pairs at most
                            // once.
                            if (lastScreenView != null && Math.abs(lastScreenView.getTimestamp() - event.getTimestamp()) <= 1000L) {
                                EventBuilder merged = lastScreenView.clone();
                                if (maybeMergeEvents(event, merged)) {
                                    bundleBuilder.replaceEvent(screenViewIndex, merged);
                                    lastEngagement = null;
                                    lastScreenView = null;
                                } else {
                                    lastEngagement = event;
                                    engagementIndex = eventCount;
                                }
                            } else {
                                lastEngagement = event;
                                engagementIndex = eventCount;
                            }
                        }
                    } else if ("_vs".equals(event.getName())) {
                        requireInitialized(this.eventLogger);
                        if (com.google.android.gms.measurement.internal.NuE_2.CoB(event.build(), "_et") == null) {
                            // Mirror of the "_e" case: a screen view without "_et" pairs with the
                            // pending engagement within 1000, and the merged copy replaces the
                            // engagement's slot. In both cases maybeMergeEvents gets the
                            // engagement first and the screen view second.
                            if (lastEngagement != null && Math.abs(lastEngagement.getTimestamp() - event.getTimestamp()) <= 1000L) {
                                EventBuilder merged = lastEngagement.clone();
                                if (maybeMergeEvents(merged, event)) {
                                    bundleBuilder.replaceEvent(engagementIndex, merged);
                                    lastScreenView = null;
                                    lastEngagement = null;
                                } else {
                                    lastScreenView = event;
                                    screenViewIndex = eventCount;
                                }
                            } else {
                                lastScreenView = event;
                                screenViewIndex = eventCount;
                            }
                        }
                    } else if (getAppSettings().isFlagEnabled(((EventBundle) bundleHolder.bundle).getAppId(), Flags.MERGE_AB_EVENTS)
                            && "_ab".equals(event.getName())) {
                        requireInitialized(this.eventLogger);
                        // Only with MERGE_AB_EVENTS on. An "_ab" without "_et" within 4000 of the
                        // pending engagement has its engagement time merged into a copy of that
                        // engagement, which replaces the engagement's slot. The pending screen
                        // view is left as it is.
                        if (com.google.android.gms.measurement.internal.NuE_2.CoB(event.build(), "_et") == null
                                && lastEngagement != null && Math.abs(lastEngagement.getTimestamp() - event.getTimestamp()) <= 4000L) {
                            EventBuilder merged = lastEngagement.clone();
                            mergeEngagementTime(merged, event);
                            // lastEngagement is only ever assigned from "_e" events, so this check
                            // holds on every path above.
                            com.google.android.gms.common.internal.CoY_2.aux("_e".equals(merged.getName()));
                            requireInitialized(this.eventLogger);
                            EventParam screenName = com.google.android.gms.measurement.internal.NuE_2.CoB(merged.build(), "_sn");
                            requireInitialized(this.eventLogger);
                            EventParam screenClass = com.google.android.gms.measurement.internal.NuE_2.CoB(merged.build(), "_sc");
                            requireInitialized(this.eventLogger);
                            EventParam screenId = com.google.android.gms.measurement.internal.NuE_2.CoB(merged.build(), "_si");
                            String screenClassValue = "";
                            String screenNameValue;
                            if (screenName != null) {
                                screenNameValue = screenName.getStringValue();
                            } else {
                                screenNameValue = "";
                            }
                            // Screen name, class and id are copied from the merged engagement onto
                            // the "_ab" event. Empty names and classes are skipped, while "_si" is
                            // copied whenever present. These writes must stay before the event is
                            // built and stored further down.
                            if (!TextUtils.isEmpty(screenNameValue)) {
                                requireInitialized(this.eventLogger);
                                com.google.android.gms.measurement.internal.NuE_2.COR(event, "_sn", screenNameValue);
                            }
                            if (screenClass != null) {
                                screenClassValue = screenClass.getStringValue();
                            }
                            if (!TextUtils.isEmpty(screenClassValue)) {
                                requireInitialized(this.eventLogger);
                                com.google.android.gms.measurement.internal.NuE_2.COR(event, "_sc", screenClassValue);
                            }
                            if (screenId != null) {
                                requireInitialized(this.eventLogger);
                                com.google.android.gms.measurement.internal.NuE_2.COR(event, "_si", screenId.getLongValue());
                            }
                            bundleBuilder.replaceEvent(engagementIndex, merged);
                            lastEngagement = null;
                        }
                    }

                    // With SUM_ENGAGEMENT_AFTER_MERGE off, "_et" is summed per raw "_e" event as
                    // it passes. This happens before any merge result exists and includes "_fr"
                    // events. Events without parameters or without "_et" are logged and add
                    // nothing.
                    if (!sumEngagementAfterMerge && "_e".equals(event.getName())) {
                        if (event.getParamCount() == 0) {
                            getLogger().nuF().Aux("Engagement event does not contain any parameters. appId",
                                    com.google.android.gms.measurement.internal.CoY_2.nUR(((EventBundle) bundleHolder.bundle).getAppId()));
                        } else {
                            requireInitialized(this.eventLogger);
                            Long duration = (Long) com.google.android.gms.measurement.internal.NuE_2.cOC(event.build(), "_et");
                            if (duration == null) {
                                getLogger().nuF().Aux("Engagement event does not include duration. appId",
                                        com.google.android.gms.measurement.internal.CoY_2.nUR(((EventBundle) bundleHolder.bundle).getAppId()));
                            } else {
                                engagementTime += duration;
                            }
                        }
                    }
                    ((List) bundleHolder.events).set(i, event.build());
                    eventCount++;
                    bundleBuilder.addEventBuilder(event);
                }

                // With the flag on, summing happens on the final bundle instead. "_e" events
                // carrying "_fr" are removed first, and i6 is stepped back so the event shifted
                // into the freed slot is not skipped. Then "_et" is added from every remaining
                // event, not only "_e", and only positive long values count: durations 500, 0 and
                // -3 add 500.
                if (sumEngagementAfterMerge) {
                    for (int i6 = 0; i6 < eventCount; i6++) {
                        Event bundledEvent = bundleBuilder.getEvent(i6);
                        if ("_e".equals(bundledEvent.getName())) {
                            requireInitialized(this.eventLogger);
                            if (com.google.android.gms.measurement.internal.NuE_2.CoB(bundledEvent, "_fr") != null) {
                                bundleBuilder.removeEvent(i6);
                                eventCount--;
                                i6--;
                                continue;
                            }
                        }
                        requireInitialized(this.eventLogger);
                        EventParam durationParam = com.google.android.gms.measurement.internal.NuE_2.CoB(bundledEvent, "_et");
                        if (durationParam != null) {
                            Long duration;
                            if (durationParam.hasLongValue()) {
                                duration = durationParam.getLongValue();
                            } else {
                                duration = null;
                            }
                            if (duration != null && duration > 0L) {
                                engagementTime += duration;
                            }
                        }
                    }
                }

                // The lifetime total "_lte" is always written into the bundle, even with zero
                // engagement.
                updateEngagementProperty(bundleBuilder, engagementTime, false);
                for (Event bundledEvent : bundleBuilder.getEventsList()) {
                    // updateSession runs at most once per bundle. It runs before the
                    // session-scoped update below, which reads the stored "_se" value.
                    if ("_s".equals(bundledEvent.getName())) {
                        EventDatabase sessionDatabase = this.database;
                        requireInitialized(sessionDatabase);
                        sessionDatabase.updateSession(bundleBuilder.getAppId(), "_se");
                        break;
                    }
                }
                // "_se" is updated only while the bundle also holds a "_sid" user property.
                // Otherwise a leftover "_se" entry is removed from the bundle.
                if (com.google.android.gms.measurement.internal.NuE_2.NuU(bundleBuilder, "_sid") >= 0) {
                    updateEngagementProperty(bundleBuilder, engagementTime, true);
                } else {
                    int sessionEngagementIndex = com.google.android.gms.measurement.internal.NuE_2.NuU(bundleBuilder, "_se");
                    if (sessionEngagementIndex >= 0) {
                        bundleBuilder.removeUserProperty(sessionEngagementIndex);
                        getLogger().COX().Aux("Session engagement user property is in the bundle without session ID. appId",
                                com.google.android.gms.measurement.internal.CoY_2.nUR(((EventBundle) bundleHolder.bundle).getAppId()));
                    }
                }

                com.google.android.gms.measurement.internal.NuE_2 eventHelper = this.eventLogger;
                requireInitialized(eventHelper);
                ((com.google.android.gms.measurement.internal.CoB_2) eventHelper.Aux).aUM().COZ()
                        .aux("Checking account type status for ad personalization signals");
                MeasurementConfigManager accountConfig = eventHelper.aUx.appSettings;
                requireInitialized(accountConfig);
                if (accountConfig.isConfigActive(bundleBuilder.getAppId())) {
                    EventDatabase accountDatabase = eventHelper.aUx.database;
                    requireInitialized(accountDatabase);
                    AppRecord appRecord = accountDatabase.getAppRecord(bundleBuilder.getAppId());
                    // "_npa" is set to 1 only when the config is active, the app record's flag is
                    // set and the check on eventHelper.Aux passes. The loop replaces the first
                    // "_npa" entry, or appends one if none exists.
                    if (appRecord != null && appRecord.isFlagSet()
                            && ((com.google.android.gms.measurement.internal.CoB_2) eventHelper.Aux).cOC().nuF()) {
                        ((com.google.android.gms.measurement.internal.CoB_2) eventHelper.Aux).aUM().cOC()
                                .aux("Turning off ad personalization due to account type");
                        UserPropertyBuilder npaBuilder = UserProperty.newBuilder();
                        npaBuilder.setName("_npa");
                        npaBuilder.setTimestamp(((com.google.android.gms.measurement.internal.CoB_2) eventHelper.Aux).cOC().cOC());
                        npaBuilder.setValue(1L);
                        UserProperty npaProperty = npaBuilder.build();
                        int i6 = 0;
                        while (true) {
                            if (i6 >= bundleBuilder.getUserPropertyCount()) {
                                bundleBuilder.addUserProperty(npaProperty);
                                break;
                            }
                            if ("_npa".equals(bundleBuilder.getUserProperty(i6).getName())) {
                                bundleBuilder.setUserProperty(i6, npaProperty);
                                break;
                            }
                            i6++;
                        }
                    }
                }

                // Sentinels, so that any event timestamp replaces them. If every event was
                // blocked, the bounds stay Long.MAX_VALUE and Long.MIN_VALUE. Such a bundle is not
                // queued, because the app-record and queue steps require at least one event. The
                // bounds and the session index below are computed before sampling, so sampled-out
                // events still count toward them.
                bundleBuilder.setMinTimestamp(Long.MAX_VALUE);
                bundleBuilder.setMaxTimestamp(Long.MIN_VALUE);
                for (int i6 = 0; i6 < bundleBuilder.getEventsCount(); i6++) {
                    Event bundledEvent = bundleBuilder.getEvent(i6);
                    if (bundledEvent.getTimestamp() < bundleBuilder.getMinTimestamp()) {
                        bundleBuilder.setMinTimestamp(bundledEvent.getTimestamp());
                    }
                    if (bundledEvent.getTimestamp() > bundleBuilder.getMaxTimestamp()) {
                        bundleBuilder.setMaxTimestamp(bundledEvent.getTimestamp());
                    }
                }
                bundleBuilder.clearSessionFields();
                bundleBuilder.clearFieldsExtra();
                MeasurementHost measurementHost = this.sessionCalculator;
                requireInitialized(measurementHost);
                bundleBuilder.setSessionIndex(measurementHost.calculate(bundleBuilder.getAppId(), bundleBuilder.getEventsList(),
                        bundleBuilder.getUserPropertiesList(), bundleBuilder.getMinTimestamp(), bundleBuilder.getMaxTimestamp()));

                if (getAppSettings().isEventSamplingEnabled(((EventBundle) bundleHolder.bundle).getAppId())) {
                    HashMap<String, EventRow> aggregates = new HashMap<>();
                    List<Event> sampledEvents = new ArrayList<>();
                    SecureRandom random = getBundleHelper().NuE();
                    for (int i7 = 0; i7 < bundleBuilder.getEventsCount(); i7++) {
                        EventBuilder sampled = bundleBuilder.getEvent(i7).toBuilder();
                        // "_ep" events bypass rate sampling. Each is kept only when an aggregate
                        // row exists for its "_en" name and that row carries no eventId; otherwise
                        // it is dropped. A row that gets an eventId further down in this bundle
                        // therefore drops later "_ep" events of that name. Rows found here are
                        // cached in aggregates and written back at the end.
                        if (sampled.getName().equals("_ep")) {
                            requireInitialized(this.eventLogger);
                            String originalName = (String) com.google.android.gms.measurement.internal.NuE_2.cOC(sampled.build(), "_en");
                            EventRow eventRow = aggregates.get(originalName);
                            if (eventRow == null) {
                                EventDatabase rowDatabase = this.database;
                                requireInitialized(rowDatabase);
                                String rowAppId = ((EventBundle) bundleHolder.bundle).getAppId();
                                com.google.android.gms.common.internal.CoY_2.AUK(originalName);
                                eventRow = rowDatabase.getEventRow(rowAppId, originalName);
                                if (eventRow != null) {
                                    aggregates.put(originalName, eventRow);
                                }
                            }
                            if (eventRow != null && eventRow.eventId == null) {
                                Long sampleRate = eventRow.sampleRate;
                                if (sampleRate != null && sampleRate > 1L) {
                                    requireInitialized(this.eventLogger);
                                    com.google.android.gms.measurement.internal.NuE_2.COR(sampled, "_sr", eventRow.sampleRate);
                                }
                                Boolean efsFlag = eventRow.efsFlag;
                                if (efsFlag != null && efsFlag) {
                                    requireInitialized(this.eventLogger);
                                    com.google.android.gms.measurement.internal.NuE_2.COR(sampled, "_efs", 1L);
                                }
                                sampledEvents.add(sampled.build());
                            }
                            bundleBuilder.replaceEvent(i7, sampled);
                            continue;
                        }

                        MeasurementConfigManager offsetConfig = this.appSettings;
                        requireInitialized(offsetConfig);
                        String offsetAppId = ((EventBundle) bundleHolder.bundle).getAppId();
                        // The offset is read and parsed again for every event. An unset or empty
                        // setting means 0; an unparsable one is logged and also falls back to 0.
                        String offsetSetting = offsetConfig.getSetting(offsetAppId, "measurement.account.time_zone_offset_minutes");
                        long offsetMinutes = 0L;
                        if (!TextUtils.isEmpty(offsetSetting)) {
                            try {
                                offsetMinutes = Long.parseLong(offsetSetting);
                            } catch (NumberFormatException e) {
                                ((com.google.android.gms.measurement.internal.CoB_2) offsetConfig.appContext).aUM().nuF()
                                        .aUx("Unable to parse timezone offset. appId",
                                                com.google.android.gms.measurement.internal.CoY_2.nUR(offsetAppId), e);
                            }
                        }

                        // The day bucket of this event's timestamp under the offset. It decides
                        // whether an unselected event is the first one seen on a new day.
                        long day = getBundleHelper().cOmN(sampled.getTimestamp(), offsetMinutes);
                        Event built = sampled.build();
                        // Debug events are never sampled out
                        Long one = 1L;
                        boolean isDebug = false;
                        if (!TextUtils.isEmpty("_dbg")) {
                            for (EventParam param : built.getParamsList()) {
                                if ("_dbg".equals(param.getName())) {
                                    // Only the first "_dbg" parameter is looked at, and only a
                                    // long value of 1 counts.
                                    isDebug = one.equals(param.getLongValue());
                                    break;
                                }
                            }
                        }
                        int sampleRate;
                        if (isDebug) {
                            sampleRate = 1;
                        } else {
                            MeasurementConfigManager rateConfig = this.appSettings;
                            requireInitialized(rateConfig);
                            sampleRate = rateConfig.getSampleRate(((EventBundle) bundleHolder.bundle).getAppId(), sampled.getName());
                        }

                        // A non-positive rate is logged, and the event is kept without "_sr" as if
                        // unsampled. This guard also keeps nextInt below from being called with a
                        // bound it rejects.
                        if (sampleRate <= 0) {
                            getLogger().nuF().aUx("Sample rate must be positive. event, rate", sampled.getName(), sampleRate);
                            sampledEvents.add(sampled.build());
                            bundleBuilder.replaceEvent(i7, sampled);
                            continue;
                        }
                        EventRow eventRow = aggregates.get(sampled.getName());
                        if (eventRow == null) {
                            EventDatabase rowDatabase = this.database;
                            requireInitialized(rowDatabase);
                            eventRow = rowDatabase.getEventRow(((EventBundle) bundleHolder.bundle).getAppId(), sampled.getName());
                            if (eventRow == null) {
                                getLogger().nuF().aUx("Event being bundled has no eventAggregate. appId, eventName",
                                        ((EventBundle) bundleHolder.bundle).getAppId(), sampled.getName());
                                // Fallback row when the database has none. It is stored only if a
                                // branch below puts it into aggregates.
                                eventRow = new EventRow(((EventBundle) bundleHolder.bundle).getAppId(), sampled.getName(), 1L, 1L,
                                        1L, sampled.getTimestamp(), 0L, null, null, null, null);
                            }
                        }
                        requireInitialized(this.eventLogger);
                        Long eventId = (Long) com.google.android.gms.measurement.internal.NuE_2.cOC(sampled.build(), "_eid");
                        boolean hasEventId = eventId != null;
                        // With rate N > 1, nextInt(N) == 0 keeps an event with probability 1/N. At
                        // rate 4 about one in four is kept, tagged "_sr" = 4.
                        if (sampleRate != 1) {
                            if (random.nextInt(sampleRate) == 0) {
                                requireInitialized(this.eventLogger);
                                Long rate = (long) sampleRate;
                                com.google.android.gms.measurement.internal.NuE_2.COR(sampled, "_sr", rate);
                                sampledEvents.add(sampled.build());
                                if (hasEventId) {
                                    eventRow = eventRow.withSamplingState(null, rate, null);
                                }
                                aggregates.put(sampled.getName(), eventRow.withTimestamp(sampled.getTimestamp(), day));
                            } else {
                                // The stored day comes from eventRow.timestamp. When that is null,
                                // it is derived from the event's previous timestamp with the same
                                // offset.
                                Long lastTimestamp = eventRow.timestamp;
                                long lastDay;
                                if (lastTimestamp != null) {
                                    lastDay = lastTimestamp;
                                } else {
                                    lastDay = getBundleHelper().cOmN(sampled.getPreviousTimestamp(), offsetMinutes);
                                }
                                // The first event of a new day is always kept
                                if (lastDay != day) {
                                    requireInitialized(this.eventLogger);
                                    com.google.android.gms.measurement.internal.NuE_2.COR(sampled, "_efs", 1L);
                                    requireInitialized(this.eventLogger);
                                    Long rate = (long) sampleRate;
                                    com.google.android.gms.measurement.internal.NuE_2.COR(sampled, "_sr", rate);
                                    sampledEvents.add(sampled.build());
                                    EventRow updatedRow = hasEventId
                                            ? eventRow.withSamplingState(null, rate, Boolean.TRUE) : eventRow;
                                    aggregates.put(sampled.getName(), updatedRow.withTimestamp(sampled.getTimestamp(), day));
                                } else if (hasEventId) {
                                    aggregates.put(sampled.getName(), eventRow.withSamplingState(eventId, null, null));
                                }
                            }
                            // The builder is written back even for dropped events, so indices stay
                            // aligned during the loop. Dropping itself happens only in the swap
                            // after it.
                            bundleBuilder.replaceEvent(i7, sampled);
                            continue;
                        }
                        // Rate 1: the event is kept. When it has an "_eid", a row with leftover
                        // sampling state is reset to all nulls.
                        sampledEvents.add(sampled.build());
                        if (hasEventId && (eventRow.eventId != null || eventRow.sampleRate != null || eventRow.efsFlag != null)) {
                            EventRow resetRow = eventRow.withSamplingState(null, null, null);
                            aggregates.put(sampled.getName(), resetRow);
                        }
                        bundleBuilder.replaceEvent(i7, sampled);
                    }
                    // The event list is swapped only when something was dropped, and the kept
                    // events keep their order.
                    if (sampledEvents.size() < bundleBuilder.getEventsCount()) {
                        bundleBuilder.clearEvents();
                        bundleBuilder.addAllEvents(sampledEvents);
                    }
                    // Every cached row is written back, including rows that were only read for
                    // "_ep" lookups.
                    for (Map.Entry<String, EventRow> entry : aggregates.entrySet()) {
                        EventDatabase rowDatabase = this.database;
                        requireInitialized(rowDatabase);
                        rowDatabase.updateEventRow(entry.getValue());
                    }
                }

                String appId = ((EventBundle) bundleHolder.bundle).getAppId();
                EventDatabase appDatabase = this.database;
                requireInitialized(appDatabase);
                AppRecord appRecord = appDatabase.getAppRecord(appId);
                if (appRecord == null) {
                    getLogger().COX().Aux("Bundling raw events w/o app info. appId",
                            com.google.android.gms.measurement.internal.CoY_2.nUR(((EventBundle) bundleHolder.bundle).getAppId()));
                } else if (bundleBuilder.getEventsCount() > 0) {
                    // Carries the previous bundle's bounds from the app record, with 0 meaning
                    // unset. If only the start is known, it also serves as the end. Stored start
                    // 100 and end 0 give 100 for both; 0 and 200 give no start and end 200; 0 and
                    // 0 clear both. The record then stores this bundle's bounds for the next run.
                    long previousStart = appRecord.getMinTimestamp();
                    if (previousStart != 0L) {
                        bundleBuilder.setMinTimestampField(previousStart);
                    } else {
                        bundleBuilder.clearMinTimestampField();
                    }
                    long previousEnd = appRecord.getMaxTimestamp();
                    if (previousEnd != 0L) {
                        previousStart = previousEnd;
                    }
                    if (previousStart != 0L) {
                        bundleBuilder.setMaxTimestampField(previousStart);
                    } else {
                        bundleBuilder.clearMaxTimestampField();
                    }
                    appRecord.resetCounters();
                    // getCount is read after resetCounters, so the bundle gets the value as the
                    // reset leaves it.
                    bundleBuilder.setSessionCount((int) appRecord.getCount());
                    appRecord.setLastBundleStartTimestamp(bundleBuilder.getMinTimestamp());
                    appRecord.setLastBundleEndTimestamp(bundleBuilder.getMaxTimestamp());
                    String appVersion = appRecord.getAppVersion();
                    if (appVersion != null) {
                        bundleBuilder.setAppVersion(appVersion);
                    } else {
                        bundleBuilder.clearAppVersion();
                    }
                    EventDatabase recordDatabase = this.database;
                    requireInitialized(recordDatabase);
                    recordDatabase.updateAppRecord(appRecord);
                }

                if (bundleBuilder.getEventsCount() > 0) {
                    Objects.requireNonNull(appContext);
                    MeasurementConfigManager versionConfig = this.appSettings;
                    requireInitialized(versionConfig);
                    MeasurementConfig config = versionConfig.getConfigRecord(((EventBundle) bundleHolder.bundle).getAppId());
                    // The config version wins. Without one, an empty app version gives -1, while a
                    // non-empty one leaves the version unset and is only logged.
                    if (config != null && config.hasVersion()) {
                        bundleBuilder.setVersion(config.getVersion());
                    } else if (TextUtils.isEmpty(((EventBundle) bundleHolder.bundle).getAppVersion())) {
                        bundleBuilder.setVersion(-1L);
                    } else {
                        getLogger().nuF().Aux("Did not find measurement config or missing version info. appId",
                                com.google.android.gms.measurement.internal.CoY_2.nUR(((EventBundle) bundleHolder.bundle).getAppId()));
                    }
                    EventDatabase queueDatabase = this.database;
                    requireInitialized(queueDatabase);
                    EventBundle eventBundle = bundleBuilder.build();
                    queueDatabase.beginWrite();
                    queueDatabase.endWrite();
                    com.google.android.gms.common.internal.CoY_2.AUK(eventBundle);
                    com.google.android.gms.common.internal.CoY_2.auX(eventBundle.getAppId());
                    com.google.android.gms.common.internal.CoY_2.coU(eventBundle.getGroup());
                    queueDatabase.setWriteFlag();
                    long now = ((com.google.android.gms.measurement.internal.CoB_2) queueDatabase.appContext).CoY().getTime();
                    long endTimestamp = eventBundle.getEndTimestamp();
                    Objects.requireNonNull((com.google.android.gms.measurement.internal.CoB_2) queueDatabase.appContext);
                    // Bundles whose end timestamp lies more than the max upload time before or
                    // after now are only logged; they are stored either way.
                    if (endTimestamp >= now - AppSettings.getMaxUploadTime()) {
                        long endTimestamp2 = eventBundle.getEndTimestamp();
                        Objects.requireNonNull((com.google.android.gms.measurement.internal.CoB_2) queueDatabase.appContext);
                        if (endTimestamp2 > AppSettings.getMaxUploadTime() + now) {
                            ((com.google.android.gms.measurement.internal.CoB_2) queueDatabase.appContext).aUM().nuF()
                                    .AUZ("Storing bundle outside of the max uploading time span. appId, now, timestamp",
                                            com.google.android.gms.measurement.internal.CoY_2.nUR(eventBundle.getAppId()),
                                            now, eventBundle.getEndTimestamp());
                        }
                    } else {
                        ((com.google.android.gms.measurement.internal.CoB_2) queueDatabase.appContext).aUM().nuF()
                                .AUZ("Storing bundle outside of the max uploading time span. appId, now, timestamp",
                                        com.google.android.gms.measurement.internal.CoY_2.nUR(eventBundle.getAppId()),
                                        now, eventBundle.getEndTimestamp());
                    }
                    // Any failure from here on is logged, not thrown. That covers serializing, an
                    // insert returning -1 and an SQLiteException. The method then goes on to clean
                    // up, commit and return true without a queued bundle.
                    byte[] byteArray = eventBundle.toByteArray();
                    try {
                        com.google.android.gms.measurement.internal.NuE_2 serializer = queueDatabase.service.eventLogger;
                        requireInitialized(serializer);
                        byte[] serialized = serializer.COH1(byteArray);
                        ((com.google.android.gms.measurement.internal.CoB_2) queueDatabase.appContext).aUM().COZ()
                                .Aux("Saving bundle, size", serialized.length);
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("app_id", eventBundle.getAppId());
                        contentValues.put("bundle_end_timestamp", Long.valueOf(eventBundle.getEndTimestamp()));
                        contentValues.put("data", serialized);
                        // hasRealtime is 1 once any event in the bundle kept its "_r" marker under
                        // the daily limit.
                        contentValues.put("has_realtime", Integer.valueOf(hasRealtime));
                        if (eventBundle.hasRetryCount()) {
                            contentValues.put("retry_count", Integer.valueOf(eventBundle.getRetryCount()));
                        }
                        try {
                            if (queueDatabase.getWritableDatabase().insert("queue", null, contentValues) == -1L) {
                                ((com.google.android.gms.measurement.internal.CoB_2) queueDatabase.appContext).aUM().COX()
                                        .Aux("Failed to insert bundle (got -1). appId",
                                                com.google.android.gms.measurement.internal.CoY_2.nUR(eventBundle.getAppId()));
                            }
                        } catch (SQLiteException e) {
                            ((com.google.android.gms.measurement.internal.CoB_2) queueDatabase.appContext).aUM().COX()
                                    .aUx("Error storing bundle. appId",
                                            com.google.android.gms.measurement.internal.CoY_2.nUR(eventBundle.getAppId()), e);
                        }
                    } catch (IOException e2) {
                        ((com.google.android.gms.measurement.internal.CoB_2) queueDatabase.appContext).aUM().COX()
                                .aUx("Data loss. Failed to serialize bundle. appId",
                                        com.google.android.gms.measurement.internal.CoY_2.nUR(eventBundle.getAppId()), e2);
                    }
                }

                EventDatabase cleanupDatabase = this.database;
                requireInitialized(cleanupDatabase);
                // Cleanup runs whether or not a bundle was queued.
                cleanupDatabase.deleteStaleMetadata((List) bundleHolder.previousEvents);
                EventDatabase metadataDatabase = this.database;
                requireInitialized(metadataDatabase);
                SQLiteDatabase writableDatabase = metadataDatabase.getWritableDatabase();
                try {
                    // appId is bound twice, once per placeholder. This removes this app's metadata
                    // rows that no raw event still references. Failure is logged and does not stop
                    // the commit.
                    writableDatabase.execSQL("delete from raw_events_metadata where app_id=? and metadata_fingerprint not in (select distinct metadata_fingerprint from raw_events where app_id=?)",
                            new String[]{appId, appId});
                } catch (SQLiteException e3) {
                    ((com.google.android.gms.measurement.internal.CoB_2) metadataDatabase.appContext).aUM().COX()
                            .aUx("Failed to remove unused event metadata. appId",
                                    com.google.android.gms.measurement.internal.CoY_2.nUR(appId), e3);
                }
                EventDatabase successDatabase = this.database;
                requireInitialized(successDatabase);
                successDatabase.endTransactionSuccess();
                // True is returned whenever raw events were fetched, even if every one was blocked
                // and no bundle was queued.
                return true;
            } finally {
                EventDatabase endDatabase = this.database;
                requireInitialized(endDatabase);
                endDatabase.endTransaction();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Adds engagementTime to the stored total of "_lte" when sessionScoped is false, or "_se" when
     * it is true. A stored 5000 plus 1200 gives 6200, and with nothing stored the total starts at
     * engagementTime. The bundle entry is replaced in place or appended either way.
     */
    public final void updateEngagementProperty(BundleBuilder bundleBuilder, long engagementTime, boolean sessionScoped) {
        String name;
        if (true != sessionScoped) {
            name = "_lte";
        } else {
            name = "_se";
        }
        EventDatabase eventDatabase = this.database;
        requireInitialized(eventDatabase);
        UserPropertyRecord existing = eventDatabase.getUserProperty(bundleBuilder.getAppId(), name);
        UserPropertyRecord updated;
        if (existing != null && existing.value != null) {
            updated = new UserPropertyRecord(bundleBuilder.getAppId(), "auto", name, getClock().getTime(),
                    (Long) existing.value + engagementTime);
        } else {
            updated = new UserPropertyRecord(bundleBuilder.getAppId(), "auto", name, getClock().getTime(), engagementTime);
        }
        UserPropertyBuilder propertyBuilder = UserProperty.newBuilder();
        propertyBuilder.setName(name);
        // getTime is called separately here and for the stored record, so the two timestamps can
        // differ.
        propertyBuilder.setTimestamp(getClock().getTime());
        propertyBuilder.setValue((Long) updated.value);
        UserProperty property = propertyBuilder.build();
        int index = com.google.android.gms.measurement.internal.NuE_2.NuU(bundleBuilder, name);
        // Copy the message before changing it if it has already been built
        if (index >= 0) {
            if (bundleBuilder.isBuilt) {
                bundleBuilder.copyOnWrite();
                bundleBuilder.isBuilt = false;
            }
            EventBundle.setUserProperty(bundleBuilder.instance, index, property);
        } else {
            if (bundleBuilder.isBuilt) {
                bundleBuilder.copyOnWrite();
                bundleBuilder.isBuilt = false;
            }
            EventBundle.addUserProperty(bundleBuilder.instance, property);
        }
        // The database is written only for positive engagement. A call with zero refreshes the
        // bundle entry's timestamp but leaves the stored total alone.
        if (engagementTime > 0L) {
            EventDatabase eventDatabase2 = this.database;
            requireInitialized(eventDatabase2);
            eventDatabase2.setUserProperty(updated);
            String scope = true != sessionScoped ? "lifetime" : "session-scoped";
            getLogger().CoB.aUx("Updated engagement user property. scope, value", scope, updated.value);
        }
    }

    @Override
    public final SystemInfo getSystemInfo() {
        throw null;
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping it. The cast to the inferred
     * T is unchecked and erased, so the original object propagates. The RuntimeException return
     * type only lets callers write "throw rethrow(t)" so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
