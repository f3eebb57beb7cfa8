/*
 * Carries the finished product for the named derivative, and print nests that product's own
 * printed form after the quoted name.
 */
package gen;

/**
 * Finishing a bought derivative.
 */
public class FinishTrans extends Transaction {
	public FinishedProduct finished;

	public FinishTrans(String name, FinishedProduct finished) {
		super(name);
		this.finished = finished;
	}

	public String print() {
		return "finish[ \"" + name + "\" " + finished.print() + " ]";
	}
}
