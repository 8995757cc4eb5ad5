/*
 * Lists JSON token kinds with numeric ids, caching fixed token text as a string, chars and bytes;
 * the constructor derives numeric, structural and scalar flags from the id.
 */
package json;

import com.fasterxml.jackson.core.JsonTokenId;

public enum JsonToken
{
	NOT_AVAILABLE(null, -1),	START_OBJECT("{", 1),	END_OBJECT("}", 2),
	START_ARRAY("[", 3),	END_ARRAY("]", 4),	FIELD_NAME(null, 5),
	VALUE_EMBEDDED_OBJECT(null, 12),	VALUE_STRING(null, 6),
	VALUE_NUMBER_INT(null, 7),	VALUE_NUMBER_FLOAT(null, 8),
	VALUE_TRUE("true", 9),	VALUE_FALSE("false", 10),	VALUE_NULL("null", 11);
	
	public final String tokenText;
	public final char[] tokenChars;
	public final byte[] tokenBytes;
	public final int id;
	public final boolean isNumeric;
	public final boolean isStructStart;
	public final boolean isStructEnd;
	public final boolean isScalarValue;
	
	private JsonToken(String token, int id)
	{
		if (token == null) {
			tokenText = null;
			tokenChars = null;
			tokenBytes = null;
		} else {

			tokenText = token;
			tokenChars = tokenText.toCharArray();
			int len = tokenChars.length;
			tokenBytes = new byte[len];
			for (int i = 0; i < len; ++i) {
				// The narrowing cast keeps the low byte of each char, which suffices for the ASCII
				// texts here such as "{" or "null".
				tokenBytes[i] = (byte) tokenChars[i];
			}
		}
		this.id = id;
		isNumeric = (id == JsonTokenId.ID_NUMBER_INT) || (id == JsonTokenId.ID_NUMBER_FLOAT);
		isStructStart = (id == JsonTokenId.ID_START_OBJECT) || (id == JsonTokenId.ID_START_ARRAY);
		isStructEnd = (id == JsonTokenId.ID_END_OBJECT) || (id == JsonTokenId.ID_END_ARRAY);
		// So VALUE_NULL, the booleans, strings, numbers and VALUE_EMBEDDED_OBJECT count as
		// scalars.
		isScalarValue = !isStructStart && !isStructEnd 
				&& (id != JsonTokenId.ID_FIELD_NAME) && (id != JsonTokenId.ID_NOT_AVAILABLE);
	}
}
