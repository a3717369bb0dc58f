// TEMPORARY local stand-in (not committed): ComposeLambda kinds 0 and 16.
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class ComposeLambda private constructor(val kind: Int, val a: Any?, val b: Any?, val c: Any?) : (Composer, Int) -> Unit {
    constructor(first: Any?, second: Any?, third: Any?, kind: Byte) : this(kind.toInt(), first, second, third)
    constructor(ms: Long?, controller: PlayerController, context: Context, flags: Int) : this(16, ms, controller, context)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 16) return PlayerControlsKt.SleepTimerButton(a as Long?, b as PlayerController, c as Context, composer, 1)
        composer.compose { Column { for (m in listOf(0, 15, 30, 45, 60)) Text(if (m == 0) stringResource(com.galnevia.R.string.sleep_timer_off) else stringResource(com.galnevia.R.string.sleep_timer_minutes, m),
            Modifier.fillMaxWidth().clickable { (a as PlayerController).setSleepTimer(m); (c as MutableState<Boolean>).value = false }.padding(vertical = 12.dp)) } }
    }
}
