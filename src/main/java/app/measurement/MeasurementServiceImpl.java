/*
 * Receives measurement requests from other processes, checks that the binder caller owns the named
 * package, and passes the work to the engine's worker thread. Write requests validate first and
 * then go through runOnWorker, which runs the task inline on the worker or posts it. Read requests
 * submit a task and block on its Future; interruption or failure becomes an empty list, or null
 * for the single-value results. The verified package name and the trusted-caller decision are
 * cached in fields on first use, so later checks are made against them.
 */
package app.measurement;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;

import app.ads.EventLogTask;
import app.ads2.ServiceRunnable;
import app.availability.AvailabilityState;
import com.google.android.gms.common.util.UidVerifier;
import measurement.MeasurementService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Binder-facing measurement service: checks the calling package and runs requests on the worker thread.
 */
public final class MeasurementServiceImpl extends com.google.android.gms.measurement.internal.MeasurementServiceStub {
    /**
     * Set by the first successful ownership check and never reset. If "a.b" is verified first, a
     * later request for "c.d" throws even when the uid also owns "c.d".
     */
    public String callingPackage;
    public final MeasurementService engine;
    /**
     * Null until the first check with allowTrusted true, and then fixed for the life of this
     * instance.
     */
    public Boolean trustedCaller;

    public MeasurementServiceImpl(MeasurementService appContext) {
        Objects.requireNonNull(appContext, "null reference");
        this.engine = appContext;
        this.callingPackage = null;
    }

    /**
     * Sets appId from the validated metadata on a new ConditionalProperty built from ad, so the
     * caller's ad is not modified here.
     */
    @Override
    public final void setConditionalUserProperty(ConditionalProperty ad, AppMetadata appMetadata) {
        Objects.requireNonNull(ad, "null reference");
        Objects.requireNonNull(ad.userProperty, "null reference");
        validateRequest(appMetadata);
        ConditionalProperty ad2 = new ConditionalProperty(ad);
        ad2.appId = appMetadata.packageName;
        // The copy with its appId set and the metadata are handed to a ServiceRunnable on the
        // worker.
        runOnWorker(new ServiceRunnable(this, ad2, appMetadata));
    }

    @Override
    public final void setCurrentScreen(long paramLong, String paramString1, String paramString2, String paramString3) {
        // Makes no package check. EventLogTask receives the second string, then the third, then
        // the first, and the long last.
        runOnWorker(new EventLogTask(this, paramString2, paramString3, paramString1, paramLong));
    }

    @Override
    public final void setMeasurementEnabled(AppMetadata appMetadata) {
        validateRequest(appMetadata);
        // Queued only after validateRequest has passed, as with every other write here that takes
        // AppMetadata.
        runOnWorker(new app.ads2.DispatchRunnable(this, appMetadata));
    }

