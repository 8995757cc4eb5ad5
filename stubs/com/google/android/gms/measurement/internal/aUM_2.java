/* Stand-in for the analytics SDK's shrunk remote interface of the measurement service (only its type: the binder helper adds the calls). */
package com.google.android.gms.measurement.internal;

import android.os.IInterface;

public interface aUM_2 extends IInterface
{
}
