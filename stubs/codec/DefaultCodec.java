// Stand-in for codec.DefaultCodec (missing from the tree), the codec json.ParserConstants shares.
package codec;

import json.ObjectCodec;

/**
 * The codec shared through json.ParserConstants.DEFAULT_INSTANCE: it keeps the value last attached
 * to it.
 */
public class DefaultCodec extends ObjectCodec {
    public Object value;

    @Override
    public void attachValue(Object value) {
        this.value = value;
    }
}
