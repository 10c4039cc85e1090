package FenraNia;

import java.util.Timer;
import java.util.TimerTask;

public class ActiveActionListener {
	public Timer updateReleaseTimer;
	public Timer timer;
	
	public ActiveActionListener() {
		this.timer = new Timer(); //At this line Timer will be started.
		updateReleaseTimer = new Timer();
	}
	
	// called by a subclass once its own fields are set, which the timers' tasks use
	public void startTimers() {
		timer.scheduleAtFixedRate(new UpdateTask(), 1, 1);
		updateReleaseTimer.scheduleAtFixedRate(new ReleaseTask(), 1, 1);
	}
	
	int sustainTimeCount = 0;
	
	public void update() {
		
		sustainTimeCount++;
	}
	
	public void release() {
		
	}
	
	class UpdateTask extends TimerTask {
	    public void run() {
	        update();
	    }
	}
	
	class ReleaseTask extends TimerTask {
	    public void run() {
	    	release();
	    }
	}
}
