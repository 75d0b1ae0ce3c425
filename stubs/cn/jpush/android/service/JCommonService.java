// Stand-in for the JPush SDK (cn.jpush.android), which no registry serves: a plain stand-in that lets the code run;
// no push service is reachable, so no message ever arrives.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The push SDK's background service; it has nothing to run here. */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
