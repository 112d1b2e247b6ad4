import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public class GraphCanvasScan extends Canvas implements Runnable {
  
  //plot area in pixels
  int xpix,ypix;
  //width left of the plot for the y axis and its labels
  int yaxispos=40;
  //current sweep column
  int xnow;
  //axis ranges, names and divisions
  double xmin,xmax,ymin,ymax;
  String xlabel,ylabel;
  int ndivx,ndivy;
  //offscreen image of the whole canvas, and the graphics of the image and of the canvas
  Image offimageALL;
  Graphics gall,gthis;
  //thread flags
  volatile boolean shouldStop;
  boolean threadActive;
  Thread gcs_thread;
  
  public GraphCanvasScan(int sizex,int sizey,double xmin,double xmax,double ymin,double ymax,
      String xlabel,String ylabel,int ndivx,int ndivy){
    xpix=sizex;
    ypix=sizey;
    this.xmin=xmin;
    this.xmax=xmax;
    this.ymin=ymin;
    this.ymax=ymax;
    this.xlabel=xlabel;
    this.ylabel=ylabel;
    this.ndivx=ndivx;
    this.ndivy=ndivy;
    //plot plus margins: y axis on the left, x labels below
    setSize(yaxispos+xpix+10,ypix+25);
  }
  
  //row of value y: ymax at row 0, ymin at row ypix
  public int y2pix(double y){
    // Example: ymin -2.5, ymax 2.5 and ypix 200 put 0 at row 100 and -1 at row 140. Equal ymin and
    // ymax divide by zero.
    return (int)Math.round((ymax-y)*ypix/(ymax-ymin));
  }
  
  //draw the frame, the divisions with their values and the axis names
  void drawAxes(){
    gall.setColor(Color.white);
    gall.fillRect(0,0,getWidth(),getHeight());
    gall.setColor(Color.black);
    gall.drawRect(yaxispos-1,0,xpix+1,ypix+1);
    FontMetrics fm=gall.getFontMetrics();
    for(int i=0;i<=ndivx;i++){
      // Integer steps over xpix-1 put the last tick on the last plot column: xpix 400 and ndivx 4
      // give offsets 0, 99, 199, 299, 399. An ndivx of 0 throws ArithmeticException.
      int x=yaxispos+i*(xpix-1)/ndivx;
      String s=String.valueOf(xmin+i*(xmax-xmin)/ndivx);
      int width=fm.stringWidth(s);
      gall.drawLine(x,ypix+1,x,ypix+4);
      // Shifts the rightmost labels left so they end inside the canvas.
      gall.drawString(s,Math.min(x-width/2,getWidth()-1-width),ypix+16);
    }
    for(int i=0;i<=ndivy;i++){
      double value=ymin+i*(ymax-ymin)/ndivy;
      int y=y2pix(value);
      String s=String.valueOf(value);
      gall.drawLine(yaxispos-4,y,yaxispos-1,y);
      // Keeps the top label's baseline at least one ascent down so it is not clipped at row 0.
      gall.drawString(s,yaxispos-6-fm.stringWidth(s),Math.max(y+5,fm.getAscent()));
    }
    gall.drawString(xlabel,yaxispos+xpix/2,ypix+22);
    gall.drawString(ylabel,2,ypix/4);
  }
  
  //the first paint draws the axes and starts the sweep thread
  public void paint(Graphics g){
    if (offimageALL==null){
      // Made here, not in the constructor, since createImage returns null until the canvas is
      // displayable.
      offimageALL=createImage(getWidth(),getHeight());
      gall=offimageALL.getGraphics();
      drawAxes();
      gthis=getGraphics();
      threadActive=true;
      gcs_thread=new Thread(this);
      gcs_thread.start();
    }
    g.drawImage(offimageALL,0,0,this);
  }
  
  /**
   * Skips the default clearing to the background before paint, so the copy does not flicker.
   */
  public void update(Graphics g){
    paint(g);
  }
  
  //overridden by the sweep of each graph
  public void run(){
  }
  
  //asks the sweep thread to end and waits for it
  public void stop(){
    Thread t=gcs_thread;
    if (t==null) return;
    // Volatile so the sweep thread sees it; nothing here resets it.
    shouldStop=true;
    try{t.join();}catch(InterruptedException e){}
  }
}
