/*
 * Composable content for the timeshift buffer size setting, with the discriminator choosing the
 * variant. Case 0 draws the short label built from minSeconds in colorSwatch21 with the bodyLarge
 * style, followed by a drop-down arrow icon. Every other discriminator draws the value label from
 * both minSeconds and maxSeconds. Both read the shared sizes and return Unit.
 */
package unnamed;

import androidx.compose.material.icons.filled.ArrowDropDownKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.galnevia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimeshiftSizeFunction implements Function2 {
   public final TimeshiftSizes sizes;
   public final byte discriminator;

   public TimeshiftSizeFunction(TimeshiftSizes sizes, byte discriminator) {
      this.discriminator = discriminator;
      this.sizes = sizes;
   }

   @Override
   public final Object invoke(Object parentValue, Object childValue) {
      byte disc = this.discriminator;
      Unit unit = Unit.INSTANCE;
      TimeshiftSizes sizes = this.sizes;
      switch (disc) {
         case 0:
            Composer composer = (Composer)parentValue;
            int flag = (Integer)childValue;
            // The second argument carries change flags. When its low two bits equal 2 and the
            // composer is skipping, drawing is skipped: a flag of 6 gives 6 & 3 = 2 and skips,
            // while a flag of 1 always draws.
            if ((flag & 3) != 2 || !composer.getSkipping()) {
               // The seconds are cast to int before being passed as format arguments.
               String label = StringResources_androidKt.stringResource(R.string.settings_timeshift_buffer_size_short, new Object[]{(int) sizes.minSeconds}, composer, 0);
               long color = ColorPalette.colorSwatch21;
               Texts.text(label, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography)composer.consume(TypographyKt.getLocalTypography())).getBodyLarge(), composer, 0, 0, 131066);
               Icons.icon(ArrowDropDownKt.getArrowDropDown(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, null, color, composer, 48, 4);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         default:
            composer = (Composer)parentValue;
            int changed = (Integer)childValue;
            // Uses the same skip test as case 0.
            if ((changed & 3) != 2 || !composer.getSkipping()) {
               String label = StringResources_androidKt.stringResource(R.string.settings_timeshift_buffer_size_value, new Object[]{(int) sizes.minSeconds, (int) sizes.maxSeconds}, composer, 0);
               Texts.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
      }
   }
}
