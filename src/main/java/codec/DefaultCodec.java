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
