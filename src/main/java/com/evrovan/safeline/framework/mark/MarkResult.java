/*
 * Read-only view of the counts the mark server returns with a successful request.
 */
package com.evrovan.safeline.framework.mark;

/**
 * The mark server's answer: how many numbers the user tagged and helped tag, the user's rank, and
 * whether the counts are left out.
 */
public interface MarkResult {

    int getMarkNumber();

    int getHelpNumber();

    long getRank();

    boolean isNoCount();
}
