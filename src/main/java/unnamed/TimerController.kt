/*
 * Owns one countdown timer at a time and starts it either for a duration with start or up to a
 * deadline with startUntil, always with a 1000 ms interval. createTimer resets millisLeft to the
 * full span and builds a TickingTimer, which updates millisLeft on each tick and forwards ticks
 * and the finish to the listener. cancel stops the current timer and forgets it.
 */
package unnamed

import android.os.CountDownTimer

class TimerController {

    private var timer : CountDownTimer ?= null;

    var millisLeft = 0L;

    private val interval = 1000;

    fun start (

        millis : Long,
        listener : Listener ?

    ) {

        createTimer ( millis, interval.toLong ( ), listener ).also {

            // A duration of zero or less finishes at once; the timer is stored but never started.
            timer = it; if ( millis <= 0 ) listener?.onFinish ( ) else

                it.start ( )

        }

    };

    fun cancel ( ) {

        timer?.run {

            cancel ( ); timer = null

        }

    };

    fun createTimer (

        millisFuture : Long,
        interval : Long,
        listener : Listener ?

    ) : CountDownTimer {

        millisLeft = millisFuture;

        return TickingTimer (

            millisFuture, interval, this, listener

        )

    };

    fun startUntil (

        seconds : Long,
        minutes : Int,
        listener : Listener ?

    ) {

        val add = ( minutes * 60 * interval ).toLong ( );

        // a 13-digit value is taken as already being in milliseconds
        val target = seconds * if (

            seconds.toString ( ).length == 13

        ) 1 else interval;

        // For example, seconds 1000 and minutes 2 give a target of 1,000,000 ms and a due time of
        // 1,120,000 ms.
        val due = target + add;

        val now = System.currentTimeMillis ( );

        timer = createTimer (

            due - now, interval.toLong ( ), listener

        );

        when {

            // This is true exactly when now is past due.
            now - target > add -> listener?.onFinish ( )

            else -> timer!!.start ( )

        }

    };

    interface Listener {

        fun onTick (

            days : Int, hours : Int,
            minutes : Int, seconds : Int

        );

        fun onFinish ( );

    }

}
