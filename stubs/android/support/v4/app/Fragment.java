// Stand-in for the support-library names that ARouter 1.5.2 (built before AndroidX) calls from its bytecode:
// arouter-compiler looks android.support.v4.app.Fragment up, arouter-api starts activities through ActivityCompat.
package android.support.v4.app;

import android.os.Bundle;

/** Only the type the router tests a route against; the app's fragments are AndroidX ones. */
public class Fragment {
    public void setArguments(Bundle args) {
    }
}
