package player.playeragent;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;

import player.PlayerI;

import utils.Profiter;

/**
 *
 * We really only want to buy derivatives that we have the potential to
 * curry upward by selling.  Otherwise, we might hold ten buckets of a
 * crap product and not be able to sell it until after the round ends.
 *
 */
public class BuyAgent implements PlayerI.BuyAgentI {

	/*
	 * (non-Javadoc)
	 * @see player.PlayerI.BuyAgentI#buyDerivatives(edu.neu.ccs.demeterf.demfgen.lib.List, double)
	 */
	@Override
	public List<Derivative> buyDerivatives(List<Derivative> dersForSale, double bankAccount) {
		List<Derivative> answer = Profiter.getProfitables(dersForSale);

		// Profit filtering runs first, so bankAccount limits only the profitable subset.
		answer = Profiter.getBuyables(answer, bankAccount);

		return answer;
	}

	public static boolean isBuyGood(List<Derivative> ld){
		// True when at least one derivative was chosen. An empty list means nothing to buy.
		if (ld.length()>0)
			return true;
		return false;
	}
}
