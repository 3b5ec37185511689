// Stand-in for the device's hidden hardware-light service: a plain local substitute, no binder calls.
package android.a;

import android.os.RemoteException;

/** The hardware-light service interface; only the flashlight switch is used. */
public interface a_2 {
  /** Switches the flashlight on or off. */
  void a(boolean on) throws RemoteException;
}
