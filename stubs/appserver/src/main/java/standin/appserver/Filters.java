// Stand-in for the application server (a host program not in this tree), written from the client's calls.
package standin.appserver;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IKeyedFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFilterSearchConstraint;
import com.allevia.plantops.common.dataobjects.DFilterSortConstraint;
import com.allevia.plantops.common.dataobjects.DTimestamp;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Applies a DFilter's search constraints to stored objects' fields.
 *
 * <p>An attribute id is turned into a property through the client's constants: for an object of class
 * D&lt;Type&gt; (or a superclass) the constant of that value in
 * com.allevia.plantops.common.constants.filtering.I&lt;Type&gt;FilterAttributes (with the constants it
 * inherits) names the property, PART_NUMBER giving partNumber; KEY (2), NAME (3) and SITE_NUMBER (4) hold
 * for every object. The operators are the client's: 1 equal, 2 in list, 3 not equal, 4 greater, 5 less,
 * 6 greater or equal, 7 less or equal, 8 starts with, 9 ends with, 10 contains, 17 like (% and _).
 * A constraint the stand-in cannot evaluate (an attribute with no such property, a user-defined
 * attribute, a sub-filter, a time-of-day or relation operator) does not narrow the result.
 */
final class Filters {
    private static final String ATTRIBUTES = "com.allevia.plantops.common.constants.filtering.I%sFilterAttributes";

    private Filters() {
    }

    /** The objects that pass the filter, in the order of its sort constraints, at most its maxResultCount when that is set. */
    static List<Object> apply(DFilter filter, List<Object> objects) {
        List<Object> out = new ArrayList<>();
        for (Object o : objects) {
            if (filter == null || matches(filter, o)) {
                out.add(o);
            }
        }
        if (filter != null) {
            out.sort(order(filter));
        }
        if (filter != null && filter.getMaxResultCount() > 0 && out.size() > filter.getMaxResultCount()) {
            return new ArrayList<>(out.subList(0, filter.getMaxResultCount()));
        }
        return out;
    }

    /** The filter's own constraints all hold, or one of its or-filters matches. */
    static boolean matches(DFilter filter, Object o) {
        boolean all = true;
        for (DFilterSearchConstraint c : nonNull(filter.getSearchConstraints())) {
            all &= holds(c, o);
        }
        if (all) {
            return true;
        }
        for (DFilter or : nonNull(filter.getOrFilters())) {
            if (or != null && matches(or, o)) {
                return true;
            }
        }
        return false;
    }

    /** The data-object class a filter's object type names (IObjectTypes.LOT gives DLot), or null. */
    static Class<?> typeOf(DFilter filter) {
        if (filter == null) {
            return null;
        }
        String constant = constantName(IObjectTypes.class, filter.getObjectType());
        return constant == null ? null : DataObjects.byNoun(DataObjects.propertyOfConstant(constant));
    }

    /**
     * The order of the sort constraints, first one first: each attribute id names a property as in a search
     * constraint, sort order 2 is descending, any other ascending; values compare as in a search (numbers as
     * numbers, null first). A constraint on no property of an object leaves the order as it is.
     */
    private static Comparator<Object> order(DFilter filter) {
        return (x, y) -> {
            for (DFilterSortConstraint s : nonNull(filter.getSortConstraints())) {
                String px = s == null ? null : property(x.getClass(), s.getAttribute());
                if (px == null || !px.equals(property(y.getClass(), s.getAttribute()))
                        || !DataObjects.has(x.getClass(), px) || !DataObjects.has(y.getClass(), px)) {
                    continue;
                }
                Object vy = DataObjects.get(y, px);
                int c = compare(DataObjects.get(x, px), vy == null ? null : text(vy));
                if (c != 0) {
                    return s.getSortOrder() == 2 ? -c : c;
                }
            }
            return 0;
        };
    }

    private static boolean holds(DFilterSearchConstraint c, Object o) {
        if (c == null) {
            return true;
        }
        boolean result = evaluate(c, o);
        for (DFilterSearchConstraint or : nonNull(c.getOrSearchConstraints())) {
            result |= or != null && evaluate(or, o);
        }
        return result;
    }

