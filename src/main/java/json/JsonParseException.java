package json;

/**
 * Exception type for parsing problems reported by a
 * {@link JsonParser}.
 */
public class JsonParseException extends JsonProcessingException
{
	/**
	 * Transient, so the parser is dropped on serialization.
	 */
	public transient JsonParser parser;

	/**
	 * @param msg Exception message
	 * @param p Parser that encountered the problem
	 */
	public JsonParseException(JsonParser p, String msg) {
		// A null parser is allowed and yields no location.
		super(msg, (p == null) ? null : p.getTokenLocation());
		parser = p;
	}

	/**
	 * @param msg Exception message
	 * @param root Underlying cause
	 */
	public JsonParseException(JsonParser p, String msg, Throwable root) {
		// Unlike the two-argument form, this one dereferences p, so p must not be null.
		super(msg, p.getTokenLocation(), root);
		parser = p;
	}

	@Override
	public Object getProcessor() {
		return parser;
	}

	/**
	 * Returns the inherited message unchanged.
	 */
	@Override
	public String getMessage()
	{
		return super.getMessage();
	}
}
