/*
 * Runtime checks and casts for Kotlin function and collection interfaces on plain Java objects.
 * The is* methods answer a check; the as* methods return the same reference or throw
 * ClassCastException. Collection checks rely on marker interfaces: an object carrying
 * KMappedMarker counts as read-only unless it also carries the matching mutable marker, while a
 * Java collection without markers passes. Every failure goes through throwCce or rethrowCce, which
 * route the exception through sanitizeStackTrace, and null passes each as* method unchanged.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import kotlin.Function;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.markers.*;

public class TypeCasts {

     /**
      * Always ends by throwing, because rethrowCce throws itself; the outer throw is never reached
      * but lets the line read as a throw. The message is used verbatim, so callers supply the
      * whole text.
      */
     public static void throwCce(String message) {
        throw rethrowCce(new ClassCastException(message));
    }

     /**
      * Declared to return ClassCastException yet never returns, since it throws the sanitized
      * exception; callers write throw rethrowCce(e) so the call site ends the method, as in the
      * plain casts below.
      */
     public static ClassCastException rethrowCce(ClassCastException e) {
        throw sanitizeStackTrace(e);
    }

     /**
      * Passes the throwable and this class's name to ThrowableUtils.sanitizeStackTrace and returns
      * that call's result, keeping the static type T.
      */
     public static <T extends Throwable> T sanitizeStackTrace(T throwable) {
        return ThrowableUtils.sanitizeStackTrace(throwable, TypeCasts.class.getName());
    }

     /**
      * The instanceof Function test comes first, so null and non-function values give false
      * without an arity lookup. Example: a value implementing only Function2 has arity 2, so
      * expectedArity 2 gives true and 3 gives false.
      */
     public static boolean isFunctionOfArity(Object value, int expectedArity) {
        return value instanceof Function &&
                getFunctionArity(value) == expectedArity;
    }

     /**
      * Null is returned as is. A non-null value that is not a function of this arity throws with a
      * composed message; expectedArity 1, for example, names kotlin.jvm.functions.Function1 as the
      * target.
      */
     public static Object asFunction(Object value, int expectedArity) {
        if (value != null && !isFunctionOfArity(value, expectedArity)) {
            throwClassCast(value, "kotlin.jvm.functions.Function" + expectedArity);
        }
        return value;
    }

     /**
      * Same test as asFunction, but the caller's className becomes the entire exception message
      * instead of a composed one.
      */
     public static Object asFunctionOrThrow(Object value, int expectedArity, String className) {
        if (value != null && !isFunctionOfArity(value, expectedArity)) {
            throwCce(className);
        }
        return value;
    }

     /**
      * FunctionBase is checked first, so its own getArity wins over any FunctionN interface the
      * object also implements. The FunctionN tests then run from 0 upward and the first match
      * decides; anything else, including null, gives -1.
      */
     public static int getFunctionArity(Object obj) {
        if (obj instanceof FunctionBase) return ((FunctionBase) obj).getArity();
        if (obj instanceof Function0) return 0;
        if (obj instanceof Function1) return 1;
        if (obj instanceof Function2) return 2;
        if (obj instanceof Function3) return 3;
        if (obj instanceof Function4) return 4;
        if (obj instanceof Function5) return 5;
        if (obj instanceof Function6) return 6;
        if (obj instanceof Function7) return 7;
        if (obj instanceof Function8) return 8;
        if (obj instanceof Function9) return 9;
        if (obj instanceof Function10) return 10;
        if (obj instanceof Function11) return 11;
        if (obj instanceof Function12) return 12;
        if (obj instanceof Function13) return 13;
        if (obj instanceof Function14) return 14;
        if (obj instanceof Function15) return 15;
        if (obj instanceof Function16) return 16;
        if (obj instanceof Function17) return 17;
        if (obj instanceof Function18) return 18;
        if (obj instanceof Function19) return 19;
        if (obj instanceof Function20) return 20;
        if (obj instanceof Function21) return 21;
        if (obj instanceof Function22) return 22;
        return -1;
    }

     /**
      * Builds the message from the runtime class name: for an object of class a.Foo and target
      * kotlin.collections.MutableSet it reads a.Foo cannot be cast to
      * kotlin.collections.MutableSet, and a null p is named null.
      */
     public static void throwClassCast(Object p, String to) {
        String thisName = p == null ? "null" : p.getClass().getName();
        throwCce(thisName +  " cannot be cast to " + to);
    }

     /**
      * True for any Collection without KMappedMarker, and for a marked one only when it also
      * implements KMutableCollection; null and non-collections give false. The other is* checks
      * below apply the same rule with their own types and markers.
      */
     public static boolean isMutableCollection(Object obj) {
        return obj instanceof Collection && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableCollection));
    }

     /**
      * Rejects a marked read-only collection with a composed message before casting; an object
      * that is not a Collection and has no marker passes the test and fails in asCollection
      * instead, carrying the cast's own message.
      */
     @SuppressWarnings({"unchecked", "unused"})
     public static Collection asMutableCollection(Object obj) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableCollection)) {
            throwClassCast(obj, "kotlin.collections.MutableCollection");
        }
        return asCollection(obj);
    }

     /**
      * Same checks as asMutableCollection, except that a marker failure uses className as the
      * whole message.
      */
     @SuppressWarnings({"unchecked", "unused"})
     public static Collection asMutableCollectionOrThrow(Object obj, String className) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableCollection)) {
            throwCce(className);
        }
        return asCollection(obj);
    }

     /**
      * Example: a plain java.util.ArrayList has no KMappedMarker and gives true, while a list
      * implementing KMappedMarker but not KMutableList gives false.
      */
     public static boolean isMutableList(Object obj) {
        return obj instanceof List && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableList));
    }

     /**
      * The marker test runs before the cast, so a read-only Kotlin list reports MutableList as the
      * target instead of passing the List cast.
      */
     @SuppressWarnings({"unchecked", "unused"})
     public static List asMutableList(Object obj) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableList)) {
            throwClassCast(obj, "kotlin.collections.MutableList");
        }
        return asList(obj);
    }

     @SuppressWarnings({"unchecked", "unused"})
     public static List asMutableListOrThrow(Object obj, String className) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableList)) {
            throwCce(className);
        }
        return asList(obj);
    }

     /**
      * Sets follow the same rule, with KMutableSet as the mutable marker.
      */
     public static boolean isMutableSet(Object obj) {
        return obj instanceof Set && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableSet));
    }

     @SuppressWarnings({"unchecked", "unused"})
     public static Set asMutableSet(Object obj) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableSet)) {
            throwClassCast(obj, "kotlin.collections.MutableSet");
        }
        return asSet(obj);
    }

     @SuppressWarnings({"unchecked", "unused"})
     public static Set asMutableSetOrThrow(Object obj, String className) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableSet)) {
            throwCce(className);
        }
        return asSet(obj);
    }

     /**
      * Maps follow the same rule, with KMutableMap as the mutable marker; entries are checked
      * separately below.
      */
     public static boolean isMutableMap(Object obj) {
        return obj instanceof Map && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableMap));
    }

     @SuppressWarnings({"unchecked", "unused"})
     public static Map asMutableMap(Object obj) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableMap)) {
            throwClassCast(obj, "kotlin.collections.MutableMap");
        }
        return asMap(obj);
    }

     @SuppressWarnings({"unchecked", "unused"})
     public static Map asMutableMapOrThrow(Object obj, String className) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableMap)) {
            throwCce(className);
        }
        return asMap(obj);
    }

     /**
      * Map entries use KMutableMap.Entry as their mutable marker, so a marked entry without it
      * gives false.
      */
     public static boolean isMutableMapEntry(Object obj) {
        return obj instanceof Map.Entry && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableMap.Entry));
    }

     @SuppressWarnings({"unchecked", "unused"})
     public static Map.Entry asMutableMapEntry(Object obj) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableMap.Entry)) {
            throwClassCast(obj, "kotlin.collections.MutableMap.MutableEntry");
        }
        return asMapEntry(obj);
    }

     @SuppressWarnings({"unchecked", "unused"})
     public static Map.Entry asMutableMapEntryOrThrow(Object obj, String className) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableMap.Entry)) {
            throwCce(className);
        }
        return asMapEntry(obj);
    }

     /**
      * Applies the mutable rule to iterators: a marked iterator passes only when it also
      * implements KMutableIterator.
      */
     public static boolean isIterator(Object obj) {
        return obj instanceof Iterator && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableIterator));
    }

     @SuppressWarnings({"unchecked", "unused"})
     public static Iterator asMutableIterator(Object obj) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableIterator)) {
            throwClassCast(obj, "kotlin.collections.MutableIterator");
        }
        return asIterator(obj);
    }

     @SuppressWarnings({"unchecked", "unused"})
     public static Iterator asMutableIteratorOrThrow(Object obj, String className) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableIterator)) {
            throwCce(className);
        }
        return asIterator(obj);
    }

     /**
      * Iterables follow the same rule, with KMutableIterable as the mutable marker.
      */
     public static boolean isMutableIterable(Object obj) {
        return obj instanceof Iterable && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableIterable));
    }

     @SuppressWarnings({"unchecked", "unused"})
     public static Iterable asMutableIterable(Object obj) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableIterable)) {
            throwClassCast(obj, "kotlin.collections.MutableIterable");
        }
        return asIterable(obj);
    }

     @SuppressWarnings({"unchecked", "unused"})
     public static Iterable asMutableIterableOrThrow(Object obj, String className) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableIterable)) {
            throwCce(className);
        }
        return asIterable(obj);
    }

     /**
      * List iterators need KMutableListIterator when marked; a Collection or Iterator marker alone
      * is not enough.
      */
     public static boolean isMutableListIterator(Object obj) {
        return obj instanceof ListIterator && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableListIterator));
    }

     @SuppressWarnings({"unchecked", "unused"})
     public static ListIterator asMutableListIterator(Object obj) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableListIterator)) {
            throwClassCast(obj, "kotlin.collections.MutableListIterator");
        }
        return asListIterator(obj);
    }

     @SuppressWarnings({"unchecked", "unused"})
     public static ListIterator asMutableListIteratorOrThrow(Object obj, String className) {
        if (obj instanceof KMappedMarker && !(obj instanceof KMutableListIterator)) {
            throwCce(className);
        }
        return asListIterator(obj);
    }

     /**
      * Casting null never throws, so null is returned. On a wrong type the ClassCastException from
      * the cast is caught and thrown again through rethrowCce, so it also passes through
      * sanitizeStackTrace.
      */
     public static Iterable asIterable(Object obj) {
        try {
            return (Iterable) obj;
        } catch (ClassCastException e) {
            throw rethrowCce(e);
        }
    }

     /**
      * Same catch-and-rethrow pattern as asIterable, applied to Iterator.
      */
     public static Iterator asIterator(Object obj) {
        try {
            return (Iterator) obj;
        } catch (ClassCastException e) {
            throw rethrowCce(e);
        }
    }

     /**
      * Used by asMutableCollection after the marker test, so only the plain type check is left
      * here.
      */
     public static Collection asCollection(Object obj) {
        try {
            return (Collection) obj;
        } catch (ClassCastException e) {
            throw rethrowCce(e);
        }
    }

     /**
      * Called by both asMutableList variants once the marker test has passed.
      */
     public static List asList(Object obj) {
        try {
            return (List) obj;
        } catch (ClassCastException e) {
            throw rethrowCce(e);
        }
    }

     public static Set asSet(Object obj) {
        try {
            return (Set) obj;
        } catch (ClassCastException e) {
            throw rethrowCce(e);
        }
    }

     /**
      * Same pattern for Map; the mutable-map casts rely on it for the final type check.
      */
     public static Map asMap(Object obj) {
        try {
            return (Map) obj;
        } catch (ClassCastException e) {
            throw rethrowCce(e);
        }
    }

     public static Map.Entry asMapEntry(Object obj) {
        try {
            return (Map.Entry) obj;
        } catch (ClassCastException e) {
            throw rethrowCce(e);
        }
    }

     /**
      * Last of the plain casts, used by the two list-iterator variants after their marker test.
      */
     public static ListIterator asListIterator(Object obj) {
        try {
            return (ListIterator) obj;
        } catch (ClassCastException e) {
            throw rethrowCce(e);
        }
    }
}
