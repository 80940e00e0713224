package com.hp.ov.ui.util;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Comparator;
import java.util.Locale;

/**
* Default comparator - 
*     optimum using native instances of String or Boolean
*     less optimum for other instances which implement Comparable.
*     if all else fails, fall back to comparing Strings using a collator.
*/
public class DefaultComparator implements Comparator {

    private RuleBasedCollator collator;

    public DefaultComparator() {
        Locale defaultLocale = Locale.getDefault();
        // The collator is fixed to the default locale at construction. Later changes to the
        // default locale do not affect it.
        collator = (RuleBasedCollator)Collator.getInstance(defaultLocale);
    }

    public int compare(Object o1, Object o2) {

        // Nulls sort before any value, and two nulls are equal.
        if ( o1==null || o2==null ) {
            if ( o1 == o2 ) return 0;
            if ( o2 == null) return 1;
            return -1;
        }

        if ( o1 instanceof String && o2 instanceof String )
            return compareString( (String)o1, (String)o2 );

        if ( o1 instanceof Boolean && o2 instanceof Boolean ) 
            return compareBool( (Boolean)o1, (Boolean)o2 );

        // compareTo is used only for the same class. An Integer against a Long, for example, is
        // compared by collated toString text.
        if ( o1 instanceof java.lang.Comparable &&
             o1.getClass().equals( o2.getClass() ) )
                 return ((java.lang.Comparable)o1).compareTo( o2 );

        // Fall back to comparison of Strings.
        return compareString( o1.toString(), o2.toString() );
    }

    private int compareString( String s1, String s2 ) {
        // comparison using the default locale's collator
        return collator.compare( s1, s2 );
    }

    private int compareBool( Boolean b1, Boolean b2 ) {
        if (b1.booleanValue() == b2.booleanValue()) return 0;
        // false sorts before true.
        return b1.booleanValue()?1:-1;
    }

    public boolean equals( Object obj ) {
        // Accept anything of our class.
        return ( obj.getClass() == this.getClass() );
    }

} // End of DefaultComparator CLASS
