package gen;

/**
 * One action of a player on a derivative, named by the derivative.
 */
public abstract class Transaction {
	public String name;

	protected Transaction(String name) {
		this.name = name;
	}

	public abstract String print();
}
