/*
 * Packs many small, unrelated jobs into one Runnable so each can be handed to an executor, handler
 * or thread as a single object. Each constructor fixes taskType to a code from 0 to 29 (3 is never
 * set) and stores its two inputs in target and argument. Which input goes into which field differs
 * between constructors. run() switches on taskType, casts the two fields back to the types that
 * constructor took, and performs that job; code 29 has no case and reaches the default branch.
 * Instances share no state, and several tasks synchronize on a monitor of the object they update.
 */
package app.ads2;

import android.content.ComponentName;
import android.content.Context;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.webkit.WebView;

import app.measurement.ActivityRecord;
import app.measurement.AppMetadata;
import measurement.MeasurementService;
import app.measurement.MeasurementServiceImpl;
import app.measurement.ServiceConnection;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.util.zzcd;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.android.gms.internal.ads.PlayerInternal;
import com.google.android.gms.internal.ads.PlayerMessage;
import com.google.android.gms.internal.ads.PlayerLog;
import com.google.android.gms.internal.ads.AdErrors;
import com.google.android.gms.internal.ads.SdkState;
import com.google.android.gms.internal.ads.AdWebViewClient;
import com.google.android.gms.internal.ads.RemoteValueCallback;
import com.google.android.gms.internal.ads.LockedInt;
import com.google.android.gms.internal.ads.ValueSlot;
import com.google.android.gms.internal.ads.MediationAdapterListener;
import com.google.android.gms.internal.ads.ErrorReporter;
import com.google.android.gms.internal.ads.MultiRoleHolder;
import com.google.android.gms.internal.ads.MediaLoadable;
import com.google.android.gms.internal.ads.PendingQueue;
import com.google.android.gms.internal.ads.JsEngine;
import com.google.android.gms.internal.ads.JsEngineFactory;
import com.google.android.gms.internal.ads.VideoPlayerCallback;
import com.google.android.gms.internal.ads.ProgressiveMediaPeriod;
import com.google.android.gms.internal.ads.EventListeners;
import com.google.android.gms.internal.ads.SlotValue;
import com.google.android.gms.internal.ads.JsEngineLoad;
import com.google.android.gms.internal.ads.VideoPlayerAdapter;
import com.google.android.gms.internal.ads.SignalsListener;
import com.google.android.gms.internal.ads.AdFutures;
import com.google.android.gms.internal.ads.EventAndUpdateListeners;
import com.google.android.gms.internal.ads.zzbye;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.ads.MediaController;
import app.ads.SyncLock;
import app.ads.PlaybackException;
import app.ads.ServiceArgs;
import app.ads.Entry;
import app.ads.ResultSink;
import app.ads.Track;
import app.ads.Command;
import app.ads.Request;
import app.ads.Engine;
import app.ads.Holder;
import app.ads.Player;
import app.ads.ServiceRegistry;
import app.ads.Logger;
import app.ads.SeekMapImpl;
import app.ads.HtmlLoadTask;
import app.ads.Event;
import app.ads.Listener;
import app.ads.Provider;
import app.ads.Sink;
import app.ads.Flag;
import app.ads.Subscriber;
import app.ads.Log;
import app.ads.MultiRoleAdapter;
import app.ads.SeekMap;
import app.ads.Cache;
import app.ads.Bus;
import app.ads.Message;
import app.ads.Settings;
import app.ads.JsEngineTimeout;
import app.ads.Config;
import app.ads.JsEngineListener;
import app.ads.Owner;
import app.ads.Receiver;
import app.ads.JsEngineCallback;
import app.connect.ConnectionHolder;
import app.connect.BinderProxy;
import app.connect.ConnectTask;
import app.fetch.FetchRequest;
import app.fetch.FailedResult;
import app.marker.Marker;
import app.source.ApiSource;
import app.util.ResultWrapper;

