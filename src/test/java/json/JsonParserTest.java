/*
 * Tests the shared behaviour of the json package's base JsonParser through JacksonBacked, a
 * subclass that forwards token reading and value access to a Jackson streaming parser and maps
 * each Jackson token to the json token of the same name. The base class supplies feature checks
 * from its bit mask, byte and short range checks, the nextFieldName and nextTextValue helpers, the
 * current value handed to the codec, and the exception messages. These tests call those base
 * methods and compare their results with what the wrapped parser read.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.core.Base64Variant;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonStreamContext;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

import codec.DefaultCodec;

public class JsonParserTest {

    /** A parser that extends the base class, reading through a Jackson streaming parser. */
    static class JacksonBacked extends JsonParser {
        /**
         * The wrapped Jackson parser; every token and value call is delegated to it.
         */
        final com.fasterxml.jackson.core.JsonParser in;

        JacksonBacked(String json, int features) throws IOException {
            // The feature mask goes to the base class as given, so only the bits passed are
            // enabled.
            super(features);
            in = new JsonFactory().createParser(json);
        }

        static JsonToken map(com.fasterxml.jackson.core.JsonToken t) {
            // Tokens are matched by enum name; a Jackson token with no json constant of that name
            // would make valueOf throw IllegalArgumentException.
            return t == null ? null : JsonToken.valueOf(t.name());
        }

        @Override public void close() throws IOException { in.close(); }
        @Override public boolean isClosed() { return in.isClosed(); }
        @Override public JsonToken nextToken() throws IOException { return map(in.nextToken()); }
        @Override public String getStringValue() throws IOException { return in.getText(); }
        @Override public String getText() throws IOException { return in.getText(); }
        @Override public double getDoubleValue() throws IOException { return in.getDoubleValue(); }
        @Override public int getIntValue() throws IOException { return in.getIntValue(); }
        @Override public char[] getTextCharacters() throws IOException { return in.getTextCharacters(); }
        @Override public int getTextLength() throws IOException { return in.getTextLength(); }
        @Override public int getTextOffset() throws IOException { return in.getTextOffset(); }
        @Override public Number getNumberValue() throws IOException { return in.getNumberValue(); }
        @Override public float getFloatValue() throws IOException { return in.getFloatValue(); }
        @Override public long getLongValue() throws IOException { return in.getLongValue(); }
        @Override public BigDecimal getDecimalValue() throws IOException { return in.getDecimalValue(); }
        @Override public BigInteger getBigIntegerValue() throws IOException { return in.getBigIntegerValue(); }
        /**
         * getNumberIntValue returns the plain int value.
         */
        @Override public int getNumberIntValue() throws IOException { return in.getIntValue(); }
        @Override public boolean hasTextCharacters() { return in.hasTextCharacters(); }
        /**
         * A feature is enabled when any bit of the mask is set in the stored features.
         */
        @Override public boolean isEnabledMask(int mask) { return (features & mask) != 0; }
        @Override public JsonToken currentToken() { return map(in.currentToken()); }
        @Override public int getCurrentTokenId() { return in.currentTokenId(); }
        /**
         * Compared by identity against the mapped current token.
         */
        @Override public boolean hasToken(JsonToken token) { return currentToken() == token; }
        @Override public void clearCurrentToken() { in.clearCurrentToken(); }
        /**
         * Peeking is not supported by this wrapper.
         */
        @Override public JsonToken peekToken() { throw new UnsupportedOperationException(); }
        @Override public String getValueAsString(String def) throws IOException { return in.getValueAsString(def); }
        @Override public byte[] getBinaryValue(Base64Variant v) throws IOException { return in.getBinaryValue(v); }
        @Override public JsonParser skipChildren() throws IOException { in.skipChildren(); return this; }
        @Override public JsonStreamContext getParsingContext() { return in.getParsingContext(); }
        @Override public JsonLocation getTokenLocation() { return in.currentTokenLocation(); }
        @Override public JsonLocation getParsingLocation() { return in.currentLocation(); }
        /**
         * Every instance returns the same codec, ParserConstants.DEFAULT_INSTANCE, so a value set
         * through setCurrentValue lands on that shared object.
         */
        @Override public ObjectCodec getCodec() { return ParserConstants.DEFAULT_INSTANCE; }
    }

    @Test
    public void featuresAreReadFromTheirBitMask() throws IOException {
        JsonParser p = new JacksonBacked("1", JsonParser.Feature.ALLOW_COMMENTS.mask
                | JsonParser.Feature.INCLUDE_SOURCE_IN_LOCATION.mask);
        // The stored features equal the OR of the two masks passed, 8194.
        assertEquals(8194, p.features);
        assertTrue(p.isEnabled(JsonParser.Feature.ALLOW_COMMENTS));
        assertTrue(p.isEnabled(JsonParser.Feature.INCLUDE_SOURCE_IN_LOCATION));
        // Defaults are not merged in.
        assertFalse(p.isEnabled(JsonParser.Feature.AUTO_CLOSE_SOURCE));
        assertFalse(p.isEnabled(JsonParser.Feature.ALLOW_TRAILING_COMMA));
    }

    @Test
    public void byteAndShortAccessorsKeepTheirRanges() throws IOException {
        JsonParser p = new JacksonBacked("[200, -129, -32768, 32768]", 0);
        p.nextToken();
        p.nextToken();
        // 200 is accepted and narrows to -56 (200 − 256), while -129 below is rejected.
        assertEquals((byte) -56, p.getByteValue());
        p.nextToken();
        try {
            p.getByteValue();
            fail();
        } catch (JsonParseException e) {
            // The original message names the number and the target type, the processor is the
            // parser itself, and the full message appends the token location on a new line.
            assertEquals("Numeric value (-129) out of range of Java byte", e.getOriginalMessage());
            assertSame(p, e.getProcessor());
            assertEquals(e.getOriginalMessage() + "\n at " + p.getTokenLocation(), e.getMessage());
        }
        p.nextToken();
        // -32768 is the lowest short and passes; 32768, one above the highest, fails.
        assertEquals((short) -32768, p.getShortValue());
        p.nextToken();
        try {
            p.getShortValue();
            fail();
        } catch (JsonParseException e) {
            assertEquals("Numeric value (32768) out of range of Java short", e.getOriginalMessage());
        }
    }

    @Test
    public void nextFieldNameAndNextTextValueAdvanceOneToken() throws IOException {
        JsonParser p = new JacksonBacked("{\"a\":\"x\",\"b\":1}", 0);
        assertEquals(JsonToken.START_OBJECT, p.nextToken());
        assertTrue(p.isExpectedStartObjectToken());
        assertEquals("a", p.nextFieldName());
        // nextTextValue returns the string when the next token is one.
        assertEquals("x", p.nextTextValue());
        assertEquals("b", p.nextFieldName());
        // For a non-string value it returns null but still advances, leaving the number as the
        // current token.
        assertNull(p.nextTextValue());
        assertEquals(JsonToken.VALUE_NUMBER_INT, p.currentToken());
        // At the closing brace nextFieldName returns null, and the parser sits on END_OBJECT.
        assertNull(p.nextFieldName());
        assertEquals(JsonToken.END_OBJECT, p.getCurrentToken());
    }

    @Test
    public void currentValueGoesToTheCodec() throws IOException {
        JsonParser p = new JacksonBacked("{}", 0);
        Object value = new Object();
        p.setCurrentValue(value);
        assertSame(value, ((DefaultCodec) p.getCodec()).value);
    }

    @Test
    public void unsupportedOperationsAndLocationlessExceptions() throws IOException {
        JsonParser p = new JacksonBacked("\"AQI=\"", 0);
        try {
            // Format features are refused, and the message ends with the concrete parser class
            // name.
            p.overrideFormatFeatures(1, 1);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().endsWith(JacksonBacked.class.getName()));
        }
        try {
            p.writeBinaryTo(null, new ByteArrayOutputStream());
            fail();
        } catch (UnsupportedOperationException e) {
            assertTrue(e.getMessage().startsWith("Operation not supported by parser of type "));
        }
        // With no processor there is no location, so the message is the text alone.
        assertEquals("bad", new JsonParseException(null, "bad").getMessage());
        // A null message reads as N/A.
        assertEquals("N/A", new JsonProcessingException((String) null).getMessage());
        JsonGenerationException g = new JsonGenerationException("gen", null);
        // toString puts the exception's class name before the message.
        assertEquals("json.JsonGenerationException: gen", g.toString());
        IOException root = new IOException("root");
        // Advancing gives the parser a token location, which the wrapped exception appends to its
        // message after the text.
        p.nextToken();
        JsonParseException withCause = new JsonParseException(p, "wrapped", root);
        assertSame(root, withCause.getCause());
        assertTrue(withCause.getMessage().startsWith("wrapped\n at [Source: "));
    }
}
