/*
 * Checks, against fixed expected values, the helpers that create derivative types, gather
 * relations, deliver raw material and generate random raw material, all for player 2.
 */
package utils;

import static org.junit.Assert.*;

import edu.neu.ccs.demeterf.TUCombiner;
import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.Some;

import gen.Constraint;
import gen.Derivative;
import gen.Player;
import gen.PlayerID;
import gen.RawMaterial;
import gen.RelationNr;
import gen.Type;
import gen.TypeInstance;
import gen.Variable;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import player.playeragent.CreateAgent;

public class JobsTest {
	static final Player AE2 = new Player(new PlayerID(2), "AE2");

	/**
	 * Builds a Type from relation numbers in the given order; Type equality compares instances in
	 * order, so order matters in every expected value.
	 */
	static Type type(int... rs) {
		List<TypeInstance> l = List.create();
		for (int r : rs) l = l.append(new TypeInstance(new RelationNr(r)));
		return new Type(l);
	}

	@Test
	public void creatingWithASuppliedCreator() throws Exception {
		Creator full = new Creator();
		// In each type Creator gives in these checks, the numbers' bits do not overlap and add up
		// to 255, for example 3 + 4 + 248.
		assertEquals(type(1, 254), CreateAgent.createDerivative(List.create(), AE2, full).type);
		Derivative d = CreateAgent.createDerivative(List.create(type(3, 252)), AE2, full);
		assertEquals(type(7, 248), d.type);
		assertEquals(AE2.id, d.seller);
		// After 0|1|7 the second boundary moves to 2, and the last one starts again right behind it.
		Creator late = new Creator(List.create(0, 1, 7));
		assertEquals(type(1, 126, 128), CreateAgent.createDerivative(List.create(), AE2, late).type);
		// The same creator gives a different type on its second call, so it keeps state between
		// calls.
		assertEquals(type(3, 4, 248), CreateAgent.createDerivative(List.create(), AE2, late).type);

		BackupCreator backup = new BackupCreator();
		// Successive calls on one backup creator must give these three types in this order.
		for (Type t : List.create(type(2), type(1, 2), type(3)))
			assertEquals(t, CreateAgent.createDerivative(List.create(), AE2, backup).type);
		List<TypeInstance> every = List.create();
		for (int r = 1; r < 256; r++) every = every.append(new TypeInstance(new RelationNr(r)));
		BackupCreator exhausted = new BackupCreator(every);
		// Seeded with every relation from 1 to 255, the backup creator must make the call throw.
		assertThrows(Exception.class, () -> CreateAgent.createDerivative(List.create(), AE2, exhausted));
	}

	@Test
	public void traversals() throws Exception {
		RawMaterial rm = Derivative.parse("deriv[ \"x\" 1 0.5 type[ 27 22 ] rm[ 1: 27 a b c 2: 22 a b d 1: 27 c d e ] ]")
				.optraw.inner();
		List<RelationNr> rs = Relations.relations(rm);
		// The three constraints use only 27 and 22, so a length of 2 means repeats are dropped;
		// order is not checked.
		assertEquals(2, rs.length());
		assertTrue(rs.contains(new RelationNr(22)) && rs.contains(new RelationNr(27)));

		List<Derivative> ders = List.create(Derivative.parse("deriv[ \"p\" 2 1 0.5 type[ 22 ] ]"),
				Derivative.parse("deriv[ \"q\" 2 1 0.5 type[ 4 16 ] ]"));
		List<Derivative> delivered = TUCombiner.traverse(ders, new RawMaterialDeliverer());
		assertEquals(2, delivered.length());
		for (Derivative d : delivered) {
			assertTrue(d.optraw instanceof Some);
			assertFalse(d.optraw.inner().instance.cs.isEmpty());
		}
		// lookup counts from 0, so this checks that q stays second, as in the input.
		assertEquals("q", delivered.lookup(1).name);
	}

	@Test
	public void randomRawMaterial() throws Exception {
		RawMaterialGenerator g = new RawMaterialGenerator();
		g.setIdents("a b c d");
		Derivative d = g.createRandomRawMaterials(Derivative.parse("deriv[ \"x\" 1 0.5 type[ 22 60 ] ]"), 3000, 3);
		List<Constraint> cs = d.optraw.inner().instance.cs;
		assertEquals(3000, cs.length());
		Set<Integer> weights = new HashSet<Integer>();
		for (Constraint c : cs) {
			Set<String> vars = new HashSet<String>();
			for (Variable v : c.vs) vars.add(v.id.toString());
			// Each constraint needs three distinct names, all from the four set by setIdents.
			assertEquals(3, vars.size());
			assertTrue(Set.of("a", "b", "c", "d").containsAll(vars));
			assertTrue(c.r.v == 22 || c.r.v == 60);
			weights.add(c.w.v);
		}
		// Across 3000 constraints, the weights seen must be exactly 1, 2 and 3.
		assertEquals(Set.of(1, 2, 3), weights);
	}
}
