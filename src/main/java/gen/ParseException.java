package gen;

/**
 * Thrown when game text does not fit the grammar: says what was expected where.
 */
public class ParseException extends Exception {
	private static final long serialVersionUID = 1L;

	public ParseException(String message) {
		super(message);
	}
}
