/* Stand-in for the analytics SDK's fetch-result task (missing from the first commit): hands a fetch's outcome to its listener. */
package app.measurement;

import java.util.List;
import java.util.Map;

public final class FetchResultTask implements Runnable
{
    private final UrlFetcher fetcher;
    private final int responseCode;
    private final Exception error;
    private final byte[] body;
    private final Map<String, List<String>> headers;

    public FetchResultTask(UrlFetcher fetcher, int responseCode, Exception error, byte[] body, Map<String, List<String>> headers)
    {
        this.fetcher = fetcher;
        this.responseCode = responseCode;
        this.error = error;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public void run()
    {
        fetcher.listener.onFetched(responseCode, error, body, headers);
    }
}
