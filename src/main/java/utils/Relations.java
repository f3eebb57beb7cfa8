/*
 * Gathers the relation numbers used in a RawMaterial without repeats: the traversal turns each
 * RelationNr into a one-element list, fold merges partial results, and parts with no relations
 * yield an empty list.
 */
package utils;

import edu.neu.ccs.demeterf.TUCombiner;
import edu.neu.ccs.demeterf.demfgen.lib.Empty;
import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.RawMaterial;
import gen.RelationNr;

import java.util.Iterator;

public class Relations extends TUCombiner<List<RelationNr>>{
	public static List<RelationNr> relations(RawMaterial rm) {
		return TUCombiner.traverse(rm, new Relations());
	}

	/**
	 * Keeps r2's order and appends r1's missing entries at the end; repeats already inside r2
	 * stay.
	 */
	public List<RelationNr> fold(List<RelationNr> r1, List<RelationNr> r2) {
		if (r1.isEmpty()) return r2;
		if (r2.isEmpty()) return r1;
		
		// Add the relations of r1 that r2 does not have yet
		for (Iterator<RelationNr> riter = r1.iterator(); riter.hasNext(); ) {
			RelationNr r = riter.next();
			if (!r2.contains(r)) r2 = r2.append(r);
		}
		
		return r2;
	}

	public List<RelationNr> combine(RelationNr rn) {
		return List.create(new RelationNr[]{rn});
	}

	@Override
	public List<RelationNr> combine() {
		return new Empty<RelationNr>();
	}
}
