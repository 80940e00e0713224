package com.hp.ov.ui.util;

/**
 * interface for class entities that control the enable state of the apply
 * button in a dialog based user interface.
 */

public interface IApplyController
{
    /**
     * enables/disables the apply button in the dialog in which the
     * <tt>IApplyableComponent</tt> provides its entry and edit fields.
     *
     * @param enabled     Boolean
     * @param component   <tt>IApplyableComponent</tt>
     */
    void enableApply(boolean enabled, IApplyableComponent component);
}
