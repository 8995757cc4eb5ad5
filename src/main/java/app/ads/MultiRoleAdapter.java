/*
 * One object that plays one of many unrelated callback roles: each constructor fixes kind and
 * stores two role-specific objects in first and second, and every interface method casts those
 * fields back for its role. Callers must only invoke the methods that belong to the constructor
 * they used; otherwise a cast throws ClassCastException or a switch falls into a default branch
 * written for another kind. The roles cover playback event forwarding, track-selection collection,
 * prefixed data sources, result and error routing, mediation load outcomes, interstitial showing,
 * measurement-session delegation, posted playback events and closed-caption track setup. After
 * construction the fields are never reassigned; buildCaptionTracks only fills the array held in
 * second, which appendSamples then reads.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class MultiRoleAdapter implements ListenerEvent, TrackSelectionCallback, MediationAdLoadCallback,
                                        ResultListener, ExtractorFactory, InterstitialPresenter,
                                        MeasurementSessionProvider,
                                        com.google.android.gms.internal.ads.ReadyListener,
                                        com.google.android.gms.internal.ads.RemoteAction {

    // Selects which role this instance plays; set by the constructor used.
    public final int kind;

    /**
     * In kinds 3, 9, 10 and 16 this holds the constructor's second argument, not its first; kind
     * 17 leaves it null, and kind 18 stores null when no listener is given.
     */
    public Object first;

    /**
     * For kind 0 this is a DataOutputStream over the byte stream in first, and for kind 20 it is
     * the caption track array.
     */
    public final Object second;

    /**
     * Kind 7: handleEvent passes this snapshot and this load data to the observer.
     */
    public MultiRoleAdapter(EventSnapshot snapshot, LoadData data) {
        this.kind = 7;
        this.first = snapshot;
        this.second = data;
    }

    public MultiRoleAdapter(EventSnapshot snapshot, StateInfo state) {
        this.kind = 5;
        this.first = snapshot;
        this.second = state;
    }

    public MultiRoleAdapter(EventSnapshot snapshot, PlaybackDetail detail) {
        this.kind = 1;
        this.first = snapshot;
        this.second = detail;
    }

    @Override
    public void handleEvent(Object observer) {
        // Kinds 1 and 5 return without touching the observer; the default branch casts second to
        // LoadData, which only kind 7 stores.
        switch (kind) {
            case 1:
                { break; }
            case 5:
                { break; }
            default:
                { ((PlaybackObserver) observer).onEvent((EventSnapshot) first, (LoadData) second); break; }
        }
    }

    /**
     * Kind 2: the collector supplies the snapshot table, and the player is passed through
     * unchanged on each track selection.
     */
    public MultiRoleAdapter(com.google.android.gms.internal.ads.AnalyticsCollector collector,
                            com.google.android.gms.internal.ads.ObservedPlayer player) {
        this.kind = 2;
        this.first = collector;
        this.second = player;
    }

    /**
     * Every selected index must exist in the source's track array; a missing one throws
     * NullPointerException. The observer then hears the player with the selected snapshots.
     */
    @Override
    public void onTrackSelection(Object param, SelectionFlags selection) {
        com.google.android.gms.internal.ads.AnalyticsCollector collector = (com.google.android.gms.internal.ads.AnalyticsCollector) first;
        com.google.android.gms.internal.ads.ObservedPlayer player = (com.google.android.gms.internal.ads.ObservedPlayer) second;
        PlaybackObserver observer = (PlaybackObserver) param;
        SparseArray<EventSnapshot> snapshots = collector.snapshots;
        // The result holds only the selected ids, in selection order. Append is cheapest when ids
        // arrive ascending, and a repeated id keeps a single entry.
        SparseArray<EventSnapshot> selected = new SparseArray<>(selection.size());
        for (int i = 0; i < selection.size(); i++) {
            int eventId = selection.get(i);
            EventSnapshot snapshot = snapshots.get(eventId);
            java.util.Objects.requireNonNull(snapshot);
            selected.append(eventId, snapshot);
        }
        observer.onEvents(player, selection, selected);
    }

    /**
     * Kind 8: buildExtractor combines these stored bytes, and their length, with a source from the
     * upstream factory.
     */
    public MultiRoleAdapter(ExtractorFactory upstream, byte[] keyRequest) {
        this.kind = 8;
        this.first = upstream;
        this.second = keyRequest;
    }

    @Override
    public com.google.android.gms.internal.ads.DataSource buildExtractor() {
        ExtractorFactory factory = (ExtractorFactory) first;
        byte[] stored = (byte[]) second;
        int sz = com.google.android.gms.internal.ads.zd.coM8;
        // A new upstream source is requested from the factory on every call.
        com.google.android.gms.internal.ads.DataSource upstream = factory.buildExtractor();
        return new com.google.android.gms.internal.ads.PrefixedDataSource(new com.google.android.gms.internal.ads.ByteArrayDataSource(stored), stored.length,
                upstream);
    }

    /**
     * Kind 9: the tag goes to first and the task to second, the reverse of the parameter order;
     * onResult and onError both report through the task.
     */
    public MultiRoleAdapter(com.google.android.gms.internal.ads.ReportingTask task, String tag) {
        this.kind = 9;
        this.second = task;
        this.first = tag;
    }

    @Override
    public void onResult(Object out) {
        // Kind 6 passes the value to its consumer, and 9 reports it. Kind 10 releases the tracker
        // and then forwards. Kind 12 treats the value as an AdWebView and registers a handler on
        // it. Any other kind is handled as kind 16.
        switch (kind) {
            case 6:
                { ((ValueConsumer) first).accept(out); break; }
            case 9:
                {
                    String value = (String) out;
                    com.google.android.gms.internal.ads.ReportingTask task = (com.google.android.gms.internal.ads.ReportingTask) second;
                    EventReporter reporter = task.reporter;
                    EventFormatter formatter = task.formatter;
                    EventContext eventContext = task.context;
                    com.google.android.gms.internal.ads.AdTaskSettings settings = task.settings;
                    // The result string becomes the value field next to the stored tag; onError
                    // fills the same slot with null.
                    reporter.report(formatter.format(eventContext, settings, false, (String) first, value, settings.requestId));
                    break;
                }
            case 10:
                {
                    LoadResult result = (LoadResult) out;
                    // The tracker is released before the listener runs, so it is released even if
                    // the listener throws.
                    PendingTracker.release((PendingTracker) second);
                    ((ResultListener) first).onResult(result);
                    break;
                }
            case 12:
                {
                    ((com.google.android.gms.internal.ads.AdWebView) out).addGmsgHandler((String) first, (MessageHandler) second);
                    break;
                }
            // Kind 16: tells the holder's callback that the stored future loaded; the out value is
            // not used.
            default:
                {
                    ((ListenerHolder) ((CallbackHost) second).holder).callback
                            .onLoaded((com.google.android.gms.internal.ads.ListenableAdFuture) first);
                }
        }
    }

    @Override
    public void onFailure(AdError error) {
        // Kind 3 logs and notifies the mediation listener; other kinds treat first as a native
        // mediation callback, which only kind 4 stores.
        switch (kind) {
            case 3:
                {
                    try {
                        // getCanonicalName returns null for anonymous or local classes;
                        // String.valueOf and append then render it as the text null.
                        String canonicalName =
                                ((com.google.android.gms.internal.ads.NativeMediationLoad) second)
                                        .adapter.getClass()
                                                .getCanonicalName();
                        int code = error.getCode();
                        java.lang.String message = error.getMessage();
                        java.lang.String str =
                                error.getDomain();
                        int codeLen = java.lang.String
                                              .valueOf(message)
                                              .length();
                        // The builder's starting capacity is only an estimate from the string
                        // lengths; longer content makes the buffer grow.
                        AdLog.debug(
                                new java.lang.StringBuilder(
                                        ((85 + codeLen)
                                                        + java.lang.String
                                                                  .valueOf(str)
                                                                  .length())
                                        + java.lang.String
                                                  .valueOf(
                                                          canonicalName)
                                                  .length())
                                .append(canonicalName)
                                .append(
                                        "failed to load mediation ad: ErrorCode = ")
                                .append(code)
                                .append(
                                        ". ErrorMessage = ")
                                .append(message)
                                .append(". ErrorDomain = ")
                                .append(str)
                                .toString());
                        ((com.google.android.gms.internal.ads.MediationAdapterListener) first).onAdFailedToLoadWithAdError(error.zza());
                        ((com.google.android.gms.internal.ads.MediationAdapterListener) first).onAdFailedToLoadWithMessage(error.getCode(), error.getMessage());
                        ((com.google.android.gms.internal.ads.MediationAdapterListener) first).onAdFailedToLoad(error.getCode());
                        break;
                    }
                    catch (RemoteException e) {
                        // A RemoteException from any of the three listener calls (error object,
                        // then code with message, then code alone) skips the calls after it and is
                        // only logged.
                        AdLog.error("", e);
                    }
                    break;
                }
            // Kind 4: the native callback receives the converted error; a RemoteException is
            // logged, not rethrown.
            default:
                {
                    try {
                        ((com.google.android.gms.internal.ads.NativeMediationCallback) first).onLoadFailed(error.zza());
                    }
                    catch (RemoteException e) {
                        AdLog.error("", e);
                    }
                    break;
                }
        }
    }

    @Override
    public void onFailure(String msg) {
        // Both branches wrap the message in an AdError with code 0 and domain "undefined". They
        // then run the AdError overload, which picks its own branch by kind.
        switch (kind) {
            case 3:
                onFailure(new AdError(0, msg, "undefined"));
                break;
            default:
                onFailure(new AdError(0, msg, "undefined"));
        }
    }

    public MultiRoleAdapter(com.google.android.gms.internal.ads.NativeJs nativeJs, Map message) {
        this.kind = 11;
        this.first = nativeJs;
        this.second = message;
    }

    @Override
    public void zza(boolean ready) {
        com.google.android.gms.internal.ads.NativeJs nativeJs = (com.google.android.gms.internal.ads.NativeJs) first;
        Map message = (Map) second;
        java.util.Objects.requireNonNull(nativeJs);
        // The ready flag is ignored: each call sends a fresh htmlLoaded message with the id from
        // the stored map. A missing id is sent as null, and a non-String id throws
        // ClassCastException.
        HashMap hashMap = new HashMap();
        hashMap.put("messageType", "htmlLoaded");
        hashMap.put("id", (String) message.get("id"));
        nativeJs.bridge.send("sendMessageToNativeJs", hashMap);
    }

    /**
     * Kind 16: the future goes in first and the host in second; onResult and onError report that
     * future to the host's holder callback.
     */
    public MultiRoleAdapter(CallbackHost event, com.google.android.gms.internal.ads.ListenableAdFuture result) {
        this.kind = 16;
        this.second = event;
        this.first = result;
    }

    /**
     * Kind 10: the listener goes in first and the tracker in second; both outcomes release the
     * tracker before forwarding.
     */
    public MultiRoleAdapter(PendingTracker tracker, ResultListener listener) {
        this.kind = 10;
        this.second = tracker;
        this.first = listener;
    }

    public MultiRoleAdapter(TemplateAdSource source, com.google.android.gms.internal.ads.TemplateAdNotifier notifier) {
        this.kind = 15;
        this.first = source;
        this.second = notifier;
    }

    @Override
    public void zza() throws RemoteException {
        // Kind 15: hands the notifier to the source's listener; a RemoteException propagates to
        // the caller.
        TemplateAdSource source = (TemplateAdSource) first;
        com.google.android.gms.internal.ads.TemplateAdNotifier notifier = (com.google.android.gms.internal.ads.TemplateAdNotifier) second;
        ((com.google.android.gms.internal.ads.TemplateAdListener) source.listener).onTemplateAdLoaded(notifier);
    }

    public MultiRoleAdapter(InterstitialHost source, AdapterHolder holder) {
        this.kind = 14;
        this.first = source;
        this.second = holder;
    }

    @Override
    public void showAd(boolean immersive, Context context, ShowContext showContext) throws ShowException {
        InterstitialHost source = (InterstitialHost) first;
        AdapterHolder holder = (AdapterHolder) second;
        Objects.requireNonNull(source);
        try {
            ((com.google.android.gms.internal.ads.MediatedAdapter) holder.adapter).setImmersiveMode(immersive);
            int version = ((ClientConfig) source.config).version;
            SettingKey<Integer> minVersion = AdSettings.minContextShowVersion;
            // Configs older than the minContextShowVersion setting use the context-free call. For
            // example, version 3 against a minimum of 5 calls zzh, while version 5 or higher
            // passes the context.
            if (version < AdsRuntime.instance.settings.get(minVersion).intValue()) {
                com.google.android.gms.internal.ads.MediatedAdapter adapter =
                        (com.google.android.gms.internal.ads.MediatedAdapter) holder.adapter;
                try {
                    adapter.remote.zzh();
                } catch (Throwable e) {
                    // Any Throwable from the remote call is wrapped, runtime errors included, so
                    // the outer catch turns it into a ShowException.
                    throw new AdapterException(e);
                }
            } else {
                com.google.android.gms.internal.ads.MediatedAdapter adapter =
                        (com.google.android.gms.internal.ads.MediatedAdapter) holder.adapter;
                try {
                    adapter.remote.showWithContext(new app.dynamic.ObjectHolder<>(context));
                } catch (Throwable e) {
                    throw new AdapterException(e);
                }
            }
        } catch (AdapterException e) {
            AdLog.warn("Cannot show interstitial.");
            // After logging a warning, it rethrows with the wrapper's cause rather than the
            // wrapper itself.
            throw new ShowException(e.getCause());
        }
    }

    /**
     * Kind 13: every MeasurementSessionProvider method goes to whichever of these two delegates
     * activeDelegate picks.
     */
    public MultiRoleAdapter(MeasurementSessionProvider firstDelegate, MeasurementSessionProvider secondDelegate) {
        this.kind = 13;
        this.first = firstDelegate;
        this.second = secondDelegate;
    }

    /**
     * Kind 6: results go to the consumer; on error the action runs without receiving the
     * throwable.
     */
    public MultiRoleAdapter(ValueConsumer consumer, ErrorAction errorAction) {
        this.kind = 6;
        this.first = consumer;
        this.second = errorAction;
    }

    /**
     * Kind 12: onResult registers the handler under this tag on the web view it receives; onError
     * does nothing.
     */
    public MultiRoleAdapter(String tag, MessageHandler handler) {
        this.kind = 12;
        this.first = tag;
        this.second = handler;
    }

    @Override
    public void onError(Throwable error) {
        // Mirrors onResult. Kind 6 runs its error action, 9 reports a null value, 10 releases and
        // then forwards the throwable, and 12 ignores it. Other kinds notify the holder callback
        // as kind 16.
        switch (kind) {
            case 6:
                { ((ErrorAction) second).perform(); break; }
            case 9:
                {
                    com.google.android.gms.internal.ads.ReportingTask task = (com.google.android.gms.internal.ads.ReportingTask) second;
                    EventReporter reporter = task.reporter;
                    EventFormatter formatter = task.formatter;
                    EventContext eventContext = task.context;
                    com.google.android.gms.internal.ads.AdTaskSettings settings = task.settings;
                    reporter.report(formatter.format(eventContext, settings, false, (String) first, null, settings.requestId));
                    break;
                }
            case 10:
                {
                    PendingTracker.release((PendingTracker) second);
                    ((ResultListener) first).onError(error);
                    break;
                }
            case 12:
                break;
            default:
                ((ListenerHolder) ((CallbackHost) second).holder).callback
                        .onFailed((com.google.android.gms.internal.ads.ListenableAdFuture) first, error);
        }
    }

    /**
     * Kind 0: an in-memory byte buffer that starts at 512 bytes and grows as needed, with a
     * DataOutputStream writing into it.
     */
    public MultiRoleAdapter() {
        this.kind = 0;
        this.first = new ByteArrayOutputStream(512);
        this.second = new DataOutputStream((ByteArrayOutputStream) first);
    }

    public MultiRoleAdapter(Handler handler, PlaybackEventListener listener) {
        this.kind = 18;
        // Without a listener the handler is dropped, so dispatch does nothing.
        this.first = listener == null ? null : handler;
        this.second = listener;
    }

    public void dispatch(Object event) {
        if ((Handler) first != null) {
            // The timestamp is captured here, before posting, and handed to the task.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ((Handler) first).post(new PlaybackEventTask(this, event, elapsedRealtime));
        }
    }

    @Override
    public boolean isReady(Context ctx) {
        return activeDelegate().isReady(ctx);
    }

    /**
     * The setting is read on every call, so calls made before and after a change can reach
     * different delegates.
     */
    public MeasurementSessionProvider activeDelegate() {
        SettingKey key = AdSettings.preferFirstDelegate;
        if (((Boolean) AdsRuntime.instance.settings.get(key)).booleanValue())
        {
            return (MeasurementSessionProvider) first;
        }
        return (MeasurementSessionProvider) second;
    }

    @Override
    public String describe(Context ctx) {
        return activeDelegate().describe(ctx);
    }

    @Override
    public app.dynamic.WrappedObject createOmidSession(String msg, WebView view, String vendor, String payload,
                                       String markupProvider, String markupConfig,
                                       com.google.android.gms.internal.ads.OmidSessionContext sessionContext,
                                       com.google.android.gms.internal.ads.OmidVendorKey vendorKey,
                                       String markupResources)
    {
        // The caller's vendor and payload arguments are discarded, and fixed values are passed in
        // their place; createOmidSessionNoVendor does the same.
        String a = "";
        String b = "javascript";
        return activeDelegate().createOmidSession(msg, view, a, b, markupProvider, markupConfig,
                sessionContext, vendorKey, markupResources);
    }

    @Override
    public app.dynamic.WrappedObject createOmidSessionNoVendor(String msg, WebView view, String vendor,
                                               String payload, String markupProvider,
                                               com.google.android.gms.internal.ads.OmidSessionContext sessionContext,
                                               com.google.android.gms.internal.ads.OmidVendorKey vendorKey,
                                               String markupResources)
    {
        String a = "";
        String b = "javascript";
        return activeDelegate().createOmidSessionNoVendor(msg, view, a, b, markupProvider,
                sessionContext, vendorKey, markupResources);
    }

    @Override
    public void startTracking(app.dynamic.WrappedObject arg) {
        activeDelegate().startTracking(arg);
    }

    @Override
    public void attachView(app.dynamic.WrappedObject arg, View target) {
        activeDelegate().attachView(arg, target);
    }

    @Override
    public void registerView(app.dynamic.WrappedObject arg, View target) {
        activeDelegate().registerView(arg, target);
    }

    @Override
    public void finishTracking(app.dynamic.WrappedObject arg) {
        activeDelegate().finishTracking(arg);
    }

    /**
     * Kind 17 keeps only the listener, in second.
     */
    public MultiRoleAdapter(com.google.android.gms.internal.ads.SlotPair listener) {
        this.kind = 17;
        this.second = listener;
    }

    /**
     * Casts second to a TrackOutput array, so this fits only kind 20, whose slots stay null until
     * buildCaptionTracks fills them.
     */
    public void appendSamples(long offset, ParsableBuffer out) {
        com.google.android.gms.internal.ads.CeaUtil.consume(offset, out, (com.google.android.gms.internal.ads.TrackOutput[]) second);
    }

    public MultiRoleAdapter(UUID uuid, byte[] data) {
        this.kind = 19;
        this.first = uuid;
        this.second = data;
    }

    /**
     * Kind 20: one output slot per caption format, each left null until buildCaptionTracks runs.
     */
    public MultiRoleAdapter(List captionFormats) {
        this.kind = 20;
        this.first = captionFormats;
        this.second = new com.google.android.gms.internal.ads.TrackOutput[captionFormats.size()];
    }

    public void buildCaptionTracks(TrackOutputFactory extractor, TrackIdSource builder) {
        int i = 0;
        while (i < ((com.google.android.gms.internal.ads.TrackOutput[]) second).length) {
            // For each format, the builder is advanced once before its track id is read.
            builder.advance();
            com.google.android.gms.internal.ads.TrackOutput trackOutput = extractor.track(builder.trackId(), 3);
            MediaFormat captionFormat = (MediaFormat) ((List) first).get(i);
            String mime = captionFormat.mimeType;
            // Only the CEA-608 and CEA-708 mime types pass, and a null mime fails too. If
            // checkArgument throws, this slot and all later slots stay null.
            boolean ok = "application/cea-608".equals(mime);
            if (!ok) {
                ok = "application/cea-708".equals(mime);
            }
            String str = String.valueOf(mime);
            com.google.android.gms.internal.ads.Assertions
                    .checkArgument(ok,
                            str.length() != 0
                                    ? "Invalid closed caption mime type provided: ".concat(
                                            str)
                                    : new java.lang.String(
                                            "Invalid closed caption mime type provided: "));
            String captionLanguage = captionFormat.id;
            String langStr = captionLanguage;
            // A format without an id takes its id from the builder instead.
            if (captionLanguage == null) {
                langStr = builder.formatId();
            }
            MediaFormatBuilder captionFormatBuilder = new MediaFormatBuilder();
            captionFormatBuilder.id = langStr;
            captionFormatBuilder.mimeType = mime;
            captionFormatBuilder.selectionFlags = captionFormat.selectionFlags;
            captionFormatBuilder.language = captionFormat.language;
            captionFormatBuilder.accessibilityChannel = captionFormat.accessibilityChannel;
            captionFormatBuilder.initializationData = captionFormat.initializationData;
            trackOutput.format(
                    new MediaFormat(captionFormatBuilder));
            ((com.google.android.gms.internal.ads.TrackOutput[]) second)[i] = trackOutput;
            i++;
        }
    }

    /**
     * Reversed storage: second holds the load and first the callback.
     */
    public MultiRoleAdapter(com.google.android.gms.internal.ads.NativeMediationLoad load,
                            com.google.android.gms.internal.ads.MediationAdapterListener listener) {
        this.kind = 3;
        this.second = load;
        this.first = listener;
    }

    /**
     * Kind 4: the native callback goes in first and the mediation listener in second.
     */
    public MultiRoleAdapter(com.google.android.gms.internal.ads.NativeMediationCallback adapter,
                            com.google.android.gms.internal.ads.MediationAdapterListener listener) {
        this.kind = 4;
        this.first = adapter;
        this.second = listener;
    }

    @Override
    public Object onSuccess(Object m) {
        switch (kind) {
            case 3:
                {
                    UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper) m;
                    try {
                        ((com.google.android.gms.internal.ads.NativeMediationLoad) second).mapper = mapper;
                        ((com.google.android.gms.internal.ads.MediationAdapterListener) first).zzj();
                    }
                    catch (RemoteException e) {
                        AdLog.error("", e);
                    }
                    // The forwarder is returned even when notifying the listener failed.
                    return new MediationEventForwarder((com.google.android.gms.internal.ads.MediationAdapterListener) first);
                }
            default:
        }
        UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper) m;
        // A null mapper is reported as a load failure and yields null instead of a forwarder.
        if (mapper == null) {
            AdLog.info("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                ((com.google.android.gms.internal.ads.NativeMediationCallback) first).onLoadFailed("Adapter returned null.");
            }
            catch (RemoteException e) {
                AdLog.error("", e);
            }
            return null;
        }
        try {
            ((com.google.android.gms.internal.ads.NativeMediationCallback) first).onLoaded(new NativeMapperWrapper(mapper));
        }
        catch (RemoteException e) {
            AdLog.error("", e);
        }
        // Default serves kind 4, whose second is the MediationAdapterListener.
        return new AdapterEventForwarder((com.google.android.gms.internal.ads.MediationAdapterListener) second);
    }
}
