package player.playeragent;

import config.PrivateConfig;

import edu.neu.ccs.demeterf.demfgen.lib.Some;

import gen.Derivative;

import player.PlayerI;

import utils.PriceEstimator;
import utils.RawMaterialGenerator;

/**
 *
 * Delivers symmetric raw materials, limiting the identifiers used
 * to what can be processed in time.
 */
public class DeliverAgent implements PlayerI.DeliverAgentI {

	RawMaterialGenerator r = new RawMaterialGenerator();

	/*
	 * (non-Javadoc)
	 * @see player.PlayerI.DeliverAgentI#deliverRawMaterial(
	 * gen.Derivative)
	 */
	@Override
	public Derivative deliverRawMaterial(Derivative der) {
		// estimate how many identifiers fit in the constraint budget, at least 4
		int maxIdents = Math.max(4,
				PriceEstimator.estimateMaxIdents(der.type,
						PrivateConfig.MAX_CONSTRAINTS));
		// Each identifier takes a letter and a space, so 4 gives "a b c d " (8 chars). Above 25,
		// the end index passes the 51-char string and substring throws.
		r.setIdents(
				"a b c d e f g h i j k l m n o p q r s t u v w x y z".substring(
						0, maxIdents * 2));

		der.optraw = new Some(
				r.createSymmetricRawMaterials(der.type));
		return der;
	}

}
