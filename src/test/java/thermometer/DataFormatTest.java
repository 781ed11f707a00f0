/*
 * Tests DataFormat's decimal and scientific formatting: rounding to nearest for positive and
 * negative values, padding to a width, and carrying a rounded-up mantissa into the exponent. A
 * last test checks the number test on a number, a word and an empty string.
 */
package thermometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Decimal and scientific text, rounded to nearest, and the check for a number. */
public class DataFormatTest{

  @Test
  public void formatDecRoundsToNearestOnBothSidesOfZero(){
    // 1.236 rounds up to 1.24 and 1.234 down to 1.23, and the negatives mirror them, so rounding
    // is not biased toward zero or toward minus infinity.
    assertEquals( "1.24", DataFormat.formatDec( 1.236, 0, 2 ) );
    assertEquals( "1.23", DataFormat.formatDec( 1.234, 0, 2 ) );
    assertEquals( "-1.24", DataFormat.formatDec( -1.236, 0, 2 ) );
    assertEquals( "-1.23", DataFormat.formatDec( -1.234, 0, 2 ) );
  }

  @Test
  public void formatDecPadsToTheLength(){
    // "-20." is four characters, so one leading space pads it to length 5. With zero decimals the
    // point still stays.
    assertEquals( " -20.", DataFormat.formatDec( -20, 5, 0 ) );
    // A length of 0, as in the first test, adds no padding.
    assertEquals( "   3.0", DataFormat.formatDec( 3, 6, 1 ) );
  }

  @Test
  public void formatSciGivesMantissaAndExponent(){
    // 12345 is 1.2345E+04, and 1.2345 rounds to 1.23. The 8 characters of "1.23E+04" get two
    // leading spaces to reach 10.
    assertEquals( "  1.23E+04", DataFormat.formatSci( 12345, 10, 2 ) );
    assertEquals( "-1.23E-04", DataFormat.formatSci( -0.00012345, 0, 2 ) );
    assertEquals( "0.00E+00", DataFormat.formatSci( 0, 0, 2 ) );
  }

  @Test
  public void formatSciCarriesARoundedUpMantissa(){
    // 9.996 rounds to 10.00, so the mantissa becomes 1.00 and the exponent goes up from +00 to
    // +01.
    assertEquals( "1.00E+01", DataFormat.formatSci( 9.996, 0, 2 ) );
    assertEquals( "-1.00E+01", DataFormat.formatSci( -9.996, 0, 2 ) );
  }

  @Test
  public void isValidTellsANumber(){
    assertTrue( DataFormat.isValid( "-2.5e3" ) );
    assertFalse( DataFormat.isValid( "warm" ) );
    assertFalse( DataFormat.isValid( "" ) );
  }
}
