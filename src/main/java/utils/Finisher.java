/*
 * Finishes derivatives in two ways. map asks the finish agent and wraps the result in a
 * FinishTrans, while combine computes the product locally with Assigner's greedy assignment scored
 * by ComputeQuality.
 */
package utils;

import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.None;
import edu.neu.ccs.demeterf.demfgen.lib.Some;

import gen.Assignment;
import gen.Derivative;
import gen.FinishTrans;
import gen.FinishedProduct;
import gen.IntermediateProduct;
import gen.Literal;
import gen.Quality;
import gen.RawMaterial;
import gen.Transaction;

import player.PlayerI;

public class Finisher extends List.Map<Derivative,Transaction> {
    PlayerI.FinishAgentI agent;

    public Finisher(PlayerI.FinishAgentI agent) {
        this.agent = agent;
    }

    public Transaction map(Derivative d) {
        Derivative finned = d.finish(agent.finishDerivative(d));
        return new FinishTrans(finned.name, finned.optfinished.inner());
    }
    
    /**
     * Constructor without an agent, for use with combine.
     */
    public Finisher(){}

    public List<Derivative> combine(Derivative der) {

        // A new Derivative copying every field except the finished product, so the argument's own
        // fields are not reassigned.
        Derivative toReturn = new Derivative(der.name, der.seller, der.optbuyer, der.price,
                der.type, der.optraw, new None<FinishedProduct>());
        // The derivative must already carry its raw material.
        RawMaterial rm = der.optraw.inner();

        // Without constraints there is nothing to assign, so the result is an empty assignment
        // with quality 1.0, the value ComputeQuality gives for zero total weight.
        if (rm.instance.cs.length() > 0) {
            
            IntermediateProduct product = Assigner.setAssignment(rm);
            // Quality is what the assignment achieves on the raw material.
            FinishedProduct fp = new FinishedProduct(product, ComputeQuality.quality(rm, product.assignment));
            toReturn.optfinished = new Some<FinishedProduct>(fp);
        } else {
            FinishedProduct fp = 
                    new FinishedProduct(new IntermediateProduct(new Assignment(List.create())), new Quality(1.0));
            toReturn.optfinished = new Some<FinishedProduct>(fp);
        }
        
        return List.create(new Derivative[]{toReturn});
    }
}
