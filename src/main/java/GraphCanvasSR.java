import java.awt.Color;

public class GraphCanvasSR extends GraphCanvasScan{
  
  FNwithID fn;
  double ymax,ymin;
  int ynow,yprev,colint;
  Color fgcolor,bgcolor,linecolor;
  
  public GraphCanvasSR(int sizex,int sizey,double xmin,double xmax,double ymin0,double ymax0,
      String xlabel,String ylabel,int ndivx,int ndivy,FNwithID fnin){
    
    super(sizex,sizey,xmin,xmax,ymin0,ymax0,xlabel,ylabel,ndivx,ndivy);
    fn=fnin;
    ymax=ymax0;
    ymin=ymin0;
    fgcolor=Color.red;
    bgcolor=Color.gray;
    linecolor=Color.white;
    yprev=y2pix(fn.getout());
  }
  
  public void ModifyPix(){
    //calculate pixels color to draw in one step(iteration)
    for(int i=0;i<10;i++){
      //iterate calculation
      fn.iterate();
      //if stopped
      //repeats above
      if (shouldStop) break;
    }
    //when stopped
    if (shouldStop){
      // A stop can arrive in the middle of a batch: shouldStop stays set so that run() ends, and
      // run() clears it there.
      threadActive=false;
      gcs_thread=null;
    }else{
      //when not stopped
      //delete previous line
      ynow=y2pix(fn.getout());
      gall.setColor(bgcolor);
      // Clears the column being redrawn, erasing the trace from the previous sweep.
      gall.drawLine(yaxispos+xnow,0,yaxispos+xnow,ypix);
      //draw line for new data
      gall.setColor(fgcolor);
      if (xnow>0){
        gall.drawLine(yaxispos+xnow-1,yprev,yaxispos+xnow,ynow);
      }else{
        // The first column has no previous point to join to, so only a single pixel is drawn.
        gall.fillRect(yaxispos+xnow,ynow,1,1);
      }
      //draw end of sweep line
      if (xnow<xpix-1){
        gall.setColor(linecolor);
        gall.drawLine(yaxispos+xnow+1,0,yaxispos+xnow+1,ypix);
      }
      //update previous data record
      yprev=ynow;
    }
  }
  
  //run (override gcs.run): draw Event calc graph
  public void run(){
    do{
      //calc pixels to draw and record in the data storage
      ModifyPix();
      //wait
      try{Thread.sleep(10);}catch(InterruptedException e){}
      //draw scanline (for "scan" mode)
      gthis.drawImage(offimageALL,yaxispos+xnow-2,0,yaxispos+xnow+2,ypix,yaxispos+xnow-2,0,
          yaxispos+xnow+2,ypix,this);
      //advance sweep position
      xnow++;
      //back to leftend and pick new random colors
      if (xnow>=xpix){
        xnow=0;
        // A random 24-bit RGB value. OR-ing 0xff000000 sets the top byte as well.
        colint=(int)(0xffffff*Math.random());
        fgcolor=new Color(colint|0xff000000);
        colint=(int)(0xffffff*Math.random());
        bgcolor=new Color(colint|0xff000000);
      }
    }while(!shouldStop);
    //if stopped, change thread flags
    shouldStop=false;
    threadActive=false;
    gcs_thread=null;
  }
  
  //forced destruction of gcs thread
  public void forcethreadkill(){
    gcs_thread=null;
    fn=null;
  }
}
