/*
 * Holds one DefaultCodec shared by every user of this constant.
 */
package json;

import codec.DefaultCodec;

public interface ParserConstants
{
	public static final DefaultCodec DEFAULT_INSTANCE = new DefaultCodec();
}