    /**
     * Throws SecurityException when packageName is empty or is not owned by the calling uid, and logs
     * every such failure with the appId before rethrowing. With allowTrusted true, a trusted caller returns
     * early without any package check.
     */
    public final void checkCallingPackage(String packageName, boolean allowTrusted) {
        // isEmpty is also true for null, so a missing name fails here rather than with a
        // NullPointerException further down.
        if (TextUtils.isEmpty(packageName)) {
            engine.getLogger().errorLogger.log("Measurement Service called without app package");
            throw new SecurityException("Measurement Service called without app package");
        } else {
            try {
                if (allowTrusted) {
                    if (trustedCaller == null) {
                        // The caller counts as trusted if the cached package is the Play services
                        // package, if the uid is a Play services uid, or if
                        // GoogleSignatureVerifier reports the uid as Google-signed.
                        trustedCaller = "com.google.android.gms".equals(callingPackage) || UidVerifier.isGooglePlayServicesUid(engine.core.context, Binder.getCallingUid()) || com.google.android.gms.common.GoogleSignatureVerifier.getInstance(engine.core.context).isUidGoogleSigned(Binder.getCallingUid());
                    }
                    if (trustedCaller) {
                        return;
                    }
                }
                // Ownership is looked up only while nothing is cached. If the uid does not own
                // packageName, the field stays null and the comparison below throws.
                if (callingPackage == null) {
                    Context context = engine.core.context;
                    int callingUid = Binder.getCallingUid();
                    AtomicBoolean atomicBoolean = AvailabilityState.sharedFlag;
                    if (UidVerifier.uidHasPackageName(context, callingUid, packageName)) {
                        callingPackage = packageName;
                    }
                }
                // A non-trusted caller passes only when the name matches the cached package
                // exactly.
                if (!packageName.equals(callingPackage)) {
                    throw new SecurityException(String.format("Unknown calling package name '%s'.", packageName));
                }
            } catch (SecurityException e) {
                // Catches both exceptions thrown above and logs the appId before rethrowing the
                // same exception.
                engine.getLogger().errorLogger.logWithArg("Measurement Service called with invalid calling package. appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(packageName));
                throw e;
            }
        }
    }

    @Override
    public final void onAppLaunch(AppMetadata appMetadata) {
        validateRequest(appMetadata);
        // Uses the DispatchRunnable from this package with mode 1; resetData uses the same class
        // with mode 0.
        runOnWorker(new DispatchRunnable(this, appMetadata, 1));
    }

    /**
     * Gate for requests that carry AppMetadata. The metadata must be non-null, the package is
     * checked, and the caller must own it; there is no trusted bypass because allowTrusted is false. The app
     * ids then go to the utilities' app id check.
     */
    public final void validateRequest(AppMetadata appMetadata) {
        Objects.requireNonNull(appMetadata, "null reference");
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appMetadata.packageName);
        checkCallingPackage(appMetadata.packageName, false);
        // Runs only after the caller is confirmed to own the package, so a foreign package fails
        // before its app ids are examined.
        engine.getUtils().checkAppId(appMetadata.gmpAppId, appMetadata.appInstanceId, appMetadata.appVersion);
    }

    /**
     * allowTrusted is true, so a trusted caller may query any package. This waits without a timeout;
     * interruption or task failure yields an empty list.
     */
    @Override
    public final List<ConditionalProperty> getConditionalUserPropertiesAs(String packageName, String origin, String prefix) {
        checkCallingPackage(packageName, true);
        // Query kind 3 is submitted with the unchecked packageName that the caller supplied.
        Future future = engine.getThreadGuard().submit(new QueryTask(this, packageName, origin, prefix, 3));
        try {
            // get() has no timeout, so this call blocks until the worker has finished the query.
            return (List) ((FutureTask) future).get();
        } catch (InterruptedException | ExecutionException e) {
            engine.getLogger().errorLogger.logWithArg("Failed to get conditional user properties as", e);
            return Collections.emptyList();
        }
    }

    @Override
    public final void setUserProperty(UserAttributeParcel userAttributeParcel, AppMetadata appMetadata) {
        Objects.requireNonNull(userAttributeParcel, "null reference");
        validateRequest(appMetadata);
        // The attribute must be non-null before validation, so a null attribute is rejected even
        // for an owned package.
        runOnWorker(new ServiceRunnable(this, userAttributeParcel, appMetadata));
    }

    /**
     * Runs inline when getThreadGuard().isOnWorker() is true; otherwise the task is posted.
     */
    public final void runOnWorker(Runnable runnable) {
        if (engine.getThreadGuard().isOnWorker()) {
            // Running inline on the worker keeps the work in order with tasks the worker is
            // already running.
            runnable.run();
        } else {
            engine.getThreadGuard().post(runnable);
        }
    }

    /**
     * Same package check as validateRequest, but without the app id check.
     */
    @Override
    public final void resetData(AppMetadata appMetadata) {
        // appMetadata is read without a null check, so a null argument throws a
        // NullPointerException here.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appMetadata.packageName);
        checkCallingPackage(appMetadata.packageName, false);
        runOnWorker(new DispatchRunnable(this, appMetadata, 0));
    }

