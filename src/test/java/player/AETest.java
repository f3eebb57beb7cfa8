/*
 * Runs player.AE as a child Java process on a temporary game folder and checks the transactions it
 * writes for one round. One test calls its finish agent directly instead. Each test supplies the
 * store, while accounts and config stay fixed, with MPD 0.01.
 */
package player;

import static org.junit.Assert.*;

import gen.Derivative;
import gen.FinishedProduct;
import gen.Literal;
import gen.RawMaterial;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import utils.ComputeQuality;

public class AETest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private int exitCode;

	/** Lays a game folder, runs player.AE with the id from its folder AE2, returns what it wrote. */
	private String round(String store, String id) throws Exception {
		Path game = tmp.newFolder().toPath();
		Files.writeString(game.resolve("store.input"), store);
		Files.writeString(game.resolve("accounts.input"), "accounts[ 1 100.0 2 100.0 ]");
		Files.writeString(game.resolve("config.input"), "config[ MPD 0.01 Rounds 10 ]");
		File dir = Files.createDirectory(game.resolve("AE2")).toFile();
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// The child shares the test's class path and runs inside AE2, so the done file is looked
		// for one level up, in the game folder. Its output is discarded, so only the exit code and
		// that file show what happened.
		exitCode = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "player.AE", id)
				.directory(dir).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD)
				.start().waitFor();
		Path done = game.resolve("AE2_done.input");
		// null means no file was written, which the non-numeric id test relies on.
		return Files.exists(done) ? Files.readString(done) : null;
	}

	@Test
	public void aRoundBuysCreatesDeliversAndFinishes() throws Exception {
		String out = round("store[ deriv[ \"cheap\" 1 0.1 type[ 22 ] ]  deriv[ \"dear\" 1 0.9 type[ 60 ] ]"
				+ " deriv[ \"sold\" 2 1 0.5 type[ 4 16 ] ]"
				+ " deriv[ \"bought\" 1 2 0.3 type[ 27 ] rm[ 1: 27 a b c 1: 27 d e f ] ]"
				+ " deriv[ \"delivered\" 2 1 0.5 type[ 27 ] rm[ 1: 27 a b c ] ]"
				+ " deriv[ \"done\" 1 2 0.3 type[ 27 ] rm[ 1: 27 a b c ] fp[ as[ - a ] 1.0 ] ] ]", "2");
		assertEquals(0, exitCode);
		assertTrue(out.contains("buy[ \"cheap\" ]"));
		assertFalse(out.contains("buy[ \"dear\" ]"));
		// Captures the created type and price; the derivative's name must start with AE2_.
		Matcher create = Pattern.compile("create\\[ \"AE2_\\w+\" (type\\[[ \\d]*\\]) (\\S+) \\]").matcher(out);
		assertTrue(create.find());
		// The new type must differ from every type already in the store; a second find failing
		// below means exactly one create.
		assertFalse(Set.of("type[ 22 ]", "type[ 60 ]", "type[ 4 16 ]", "type[ 27 ]").contains(create.group(1)));
		assertTrue(Double.parseDouble(create.group(2)) <= 1.0);
		assertFalse(create.find());
		// "sold" has seller 2, a buyer and no raw material, so player 2 must deliver for it.
		assertTrue(out.contains("deliver[ \"sold\" rm[\n    1: 4 a b c"));
		// "bought" was bought by 2 and has raw material but no finished product.
		assertTrue(out.contains("finish[ \"bought\" fp[ as["));
		// nothing for the derivative that has raw material already, nor for the finished one
		assertEquals(4, out.split("\n  \\w+\\[").length - 1);
	}

	@Test
	public void nothingWorthBuyingGivesOneReofferPerTypeMPDCheaper() throws Exception {
		HashMap<String, Double> prices = new HashMap<String, Double>();
		prices.put("t60a", 0.9);
		prices.put("t60b", 0.8);
		prices.put("t22", 0.95);
		String out = round("store[ deriv[ \"t60a\" 1 0.9 type[ 60 ] ] deriv[ \"t60b\" 3 0.8 type[ 60 ] ]"
				+ " deriv[ \"t22\" 1 0.95 type[ 22 ] ] deriv[ \"own22\" 2 0.7 type[ 22 ] ] ]", "2");
		Matcher reoffer = Pattern.compile("reoffer\\[ \"(\\w+)\" (\\S+) \\]").matcher(out);
		Set<String> types = new HashSet<String>();
		while (reoffer.find()) {
			// The first three letters of the name key the type, and add fails on a second reoffer
			// of the same type. own22, which belongs to player 2, must not be reoffered.
			assertTrue(types.add(reoffer.group(1).substring(0, 3)));
			// Each reoffer is that derivative's price less MPD; for example, t60b at 0.8 gives
			// 0.79. Which type-60 derivative gets picked is left open.
			assertEquals(prices.get(reoffer.group(1)) - 0.01, Double.parseDouble(reoffer.group(2)), 1e-9);
		}
		assertEquals(Set.of("t60", "t22"), types);
		assertFalse(out.contains("buy["));
	}

	@Test
	public void anIdThatIsNotANumberEndsWithAnErrorAndNoFile() throws Exception {
		assertNull(round("store[ ]", "two"));
		assertNotEquals(0, exitCode);
	}

	/** player.Test's job: the finish agent of AE on the derivative of player/Test.java. */
	@Test
	public void finishingAssignsEveryVariableAndRatesTheAssignment() throws Exception {
		// The tokenizer needs no spaces around brackets, so this compact text parses.
		Derivative what = Derivative.parse("deriv[\"GenericPlayer2_24819186_c173_4002_8069_00529a66db6b\" 2 1"
				+ " 0.2624321316666709   type[27 ]   rm[  1: 27 a b c        1: 27 d e f        1: 27 f b d ]]");
		FinishedProduct fin = new AE().getFinishAgent().finishDerivative(what);
		Set<String> vars = new HashSet<String>();
		for (Literal l : fin.ip.assignment.literals) vars.add(l.var.id.toString());
		assertEquals(Set.of("a", "b", "c", "d", "e", "f"), vars);
		// Six literals for six distinct names means no variable is assigned twice.
		assertEquals(6, fin.ip.assignment.literals.length());
		RawMaterial rm = what.optraw.inner();
		assertEquals(ComputeQuality.quality(rm, fin.ip.assignment).val, fin.quality.val, 1e-9);
	}
}
