/*
 * Runnable that BlockCallInterceptor posts after rejecting a hidden number, ending the block by
 * calling finishBlock on its owner.
 */
package com.evrovan.safeline.app.blocklist;

class ResetBlockTask implements Runnable {
    final BlockCallInterceptor owner;

    ResetBlockTask(BlockCallInterceptor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.finishBlock();
    }
}
