/*
 * Builds one FitzHugh-Nagumo-style model and one Pulse, shares them between the sweep graph and
 * the control panel, and stacks the graph above the panel in one column. The panel's bars change
 * the shared Pulse and the model's noise, and the graph's thread reads both as it steps.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class SrMain extends Panel {
	FNwithID fn;
	GraphCanvasSR fncanv;
	PulsePanelSimple ppanel;
	/**
	 * Same object goes to the model and the panel, so bar moves reach the next step; its T=5.0,
	 * w=0.3, I=0.25 match the panel's start values.
	 */
	Pulse fnpulse = new Pulse(5.0,0.3,0.25);
	  
	public SrMain() {
		//FNwithID(a,b,c,inputpulse,dt)
		fn=new FNwithID(0.7,0.8,10.0,fnpulse,0.01);
		
		//create objects
		ppanel=new PulsePanelSimple(400,200,fnpulse,fn);
		fncanv=new GraphCanvasSR(400,200,0.0,40.0,-2.5,2.5,"t","u",1,2,fn);
		//layout panels
		setLayout(new GridLayout(0,1));
		add(fncanv);
		add(ppanel);
	}
	
	//main function
	  public static void main(String[] args){
		  final Component sc1cm=new SrMain();
		  sc1cm.setPreferredSize(new Dimension(450, 450));
		  JFrame frame=new JFrame("Stochastic Resonance");
		  frame.getContentPane().add(sc1cm);
		  frame.addWindowListener(new WindowAdapter(){public void windowClosing(WindowEvent event){System.exit(0);}});
		  frame.pack();
		  frame.setVisible(true);
	  }
	
	  //empty paint skips drawing the normal frame of the panel;
	  //update only calls paint
	    public void paint(Graphics g){
	    	
	    }
	    public void update(Graphics g) {
	      paint(g);
	    }
	  public void stop(){
	    fncanv.stop();
	    // Called after stop(): clearing the graph's model reference leaves the graph unable to
	    // step again.
	    fncanv.forcethreadkill();
	  }
}
