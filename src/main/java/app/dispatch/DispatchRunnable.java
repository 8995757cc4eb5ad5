/*
 * Bundles about thirty unrelated small tasks into one Runnable: each constructor stores a kind
 * number plus two objects, and run() switches on that kind, casts the two slots back to their real
 * types and performs that single task. The tasks range over ad overlays and views, video metadata
 * events, capture of page content, piping bytes between streams, timing out IPC requests,
 * finishing sign-in, and several measurement steps such as startup, consent storage and default
 * event parameters. Which slot receives the first constructor argument differs by kind, so run()
 * must read target and payload in exactly the roles its matching constructor assigned. Every
 * Throwable a task raises, checked or not, leaves run() unchanged through rethrow.
 */
package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.measurement.AppSettings;
import com.google.android.gms.measurement.internal.EventFrontend;
import measurement.MeasurementService;
import app.measurement.Flag;
import app.measurement.Flags;
import app.measurement.AppMetadata;
import app.measurement.LeveledLogger;
import app.measurement.ReferrerTracker;
import app.measurement.MeasurementServiceImpl;
import measurement.StartupConfig;
import measurement.EventComponent;
import app.measurement.AppFieldSet;

import ipc.RequestFailure;
import ipc.RequestTracker;
import ipc.RemoteServiceClient;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.util.zzav;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.internal.ads.ClearableHolder;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.SdkState;
import com.google.android.gms.internal.ads.ErrorReporter;
import com.google.android.gms.internal.ads.AdOverlay;
import com.google.android.gms.internal.ads.MultiRoleHolder;
import com.google.android.gms.internal.ads.SettableAdFuture;
import com.google.android.gms.internal.ads.JsEngine;
import com.google.android.gms.internal.ads.VideoPlayerCallback;
import com.google.android.gms.internal.ads.AdTaskOwner;
import com.google.android.gms.internal.ads.HeldUpdateListeners;
import com.google.android.gms.internal.ads.InitState;
import com.google.android.gms.internal.ads.JsEngineLoad;
import com.google.android.gms.internal.ads.VideoPlayerAdapter;
import com.google.android.gms.internal.ads.ContentSnapshot;
import com.google.android.gms.internal.ads.SnapshotQueue;
import com.google.android.gms.internal.ads.ContentFetchTask;
import com.google.android.gms.internal.ads.zd;
import com.google.android.gms.internal.ads.UpdateListeners;
import com.google.android.gms.measurement.internal.MeasurementPrefs;
import com.google.android.gms.measurement.internal.MeasurementCore;
import com.google.android.gms.measurement.internal.CoreComponent;
import com.google.android.gms.measurement.internal.MeasurementUtils;
import com.google.android.gms.measurement.internal.MeasurementServiceClient;

import signin.ServiceClient;
import signin.SignInCallbacks;
import signin.SignInHandler;

import auth.ConnectionRequest;
import com.google.android.gms.common.ConnectionResult;
import api.ApiSpec;
import signinapi.RemoteSignInClient;
import signinapi.SignInConfig;
import content.CountPair;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import adcore.RequestListener;
import adcore.VideoFormat;
import adcore.AdSnapshot;
import adcore.AdExecutors;
import adcore.PlayerAdapter;
import adcore.MessageForwarder;
import adcore.AdExecutor;
import adcore.PlayerHolder;
import adcore.PendingRequest;
import adcore.OverlayConfigurer;
import adcore.OverlaySettings;
import adcore.ThrowableCompat;
import app.ads.ServiceRegistry;
import adcore.AdState;
import adcore.AdTask;
import adcore.AdUpdate;
import adcore.EventPoster;
import app.ads.EventSink;
import adcore.AdLogger;
import app.ads.MultiRoleAdapter;
import adcore.MessageRelay;
import adcore.RequestHandler;
import adcore.AdView;
import adcore.AdEventData;
import adcore.AdFlags;
import adcore.AdEventReceiver;

import tasks.AdDebugTask;
import tasks.ServiceCallTask;

import config.InitParams;
import config.RolloutsFeature;
import config.ConsentFeature;

import com.google.android.gms.common.wrappers.InstantApps;