    private static boolean evaluate(DFilterSearchConstraint c, Object o) {
        String property = property(o.getClass(), c.getAttribute());
        if (property == null || c.getSubFilter() != null || !DataObjects.has(o.getClass(), property)) {
            return true;
        }
        Object actual = DataObjects.get(o, property);
        String[] values = c.getValues() == null ? new String[0] : c.getValues();
        String value = values.length > 0 ? values[0] : null;
        switch (c.getComparisonOperator()) {
            case 1: return compare(actual, value) == 0;
            case 2:
                for (String v : values) {
                    if (compare(actual, v) == 0) {
                        return true;
                    }
                }
                return false;
            case 3: return compare(actual, value) != 0;
            case 4: return compare(actual, value) > 0;
            case 5: return compare(actual, value) < 0;
            case 6: return compare(actual, value) >= 0;
            case 7: return compare(actual, value) <= 0;
            case 8: return text(actual) != null && value != null && text(actual).startsWith(value);
            case 9: return text(actual) != null && value != null && text(actual).endsWith(value);
            case 10: return text(actual) != null && value != null && text(actual).contains(value);
            case 17: return text(actual) != null && value != null && like(value).matcher(text(actual)).matches();
            default: return true;
        }
    }

    /** Numbers compare as numbers, booleans accept true/false and 1/0, the rest as text; null sorts first. */
    private static int compare(Object actual, String value) {
        if (actual == null || value == null) {
            return actual == null && value == null ? 0 : actual == null ? -1 : 1;
        }
        if (actual instanceof Number) {
            try {
                return new BigDecimal(actual.toString()).compareTo(new BigDecimal(value.trim()));
            } catch (NumberFormatException e) {
                return text(actual).compareTo(value);
            }
        }
        if (actual instanceof Boolean) {
            boolean v = value.equalsIgnoreCase("true") || value.equals("1");
            return Boolean.compare((Boolean) actual, v);
        }
        return text(actual).compareTo(value);
    }

    private static String text(Object actual) {
        if (actual instanceof DTimestamp) {
            return ((DTimestamp) actual).getTimestamp();
        }
        return actual == null ? null : actual.toString();
    }

    private static Pattern like(String value) {
        StringBuilder re = new StringBuilder();
        for (char ch : value.toCharArray()) {
            re.append(ch == '%' ? ".*" : ch == '_' ? "." : Pattern.quote(String.valueOf(ch)));
        }
        return Pattern.compile(re.toString(), Pattern.DOTALL);
    }

    /** The property an attribute id stands for on objects of this class, or null. */
    static String property(Class<?> type, short attribute) {
        if (attribute == 1) {
            return null; // USER_DEFINED_ATTRIBUTE: a user-defined attribute, named by the attribute identifier
        }
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getSimpleName().startsWith("D")) {
                try {
                    Class<?> constants = Class.forName(String.format(ATTRIBUTES, c.getSimpleName().substring(1)), false, type.getClassLoader());
                    String name = constantName(constants, attribute);
                    if (name != null) {
                        return DataObjects.propertyOfConstant(name);
                    }
                } catch (ClassNotFoundException e) {
                    // no constants for this class; try its superclass
                }
            }
        }
        String keyed = constantName(IKeyedFilterAttributes.class, attribute);
        return keyed == null ? null : DataObjects.propertyOfConstant(keyed);
    }

    /** The name of the short constant of this value in the interface (declared first, then inherited). */
    private static String constantName(Class<?> constants, short value) {
        for (Field[] fields : new Field[][] {constants.getDeclaredFields(), constants.getFields()}) {
            for (Field f : fields) {
                if (f.getType() == short.class && Modifier.isStatic(f.getModifiers())) {
                    try {
                        f.setAccessible(true);
                        if (f.getShort(null) == value) {
                            return f.getName();
                        }
                    } catch (IllegalAccessException | RuntimeException e) {
                        // skip
                    }
                }
            }
        }
        return null;
    }

    private static <T> List<T> nonNull(T[] a) {
        List<T> l = new ArrayList<>();
        if (a != null) {
            for (T t : a) {
                l.add(t);
            }
        }
        return l;
    }
}
