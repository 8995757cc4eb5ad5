package app.measurement;

import com.google.android.gms.measurement.internal.MeasurementCore;
import com.google.android.gms.measurement.internal.nuF_2;

/**
 * The constructor overload picks the kind: nuF_2 gives 0, UploadManager gives 1.
 */
public final class DelayedTask2 extends DelayedTask {
	public final int kind;
	public final Object target;

	public DelayedTask2(nuF_2 serviceClient, EventSink eventSink) {
		super(eventSink);
		this.kind = 0;
		this.target = serviceClient;
	}

	public DelayedTask2(UploadManager uploadManager, EventSink eventSink) {
		super(eventSink);
		this.kind = 1;
		this.target = uploadManager;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				final nuF_2 serviceClient = (nuF_2)this.target;
				serviceClient.AUZ();
				// Disconnects through nUH only when CoB() is true after AUZ().
				if (serviceClient.CoB()) {
					((MeasurementCore)serviceClient.host).getLogger().debugLogger.log("Inactivity, disconnecting from the service");
					serviceClient.nUH();
					break;
				}
				break;

			// Runs cancelJobAndAlarm() before the upload starts through engine.uploadEvents().
			default:
				((UploadManager)this.target).cancelJobAndAlarm();
				((MeasurementCore)((UploadManager)this.target).core).getLogger().debugLogger.log("Starting upload from DelayedRunnable");
				((UploadManager)this.target).engine.uploadEvents();
				break;
		}
	}
}
