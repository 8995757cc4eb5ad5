package auth;

import common.TelemetryScope;

/**
 * Holds the client telemetry scope and the array of scopes containing it.
 */
public final class AuthScopes {
	
	public static final TelemetryScope clientTelemetryScope = new TelemetryScope("CLIENT_TELEMETRY", 1L);

	/**
	 * The array holds the same instance as clientTelemetryScope, so identity comparisons between
	 * them match.
	 */
	public static final TelemetryScope[] scopes = {clientTelemetryScope};
}
