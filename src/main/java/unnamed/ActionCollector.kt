/*
 * Routes each emitted value to one action chosen by the kind byte, casting target and value to the
 * types that action needs, so a wrong pairing fails with ClassCastException. Kinds 0 to 4 reset an
 * alarm, start stylus handwriting, capture a value and stop collection, push a float, or publish a
 * player UI state. Any other kind unwraps a stored state and forwards its data to a downstream
 * collector.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import com.galnevia.ui.AlarmReceiver
import unnamed.collector.CollectionAbortedException
import unnamed.collector.DataState
import unnamed.collector.FinalState
import unnamed.collector.FloatStateOwner
import unnamed.collector.InputMethodHost
import unnamed.collector.ReadFailure
import unnamed.collector.StoreState
import unnamed.collector.Uninitialized
import unnamed.collector.ValueCollector
import unnamed.collector.ValueHolder
import unnamed.collector.WhenChecks
import unnamed.collector.WritableState

class ActionCollector(val target: Any?, val kind: Byte) : ValueCollector {
    override suspend fun emit(value: Any?) {
        // Kind is fixed at construction, so the target's actual type must match the branch it
        // selects for every value this collector receives.
        when (kind.toInt()) {
            0 -> {
                val context = target as Context
                val alarmInfo = value as AlarmUpdate?
                if (alarmInfo != null) {
                    // Cancel any existing alarm first
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // A broadcast PendingIntent with the same request code and an Intent for the
                    // same receiver matches an earlier registration, and AlarmManager.cancel
                    // removes it. Without FLAG_NO_CREATE the call also creates one when none
                    // exists, so cancel always gets an argument.
                    val cancelIntent = PendingIntent.getBroadcast(
                        context,
                        alarmInfo.settings.id.toInt(),
                        Intent(context, AlarmReceiver::class.java),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    alarmManager.cancel(cancelIntent)

                    val settings = alarmInfo.settings
                    // Cancelling runs first for every update, so a disabled setting or one with no
                    // stream URL leaves no alarm behind. Only settings that are enabled and have a
                    // stream URL are scheduled again.
                    if (settings.enabled && settings.streamUrl != null) {
                        AlarmScheduler.schedule(
                            context,
                            settings.hour,
                            settings.minute,
                            settings.id
                        )
                    }
                } else {
                    // A null update is not accepted here and goes to the no-match handler instead.
                    WhenChecks.noBranchMatched()
                }
            }
            1 -> {
                value as Unit
                val host = target as InputMethodHost
                // startStylusHandwriting(View) exists only from API 34; on older releases the Unit
                // value is consumed and nothing happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    host.inputMethodManager().startStylusHandwriting(host.view as View)
                }
            }
            2 -> {
                (target as ValueHolder).value = value
                // Throwing right after storing ends the collection after its first value. The
                // exception carries this collector.
                throw CollectionAbortedException(this)
            }
            3 -> {
                val number = value as Number
                val owner = target as FloatStateOwner
                // Any numeric type is accepted: Int 3 becomes 3.0f, and Double 0.1 is rounded to
                // the nearest float.
                val floatValue = number.toFloat()
                owner.floatState.update(floatValue)
            }
            4 -> {
                val snapshot = value as PlayerSnapshot
                val state = target as WritableState
                // Only status and item are copied from the snapshot into a new PlayerUiState,
                // which replaces the state's previous value.
                state.setValue(PlayerUiState(snapshot.status, snapshot.item))
            }
            else -> {
                val collector = target as ValueCollector
                // Both failure kinds rethrow their stored error, so the downstream collector
                // receives only data values. An uninitialized state raises IllegalStateException
                // through error().
                when (val result = value as StoreState) {
                    is ReadFailure -> throw result.error
                    is FinalState -> throw result.error
                    is DataState -> {
                        collector.emit(result.data)
                    }

                    is Uninitialized -> {
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }

                    else -> WhenChecks.noBranchMatched()
                }
            }
        }
    }
}
