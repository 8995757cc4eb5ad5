/* Stand-in for the analytics SDK's fetch listener (missing from the first commit): told the outcome of a URL fetch. */
package app.measurement;

import java.util.List;
import java.util.Map;

public interface FetchListener
{
    void onFetched(int responseCode, Exception error, byte[] body, Map<String, List<String>> headers);
}
