/*
 * A plain two-field holder; Accounts keeps each player's id with its balance in one.
 */
package gen;

/**
 * Two values.
 */
public class Pair<A, B> {
	public A a;
	public B b;

	public Pair(A a, B b) {
		this.a = a;
		this.b = b;
	}
}
