package unnamed;

import com.galnevia.R;

/**
 * Discriminator 0 draws the short label with an icon. Any other value draws the label with both
 * bounds.
 */
public final class TimeshiftSizeFunction implements ta1 {
   public final TimeshiftSizes sizes;
   public final byte discriminator;

   public TimeshiftSizeFunction(TimeshiftSizes sizes, byte discriminator) {
      this.discriminator = discriminator;
      this.sizes = sizes;
   }

   @Override
   public final Object g(Object parentValue, Object childValue) {
      byte disc = this.discriminator;
      ej4 unit = ej4.a;
      TimeshiftSizes sizes = this.sizes;
      switch (disc) {
         case 0:
            nb1 composer = (nb1)parentValue;
            int flag = (Integer)childValue;
            // The low two bits of the flag go to N. When it returns false nothing is drawn and Q
            // is called instead.
            if (composer.N(flag & 1, (flag & 3) != 2)) {
               // minSeconds is narrowed to int for the format argument.
               String label = Strings.resolve(R.string.settings_timeshift_buffer_size_short, new Object[]{(int) sizes.minSeconds}, composer);
               long color = ColorPalette.colorSwatch21;
               TextComposable.draw(label, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ContentColor)composer.j(CompositionLocals.CONTENT_COLOR)).value, composer, 0, 0, 131066);
               IconComposable.draw(Icons.current(), null, null, color, composer, 48, 4);
            } else {
               composer.Q();
            }
            return unit;
         default:
            composer = (nb1)parentValue;
            int changed = (Integer)childValue;
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               // Both bounds are narrowed to int and passed in min, max order.
               String label = Strings.resolve(R.string.settings_timeshift_buffer_size_value, new Object[]{(int) sizes.minSeconds, (int) sizes.maxSeconds}, composer);
               TextComposable.draw(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.Q();
            }
            return unit;
      }
   }
}
