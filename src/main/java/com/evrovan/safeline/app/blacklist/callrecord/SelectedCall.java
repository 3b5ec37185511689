/*
 * Immutable pair: both values are set once, at construction.
 */
package com.evrovan.safeline.app.blacklist.callrecord;

/**
 * A call-log row ticked for adding: its cached name and number.
 */
class SelectedCall {

    final String name;
    final String number;

    SelectedCall(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
