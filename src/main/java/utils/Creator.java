/*
 * Produces Types whose relation numbers split the eight bit positions into contiguous blocks.
 * nextType holds the block starts; generateNextFullMutexType turns them into one relation number
 * per block and then advances them. Successive calls therefore walk through every split, ordered
 * by block count, up to eight single bits, after which the method throws. generateRandomMutexType
 * draws such a split at random, and the derivative methods pair a type with a price from
 * PriceEstimator.
 */
package utils;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;
import gen.Price;
import gen.RelationNr;
import gen.Type;
import gen.TypeInstance;

import java.util.Iterator;

public class Creator {
    /**
     * Block starts in ascending order within 0..7; when the first start is above 0, the bits below
     * it belong to no block.
     */
    List<Position> nextType = List.create();
    // Set once the finest split has been given; the next call throws.
    boolean exhausted = false;
    
    private class Position {
        int pos;
        public Position(int x) {
            this.pos = x;
        }
    }
    
    public Creator() {
        this(2);
    }
    
    /**
     * A startTypes of n gives starts 0..n-1, so the first type is n-1 single bits plus the rest;
     * n=2 gives {1, 254}.
     */
    public Creator(int startTypes) {
        for (int x = 0; x < startTypes; x++) {
            this.nextType = this.nextType.append(new Position(x));
        }
    }
    
    public Creator(List<Integer> startTypes){
        for (int x : startTypes) {
            this.nextType = this.nextType.append(new Position(x));
        }
    }
    
    public Type generateNextFullMutexType() throws Exception {
        if (this.exhausted) {
            throw new Exception("Could not generate a new Type.");
        }
        List<TypeInstance> answer = List.create();
        Iterator<Position> i = this.nextType.iterator();
        Position prev = i.next();
        while (i.hasNext()) {
            Position cur = i.next();
            int nextRN = 0 ;
            // Sums the bits from prev.pos up to cur.pos: starts [0,3,5] give 7 and 24 here, and
            // 224 for the last block below.
            for (int x = prev.pos; x < cur.pos; x++) {
                nextRN += Math.pow(2, x);
            }
            answer = answer.append(new TypeInstance(new RelationNr(nextRN)));
            prev = cur;
        }
        int lastRN = 0;
        for (int x = prev.pos; x < 8; x++) {
            lastRN += Math.pow(2,x);
        }
        answer = answer.append(new TypeInstance(new RelationNr(lastRN)));
        this.iterateType();
        return new Type(answer);
        
    }
    
    public Type generateNextFullMutexType(List<Type> existingDerTypes) throws Exception {
        Type answer;
        do {
            answer = this.generateNextFullMutexType();
        } while (existingDerTypes.contains(answer));
        return answer;
    }
    
     private void iterateType() throws Exception 
     {
         Position last = this.nextType.reverse().top();
         // Eight starts are the finest split, and its type has just been built, so only the flag
         // is set.
         if (this.nextType.length() == 8) {
             this.exhausted = true;
             return;
         }
         // Steps like an odometer. Below 7 the last start simply moves right; at 7, the run of
         // starts packed against the end is skipped, the start before it moves right and the run
         // is repacked behind it, so [0,1,7] becomes [0,2,3]. When only the fixed start 0 is left,
         // the count restarts with one more block, so [0,6,7] becomes [0,1,2,3].
         if (last.pos == 7) {
             int locInList = this.nextType.length() - 2 ;
             Position nextToCheck = this.nextType.lookup(locInList);
             while (nextToCheck.pos == last.pos - 1 && locInList >= 0) {
                 locInList--;
                 last = nextToCheck;
                 nextToCheck = this.nextType.lookup(locInList);
             }
             if (locInList == 0) {
                 int oldNumTypes = this.nextType.length();
                 this.nextType = List.create();
                 for (int x=0; x<=oldNumTypes; x++) {
                     this.nextType = this.nextType.append(new Position(x));
                 }
                 return;
             } else {
                 nextToCheck.pos++;
                 // The boundaries after it restart right behind it.
                 for (int x = locInList + 1; x < this.nextType.length(); x++) {
                     this.nextType.lookup(x).pos = nextToCheck.pos + x - locInList;
                 }
                 return;
             }
         } else {
             this.nextType = this.nextType.replace(last, new Position(last.pos + 1));
             return;
         }
     }
      
    
    
    public static Type generateRandomMutexType() {
        List<RelationNr> lrn = List.create();
        lrn = lrn.append(new RelationNr(1));
        lrn = lrn.append(new RelationNr(2));
        lrn = lrn.append(new RelationNr(4));
        lrn = lrn.append(new RelationNr(8));
        lrn = lrn.append(new RelationNr(16));
        lrn = lrn.append(new RelationNr(32));
        lrn = lrn.append(new RelationNr(64));
        lrn = lrn.append(new RelationNr(128));
        List<TypeInstance> lt = List.create();
        while (lrn.length() > 0) {
            int next = lrn.top().v;
            lrn = lrn.pop();
            // Each further bit joins the current block with probability about one half, so blocks
            // are runs of the single bits.
            while (lrn.length() > 0 && Math.random() > .5) {
                next += lrn.top().v;
                lrn = lrn.pop();
            }
            lt = lt.append(new TypeInstance(new RelationNr(next)));
        }
        return new Type(lt);
    }

    public static Derivative createDerivative(Derivative der, List<Type> existingDerTypes) {
        do {
            der.type = generateRandomMutexType();
        } while (existingDerTypes.contains(der.type));
        double priceNum = PriceEstimator.estimateMinQual(der);
        // The price is the estimated quality plus 0.005, capped at 1.0: an estimate of 0.62 gives
        // 0.625.
        der.price = new Price(Math.min(priceNum + 0.005, 1.0));
        return der;
    }
    
    
    public Derivative createNextDerivative(Derivative der, List<Type> existingDerTypes) throws Exception {
        der.type = this.generateNextFullMutexType(existingDerTypes);
        double priceNum = PriceEstimator.estimateMinQual(der);
        der.price = new Price(Math.min(priceNum + 0.005, 1.0));
        return der;
    }

}
