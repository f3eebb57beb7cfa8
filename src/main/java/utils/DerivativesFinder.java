package utils;

import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.None;
import edu.neu.ccs.demeterf.demfgen.lib.Some;

import gen.Derivative;
import gen.Player;
import gen.Type;

import java.util.function.Predicate;

/**
 * Picks out of the store's derivatives those that a job works on.
 */
public class DerivativesFinder {
	private static List<Derivative> select(List<Derivative> ders, Predicate<Derivative> keep) {
		List<Derivative> answer = List.create();
		for (Derivative d : ders) if (keep.test(d)) answer = answer.append(d);
		return answer;
	}

	/** Those with no buyer. */
	public static List<Derivative> findDerivativesForSale(List<Derivative> ders) {
		return select(ders, d -> d.optbuyer instanceof None);
	}

	/** Those this player sold that have a buyer and no raw material yet. */
	public static List<Derivative> findDersThatNeedRM(List<Derivative> ders, Player player) {
		return select(ders, d -> d.seller.equals(player.id) && d.optbuyer instanceof Some
				&& d.optraw instanceof None);
	}

	/** Those this player bought that have raw material and no finished product. */
	public static List<Derivative> findDersThatNeedFinishing(List<Derivative> ders, Player player) {
		return select(ders, d -> d.optbuyer instanceof Some && d.optbuyer.inner().equals(player.id)
				&& d.optraw instanceof Some && d.optfinished instanceof None);
	}

	/** The types of all derivatives, each once. */
	public static List<Type> findExistingDerTypes(List<Derivative> ders) {
		List<Type> types = List.create();
		for (Derivative d : ders) types = types.append(d.type);
		return ListSetifier.setify(types);
	}

	/** The first derivative of each type. */
	public static List<Derivative> findUniqueDerivatives(List<Derivative> ders) {
		List<Type> seen = List.create();
		List<Derivative> answer = List.create();
		for (Derivative d : ders) {
			if (!seen.contains(d.type)) {
				seen = seen.append(d.type);
				answer = answer.append(d);
			}
		}
		return answer;
	}
}
