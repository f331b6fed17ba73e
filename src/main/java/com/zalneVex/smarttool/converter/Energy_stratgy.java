/*
 * Converts an energy value among calories, kilocalories and joules, with one branch for each of
 * the six ordered pairs of different units. As in the area converter, each test compares the
 * arguments with labels read from string resources. Equal units return the input, and anything
 * else returns 0.0.
 */
package com.zalneVex.smarttool.converter;

import com.zalneVex.smarttool.R;

class Energy_stratgy implements Strategy {

        /**
         * Returns from the first matching branch. The labels are fetched from resources again for
         * every test, and a null sourceunit throws at the first equals.
         */
        @Override
        public double Convert(String sourceunit, String destinationunit, double digit) {
            //SOURCE Calories TO DESTINATION Kilo Calories
            if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.energyunitcalories)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.energyunitkilocalories))) {
                // 1000 is promoted to double, so 500 cal gives 0.5 kcal and not 0.
                return digit / 1000;
            }
            //SOURCE Kilo Calories TO DESTINATION Calories
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.energyunitkilocalories)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.energyunitcalories))) {
                return digit * 1000;
            }
            //SOURCE Calories TO DESTINATION Joule
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.energyunitcalories)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.energyunitjoules))) {
                // 4.1868 J per calorie; 10 cal gives 41.868 J.
                return digit * 4.1868;
            }
            //SOURCE Joule TO DESTINATION Calories
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.energyunitjoules)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.energyunitcalories))) {
                // 0.23885 is 1/4.1868 rounded to five places, so 4.1868 J gives about 1.00002 cal.
                return digit * 0.23885;
            }
            //SOURCE Kilo Calories TO DESTINATION Joule
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.energyunitkilocalories)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.energyunitjoules))) {
                // 4186.8 is 1000 times 4.1868; 2 kcal gives 8373.6 J.
                return digit * 4186.8;
            }
            //SOURCE joule TO DESTINATION Kilo Calories
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.energyunitjoules)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.energyunitkilocalories))) {
                // Divides by the same 4186.8, so 8373.6 J gives 2 kcal.
                return digit / 4186.8;
            }


            else if (sourceunit.equals(destinationunit)) {
                return (digit);
            } else {
                // Unknown pairs yield 0.0, which cannot be told apart from converting 0.
                return 0.0;
            }
        }
    }
