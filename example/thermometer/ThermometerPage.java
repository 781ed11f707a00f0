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

public class ThermometerPage implements AppletStub{

  private String[] params;

  ThermometerPage( String... params ){
    this.params = params;
  }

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

  public static void main( String[] args ){
    Thermometer left = new Thermometer();
    Thermometer right = new Thermometer();
    left.setStub( new ThermometerPage( "MinTemperature", "-20", "MaxTemperature", "40" ) );
    right.setStub( new ThermometerPage( "MinTemperature", "-20", "MaxTemperature", "40",
                                        "Vertical", "false", "BGCOLOR", "#ffffcc" ) );
    Frame frame = new Frame( "Thermometer page" );
    frame.addWindowListener( new WindowAdapter(){
      public void windowClosing( WindowEvent e ){ System.exit( 0 ); }
    });
    frame.setLayout( new GridLayout( 1, 2 ) );
    frame.add( left );
    frame.add( right );
    frame.setSize( 500, 300 );
    left.init();
    right.init();
    // Laid out before start and shown after it, as Thermometer.main does.
    frame.addNotify();
    frame.validate();
    left.start();
    right.start();
    frame.setVisible( true );
    left.setDragable( true );
    left.connect( right, 0, "T", "T" );
  }
}
