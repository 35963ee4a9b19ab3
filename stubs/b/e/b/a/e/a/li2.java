// Stand-in for the ad SDK's native ad loader builder (obfuscated name li2): keeps the loaded listener for AdLoader.
package b.e.b.a.e.a;

import android.os.RemoteException;

public final class li2 {
    public final String unitId;
    public z4 loadedListener;

    public li2(String unitId) {
        this.unitId = unitId;
    }

    public void f2(z4 loadedListener) throws RemoteException {
        this.loadedListener = loadedListener;
    }

    // No video and no failed loads here, so the options and the ad listener are not kept.
    public void y3(e2 options) throws RemoteException {
    }

    public void g6(zg2 adListener) throws RemoteException {
    }

    public li2 S1() throws RemoteException {
        return this;
    }
}
