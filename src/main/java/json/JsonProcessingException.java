package json;

import com.fasterxml.jackson.core.JsonLocation;

import java.io.IOException;

/**
 * Intermediate base class for all problems encountered when
 * processing (parsing, generating) JSON content
 * that are not pure I/O problems.
 * Sub-classes are used to distinguish between different kinds of problems.
 */
public class JsonProcessingException extends IOException
{	
	/**
	 * May be null; getMessage then omits the location suffix.
	 */
	public JsonLocation location;

	/*
	/**********************************************************
	/* Life-cycle
	/**********************************************************
	 */

	public JsonProcessingException(String msg, Throwable rootCause) {
		// initCause may run only once per throwable. Skipping it for null leaves the cause unset,
		// so it can still be set later.
		super(msg);
		if (rootCause != null) {
			initCause(rootCause);
		}
		location = null;
	}

	public JsonProcessingException(String msg, JsonLocation loc) {
		this(msg, loc, null);
	}

	public JsonProcessingException(String msg, JsonLocation loc, Throwable rootCause) {
		super(msg);
		if (rootCause != null) {
			initCause(rootCause);
		}
		location = loc;
	}
	/**
	 * Leaves location null.
	 */
	public JsonProcessingException(String msg) {
		super(msg);
	}


	public Object getProcessor() { return null; }

	/**
	 * Method that allows accessing the original "message" argument,
	 * without additional decorations (like location information)
	 * that overridden {@link #getMessage} adds.
	 * 
	 * @return Original message passed in constructor
	 */
	public String getOriginalMessage() { return super.getMessage(); }
	
	/**
	 * Method that allows accessing additional human-readable
	 * description, if available: descriptions are included
	 * in the exception message returned by {@link #getMessage}.
	 * 
	 * @return Additional description, if available; {@code null} if not.
	 */
	public String getDescription() { return null; }

	/**
	 * Builds msg + description + "\n at " + location. For example, "Unexpected" with a location
	 * gives "Unexpected\n at <location>". The description is appended with no separator.
	 */
	@Override
	public String getMessage()
	{
		String msg = super.getMessage();
		if (msg == null) {
			// A null message becomes "N/A" so the result is never null.
			msg = "N/A";
		}
		JsonLocation loc = location;
		String desc = getDescription();
		if ((loc != null) || (desc != null)) {
			StringBuilder sb = new StringBuilder(100);
			sb.append(msg);
			if (desc != null) {
				sb.append(desc);
			}
			if (loc != null) {
				sb.append('\n');
				sb.append(" at ");
				sb.append(loc.toString());
			}
			msg = sb.toString();
		}
		return msg;
	}

	/**
	 * Uses the decorated message, location included.
	 */
	@Override public String toString() { return getClass().getName()+": "+getMessage(); }
}