/**
 * The fields are final and set once in the constructor, so calling run() again repeats the same
 * job with the same two objects.
 */
public final class DispatchRunnable implements Runnable {
    // selects which task run() performs
    public final int taskType;

    /**
     * Holds one of the two inputs. For example, task 6 keeps the lock here while task 16 keeps the
     * owner here, so read the constructor before changing a case in run().
     */
    public final Object target;
    public final Object argument;

    /**
     * run() calls loadUrl on the view with the string. Android expects WebView methods to be
     * called on the thread that created the view, so this task should be posted to that thread.
     */
    public DispatchRunnable(WebView view, String url) {
        this.taskType = 21;
        this.target = view;
        this.argument = url;
    }

    /**
     * run() attaches the binder to the connection under the connection's monitor, or marks the
     * connection failed when the binder is null.
     */
    public DispatchRunnable(ConnectionHolder connection, IBinder iBinder) {
        this.taskType = 2;
        this.target = connection;
        this.argument = iBinder;
    }

    /**
     * Task 6 only enters and leaves the lock's monitor; see syncTarget().
     */
    public DispatchRunnable(MultiRoleHolder owner, SyncLock lock) {
        this.taskType = 6;
        this.argument = owner;
        this.target = lock;
    }

    public DispatchRunnable(ServiceConnection connection, ComponentName componentName) {
        this.taskType = 27;
        this.argument = connection;
        this.target = componentName;
    }

    /**
     * Because the monitor is taken and released, the Java memory model makes every write another
     * thread made before releasing the same lock visible to code that runs after this returns.
     */
    private final void syncTarget() {
        synchronized ((SyncLock) this.target) {
            // only waits until the current holder releases the lock
        }
    }

    /**
     * Code 29 has no case in run(), so this task runs through the default branch into
     * dispatchToListener().
     */
    public DispatchRunnable(FetchRequest request, FailedResult result) {
        this.taskType = 29;
        this.argument = request;
        this.target = result;
    }

    public DispatchRunnable(Command command, String value) {
        this.taskType = 8;
        this.argument = command;
        this.target = value;
    }

    /**
     * The listener is read and called while request.lock is held, so code that clears or replaces
     * it under the same lock can't do so between the null check and the call. A null listener
     * means the failure is dropped.
     */
    private final void dispatchToListener() {
        synchronized (((FetchRequest) this.argument).lock) {
            FetchRequest request = (FetchRequest) this.argument;
            if (request.listener != null) {
                request.listener.onFailure((FailedResult) this.target);
            }
        }
    }

    public DispatchRunnable(Receiver receiver, Message message) {
        this.taskType = 17;
        this.target = receiver;
        this.argument = message;
    }

    /**
     * run() adds the event to loader.listeners cast to EventListeners. The three-argument form
     * adds it to the same field cast to EventAndUpdateListeners, so the form must match what the
     * loader holds or the cast throws ClassCastException.
     */
    public DispatchRunnable(JsEngineLoad loader, Event event) {
        this.taskType = 19;
        this.target = loader;
        this.argument = event;
    }

    // the marker only tells this task apart from the two-argument form
    public DispatchRunnable(JsEngineLoad loader, Event event, Marker marker) {
        this.taskType = 20;
        this.target = loader;
        this.argument = event;
    }

    public DispatchRunnable(Provider provider, RemoteValueCallback valueCallback) {
        this.taskType = 18;
        this.target = provider;
        this.argument = valueCallback;
    }

    /**
     * The slot is stored in argument and the value in target; run() passes them to the static
     * ValueSlot.set in that order.
     */
    public DispatchRunnable(ValueSlot slot, SlotValue value) {
        this.taskType = 22;
        this.argument = slot;
        this.target = value;
    }

    public DispatchRunnable(MultiRoleHolder owner, Request request) {
        this.taskType = 16;
        this.target = owner;
        this.argument = request;
    }

