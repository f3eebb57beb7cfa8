package gen;

/**
 * Offering a new derivative of a type at a price.
 */
public class CreateTrans extends Transaction {
	public Type type;
	public Price price;

	public CreateTrans(String name, Type type, Price price) {
		super(name);
		this.type = type;
		this.price = price;
	}

	public String print() {
		return "create[ \"" + name + "\" " + type.print() + " " + price.val + " ]";
	}
}
