/*
 * Collects the components that currently have pending changes, then applies or cancels all of them
 * in one call. enableApply adds or removes a target. applyAll and cancelAll visit each collected
 * target in the set's unspecified order, then empty the set, so getEnabledCount returns to zero.
 */
package com.hp.ov.ui.util;

import java.util.HashSet;
import java.util.Iterator;

public class BaseApplyController implements IApplyController
{
    /**
     * Being a set, a target registered twice is counted and applied once.
     */
    private final HashSet   m_targets = new HashSet();

    public void enableApply(boolean setting,IApplyableComponent target) {
        if ( setting ) {
            m_targets.add( target );
        } else {
            m_targets.remove( target );
        }
    }

    public int getEnabledCount() {
        return m_targets.size();
    }

    public void applyAll() {
        for ( Iterator it=m_targets.iterator(); it.hasNext(); ) {
            IApplyableComponent target = (IApplyableComponent)it.next();
            target.apply();
        }
        m_targets.clear();
    }

    public void cancelAll() {
        for ( Iterator it=m_targets.iterator(); it.hasNext(); ) {
            IApplyableComponent target = (IApplyableComponent)it.next();
            target.cancel();
        }
        m_targets.clear();
    }

} // End of BaseApplyController CLASS
