/*
 * Sleeps the given number of seconds on its own thread, then posts an empty message with the given
 * id to AdSdk.messageHandler.
 */
package com.belvalix.sdk;

final class DelayedMessageTask implements Runnable {
    private int delaySeconds;
    private int messageWhat;

    DelayedMessageTask(int delay, int msgId) {
        this.delaySeconds = delay;
        this.messageWhat = msgId;
    }

    @Override
    public void run() {
        // An interrupted sleep is ignored, so the message is still sent, only earlier.
        try {
            Thread.sleep(this.delaySeconds * 1000);
        } catch (Exception e) {
        }
        AdSdk.messageHandler.sendEmptyMessage(this.messageWhat);
    }
}
