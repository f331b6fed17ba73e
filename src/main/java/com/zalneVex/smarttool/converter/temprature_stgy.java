/*
 * Converts temperatures between the Celsius and Fahrenheit resource strings for the Strategy
 * interface, returning Value for equal names and 0 for any other pair.
 */
package com.zalneVex.smarttool.converter;

import com.zalneVex.smarttool.R;

class temprature_stgy implements Strategy 
{

	@Override
	public double Convert(String fromUnit, String ToUnit, double Value) {
		
		if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.temperatureunitc))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.temperatureunitf))){
			// Multiplying before dividing follows the usual formula: 100 C gives 100 * 9 / 5 + 32
			// = 212 F.
			Value = ((Value * 9) /5)+32;
		} 
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.temperatureunitf))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.temperatureunitc))) {
			Value = ((Value - 32)*5)/9;
		}
		
		
		// Same Units
		else if(fromUnit.equals(ToUnit))
		{
			return Value;
		}
		
		else
			return 0;
		
		return Value;
	}

}