    public DispatchRunnable(JsEngine engine, String str) {
        this.taskType = 9;
        this.target = engine;
        this.argument = str;
    }

    /**
     * run() builds a JsEngine from the factory's context and config, wires its load and reload
     * handlers, starts loading factory.source and arms a 60-second timeout. A construction failure
     * reaches the callback through onError().
     */
    public DispatchRunnable(JsEngineFactory factory, JsEngineCallback callback) {
        this.taskType = 10;
        this.target = factory;
        this.argument = callback;
    }

    /**
     * The player is stored in argument and the MediaPlayer in target; run() reads track metadata
     * and then signals readiness.
     */
    public DispatchRunnable(Player player, MediaPlayer mediaPlayer) {
        this.taskType = 13;
        this.argument = player;
        this.target = mediaPlayer;
    }

    public DispatchRunnable(PlayerInternal player, PlayerMessage message) {
        this.taskType = 4;
        this.target = player;
        this.argument = message;
    }

    /**
     * run() snapshots source.value under source.lock and passes it to the callback.
     */
    public DispatchRunnable(LockedInt source, ServiceArgs callback) {
        this.taskType = 5;
        this.target = source;
        this.argument = callback;
    }

    public DispatchRunnable(Bus bus, Map map) {
        this.taskType = 14;
        this.target = bus;
        this.argument = map;
    }

    /**
     * The loadable's owner must be a VideoPlayerAdapter, since run() casts it to that type.
     */
    public DispatchRunnable(MediaLoadable loadable, IOException error) {
        this.taskType = 7;
        this.argument = loadable;
        this.target = error;
    }

    public DispatchRunnable(zzbye overlayOwner, AdOverlayInfoParcel parcel) {
        this.taskType = 12;
        this.argument = overlayOwner;
        this.target = parcel;
    }

    public DispatchRunnable(zzs utils, Context context) {
        this.taskType = 0;
        this.argument = utils;
        this.target = context;
    }

    /**
     * Only tracks[0] is used; an empty array throws ArrayIndexOutOfBoundsException in run().
     */
    public DispatchRunnable(zzv generator, Track[] tracks) {
        this.taskType = 1;
        this.target = generator;
        this.argument = tracks;
    }

    public DispatchRunnable(Holder holder, ApiSource source) {
        this.taskType = 11;
        this.argument = holder;
        this.target = source;
    }

    /**
     * run() offers the runnable to resultSink.delegate and runs it itself when the offer is
     * refused or fails.
     */
    public DispatchRunnable(ResultSink resultSink, Runnable runnable) {
        this.taskType = 15;
        this.target = resultSink;
        this.argument = runnable;
    }

    /**
     * run() installs the seek map on the period, recomputes duration and live state, notifies the
     * period's listener and may finish preparation.
     */
    public DispatchRunnable(ProgressiveMediaPeriod period, SeekMap seekMap) {
        this.taskType = 23;
        this.target = period;
        this.argument = seekMap;
    }

    public DispatchRunnable(MultiRoleAdapter adapter, String eventName) {
        this.taskType = 24;
        this.target = adapter;
        this.argument = eventName;
    }

    /**
     * The service is stored in argument and the app metadata in target.
     */
    public DispatchRunnable(MeasurementServiceImpl service, AppMetadata appMetadata) {
        this.taskType = 25;
        this.argument = service;
        this.target = appMetadata;
    }

    /**
     * A null activity is accepted; run() then sends a screen with id 0 and a null name and class.
     */
    public DispatchRunnable(com.google.android.gms.measurement.internal.MeasurementServiceClient serviceClient, ActivityRecord activity) {
        this.taskType = 26;
        this.argument = serviceClient;
        this.target = activity;
    }

    public DispatchRunnable(AppMeasurementDynamiteService service, com.google.android.gms.measurement.internal.OnEventListener listener) {
        this.taskType = 28;
        this.argument = service;
        this.target = listener;
    }