// Runnable that performs one of several small tasks, selected by kind.
public final class DispatchRunnable implements Runnable {
    // Rethrows checked exceptions from run() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged. The RuntimeException return type exists only so callers can write "throw
        // rethrow(t)" and the compiler treats that branch as ending.
        throw (T)thrown;
    }
    
    /**
     * Picks the branch in run(). Kinds 0 through 28 each have their own case. Kind 29, like any
     * other value, lands in the default branch. The field is final and set once by the
     * constructor.
     */
    public final int kind;
    /**
     * Its role depends on kind. Some constructors store their first argument here and others store
     * their second, so a new kind must match what its case in run() casts this field to.
     */
    public final Object target;
    /**
     * The counterpart of target. It holds the first constructor argument for kinds 3, 4, 5, 6, 24,
     * 25, 27, 28 and 29, and the second argument for all the others.
     */
    public final Object payload;

    /**
     * Kind 0 makes run() set the drawable as the window background of the owner's overlay
     * activity.
     */
    public DispatchRunnable(final OverlayOwner owner, final Drawable drawable) {
        super();
        this.kind = 0;
        this.target = owner;
        this.payload = drawable;
    }

    /**
     * Kind 1 makes run() either schedule a debug task on the given executor or make a second call
     * for the inspector. Which one runs depends on a check done in run().
     */
    public DispatchRunnable(final zzav inspector, final AdExecutor executor) {
        this.kind = 1;
        this.target = inspector;
        this.payload = executor;
    }

    /**
     * Kind 2 is a timeout. When it runs, the request is failed only if the tracker still holds it
     * under its request id.
     */
    public DispatchRunnable(final RequestTracker tracker, final RemoteServiceClient request) {
        this.kind = 2;
        this.target = tracker;
        this.payload = request;
    }

    /**
     * For kind 3 the arguments are stored crosswise: the service client goes into payload and the
     * connection request into target.
     */
    public DispatchRunnable(final ServiceClient serviceClient, final ConnectionRequest request) {
        super();
        this.kind = 3;
        this.payload = serviceClient;
        this.target = request;
    }

    /**
     * Kind 4 stores the controller in payload and the snapshot in target. run() does nothing for
     * this kind.
     */
    public DispatchRunnable(final MultiRoleHolder controller, final AdSnapshot snapshot) {
        this.kind = 4;
        this.payload = controller;
        this.target = snapshot;
    }

    /**
     * Kind 5 stores the holder in payload and the format in target, the reverse of argument order.
     */
    public DispatchRunnable(final PlayerHolder holder, final VideoFormat format) {
        this.kind = 5;
        this.payload = holder;
        this.target = format;
    }

    /**
     * Kind 6 stores the fetch task in payload and the view to scan in target.
     */
    public DispatchRunnable(final ContentFetchTask contentTask, final View view) {
        super();
        this.kind = 6;
        this.payload = contentTask;
        this.target = view;
    }

    /**
     * Kind 7 passes the status held by the InitState to the listener when run() executes.
     */
    public DispatchRunnable(final InitState status, final OnInitializationCompleteListener listener) {
        super();
        this.kind = 7;
        this.target = status;
        this.payload = listener;
    }

    /**
     * Kind 8 loads the string as an HTML page into the engine's page.
     */
    public DispatchRunnable(final JsEngine webViewHolder, final String s) {
        super();
        this.kind = 8;
        this.target = webViewHolder;
        this.payload = s;
    }

    /**
     * Kind 9 writes the bytes to the stream with a length prefix, then closes the stream.
     */
    public DispatchRunnable(final OutputStream output, final byte[] bs) {
        super();
        this.kind = 9;
        this.target = output;
        this.payload = bs;
    }

    /**
     * Kind 10 reports the string as an exception event to the adapter's listener, if one is set.
     */
    public DispatchRunnable(final PlayerAdapter adapter, final String s) {
        super();
        this.kind = 10;
        this.target = adapter;
        this.payload = s;
    }

    /**
     * Kind 11 dispatches the map as an onGcacheInfoEvent on the view.
     */
    public DispatchRunnable(final AdView adView, final Map map) {
        super();
        this.kind = 11;
        this.target = adView;
        this.payload = map;
    }

    /**
     * Kind 12 wraps the owner and runnable in an AdTask and runs it on the shared background
     * executor, not on the caller's thread.
     */
    public DispatchRunnable(final AdTaskOwner owner, final Runnable runnable) {
        super();
        this.kind = 12;
        this.target = owner;
        this.payload = runnable;
    }

    /**
     * Kind 13 passes the JSON object to the web view's AFMA_updateActiveView JavaScript function.
     */
    public DispatchRunnable(final AdWebView webView, final JSONObject jsonObject) {
        this.kind = 13;
        this.target = webView;
        this.payload = jsonObject;
    }

    /**
     * Kind 14 hands the request to the handler stored in the controller's first role.
     */
    public DispatchRunnable(final MultiRoleHolder controller, final PendingRequest request) {
        super();
        this.kind = 14;
        this.target = controller;
        this.payload = request;
    }

    /**
     * Kind 15 delivers the event data straight to the receiver.
     */
    public DispatchRunnable(final AdEventReceiver receiver, final AdEventData data) {
        super();
        this.kind = 15;
        this.target = receiver;
        this.payload = data;
    }

    /**
     * Kind 16 submits an AdTask built from the poster and future to the poster's own executor.
     */
    public DispatchRunnable(final EventPoster poster, final SettableAdFuture adRequest) {
        super();
        this.kind = 16;
        this.target = poster;
        this.payload = adRequest;
    }

    /**
     * Kind 17 prepares the web view and applies the configurer's overlay settings to its overlay.
     */
    public DispatchRunnable(final OverlayConfigurer configurer, final AdWebView webView) {
        this.kind = 17;
        this.target = configurer;
        this.payload = webView;
    }

    /**
     * Kind 18 appends the update to the list kept by the holder's value.
     */
    public DispatchRunnable(final ClearableHolder owner, final AdUpdate update) {
        super();
        this.kind = 18;
        this.target = owner;
        this.payload = update;
    }

    /**
     * Kind 19 appends the update to the list kept by the load's listeners.
     */
    public DispatchRunnable(final JsEngineLoad owner, final AdUpdate update) {
        super();
        this.kind = 19;
        this.target = owner;
        this.payload = update;
    }

    /**
     * Kind 20 copies the input stream into the descriptor through an auto-closing output stream.
     */
    public DispatchRunnable(final InputStream input, final ParcelFileDescriptor parcelFileDescriptor) {
        super();
        this.kind = 20;
        this.target = input;
        this.payload = parcelFileDescriptor;
    }

    /**
     * Kind 21 forwards the string to the forwarder's sink.
     */
    public DispatchRunnable(final MessageForwarder forwarder, final String s) {
        super();
        this.kind = 21;
        this.target = forwarder;
        this.payload = s;
    }

    /**
     * Kind 22 forwards the string to the relay's sink, the same pattern as kind 21 on a different
     * type.
     */
    public DispatchRunnable(final MessageRelay relay, final String s) {
        super();
        this.kind = 22;
        this.target = relay;
        this.payload = s;
    }

    /**
     * Kind 23 mirrors kind 14, but it uses the listener in the adapter's second role.
     */
    public DispatchRunnable(final MultiRoleAdapter adapter, final PendingRequest request) {
        super();
        this.kind = 23;
        this.target = adapter;
        this.payload = request;
    }

    /**
     * Kind 24 runs the full measurement startup. The core goes into payload and the startup config
     * into target.
     */
    public DispatchRunnable(final MeasurementCore scion, final StartupConfig startupConfig) {
        super();
        this.kind = 24;
        this.payload = scion;
        this.target = startupConfig;
    }

    /**
     * Kind 25 stores consent for one package. The service implementation goes into payload and the
     * metadata into target.
     */
    public DispatchRunnable(final MeasurementServiceImpl measurementServiceImpl, final AppMetadata appMetadata) {
        this.kind = 25;
        this.payload = measurementServiceImpl;
        this.target = appMetadata;
    }

    /**
     * Kind 26 merges the bundle into the stored default event parameters. A null bundle resets
     * them to empty.
     */
    public DispatchRunnable(final EventFrontend frontend, final Bundle bundle) {
        super();
        this.kind = 26;
        this.target = frontend;
        this.payload = bundle;
    }

    /**
     * Kind 27 fills the reference with an app flag value through resolveAppFlag. The frontend goes
     * into payload and the reference into target.
     */
    public DispatchRunnable(final EventFrontend frontend, final AtomicReference atomicReference) {
        this.kind = 27;
        this.payload = frontend;
        this.target = atomicReference;
    }

    /**
     * Kind 28 sets measurement enabled to the given Boolean. The frontend goes into payload and
     * the flag into target.
     */
    public DispatchRunnable(final EventFrontend frontend, final Boolean b) {
        this.kind = 28;
        this.payload = frontend;
        this.target = b;
    }

    /**
     * Kind 29, handled by the default branch, sends measurementEnabled with the metadata over the
     * client's bound service.
     */
    public DispatchRunnable(final MeasurementServiceClient serviceClient, final AppMetadata appMetadata) {
        super();
        this.kind = 29;
        this.payload = serviceClient;
        this.target = appMetadata;
    }

    /**
     * Fills the AtomicReference held in target while holding that reference's monitor. A thread
     * waiting on the same object is therefore woken only after the value has been set.
     */
    private void resolveAppFlag() {
        final AtomicReference atomicReference = (AtomicReference)this.target;
        synchronized (atomicReference) {
            try {
                // Both the settings and the app id come from the MeasurementCore owning the
                // frontend in payload.
                final AppSettings settings = ((MeasurementCore)((EventFrontend)this.payload).owner).settings;
                final String appId = ((MeasurementCore)((EventFrontend)this.payload).owner).getAppIdentity().getAppId();
                final Flag flag = Flags.appConfig;
                // With no app id, flag.get receives null. Otherwise it receives the value the
                // settings source returns for this app id under the flag's name.
                atomicReference.set(appId == null ? (String)flag.get(null) : (String)flag.get(settings.source.getConfigValue(appId, flag.name)));
            }
            finally {
                // notify runs in finally, so a waiter is woken even when the lookup throws. In
                // that case the reference keeps whatever value it held before.
                atomicReference.notify();
            }
        }
    }

    @Override
    public final void run() {
        // One try covers every case, so any throwable reaches rethrow, which passes it on
        // unchanged and unwrapped.
        try {
            switch (this.kind) {
                default: {
                    // Only kind 29 is expected here, so the payload is a MeasurementServiceClient
                    // and the target is AppMetadata.
                    final MeasurementServiceClient serviceClient = (MeasurementServiceClient)this.payload;
                    final com.google.android.gms.measurement.internal.IMeasurementService service = serviceClient.service;
                    // With no bound service nothing is sent and restartInactivityTimer() is not called.
                    if (service == null) {
                        ((MeasurementCore)serviceClient.host).getLogger().errorLogger.log("Failed to send measurementEnabled to service");
                        return;
                    }
                    try {
                        // A null target throws NullPointerException before the remote call. That
                        // exception is not a RemoteException, so it escapes this catch and leaves
                        // run().
                        Objects.requireNonNull(this.target, "null reference");
                        // The inactivity timer is restarted only after the remote call returns
                        // without throwing.
                        service.setMeasurementEnabled((AppMetadata)this.target);
                        ((MeasurementServiceClient)this.payload).restartInactivityTimer();
                        return;
                    }
                    catch (RemoteException ex) {
                        ((MeasurementCore)((MeasurementServiceClient)this.payload).host).getLogger().errorLogger.logWithArg("Failed to send measurementEnabled to the service", ex);
                    }
                    // After a RemoteException is logged, the timer is left alone and the task
                    // simply ends.
                    return;
                }
                // Casts the overlay to zzl and replaces its activity window's background with the
                // payload drawable.
                case 0: {
                    ((zzl)((OverlayOwner)this.target).overlay).activity.getWindow().setBackgroundDrawable((Drawable)this.payload);
                    return;
                }
                case 5: {
                    // The format may be null. The event is then skipped by the check below, not
                    // failed.
                    final VideoFormat format = (VideoFormat)this.target;
                    // sinkRef may hold nothing, so sink can be null, and the event is skipped in
                    // that case as well.
                    final EventSink sink = (AdView)((VideoPlayerAdapter)((PlayerHolder)this.payload).player).sinkRef.get();
                    // Three conditions must all hold: the videoMetadataEvents flag is on, a sink
                    // exists and a format exists.
                    if (ServiceRegistry.INSTANCE.tertiary.get(AdFlags.videoMetadataEvents).booleanValue() && sink != null && format != null) {
                        final HashMap hashMap = new HashMap();
                        hashMap.put("frameRate", String.valueOf(format.frameRate));
                        hashMap.put("bitRate", String.valueOf(format.bitRate));
                        // The builder's 23 is only an initial capacity. A width of 1920 and a
                        // height of 1080 give "1920x1080".
                        hashMap.put("resolution", new StringBuilder(23).append(format.width).append("x").append(format.height).toString());
                        hashMap.put("videoMime", format.mimeType);
                        hashMap.put("videoSampleMime", format.sampleMimeType);
                        hashMap.put("videoCodec", format.codecs);
                        // All values are passed as strings, and mime types and codecs are passed
                        // exactly as the format holds them.
                        sink.dispatchEvent("onMetadataEvent", hashMap);
                    }
                    return;
                }
                // Makes a direct call with no checks, so a null receiver fails here.
                case 15: {
                    ((AdEventReceiver)this.target).receive((AdEventData)this.payload);
                    return;
                }
                // Each run appends one entry. Running the same task twice adds the update twice.
                case 18: {
                    ((HeldUpdateListeners)((ClearableHolder)this.target).value).updates.add((AdUpdate)this.payload);
                    return;
                }
                // Same as kind 18, but against the listeners of a JsEngineLoad.
                case 19: {
                    ((UpdateListeners)((JsEngineLoad)this.target).listeners).updates.add((AdUpdate)this.payload);
                    return;
                }
                // The empty synchronized block waits for any thread holding the request's lock
                // before the handler sees the request.
                case 14: {
                    final MultiRoleHolder controller = (MultiRoleHolder)this.target;
                    final PendingRequest request = (PendingRequest)this.payload;
                    // acquires the request's monitor as a memory barrier
                    synchronized (request) {}
                    final RequestHandler handler = (RequestHandler)controller.first;
                    final int adState = AdState.current;
                    // The handler is the controller's first role, cast to RequestHandler.
                    handler.handle(request);
                    return;
                }
                // The AdTask runs later on the poster's executor. run() returns right after
                // submitting it.
                case 16: {
                    final EventPoster poster = (EventPoster)this.target;
                    poster.executor.execute(new AdTask(poster, (SettableAdFuture)this.payload));
                    return;
                }
                // Same pattern as kind 14, but it reads the adapter's second role as a
                // RequestListener.
                case 23: {
                    final MultiRoleAdapter multiRoleAdapter = (MultiRoleAdapter)this.target;
                    final PendingRequest request = (PendingRequest)this.payload;
                    // acquires the request's monitor as a memory barrier
                    synchronized (request) {}
                    final RequestListener listener = (RequestListener)multiRoleAdapter.second;
                    final int adState = AdState.current;
                    listener.onRequest(request);
                    return;
                }
                // zzL is called on the web view before its overlay is read.
                case 17: {
                    final OverlayConfigurer configurer = (OverlayConfigurer)this.target;
                    final AdWebView webView = (AdWebView)this.payload;
                    webView.zzL();
                    // The overlay may be null, and the settings are applied only when both the
                    // overlay and the configurer's settings exist.
                    final AdOverlay overlay = webView.zzh();
                    final OverlaySettings settings = configurer.state.settings;
                    if (settings != null && overlay != null) {
                        overlay.applySettings(settings);
                    }
                    return;
                }
                // Uses the shared background executor rather than a caller-supplied one, unlike
                // kind 16.
                case 12: {
                    AdExecutors.background.execute(new AdTask((AdTaskOwner)this.target, (Runnable)this.payload));
                    return;
                }
                // The JSON object is handed to the web view's JavaScript function unchanged.
                case 13: {
                    ((AdWebView)this.target).callJsFunction("AFMA_updateActiveView", (JSONObject)this.payload);
                    return;
                }
                // Captures text and image content from a view tree into a snapshot and queues it.
                // Any exception is logged and reported under ContentFetchTask.fetchContent instead
                // of being propagated.
                case 6: {
                    final ContentFetchTask contentTask = (ContentFetchTask)this.payload;
                    final View view = (View)this.target;
                    try {
                        // All scan limits come from the task, so every snapshot from one task uses
                        // the same bounds.
                        final ContentSnapshot snapshot = new ContentSnapshot(contentTask.maxWords, contentTask.minWordLength, contentTask.maxTexts, contentTask.maxImages, contentTask.minTextLength, contentTask.maxDepth, contentTask.scanPeriod, contentTask.includeImages);
                        // The context can be null, and the skip-tag check below is then bypassed.
                        final Context context = zzt.zzf().getContext();
                        // A view whose tag, read under the id named by the contentTagIdName flag,
                        // already equals skipTag is skipped. This check needs a context and a
                        // non-empty skipTag.
                        if (context != null && !TextUtils.isEmpty(contentTask.skipTag)) {
                            // The tag key is found by resource name, an "id" in the app's package
                            // named by a flag value, so the check depends on that resource
                            // existing.
                            final String tag = (String)view.getTag(context.getResources().getIdentifier(ServiceRegistry.INSTANCE.tertiary.get(AdFlags.contentTagIdName), "id", context.getPackageName()));
                            if (tag != null && tag.equals(contentTask.skipTag)) {
                                return;
                            }
                        }
                        // readViewTree fills the snapshot while walking the view and returns two
                        // counts. finish() is then called before the snapshot is checked or
                        // queued.
                        final CountPair counts = contentTask.readViewTree(view, snapshot);
                        snapshot.finish();
                        // With both counts at 0, nothing is queued. With counts (3, 0) and
                        // wordCount 0 the snapshot is dropped. With counts (0, 2) it is queued
                        // without the duplicate check.
                        if (counts.first != 0 || counts.second != 0) {
                            // With second count 0, the snapshot is dropped if its wordCount is 0, or
                            // if an equal snapshot is already queued. The duplicate check uses
                            // List.contains, so it depends on ContentSnapshot equality.
                            if (counts.second == 0 && snapshot.wordCount == 0) {
                                return;
                            }
                            if (counts.second == 0) {
                                final SnapshotQueue queue = contentTask.queue;
                                boolean queued;
                                // The queue is read under its lock.
                                synchronized (queue.lock) {
                                    queued = queue.snapshots.contains(snapshot);
                                }
                                if (queued) {
                                    return;
                                }
                            }
                            // add() is called without holding queue.lock here. Any locking is left
                            // to add itself.
                            contentTask.queue.add(snapshot);
                        }
                        return;
                    }
                    catch (Exception ex2) {
                        // The warning and the error report both carry the exception, and run()
                        // then returns normally.
                        AdLogger.logWarning("Exception in fetchContentOnUIThread", ex2);
                        final SdkState reporter = zzt.zzg();
                        ErrorReporter.create(reporter.context, reporter.version).report(ex2, "ContentFetchTask.fetchContent");
                        return;
                    }
                }
                // Passes the status field of the InitState to the listener's single callback.
                case 7: {
                    ((OnInitializationCompleteListener)this.payload).onInitializationComplete(((InitState)this.target).status);
                    return;
                }
                // The payload string is loaded as HTML content encoded as UTF-8, not as a URL.
                case 8: {
                    ((JsEngine)this.target).page.loadData((String)this.payload, "text/html", "UTF-8");
                    return;
                }
                // Forwards the payload string to the relay's sink exactly as received.
                case 22: {
                    final MessageRelay relay = (MessageRelay)this.target;
                    final String s = (String)this.payload;
                    relay.sink.receive(s);
                    return;
                }
                // Same as kind 22, but through a MessageForwarder.
                case 21: {
                    final MessageForwarder forwarder = (MessageForwarder)this.target;
                    final String s2 = (String)this.payload;
                    forwarder.sink.receive(s2);
                    return;
                }
                // Exactly one of two calls is made for the inspector's context, ad unit id and
                // request id. Which one depends on the boolean from zze.
                case 1: {
                    final zzav inspector = (zzav)this.target;
                    final AdExecutor executor = (AdExecutor)this.payload;
                    if (zzt.zzm().zze(inspector.context, inspector.adUnitId, inspector.requestId)) {
                        // AdDebugTask gets the inspector and the value 2, and runs later on the
                        // executor from payload.
                        executor.execute(new AdDebugTask(inspector, 2));
                    }
                    else {
                        zzt.zzm().zzf(inspector.context, inspector.adUnitId, inspector.requestId);
                    }
                    return;
                }
                case 27: {
                    this.resolveAppFlag();
                    return;
                }
                // The map is dispatched as is under the name onGcacheInfoEvent.
                case 11: {
                    final EventSink sink = (AdView)this.target;
                    final int sdkMarker = zd.coM8;
                    sink.dispatchEvent("onGcacheInfoEvent", (Map)this.payload);
                    return;
                }
                // Builds and registers the measurement components, then resolves consent, stored
                // ids and the upload setup. The order matters: components are created and assigned
                // to the core before the app identity is loaded.
                case 24: {
                    final MeasurementCore scion = (MeasurementCore)this.payload;
                    final StartupConfig startupConfig = (StartupConfig)this.target;
                    // Checks the worker thread first, before any component is created.
                    scion.getWorker().checkOnWorker();
                    final EventComponent eventComponent = new EventComponent(scion);
                    eventComponent.initialize();
                    scion.eventComponent = eventComponent;
                    // The identity is built with the startup timestamp from the config.
                    final com.google.android.gms.measurement.internal.AppIdentity appInfo = new com.google.android.gms.measurement.internal.AppIdentity(scion, startupConfig.timestamp);
                    appInfo.setUp();
                    scion.appIdentity = appInfo;
                    final CoreComponent storage = new CoreComponent(scion);
                    // The local store and the service client use initializeOnce, unlike the event
                    // component, which uses initialize.
                    storage.initializeOnce();
                    scion.localStore = storage;
                    final MeasurementServiceClient serviceClient = new MeasurementServiceClient(scion);
                    serviceClient.initializeOnce();
                    scion.serviceClient = serviceClient;
                    scion.cOP.initialize();
                    scion.AUK.initialize();
                    final com.google.android.gms.measurement.internal.AppIdentity registeredInfo = scion.appIdentity;
                    // A second initialization throws before loaded is set, so the info object is
                    // never registered twice.
                    if (registeredInfo.loaded) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    // The identity load happens here, after all components above are assigned to
                    // the core.
                    registeredInfo.load();
                    ((MeasurementCore)registeredInfo.core).initializedComponentCount.incrementAndGet();
                    registeredInfo.loaded = true;
                    final LeveledLogger infoLogger = scion.getLogger().infoLogger;
                    scion.settings.getVersion();
                    // The version shown is a fixed number, not the value returned by getVersion.
                    infoLogger.logWithArg("App measurement initialized, version", 43042L);
                    scion.getLogger().infoLogger.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                    final String appId = appInfo.getAppId();
                    // The debug-mode hints are logged only when no gmpAppIdOverride is set.
                    if (TextUtils.isEmpty(scion.gmpAppIdOverride)) {
                        if (scion.getUtils().isDebugModeApp(appId)) {
                            scion.getLogger().infoLogger.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                        }
                        else {
                            final LeveledLogger logger = scion.getLogger().infoLogger;
                            // String.valueOf turns a null appId into "null", which has length 4,
                            // so the hint still names a value.
                            final String value = String.valueOf(appId);
                            String message;
                            if (value.length() != 0) {
                                message = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(value);
                            }
                            else {
                                // Reached only when the app id is an empty string, so the hint
                                // ends with no id.
                                message = new String("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ");
                            }
                            logger.log(message);
                        }
                    }
                    scion.getLogger().verboseLogger.log("Debug-level message logging enabled");
                    // A mismatch between the expected and counted components is only logged. started
                    // is still set below.
                    if (scion.componentCount != scion.initializedComponentCount.get()) {
                        scion.getLogger().errorLogger.logWithTwoArgs("Not all components initialized", scion.componentCount, scion.initializedComponentCount.get());
                    }
                    // started is set before the consent setup below runs, so it is already true
                    // even if that setup throws.
                    scion.started = true;
                    final MeasurementCore instance = (MeasurementCore)this.payload;
                    // initParams may be null, and the init-params consent branch then does not
                    // apply.
                    final InitParams initParams = ((StartupConfig)this.target).initParams;
                    instance.getWorker().checkOnWorker();
                    final AppFieldSet storedConsent = instance.getPrefs().getConsent();
                    final MeasurementPrefs preferences = instance.getPrefs();
                    final Object preferencesOwner = preferences.owner;
                    preferences.checkOnWorker();
                    // The stored consent source defaults to 100 when none has been saved.
                    final int consentSource = preferences.getSharedPreferences().getInt("consent_source", 100);
                    final AppSettings settings = instance.settings;
                    final Object settingsOwner = settings.owner;
                    final Boolean allowAdStorage = settings.getBoolean("google_analytics_default_allow_ad_storage");
                    final AppSettings settings2 = instance.settings;
                    final Object settingsOwner2 = settings2.owner;
                    final Boolean allowAnalyticsStorage = settings2.getBoolean("google_analytics_default_allow_analytics_storage");
                    AppFieldSet appFieldSet = null;
                    // 100 is the source used when no new consent is chosen by the branches below.
                    int source = 100;
                    // Manifest defaults take priority: if either storage default is set and
                    // canReplaceConsent(-10) allows it, they become the consent at source -10.
                    if ((allowAdStorage != null || allowAnalyticsStorage != null) && instance.getPrefs().canReplaceConsent(-10)) {
                        appFieldSet = new AppFieldSet(allowAdStorage, allowAnalyticsStorage);
                        source = -10;
                    }
                    else if (!TextUtils.isEmpty(instance.getAppIdentity().getGmpAppId()) && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                        instance.getFrontend().setConsent(AppFieldSet.defaultSet, -10, instance.startTime);
                        source = -10;
                    }
                    else {
                        ConsentFeature.ensureLoaded();
                        // Consent from the init extras is considered only when the
                        // consentFromParams flag is off or no gmp id exists, extras are present,
                        // and source 30 may replace the current one.
                        if ((!instance.settings.isFlagEnabled(null, Flags.consentFromParams) || TextUtils.isEmpty(instance.getAppIdentity().getGmpAppId())) && initParams != null && initParams.extras != null && instance.getPrefs().canReplaceConsent(30)) {
                            appFieldSet = AppFieldSet.fromBundle(initParams.extras);
                            // Extras that parse to the default set are dropped, so nothing is
                            // stored at source 30 for them.
                            if (!appFieldSet.equals(AppFieldSet.defaultSet)) {
                                source = 30;
                            }
                            else {
                                appFieldSet = null;
                            }
                        }
                    }
                    // Only a newly chosen set is stored. Otherwise the consent read from prefs
                    // before these branches is applied unchanged.
                    if (appFieldSet != null) {
                        instance.getFrontend().setConsent(appFieldSet, source, instance.startTime);
                    }
                    else {
                        appFieldSet = storedConsent;
                    }
                    instance.getFrontend().applyConsent(appFieldSet);
                    // The first open time is written only while it is still 0, so later starts
                    // keep the original value.
                    if (instance.getPrefs().firstOpenTime.get() == 0L) {
                        instance.getLogger().debugLogger.logWithArg("Persisting first open", instance.startTime);
                        instance.getPrefs().firstOpenTime.set(instance.startTime);
                    }
                    final ReferrerTracker referrerTracker = instance.getFrontend().referrerTracker;
                    // The saved deep link URI is cleared only when a referrer timestamp exists and
                    // has expired.
                    if (referrerTracker.hasTimestamp() && referrerTracker.isTimestampExpired()) {
                        referrerTracker.measurement.getPrefs().deepLinkUri.set(null);
                    }
                    // When uploading is impossible, the diagnostics are logged only if measurement
                    // is enabled. Setup then stops its ids and service work, but startCompleted is
                    // still set.
                    if (!instance.canUpload()) {
                        if (instance.isEnabled()) {
                            if (!instance.getUtils().hasPermission("android.permission.INTERNET")) {
                                instance.getLogger().errorLogger.log("App is missing INTERNET permission");
                            }
                            if (!instance.getUtils().hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                instance.getLogger().errorLogger.log("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            // Receiver and service declarations are checked only outside instant
                            // apps and outside service mode.
                            if (!InstantApps.isInstantApp(instance.context) && !instance.settings.isServiceMode()) {
                                if (!MeasurementUtils.isReceiverDeclared(instance.context)) {
                                    instance.getLogger().errorLogger.log("AppMeasurementReceiver not registered/enabled");
                                }
                                if (!MeasurementUtils.isServiceDeclared(instance.context)) {
                                    instance.getLogger().errorLogger.log("AppMeasurementService not registered/enabled");
                                }
                            }
                            instance.getLogger().errorLogger.log("Uploading is not possible. App measurement disabled");
                        }
                    }
                    else {
                        // The labelled block lets a break skip app id persistence when both the
                        // gmp app id and the admob app id are empty.
                        appIdCheck: {
                            if (TextUtils.isEmpty(instance.getAppIdentity().getGmpAppId())) {
                                final com.google.android.gms.measurement.internal.AppIdentity currentInfo = instance.getAppIdentity();
                                currentInfo.checkInitialized();
                                if (TextUtils.isEmpty(currentInfo.admobAppId)) {
                                    break appIdCheck;
                                }
                            }
                            final MeasurementUtils utils = instance.getUtils();
                            final String gmpAppId = instance.getAppIdentity().getGmpAppId();
                            final MeasurementPrefs gmpPreferences = instance.getPrefs();
                            gmpPreferences.checkOnWorker();
                            final String storedGmpAppId = gmpPreferences.getSharedPreferences().getString("gmp_app_id", null);
                            final com.google.android.gms.measurement.internal.AppIdentity admobInfo = instance.getAppIdentity();
                            admobInfo.checkInitialized();
                            final String admobAppId = admobInfo.admobAppId;
                            final MeasurementPrefs admobPreferences = instance.getPrefs();
                            admobPreferences.checkOnWorker();
                            // When appIdChanged reports a change between the current and stored ids, all
                            // preferences are cleared. The one value returned by getMeasurementEnabled() is kept and
                            // written back, and the first-open time restarts at startTime.
                            if (utils.appIdChanged(gmpAppId, storedGmpAppId, admobAppId, admobPreferences.getSharedPreferences().getString("admob_app_id", null))) {
                                instance.getLogger().infoLogger.log("Rechecking which service to use due to a GMP App Id change");
                                final MeasurementPrefs resetPreferences = instance.getPrefs();
                                resetPreferences.checkOnWorker();
                                final Boolean preserved = resetPreferences.getMeasurementEnabled();
                                final SharedPreferences.Editor edit = resetPreferences.getSharedPreferences().edit();
                                edit.clear();
                                edit.apply();
                                if (preserved != null) {
                                    resetPreferences.setMeasurementEnabled(preserved);
                                }
                                // After the reset, the launch state, service connection and
                                // use-service choice are cleared, and the app instance id is
                                // dropped.
                                instance.getLaunchState().reset();
                                instance.serviceClient.disconnect();
                                instance.serviceClient.resetUseService();
                                instance.getPrefs().firstOpenTime.set(instance.startTime);
                                instance.getPrefs().appInstanceId.set(null);
                            }
                            // Both ids are written back on every pass through this block, changed
                            // or not, so the next start compares against the current values.
                            final MeasurementPrefs gmpStore = instance.getPrefs();
                            final String newGmpAppId = instance.getAppIdentity().getGmpAppId();
                            gmpStore.checkOnWorker();
                            final SharedPreferences.Editor edit2 = gmpStore.getSharedPreferences().edit();
                            edit2.putString("gmp_app_id", newGmpAppId);
                            edit2.apply();
                            final MeasurementPrefs admobStore = instance.getPrefs();
                            final com.google.android.gms.measurement.internal.AppIdentity newAdmobInfo = instance.getAppIdentity();
                            newAdmobInfo.checkInitialized();
                            final String newAdmobAppId = newAdmobInfo.admobAppId;
                            admobStore.checkOnWorker();
                            final SharedPreferences.Editor edit3 = admobStore.getSharedPreferences().edit();
                            edit3.putString("admob_app_id", newAdmobAppId);
                            edit3.apply();
                        }
                        // A value held in appInstanceId is cleared whenever stored consent does not allow
                        // analytics.
                        if (!instance.getPrefs().getConsent().isAnalyticsAllowed()) {
                            instance.getPrefs().appInstanceId.set(null);
                        }
                        final EventFrontend frontend = instance.getFrontend();
                        final String storedId = instance.getPrefs().appInstanceId.get();
                        // Publishes the stored app instance id, possibly null after the consent
                        // check, through the frontend's reference.
                        frontend.storedIdRef.set(storedId);
                        RolloutsFeature.ensureLoaded();
                        // The check for the remote config class runs only when the rolloutsCleanup
                        // flag is enabled.
                        if (instance.settings.isFlagEnabled(null, Flags.rolloutsCleanup)) {
                            final com.google.android.gms.measurement.internal.HostedComponent helper = instance.getUtils();
                            // Loading the class only checks whether it is present. When it is
                            // missing, any stored rollout state in rollouts is cleared.
                            try {
                                ((MeasurementCore)helper.host).context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            }
                            catch (ClassNotFoundException ex3) {
                                if (!TextUtils.isEmpty(instance.getPrefs().rollouts.get())) {
                                    instance.getLogger().warnLogger.log("Remote config removed with active feature rollouts");
                                    instance.getPrefs().rollouts.set(null);
                                }
                            }
                        }
                        // With both app ids empty, startCompleted is set and setup stops before collection
                        // and the service call.
                        if (TextUtils.isEmpty(instance.getAppIdentity().getGmpAppId())) {
                            final com.google.android.gms.measurement.internal.AppIdentity idInfo = instance.getAppIdentity();
                            idInfo.checkInitialized();
                            if (TextUtils.isEmpty(idInfo.admobAppId)) {
                                instance.getPrefs().startCompleted.set(true);
                                return;
                            }
                        }
                        // The enabled state is read once and used both for the deferred setting
                        // and for starting collection.
                        final boolean b2 = instance.isEnabled();
                        final SharedPreferences sharedPreferences = instance.getPrefs().sharedPreferences;
                        // The deferred flag is written only when it is not yet stored and the
                        // settings do not already defer collection. It is set to the opposite of
                        // enabled, so true is stored when disabled.
                        if ((sharedPreferences == null || !sharedPreferences.contains("deferred_analytics_collection")) && !instance.settings.isDeferredCollection()) {
                            instance.getPrefs().setDeferredCollection(!b2);
                        }
                        if (b2) {
                            instance.getFrontend().onCollectionEnabled();
                        }
                        // After this call, an app instance id is requested with a fresh, unshared
                        // AtomicReference.
                        instance.getEngagement().engagementTracker.aux();
                        instance.getServiceClient().requestAppInstanceId(new AtomicReference());
                        final MeasurementServiceClient client = instance.getServiceClient();
                        final Bundle defaults = instance.getPrefs().defaultEventParameters.get();
                        client.checkOnWorker();
                        client.checkInitialized();
                        // The stored default event parameters go to the service along with app
                        // metadata from getAppMetadata(false).
                        client.runOnService(new ServiceCallTask(client, client.getAppMetadata(false), defaults));
                    }
                    // startCompleted ends up true on every path that completes this case, including the early
                    // return above.
                    instance.getPrefs().startCompleted.set(true);
                    return;
                }
                // The frontend gets the Boolean from target together with a fixed true second
                // argument.
                case 28: {
                    ((EventFrontend)this.payload).setMeasurementEnabled((Boolean)this.target, true);
                    return;
                }
                // Fails a pending IPC request if it is still waiting when this timeout task fires.
                case 2: {
                    final RequestTracker tracker = (RequestTracker)this.target;
                    final int requestId = ((RemoteServiceClient)this.payload).requestId;
                    synchronized (tracker) {
                        // The lookup and removal happen under the tracker's lock. A request that
                        // was already answered and removed is ignored.
                        final RemoteServiceClient remoteServiceClient = (RemoteServiceClient)tracker.pendingRequests.get(requestId);
                        if (remoteServiceClient != null) {
                            Log.w("MessengerIpcClient", new StringBuilder(31).append("Timing out request: ").append(requestId).toString());
                            tracker.pendingRequests.remove(requestId);
                            // The request is failed with code 3 and a timeout message after it is
                            // removed from the map.
                            remoteServiceClient.fail(new RequestFailure(3, "Timed out waiting for response"));
                            // The tracker checks whether it is idle once the timed-out request is
                            // gone.
                            tracker.checkIdle();
                        }
                    }
                    return;
                }
                // Sends the bytes with a length prefix. writeInt is big-endian, so a 10-byte array
                // becomes 4 length bytes plus 10 data bytes, 14 in all.
                case 9: {
                    final OutputStream output = (OutputStream)this.target;
                    final byte[] array = (byte[])this.payload;
                    DataOutputStream dataOutputStream = null;
                    try {
                        dataOutputStream = new DataOutputStream(output);
                        // A null array throws NullPointerException, which this catch does not
                        // handle. The finally block still closes the stream before the exception
                        // propagates.
                        dataOutputStream.writeInt(array.length);
                        dataOutputStream.write(array);
                    }
                    catch (IOException ex) {
                        // Write failures are logged and reported under
                        // LargeParcelTeleporter.pipeData.1, and the task then ends normally.
                        AdLogger.logWarning("Error transporting the ad response", ex);
                        final SdkState reporter = zzt.zzg();
                        ErrorReporter.create(reporter.context, reporter.version).report(ex, "LargeParcelTeleporter.pipeData.1");
                    }
                    finally {
                        // closes the wrapper when present, else the raw stream; close failures are ignored
                        try {
                            if (dataOutputStream == null) {
                                if (output != null) {
                                    output.close();
                                }
                            }
                            else {
                                dataOutputStream.close();
                            }
                        }
                        catch (IOException ignored) {
                        }
                    }
                    return;
                }
                // Copies the input stream into the descriptor. Both streams are closed on success
                // and on failure.
                case 20: {
                    final InputStream input = (InputStream)this.target;
                    try {
                        // Closing this stream also closes the ParcelFileDescriptor from payload.
                        final OutputStream output = new ParcelFileDescriptor.AutoCloseOutputStream((ParcelFileDescriptor)this.payload);
                        try {
                            com.google.android.gms.common.util.IOUtils.copyStream(input, output, false, 1024);
                        }
                        catch (Throwable t) {
                            try {
                                output.close();
                            }
                            catch (Throwable t3) {
                                // A failure while closing is attached to the copy failure as
                                // suppressed, so the original error is kept.
                                ThrowableCompat.impl.addSuppressed(t, t3);
                            }
                            // The output is closed, then the copy failure is rethrown to the outer
                            // catch, which closes the input.
                            throw t;
                        }
                        output.close();
                    }
                    catch (Throwable t2) {
                        if (input != null) {
                            try {
                                input.close();
                            }
                            catch (Throwable t4) {
                                ThrowableCompat.impl.addSuppressed(t2, t4);
                            }
                        }
                        // I/O failures end the copy silently; anything else propagates
                        if (t2 instanceof IOException) {
                            return;
                        }
                        throw t2;
                    }
                    // After a successful copy the input is closed, and an IOException from that
                    // close is ignored.
                    try {
                        input.close();
                    }
                    catch (IOException ex4) {}
                    return;
                }
                // Kind 4 performs no action, and run() returns at once.
                case 4: {
                    return;
                }
                // Finishes sign-in. The request's result and then the resolve-account result must
                // both succeed for the account and scopes to be handed on. In every outcome, the
                // service client's connection is disconnected afterwards.
                case 3: {
                    final ServiceClient serviceClient = (ServiceClient)this.payload;
                    final ConnectionRequest request = (ConnectionRequest)this.target;
                    final ApiSpec.ClientFactory<? extends RemoteSignInClient, SignInConfig> clientFactory = ServiceClient.clientFactory;
                    // A failed result here goes straight to onFailure and skips the account check.
                    ConnectionResult connectionResult = request.result;
                    if (connectionResult.isSuccess()) {
                        final ResolveAccountResponse response = request.response;
                        // A successful result with a null response throws NullPointerException.
                        // That exception escapes run(), and the disconnect is not reached.
                        Objects.requireNonNull(response, "null reference");
                        connectionResult = response.connectionResult;
                        if (connectionResult.isSuccess()) {
                            final SignInCallbacks callbacks = serviceClient.callbacks;
                            final com.google.android.gms.common.internal.AccountNameAccessor accountAccessor = response.getAccountAccessor();
                            final Set<Scope> scopes = serviceClient.scopes;
                            final SignInHandler handler = (SignInHandler)callbacks;
                            // A missing account accessor or scope set counts as a failure and is
                            // reported as ConnectionResult(SIGN_IN_REQUIRED).
                            if (accountAccessor != null && scopes != null) {
                                handler.accountAccessor = accountAccessor;
                                handler.scopes = scopes;
                                // The remote service is fetched now only if the handler is already
                                // connected. Otherwise only the accessor and scopes are stored.
                                if (handler.connected) {
                                    handler.client.getRemoteService(accountAccessor, scopes);
                                }
                            }
                            else {
                                Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                                handler.onFailure(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
                            }
                        }
                        else {
                            final String resultText = String.valueOf(connectionResult);
                            // The builder's extra 48 only covers the prefix text and is just an
                            // initial capacity.
                            Log.wtf("SignInCoordinator", new StringBuilder(resultText.length() + 48).append("Sign-in succeeded with resolve account failure: ").append(resultText).toString(), new Exception());
                            ((SignInHandler)serviceClient.callbacks).onFailure(connectionResult);
                        }
                    }
                    else {
                        ((SignInHandler)serviceClient.callbacks).onFailure(connectionResult);
                    }
                    ((com.google.android.gms.common.internal.ConnectedClient)serviceClient.client).disconnect();
                    return;
                }
                // Nothing happens when the adapter has no listener set.
                case 10: {
                    final PlayerAdapter adapter = (PlayerAdapter)this.target;
                    final String s3 = (String)this.payload;
                    final VideoPlayerCallback listener = adapter.listener;
                    if (listener != null) {
                        ((com.google.android.gms.internal.ads.VideoPlayerListener)listener).onEvent("exception", "what", "ExoPlayerAdapter exception", "extra", s3);
                    }
                    return;
                }
                case 25: {
                    ((MeasurementServiceImpl)this.payload).engine.initStorage();
                    // initStorage is called on the engine before its thread and start checks run.
                    final MeasurementService service = ((MeasurementServiceImpl)this.payload).engine;
                    final AppMetadata appMetadata = (AppMetadata)this.target;
                    service.getThreadGuard().checkOnWorker();
                    service.ensureStarted();
                    // An empty package name fails here, before any consent is read or stored.
                    Preconditions.checkNotEmpty(appMetadata.packageName);
                    // The requested consent is parsed from the metadata, and the previously stored
                    // consent for the package is read before the new one is stored.
                    final AppFieldSet requested = AppFieldSet.fromString(appMetadata.consentSettings);
                    final AppFieldSet previous = service.getConsentSettings(appMetadata.packageName);
                    service.getLogger().debugLogger.logWithTwoArgs("Setting consent, package, consent", appMetadata.packageName, requested);
                    service.storeConsentSettings(appMetadata.packageName, requested);
                    // resetAppData runs only when the change needs a reset. The new consent is
                    // stored either way.
                    if (requested.requiresReset(previous)) {
                        service.resetAppData(appMetadata);
                    }
                    return;
                }
                // Updates the stored default event parameters from the bundle, then sends the
                // result to the service.
                case 26: {
                    final EventFrontend frontend = (EventFrontend)this.target;
                    final Bundle bundle = (Bundle)this.payload;
                    // A null bundle stores an empty Bundle and returns without contacting the
                    // service.
                    if (bundle == null) {
                        ((MeasurementCore)frontend.owner).getPrefs().defaultEventParameters.set(new Bundle());
                    }
                    else {
                        // Edits are made to the stored defaults, so keys not in the incoming
                        // bundle are kept.
                        final Bundle defaults = ((MeasurementCore)frontend.owner).getPrefs().defaultEventParameters.get();
                        for (final String key : bundle.keySet()) {
                            final Object value = bundle.get(key);
                            // Only null, String, Long and Double values are accepted. A null value
                            // removes its key, and other types are logged. When isBundleOrList accepts such
                            // a value, error 27 is also reported through errorCallback.
                            if (value == null || value instanceof String || value instanceof Long || value instanceof Double) {
                                // Internal names are only logged, and even a null value under such
                                // a name does not remove the key.
                                if (MeasurementUtils.isInternalName(key)) {
                                    ((MeasurementCore)frontend.owner).getLogger().debugWarnLogger.logWithArg("Invalid default event parameter name. Name", key);
                                }
                                else if (value == null) {
                                    defaults.remove(key);
                                }
                                else {
                                    // A value is stored only if checkValueLength accepts it under the 100
                                    // limit.
                                    if (((MeasurementCore)frontend.owner).getUtils().checkValueLength("param", key, 100, value)) {
                                        ((MeasurementCore)frontend.owner).getUtils().putValue(defaults, key, value);
                                    }
                                }
                            }
                            else {
                                if (((MeasurementCore)frontend.owner).getUtils().isBundleOrList(value)) {
                                    ((MeasurementCore)frontend.owner).getUtils().reportError(frontend.errorCallback, null, 27, null, null, 0);
                                }
                                ((MeasurementCore)frontend.owner).getLogger().debugWarnLogger.logWithTwoArgs("Invalid default event parameter type. Name, value", key, value);
                            }
                        }
                        ((MeasurementCore)frontend.owner).getUtils();
                        // Limits how many keys may remain after the merge.
                        final int maxParams = ((MeasurementCore)frontend.owner).settings.getMaxEventParams();
                        // Keys beyond the limit are dropped in sorted order, and iterating a
                        // TreeSet copy allows removal during the loop. With a limit of 2 and keys
                        // c, a, b, the keys a and b stay and c is removed.
                        if (defaults.size() > maxParams) {
                            int count = 0;
                            for (final String name : new TreeSet<String>(defaults.keySet())) {
                                ++count;
                                if (count > maxParams) {
                                    defaults.remove(name);
                                }
                            }
                            ((MeasurementCore)frontend.owner).getUtils().reportError(frontend.errorCallback, null, 26, null, null, 0);
                            ((MeasurementCore)frontend.owner).getLogger().debugWarnLogger.log("Too many default event parameters set. Discarding beyond event parameter limit");
                        }
                        ((MeasurementCore)frontend.owner).getPrefs().defaultEventParameters.set(defaults);
                        // The trimmed defaults are stored first and then passed to the service
                        // with metadata from getAppMetadata(false).
                        final MeasurementServiceClient client = ((MeasurementCore)frontend.owner).getServiceClient();
                        client.checkOnWorker();
                        client.checkInitialized();
                        client.runOnService(new ServiceCallTask(client, client.getAppMetadata(false), defaults));
                    }
                    return;
                }
            }
        }
        catch (Throwable thrown) {
            // Rethrows the original throwable unchanged. The throw keyword satisfies the compiler,
            // since rethrow itself never returns.
            throw rethrow(thrown);
        }
    }
}
