/*
 * Wraps one of many unrelated deferred actions in a Runnable: each constructor stores a fixed kind
 * code plus two objects, and run() switches on that code, casts target and payload back to the
 * types that constructor accepted, and performs the action. The actions cover ad inspector
 * requests, playback state updates, audio metadata events, mediation adapter initialization from a
 * JSON config, app set ID storage, measurement service calls and task continuation chaining.
 * Instances share no state with one another; everything they change lives in the objects passed
 * in, and whoever schedules the task chooses its thread. Kind 24, from the listener-holder
 * constructor, is handled by the default branch.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.measurement.internal.EventFrontend;
import app.measurement.UserAttributeParcel;
import app.measurement.Flag;
import app.measurement.Flags;
import app.measurement.AppMetadata;
import app.measurement.ServiceConnection;
import app.measurement.AppSettings;
import app.measurement.BundleCodec;
import app.measurement.ConditionalProperty;

import com.google.android.gms.ads.internal.util.zzav;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.ClearableHolder;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.AdErrors;
import com.google.android.gms.internal.ads.AdWebViewClient;
import com.google.android.gms.internal.ads.BaseAdWebView;
import com.google.android.gms.internal.ads.MediationAdapterListener;
import com.google.android.gms.internal.ads.WorkQueue;
import com.google.android.gms.internal.ads.MultiRoleHolder;
import com.google.android.gms.internal.ads.MediaLoadable;
import com.google.android.gms.internal.ads.SettableAdFuture;
import com.google.android.gms.internal.ads.MediatedAdapter;
import com.google.android.gms.internal.ads.WorkEntry;
import com.google.android.gms.internal.ads.JsEngine;
import com.google.android.gms.internal.ads.CombinedFuture;
import com.google.android.gms.internal.ads.ValueHolder;
import com.google.android.gms.internal.ads.Assertions;
import com.google.android.gms.internal.ads.FixedList;
import com.google.android.gms.internal.ads.JsEngineLoad;
import com.google.android.gms.internal.ads.VideoPlayerAdapter;
import com.google.android.gms.internal.ads.SignalsListener;
import com.google.android.gms.internal.ads.AdFutures;
import com.google.android.gms.internal.ads.EventAndUpdateListeners;
import com.google.android.gms.measurement.internal.MeasurementCore;
import com.google.android.gms.measurement.internal.IMeasurementService;
import com.google.android.gms.measurement.internal.MeasurementServiceClient;
import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.FrameSink;
import app.ads.TrackFormat;
import app.ads.AdFuture;
import app.ads.ReadOnlyIterator;
import app.ads.AdExecutorService;
import app.ads.GmsgHandlers;
import app.ads.AdListenerBridge;
import app.ads.AdapterUnavailableException;
import app.ads.FrameSpec;
import app.ads.ServiceRegistry;
import app.ads.FormatConfig;
import app.ads.PlayerCore;
import app.ads.PlaybackUpdate;
import app.ads.MediaTimeline;
import app.ads.DeviceInfo;
import app.ads.ViewabilityReporter;
import app.ads.InitResultListener;
import app.ads.AdUpdate;
import app.ads.PlayerHost;
import app.ads.AdapterInitCallback;
import app.ads.AdapterInitializer;
import app.ads.EventSink;
import app.ads.AdFlag;
import app.ads.PlaybackState;
import app.ads.WebSession;
import app.ads.AdLog;
import app.ads.AdapterInitTask;
import app.ads.MultiRoleAdapter;
import app.ads.TextReceiver;
import app.ads.VideoEventSink;
import app.ads.GmsgRouter;
import app.ads.AdFlags;
import app.ads.CompositeTimeline;
import app.ads.AdapterLogEvent;

import assetpacks.AssetPackStateDispatcher;

import playtasks.ListenerEvent;
import playtasks.ListenerHolder;
import playtasks.SuccessListener;

import tasks.CallbackExecutors;
import tasks.CompletionSource;
import tasks.ContinuationListener;
import tasks.ExecutionFailure;
import tasks.FailedResult;
import tasks.SuccessTransform;
import tasks.TaskContinuation;

/**
 * Every field is final, so the branch and the objects are fixed at construction; running the same
 * instance twice repeats the action on the same objects.
 */
