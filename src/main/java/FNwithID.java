public class FNwithID {

  //Number of vriables for each event calculation
  int N = 2;
  //parameters
  //paramter "a" for equation (1)
  double a;
  //paramter "b" for equation (2)
  double b;
  //paramter "c" for equation (1)
  double c;
  //Noise Spectral Density
  double D;

  //Variables for event calculation
  //time 
  double t;
  //timestep
  double dt;
  //current values of two variables (N=2)
  double x[];
  //current derivative values of two variables (N=2)
  double dxdt[];
  //calculated output values of two variables (N=2)
  double xout[];
  
  //noise spectral density coefficient: can be calculated from c, dt and D
  double Dcoef;
  
  //input pluse 
  Pulse input;
  
  //temporal values in each timestep: described below
  double th,dth,dt6,dxm[],dxt[],xt[];
  
  //constructor
  public FNwithID(double a,double b,double c,Pulse input0,double dts){
    //initialize a,b,and c
    this.a=a;
    this.b=b;
    this.c=c;
    dt=dts;
    D=0.0;
    t=0.0;
    Dcoef=0.0;
    //initialize Pulse
    input=input0;
    //allocate space for variables
    x=new double[N];
    dxdt=new double[N];
    xout=new double[N];
    //allocate Runge-kutta temporal variables
    dxm=new double[N];
    dxt=new double[N];
    xt=new double[N];
    //initialize variable values
    x[0]=-1.19941;
    x[1]=-0.62426;
  }
  
  //derivative calculation
  //variable 0 = u
  //variable 1 = v
  public void derivs(double t,double[] x,double[] dxdt){
    // Right-hand side of the model: u' = c(-v + u - u^3/3 + I(t)), v' = u - b v + a, with the
    // pulse as the drive I(t).
    dxdt[0]=c*(-x[1]+x[0]-x[0]*x[0]*x[0]/3.0+input.pulse(t));
    dxdt[1]=x[0]-b*x[1]+a;
  }
  
  public void nextStep(){
    // rk4a() reads dxdt as the stage-1 slope, so it must be refreshed at (t, x) before every step.
    derivs(t,x,dxdt);
    rk4a();
    //add noise(delta-correlated)
    xout[0]+=Dcoef*gausRand();
  }
  
  //Fourth order-Runge-Kutta Method (RK4a)
  void rk4a(){
    
    dth=0.5*dt;
    dt6=dt/6.0;
    th=t+dth;
    //Stage 1
    //compute x at t+dt/2
    for(int i=0;i<N;i++){
      xt[i]=x[i]+dth*dxdt[i];
    }
    //Stage 2
    //compute drivative at xt(x at t+dt/2)
    derivs(th,xt,dxt);
    //recompute x(t=t+dt/2)
    for(int i=0;i<N;i++){
      xt[i]=x[i]+dth*dxt[i];
    }
    //Stage 3
    //compute drivative using xt(x at t+dt/2)
    derivs(th,xt,dxm);
    for(int i=0;i<N;i++){
      xt[i]=x[i]+dt*dxm[i];
     //sum up temporal dx(di/dt) 
      dxm[i]+=dxt[i];
    }
     //Stage 4
     //compute drivative at t=t+dt
     derivs(t+dt,xt,dxt);
     for(int i=0;i<N;i++){
       // The weights 1,2,2,1 are divided by 6, through dt6.
       xout[i]=x[i]+dt6*(dxdt[i]+dxt[i]+2*dxm[i]);
     }
  }
  
  //x(t)=xout and advance time
  public void nextCopy(){
    for(int i=0;i<N;i++){
      x[i]=xout[i];
    }
    t+=dt;
  }
  
  /**
   * The order matters: nextCopy() commits xout, so nextStep() must run first.
   */
  public void iterate(){
   nextStep();
   nextCopy();
  }
  
  //gausRand function generates Gaussian(Normal) random variable
  public double gausRand(){
    int iset=0;
    double gset=0.0;
    double v1,v2,r,fac;
    if (iset==0){
      do {
	v1=2.0*Math.random()-1.0;
	v2=2.0*Math.random()-1.0;
	r=v1*v1+v2*v2;
      } while(r>=1.0||r==0.0);
      fac=Math.sqrt(-2.0*Math.log(r)/r);
      gset=v1*fac;
      iset=1;
      return v2*fac;
    }else{
      iset=0;
      return gset;
    }
  }
  
  //Accessor methods
  public double getout(){
    return x[0];
  }
  public double getout2(){
    return x[1];
  }
  public double geta(){
    return a;
  }
  public double getb(){
    return b;
  }
  public double getc(){
    return c;
  }
  public double getD(){
    return D;
  }
  /**
   * Dcoef scales with sqrt(D*dt) and with c. With D=0.001, dt=0.01, c=10: sqrt(1e-5)*10 is about
   * 0.0316.
   */
  public void setD(double dd){
    D=dd;
    Dcoef=Math.sqrt(D*dt)*c;
  }
  
  
  
}
