/*
 * Checks that BaseApplyController keeps a set of enabled IApplyableComponent targets, and that
 * applyAll and cancelAll each act once on every target in that set and then empty it.
 */
package com.hp.ov.ui.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class BaseApplyControllerTest
{
    /** An editor panel that counts how often it was applied and cancelled. */
    static class Panel implements IApplyableComponent
    {
        /**
         * These counters are read by the assertions, and each stays at zero until the controller
         * calls the matching method.
         */
        int applied, cancelled;
        public void setController(IApplyController controller) { }
        public void apply() { applied++; }
        public void cancel() { cancelled++; }
    }

    @Test
    public void appliesOrCancelsEachEnabledTargetOnce()
    {
        BaseApplyController controller = new BaseApplyController();
        Panel first = new Panel(), second = new Panel(), withdrawn = new Panel();
        controller.enableApply(true, first);
        // Enabling the same panel twice still counts it once, so the count expected below is 2 and
        // not 3.
        controller.enableApply(true, first);
        controller.enableApply(true, withdrawn);
        controller.enableApply(false, withdrawn);
        controller.enableApply(true, second);
        assertEquals(2, controller.getEnabledCount());
        controller.applyAll();
        assertEquals(1, first.applied);
        assertEquals(1, second.applied);
        assertEquals(0, withdrawn.applied);
        // applyAll empties the enabled set, so a later applyAll reaches only targets that were
        // enabled again.
        assertEquals(0, controller.getEnabledCount());

        controller.enableApply(true, first);
        controller.cancelAll();
        // cancelAll has already emptied the set, so this applyAll reaches nothing and
        // first.applied stays at 1.
        controller.applyAll();
        assertEquals(1, first.cancelled);
        assertEquals(1, first.applied);
        assertEquals(0, second.cancelled);
    }
}
