/*
 * Turns doubles into right-aligned strings of a given width, in plain decimal or
 * mantissa-and-exponent form, and tests whether a string parses as a double; formatSci builds its
 * mantissa with formatDec and pads the joined result.
 */
package thermometer;

public class DataFormat{

  static double ln10 = Math.log(10.0);

  /**
   * Adds half a unit of the last shown place, then writes the whole part and peels off nDecimal
   * digits by multiplying the fraction by ten; for 3.14159 with two decimals, 3.14659 gives "3."
   * then 1 and 4, so "3.14". The sign is handled apart, and spaces pad the left up to nLength.
   */
  public static String formatDec(double x, int nLength, int nDecimal){
    // Format the value x as a decimal 

    String s = "";

    if (x < 0){
      s = "-";
      x = -x;
    }
    x += Math.exp(-nDecimal*ln10)/2;
    s += Integer.toString( (int)Math.floor(x) ) + ".";

    double b = x-Math.floor(x);
    for( int i=0; i<nDecimal; i++ ){
      b *= 10;
      s += Integer.toString( (int)Math.floor(b) );
      b -= Math.floor(b);
    }

    while( nLength > s.length() ){
      s = " "+s;
    }
    return s;
  }

 public static String formatSci(double x, int nLength, int nDecimal){
    // Format the value x as a scientific notation

    String s = "";

    // Values within 1e-99 of zero return a fixed zero text, without padding.
    if ( ( x < 1.0e-99 ) && ( x > -1.0e-99 ) ){
      s = "0.";
      for( int i=0; i<nDecimal; i++ ){
        s += "0";
      }
      s += "E+00";
      return s;
    }

    // The exponent is the floor of log10|x| and the mantissa lies in 1 to 10; if rounding would
    // show 10 both shift, so 9.996 with two decimals becomes "1.00E+01". One-digit exponents get a
    // leading zero.
    int ex = (int)Math.floor( Math.log( Math.abs(x) )/ln10 );
    double m = x*Math.exp(-ex*ln10);
    if ( Math.abs(m)+Math.exp(-nDecimal*ln10)/2 >= 10 ){
      m /= 10;
      ex++;
    }

    s += formatDec( m, nLength-5, nDecimal );

    if ( ex >= 0 ){
      s += "E+";
    } else{
      s += "E-";
      ex = Math.abs(ex);
    }

    String se = Integer.toString( ex );
    if ( se.length() == 2 ){
      s += se;
    } else{
      s += "0"+se;
    }
 
    while( nLength > s.length() ){
      s = " "+s;
    }

    return s;
  }

  public static boolean isValid(String nbr){
    // Return true if valid number
    try{
      Double.valueOf(nbr);
    } catch (NumberFormatException e){
      return false;
    }
    return true;
  }
}
