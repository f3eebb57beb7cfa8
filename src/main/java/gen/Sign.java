package gen;

/**
 * The value a literal gives its variable: Pos or Neg.
 */
public abstract class Sign {
	public abstract String print();
}
