/*
 * Attaches a newly generated symmetric raw material of its type to each derivative and returns it
 * as a one-element list. The material uses estimateMaxIdents identifiers, at least 4, and the
 * substring keeps that many letter-space pairs.
 */
package utils;

import config.PrivateConfig;

import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.Some;

import gen.Derivative;

public class RawMaterialDeliverer extends ListTUCombiner<Derivative> {
    RawMaterialGenerator r = new RawMaterialGenerator();
    public List<Derivative> combine(Derivative der) {
        int maxIdents = Math.max(4, PriceEstimator.estimateMaxIdents(der.type,
                PrivateConfig.MAX_CONSTRAINTS));
        r.setIdents("a b c d e f g h i j k l m n o p q r s t u v w x y z"
                .substring(0,maxIdents*2));
        der.optraw = new Some(r.createSymmetricRawMaterials(der.type));
        return List.create(new Derivative[]{der});
    }
}
