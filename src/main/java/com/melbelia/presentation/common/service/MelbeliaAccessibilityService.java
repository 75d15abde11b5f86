/*
 * Accessibility service with empty connect and interrupt callbacks; for each event it receives, it
 * only reads the checked state.
 */
package com.melbelia.presentation.common.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

public class MelbeliaAccessibilityService extends AccessibilityService {

    @Override
    public void onServiceConnected() {

    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        accessibilityEvent.isChecked();
    }

    @Override
    public void onInterrupt() {

    }
}
