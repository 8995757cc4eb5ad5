package json;

/**
 * Codec a parser is tied to; JsonParser.setCurrentValue hands it the value being read.
 */
public abstract class ObjectCodec {

    public abstract void attachValue(Object value);
}
