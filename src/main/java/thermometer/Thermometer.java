/*
 * Draws a thermometer whose liquid column shows one temperature on a scale of round tick steps,
 * vertical or horizontal, and lets that temperature be set by method calls, by incoming data or by
 * dragging the liquid. init reads parameters, then start runs setup, which sizes tube and bulb
 * from the component size, measures fonts in setLabels and only then picks ticks in setScale,
 * since the scale needs the tube length and label height. paint draws nothing until setup sets
 * isSet, and isChanged decides whether a new temperature repaints everything or only moves the
 * liquid edge.
 */
package thermometer;

import edu.davidson.tools.SApplet;
import edu.davidson.tools.SDataListener;
import edu.davidson.tools.SDataSource;

import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Thermometer extends SApplet implements SDataListener, SDataSource{

  /**
   * Set only by main; makes getParameter read system properties instead of applet parameters.
   */
  boolean isStandalone = false;
  boolean isVertical;  

  private Color liquidColor = new Color(255,0,0);
  private Color backgroundColor;
  private double tempLow = 0;
  private double tempHigh = 100;
  private double temp = 25;
  private boolean autoScaleMax = false;
  private boolean autoScaleMin = false;
  private int labelStyle = 3;
  /**
   * True when colors or scale changed since the last paint, so updateTemperature repaints
   * everything instead of only moving the liquid edge.
   */
  private boolean isChanged = true;
  private int xDrag = 0, yDrag = 0;
  private boolean isDrag = false;
  /**
   * Hit area for starting a drag; refreshed only when the level falls inside the tube, so a
   * clamped level keeps the previous rectangle.
   */
  private Rectangle liquid = new Rectangle(0,0,1,1);
  private boolean isDragable = false;

  /**
   * One-row buffer reused by getVariables, so every caller gets the same array.
   */
  private double[][] ds = new double[1][1];

  private boolean isSet = false;

  // layout and scale state
  private Rectangle bounds;
  private int thermWidth = 10;
  private int tickMajor = 10;
  private int tickMinor = 5;
  private int tickLength = 20;
  private int thermLength;
  private int bulbLength;
  private int xBulb;
  private int yBulb;
  private int bulbRad = 5;
  /**
   * In vertical mode x is the tube's left edge and y its top; in horizontal mode the roles swap, y
   * being the tube's right end and x its top edge.
   */
  private int x;
  private int y;
  private int labelLength = 20;
  /**
   * Pixel coordinate of the liquid's moving edge, written by each draw and read by mouseDrag as
   * the start of the next move.
   */
  private int pos;
  private double range;
  private int tickNbr;
  private int tickMult;
  private int tickExp;
  private int tickMinorNbr;
  /**
   * Pixel spacing of minor and major ticks; nMajor is kept an exact multiple of nMinor.
   */
  private int nMinor;
  private int nMajor;
  private double valMinor;
  /**
   * Temperature step between major ticks; valLow is the value at the lowest tick and a multiple of
   * it.
   */
  private double valMajor;
  private double valLow;
  /**
   * Pixel coordinate of the lowest major tick along the tube's axis, in either orientation.
   */
  private int yTickLow;
  private Font font;
  private FontMetrics fontMetrics;
  private Font degFont;
  private FontMetrics degFontMetrics;
  private int labelOffset;
  private int labelShift;
  private String labelString;
  /**
   * Room reserved at the tube top for the unit label; zero in horizontal mode or with no label.
   */
  private int labelHeight;

  public Thermometer(){
    super();
    // The applet registers itself as both listener and data source; a failure to add the source is
    // only printed.
    addDataListener(this);
    try{
      addDataSource(this);
    } catch(Exception e){
      e.printStackTrace();
    }
  }

  public void addData( SDataSource ds, int id,
                       double[] xVal, double[] yVal ){
    // Only the first y value of a batch is used, so yVal must not be empty.
    setTemperature( yVal[0] );
  }

  public void addDatum( SDataSource ds, int id,
                        double xVal, double yVal ){
    setTemperature( yVal );
  }

  public void autoScaleMax( boolean val ){
    autoScaleMax = val;
  }

  public void autoScaleMin( boolean val ){
    autoScaleMin = val;
  }

  public void clearSeries( int id ){}

  public void deleteSeries( int id ){}

  public void destroy(){}

  public String getAppletInfo(){
    return "Thermometer, Version 1.1, Copyright 2000, Alex Sample";
  }

  public SApplet getOwner(){
    return this;
  }

  public String[][] getParameterInfo(){
    String[][] pinfo = {
      { "AutoScaleMax", "boolean", "Autoscale the Maximum Temperature" },
      { "AutoScaleMin", "boolean", "Autoscale the Minimum Temperature" },
      { "BGCOLOR", "Color", "Background Color" },
      { "MaxTemperature", "double", "Maximum Temperature" },
      { "MinTemperature", "double", "Minimum Temperature" },
      { "Vertical", "boolean", "Vertical Orientation" }
    };
    return pinfo;
  }


  public String getParameter(String key, String def) {
    // Standalone runs read system properties; otherwise an absent applet parameter yields def.
    return isStandalone ? System.getProperty(key, def) :
       (getParameter(key) != null ? getParameter(key) : def);
  }

  public double getTemperature(){
    return temp;
  }

  public double[][] getVariables(){
    ds[0][0] = getTemperature();
    return ds;
  }

  public String[] getVarStrings(){
    String[] s = {"T"};
    return s;
  }

  /**Initialize the applet*/
  public void init() {
    try {
      // Each parameter has its own try, so a bad value is printed and leaves that field's default
      // while the rest still load.
      isVertical = Boolean.valueOf(getParameter("Vertical","true"));
    }
    catch(Exception e) { e.printStackTrace(); }
    try {
      tempLow = Double.valueOf(getParameter("MinTemperature","0.0"));
    }
    catch(Exception e) { e.printStackTrace(); }
    try {
      tempHigh = Double.valueOf(getParameter("MaxTemperature","100.0"));
    }
    catch(Exception e) { e.printStackTrace(); }
    try {
      // The empty default makes Color.decode throw NumberFormatException, leaving backgroundColor
      // null so setup falls back to the component's background.
      backgroundColor = Color.decode(getParameter("BGCOLOR",""));
    }
    catch(NumberFormatException e) { backgroundColor = null; }
    catch(Exception e) { e.printStackTrace(); }
    try {
      autoScaleMax = Boolean.valueOf(getParameter("AutoScaleMax","false"));
    }
    catch(Exception e) { e.printStackTrace(); }
    try {
      autoScaleMin = Boolean.valueOf(getParameter("AutoScaleMin","false"));
    }
    catch(Exception e) { e.printStackTrace(); }
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception{
  }

  /**Start the applet in a window, its parameters given as system properties*/
  public static void main(String[] args) {
    Thermometer applet = new Thermometer();
    applet.isStandalone = true;
    Frame frame = new Frame("Thermometer");
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) { System.exit(0); }
    });
    frame.add(applet);
    frame.setSize(300,300);
    // The window is laid out before start, so that start sees the real size and font, and shown
    // after it, so that the first paint draws the whole thermometer.
    frame.addNotify();
    frame.validate();
    applet.init();
    applet.start();
    frame.setVisible(true);
  }

  public void paint(Graphics g) {
    // Clearing isChanged after drawing lets later temperature changes redraw only the liquid.
    if( isSet ) {
      g.setColor( backgroundColor );
      g.fillRect( 0, 0, bounds.width, bounds.height );
      paintThermometer( g );
    }
    isChanged = false;
  }

  public void setBackgroundColor(String rgb) {
    backgroundColor = Color.decode( rgb );
    setBackground( backgroundColor );
    isChanged = true;
  }

  public void setDragable(boolean val) {
    isDragable=val;
  }

  public void setLabel(int val) {
    // Values outside 0 to 6 fall back to 0, which draws no unit label.
    if ((val<0)||(val>6)) 
      {labelStyle=0;}
    else  
    labelStyle = val;
  }

  public void setLiquidColor(String rgb) {
    liquidColor = Color.decode( rgb );
    isChanged = true;  
  }

  public void setMaxTemperature(double val){
    // A maximum not above the current minimum is ignored; setScale may then move tempHigh to a
    // tick boundary.
    if( val > tempLow ){
      tempHigh = val;
      setScale();
      isChanged = true;
    }
  }

  public void setMinTemperature( double val ){
    if( val < tempHigh ){
      tempLow = val;
      setScale();
      isChanged = true;
    }
  }

  public void setMinMaxTemperature( double valMin, double valMax ){
    if( valMax > valMin ){
      tempLow = valMin;
      tempHigh = valMax;
      setScale();
      isChanged = true;
    }
  }

  public void setOwner( SApplet owner ){}

  public void setTemperature( double val ){
    // Only the crossed bound is widened, and only if its auto-scale flag is set; otherwise the
    // out-of-range value is still stored in temp.
    if( ( val < tempLow ) && ( autoScaleMin ) ){
      tempLow = val;
      setScale();
      isChanged = true;
    } else if( ( val > tempHigh ) && ( autoScaleMax ) ){
      tempHigh = val;
      setScale();
      isChanged = true;
    }
    temp = val; 
    // getGraphics may be null before the applet is shown, hence the guarded dispose.
    Graphics g = getGraphics();
    updateTemperature( g, temp );
    if( g != null ) g.dispose();
    updateDataConnections();
  }

  public void start () {
    setup();
  }

  public void stop() {
  }

  public boolean mouseDown(Event evt, int xpos, int ypos) {
    // A drag starts only on the drawn liquid and only when dragging is enabled; returning true
    // marks the event handled.
    if( liquid.contains( xpos, ypos ) && isDragable ){
      isDrag = true;
      xDrag = xpos;
      yDrag = ypos;
    }
    return true;
  }

  public boolean mouseUp(Event evt, int xpos, int ypos) {
    isDrag = false;
    return true;
  }

  public boolean mouseDrag(Event evt, int xpos, int ypos) {
    double newTemp;
    if(isDrag&&isDragable) {
      if (isVertical) {
	// The edge moves by the pointer's change since the last event, the anchor follows the pointer,
	// and the paint formula is inverted; with yTickLow 270, nMajor 25, valMajor 10, valLow 0 and
	// pos 207, moving up 10 pixels gives newpos 197 and 29.2 degrees.
	int newpos = pos-yDrag+ypos;
	yDrag = ypos;
	newTemp = (yTickLow-newpos)*valMajor/nMajor+valLow;
      }
      else {
	// Horizontal pixels grow to the right, so the offset from yTickLow changes sign.
	int newpos = pos-xDrag+xpos;
	xDrag = xpos;
	newTemp = (newpos-yTickLow)*valMajor/nMajor+valLow;
      }
      setTemperature(newTemp);
    }
  return true;
  }

  private void setup(){

    bounds = getBounds();

    if( backgroundColor == null ){
      backgroundColor = getBackground();
    } 
    else {
      setBackground( backgroundColor );
    }

    if (isVertical==true){
      // The tube takes the height minus room for its top cap, the bulb a twelfth of that, and the
      // tube gives back what the bulb takes beyond one tube width; for height 300 that is 284,
      // bulb 23, tube 271, bulb top 276 and bulb bottom 299.
      thermLength = bounds.height-1-3*thermWidth/2;
      bulbLength = thermLength/12;
      thermLength = thermLength-(bulbLength-thermWidth);
      x = bulbRad;
      y = thermWidth/2;
      xBulb = 0;
      yBulb = thermLength+thermWidth/2;
    }
    else {
      // The bulb sits at the left and takes a tenth; for width 300 that gives bulb 28, tube 262
      // and a right end at 290.
      thermLength = bounds.width-2*thermWidth;
      bulbLength = thermLength/10;
      thermLength = thermLength-(bulbLength-thermWidth);
      x = bulbRad;
      y = bulbLength+thermLength;
      xBulb = 0;
      yBulb =0;
    }

    // setLabels must run first, since setScale subtracts labelHeight from the tube length when
    // spacing ticks.
    setLabels();
    setScale();

    isSet = true;

    updateDataConnections();
  }

  private void setScale(){

    tickNbr = 0;
    double[] tmpMult = {1.,2.,4.,5.};
    int[] tmpMinor = {5,4,4,5};

    range = tempHigh-tempLow;

    // A zero range is widened by one degree; a reversed one is swapped, with range briefly holding
    // the old high.
    if( range == 0 ) {
      System.out.print("Thermometer.class:  Range is Zero\n");
      tempHigh += 1;
      range = tempHigh-tempLow;
    } else if( range < 0 ) {
      System.out.print("Thermometer.class:  Max Temperature lower then Min Temperature\n");
      range = tempHigh;
      tempHigh = tempLow;
      tempLow = range;
      range = tempHigh-tempLow;
    }

    // determine the best scaling
    for (int i=0;i<tmpMult.length;i++){
      // Multipliers 1, 2, 4 and 5 each get an exponent just under log10 of range over multiplier,
      // and the one giving most major ticks wins, the first on ties; the 0.05 keeps an exact power
      // of ten from collapsing to one tick. For range 100 they give 10, 5, 3 and 2 ticks, so steps
      // of 10 with 5 minor ticks.
      int tmpExp = (int)Math.floor( log(range/tmpMult[i])-.05 );
      int tmpNbr = (int)Math.ceil( range/(tmpMult[i]*Math.pow(10,tmpExp)) );
      if (tmpNbr>tickNbr) {
	tickNbr = tmpNbr;
	tickExp = tmpExp;
	tickMult = (int)tmpMult[i];
	tickMinorNbr = tmpMinor[i];
      }
    }
    // Returning here leaves both bounds and the other scale fields at their earlier values.
    if ( ( tickNbr==0 ) || ( tickMinorNbr==0 ) || ( tickMult==0 ) ) {
      System.out.print("Thermometer.class:  Scaling Error, min="+tempLow+" max="+tempHigh+"\n");
      return;
    }

    valMajor = tickMult*(Math.pow(10,tickExp));
    valMinor = valMajor/tickMinorNbr;
    range = tickNbr*valMajor;
 
    // Spacing is floored to whole minor steps so ticks land on integer pixels, and valLow snaps
    // down to a multiple of the step.
    nMajor = (int)Math.floor((thermLength-labelHeight)/tickNbr);
    nMinor = (int)Math.floor(nMajor/tickMinorNbr);
    nMajor = tickMinorNbr*nMinor;
    valLow = valMajor * Math.floor(tempLow/valMajor);

    // check for round off error
    while( (valLow+range) < tempHigh){
      tickNbr++;
      if (tickNbr>20) {
        System.out.print("Thermometer.class:  Too many scale expansions.\n");
        break;
      }
      range = tickNbr*valMajor;
      nMajor = (int)Math.floor((thermLength-labelHeight)/tickNbr);
      nMinor = (int)Math.floor(nMajor/tickMinorNbr);
      nMajor = tickMinorNbr*nMinor;
      valLow = valMajor * Math.floor(tempLow/valMajor);
    }

    if (isVertical==true){
      // The lowest tick is raised from the bulb by half the length the ticks leave unused,
      // centering the scale.
      yTickLow = yBulb-(thermLength-labelHeight-tickNbr*nMajor)/2;
    }
    else {
      yTickLow = yBulb+bulbLength+(thermLength-tickNbr*nMajor)/2;
    }
    // Bounds snap to the drawn scale, so later range checks and auto-scaling compare against the
    // rounded values.
    tempLow = valLow;
    tempHigh = valLow+range;

  }

  private void setLabels() {

    font = getFont();
    fontMetrics = getFontMetrics(font);
    // Smaller font, four points below the component font, for the raised degree mark.
    degFont = new Font( font.getName(),
                        font.getStyle(),
                        font.getSize()-4 );
    degFontMetrics = getFontMetrics(degFont);

    if ((labelStyle==0)||(isVertical==false)){
      labelHeight = 0;
    } else {
      labelHeight = degFontMetrics.getHeight();
    }

    if (isVertical==true){
      // Vertical labels drop by half the ascent to center on their ticks; horizontal ones move
      // left one digit width and down half the ascent.
      labelOffset = fontMetrics.getAscent()/2-1;
    } else {
      labelOffset = fontMetrics.charWidth('0');
      labelShift = fontMetrics.getAscent()/2;
    }
  }

  private double log(double val){
    return Math.log(val)/Math.log(10);
  }

  private void paintThermometer( Graphics g ){

    if ( isVertical == true ){
      g.setColor( backgroundColor );
      g.fillRect(x,y,thermWidth,thermLength);
      g.setColor( liquidColor );
      g.fillRoundRect(xBulb,yBulb,thermWidth+2*bulbRad,bulbLength,2*bulbRad,2*bulbRad);
      // With yTickLow 270, nMajor 25, valMajor 10, valLow 0 and temp 25 the edge is 270 minus 63,
      // so 207; out-of-range levels are clamped and the column is left unfilled.
      pos = yTickLow-(int)Math.round((temp-valLow)*nMajor/valMajor);
      if (pos>yBulb) {
        System.out.print("Thermometer.class:  Temperature too low\n");
        pos = yBulb;
      } else if (pos<y) {
        System.out.print("Thermometer.class:  Temperature too high\n");
        pos = y;
      } else {
        g.fillRect(x,pos,thermWidth,yBulb-pos);
        liquid = new Rectangle(x,pos,thermWidth,yBulb-pos+bulbLength);
      }
      g.setColor( Color.black );
      // The bulb's top edge is recoloured between the tube walls so the liquid joins it.
      g.drawLine(x-1,y,x-1,y+thermLength);
      g.drawLine(x+thermWidth,y,x+thermWidth,y+thermLength);
      g.drawArc(x-1,y-thermWidth/2,thermWidth+1,thermWidth+1,0,180);
      g.drawRoundRect(xBulb,yBulb,thermWidth+2*bulbRad,bulbLength,2*bulbRad,2*bulbRad);
      g.setColor(liquidColor);
      g.drawLine(xBulb+bulbRad,yBulb,xBulb+bulbRad+thermWidth,yBulb);
      g.setColor(Color.black);

      for( int i=0; i <= tickNbr; i++ ){
        g.drawLine( x+thermWidth, 
                    yTickLow-i*nMajor, 
                    x+thermWidth+tickMajor,
                    yTickLow-i*nMajor);
	if( i < tickNbr ){
	  for( int j=1; j < tickMinorNbr; j++){
            g.drawLine( x+thermWidth,
                        yTickLow-i*nMajor-j*nMinor,
			x+thermWidth+tickMinor,
			yTickLow-i*nMajor-j*nMinor );
          }
        }
        // Width is the top value's digit count plus two, or 3 when that value is at most 1;
        // decimals are minus the floor of log10(range) less one, never negative, so range 100
        // shows none and range 1 shows one.
        int nbrLen = (int)Math.ceil( Math.log(range+valLow)/DataFormat.ln10 );
        if (nbrLen < 1) {
          nbrLen = 3;  // arbitrary minimum
        } else {
          nbrLen += 2; // arbitrary extra buffer
        }
        int nbrDec = (int)( -Math.floor( Math.log(range)/DataFormat.ln10-1.0 ) );
        if( nbrDec < 0 ) {
          nbrDec = 0;  // no negative decimal count
        }
        g.drawString( DataFormat.formatDec( valLow+i*valMajor, nbrLen+nbrDec, nbrDec ),
                      x+thermWidth+tickLength,
                      yTickLow-i*nMajor+labelOffset );        
      }

      g.setColor(Color.black);
      // Styles 3 and 5 draw a small raised "o" in degFont before the letter; style 0 draws
      // nothing.
      switch( labelStyle ){
        case 1: g.drawString("K",x+thermWidth+tickLength,y+labelOffset);
                break;
        case 2: g.drawString("Kelvin",x+thermWidth+tickLength,y+labelOffset);
                break;
        case 3: g.setFont( degFont );
                g.drawString("o",x+thermWidth+tickLength,y+labelOffset/4);
                g.setFont( font );
                g.drawString("C",x+thermWidth+tickLength+degFontMetrics.charWidth('o'),y+labelOffset);
	        break;
        case 4: g.drawString("Celcius",x+thermWidth+tickLength,y+labelOffset);
                break;
        case 5: g.setFont( degFont );
                g.drawString("o",x+thermWidth+tickLength,y+labelOffset/4);
                g.setFont( font );
                g.drawString("F",x+thermWidth+tickLength+degFontMetrics.charWidth('o'),y+labelOffset);
	        break;
        case 6: g.drawString("Fahrenheit",x+thermWidth+tickLength,y+labelOffset);
                break;
      }

    } else {
      g.setColor( backgroundColor );
      g.fillRect(y-thermLength,x,thermLength,thermWidth);
      g.setColor(liquidColor);
      g.fillRoundRect(yBulb,xBulb,bulbLength,thermWidth+2*bulbRad,2*bulbRad,2*bulbRad);
      // Horizontal drawing mirrors the vertical one with x and y swapped and pixels growing right;
      // labels use a fixed width of 4 with one decimal.
      pos = yTickLow+(int)Math.round((temp-valLow)*nMajor/valMajor);
      if (pos<yBulb+bulbLength) {
        System.out.print("Thermometer.class:  Temperature too low\n");
        pos = yBulb+bulbLength;
      } else if (pos>y) {
        System.out.print("Thermometer.class:  Temperature too high\n");
        pos = y;
      } else {
        g.fillRect(yBulb,x,pos-yBulb,thermWidth);
        liquid = new Rectangle(yBulb,x,pos-yBulb,thermWidth);
      }
      g.setColor( Color.black );
      g.drawLine(y-thermLength,x-1,y,x-1);
      g.drawLine(y-thermLength,x+thermWidth,y,x+thermWidth);
      g.drawArc(y-thermWidth/2,x-1,thermWidth+1,thermWidth+1,-90,180);
      g.drawRoundRect(yBulb,xBulb,bulbLength,thermWidth+2*bulbRad,2*bulbRad,2*bulbRad);
      g.setColor(liquidColor);
      g.drawLine(yBulb+bulbLength,xBulb+bulbRad,yBulb+bulbLength,xBulb+bulbRad+thermWidth);
      g.setColor( Color.black );

      for( int i=0; i <= tickNbr; i++ ){
        g.drawLine( yTickLow+i*nMajor, x+thermWidth,
	            yTickLow+i*nMajor, x+thermWidth+tickMajor );
	if( i < tickNbr ){
	  for(int j=1; j < tickMinorNbr; j++) {
	    g.drawLine(yTickLow+i*nMajor+j*nMinor, x+thermWidth,
		       yTickLow+i*nMajor+j*nMinor, x+thermWidth+tickMinor);
          }
        }
	g.drawString(DataFormat.formatDec( valLow + i*valMajor, 4, 1 ),
                     yTickLow+i*nMajor-labelOffset, 
                     x+thermWidth+tickLength+labelShift );
      }
 
      g.setColor( Color.black );
      switch( labelStyle ){
	// The unit label starts at the left edge on the tick labels' baseline.
	case 1: g.drawString("K",0,x+thermWidth+tickLength+labelShift);
	        break;
        case 2: g.drawString("Kelvin",0,x+thermWidth+tickLength+labelShift);
	        break;
        case 3: g.setFont( degFont );
                g.drawString("o",0,x+thermWidth+tickLength+labelShift/4);
                g.setFont( font );
                g.drawString("C",degFontMetrics.charWidth('o'),x+thermWidth+tickLength+labelShift);
	        break; 
        case 4: g.drawString("Celcius",0,x+thermWidth+tickLength+labelShift);
	        break;
        case 5: g.setFont( degFont );
                g.drawString("o",0,x+thermWidth+tickLength+labelShift/4);
                g.setFont( font );
                g.drawString("F",degFontMetrics.charWidth('o'),x+thermWidth+tickLength+labelShift);
	        break;
        case 6: g.drawString("Fahrenheit",0,x+thermWidth+tickLength+labelShift);
	        break;
      }
    }
  }

  private void updateTemperature( Graphics g, double newTemp ) {
    // Without a pending change only the edge is redrawn: liquid is filled up to the new level and
    // the tube beyond it painted with the background, erasing a higher old level; a clamped level
    // fills no liquid, and at the bulb end the whole tube is cleared.
    if( isChanged ){
      paint( g );
    } else {
      if (isVertical) {
	g.setColor(liquidColor);
	pos = yTickLow-(int)Math.round((newTemp-valLow)*nMajor/valMajor);
	if (pos>yBulb) {
	  System.out.print("Thermometer.class:  Temperature too low\n");
	  pos = yBulb;
	} else if (pos<y) {
	  System.out.print("Thermometer.class:  Temperature too high\n");
	  pos = y;
	} else {
	  liquid = new Rectangle(x,pos,thermWidth,yBulb-pos+bulbLength);
	  g.fillRect(x,pos,thermWidth,yBulb-pos);
	}
        g.setColor(backgroundColor);
	if(pos>y) g.fillRect(x,y,thermWidth,pos-y);
      } else {
	g.setColor(liquidColor);
	pos = yTickLow+(int)Math.round((newTemp-valLow)*nMajor/valMajor);
	if (pos<yBulb+bulbLength) {
	  System.out.print("Thermometer.class:  Temperature too low\n");
	  pos = yBulb+bulbLength;
	} else if (pos>y) {
	  System.out.print("Thermometer.class:  Temperature too high\n");
	  pos = y;
	} else {
	  liquid = new Rectangle(yBulb,x,pos-yBulb,thermWidth);
	  g.fillRect(yBulb,x,pos-yBulb,thermWidth);
	}
        g.setColor(backgroundColor);
	if( pos < y ) g.fillRect(pos,x,y-pos,thermWidth);
      }
    }
  }
}
