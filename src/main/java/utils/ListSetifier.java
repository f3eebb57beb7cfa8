/*
 * Drops repeats from a list, keeping each value's first occurrence, as judged by the list's
 * contains check.
 */
package utils;

import edu.neu.ccs.demeterf.demfgen.lib.List;

public class ListSetifier{
    public static <X> List<X> setify (List<X> lx) {
        List<X> answer = List.create();
        for (X x : lx) {
            if (!answer.contains(x)) {
                answer = answer.append(x);
            }
        }
        return answer;
    }
}
