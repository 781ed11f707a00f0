/*
 * Lets the tests show thermometers through the same ThermometerPage.show as the example page, with
 * a frame sized for them. It also paints a thermometer offscreen, so that colours and the height
 * of the red liquid can be read from pixels.
 */
package thermometer;

import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;

/**
 * Plays the page for the tests: thermometers side by side in a frame, shown as the example page
 * shows its own.
 */
class TestPage{

  /** Each thermometer is 150 by 300 pixels and gets one array of parameter names and values. */
  static Thermometer[] show( Frame frame, String[]... pageParams ){
    // GridLayout splits the width evenly, so each thermometer gets 150 pixels.
    frame.setSize( 150*pageParams.length, 300 );
    return ThermometerPage.show( frame, pageParams );
  }

  /** Paints t into an image, the way it shows on the page. */
  static BufferedImage paint( Thermometer t ){
    // The image takes the component's size, so show must already have laid it out. A zero width or
    // height would make BufferedImage throw.
    BufferedImage image = new BufferedImage( t.getWidth(), t.getHeight(), BufferedImage.TYPE_INT_RGB );
    t.paint( image.getGraphics() );
    return image;
  }

  /** The highest red row in the middle of a vertical tube: the top of the liquid, or of the bulb. */
  static int liquidTop( Thermometer t ){
    BufferedImage image = paint( t );
    int y = 0;
    while( image.getRGB( 10, y ) != Color.red.getRGB() ) y++;
    return y;
  }
}