    /**
     * With includeInternal false, records whose names satisfy MeasurementUtils.isInternalName are dropped; with includeInternal true, all records
     * are returned. Interruption or failure yields an empty list.
     */
    @Override
    public final List<UserAttributeParcel> getUserPropertiesAs(String packageName, String origin, String prefix, boolean includeInternal) {
        checkCallingPackage(packageName, true);
        // Query kind 1 reads properties for the package the caller named.
        Future future = engine.getThreadGuard().submit(new QueryTask(this, packageName, origin, prefix, 1));
        try {
            List<UserPropertyRecord> list = (List) ((FutureTask) future).get();
            ArrayList arrayList = new ArrayList(list.size());
            for (UserPropertyRecord record : list) {

                // Records are converted to UserAttributeParcel in the worker's order, less any
                // dropped internal names.
                if (!includeInternal && com.google.android.gms.measurement.internal.MeasurementUtils.isInternalName(record.name)) { ; } else { arrayList.add(new UserAttributeParcel(record)); }

            }
            return arrayList;
        } catch (InterruptedException | ExecutionException e) {
            // The log includes the package's appId and the cause, and the caller sees an empty
            // list.
            engine.getLogger().errorLogger.logWithTwoArgs("Failed to get user properties as. appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(packageName), e);
            return Collections.emptyList();
        }
    }


    @Override
    public final void setDefaultEventParameters(Bundle bundle, AppMetadata appMetadata) {
        validateRequest(appMetadata);
        String packageName = appMetadata.packageName;
        Objects.requireNonNull(packageName, "null reference");
        // The work is keyed by the validated package name, and the bundle is passed on as
        // received.
        runOnWorker(new ServiceRunnable(this, packageName, bundle));
    }



    /**
     * No calling-package check is made here. consentSettings is required, and when isOnWorker() is false the task
     * is posted to the worker.
     */
    @Override
    public final void setConsent(AppMetadata appMetadata) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appMetadata.packageName);
        Objects.requireNonNull(appMetadata.consentSettings, "null reference");
        // This uses the DispatchRunnable from app.dispatch, distinct from the two other
        // DispatchRunnable classes used above.
        Runnable runnable = new app.dispatch.DispatchRunnable(this, appMetadata);
        if (engine.getThreadGuard().isOnWorker()) {
            runnable.run();
        } else {
            engine.getThreadGuard().post(runnable);
        }
    }

    @Override
    public final String getAppInstanceId(AppMetadata appMetadata) {
        String appInstanceId;
        validateRequest(appMetadata);
        MeasurementService measurementService = engine;
        // The task is given the engine and the metadata rather than this service.
        Future future = measurementService.getThreadGuard().submit(new AppInstanceIdTask(measurementService, appMetadata));
        try {
            // Waits at most 30000 ms (30 s); a timeout is handled like a failure and returns null.
            appInstanceId = (String) ((FutureTask) future).get(30000, TimeUnit.MILLISECONDS);
        } catch (TimeoutException | InterruptedException | ExecutionException e) {
            measurementService.getLogger().errorLogger.logWithTwoArgs("Failed to get app instance id. appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appMetadata.packageName), e);
            appInstanceId = null;
        }
        return appInstanceId;
    }

    @Override
    public final byte[] logEventAndBundle(BundleCodec bundleCodec, String packageName) {
        byte[] bytes;
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(packageName);
        Objects.requireNonNull(bundleCodec, "null reference");
        // Trusted callers may log and bundle for any package; the empty-name check has already
        // run.
        checkCallingPackage(packageName, true);
        engine.getLogger().verboseLogger.logWithArg("Log and bundle. event", engine.core.names.formatEvent(bundleCodec.name));
        // Converts nanoseconds to milliseconds for the start time, so 5,000,000,000 ns becomes
        // 5000 ms.
        long nanoTime = engine.getClock().nanoTime() / 1000000;
        com.google.android.gms.measurement.internal.MeasurementWorker scheduler = engine.getThreadGuard();
        com.google.android.gms.measurement.internal.LogAndBundleTask callable = new com.google.android.gms.measurement.internal.LogAndBundleTask(this, bundleCodec, packageName);
        // Called before the task is built and queued.
        scheduler.checkRunning();
        ResultTask resultTask = new ResultTask<>(scheduler, callable, true);
        // On scheduler.workerThread the task runs inline, so get() returns at once. Any other thread queues
        // it with execute and waits.
        if (Thread.currentThread() == scheduler.workerThread) {
            resultTask.run();
        } else {
            scheduler.execute(resultTask);
        }
        try {
            bytes = (byte[]) resultTask.get();
            // A null result becomes an empty array, so a successful call never returns null.
            if (bytes == null) {
                engine.getLogger().errorLogger.logWithArg("Log and bundle returned null. appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(packageName));
                bytes = new byte[0];
            }
            String eventName = engine.core.names.formatEvent(bundleCodec.name);
            int length = bytes.length;
            long nanoTime2 = engine.getClock().nanoTime();
            // The elapsed time is end ms minus start ms; a start of 5000 and an end of 5120 logs
            // 120.
            engine.getLogger().verboseLogger.logWithThreeArgs("Log and bundle processed. event, size, time_ms", eventName, length, (nanoTime2 / 1000000) - nanoTime);
            return bytes;
        } catch (InterruptedException | ExecutionException e) {
            engine.getLogger().errorLogger.logWithThreeArgs("Failed to log and bundle. appId, event, error", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(packageName), engine.core.names.formatEvent(bundleCodec.name), e);
            // Null here means the task failed or was interrupted, which the caller can tell apart
            // from an empty array.
            return null;
        }
    }

    /**
     * Unlike getConditionalUserPropertiesAs, the package comes from the validated metadata, so callers reach only a package
     * they own.
     */
    @Override
    public final List<ConditionalProperty> getConditionalUserProperties(String origin, String prefix, AppMetadata appMetadata) {
        validateRequest(appMetadata);
        String packageName = appMetadata.packageName;
        Objects.requireNonNull(packageName, "null reference");
        // Query kind 2, run with the validated package name.
        Future future = engine.getThreadGuard().submit(new QueryTask(this, packageName, origin, prefix, 2));
        try {
            return (List) ((FutureTask) future).get();
        } catch (InterruptedException | ExecutionException e) {
            engine.getLogger().errorLogger.logWithArg("Failed to get conditional user properties", e);
            return Collections.emptyList();
        }
    }

    /**
     * Same filtering as getUserPropertiesAs, but the package comes from the validated metadata rather than a free
     * argument.
     */
    @Override
    public final List<UserAttributeParcel> getUserProperties(String origin, String prefix, boolean includeInternal, AppMetadata appMetadata) {
        validateRequest(appMetadata);
        String packageName = appMetadata.packageName;
        Objects.requireNonNull(packageName, "null reference");
        // Query kind 0, run for the validated package.
        Future future = engine.getThreadGuard().submit(new QueryTask(this, packageName, origin, prefix, 0));
        try {
            List<UserPropertyRecord> list = (List) ((FutureTask) future).get();
            ArrayList arrayList = new ArrayList(list.size());
            for (UserPropertyRecord record : list) {

                // Internal names are dropped only when includeInternal is false.
                if (!includeInternal && com.google.android.gms.measurement.internal.MeasurementUtils.isInternalName(record.name)) { ; } else { arrayList.add(new UserAttributeParcel(record)); }

            }
            return arrayList;
        } catch (InterruptedException | ExecutionException e) {
            engine.getLogger().errorLogger.logWithTwoArgs("Failed to query user properties. appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appMetadata.packageName), e);
            return Collections.emptyList();
        }
    }

    @Override
    public final void logEvent(BundleCodec bundleCodec, AppMetadata appMetadata) {
        // The event must be non-null before the caller is validated, and it then goes with the
        // metadata to the worker.
        Objects.requireNonNull(bundleCodec, "null reference");
        validateRequest(appMetadata);
        runOnWorker(new ServiceRunnable(this, bundleCodec, appMetadata));
    }
}
