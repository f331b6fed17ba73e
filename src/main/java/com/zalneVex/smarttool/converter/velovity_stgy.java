/*
 * Converts speeds among four units (miles per hour, kilometres per hour, metres per second and
 * feet per second) as a Strategy. Convert matches the two names against resource strings read
 * through Palladium_unit_convert's application context and applies one formula for the ordered
 * pair. The twelve pair branches cover every ordered pair of distinct units. Equal names return
 * Value, any other pair returns 0, and no state survives between calls.
 */
package com.zalneVex.smarttool.converter;

import com.zalneVex.smarttool.R;

/**
 * Stateless and package-private. It reuses the length strategy's distance factors (1609.34 m and
 * 5280 ft per mile, 3280.84 ft per km) and divides by 3600 seconds per hour wherever the target
 * unit is per second.
 */
class velovity_stgy implements Strategy {

	/**
	 * Returns Value in ToUnit. A null fromUnit throws NullPointerException at the first test, and
	 * ToUnit is only read once fromUnit has matched, because && short-circuits.
	 */
	@Override
	public double Convert(String fromUnit, String ToUnit, double Value) {
		
		// For example, 60 mph to km/h gives 60 * 1.60934 = 96.5604. Mph to m/s scales miles to
		// metres and hours to seconds in one expression: 60 * 1609.34 / 3600 ≈ 26.82.
		// Left-to-right evaluation multiplies before dividing in each such branch.
		if (fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmilesperh))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitkmph)))
		{
			// miles per hour * 1.60934 = km per hour
			Value = Value * 1.60934;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitkmph))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmilesperh)))
		{
			// km per hour * 0.62137 = miles per hour 
			Value = Value * 0.62137;
		}
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmilesperh))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmeterpers)))
		{
			// mph * 1609.34 / 3600 = m/s
			Value = Value * 1609.34  / 3600;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmeterpers))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmilesperh)))
		{
			// m/s * 3600 / 1609.34 = mph
			Value = Value * 3600 / 1609.34;
		}
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmilesperh))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitfeetpers))) {
			// mph * 5280 / 3600 = ft/s
			Value = Value * 5280 / 3600;
		} else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitfeetpers))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmilesperh))) {
			// ft/s * 3600 / 5280 = mph
			Value = Value * 3600 / 5280;
		}
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitkmph))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmeterpers)))
		{
			// kph * 1000 / 3600 = m/s
			Value = Value * 1000 / 3600;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmeterpers))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitkmph)))
		{
			// m/s * 3600 / 1000 = kph
			Value = Value * 3600 / 1000;
		}
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitkmph))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitfeetpers)))
		{
			// kph * 3280.84 / 3600 = ft/s
			Value = Value * 3280.84 / 3600;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitfeetpers))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitkmph)))
		{
			// ft/s * 3600 / 3280.84 = kph
			Value = Value * 3600 / 3280.84;
		}
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmeterpers))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitfeetpers)))
		{
			//m/s * 3.28084 = ft/s
			Value = Value * 3.28084;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitfeetpers))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.velocityunitmeterpers)))
		{
			//ft/s / 3.28084 = m/s
			Value = Value / 3.28084;
		}
		// Same Units
		else if(fromUnit.equals(ToUnit))
		{
			// Only equal names reach here, whatever they are, and Value comes back unchanged. The
			// else after it returns 0 for unknown pairs, such as a length unit passed to this
			// strategy.
			return Value;
		}

		else
			return 0;
		
		
		// Returned after exactly one pair branch has overwritten Value with the converted speed.
		return Value;
	}

}
