package gen;

/**
 * An assignment not yet rated.
 */
public class IntermediateProduct {
	public Assignment assignment;

	public IntermediateProduct(Assignment assignment) {
		this.assignment = assignment;
	}
}
