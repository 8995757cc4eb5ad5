package json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonLocation;

/**
 * Exception type for problems reported by a {@link JsonGenerator}.
 */
public class HandlerParseException extends JsonProcessingException
{
	/**
	 * Transient, so the generator is not carried through serialization.
	 */
	public transient JsonGenerator handler;

	/**
	 * @param msg Exception message
	 * @param p Generator that encountered the problem
	 */
	public HandlerParseException(String msg, JsonGenerator p) {
		// A generator has no input location, so getMessage adds no " at " suffix.
		super(msg, (JsonLocation) null);
		handler = p;
	}

	@Override
	public Object getProcessor() {
		return handler;
	}
}
