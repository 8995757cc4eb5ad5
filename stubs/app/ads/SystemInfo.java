/* Stand-in for the analytics SDK's device facts (missing from the first commit): only its type, as no caller reads it. */
package app.ads;

public final class SystemInfo
{
}
