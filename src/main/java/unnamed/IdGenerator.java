/*
 * Hands out increasing long ids under the class lock, starting from the uptime in milliseconds
 * when the class loaded.
 */
package unnamed;

import android.os.SystemClock;

public class IdGenerator {
	
	public static long lastId;
	static {
		lastId = currentUptime();
	}
				
		
		
		  public synchronized static long nextId() {
		        return lastId++;
		    }
		 public static long currentUptime() {
			 return SystemClock.uptimeMillis();
		 }
	}
