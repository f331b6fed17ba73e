/*
 * Converts a weight amount between kilograms, grams, milligrams, pounds and ounces, with units
 * named by their display text. Convert checks each (from, to) pair in order against string
 * resources reached through the Palladium_unit_convert singleton, and the first match applies a
 * fixed factor. Equal names return the input, and unlisted pairs return 0.
 */
package com.zalneVex.smarttool.converter;

import com.zalneVex.smarttool.R;

 /**
  * Stateless like the volume strategy, so the same instance can be reused for every conversion.
  */
 public class weight_stgy implements Strategy {
	/**
	 * from and to must equal the weight unit resource strings exactly, and a null from throws
	 * NullPointerException on the first comparison.
	 */
	@Override
	public double Convert(String from, String to, double value) 
	{
		if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)))
		{
			value=value*1000;
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)))
		{
			value=value/1000;
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)))
		{
			// 2.2046 pounds per kilogram, so 5 kg becomes 11.023 lb.
			value=value*2.2046;
		}	
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)))
		{
			// 0.454 kg per pound, so 10 lb becomes 4.54 kg.
			value=value*0.454;
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)))
		{
			value=value*35.27396;
		}	
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)))
		{
			value=value*0.02835;
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)))
		{
			// A million milligrams per kilogram, so 0.25 kg becomes 250,000 mg.
			value=value * (1000000);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)))
		{
			value=value / (1000000);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)))
		{
			// 1000 g becomes 2.2 lb with this rounded factor.
			value=value*(0.0022);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)))
		{
			value=value*(453.6);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)))
		{
			value=value*(1000);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)))
		{
			value=value /(1000);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)))
		{
			value=value * (0.03527);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)))
		{
			value=value*(28.34952);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)))
		{
			// 453592.37 mg per pound, so 2 lb becomes 907,184.74 mg.
			value=value*(453592.37);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)))
		{
			value=value / (453592.37);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)))
		{
			value=value*(28349.52313);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)))
		{
			// The int divisor is widened to double, so 28349 mg gives exactly 1 oz.
			value=value /(28349);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)))
		{
			// 16 ounces per pound, so 3 lb becomes 48 oz.
			value=value*(16);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)))
		{
			value=value/(16);
		}

		else if(from.equals(to))
		{
			// Checked only after every listed pair has failed, so equal names return the input
			// unchanged.
			value=value;
		}
		else
		{
			// Unlisted or unknown unit names give 0, the same as a real zero weight.
			value=0;
		}
		
		// Returns the input, reassigned by at most one branch.
		return value;
	}

	

}
