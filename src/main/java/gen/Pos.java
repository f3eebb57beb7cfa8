package gen;

/**
 * The sign of a literal that sets its variable true.
 */
public class Pos extends Sign {
	public String print() {
		return "+";
	}
}
