/*
 * Converts a length between seven units (kilometre, mile, metre, centimetre, millimetre, inch and
 * foot) as one Strategy implementation. Convert compares the two unit names against strings read
 * from the app's resources through Palladium_unit_convert's application context, then applies the
 * single factor or divisor for that ordered pair. The 42 pair branches cover every ordered pair of
 * distinct units among the seven. So no conversion goes through a base unit: each result comes
 * from one multiplication or division, or two for metre and inch. Equal names fall through to an
 * identity return, any other pair yields 0, and no state is kept between calls.
 */
package com.zalneVex.smarttool.converter;

import com.zalneVex.smarttool.R;

/**
 * Has no fields, so one instance can serve any number of calls, and being package-private it can
 * only be created from the converter package. Unit names must equal the resource strings exactly,
 * case included, because String.equals is the only test applied. The strings are fetched again on
 * every comparison rather than cached, so each call sees whatever the context's resources return
 * at that moment.
 */
class length_strgy implements Strategy 
{

	/**
	 * Returns Value expressed in ToUnit, Value itself when both names are equal, or 0 when the
	 * pair is not recognised, so a result of 0 can come from either a real zero input or an
	 * unknown pair. A null fromUnit throws NullPointerException at the first comparison. A null
	 * ToUnit throws only once fromUnit has matched one of the seven strings; otherwise the call
	 * reaches the same-unit check, where equals(null) is false, and returns 0.
	 */
	@Override
	public double Convert(String fromUnit, String ToUnit, double Value) {
		
		// Each branch tests fromUnit first and ToUnit second, so operand order picks the
		// direction: fromUnit km with ToUnit mile takes this branch, and 5 km gives 5 * 0.62137 =
		// 3.10685, while mile to km is a separate branch with its own factor 1.60934. Branches are
		// tried top to bottom and at most one runs, because each tests a distinct ordered pair.
		// The && skips the ToUnit lookup whenever fromUnit does not match, so most conditions cost
		// a single resource lookup.
		if (fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)))
		{
			// (km*0.62137 = miles)
			Value = Value * 0.62137;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)))
		{
			// (miles* 1.60934 = km)
			Value = Value * 1.60934;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)))
		{
			// (miles * 1609.34 = m)
			Value = Value * 1609.34;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)))
		{
			// (m / 1609.34 = miles)
			Value = Value /  1609.34;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)))
		{
			// (miles*160934 = cm)
			Value *= 160934;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)))
		{
			// (cm/160934 = mile)
			Value /= 160934;
		}
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)))
		{
			// (Miles * 1.60934e+6= mm)
			Value *= 1.60934e+6;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)))
		{
			// (mm/1.60934e+6  = Miles)
			Value /= 1.60934e+6;
		}
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)))
		{
			// (Miles * 63360 = inch) 
			Value *= 63360;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)))
		{
			// (inch/63360 = mile)
			Value /= 63360;
		}
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)))
		{
			// (Miles * 5280 = feets) 
			Value *= 5280;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)))
		{
			// (feets/5280 = miles) 
			Value /= 5280;
		}

		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)))
		{
			// (km * 1000 = m)
			Value = Value * 1000;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)))
		{
			// (m * 0.001 = km)
			Value = Value * 0.001;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)))
		{
			// (KM * 100000 = CM)
			Value = Value * 100000;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)))
		{
			// (CM / 100000 = KM)
			Value = Value / 100000;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)))
		{
			// (Km * 1e+6= mm)
			Value = Value *  1e+6;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)))
		{
			// (mm/1e+6= Km )
			Value /=  1e+6;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)))
		{
			// (Km * 3280.84= feets)
			Value *=  3280.84;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)))
		{
			// (feets/ 3280.84 = Km )
			Value /=  3280.84;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)))
		{
			// (Km * 39370.1= inch)
			Value *=  39370.1;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)))
		{
			// (inch/ 39370.1 = Km )
			Value /=  39370.1;
		}
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)))
		{
			// (M * 100 = CM)
			Value *=  100;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)))
		{
			// (CM / 100 = M)
			Value /=  100;
		}
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)))
		{
			// (M * 1000 = MM)
			Value *=  1000;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)))
		{
			// (MM / 1000 = M)
			Value /=  1000;
		}
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)))
		{
			// (M * 100 / 2.54 = inch)
			Value = ((Value * 100)/2.54);
		}
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)))
		{
			// (inch * 2.54 / 100 = M)
			Value = ((Value * 2.54)/100);
		}
		
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)))
		{
			// (M * 3.28084 = feets)
			Value *=  3.28084;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)))
		{
			// (feets / 3.28084 = M)
			Value /=  3.28084;
		}
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)))
		{
			// (CM * 10 = MM)
			Value *=  10;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)))
		{
			// (MM / 10 = CM)
			Value /=  10;
		}
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)))
		{
			// (Inch * 2.54 = CM)
			Value *=  2.54;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)))
		{
			// (CM / 2.54 = inch)
			Value /=  2.54;
		}
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)))
		{
			// (CM * 0.03281 = Feet)
			Value *=  0.03281;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)))
		{
			// (Feet * 30.48 = CM)
			Value *=  30.48;
		}
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)))
		{
			// (mm * 0.00328 = feet)
			Value *=  0.00328;
		}
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)))
		{
			// (feet * 304.8 = mm)
			Value *=  304.8;
		}
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)))
		{
			// (mm / 25.4 = inch)
			Value /=  25.4;
		}
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)))
		{
			// (inch * 25.4 = mm)
			Value *=  25.4;
		}
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)))
		{
			// (Feet * 12 = inch)
			Value *=  12.0;
		}
		
		else if(fromUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch))
				&& ToUnit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)))
		{
			// (Inch / 12 = feet)
			Value /=  12.0;
		}
		// Same Units
		else if(fromUnit.equals(ToUnit))
		{
			// Runs only when no ordered pair matched, so it catches equal names of any kind, not
			// just length units: km to km returns Value unchanged, and so would two equal strings
			// that name no unit at all. None of the pair branches tests a unit against itself, so
			// placing this check after them changes no result. Names that differ and match no pair
			// drop to the else and give 0, for instance a velocity unit passed to this strategy.
			return Value;
		}

		else
			return 0;
		

		// Reached only after one of the pair branches has overwritten Value in place, because the
		// same-unit and unmatched cases return early. For instance 2 m to inch gives (2 * 100) /
		// 2.54 ≈ 78.74, and 3 feet to inch gives 3 * 12.0 = 36. The parameter doubles as the
		// result, so each branch's single assignment is the whole conversion.
		return Value;
	}

}
