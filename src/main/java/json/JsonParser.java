/*
 * Declares the abstract token-reading API that concrete JSON parsers implement: callers advance
 * with nextToken or the nextXxx helpers, then read the current token through the typed accessors.
 * Parser options live in the features bit set, tested through Feature masks. Some accessors are
 * built on abstract ones, such as getByteValue and getShortValue on getIntValue and
 * getCurrentToken on currentToken. Optional abilities default to false, null or an exception until
 * a subclass overrides them. Range errors are raised as JsonParseException carrying this parser.
 */
package json;

import com.fasterxml.jackson.core.Base64Variant;
import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonStreamContext;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Base class that defines public API for reading
 * JSON content.
 */
public abstract class JsonParser implements Closeable
{	
	/**
	 * Bit set of Feature masks; the no-argument constructor leaves it at 0, so isEnabled reports
	 * every feature as off there, whatever enabledByDefault says.
	 */
	public int features;
	/*
	/**********************************************************
	/* Construction, initialization
	/**********************************************************
	 */
	public JsonParser() { }

	/**
	 * Takes a caller-built mask, e.g. ALLOW_COMMENTS.mask | ALLOW_SINGLE_QUOTES.mask gives 2 | 16
	 * = 18.
	 */
	public JsonParser(int features)
	{
		this.features = features;
	}
	/**
	 * Options a parser may honour; each constant's bit position is its ordinal, so one int holds
	 * them all.
	 */
	public enum Feature
	{
        AUTO_CLOSE_SOURCE(true),		
		ALLOW_COMMENTS(false),		
		ALLOW_YAML_COMMENTS(false),		
		ALLOW_UNQUOTED_FIELD_NAMES(false),		
		ALLOW_SINGLE_QUOTES(false),		
		ALLOW_UNQUOTED_CONTROL_CHARS(false),		
		ALLOW_BACKSLASH_ESCAPING_ANY_CHARACTER(false),		
		ALLOW_NUMERIC_LEADING_ZEROS(false),		
		ALLOW_NON_NUMERIC_NUMBERS(false),		
		ALLOW_MISSING_VALUES(false),		
		ALLOW_TRAILING_COMMA(false),   
		STRICT_DUPLICATE_DETECTION(false),
		IGNORE_UNDEFINED(false),
		INCLUDE_SOURCE_IN_LOCATION(true);
		
		public final boolean enabledByDefault;
		public final int mask;
		
		Feature(boolean enabledByDefault)
		{
			this.enabledByDefault = enabledByDefault;
			// Bits follow declaration order: AUTO_CLOSE_SOURCE is 1, ALLOW_COMMENTS 2,
			// ALLOW_YAML_COMMENTS 4, so inserting or reordering constants changes the meaning of
			// any stored flags int.
			mask = (1 << ordinal());
		}
		
		public boolean isEnabledIn(int flags)
		{
			// True when this constant's bit is set, e.g. flags 3 enables AUTO_CLOSE_SOURCE and
			// ALLOW_COMMENTS only.
			return (flags & mask) != 0;
		}
	}
	
    /*
    /**********************************************************
    /* Closeable implementation
    /**********************************************************
     */
	@Override
	public abstract void close() throws IOException;

	public abstract boolean isClosed();

    /*
    /**********************************************************
    /* Public API, traversal
    /**********************************************************
     */	
	public abstract JsonToken nextToken() throws IOException;

    /*
    /**********************************************************
    /* Public API, simple type accessors
    /**********************************************************
     */	
	public abstract String getStringValue() throws IOException;

	public abstract String getText() throws IOException;

	public abstract double getDoubleValue() throws IOException;

	public abstract int getIntValue() throws IOException;

	public abstract char[] getTextCharacters() throws IOException;

	public abstract int getTextLength() throws IOException;

	public abstract int getTextOffset() throws IOException;

	public abstract Number getNumberValue() throws IOException;

	public abstract float getFloatValue() throws IOException;

	public abstract long getLongValue() throws IOException;

	public abstract BigDecimal getDecimalValue() throws IOException;

	public abstract BigInteger getBigIntegerValue() throws IOException;

	public abstract int getNumberIntValue() throws IOException;

	public abstract boolean hasTextCharacters();

	public byte getByteValue() throws IOException
	{
		// Any IOException from getIntValue propagates before the range check is reached.
		int value = getIntValue();
		// values up to 255 are accepted and wrap around
		if (value < -128 || value > 255) {
			// The message fetches the offending text with getStringValue, so building the error
			// calls the parser again.
			throw new JsonParseException(this, "Numeric value ("+getStringValue()+") out of range of Java byte");
		}
		// For 128..255 the cast wraps, e.g. 200 becomes -56 and 255 becomes -1.
		return (byte) value;
	}

	public short getShortValue() throws IOException
	{
		int value = getIntValue();
		// Unlike getByteValue, only the signed range passes, so 40000 throws instead of wrapping.
		if (value < -32768 || value > 32767) {
			throw new JsonParseException(this, "Numeric value ("+getStringValue()+") out of range of Java short");
		}
		return (short) value;
	}

