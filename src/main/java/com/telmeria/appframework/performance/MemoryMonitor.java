package com.telmeria.appframework.performance;

import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class monitors the java system resources, such as free and total memory.
 * A timer fires at a fixed rate and logs the current values.
 */
public class MemoryMonitor
{
    private static final Logger logger = LoggerFactory.getLogger(MemoryMonitor.class);
    
    private Long interval = new Long(1000L);
    private Timer timer;
    private MMRun task = new MMRun();
    
    /**
     * Sets the time interval that the timer will fire.
     * @param interval
     */
    public void setInterval(Long interval)
    {
        this.interval = interval;
    }
    
    /**
     * Starts this timer.
     */
    public void start()
    {
        timer = new Timer();
        // The first log line comes one full interval after start, then every interval; a null
        // interval throws here on unboxing.
        timer.scheduleAtFixedRate(task, interval.longValue(), interval.longValue());
    }
    
    /**
     * Stops this timer.
     */
    public void stop()
    {
        // Throws if start() was never called; a cancelled Timer cannot be reused, and the same
        // task instance cannot be scheduled again after cancel.
        timer.cancel();
    }
    
    private class MMRun extends TimerTask
    {
        private Runtime runtime = Runtime.getRuntime();
        
        public MMRun()
        {
            
        }
        
        @Override
        public void run()
        {
            // Both values are in bytes; free memory is measured against the current heap size, not
            // the maximum.
            Long freeMem = runtime.freeMemory();
            Long totalMem = runtime.totalMemory();
            logger.info("Memory: {}/{}", freeMem, totalMem);
        }
    }
}
