/* Stand-in for the shrunk bundle receiver a service call answers through. */
package app.measurement.proto;

import android.os.Bundle;

public interface ResultCallback
{
    void onResult(Bundle result);
}
