package gen;

/**
 * The weight of a constraint.
 */
public class Weight {
	public int v;

	public Weight(int v) {
		this.v = v;
	}
}
