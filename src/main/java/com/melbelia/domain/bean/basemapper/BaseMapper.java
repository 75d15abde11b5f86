/*
 * Converts values both ways between two types; subclasses supply the single-item conversions.
 */
package com.melbelia.domain.bean.basemapper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMapper<T1, T2> {

    public abstract T1 map1(T2 typeA);

    public abstract T2 map2(T1 typeB);

    /**
     * Returns null for a null list, not an empty one. Otherwise it returns a new list in the same
     * order, each item passed through the abstract map1. map2 mirrors it.
     */
    public List<T1> map1(List<T2> typesA) {
        List<T1> typesB = null;
        if (typesA != null) {
            typesB = new ArrayList<>();
            for (T2 typeA : typesA) {
                typesB.add(map1(typeA));
            }
        }
        return typesB;
    }

    public List<T2> map2(List<T1> typesB) {
        List<T2> typesA = null;
        if (typesB != null) {
            typesA = new ArrayList<>();
            for (T1 typeB : typesB) {
                typesA.add(map2(typeB));
            }
        }
        return typesA;
    }
}
