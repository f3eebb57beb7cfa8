/*
 * Maps each derivative to a DeliverTrans holding its name and the raw material that
 * deliverRawMaterial returns on it.
 */
package utils;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.DeliverTrans;
import gen.Derivative;
import gen.Transaction;

import player.PlayerI;

public class Deliverer extends List.Map<Derivative,Transaction> {
    PlayerI.DeliverAgentI agent;
    
    public Deliverer(PlayerI.DeliverAgentI agent) {
        this.agent = agent;
    }
    
    public Transaction map(Derivative d) {
        Derivative deled = agent.deliverRawMaterial(d);
        return new DeliverTrans(deled.name, deled.optraw.inner());
    }
}
