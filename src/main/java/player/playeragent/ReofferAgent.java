package player.playeragent;

import gen.Derivative;
import gen.PlayerID;
import gen.Price;

import player.Util;

public class ReofferAgent {

	private static double minAmt;
	static{
		// Read once when the class loads. Later config changes are not seen.
		minAmt = Util.getMinPriceDec();
	};

	public ReofferAgent(){

	}

	/*
	 * Reoffers the derivative for the minimum price decrement less, never below zero
	 */
	public Derivative reofferDerivative(Derivative der, PlayerID pid) {
		double price = (der.price.val-minAmt);
		return der.reoffer(pid, new Price(price > 0.0 ? price : 0.0d));
	}
}
