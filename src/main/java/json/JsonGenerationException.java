/*
 * Carries a generator error's message and keeps the generator that raised it, returned by
 * getProcessor. Because the field is transient, an exception that went through Java serialization
 * returns null there.
 */
package json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonLocation;

/**
 * Exception type for problems reported by a {@link JsonGenerator}.
 */
public class JsonGenerationException extends JsonProcessingException
{
	/**
	 * Transient, so the generator is not carried through serialization.
	 */
	public transient JsonGenerator generator;

	/**
	 * @param msg Exception message
	 * @param p Generator that encountered the problem
	 */
	public JsonGenerationException(String msg, JsonGenerator p) {
		// A generator has no input location, so getMessage adds no " at " suffix.
		super(msg, (JsonLocation) null);
		generator = p;
	}

	@Override
	public Object getProcessor() {
		return generator;
	}
}
