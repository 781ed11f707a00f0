// Stand-in for the edu.davidson.tools data-connection framework that the applet's page provides.
// Written from the applet's own calls, with only the members that it uses.
package edu.davidson.tools;

/** Takes the data handed on from a connected source, as series id. */
public interface SDataListener{

  public void addDatum( SDataSource s, int id, double x, double y );

  public void addData( SDataSource s, int id, double[] x, double[] y );
}
