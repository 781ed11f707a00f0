package thermometer;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;

/**
 * Plays the page for the tests: thermometers side by side in a frame, each handed its parameters
 * through the example page's stub, then initialised, laid out and started as the example page does.
 */
class TestPage{

  /** Each thermometer is 150 by 300 pixels and gets one array of parameter names and values. */
  static Thermometer[] show( Frame frame, String[]... pageParams ){
    Thermometer[] t = new Thermometer[pageParams.length];
    frame.setLayout( new GridLayout( 1, 0 ) );
    for( int i=0; i<t.length; i++ ){
      t[i] = new Thermometer();
      t[i].setStub( new ThermometerPage( pageParams[i] ) );
      frame.add( t[i] );
      t[i].init();
    }
    frame.setSize( 150*t.length, 300 );
    frame.addNotify();
    frame.validate();
    for( int i=0; i<t.length; i++ ) t[i].start();
    frame.setVisible( true );
    return t;
  }

  /** Paints t into an image, the way it shows on the page. */
  static BufferedImage paint( Thermometer t ){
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
