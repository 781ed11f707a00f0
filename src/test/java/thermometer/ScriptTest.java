/*
 * Calls the thermometer's script methods and checks the painted result: where the liquid top lands
 * under clamping and auto-scaling, whether ranges that would invert the scale change the picture,
 * colours, and label styles. Liquid height is read as a row index from TestPage.liquidTop, and
 * whole pictures are compared pixel by pixel.
 */
package thermometer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

/** The page's script sets the temperature, the scale and the look. */
public class ScriptTest{

  private Frame frame = new Frame();

  @After
  public void close(){
    frame.dispose();
  }

  /**
   * A larger return value means the liquid top is lower on screen, because image rows count down
   * from the top.
   */
  private static int topAt( Thermometer t, double temp ){
    t.setTemperature( temp );
    return TestPage.liquidTop( t );
  }

  private static int[] pixels( Thermometer t ){
    BufferedImage image = TestPage.paint( t );
    // Gives the whole picture as one int per pixel, so that two drawings can be compared with
    // assertArrayEquals.
    return image.getRGB( 0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth() );
  }

  @Test
  public void pastTheTopIsClampedUnlessAutoScaleMaxWidensTheScale(){
    Thermometer t = TestPage.show( frame, new String[0] )[0];
    int half = topAt( t, 50 );
    // Without auto-scaling, 150 gives a lower liquid top than 50 does. After autoScaleMax, 150
    // stands higher than 50 stood on the default scale.
    assertTrue( topAt( t, 150 ) > half );
    t.autoScaleMax( true );
    assertTrue( topAt( t, 150 ) < half );
  }

  @Test
  public void pastTheBottomIsClampedUnlessAutoScaleMinWidensTheScale(){
    Thermometer[] t = TestPage.show( frame, new String[0], new String[]{ "AutoScaleMin", "true" } );
    // The same -50 gives a higher liquid top, that is a smaller row, on the thermometer with
    // AutoScaleMin than on the default one.
    assertTrue( topAt( t[1], -50 ) < topAt( t[0], -50 ) );
  }

  @Test
  public void rangesThatWouldInvertTheScaleChangeNothing(){
    Thermometer t = TestPage.show( frame, new String[0] )[0];
    int[] before = pixels( t );
    t.setMaxTemperature( 0 );
    t.setMinTemperature( 100 );
    t.setMinMaxTemperature( 60, 60 );
    // The picture must match pixel for pixel, so none of the three calls changed the scale or
    // anything else that is drawn.
    assertArrayEquals( before, pixels( t ) );
  }

  @Test
  public void aNewRangeRoundedToMajorTicksMovesTheLiquid(){
    Thermometer t = TestPage.show( frame, new String[0] )[0];
    int[] before = pixels( t );
    int top = topAt( t, 25 );
    // A taller scale puts 25 at a smaller share of the tube, so the top drops. Lowering the
    // minimum to -100 then raises it again.
    t.setMaxTemperature( 200 );
    int lower = TestPage.liquidTop( t );
    assertTrue( lower > top );
    t.setMinTemperature( -100 );
    assertTrue( TestPage.liquidTop( t ) < lower );
    // 3 and 97 give the same picture as before any change. For this to hold, the range must round
    // outward to the default major ticks, and the starting temperature must draw the same as the
    // 25 set above.
    t.setMinMaxTemperature( 3, 97 );
    assertArrayEquals( before, pixels( t ) );
  }

  @Test
  public void colourCallsChangeTheColoursDrawn(){
    Thermometer t = TestPage.show( frame, new String[0] )[0];
    t.setLiquidColor( "#0000ff" );
    t.setBackgroundColor( "#00ff00" );
    BufferedImage image = TestPage.paint( t );
    // Ten pixels up from the bottom at x 10 is liquid, and the top-right corner is background.
    assertEquals( Color.blue.getRGB(), image.getRGB( 10, image.getHeight()-10 ) );
    assertEquals( Color.green.getRGB(), image.getRGB( image.getWidth()-1, 0 ) );
  }

  @Test
  public void labelStylesOutsideTheRangeDrawNoUnit(){
    Thermometer t = TestPage.show( frame, new String[0] )[0];
    int[] celsius = pixels( t );
    t.setLabel( 7 );
    int[] outside = pixels( t );
    t.setLabel( 0 );
    // Styles 7 and 0 draw alike, and both draw differently from the default label.
    assertArrayEquals( outside, pixels( t ) );
    assertFalse( Arrays.equals( celsius, outside ) );
  }
}
