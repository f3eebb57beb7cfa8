/*
 * Maps each derivative to a ReofferTrans by asking the reoffer agent for a new offer under the
 * stored player id, keeping the returned derivative's name and price.
 */
package utils;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;
import gen.PlayerID;
import gen.ReofferTrans;
import gen.Transaction;

import player.playeragent.ReofferAgent;

public class PriceReducer extends List.Map<Derivative, Transaction>{
    ReofferAgent agent;
    PlayerID pid;
    
    public PriceReducer(ReofferAgent agent, PlayerID p) {
        this.pid = p;
        this.agent = agent;
    }
    
    public Transaction map(Derivative d) {
        Derivative reoff = agent.reofferDerivative(d, pid);
        return new ReofferTrans(reoff.name, reoff.price);
    }
    
}
