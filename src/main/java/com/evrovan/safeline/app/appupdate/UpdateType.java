/*
 * Declaration order is the priority order, so ordinal() and compareTo rank the kinds: MANUAL (2)
 * outranks NORMAL (1).
 */
package com.evrovan.safeline.app.appupdate;

/**
 * Kinds of update run, lowest priority first: a running one gives way to one of the same or a
 * higher kind. The value is sent with the update check as "type"; an empty one is left out.
 */
public enum UpdateType {
    /**
     * NORMAL_SEVEN has ordinal 0 and FORCE has 3. A new kind must be inserted at its priority, or
     * every comparison shifts.
     */
    NORMAL_SEVEN("seven"), NORMAL(""), MANUAL("manual"), FORCE("force");

    private final String typeValue;

    UpdateType(String typeValue) {
        this.typeValue = typeValue;
    }

    public String getTypeValue() {
        return typeValue;
    }
}
