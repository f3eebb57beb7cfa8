// Stand-in for the DemeterF traversal library: a type-unifying traversal, only what this project calls.
package edu.neu.ccs.demeterf;

import edu.neu.ccs.demeterf.demfgen.lib.ident;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Folds a whole object structure into one T. A node for which the combiner has a public
 * one-argument combine (the most specific one) gives that method's result; any other node gives
 * combine() folded with the results of its children, in order: the elements of an Iterable, the
 * non-static fields of any other object. Strings, numbers, booleans and idents have no children.
 */
public abstract class TUCombiner<T> {
    public abstract T combine();

    public abstract T fold(T a, T b);

    @SuppressWarnings("unchecked")
    public static <T> T traverse(Object node, TUCombiner<T> c) {
        Method best = null;
        for (Method m : c.getClass().getMethods()) {
            Class<?>[] ps = m.getParameterTypes();
            if (m.getName().equals("combine") && ps.length == 1 && !m.isBridge() && ps[0].isInstance(node)
                    && (best == null || best.getParameterTypes()[0].isAssignableFrom(ps[0])))
                best = m;
        }
        try {
            if (best != null) return (T) best.invoke(c, node);
            T result = c.combine();
            if (node == null || node instanceof String || node instanceof Number || node instanceof Boolean
                    || node instanceof Character || node instanceof ident)
                return result;
            if (node instanceof Iterable) {
                for (Object child : (Iterable<?>) node) result = c.fold(result, traverse(child, c));
                return result;
            }
            for (Class<?> k = node.getClass(); k != Object.class; k = k.getSuperclass())
                for (Field f : k.getDeclaredFields())
                    if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                        f.setAccessible(true);
                        result = c.fold(result, traverse(f.get(node), c));
                    }
            return result;
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
