package com.hp.ov.ui.util;

/**
 * interface for class entities that provide an apply functionality
 */

public interface IApplyableComponent
{
    /**
     * sets the apply controller for this applyable
     *
     * @param controller      IApplyController
     */
    void setController(IApplyController controller);

    /**
     * executes the apply functionality, i.e. copies all changes from
     * the application into the model.
     */
    void apply();

    /**
     * executes the cancel functionality, i.e revert all changes.
     */
    void cancel();
}
