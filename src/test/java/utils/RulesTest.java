/*
 * Checks the game's rules against hand-worked values: Shannon reduction and quality, the
 * profiter's choice of what to buy, and parsing with its failures.
 */
package utils;

import static org.junit.Assert.*;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Accounts;
import gen.Assignment;
import gen.Config;
import gen.Constraint;
import gen.Derivative;
import gen.Literal;
import gen.Neg;
import gen.ParseException;
import gen.Pos;
import gen.RawMaterial;
import gen.Store;
import gen.Variable;

import edu.neu.ccs.demeterf.demfgen.lib.ident;

import org.junit.Test;

public class RulesTest {
	static Literal lit(boolean value, String var) {
		return new Literal(value ? new Pos() : new Neg(), new Variable(new ident(var)));
	}

	static List<Integer> relations(RawMaterial rm) {
		List<Integer> rs = List.create();
		for (Constraint c : rm.instance.cs) rs = rs.append(c.r.v);
		return rs;
	}

	@Test
	public void shannonReductionAndQuality() throws Exception {
		RawMaterial rm = Derivative.parse("deriv[ \"x\" 1 0.5 type[ 27 22 ] rm[ 2: 27 a b c 3: 22 a b c ] ]")
				.optraw.inner();
		// 27 holds in rows 0, 1, 3, 4 (row = 4a + 2b + c): a true leaves row 4 only, now as rows 0 and 4;
		// c false leaves rows 0 and 4, now as rows 0, 1, 4, 5. 22 holds in rows 1, 2, 4.
		assertEquals(List.create(17, 17), relations(Shannon.shannon(rm, lit(true, "a"))));
		assertEquals(List.create(51, 60), relations(Shannon.shannon(rm, lit(false, "c"))));
		// The reductions built new raw materials; the original still holds 27 and 22.
		assertEquals(List.create(27, 22), relations(rm));

		// a false, b true, c true is row 3, where 27 holds and 22 does not.
		List<Literal> as = List.create(lit(false, "a"), lit(true, "b"), lit(true, "c"));
		RawMaterial reduced = rm;
		for (Literal l : as) reduced = Shannon.shannon(reduced, l);
		assertEquals(List.create(255, 0), relations(reduced));
		// The weights are 2 and 3, so satisfying only the weight-2 constraint gives 2 / 5 = 0.4.
		assertEquals(0.4, ComputeQuality.quality(rm, new Assignment(as)).val, 1e-9);
	}

	@Test
	public void profiterBuysOnlyBelowMinimumQualityAndStopsAtTheFirstItCannotAfford() throws Exception {
		// Estimated minimum qualities: type 22 about 0.49, type 60 about 0.53, type 1 exactly 1.
		Derivative cheap = Derivative.parse("deriv[ \"cheap\" 1 0.1 type[ 22 ] ]");
		Derivative dear = Derivative.parse("deriv[ \"dear\" 1 0.9 type[ 60 ] ]");
		Derivative half = Derivative.parse("deriv[ \"half\" 1 0.5 type[ 1 ] ]");
		Derivative cheap2 = Derivative.parse("deriv[ \"cheap2\" 1 0.1 type[ 22 ] ]");
		List<Derivative> profitables = Profiter.getProfitables(List.create(half, dear, cheap, cheap2));
		// dear at 0.9 is above its type's 0.53 and is dropped; the rest come back reordered, with
		// the two cheap ones first.
		assertEquals(List.create(cheap, cheap2, half), profitables);

		// 0.1 + 0.1 = 0.2 fits within 0.55, but adding half's 0.5 would reach 0.7, so half is left
		// out.
		assertEquals(List.create(cheap, cheap2), Profiter.getBuyables(profitables, 0.55));
		// half alone costs 0.5, more than 0.3, so nothing is bought, not even cheap after it.
		assertEquals(List.create(), Profiter.getBuyables(List.create(half, cheap), 0.3));
	}

	@Test
	public void parsing() throws Exception {
		String text = "deriv[ \"n\" 2 1 0.25 type[ 27 ]\n  rm[\n    1: 27 a b c ]\n  fp[ as[ + a - b ] 1.0 ] ]";
		// print must reproduce the text exactly, newlines and indentation included.
		assertEquals(text, Derivative.parse(text).print());
		// With no buyer, the token after the seller is 0.5, which is not an integer, so it becomes
		// the price.
		assertEquals(0.5, Derivative.parse("deriv[ \"n\" 2 0.5 type[ ] ]").price.val, 0);
		assertEquals(7.0, Accounts.parse("accounts[ 1 3.0 2 7.0 ]").balances.lookup(1).b, 0);
		assertEquals(3, Config.parse("config[ MPD 0.01 Rounds 3 ]").Rounds);

		// With no price, real() meets "type" and fails.
		assertThrows(ParseException.class, () -> Derivative.parse("deriv[ \"n\" 2 type[ 27 ] ]"));
		assertThrows(ParseException.class, () -> Constraint.parse("1 27 a b c"));
		assertThrows(ParseException.class, () -> Config.parse("config[ MPD 0.01 ]"));
		// The second store is leftover text, which end rejects.
		assertThrows(ParseException.class, () -> Store.parse("store[ ] store[ ]"));
		RuntimeException missing = assertThrows(RuntimeException.class, () -> DocumentHandler.getStore("no-such-dir"));
		// DocumentHandler wraps the read failure in a RuntimeException whose message names the
		// file.
		assertTrue(missing.getMessage().contains("store.input"));
	}
}