public final class DispatchTask implements Runnable{
    /**
     * Each constructor sets one value from 0 to 24, and run() trusts it to match the runtime types
     * of target and payload; a mismatch would surface as a ClassCastException from the casts in
     * run().
     */
    public final int kind;
    /**
     * Which argument lands here depends on the constructor: kinds 0, 1, 4 to 6, 8 to 14, 16 and 23
     * store their second argument here, while kinds 2, 3, 7, 15, 17 to 22 and 24 store their
     * first.
     */
    public final Object target;
    /**
     * Holds whichever constructor argument is not in target; the tag given to the kind 22
     * constructor is kept in neither field.
     */
    public final Object payload;
    /**
     * The request is not checked here; Objects.requireNonNull in run() is what rejects a null one.
     */
    public DispatchTask(zzav request, AdExecutorService executor) {
        this.kind = 0;
        this.payload = request;
        this.target = executor;
    }
    public DispatchTask(PlayerCore item, PlaybackUpdate update) {
        this.kind = 1;
        this.payload = item;
        this.target = update;
    }
    public DispatchTask(MultiRoleHolder player, TrackFormat format) {
        this.kind = 2;
        this.target = player;
        this.payload = format;
    }
    public DispatchTask(MediaLoadable holder, ClearableHolder item) {
        this.kind = 3;
        this.target = holder;
        this.payload = item;
    }
    public DispatchTask(SettableAdFuture item, Future future) {
        this.kind = 4;
        this.payload = item;
        this.target = future;
    }
    public DispatchTask(JsEngine item, String text) {
        this.kind = 5;
        this.payload = item;
        this.target = text;
    }
    public DispatchTask(AdListenerBridge item, WebSession session) {
        this.kind = 6;
        this.payload = item;
        this.target = session;
    }
    public DispatchTask(AdListenerBridge bridge, status.AdStatus adStatus) {
        this.kind = 7;
        this.target = bridge;
        this.payload = adStatus;
    }
    public DispatchTask(TextReceiver item, String text) {
        this.kind = 8;
        this.payload = item;
        this.target = text;
    }
    public DispatchTask(GmsgRouter item, String text) {
        this.kind = 9;
        this.payload = item;
        this.target = text;
    }
    public DispatchTask(ViewabilityReporter item, ViewGroup group) {
        this.kind = 10;
        this.payload = item;
        this.target = group;
    }
    public DispatchTask(manager.AdManager item, String text) {
        this.kind = 11;
        this.payload = item;
        this.target = text;
    }
    public DispatchTask(ValueHolder item, String text) {
        this.kind = 12;
        this.payload = item;
        this.target = text;
    }
    public DispatchTask(JsEngineLoad item, AdUpdate update) {
        this.kind = 13;
        this.payload = item;
        this.target = update;
    }
    public DispatchTask(MultiRoleAdapter item, FrameSpec frame) {
        this.kind = 14;
        this.payload = item;
        this.target = frame;
    }
    public DispatchTask(WorkQueue queue, WorkEntry entry) {
        this.kind = 15;
        this.target = queue;
        this.payload = entry;
    }
    public DispatchTask(appset.AppSetIdStore item, tasks.CompletionSource source) {
        this.kind = 16;
        this.payload = item;
        this.target = source;
    }
    public DispatchTask(EventFrontend frontend, Bundle bundle) {
        this.kind = 17;
        this.target = frontend;
        this.payload = bundle;
    }
    public DispatchTask(EventFrontend frontend, AtomicReference reference) {
        this.kind = 18;
        this.target = frontend;
        this.payload = reference;
    }
    public DispatchTask(com.google.android.gms.measurement.internal.MeasurementServiceClient client, AppMetadata metadata) {
        this.kind = 19;
        this.target = client;
        this.payload = metadata;
    }
    public DispatchTask(ServiceConnection connection, com.google.android.gms.measurement.internal.IMeasurementService service) {
        this.kind = 20;
        this.target = connection;
        this.payload = service;
    }
    public DispatchTask(tasks.ContinuationListener listener, tasks.FailedResult task) {
        this.kind = 21;
        this.target = listener;
        this.payload = task;
    }
    public DispatchTask(assetpacks.AssetPackStateDispatcher item, AssetPackState state) {
        this.kind = 23;
        this.payload = item;
        this.target = state;
    }
    /**
     * The tag only selects this overload and so kind 22, which passes the task's result to the
     * continuation instead of the task itself as kind 21 does.
     */
    public DispatchTask(tasks.ContinuationListener listener, tasks.FailedResult task, tags.SuccessTag tag) {
        this.kind = 22;
        this.target = listener;
        this.payload = task;
    }
    public DispatchTask(ListenerHolder holder, ListenerEvent event) {
        this.kind = 24;
        this.target = holder;
        this.payload = event;
    }
    /**
     * Exceptions that a branch does not catch reach whoever runs the task, for example a
     * NullPointerException from Objects.requireNonNull or a ClassCastException when kind and
     * stored types disagree.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                zzav request = (zzav) payload;
                ExecutorService service = (AdExecutorService) target;
                Objects.requireNonNull(request);
                // zzm().zze is asked about the request's context, ad unit id and request id; when
                // it returns false, zzf is called at once on this thread with the same three
                // values, and when it returns true the work is handed to the executor as an
                // AdInspectorTask with argument 2.
                if (!zzt.zzm().zze(request.context, request.adUnitId, request.requestId)) {
                    zzt.zzm().zzf(request.context, request.adUnitId, request.requestId);
                } else {
                    service.execute(new AdInspectorTask(request, 2));
                }
                break;
            }
            case 1: {
                PlayerCore item = (PlayerCore) payload;
                PlaybackUpdate update = (PlaybackUpdate) target;
                // Acknowledgements accumulate across updates: with pendingAcks 3, an update with
                // acks 2 leaves 1, so only its discontinuity and play-when-ready reason are
                // recorded; a later update with acks 1 reaches 0 and only that update's state is
                // applied.
                item.pendingAcks -= update.acks;
                // The discontinuity flag stays set until applied, while each later update's reason
                // overwrites the earlier one, so the reason applied is the most recent one
                // recorded.
                if (update.hasDiscontinuity) {
                    item.pendingDiscontinuityReason = update.discontinuityReason;
                    item.pendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyReason) {
                    item.pendingPlayWhenReadyReason = update.playWhenReadyReason;
                }
                if (item.pendingAcks == 0) {
                    MediaTimeline timeline = update.state.timeline;
                    // Moving from a non-empty to an empty timeline resets the masking window index
                    // to -1 and the masking position to 0.
                    if (!item.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        item.maskingWindowIndex = -1;
                        item.maskingPositionMs = 0;
                    }
                    // A non-empty timeline must be a CompositeTimeline whose parts match
                    // sourceHolders one to one; checkState fails on a count mismatch, and part i
                    // is stored on holder i.
                    if (!timeline.isEmpty()) {
                        List list = Arrays.asList(((CompositeTimeline) timeline).parts);
                        Assertions.checkState(list.size() == item.sourceHolders.size());
                        for (int i2 = 0; i2 < list.size(); i2++) {
                            item.sourceHolders.get(i2).timeline = (MediaTimeline) list.get(i2);
                        }
                    }
                    boolean discontinuity = item.pendingDiscontinuity;
                    // positionUs keeps this initial value unless a changed discontinuity supplies
                    // a position below.
                    long positionUs = -9223372036854775807L;
                    if (discontinuity) {
                        // A pending discontinuity is reported only if the period id differs or the
                        // new position differs from the previous start position; if neither holds,
                        // the discontinuity is dropped and positionUs keeps its initial value.
                        boolean changed = !update.state.periodId.equals(item.playbackState.periodId) || update.state.positionUs != item.playbackState.startPositionUs;
                        if (changed) {
                            // For a non-ad period in a non-empty timeline the position is
                            // converted through toWindowPosition; for ad periods or an empty
                            // timeline the raw positionUs is used.
                            if (!timeline.isEmpty() && !update.state.periodId.isAd()) {
                                PlaybackState state = update.state;
                                positionUs = state.positionUs;
                                positionUs = item.toWindowPosition(timeline, state.periodId, positionUs);
                            } else {
                                positionUs = update.state.positionUs;
                            }
                        }
                        discontinuity = changed;
                    } else {
                        discontinuity = false;
                    }
                    // Cleared before updatePlaybackState so the next round of acknowledgements
                    // starts with no leftover discontinuity.
                    item.pendingDiscontinuity = false;
                    item.updatePlaybackState(update.state, 1, item.pendingPlayWhenReadyReason, false, discontinuity, item.pendingDiscontinuityReason, positionUs, -1);
                }
                break;
            }
            case 2: {
                // The host comes from the holder's first role and must be a VideoPlayerAdapter;
                // the sink read from sinkRef may be null, in which case no event is sent.
                PlayerHost host = (PlayerHost) ((MultiRoleHolder) target).first;
                TrackFormat item = (TrackFormat) payload;
                EventSink sink = (VideoEventSink) ((VideoPlayerAdapter) host).sinkRef.get();
                AdFlag<Boolean> flag = AdFlags.AUDIO_METADATA_EVENTS;
                // The event is sent only when the AUDIO_METADATA_EVENTS flag reads true and both
                // sink and format exist; the map carries the MIME type, sample MIME type and
                // codecs under fixed keys, and any of those values may be null.
                if (ServiceRegistry.INSTANCE.tertiary.read(flag).booleanValue()) {
                    if (sink != null && item != null) {
                        HashMap map = new HashMap<>();
                        map.put("audioMime", item.mimeType);
                        map.put("audioSampleMime", item.sampleMimeType);
                        map.put("audioCodec", item.codecs);
                        sink.dispatchEvent("onMetadataEvent", map);
                    }
                }
                break;
            }
            case 3: {
                ClearableHolder item = (ClearableHolder) payload;
                // The held value is cleared first, then every stream of the target is released.
                if (item.value != null) {
                    item.value = null;
                }
                // size is read once, and the loop releases the streams at indices 0 to size - 1
                // through valueAt.
                int size = ((MediaLoadable) target).streams.size();
                for (int i1 = 0; i1 < size; i1++) {
                    ((MediaLoadable) target).streams.valueAt(i1).release();
                }
                break;
            }
            case 4: {
                SettableAdFuture item = (SettableAdFuture) payload;
                Future future = (Future) target;
                // Cancellation flows one way: a cancelled item cancels future with interruption
                // allowed, while an item that is not cancelled leaves future untouched.
                if (item.isCancelled()) {
                    future.cancel(true);
                }
                break;
            }
            case 5: {
                JsEngine item = (JsEngine) payload;
                String text = (String) target;
                // The string is passed to the page's loadUrl unchanged, with no parsing or
                // checking.
                item.page.loadUrl(text);
                break;
            }
            case 6: {
                WebSession session = (WebSession) target;
                // Only the session in target is used; the "/result" handler is registered on it
                // before zzi() is called on the same session.
                session.setGmsgHandler("/result",GmsgHandlers.RESULT);
                session.zzi();
                break;
            }
            case 7: {
                // The status is turned into an error parcel by AdErrors.toErrorParcel for
                // onAdFailedToLoad; a RemoteException from that call is logged and swallowed, so
                // the task still ends normally.
                try {
                    ((MediationAdapterListener) ((AdListenerBridge) target).listener).onAdFailedToLoad(AdErrors.toErrorParcel((status.AdStatus) payload));
                } catch (RemoteException e) {
                    AdLog.zzl("#007 Could not call remote method.", e);
                }
                break;
            }
            case 8: {
                ((TextReceiver) payload).receive((String) target);
                break;
            }
            case 9: {
                GmsgRouter item = (GmsgRouter) payload;
                String text = (String) target;
                SignalsListener webView = item.webView;
                // The text is parsed into a Uri and routed through the owner's AdWebViewClient;
                // without a client the message is logged and dropped.
                Uri uri = Uri.parse(text);
                AdWebViewClient client = ((BaseAdWebView) (AdWebView) webView.owner).webViewClient;
                if (client == null) {
                    AdLog.zzf("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                } else {
                    client.routeGmsg(uri);
                }
                break;
            }
            case 10: {
                ViewabilityReporter item = (ViewabilityReporter) payload;
                boolean hasView;
                // hasView only records whether a view group was supplied; the group itself is not
                // used further.
                if ((ViewGroup) target != null){
                    hasView =true;
                }else {
                    hasView = false;
                }
                // Logging needs non-null content; format codes 1 and 2 are logged with their own
                // code, code 6 is logged twice, and any other code logs nothing. For example, code
                // 6 with a view group gives zzw(adUnitId, "2", true) followed by zzw(adUnitId,
                // "1", true).
                if (item.response.getContent() != null) {
                    if (item.response.getFormatCode() == 2 || item.response.getFormatCode() == 1) {
                        item.logger.zzw(item.details.adUnitId, String.valueOf(item.response.getFormatCode()), hasView);
                    } else if (item.response.getFormatCode() == 6) {
                        item.logger.zzw(item.details.adUnitId, "2", hasView);
                        item.logger.zzw(item.details.adUnitId, "1", hasView);
                    }
                }
                break;
            }
            case 11: {
                manager.AdManager item = (manager.AdManager) payload;
                // The manager's receiver, which must be a TextReceiver, gets the text, as in kind
                // 8.
                String text = (String) target;
                ((TextReceiver) item.receiver).receive(text);
                break;
            }
            case 12: {
                ValueHolder item = (ValueHolder) payload;
                String text = (String) target;
                // The holder's value must be an AdapterInitializer; text is a JSON document whose
                // initializer_settings.config object maps each adapter key to that adapter's
                // settings.
                AdapterInitializer provider = (AdapterInitializer) item.value;
                try {
                    ArrayList list = new ArrayList<>();
                    // A missing initializer_settings or config object, or text that is not JSON,
                    // throws JSONException here, so no adapter is processed and the outer catch
                    // logs it.
                    JSONObject jsonObject = new JSONObject(text).getJSONObject("initializer_settings").getJSONObject("config");
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key;
                        Object obj;
                        SettableAdFuture result;
                        long startTime;
                        // Each key gets its own lock object and result future, both shared by the
                        // listener and the callback built below, so they work on the same
                        // adapter's outcome.
                        key = iterator.next();
                        obj = new Object();
                        result = new SettableAdFuture<>();
                        AdFlag<Long> timeoutFlag = AdFlags.ADAPTER_INIT_TIMEOUT;
                        // The result is wrapped in a timeout whose length in seconds comes from
                        // the ADAPTER_INIT_TIMEOUT flag and is scheduled on timeoutScheduler; the
                        // wrapped future, not result, is what the listener watches and what is
                        // collected in list.
                        AdFuture timeout = AdFutures.withTimeout(result, ServiceRegistry.INSTANCE.tertiary.read(timeoutFlag).longValue(), TimeUnit.SECONDS, provider.timeoutScheduler);
                        provider.latencyTracker.begin(key);
                        provider.eventLogger.log(new AdapterLogEvent(key,2));
                        // The start time is taken after the latency tracker starts and the log
                        // event is written, and the same value goes to both the listener and the
                        // callback.
                        startTime = zzt.zzj().elapsedRealtime();
                        InitResultListener listener;
                        listener = new InitResultListener(provider, obj, result, key, startTime);
                        timeout.addListener(listener, provider.callbackExecutor);
                        list.add(timeout);
                        AdapterInitCallback callback;
                        callback = new AdapterInitCallback(provider, obj, key, startTime, result);
                        // Each entry of the key's "data" array becomes a FormatConfig from its
                        // "format" string, default empty, and a Bundle holding every field of its
                        // "data" object as a string. For example
                        // {"data":[{"format":"banner","data":{"w":320}}]} yields one FormatConfig
                        // "banner" whose bundle maps "w" to "320". A key whose value is not an
                        // object yields an empty list.
                        JSONObject object = jsonObject.optJSONObject(key);
                        ArrayList list1 = new ArrayList<>();
                        if (object != null) {
                            try {
                                JSONArray jsonArray = object.getJSONArray("data");
                                for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i1);
                                    String optString = jsonObject1.optString("format", "");
                                    JSONObject jsonObject2 = jsonObject1.optJSONObject("data");
                                    Bundle bundle = new Bundle();
                                    if (jsonObject2 != null) {
                                        Iterator<String> iterator1 = jsonObject2.keys();
                                        while (iterator1.hasNext()) {
                                            String dataKey = iterator1.next();
                                            bundle.putString(dataKey, jsonObject2.optString(dataKey, ""));
                                        }
                                    }
                                    list1.add(new FormatConfig(optString, bundle));
                                }
                            } catch (JSONException e) {
                                // a malformed "data" entry ends the format list; the adapter is still initialized
                            }
                        }
                        // This status update runs for every key, whether or not the adapter can be
                        // created below.
                        provider.updateAdapterStatus(key, false, "", 0);
                        try {
                            // The adapter is created with an empty JSONObject; the parsed settings
                            // reach it only through the FormatConfig list handed to the
                            // AdapterInitTask on initExecutor. If the factory throws
                            // AdapterUnavailableException, the callback reports the failure at
                            // once, and a RemoteException from that report is logged.
                            MediatedAdapter adapter = provider.adapterFactory.create(key, new JSONObject());
                            provider.initExecutor.execute(new AdapterInitTask(provider, adapter, callback, list1, key));
                        } catch (AdapterUnavailableException unavailable) {
                            try {
                                callback.onInitializationFailed("Failed to create Adapter.");
                            } catch (RemoteException e) {
                                AdLog.zzg("", e);
                            }
                        }
                    }
                    ReadOnlyIterator<Object> empty = FixedList.EMPTY_ITERATOR;
                    // Built over every timeout-wrapped future in list, with callbackExecutor and
                    // an InitCompletionTask for provider; it is reached only when the config
                    // object was found.
                    CombinedFuture<Object> CombinedFuture = new CombinedFuture<>(FixedList.copyOf(list), false, provider.callbackExecutor, new InitCompletionTask(provider));
                } catch (JSONException e) {
                    // Only the config lookup can reach this catch, since each key's data parsing
                    // has its own catch.
                    zze.zzb("Malformed CLD response", e);
                }
                break;
            }
            case 13: {
                JsEngineLoad item = (JsEngineLoad) payload;
                AdUpdate update = (AdUpdate) target;
                ((EventAndUpdateListeners) item.listeners).updates.add(update);
                break;
            }
            case 14: {
                MultiRoleAdapter item = (MultiRoleAdapter) payload;
                FrameSpec frame = (FrameSpec) target;
                // The frame goes to the adapter's second role, which must be a FrameSink.
                FrameSink sink =(FrameSink) item.second;
                int sdk = DeviceInfo.sdkVersion;
                sink.accept(frame);
                break;
            }
            case 15: {
                // put may block until the queue accepts the entry; on interruption the entry is
                // not added and the thread's interrupt flag is restored so that whoever runs the
                // task can still see it.
                try {
                    ((WorkQueue) target).entries.put((WorkEntry) payload);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                break;
            }
            case 16: {
                appset.AppSetIdStore item = (appset.AppSetIdStore) payload;
                tasks.CompletionSource source = (tasks.CompletionSource) target;
                // A stored ID is reused only while it exists and the current time has not passed
                // getExpiryTime(); with an expiry in the future the stored ID is kept and only its
                // expiry is refreshed. A missing ID or a passed expiry produces a fresh random
                // UUID.
                String string = appset.AppSetIdStore.getPreferences(item.context).getString("app_set_id", null);
                long expiryTime = item.getExpiryTime();
                if (string == null || System.currentTimeMillis() > expiryTime) {
                    string = UUID.randomUUID().toString();
                    try {
                        Context context = item.context;
                        // Writes use commit(), so a false return means the value was not
                        // persisted; that is logged under the "AppSet" tag and turned into an
                        // AppSetException.
                        if (!appset.AppSetIdStore.getPreferences(context).edit().putString("app_set_id", string).commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName) : new String("Failed to store app set ID generated for App "));
                            throw new appset.AppSetException("Failed to store the app set ID.");
                        }
                        // The expiry is refreshed after the new ID is stored and before the
                        // creation time is written, so a failure at the creation-time step leaves
                        // the new ID already stored.
                        appset.AppSetIdStore.refreshExpiry(context);
                        Context context1 = item.context;
                        SharedPreferences preferences = appset.AppSetIdStore.getPreferences(context1);
                        long currentTimeMillis = System.currentTimeMillis();
                        if (!preferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                            String packageName = String.valueOf(context1.getPackageName());
                            Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID creation time for App ".concat(packageName) : new String("Failed to store app set ID creation time for App "));
                            throw new appset.AppSetException("Failed to store the app set ID creation time.");
                        }
                    } catch (appset.AppSetException e) {
                        // Any AppSetException fails the task and returns, so setResult is not
                        // reached in that run.
                        source.task.setException(e);
                        return;
                    }
                } else {
                    try {
                        appset.AppSetIdStore.refreshExpiry(item.context);
                    } catch (appset.AppSetException e) {
                        source.task.setException(e);
                        return;
                    }
                }

                // The result carries the ID, reused or new, together with the constant 1.
                appsetinfo.AppSetInfo appSetInfo = new appsetinfo.AppSetInfo(string,1);
                source.task.setResult(appSetInfo);
                break;
            }
            case 17: {
                EventFrontend frontend = (EventFrontend) target;
                Bundle bundle = (Bundle) payload;
                // Thread and state checks come first, then the bundle must be non-null with a
                // non-empty "name"; a failure in any of these throws before anything is cleared.
                frontend.verifyThread();
                frontend.verifyState();
                Objects.requireNonNull(bundle, "null reference");
                Preconditions.checkNotEmpty(bundle.getString("name"));
                // With measurement disabled the request is only logged at debug level and nothing
                // is cleared.
                if (!((MeasurementCore) frontend.owner).isEnabled()) {
                    ((com.google.android.gms.measurement.internal.MeasurementCore) frontend.owner).getLogger().debugLogger.log("Conditional property not cleared since app measurement is disabled");
                } else {
                    UserAttributeParcel attribute;
                    BundleCodec event;
                    AppSettings settings = ((com.google.android.gms.measurement.internal.MeasurementCore) frontend.owner).settings;
                    Flag<Boolean> flag = Flags.BLANK_CONDITIONAL_ORIGIN;
                    // With BLANK_CONDITIONAL_ORIGIN enabled, the attribute, the expiry event and
                    // the property all get an empty origin; otherwise the attribute's origin is
                    // null and the bundle's "origin" is used for the other two. The flag is read
                    // separately at each of these three places.
                    if (settings.isFlagEnabled(null, flag)) {
                        attribute = new UserAttributeParcel(bundle.getString("name"), 0L, null, "");
                    } else {
                        attribute = new UserAttributeParcel(bundle.getString("name"), 0L, null, null);
                    }
                    try {
                        // The bundle's expired-event name and parameters become an event through
                        // createEvent; an IllegalArgumentException ends the task without keeping
                        // the property.
                        event = ((MeasurementCore) frontend.owner).getUtils().createEvent(bundle.getString("app_id"), bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), ((MeasurementCore) frontend.owner).settings.isFlagEnabled(null, flag) ? "" : bundle.getString("origin"), bundle.getLong("creation_timestamp"), true, true);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    // The attribute carries only the name with 0L and null, while the property
                    // takes the bundle's app id, creation time, active flag, trigger event name,
                    // trigger timeout and time to live, plus the expiry event, before going to
                    // keepConditionalProperty.
                    ConditionalProperty property = new ConditionalProperty(bundle.getString("app_id"), ((MeasurementCore) frontend.owner).settings.isFlagEnabled(null, flag) ? "" : bundle.getString("origin"), attribute, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), event);
                    ((MeasurementCore) frontend.owner).getServiceClient().keepConditionalProperty(property);
                }
                break;
            }
            case 18: {
                // The reference's monitor is held while the stored setting for the app id is read
                // and set; notify in finally wakes one thread waiting on the same reference even
                // if the read throws.
                synchronized (payload) {
                    try {
                        ((AtomicReference) payload).set(((MeasurementCore) ((EventFrontend) target).owner).settings.getValue(((MeasurementCore) ((EventFrontend) target).owner).getAppIdentity().getAppId(), Flags.STORED_SETTING));
                    } finally {
                        ((AtomicReference) payload).notify();
                    }
                    break;
                }
            }
            case 19: {
                com.google.android.gms.measurement.internal.MeasurementServiceClient client = (com.google.android.gms.measurement.internal.MeasurementServiceClient) target;
                com.google.android.gms.measurement.internal.IMeasurementService service = client.service;
                // Without a bound service the launch data is discarded and only an error is
                // logged.
                if (service == null) {
                    ((MeasurementCore) client.host).getLogger().errorLogger.log("Discarding data. Failed to send app launch");
                } else {
                    try {
                        Objects.requireNonNull((AppMetadata) payload, "null reference");
                        // The launch state is marked sent only after onAppLaunch returns, then
                        // conditional properties go to the same service and the inactivity timer
                        // restarts; an exception at any step skips the later ones, and a
                        // RemoteException is logged as an error.
                        service.onAppLaunch((AppMetadata) payload);
                        ((MeasurementCore) ((MeasurementServiceClient) target).host).getLaunchState().markSent();
                        ((MeasurementServiceClient) target).sendConditionalProperties(service, null, (AppMetadata) payload);
                        ((MeasurementServiceClient) target).restartInactivityTimer();
                    } catch (RemoteException e) {
                        ((MeasurementCore) ((MeasurementServiceClient) target).host).getLogger().errorLogger.logWithArg("Failed to send app launch to the service", e);
                    }
                }
                break;
            }
            case 20: {
                // Held on the connection so that this callback and other users of
                // connecting see one consistent state.
                synchronized (target) {
                    ((ServiceConnection) target).connecting = false;
                    // When client.isConnected() reports true, the supplied service is not installed.
                    if (((ServiceConnection) target).client.isConnected()) {
                        // Breaking here leaves connecting cleared and releases the monitor without
                        // changing the client.
                        break;
                    } else {
                        ((MeasurementCore) ((ServiceConnection) target).client.host).getLogger().debugLogger.log("Connected to service");
                        MeasurementServiceClient client = ((ServiceConnection) target).client;
                        IMeasurementService item = (IMeasurementService) payload;
                        client.checkOnWorker();
                        Objects.requireNonNull(item, "null reference");
                        // The service is stored only after client.checkOnWorker() has run, and the two calls
                        // that follow use it.
                        client.service = item;
                        client.restartInactivityTimer();
                        // Queued work runs last, so it runs with client.service already set and
                        // the timer restarted.
                        client.runQueuedWork();
                    }
                }
                break;
            }
            case 21: {
                FailedResult next;
                try {
                    // The continuation receives the whole task, not its result, and returns the
                    // next task to chain on.
                    next = (FailedResult) ((TaskContinuation) ((ContinuationListener) target).continuation).then((FailedResult) payload);
                } catch (ExecutionFailure failure) {
                    // An ExecutionFailure is unwrapped when its cause is an Exception; a null or
                    // non-Exception cause sets the failure itself. In this kind failures go
                    // straight to result, while kind 22 routes them through onFailure.
                    if (failure.getCause() instanceof Exception) {
                        ((ContinuationListener) target).result.setException((Exception) failure.getCause());
                    } else {
                        ((ContinuationListener) target).result.setException(failure);
                    }
                    break;
                } catch (Exception e) {
                    ((ContinuationListener) target).result.setException(e);
                    break;
                }
                // A null next task fails through onFailure with a NullPointerException; otherwise
                // target is registered on next for success, failure and cancellation on the shared
                // callback executor, so next's outcome is delivered back to target.
                if (next == null) {
                    ((ContinuationListener) target).onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    Executor executor = CallbackExecutors.SHARED;
                    next.addSuccessListener(executor, (tasks.ContinuationListener) target);
                    next.addFailureListener(executor, (tasks.ContinuationListener) target);
                    next.addCancelListener(executor, (tasks.ContinuationListener) target);
                }
                break;
            }
            case 22: {
                FailedResult next;
                try {
                    // The SuccessTransform gets the task's result value instead of the task;
                    // getResult() is called inside the try, so an exception it throws is handled
                    // by the same catches.
                    next = ((SuccessTransform) ((ContinuationListener) target).continuation).then(((FailedResult) payload).getResult());
                } catch (ExecutionFailure failure) {
                    if (failure.getCause() instanceof Exception) {
                        ((ContinuationListener) target).onFailure((Exception) failure.getCause());
                    } else {
                        ((ContinuationListener) target).onFailure(failure);
                    }
                    break;
                } catch (CancellationException e) {
                    // A CancellationException cancels result and returns; both values of mode take
                    // the same action.
                    ContinuationListener listener = (ContinuationListener) target;
                    int mode = listener.mode;
                    switch (mode) {
                        case 1:
                            listener.result.setCancelled();
                            return;
                        default:
                            listener.result.setCancelled();
                            return;
                    }
                } catch (Exception e) {
                    ((ContinuationListener) target).onFailure(e);
                    break;
                }
                // Same chaining as kind 21: a null next task fails with a NullPointerException,
                // otherwise target listens to next for every outcome.
                if (next == null) {
                    ((ContinuationListener) target).onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    Executor executor = CallbackExecutors.SHARED;
                    next.addSuccessListener(executor, (tasks.ContinuationListener) target);
                    next.addFailureListener(executor, (tasks.ContinuationListener) target);
                    next.addCancelListener(executor, (tasks.ContinuationListener) target);
                }
                break;
            }
            // Here payload holds the dispatcher and target the state, the reverse of most kinds
            // that store an item and a value.
            case 23: {
                ((AssetPackStateDispatcher) payload).dispatch((AssetPackState) target);
                break;
            }
            default: {
                // Kind 24 and any other value reach here; under the holder's lock the event's
                // result goes to the listener, and when the listener is null the event is dropped.
                synchronized (((ListenerHolder) target).lock) {
                    if (((ListenerHolder) target).listener != null) {
                        ((SuccessListener) ((ListenerHolder) target).listener).onSuccess(((ListenerEvent) payload).getResult());
                    }
                }
                break;
            }
        }
    }
}
