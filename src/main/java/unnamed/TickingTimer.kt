/*
 * Counts down on Android's CountDownTimer. On each tick it stores the remaining time in its
 * controller and splits that time into days, hours, minutes and seconds for the listener.
 */
package unnamed

import android.os.CountDownTimer

class TickingTimer (

    millisFuture : Long,
    private val countDownInterval : Long,
    private val timerController : TimerController,
    private val listener : TimerController.Listener ?

) : CountDownTimer (

    millisFuture, countDownInterval

) {

    override fun onFinish ( ) {

        listener?.onFinish ( )

    };

    override fun onTick ( millis : Long ) {

        timerController.millisLeft = millis;

        // With a 1000 ms interval, 90061000 ms gives 90061 units, which the steps below split into
        // 1 day, 1 hour, 1 minute and 1 second.
        val second = millis / countDownInterval;

        var minute = ( second / 60 ).toInt ( );

        val seconds = ( millis / countDownInterval % 60 ).toInt ( );

        var hour = 0;

        var day = 0;

        if ( minute >= 60 ) {

            hour = minute / 60;

            minute %= 60

        }; if ( hour >= 24 ) {

            day = hour / 24;

            hour %= 24

        }; listener?.onTick ( day, hour, minute, seconds )

    }

}
