/*
 * Picks derivatives worth buying. getProfitables keeps those priced below the quality
 * PriceEstimator estimates, keyed by their relative gap, and getBuyables takes them in order while
 * the bank balance covers each price.
 */
package utils;

import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.Map;

import gen.Derivative;

public class Profiter {
    public static List<Derivative> getProfitables(List<Derivative> dersForSale) {
        // No two keys count as equal, so derivatives with the same key are all kept, in order.
        Map<Double,Derivative> profits = Map.create((Double x, Double y) -> x <= y ? -1 : 1);
        double minQual=0.0;
        for(Derivative nextDerToCheck : dersForSale) {
            // This call also deduplicates each derivative's type instances in place.
            minQual = PriceEstimator.estimateMinQual(nextDerToCheck);
            if (nextDerToCheck.price.val < minQual) {
                // Keyed by (price - minQual) / price, which is negative here.
                profits = profits.put(relation(nextDerToCheck.price.val,
                        minQual), nextDerToCheck);
            }
        }
        return profits.values();
    }

    public static List<Derivative> getBuyables(List<Derivative> profitables, double bankAccount) {
        List<Derivative> dersToReturn = List.create();
        for (Derivative d : profitables) {
            // Stops at the first price that is not strictly below the balance instead of skipping
            // it: with 1.0 and prices 0.4, 0.5 and 0.3, about 0.1 is left after two, so the third
            // ends the list.
            if (bankAccount > d.price.val) {
                dersToReturn = dersToReturn.append(d);
                bankAccount -= d.price.val;
            } else {
                return dersToReturn;
            }
        }
        return dersToReturn;
    }

    public static double profit(double x, double y) {
        return x - y;
    }

    public static double relation(double x, double y) {
        return profit(x,y) / x;
    }
}
