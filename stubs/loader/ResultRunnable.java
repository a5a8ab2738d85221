// Stands in for androidx.core's posted font-result runnable, only as TaggedHolder's unreached font role uses it.
package loader;

import androidx.core.provider.FontsContractCompat;

import app.util.TaggedHolder;

public class ResultRunnable implements Runnable {
    public ResultRunnable(int kind, TaggedHolder holder, FontsContractCompat.FontRequestCallback target, Object value) {
    }

    @Override
    public void run() {
    }
}
