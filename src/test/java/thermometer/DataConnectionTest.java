/*
 * Two tests, each on thermometers laid out by TestPage at default parameters. The first joins two
 * thermometers and checks that a temperature set on the first is passed to the second. The second
 * calls addData directly and checks which value becomes the temperature.
 */
package thermometer;

import static org.junit.Assert.assertEquals;

import java.awt.Frame;

import org.junit.After;
import org.junit.Test;

/** A thermometer publishes T, and a connected thermometer takes it as its data. */
public class DataConnectionTest{

  private Frame frame = new Frame();

  @After
  public void close(){
    frame.dispose();
  }

  @Test
  public void listenerFollowsThePublishedTemperature(){
    Thermometer[] t = TestPage.show( frame, new String[0], new String[0] );
    t[0].connect( t[1], 0, "T", "T" );
    // 60 is inside the default scale, so it is passed on and read back unchanged.
    t[0].setTemperature( 60 );
    assertEquals( 60, t[1].getTemperature(), 0 );
  }

  @Test
  public void addDataTakesTheFirstYValue(){
    Thermometer[] t = TestPage.show( frame, new String[0] );
    // The source is null and the x values are ignored: only the first y value, 30, is taken, and
    // 40 is unused.
    t[0].addData( null, 0, new double[]{ 1, 2 }, new double[]{ 30, 40 } );
    assertEquals( 30, t[0].getTemperature(), 0 );
  }
}
