// Stands in for the page that hosts the applet: it hands two thermometers their parameters, starts
// them as a browser does, and does what the page's script would: it makes the left one dragable
// and connects it to the right one on "T".
package thermometer;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

/**
 * Serves as each thermometer's AppletStub. getParameter answers from the array given to the
 * constructor, while the other members return fixed values: always active, null URLs and context,
 * and resizing that does nothing.
 */
public class ThermometerPage implements AppletStub{

  /**
   * Alternates names and values: each even index holds a name and the next index holds its value.
   */
  private String[] params;

  ThermometerPage( String... params ){
    this.params = params;
  }

  /**
   * Compares names case-sensitively and returns the first matching pair's value. For example,
   * "MinTemperature" in {"MinTemperature","-20"} gives "-20", and a name not listed gives null.
   */
  public String getParameter( String name ){
    for( int i=0; i<params.length; i+=2 ){
      if( params[i].equals( name ) ) return params[i+1];
    }
    return null;
  }

  public boolean isActive(){ return true; }
  public URL getDocumentBase(){ return null; }
  public URL getCodeBase(){ return null; }
  public AppletContext getAppletContext(){ return null; }
  public void appletResize( int width, int height ){}

  /** Hands each thermometer its parameters, adds it to frame, then initialises, lays out and starts
   *  them, as a browser does, and shows the frame. */
  static Thermometer[] show( Frame frame, String[]... pageParams ){
    Thermometer[] t = new Thermometer[pageParams.length];
    // One row with as many columns as there are thermometers, each of equal width.
    frame.setLayout( new GridLayout( 1, 0 ) );
    for( int i=0; i<t.length; i++ ){
      t[i] = new Thermometer();
      // The stub is set before init, because the applet's getParameter reads through it and init
      // reads the parameters.
      t[i].setStub( new ThermometerPage( pageParams[i] ) );
      frame.add( t[i] );
      t[i].init();
    }
    // Laid out before start and shown after it, as Thermometer.main does.
    frame.addNotify();
    frame.validate();
    for( int i=0; i<t.length; i++ ) t[i].start();
    frame.setVisible( true );
    return t;
  }

  public static void main( String[] args ){
    Frame frame = new Frame( "Thermometer page" );
    frame.addWindowListener( new WindowAdapter(){
      // Closing the window ends the whole program, since nothing else stops it.
      public void windowClosing( WindowEvent e ){ System.exit( 0 ); }
    });
    frame.setSize( 500, 300 );
    Thermometer[] t = show( frame,
                            new String[]{ "MinTemperature", "-20", "MaxTemperature", "40" },
                            new String[]{ "MinTemperature", "-20", "MaxTemperature", "40",
                                          "Vertical", "false", "BGCOLOR", "#ffffcc" } );
    t[0].setDragable( true );
    // Uses series 0, with T as both the x and the y variable, so each update passes the left
    // temperature to the right thermometer twice.
    t[0].connect( t[1], 0, "T", "T" );
  }
}