    @Override
    public final void run() {
        // Only codes set by the constructors reach this switch, so the default branch is reached
        // by code 29 alone.
        switch (this.taskType) {
            case 0:
                zzs utils = (zzs) this.argument;
                // The value is written and waiters are woken under utils.userAgentLock. A thread
                // waiting on that monitor only wakes after userAgent is set.
                synchronized (utils.userAgentLock) {
                    Context context = (Context) this.target;
                    try {
                        // Building a WebView can fail in many ways. Catching Throwable means
                        // either the real user agent or zzs.defaultUserAgent() is stored before
                        // notifyAll, as long as that fallback returns.
                        utils.userAgent = new WebView(context).getSettings().getUserAgentString();
                    } catch (Throwable unused) {
                        utils.userAgent = zzs.defaultUserAgent();
                    }
                    // notifyAll rather than notify wakes every thread waiting on this monitor,
                    // since all of them wait for the same value.
                    utils.userAgentLock.notifyAll();
                }
                return;
            case 1:
                zzv generator = (zzv) this.target;
                Track[] tracks = (Track[]) this.argument;
                // A null generator fails here with NullPointerException before the tracks are
                // read.
                Objects.requireNonNull(generator);
                Track firstTrack = tracks[0];
                // A null first track adds nothing to the queue.
                if (firstTrack != null) {
                    PendingQueue queue = generator.queue;
                    // The track is wrapped in an already completed future and placed at the front
                    // of entries, not the end, under the queue's own monitor.
                    Entry entry = AdFutures.immediateFuture(firstTrack);
                    synchronized (queue) {
                        queue.entries.addFirst(entry);
                    }
                }
                return;
            case 2:
                ConnectionHolder connection = (ConnectionHolder) this.target;
                IBinder binder = (IBinder) this.argument;
                // The whole attach runs under the connection's monitor, so fail(), service, state
                // and the executor submission are ordered with other code that locks the same
                // connection.
                synchronized (connection) {
                    if (binder == null) {
                        connection.fail(0, "Null service connection");
                    } else {
                        try {
                            // If wrapping the binder throws RemoteException, fail() records the
                            // message, and the return leaves state unchanged with no ConnectTask
                            // queued.
                            connection.service = new BinderProxy(binder);
                        } catch (RemoteException e) {
                            connection.fail(0, e.getMessage());
                            return;
                        }
                        // state is set to 2 only after service holds the proxy. The ConnectTask
                        // then runs later on the client's executor, not inside this call.
                        connection.state = 2;
                        connection.client.executor.execute(new ConnectTask(connection, 1));
                    }
                }
                return;
            case 4:
                PlayerMessage playerMessage = (PlayerMessage) this.argument;
                try {
                    // A PlaybackException is logged and rethrown wrapped in RuntimeException, so
                    // it surfaces in whatever thread runs this task instead of being swallowed.
                    PlayerInternal.deliverMessage(playerMessage);
                    return;
                } catch (PlaybackException e) {
                    PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 5:
                LockedInt source = (LockedInt) this.target;
                ServiceArgs valueCallback = (ServiceArgs) this.argument;
                int value;
                // Only the read is locked. The callback runs outside source.lock, so its code never
                // runs while that monitor is held.
                synchronized (source.lock) {
                    value = source.value;
                }
                // The callback gets the value read under the lock; a change to source.value after
                // the lock is released is not seen.
                valueCallback.accept(value);
                return;
            case 6:
                syncTarget();
                return;
            case 7:
                // The cast throws ClassCastException when the owner isn't a VideoPlayerAdapter.
                Owner owner = ((MediaLoadable) this.argument).owner;
                IOException loadError = (IOException) this.target;
                VideoPlayerAdapter playerAdapter = (VideoPlayerAdapter) owner;
                Listener listener = playerAdapter.listener;
                // Without a listener the load error is dropped. Otherwise
                // settings.loadErrorsAsExceptions chooses between reportException under
                // "onLoadException" and reportError under "onLoadError".
                if (listener != null) {
                    if (playerAdapter.settings.loadErrorsAsExceptions) {
                        listener.reportException("onLoadException", loadError);
                        return;
                    } else {
                        listener.reportError("onLoadError", loadError);
                        return;
                    }
                }
                return;
            case 8:
                // nothing to run for this task
                return;
            case 9:
                ((JsEngine) this.target).page.evaluate((String) this.argument);
                return;
            case 10:
                JsEngineFactory factory = (JsEngineFactory) this.target;
                JsEngineCallback engineCallback = (JsEngineCallback) this.argument;
                // A null factory fails here with NullPointerException, before the callback is told
                // anything.
                Objects.requireNonNull(factory);
                JsEngine webEngine;
                try {
                    Context engineContext = factory.context;
                    Config config = factory.config;
                    webEngine = new JsEngine(engineContext, config);
                } catch (Throwable e) {
                    Log.error("Error creating webview.", e);
                    SdkState adsState = zzt.zzg();
                    ErrorReporter.create(adsState.context, adsState.version).report(e, "SdkJavascriptFactory.loadJavascriptEngine");
                    engineCallback.onError();
                    return;
                }
                JsEngineLoad loader = new JsEngineLoad(factory, engineCallback, webEngine);
                // The page's client is cast to AdWebViewClient so that a SignalsListener bound to
                // the loader can be set as its listener.
                Engine engineSettings = webEngine.page.getClient();
                SignalsListener signalsListener = new SignalsListener(loader);
                ((AdWebViewClient) engineSettings).listener = signalsListener;
                JsEngineListener jsLoadedListener = new JsEngineListener(factory, engineCallback, webEngine);
                // Two message handlers are registered on the page. "/jsLoaded" goes to a listener
                // holding the callback, and "/requestReload" goes to a listener holding
                // reloadFuture, which is also given that listener through zzb.
                webEngine.page.addGmsgHandler("/jsLoaded", new Subscriber(webEngine, jsLoadedListener));
                zzcd reloadFuture = new zzcd<>();
                JsEngineListener reloadListener = new JsEngineListener(factory, webEngine, reloadFuture);
                reloadFuture.zzb(reloadListener);
                webEngine.page.addGmsgHandler("/requestReload", new Subscriber(webEngine, reloadListener));
                // The ".js" test comes first, so a source such as "sdk.js" is wrapped as a script
                // tag with src "sdk.js" inside a minimal page. A source that starts with "<html>"
                // is loaded as markup, and anything else goes to DispatchTask. All three loads are
                // posted with JsEngine.runOnUiThread, and the first branch uses
                // app.dispatch.DispatchRunnable, a different class from this one.
                if (factory.source.endsWith(".js")) {
                    JsEngine.runOnUiThread(new app.dispatch.DispatchRunnable(webEngine, String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", factory.source)));
                } else if (factory.source.startsWith("<html>")) {
                    JsEngine.runOnUiThread(new HtmlLoadTask(webEngine, factory.source));
                } else {
                    JsEngine.runOnUiThread(new DispatchTask(webEngine, factory.source));
                }
                // The timeout is posted on zzs.zza to run 60000 ms (60 s) later, whatever the load
                // does; JsEngineTimeout gets the factory, callback and engine.
                zzs.zza.postDelayed(new JsEngineTimeout(factory, engineCallback, webEngine, 1), 60000L);
                return;
            case 11:
                Holder holder = (Holder) this.argument;
                // A RemoteException from the remote listener is logged as a warning and not
                // rethrown.
                try {
                    ((MediationAdapterListener) holder.delegate).onAdFailedToLoad(AdErrors.toErrorParcel((ApiSource) this.target));
                    return;
                } catch (RemoteException e2) {
                    Log.warn("#007 Could not call remote method.", e2);
                    return;
                }
            case 12:
                zzt.zzb();
                zzbye overlayOwner = (zzbye) this.argument;
                zzm.zza(overlayOwner.context, (AdOverlayInfoParcel) this.target, true);
                return;
            case 13:
                Player player = (Player) this.argument;
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                Map<Integer, String> metadataKeys = Player.metadataKeys;
                Flag<Boolean> metadataFlag = Settings.metadataEvents;
                // Metadata is collected only when the flag read through
                // ServiceRegistry.INSTANCE.tertiary is true, the player has a listener and
                // mediaPlayer is non-null. The readiness call at the end runs in every case.
                if (ServiceRegistry.INSTANCE.tertiary.get(metadataFlag).booleanValue() && player.listener != null && mediaPlayer != null) {
                    MediaPlayer.TrackInfo[] trackInfoArr = mediaPlayer.getTrackInfo();
                    if (trackInfoArr != null) {
                        HashMap hashMap = new HashMap();
                        // Null entries are skipped. With several tracks of one kind, a later
                        // track's values overwrite earlier ones under the same key.
                        for (MediaPlayer.TrackInfo trackInfo : trackInfoArr) {
                            if (trackInfo != null) {
                                int trackType = trackInfo.getTrackType();
                                // Video takes the else branch and audio the inner one; other
                                // types are skipped.
                                if (trackType != MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                                    if (trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                                        MediaFormat audioFormat = trackInfo.getFormat();
                                        if (audioFormat != null) {
                                            if (audioFormat.containsKey("mime")) {
                                                hashMap.put("audioMime", audioFormat.getString("mime"));
                                            }
                                            // The codecs-string key is only read on API 30 (R) and
                                            // above.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && audioFormat.containsKey("codecs-string")) {
                                                hashMap.put("audioCodec", audioFormat.getString("codecs-string"));
                                            }
                                        }
                                    }
                                } else {
                                    MediaFormat mediaFormat = trackInfo.getFormat();
                                    if (mediaFormat != null) {
                                        if (mediaFormat.containsKey("frame-rate")) {
                                            // MediaFormat's typed getters throw ClassCastException
                                            // when the stored type differs. So a frame rate stored
                                            // as Integer 30 is read again with getInteger and
                                            // stored as "30", while a Float 29.97 is stored as
                                            // "29.97".
                                            try {
                                                hashMap.put("frameRate", String.valueOf(mediaFormat.getFloat("frame-rate")));
                                            } catch (ClassCastException unused) {
                                                hashMap.put("frameRate", String.valueOf(mediaFormat.getInteger("frame-rate")));
                                            }
                                        }
                                        if (mediaFormat.containsKey("bitrate")) {
                                            // The bitrate is also kept on player.bitRate, so this
                                            // task changes the player as well as building the map.
                                            player.bitRate = Integer.valueOf(mediaFormat.getInteger("bitrate"));
                                            hashMap.put("bitRate", String.valueOf(player.bitRate));
                                        }
                                        // Resolution is added only when both dimensions exist; a
                                        // 1920 by 1080 track gives "1920x1080". The builder's
                                        // capacity of 23 is only initial and grows if needed.
                                        if (mediaFormat.containsKey("width") && mediaFormat.containsKey("height")) {
                                            int integer = mediaFormat.getInteger("width");
                                            int integer2 = mediaFormat.getInteger("height");
                                            StringBuilder sb = new StringBuilder(23);
                                            sb.append(integer);
                                            sb.append("x");
                                            sb.append(integer2);
                                            hashMap.put("resolution", sb.toString());
                                        }
                                        if (mediaFormat.containsKey("mime")) {
                                            hashMap.put("videoMime", mediaFormat.getString("mime"));
                                        }
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && mediaFormat.containsKey("codecs-string")) {
                                            hashMap.put("videoCodec", mediaFormat.getString("codecs-string"));
                                        }
                                    }
                                }
                            }
                        }
                        // An empty map, for example when no track has a format, is not dispatched.
                        if (!hashMap.isEmpty()) {
                            player.listener.dispatch("onMetadataEvent", hashMap);
                        }
                    }
                }
                VideoPlayerCallback playerCallback = ((Player) this.argument).callback;
                // onReady() is called whenever the player has a callback, even when metadata
                // collection was skipped.
                if (playerCallback != null) {
                    ((com.google.android.gms.internal.ads.VideoPlayerListener) playerCallback).onReady();
                    return;
                }
                return;
            case 14:
                Sink sink = (Bus) this.target;
                Map infoMap = (Map) this.argument;
                int adapterCount = VideoPlayerAdapter.instanceCount;
                // The map is passed to the bus as given, under the event name "onGcacheInfoEvent".
                sink.dispatch("onGcacheInfoEvent", infoMap);
                return;
            case 15:
                ResultSink resultSink = (ResultSink) this.target;
                Runnable runnable = (Runnable) this.argument;
                Objects.requireNonNull(resultSink);
                // runs the task here when the remote side does not take it
                try {
                    // When offer returns true the delegate owns the runnable and it is not run
                    // here. When offer returns false or throws RemoteException it runs here, so
                    // this task runs it at most once.
                    if (!resultSink.delegate.offer(new ResultWrapper<>(runnable))) {
                        runnable.run();
                    }
                } catch (RemoteException unused4) {
                    runnable.run();
                }
                return;
            case 16:
                // The holder's first field must be a Cache, or the cast fails.
                Cache cache = (Cache) ((MultiRoleHolder) this.target).first;
                Request request = (Request) this.argument;
                int logLevel = Logger.level;
                cache.put(request);
                return;
            case 17:
                ((Receiver) this.target).receive((Message) this.argument);
                return;
            case 18:
                Provider provider = (Provider) this.target;
                RemoteValueCallback remoteCallback = (RemoteValueCallback) this.argument;
                try {
                    // provider.get() runs on this thread before the remote call. A RemoteException
                    // is logged with an empty message and dropped.
                    remoteCallback.onValue(provider.get());
                    return;
                } catch (RemoteException e3) {
                    Log.error("", e3);
                    return;
                }
            // Tasks 19 and 20 add the event to the same listeners field under different casts; see
            // the constructors.
            case 19:
                ((EventListeners) ((JsEngineLoad) this.target).listeners).events.add((Event) this.argument);
                return;
            case 20:
                ((EventAndUpdateListeners) ((JsEngineLoad) this.target).listeners).events.add((Event) this.argument);
                return;
            case 21:
                ((WebView) this.target).loadUrl((String) this.argument);
                return;
            case 22:
                ValueSlot.set((ValueSlot) this.argument, (SlotValue) this.target);
                return;
            case 23:
                ProgressiveMediaPeriod period = (ProgressiveMediaPeriod) this.target;
                SeekMap seekMap = (SeekMap) this.argument;
                // -9223372036854775807 is Long.MIN_VALUE + 1, the same value tested as an unknown
                // duration below. When icyHeaders is set, the given seek map is replaced, but
                // durationUs is still read from the given map.
                period.seekMap = period.icyHeaders == null ? seekMap : new SeekMapImpl(-9223372036854775807L, 0L);
                period.durationUs = seekMap.getDurationUs();
                // This is true only when length is -1 and the duration is that unknown value.
                period.isLive = period.length == -1L && seekMap.getDurationUs() == -9223372036854775807L;
                // For example, a length of -1 with a duration of -9223372036854775807 gives isLive
                // true and dataType 7. A length of 5000 with the same duration gives isLive false
                // and dataType 1.
                period.dataType = period.isLive ? 7 : 1;
                // The period's fields are assigned before the listener is called, so it reads the
                // updated state. Seekability is taken from the given map, not from any
                // replacement.
                period.listener.onSourceInfoRefreshed(period.durationUs, seekMap.isSeekable(), period.isLive);
                // When prepared is set, maybeFinishPrepare() is skipped.
                if (period.prepared) {
                    return;
                }
                // maybeFinishPrepare() is called only while prepared is false.
                period.maybeFinishPrepare();
                return;
            case 24:
                MultiRoleAdapter adapter = (MultiRoleAdapter) this.target;
                String eventName = (String) this.argument;
                // The adapter's second field must be a MediaController.
                MediaController controller = (MediaController) adapter.second;
                int loggerLevel = Logger.level;
                controller.handle(eventName);
                return;
            case 25:
                MeasurementServiceImpl measurementService = (MeasurementServiceImpl) this.argument;
                // Storage is initialised before the thread guard and ensureStarted() run, and all
                // three happen before packageName is checked.
                measurementService.engine.initStorage();
                MeasurementService manager = measurementService.engine;
                AppMetadata appMetadata = (AppMetadata) this.target;
                manager.getThreadGuard().checkOnWorker();
                manager.ensureStarted();
                // Preconditions.checkNotEmpty throws IllegalArgumentException for a null or empty
                // package name, so no app record is fetched or created in that case.
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appMetadata.packageName);
                manager.getOrCreateAppRecord(appMetadata);
                return;
            case 26:
                com.google.android.gms.measurement.internal.MeasurementServiceClient serviceClient = (com.google.android.gms.measurement.internal.MeasurementServiceClient) this.argument;
                com.google.android.gms.measurement.internal.IMeasurementService remoteService = serviceClient.service;
                // Without a remote service, this logs and returns, and restartInactivityTimer() is not called.
                if (remoteService == null) {
                    ((com.google.android.gms.measurement.internal.MeasurementCore) serviceClient.host).getLogger().errorLogger.log("Failed to send current screen to service");
                    return;
                }
                // The inactivity timer restarts only after setCurrentScreen returns. A
                // RemoteException is logged with the exception and leaves the timer alone.
                try {
                    ActivityRecord activity = (ActivityRecord) this.target;
                    // A null activity sends id 0 with a null screen name and class, alongside the
                    // host context's package name.
                    if (activity == null) {
                        remoteService.setCurrentScreen(0L, null, null, ((com.google.android.gms.measurement.internal.MeasurementCore) ((com.google.android.gms.measurement.internal.MeasurementServiceClient) this.argument).host).context.getPackageName());
                    } else {
                        remoteService.setCurrentScreen(activity.id, activity.screenName, activity.screenClass, ((com.google.android.gms.measurement.internal.MeasurementCore) ((com.google.android.gms.measurement.internal.MeasurementServiceClient) this.argument).host).context.getPackageName());
                    }
                    ((com.google.android.gms.measurement.internal.MeasurementServiceClient) this.argument).restartInactivityTimer();
                    return;
                } catch (RemoteException e4) {
                    ((com.google.android.gms.measurement.internal.MeasurementCore) ((com.google.android.gms.measurement.internal.MeasurementServiceClient) this.argument).host).getLogger().errorLogger.logWithArg("Failed to send current screen to the service", e4);
                    return;
                }
            case 27:
                // The connection's client and the component name are passed to the static
                // onServiceDisconnected.
                com.google.android.gms.measurement.internal.MeasurementServiceClient.onServiceDisconnected(((ServiceConnection) this.argument).client, (ComponentName) this.target);
                return;
            // The listener is registered on the frontend of the service's core.
            case 28:
                ((AppMeasurementDynamiteService) this.argument).core.getFrontend().registerListener((com.google.android.gms.measurement.internal.OnEventListener) this.target);
                return;
            default:
                // Reached only by task 29; see dispatchToListener().
                dispatchToListener();
                return;
        }
    }
}
