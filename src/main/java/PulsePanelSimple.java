import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PulsePanelSimple extends Panel {
	//Receive the pointer pointing to FNwithID from Main applet
	FNwithID fn;
	//Dimension of Panel
	int mywidth,myheight;
	//Parameters for Sweep and Noise parameter control
	//attributes for InputPulse(x,y) 
	int x0,x1,x2,x3,x4,x5,y0,y1;
	//attributes of Scrollbars
	Scrollbar Tbar,wbar,Ibar,Dbar;
	//for drawing
	boolean isFirst=true;
	Image pulseimage;
	Graphics g0;
	//reference to the Pulse object in FNwithID
	Pulse ppulse;
	//Parameter values
	//I
	double I;
	final static double Imin=0.0;
	final static double Imax=1.0;
	final static int Ibarsize=100;
	final static int Ibarmin=0;
	final static int Ibarmax=1000;
	//T
	double T;
	final static double Tmin=1.0;
	final static double Tmax=10.0;
	final static int Tbarsize=90;
	final static int Tbarmin=0;
	final static int Tbarmax=900;
	//w
	double w;
	final static double wmin=0.0;
	final static double wmax=1.0;
	final static int wbarsize=100;
	final static int wbarmin=0;
	final static int wbarmax=1000;
	//D
	double D;
	final static double Dmin=0.0;
	final static double Dmax=0.001;
	final static int Dbarsize=100;
	final static int Dbarmin=0;
	final static int Dbarmax=1000;
	
	
	//constructor
	public PulsePanelSimple(int width,int height,Pulse ppin,FNwithID fnin) {
		//initialize
		mywidth=width;myheight=height;
		ppulse=ppin;
		fn=fnin;
		setBackground(Color.white);
		setLayout(new BorderLayout());
		//initial values for I,T,w,D
		I=0.25;
		T=5.0;
		w=0.3;
		//Frequency and parameter bar
		int bvalue=(int)(-Ibarmax*(I-Imin)/(Imax-Imin))+Ibarmax;
		// The maximum is Tbarmax+Tbarsize so that the reachable value, maximum minus visible, ends
		// at Tbarmax. For T=5 the start value is 900*4/9=400.
		Tbar=new Scrollbar(Scrollbar.HORIZONTAL,(int)(Tbarmax*(T-Tmin)/(Tmax-Tmin))+Tbarmin,Tbarsize,Tbarmin,Tbarmax+Tbarsize);
		Tbar.addAdjustmentListener(new ParameterBarListener(this,1));
		wbar=new Scrollbar(Scrollbar.HORIZONTAL,(int)(wbarmax*(w-wmin)/(wmax-wmin))+wbarmin,wbarsize,wbarmin,wbarmax+wbarsize);
		wbar.addAdjustmentListener(new ParameterBarListener(this,2));
		Ibar=new Scrollbar(Scrollbar.VERTICAL,bvalue,Ibarsize,Ibarmin,Ibarmax+Ibarsize);
		Ibar.addAdjustmentListener(new ParameterBarListener(this,0));
		// D has not been assigned at this point, so it is 0.0 and the bar starts at 1000, the
		// bottom.
		bvalue=(int)(-Dbarmax*(D-Dmin)/(Dmax-Dmin))+Dbarmax;
		Dbar=new Scrollbar(Scrollbar.VERTICAL,bvalue,Dbarsize,Dbarmin,Dbarmax+Dbarsize);
		Dbar.addAdjustmentListener(new ParameterBarListener(this,3));
		add("South",Tbar);
		add("North",wbar);
		add("East",Ibar);
		add("West",Dbar);
	}
	
	//drawInput
	public void drawInput(Graphics g){
		//draw InputPulse
	    x0=30;
	    x1=x0+10;
	    x2=x1+(int)(10.0*ppulse.width);
	    // The horizontal scale is 10 pixels per time unit. The pulse is drawn twice, one period
	    // apart.
	    x3=x1+(int)(10.0*ppulse.period);
	    x4=x1+(int)(10.0*(ppulse.period+ppulse.width));
	    x5=x4+10;
	    y0=myheight-90;
	    // The vertical scale is 70 pixels per unit of height, measured up from baseline y0.
	    y1=y0-(int)(70.0*ppulse.height);
	    g.drawLine(x0,y0,x1,y0);
	    g.drawLine(x2,y0,x3,y0);
	    g.drawLine(x4,y0,x5,y0);
	    g.drawLine(x1,y0,x1,y1);
	    g.drawLine(x2,y0,x2,y1);
	    g.drawLine(x3,y0,x3,y1);
	    g.drawLine(x4,y0,x4,y1);
	    g.drawLine(x1,y1,x2,y1);
	    g.drawLine(x3,y1,x4,y1);
	    
	    //print values of parameter
	    //US symbols, so that Double.valueOf reads what the formats write
	    DecimalFormatSymbols us=new DecimalFormatSymbols(Locale.US);
	    DecimalFormat df=new DecimalFormat("0.000000",us);
	    // Parsing the formatted string back to a double rounds the value. Printing the double can
	    // drop trailing zeros.
	    double put=Double.valueOf(df.format(D));
	    g.drawString("D="+put,30,myheight-68);
	    DecimalFormat df2=new DecimalFormat("0.0000",us);
	    put=Double.valueOf(df2.format(I));
	    g.drawString("I="+put,30,myheight-44);
	    DecimalFormat df3=new DecimalFormat("00.00",us);
	    put=Double.valueOf(df3.format(T));
	    g.drawString("T="+put,30,myheight-32);
	    DecimalFormat df4=new DecimalFormat("0.0000",us);
	    put=Double.valueOf(df4.format(w));
	    g.drawString("w="+put,30,myheight-20);
	}
	
	
	public void paint(Graphics g){
		//use offscreen image for fast 
		//drawing and prevention of flicked visual.
		//when the applet is first called
		if (isFirst){
			// The offscreen image is created on the first paint only, and reused after that.
			pulseimage=createImage(mywidth,myheight);
			g0=pulseimage.getGraphics();
			isFirst=false;
		}
		//fill background
		g0.setColor(Color.white);
		g0.fillRect(0,0,mywidth,myheight);
		
		//write comments on the panel
		g0.setColor(Color.red);
		g0.drawString("Input-Pulse Configuration",180,100);
		g0.setColor(Color.blue);
		g0.drawString("Regulate the noise magnitude",180,120);
		g0.drawString("with the left bar !",200,140);
		g0.setColor(Color.black);
		drawInput(g0);
		g.drawImage(pulseimage,0,0,this);
	}
	
	//update
	//not overwrite but it is paint(g) which does what we want here
	public void update(Graphics g){
		// Calling paint directly skips the default background clear, which would cause flicker.
		paint(g);
	}
	
	
	
	
	
	
}
