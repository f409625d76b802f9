package com.evsarex.cleint.util;

import java.util.Comparator;

/**
 * Orders request parameter keys by plain String order, which is the order they are signed in.
 */
public class ParamKeyComparator implements Comparator<String> {

    @Override
    public int compare(String lhs, String rhs) {
        return lhs.compareTo(rhs);
    }
}
