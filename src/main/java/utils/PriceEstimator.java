/*
 * Estimates the quality reachable on raw materials of a type. estimateMinQual builds a symmetric
 * raw material, assigns it greedily with Assigner and scores it with ComputeQuality, with
 * estimateMaxIdents sizing the variable set. estimateMinQualWeights instead searches for
 * constraint weights that push the solver's expected value down.
 */
package utils;

import config.PrivateConfig;

import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.satsolver.OutputI;
import edu.neu.ccs.satsolver.SATSolverUtil;

import gen.Constraint;
import gen.Derivative;
import gen.IntermediateProduct;
import gen.ParseException;
import gen.RawMaterial;
import gen.RawMaterialInstance;
import gen.Type;
import gen.TypeInstance;

import java.util.Iterator;

/**
 * A class that contains methods to estimate the price of different types.
 */
public class PriceEstimator {

    /**
     * Starts from one weight-1 constraint per distinct relation number over variables a b c, then
     * hill-climbs. Each round tries raising and lowering every weight by one, and keeps the single
     * change that most lowers the polynomial's value at its maximum bias. It stops when a round
     * finds no such change or after maxIters rounds.
     */
    public static RawMaterial estimateMinQualWeights(Type type, int maxIters) {
        RawMaterial rm = new RawMaterial(new RawMaterialInstance(List.create(new Constraint[]{})));
        List<TypeInstance> lti = ListSetifier.setify(type.instances);
        for (TypeInstance t : lti) {
            try {
                rm.instance.cs = rm.instance.cs
                .append(Constraint.parse("1: " + t.print() + " a b c"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        int iter = 0;
        boolean change = true;
        CSPInput input = new CSPInput(rm);
        OutputI output = SATSolverUtil.calculateBias(input);

        double answer = output.getPolynomial().eval(output.getMaxBias());
        int totalWeight = lti.length();
        while (change && iter < maxIters) {
            iter++;
            change = false;
            Constraint next = null;
            int nextIncr = 0; // is also a flag to decide how much totalWeight changes.
            Iterator<Constraint> iterator = rm.instance.cs.iterator();
            while (iterator.hasNext()) {
                Constraint c = iterator.next();

                c.w.v++;
                input = new CSPInput(rm);
                output = SATSolverUtil.calculateBias(input);
                double tempAnswer = output.getPolynomial().eval(output.getMaxBias());
                // keep the weight change that gives the lowest expected quality
                if (tempAnswer < answer) {
                    next = c;
                    answer = tempAnswer;

                    change = true;
                    nextIncr = 1;
                }
                c.w.v--;
                // Lowering is tried only on a positive weight while the total stays above 1, and
                // each trial is undone before the next one.
                if (c.w.v > 0 && totalWeight > 1) {
                    c.w.v--;
                    input = new CSPInput(rm);
                    output = SATSolverUtil.calculateBias(input);
                    tempAnswer = output.getPolynomial().eval(output.getMaxBias());
                    if (tempAnswer < answer) {
                        next = c;
                        answer = tempAnswer;

                        change = true;
                        nextIncr = -1;
                    }
                    c.w.v++;
                }
            }
            // Only the best trial of the round is applied, and totalWeight follows it by the same
            // +1 or -1.
            if (change && next != null) {
                next.w.v += nextIncr;
                totalWeight += nextIncr;
            }
        }
        return rm;
    }

    public static double estimateMinQual(Derivative d) {
        RawMaterialGenerator g = new RawMaterialGenerator();
        // Deduplicating changes the derivative's own type.
        d.type.instances = ListSetifier.setify(d.type.instances);
        // Each identifier takes two characters, a letter and a space, so the substring keeps
        // maxIdents letters; 7 gives "a b c d e f g ".
        int maxIdents = Math.max(4, estimateMaxIdents(d.type, PrivateConfig.MAX_CONSTRAINTS));
        g.setIdents("a b c d e f g h i j k l m n o p q r s t u v w x y z "
                .substring(0,maxIdents*2));
        RawMaterial rm = g.createSymmetricRawMaterials(d.type);
        IntermediateProduct assgn = Assigner.setAssignment(rm);
        return ComputeQuality.quality(rm, assgn.assignment).val;
    }

    /**
     * Takes a Type and a number of max constraints, and
     * returns the max number of variables a raw material of that type
     * could have, given one constraint per relation number and
     * variable triple.
     */
    public static int estimateMaxIdents(Type t, int maxConstraints) {
        // Integer division, then a truncated cube root: 1000 constraints over 2 instances give
        // 500, and cbrt(500) is about 7.94, so the result is 7.
        int maxConstraintsPerRN = maxConstraints / t.instances.length();
        return (int) Math.cbrt(maxConstraintsPerRN);
    }

}
