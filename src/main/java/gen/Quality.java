package gen;

/**
 * The fraction of a raw material's weight that a finished product satisfies.
 */
public class Quality {
	public double val;

	public Quality(double val) {
		this.val = val;
	}
}
