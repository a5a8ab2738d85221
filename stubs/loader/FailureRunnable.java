// Stands in for androidx.core's posted font-failure runnable, only as TaggedHolder's unreached font role uses it.
package loader;

import androidx.core.provider.FontsContractCompat;

import app.util.TaggedHolder;

public class FailureRunnable implements Runnable {
    public FailureRunnable(TaggedHolder holder, FontsContractCompat.FontRequestCallback target, int reason, int kind) {
    }

    @Override
    public void run() {
    }
}
