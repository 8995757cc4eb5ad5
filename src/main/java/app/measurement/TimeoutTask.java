/*
 * A DelayedTask that, when it fires, either closes an idle measurement-service connection or
 * starts an upload. Which one depends on the constructor that made it. kind and target are set
 * together and never change afterwards.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.MeasurementCore;
import com.google.android.gms.measurement.internal.MeasurementServiceClient;

/**
 * The constructor overload picks the kind: MeasurementServiceClient gives 0, UploadManager gives 1.
 */
public final class TimeoutTask extends DelayedTask {
	public final int kind;
	/**
	 * target is typed Object so one field can serve both constructors. Its runtime type always
	 * matches kind, which makes the casts in run hold.
	 */
	public final Object target;

	public TimeoutTask(MeasurementServiceClient serviceClient, EventSink eventSink) {
		super(eventSink);
		this.kind = 0;
		this.target = serviceClient;
	}

	public TimeoutTask(UploadManager uploadManager, EventSink eventSink) {
		super(eventSink);
		this.kind = 1;
		this.target = uploadManager;
	}

	@Override
	public final void run() {
		// Every kind other than 0 falls to default, and only the UploadManager constructor
		// produces such a kind.
		switch (this.kind) {
			case 0:
				final MeasurementServiceClient serviceClient = (MeasurementServiceClient)this.target;
				serviceClient.checkOnWorker();
				// Disconnects only when isConnected() is true after checkOnWorker().
				if (serviceClient.isConnected()) {
					((MeasurementCore)serviceClient.host).getLogger().debugLogger.log("Inactivity, disconnecting from the service");
					serviceClient.disconnect();
					break;
				}
				break;

			// Runs cancelJobAndAlarm() before the upload starts through engine.uploadEvents().
			default:
				((UploadManager)this.target).cancelJobAndAlarm();
				((UploadManager)this.target).core.getLogger().debugLogger.log("Starting upload from DelayedRunnable");
				((UploadManager)this.target).engine.uploadEvents();
				break;
		}
	}
}
