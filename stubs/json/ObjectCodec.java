// Stand-in for the codec type json.JsonParser names (json.ObjectCodec, missing from the tree).
package json;

/**
 * Codec a parser is tied to; JsonParser.setCurrentValue hands it the value being read.
 */
public abstract class ObjectCodec {

    public abstract void attachValue(Object value);
}
