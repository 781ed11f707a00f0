// Stand-in for the edu.davidson.tools data-connection framework that the applet's page provides.
// Written from the applet's own calls, with only the members that it uses.
package edu.davidson.tools;

/** A source of data: a row of values for each point, one column for each named variable. */
public interface SDataSource{

  public double[][] getVariables();

  /** The variables' names, in the order of the columns of getVariables. */
  public String[] getVarStrings();
}
