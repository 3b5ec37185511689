/*
 * No-argument callback that ListenerNotifyTask runs for each listener registered with
 * AppController.
 */
package cc.telbefen.data;

public interface Callback
{
    void run();
}
