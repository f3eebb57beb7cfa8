package gen;

/**
 * The sign of a literal that sets its variable false.
 */
public class Neg extends Sign {
	public String print() {
		return "-";
	}
}
