/* Stand-in for an analytics SDK internal (not in the tree): what the client core starts with: its start time and init parameters. */
package measurement;

import config.InitParams;

public final class StartupConfig {
    public final long timestamp;
    public final InitParams initParams;

    public StartupConfig(long timestamp, InitParams initParams) {
        this.timestamp = timestamp;
        this.initParams = initParams;
    }
}
