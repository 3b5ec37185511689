/*
 * Finishes a snap rotation started by ShortcutTrayGroup.animateRotation. On cancel, it jumps each
 * tray straight to its stored target angle and schedules snapshots. On end, it runs snapshot tasks
 * after an uncancelled drag, then settles each tray, derives the current index from the visible
 * tray at 0 degrees, and refocuses.
 */
package cc.telbefen.widget;

import android.animation.Animator;

class TrayAnimatorListener implements Animator.AnimatorListener {
    private final float[] targetRotations;
    final ShortcutTrayGroup group;
    boolean cancelled;

    TrayAnimatorListener(ShortcutTrayGroup group, float[] targetRotations) {
        this.group = group;
        this.targetRotations = targetRotations;
    }

    @Override
    public void onAnimationStart(Animator a) {
    }

    @Override
    public void onAnimationRepeat(Animator a) {
    }

    @Override
    public void onAnimationEnd(Animator a) {
        group.animatorSet = null;
        // Android calls onAnimationEnd after onAnimationCancel, so the cancelled flag stops
        // snapshot tasks here when the cancel already scheduled them.
        if (!cancelled && group.moved) {
            for (ShortcutTray t : group.trays) {
                t.runSnapshotTask();
            }
        }
        for (ShortcutTray t : group.trays) {
            group.settleTray(t);
        }
        group.currentTrayIndex = group.getCurrentTrayIndexFromRotation();
        group.logTrays(group.currentTrayIndex);
        group.focusTray(group.currentTrayIndex);
        group.invalidate();
    }

    @Override
    public void onAnimationCancel(Animator a) {
        cancelled = true;
        group.animatorSet = null;
        if (group.moved) {
            for (ShortcutTray t : group.trays) {
                t.scheduleSnapshot(600);
            }
        }
        // Setting the targets during cancel means the end step that follows reads final angles
        // when it picks the current tray.
        for (int i = 0; i < group.getTrayCount(); ++i) {
            ShortcutTrayGroup.setViewRotation(group.trays[i], targetRotations[i]);
        }
    }
}
