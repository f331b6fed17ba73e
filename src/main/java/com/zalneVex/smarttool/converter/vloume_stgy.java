/*
 * Converts a volume amount between litres, millilitres, cubic metres, cubic centimetres, cubic
 * millimetres and cubic feet, with units named by their display text. Convert walks one if-else
 * chain in which each branch matches a (from, to) pair against string resources fetched through
 * the Palladium_unit_convert singleton's application context. The first branch that matches
 * applies its fixed factor. Identical unit names fall through to a pass-through branch. Any pair
 * not listed yields 0.
 */
package com.zalneVex.smarttool.converter;

import com.zalneVex.smarttool.R;

/**
 * Has no fields, so one instance can serve any number of calls and Convert depends only on its
 * arguments and the current resource strings.
 */
class vloume_stgy implements Strategy
{

	/**
	 * Callers must pass the exact resource text for each unit, so the labels a UI shows can be
	 * passed straight in. A null from throws NullPointerException at the first equals call, before
	 * any branch is chosen. Every test looks the resource strings up again, which needs the
	 * singleton's application context to exist.
	 */
	@Override
	public double Convert(String from, String to, double value) 
	{
		// Both names must match for a branch to run, and only the first matching branch in order
		// takes effect, so a pair listed twice would only ever use its earlier entry.
		if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres)))
		{
			// 1 L is 1000 mL, so 2.5 L becomes 2500 mL.
			value=value*1000;
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres)))
		{
			value=value/1000;
		}
		
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm)))
		{
			// 1000 L make 1 m³, so 500 L becomes 0.5 m³.
			value=0.001*value;
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres)))
		{
			value=value*1000;
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm)))
		{
			value=value*1000;
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres)))
		{
			value=value*0.001;
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm)))
		{
			// 1 L is 1,000,000 mm³, so 0.2 L becomes 200,000 mm³.
			value=value* 1000000;
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres)))
		{
			value=value / 1000000;
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet)))
		{
			// Uses a rounded factor, so 10 L becomes 0.3531 ft³.
			value=0.03531*value;
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitlitres)))
		{
			value=value * 28.31685;
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm)))
		{
			// The three factors of 100 give 1,000,000 cm³ per m³, so 2 m³ becomes 2,000,000 cm³.
			value=100.0 * (100.0 * value * 100.0);
			
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm)))
		{
			value=value / 1000000;
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm)))
		{
			// Because value is a double, each product is computed in double and the 1,000,000,000
			// total cannot overflow int; 3 m³ becomes 3e9 mm³.
			value=value * 1000 * 1000 * 1000;
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm)))
		{
			// The int literal fits in int range and is widened to double for the division, so 5e8
			// mm³ gives 0.5 m³.
			value=value / (1000000000);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres)))
		{
			value=value * (1000000);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm)))
		{
			value=value / (1000000);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet)))
		{
			// The m³ and ft³ pair uses one factor in both directions, so converting there and back
			// returns the input up to floating-point rounding.
			value=value * (35.31467);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicm)))
		{
			value=value / (35.31467);
		}

		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm)))
		{
			value=value *(1000);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm)))
		{
			value=value / (1000);
		}
		
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres)))
		{
			// Cubic centimetres and millilitres are the same size, so the amount passes through
			// unchanged.
			value=value;
		}	
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm)))
		{
			value=value;
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet)))
		{
			// 28316.84659 cm³ make one cubic foot, so 56633.69318 cm³ gives 2 ft³.
			value=value / (28316.84659);
		}	
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubiccm)))
		{
			value=value * (28316.84659);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres)))
		{
			value=value * (0.001);
		}	
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm)))
		{
			value=value * (1000);
		}
		
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet)))
		{
			// This factor is the cm³ factor times 1000, because each cubic centimetre holds 1000
			// mm³.
			value=value / (2.8316846592E07);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicmm)))
		{
			value=value * (2.8316846592E07);
		}
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres)))
		{
			// Reuses the cubic-centimetre factor because one millilitre equals one cubic
			// centimetre.
			value=value * (28316.84659);
		}	
		else if(from.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitmillilitres))&& to.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.volumeunitcubicfeet)))
		{
			value=value / (28316.84659);
		}
		else if(from.equals(to))
		{
			// Reached only after every listed pair has failed, so equal names such as litres to
			// litres return the input unchanged.
			value=value;
		}
		else
		{
			// Any other pair, such as an unknown name or a weight unit, gives 0, which callers
			// cannot tell apart from a real zero result.
			value=0;
		}
		// Returns the input, reassigned by at most one branch.
		return value;
	}
	
}
