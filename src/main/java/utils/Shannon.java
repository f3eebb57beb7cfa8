package utils;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Constraint;
import gen.Literal;
import gen.Pos;
import gen.RawMaterial;
import gen.RawMaterialInstance;
import gen.RelationNr;
import gen.Variable;

/**
 * Shannon reduction: fixes one variable of a raw material to a value.
 */
public class Shannon {
    /**
     * A new raw material in which each constraint holding the literal's variable gets the relation
     * with that variable fixed; the given one stays unchanged. Once all its variables are fixed a
     * constraint's relation is 255 (satisfied) or 0.
     */
    public static RawMaterial shannon(RawMaterial rm, Literal lit) {
        boolean value = lit.sign instanceof Pos;
        Constraint[] cs = new Constraint[rm.instance.cs.length()];
        int n = 0;
        for (Constraint c : rm.instance.cs) {
            int r = c.r.v, place = c.vs.length();
            for (Variable v : c.vs) {
                place--;
                if (v.equals(lit.var)) r = fix(r, 1 << place, value);
            }
            cs[n++] = new Constraint(c.w, new RelationNr(r), c.vs);
        }
        return new RawMaterial(new RawMaterialInstance(List.create(cs)));
    }

    // Row i (4*first + 2*second + third) of the result holds when the row of r with the fixed
    // variable's bit set to value holds.
    private static int fix(int r, int bit, boolean value) {
        int result = 0;
        for (int row = 0; row < 8; row++) {
            if ((r >> (value ? row | bit : row & ~bit) & 1) == 1) result |= 1 << row;
        }
        return result;
    }
}
