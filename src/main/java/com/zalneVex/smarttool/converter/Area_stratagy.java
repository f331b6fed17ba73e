/*
 * Converts an area value between square miles, square kilometres, square metres, square
 * centimetres, square millimetres and square yards. Every ordered pair of two different units
 * among these six has its own branch. Convert compares the source and destination arguments with
 * unit labels read from the app's string resources. For the first pair that matches, it multiplies
 * or divides digit by a fixed factor. Equal units return the input, any other pair returns 0.0,
 * and the class keeps no state, so calls may come in any order.
 */
package com.zalneVex.smarttool.converter;

import com.zalneVex.smarttool.R;

/**
 * Has no fields, so one instance can serve any number of calls, and all of its behaviour is in
 * Convert.
 */
class Area_stratagy implements Strategy {

        /**
         * Tests the branches from top to bottom and returns from the first one whose source and
         * destination both equal a unit's localized label, so the arguments must be those exact
         * label strings. Each test fetches the label from resources again. A null sourceunit
         * throws at the first equals. A null destinationunit throws once a listed source matches,
         * and otherwise falls through to 0.0.
         */
        @Override
        public double Convert(String sourceunit, String destinationunit, double digit) {

            //SOURCE Square MILE TO DESTINATION Square KMs
            if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqmiles)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqkm))) {
                // 2.5899752356 is 1.60934 squared; 2 sq mi gives 5.1799504712 sq km.
                return 2.5899752356 * digit;
            }
            //SOURCE Square KMs TO DESTINATION Square MILE
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqkm)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqmiles))) {
                // Multiplies by a fixed factor instead of dividing by the one above; 10 sq km
                // gives 3.861006769 sq mi.
                return 0.3861006769 * digit;
            }
            //SOURCE Square MILE TO DESTINATION Square M
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqmiles)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqm))) {
                // This is the sq-km factor times 1,000,000 sq m per sq km; 1 sq mi gives
                // 2,589,975.2356 sq m.
                return 2589975.2356 * digit;
            }
            //SOURCE Square M TO DESTINATION Square MILE
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqm)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqmiles))) {
                // Divides by the same constant, so it exactly reverses the branch above;
                // 5,179,950.4712 sq m gives 2 sq mi.
                return digit / (2589975.2356);
            }
            //SOURCE Square MILE TO DESTINATION Square CM
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqmiles)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqcm))) {
                // 160934 cm per mile squared is 25,899,752,356, which has the same digits as the
                // sq-km factor scaled by 10^10; 1 sq mi gives that many sq cm.
                return (160934.0 * (160934.0 * digit));
            }
            //SOURCE Square CM TO DESTINATION Square MILE
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqcm)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqmiles))) {
                // Divides by that same square, which reverses the branch above; 25,899,752,356 sq
                // cm gives 1 sq mi.
                return (digit / (160934.0 * 160934.0));
            }
            //SOURCE Square MILE TO DESTINATION Square MM
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqmiles)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqmm))) {
                // 1,609,344 mm per mile, squared: 1 sq mile is about 2.589988e12 sq mm.
                return (1609344.0 * (1609344.0 * digit));
            }
            //SOURCE Square MM TO DESTINATION Square MILE
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqmm)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqmiles))) {
                // Divides by 1609344 squared, reversing the mm branch above; 2,589,988,110,336 sq
                // mm gives 1 sq mi.
                return (digit / (1609344.0 * 1609344.0));
            }
            //SOURCE Square MILE TO DESTINATION Square YARD
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqmiles)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqyard))) {
                // 1760 yards per mile squared is 3,097,600 sq yd per sq mi; 2 sq mi gives
                // 6,195,200 sq yd.
                return (1760.0 * (1760.0 * digit));
            }
            //SOURCE Square YARD TO DESTINATION Square MILE
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqyard)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqmiles))) {
                // 3,097,600 is 1760 squared, so this reverses the branch above; 1,548,800 sq yd
                // gives 0.5 sq mi.
                return (digit / 3097600.0);
            }
            //SOURCE Square KMs TO DESTINATION Square M
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqkm)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqm))) {
                // 1000 * digit is already a double because digit is, so no int arithmetic happens
                // here; 3 sq km gives 3,000,000 sq m.
                return 1000 * digit * 1000;
            }
            //SOURCE Square M TO DESTINATION Square KMs
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqm)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqkm))) {
                // The int literal is promoted to double, so this is not integer division;
                // 2,500,000 sq m gives 2.5 sq km.
                return digit / (1000000);
            }
            //SOURCE Square KMs TO DESTINATION Square CM
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqkm)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqcm))) {
                // 100,000 cm per km squared is 10^10; 0.5 sq km gives 5,000,000,000 sq cm.
                return (100000.0 * (100000.0 * digit));
            }
            //SOURCE Square CM TO DESTINATION Square KMs
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqcm)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqkm))) {
                // Divides by the same 10^10, which reverses the branch above.
                return (digit / (100000.0 * 100000.0));
            }
            //SOURCE Square KMs TO DESTINATION Square MM
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqkm)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqmm))) {
                // Evaluation runs left to right, so 1000000 * digit is a double before the second
                // factor is applied; multiplying 1000000 * 1000000 as ints first would overflow. 1
                // sq km gives 10^12 sq mm.
                return 1000000 * digit * 1000000;
            }
            //SOURCE Square MM TO DESTINATION Square KMs
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqmm)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqkm))) {
                // The double literals keep the 10^12 divisor exact; 5 x 10^11 sq mm gives 0.5 sq
                // km.
                return digit / (1000000.0 * 1000000.0);
            }
            //SOURCE Square KMs TO DESTINATION Square YARD
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqkm)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqyard))) {
                // 1 sq km gives 1,195,990.04993689 sq yd.
                return 1195990.04993689 * digit;
            }
            //SOURCE Square YARD TO DESTINATION Square KMs
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqyard)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqkm))) {
                // Divides by the same factor, so it reverses the branch above up to double
                // rounding.
                return digit / (1195990.04993689);
            }
            //SOURCE Square M TO DESTINATION Square CM
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqm)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqcm))) {
                // 100 cm per m, squared; 2.5 sq m gives 25,000 sq cm.
                return 100 * digit * 100;
            }
            //SOURCE Square CM TO DESTINATION Square M
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqcm)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqm))) {
                // 10,000 is promoted to double; 50 sq cm gives 0.005 sq m.
                return digit / (10000);
            }
            //SOURCE SquareM TO DESTINATION SquareMM
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqm)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqmm))) {
                // 1000 mm per m, squared, written in the same left-to-right form as the km
                // branches; 1 sq m gives 1,000,000 sq mm.
                return 1000 * digit * 1000;
            }
            //SOURCE  SquaremM TO DESTINATION SquareM
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqmm)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqm))) {
                // 250,000 sq mm gives 0.25 sq m.
                return digit / (1000000);
            }
            //SOURCE SquareM TO DESTINATION SquareYard
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqm)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqyard))) {
                // 1.1959828321 sq yd per sq m; 10 sq m gives 11.959828321 sq yd.
                return 1.1959828321 * digit;
            }
            //SOURCE SquareYard TO DESTINATION SquareM
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqyard)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqm))) {
                // Divides by the same factor, which reverses the branch above; 11.959828321 sq yd
                // gives 10 sq m.
                return digit / (1.1959828321);
            }
            //SOURCE SquareCM TO DESTINATION SquareMM
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqcm)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqmm))) {
                // 10 mm per cm, squared; 3 sq cm gives 300 sq mm.
                return 10 * digit * 10;
            }
            //SOURCE SquareMM TO DESTINATION SquareCM
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqmm)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqcm))) {
                // 150 sq mm gives 1.5 sq cm.
                return digit / (100);
            }
            //SOURCE SquareCM TO DESTINATION SquareYard
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqcm)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqyard))) {
                // This is the square-metre factor 1.1959828321 scaled by 1/10,000.
                return 0.00011959828321 * digit;
            }
            //SOURCE SquareYard TO DESTINATION SquareCM
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqyard)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqcm))) {
                // Divides by the factor used above, so 0.00011959828321 sq yd gives 1 sq cm, and 1
                // sq yd gives about 8,361.3 sq cm.
                return digit / (0.00011959828321);
            }
            //SOURCE SquareMM TO DESTINATION SquareYARD
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqmm)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqyard))) {
                // The same factor is scaled by a further 1/100, because there are
                // 1,000,000 sq mm per sq m.
                return 0.0000011959828321 * digit;
            }
            //SOURCE SquareYARD TO DESTINATION SquareMM
            else if (sourceunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqyard)) && destinationunit.equals(Palladium_unit_convert.getInstance().getApplicationContext().getResources().
                    getString(R.string.areaunitsqmm))) {
                // Dividing by the mm factor means 1 sq yd gives about 836,132 sq mm.
                return digit / (0.0000011959828321);
            }


            else if (sourceunit.equals(destinationunit)) {
                // Reached only when no listed pair matched, so it covers any two equal strings:
                // the same unit chosen on both sides, or equal strings that match no label. The
                // value comes back unchanged.
                return (digit);
            } else {
                // Any other pair returns 0.0, which a caller cannot tell apart from a real zero
                // result such as converting 0 sq m.
                return 0.0;
            }
        }
    }
