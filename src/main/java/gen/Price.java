package gen;

/**
 * The price of a derivative.
 */
public class Price {
	public double val;

	public Price(double val) {
		this.val = val;
	}
}
