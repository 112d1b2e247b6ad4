import javax.swing.JApplet;

public class SrApp extends JApplet{
	SrMain sc1cm;
	public void init(){
		// Builds the same panel that main() uses, so the program also runs as an applet.
		sc1cm=new SrMain(); 
		getContentPane().add(sc1cm);
	}
	//the host destroys the applet: end the sweep thread (SrMain.stop drops the model, so a
	//stop() that start() may follow can't use it)
	public void destroy(){
		sc1cm.stop();
	}
}
