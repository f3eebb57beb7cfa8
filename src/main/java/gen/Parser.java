/*
 * Splits the text into tokens once, then walks them with one shared cursor. Each grammar method
 * takes its keyword and bracket, reads its parts in a fixed order and leaves the cursor after its
 * closing bracket. The public parse methods call one grammar method and hand its result to end.
 * Because the cursor never moves back, a Parser serves a single parse.
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.None;
import edu.neu.ccs.demeterf.demfgen.lib.Option;
import edu.neu.ccs.demeterf.demfgen.lib.Some;
import edu.neu.ccs.demeterf.demfgen.lib.ident;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The one tokenizer and recursive-descent parser of the game's text format; whitespace is free.
 */
class Parser {
	/**
	 * Alternatives are tried in order: a quoted string, a number with optional fraction and
	 * exponent, a word, and otherwise any one non-space character such as a bracket, colon or
	 * sign. So "1:" gives "1" and ":", and "-a" gives "-" and "a".
	 */
	private static final Pattern TOKEN = Pattern.compile(
			"\"[^\"]*\"|-?\\d+(\\.\\d+)?([eE][-+]?\\d+)?|[A-Za-z_]\\w*|\\S");
	private static final String INT = "-?\\d+", WORD = "[A-Za-z_]\\w*";

	private final ArrayList<String> tokens = new ArrayList<String>();
	/**
	 * Index of the next unread token; only take, close and the variable loop in constraint move
	 * it.
	 */
	private int pos = 0;

	Parser(String text) {
		Matcher m = TOKEN.matcher(text);
		while (m.find()) tokens.add(m.group());
	}

	/** Returns what was parsed once nothing is left over. */
	<T> T end(T parsed) throws ParseException {
		// For example, Store.parse of "store[ ] store[ ]" stops with pos at the second "store" and
		// fails here.
		if (pos < tokens.size()) fail("end of text");
		return parsed;
	}

	private void fail(String expected) throws ParseException {
		throw new ParseException("expected " + expected + " at token " + (pos + 1) + " but found "
				+ (pos < tokens.size() ? tokens.get(pos) : "end of text"));
	}

	private boolean at(String regex) {
		return pos < tokens.size() && tokens.get(pos).matches(regex);
	}

	private String take(String regex, String expected) throws ParseException {
		if (!at(regex)) fail(expected);
		return tokens.get(pos++);
	}

	/** Takes the keyword followed by an opening bracket. */
	private void open(String keyword) throws ParseException {
		take(Pattern.quote(keyword), keyword);
		take("\\[", "[");
	}

	/** Takes the closing bracket if it is next. */
	private boolean close() {
		// At end of text this returns false, so each list loop calls its element parser, which
		// then fails instead of looping forever.
		if (!at("\\]")) return false;
		pos++;
		return true;
	}

	private int integer() throws ParseException {
		return Integer.parseInt(take(INT, "an int"));
	}

	private double real() throws ParseException {
		// Any token starting with a digit or a minus and a digit is accepted, so an integer such
		// as "100" reads as 100.0.
		return Double.parseDouble(take("-?\\d.*", "a number"));
	}

	private String string() throws ParseException {
		String s = take("\"[^\"]*\"", "a string in double quotes");
		return s.substring(1, s.length() - 1);
	}

	Derivative derivative() throws ParseException {
		open("deriv");
		String name = string();
		PlayerID seller = new PlayerID(integer());
		// The buyer is present only when the token after the seller is a bare integer. A price
		// with a decimal point, as print writes doubles, never matches INT, so "2 1 0.5" means
		// seller 2, buyer 1, price 0.5.
		Option<PlayerID> buyer = at(INT) ? new Some<PlayerID>(new PlayerID(integer())) : new None<PlayerID>();
		Price price = new Price(real());
		Type type = type();
		Option<RawMaterial> raw = at("rm") ? new Some<RawMaterial>(rawMaterial()) : new None<RawMaterial>();
		Option<FinishedProduct> fin = at("fp") ? new Some<FinishedProduct>(finishedProduct())
				: new None<FinishedProduct>();
		take("\\]", "]");
		return new Derivative(name, seller, buyer, price, type, raw, fin);
	}

	Type type() throws ParseException {
		open("type");
		List<TypeInstance> instances = List.create();
		while (!close()) instances = instances.append(new TypeInstance(new RelationNr(integer())));
		return new Type(instances);
	}

	RawMaterial rawMaterial() throws ParseException {
		open("rm");
		ArrayList<Constraint> cs = new ArrayList<Constraint>();
		while (!close()) cs.add(constraint());
		return new RawMaterial(new RawMaterialInstance(List.create(cs.toArray(new Constraint[0]))));
	}

	Constraint constraint() throws ParseException {
		Weight w = new Weight(integer());
		take(":", ":");
		RelationNr r = new RelationNr(integer());
		List<Variable> vs = List.create();
		while (at(WORD)) vs = vs.append(new Variable(new ident(tokens.get(pos++))));
		return new Constraint(w, r, vs);
	}

	FinishedProduct finishedProduct() throws ParseException {
		open("fp");
		open("as");
		List<Literal> literals = List.create();
		while (!close()) {
			Sign sign = take("[+-]", "+ or -").equals("+") ? new Pos() : new Neg();
			literals = literals.append(new Literal(sign, new Variable(new ident(take(WORD, "a variable")))));
		}
		Quality quality = new Quality(real());
		take("\\]", "]");
		return new FinishedProduct(new IntermediateProduct(new Assignment(literals)), quality);
	}

	Store store() throws ParseException {
		open("store");
		List<Derivative> ders = List.create();
		while (!close()) ders = ders.append(derivative());
		return new Store(ders);
	}

	Accounts accounts() throws ParseException {
		open("accounts");
		List<Pair<PlayerID, Double>> balances = List.create();
		while (!close()) balances = balances.append(new Pair<PlayerID, Double>(new PlayerID(integer()), real()));
		return new Accounts(balances);
	}

	Config config() throws ParseException {
		open("config");
		take("MPD", "MPD");
		double mpd = real();
		take("Rounds", "Rounds");
		int rounds = integer();
		take("\\]", "]");
		return new Config(mpd, rounds);
	}
}
