/*
 * Lock-free helpers for a linked list of numbered segments and for conditional integer updates.
 * findSegment walks or grows the list from a start segment to the first live segment whose id
 * reaches a target, and returns it or CLOSED wrapped by SegmentOrClosed. The cursor helpers then
 * use compareAndSet to move a shared pointer, held in a field or an array slot, forward to that
 * segment. Each takes a reference on the new segment before publishing it, drops one on the old
 * segment, and calls remove on any segment whose decRef returns true.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerArray
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

const val SEGMENT_SIZE = 16;

/**
 * Marker kept in a next link to show that the list is closed; findSegment and findLastSegment stop
 * when they reach it.
 */
val CLOSED = Symbol ( "CLOSED" );

inline fun updateCursor (

    obj : Any?,
    updater : AtomicReferenceFieldUpdater<Any?, Segment<*>>,
    new : Segment<*>

) : Boolean {

    while ( true ) {

        val old = updater [ obj ];

        // The cursor only moves forward: if it already points at this id or a later one, there is
        // nothing to do and the call counts as a success.
        if ( old.id >= new.id ) return true;

        // A failed tryIncRef means the new segment can no longer be referenced, so the caller has
        // to search again.
        if ( !new.tryIncRef ( ) ) return false;

        if ( updater.compareAndSet ( obj, old, new ) ) {

            if ( old.decRef ( ) ) old.remove ( );

            return true;

        }; if ( new.decRef ( ) ) new.remove ( )

    }

}

@Suppress ( "NOTHING_TO_INLINE" )
inline fun <S : Segment<S>> findAndUpdateSegment (

    obj : Any?,
    array : AtomicReferenceArray<Segment<*>>,
    index : Int,
    id : Long,
    startFrom : S,
    noinline createSegment : ( Long, S? ) -> S

) : Any {

    var found: Any;

    var done = false;

    // The search repeats when the found segment refuses a reference, because it was removed in the
    // meantime and a later live segment must be found.
    do {

        found = findSegment (

            startFrom, id, createSegment

        );

        if ( SegmentOrClosed.isClosed ( found ) ) return found;

        val segment = SegmentOrClosed.getSegment ( found );

        while ( true ) {

            val old = array [ index ];

            if ( old.id >= segment.id ) {

                done = true;

                break

            };

            if ( !segment.tryIncRef ( ) ) break;

            if ( array.compareAndSet ( index, old, segment ) ) {

                if ( old.decRef ( ) ) old.remove ( );

                done = true;

                break;

            }; if ( segment.decRef ( ) ) segment.remove ( )

        }

    } while ( !done );

    return found;

}

inline fun updateCursorInArray (

    obj : Any?,
    array : AtomicReferenceArray<Segment<*>>,
    index : Int,
    new : Segment<*>

) : Boolean {

    while ( true ) {

        val old = array [ index ];

        if ( old.id >= new.id ) return true;

        if ( !new.tryIncRef ( ) ) return false;

        if ( array.compareAndSet ( index, old, new ) ) {

            if ( old.decRef ( ) ) old.remove ( );

            return true;

        }; if ( new.decRef ( ) ) new.remove ( )

    }

}

fun <S : Segment<S>> findSegment (

    startFrom : S,
    id : Long,
    createSegment : ( Long, S? ) -> S

) : Any {

    var segment = startFrom;

    // For example, going from id 3 toward id 5, the loop steps through 4 and then 5 and creates
    // either one if it is missing. It also steps past any removed segment, even when that
    // segment's id is high enough.
    while ( segment.id < id || segment.isRemoved ( ) ) {

        val old = LinkedListNode.peekNext ( segment );

        if ( old === CLOSED ) return SegmentOrClosed.of ( CLOSED );

        val next = old as S?;

        segment = when {

            next == null -> {

                // A missing successor is created with the next id and is linked only if casNext
                // wins. If it loses, the loop rereads the link that another thread set.
                val segment2 = createSegment.invoke ( segment.id + 1, segment );

                if ( !segment.casNext ( segment2 ) ) continue;

                if ( segment.isRemoved ( ) ) segment.remove ( );

                segment2

            }; else -> next

        }

    }; return SegmentOrClosed.of ( segment )

}

inline fun updateIntArrayIf (

    obj : Any?,
    array : AtomicIntegerArray,
    index : Int,
    delta : Int,
    predicate : ( Int ) -> Boolean

) : Boolean {

    // Adds delta only while the predicate holds on the current value. For example, with { it > 0 }
    // and a delta of -1, a value of 1 becomes 0 and the call returns true, while a value of 0 is
    // left unchanged and the call returns false.
    while ( true ) {

        val old = array [ index ];

        if ( !predicate.invoke ( old ) ) return false;

        if ( array.compareAndSet ( index, old, old + delta ) ) return true

    }

}

inline fun updateIntFieldIf (

    obj : Any?,
    updater : AtomicIntegerFieldUpdater<Any?>,
    delta : Int,
    predicate : ( Int ) -> Boolean

) : Boolean {

    while ( true ) {

        val old = updater [ obj ];

        if ( !predicate.invoke ( old ) ) return false;

        if ( updater.compareAndSet ( obj, old, old + delta ) ) return true

    }

}

inline fun <N : LinkedListNode<N>> findLastSegment ( node : N ) : N {

    var cur: N = node;

    while ( true ) {

        val next = LinkedListNode.peekNext ( cur );

        if ( next === CLOSED ) return cur;

        // At the tail, a successful tryMarkNext ends the walk on cur. If it fails, a successor has
        // appeared and the loop reads it.
        cur = next as N? ?: when {

            cur.tryMarkNext ( ) -> return cur; else -> continue

        }

    }

}

inline fun <S : Segment<S>> findSegmentInField (

    obj : Any?,
    updater : AtomicReferenceFieldUpdater<Any?, Segment<*>>,
    id : Long,
    startFrom : S,
    noinline createSegment : ( Long, S? ) -> S

) : Any {

    var found: Any;

    var done = false;

    do {

        found = findSegment (

            startFrom, id, createSegment

        );

        if ( SegmentOrClosed.isClosed ( found ) ) return found;

        val segment = SegmentOrClosed.getSegment ( found );

        while ( true ) {

            val old = updater [ obj ];

            if ( old.id >= segment.id ) {

                done = true;

                break

            };

            if ( !segment.tryIncRef ( ) ) break;

            if ( updater.compareAndSet ( obj, old, segment ) ) {

                if ( old.decRef ( ) ) old.remove ( );

                done = true;

                break

            }; if ( segment.decRef ( ) ) segment.remove ( )

        }

    } while ( !done ); return found

}

inline fun AtomicReferenceFieldUpdater<in Any?, in Any?>.forEachField (

    noinline invoke : ( Any? ) -> Unit,
    obj : Any?

) {

    // Loops forever, rereading the field each time; the only way out is an exception thrown by
    // invoke.
    while ( true ) invoke.invoke ( this [ obj ] )

}

inline fun AtomicReferenceArray<Any?>.forEachInArray (

    index : Int,
    noinline invoke : ( Any? ) -> Unit

) {

    while ( true ) invoke.invoke ( this [ index ] )

}