	/**
	 * Left to subclasses; isEnabled below does not call it and tests the features field directly.
	 */
	public abstract boolean isEnabledMask(int mask);
	
	public boolean isEnabled(Feature f)
		{ return f.isEnabledIn(features); }
	
    /*
    /**********************************************************
    /* Public API, access to current state
    /**********************************************************
     */	
    
	public abstract JsonToken currentToken();
	public abstract int getCurrentTokenId();
	
	/**
	 * Returns exactly what the abstract currentToken returns.
	 */
	public JsonToken getCurrentToken() { return currentToken(); }

	public abstract boolean hasToken(JsonToken token);

	public abstract void clearCurrentToken();

	public abstract JsonToken peekToken() throws IOException;
	
	/**
	 * The base parser supports no format features, so every call throws IllegalArgumentException
	 * naming the concrete class.
	 */
	public JsonParser overrideFormatFeatures(int values, int mask)
		{ throw new IllegalArgumentException("No FormatFeatures defined for parser of type "+getClass().getName()); }
	
    /*
    /**********************************************************
    /* Public API, access to token information, numeric
    /**********************************************************
     */

    public String getValueAsString() throws IOException
    { return getValueAsString(null); }

    /**
     * The no-argument form above passes null here, so each implementation decides the result for
     * tokens with no string form.
     */
    public abstract String getValueAsString(String defaultValue) throws IOException;
	/**
	 * These defaults ignore the current token and return the fallback. getValueAsLong and
	 * getValueAsInt therefore yield 0 unless a subclass overrides their one-argument forms.
	 */
	public long getValueAsLong(long def) throws IOException { return def; }
	public long getValueAsLong() throws IOException { return getValueAsLong(0L); }
	public int getValueAsInt(int def) throws IOException { return def; }
	public int getValueAsInt() throws IOException { return getValueAsInt(0); }
	/**
	 * Returns null unless a subclass overrides it.
	 */
	public Object getEmbeddedObject() throws IOException { return null; }
  
    public boolean ignoreUndefined() { return false; }
	
    /**
     * Returns the contents of the current token decoded as binary data,
     * using the given {@link Base64Variant}.
     *
     * @param b64variant Variant of base64 encoding to decode with
     */
    public abstract byte[] getBinaryValue(Base64Variant b64variant) throws IOException;
	
    /**
     * The base version never writes; it throws UnsupportedOperationException, so streamed binary
     * output needs a subclass that overrides it.
     */
    public int writeBinaryTo(Base64Variant b64variant, OutputStream out) throws IOException
    	{ throw new UnsupportedOperationException("Operation not supported by parser of type "+getClass().getName()); }

    /*
    /**********************************************************
    /* Public API, navigation/traversal, advanced
    /**********************************************************
     */

    public abstract JsonParser skipChildren() throws IOException;
	/**
	 * Both checks look only at the current token and do not advance, so call them after nextToken
	 * has positioned the parser.
	 */
	public  boolean isExpectedStartArrayToken() { return getCurrentToken() == JsonToken.START_ARRAY; }
	public  boolean isExpectedStartObjectToken() { return getCurrentToken() == JsonToken.START_OBJECT; }

    /*
    /**********************************************************
    /* Public API, information about current state
    /**********************************************************
     */

    public abstract JsonStreamContext getParsingContext();

    /**
     * Defaults to false; a parser that tracks field names must override it.
     */
    public boolean hasCurrentName() throws IOException  { return false; }
    
    public abstract JsonLocation getTokenLocation();

    public abstract JsonLocation getParsingLocation();

    /*
    /**********************************************************
    /* Public API, object identity (type/object ids)
    /**********************************************************
     */

    public boolean canReadObjectId() { return false; }
    
    /**
     * Like canReadObjectId, these identity hooks report no support, and getTypeId and getObjectId
     * return null unless overridden.
     */
    public boolean canReadTypeId() { return false; }

    public Object getTypeId() throws IOException { return null; }

    public Object getObjectId() throws IOException { return null; }

    /*
    /**********************************************************
    /* Public API, "nextXxxValue" variants
    /**********************************************************
     */

  	public String nextFieldName() throws IOException
		{ return (nextToken() == JsonToken.FIELD_NAME) ? getText() : null; }
		
    /**
     * Advances exactly one token either way; null means that token was not VALUE_STRING, and it
     * stays current for the caller to inspect.
     */
    public String nextTextValue() throws IOException
		{ return (nextToken() == JsonToken.VALUE_STRING) ? getStringValue() : null; }
    	
    /*
    /**********************************************************
    /* Public API, current value
    /**********************************************************
     */

    public void setCurrentValue(Object v) {
        // The value goes to the codec through attachValue; with no codec it is dropped, and
        // nothing is stored on the parser itself.
        ObjectCodec codec = getCodec();
        if (codec != null) {
            codec.attachValue(v);
        }
    }

    /*
    /**********************************************************
    /* Public API, access to token information, other
    /**********************************************************
     */
	public abstract ObjectCodec getCodec();
}
