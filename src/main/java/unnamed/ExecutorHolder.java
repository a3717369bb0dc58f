/*
 * Loading this class sets DEFAULT_STATE to 0 and creates the shared CollectionUtils instance if
 * none exists yet, using double-checked locking on CollectionUtils.class.
 */
package unnamed;

import java.util.concurrent.Executors;

public abstract class ExecutorHolder {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
        if (CollectionUtils.sharedInstance == null) {
            synchronized (CollectionUtils.class) {
                if (CollectionUtils.sharedInstance == null) {
                    CollectionUtils.sharedInstance = new SharedInstance();
                }
            }
        }
        Executors.newCachedThreadPool();
    }
}
