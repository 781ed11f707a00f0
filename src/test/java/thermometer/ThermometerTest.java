/*
 * Tests how a thermometer starts. One test starts it through main with settings from system
 * properties. Another colours it through the parameter that getParameterInfo lists as the
 * background colour. A third checks that mouse dragging changes the temperature only after
 * setDragable(true).
 */
package thermometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;

import org.junit.After;
import org.junit.Test;

/** The start of the program and of the applet in a page. */
public class ThermometerTest{

  private Frame frame = new Frame();

  @After
  public void close(){
    frame.dispose();
  }

  @Test
  public void mainShowsTheThermometerWithTheSystemProperties(){
    // main reads these settings from system properties. The finally block clears them so later
    // tests don't see them, even if main throws.
    System.setProperty( "Vertical", "false" );
    System.setProperty( "BGCOLOR", "#00ff00" );
    try{
      Thermometer.main( new String[0] );
    } finally{
      System.clearProperty( "Vertical" );
      System.clearProperty( "BGCOLOR" );
    }
    // main builds its own frame. The shown frame titled "Thermometer" is stored in the field, so
    // close() disposes that frame too.
    for( Frame f : Frame.getFrames() ){
      if( f.isShowing() && "Thermometer".equals( f.getTitle() ) ) frame = f;
    }
    Thermometer t = (Thermometer)frame.getComponent( 0 );
    assertFalse( t.isVertical );
    assertEquals( Color.green, t.getBackground() );
  }

  @Test
  public void backgroundNamedInTheParameterInfoColoursTheApplet(){
    String name = null;
    // The third entry of each parameter-info row is its description, and the first is the name.
    // The test uses whatever name is listed for "Background Color".
    for( String[] p : new Thermometer().getParameterInfo() ){
      if( p[2].equals( "Background Color" ) ) name = p[0];
    }
    Thermometer t = TestPage.show( frame, new String[]{ name, "#00ff00" } )[0];
    assertEquals( Color.green, t.getBackground() );
  }

  @Test
  public void dragMovesTheLiquidOnlyOnceDragable(){
    Thermometer t = TestPage.show( frame, new String[0] )[0];
    int top = TestPage.liquidTop( t );
    // Pressing 5 pixels below the liquid top is inside the liquid. Dragging then moves 20 pixels
    // up.
    t.mouseDown( null, 10, top+5 );
    t.mouseDrag( null, 10, top-15 );
    t.mouseUp( null, 10, top-15 );
    // The temperature stays at 25, its starting value, because the thermometer is not yet
    // dragable.
    assertEquals( 25, t.getTemperature(), 0 );
    t.setDragable( true );
    t.mouseDown( null, 10, top+5 );
    t.mouseDrag( null, 10, top-15 );
    assertTrue( t.getTemperature() > 25 );
    // Dragging below the starting point brings the temperature under 25.
    t.mouseDrag( null, 10, top+25 );
    assertTrue( t.getTemperature() < 25 );
  }
}
