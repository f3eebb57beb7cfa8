package player.playeragent;

import gen.Derivative;
import gen.FinishedProduct;

import player.PlayerI;

import utils.Finisher;

/**
 *
 * This player is pretty much just going to use Finisher.java
 * to finish derivatives.
 *
 */
public class FinishAgent implements PlayerI.FinishAgentI {

	/*
	 * (non-Javadoc)
	 * @see player.PlayerI.FinishAgentI#finishDerivative(
	 * gen.Derivative)
	 */
	public FinishedProduct finishDerivative(Derivative der) {
		Finisher f = new Finisher();
		// Only the finished product at the top of the combined result is returned.
		return f.combine(der).top().optfinished.inner();
	}


}
