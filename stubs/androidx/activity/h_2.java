// Stands in for androidx.core's posted font-failure runnable (R8-merged), only as TaggedHolder's unreached font role uses it.
package androidx.activity;

import androidx.appcompat.widget.m_2;

import app.util.TaggedHolder;

public class h_2 implements Runnable {
    public h_2(TaggedHolder holder, m_2 target, int reason, int kind) {
    }

    @Override
    public void run() {
    }
}
