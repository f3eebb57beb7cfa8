package gen;

/**
 * A variable set true (Pos) or false (Neg).
 */
public class Literal {
	public Sign sign;
	public Variable var;

	public Literal(Sign sign, Variable var) {
		this.sign = sign;
		this.var = var;
	}
}
