// Stands in for the ads SDK's remote (Binder) source, only as TaggedHolder's unreached ads role uses it.
package remote;

import android.os.RemoteException;

public interface RemoteSource {
    String getName() throws RemoteException;
}
