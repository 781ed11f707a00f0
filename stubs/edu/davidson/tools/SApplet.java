// Stand-in for the edu.davidson.tools data-connection framework that the applet's page provides.
// Written from the applet's own calls, with only the members that it uses.
package edu.davidson.tools;

import java.applet.Applet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An applet that records its data sources and listeners. The page's script joins the sources of one
 * applet to the listeners of another with connect, and updateDataConnections hands the values on.
 */
public class SApplet extends Applet{

  private List<SDataSource> sources = new ArrayList<SDataSource>();
  private List<SDataListener> listeners = new ArrayList<SDataListener>();
  private List<Connection> connections = new ArrayList<Connection>();

  private static class Connection{
    SDataSource source;
    SDataListener listener;
    int id;
    String xName, yName;
  }

  public void addDataListener( SDataListener l ){
    listeners.add( l );
  }

  public void addDataSource( SDataSource s ){
    sources.add( s );
  }

  /** Joins each source of this applet to each listener of listenerApplet, as series id. */
  public void connect( SApplet listenerApplet, int id, String xName, String yName ){
    for( SDataSource s : sources ){
      for( SDataListener l : listenerApplet.listeners ){
        Connection c = new Connection();
        c.source = s;
        c.listener = l;
        c.id = id;
        c.xName = xName;
        c.yName = yName;
        connections.add( c );
      }
    }
  }

  /** Hands the values of the named variables on: addDatum for one row, addData for several. */
  public void updateDataConnections(){
    for( Connection c : connections ){
      List<String> names = Arrays.asList( c.source.getVarStrings() );
      int ix = names.indexOf( c.xName );
      int iy = names.indexOf( c.yName );
      if( ( ix < 0 ) || ( iy < 0 ) ) continue;
      double[][] v = c.source.getVariables();
      if( v.length == 1 ){
        c.listener.addDatum( c.source, c.id, v[0][ix], v[0][iy] );
      } else {
        double[] x = new double[v.length];
        double[] y = new double[v.length];
        for( int i=0; i<v.length; i++ ){
          x[i] = v[i][ix];
          y[i] = v[i][iy];
        }
        c.listener.addData( c.source, c.id, x, y );
      }
    }
  }
}
