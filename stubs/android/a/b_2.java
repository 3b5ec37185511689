// Stand-in for the device's hidden hardware-light service: a plain local substitute, no binder calls.
package android.a;

import android.os.IBinder;
import android.util.Log;

/** Turns the service binder into an a_2, like asInterface. The light state is kept in memory. */
public class b_2 implements a_2 {
  private boolean on;

  /** Returns null for a null binder, as asInterface does, so a missing service stays unsupported. */
  public static a_2 a(IBinder binder) {
    // Each call gives a new instance with its own state.
    return binder == null ? null : new b_2();
  }

  @Override
  public void a(boolean on) {
    this.on = on;
    Log.d("HardwareLight", "flashlight " + (on ? "on" : "off"));
  }
}
